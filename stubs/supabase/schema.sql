-- Stand-in for Supabase written for this project (not Supabase's own schema): the database behind
-- the small Ktor server in this folder. Idempotent: it drops and recreates schemas auth and public,
-- so running schema.sql and then seed.sql resets the database. Runs under psql or as one JDBC
-- Statement.execute(); no psql meta-commands.

-- ── Roles the server switches to per request (cluster-wide, created once) ─────────────────────
DO $$
BEGIN
  IF NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = 'anon') THEN CREATE ROLE anon NOLOGIN; END IF;
  IF NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = 'authenticated') THEN CREATE ROLE authenticated NOLOGIN; END IF;
  IF NOT pg_has_role(current_user, 'anon', 'MEMBER') THEN EXECUTE format('GRANT anon TO %I', current_user); END IF;
  IF NOT pg_has_role(current_user, 'authenticated', 'MEMBER') THEN EXECUTE format('GRANT authenticated TO %I', current_user); END IF;
END $$;

SET client_min_messages = warning;
DROP SCHEMA IF EXISTS public CASCADE;
DROP SCHEMA IF EXISTS auth CASCADE;
CREATE SCHEMA public;
CREATE SCHEMA auth;
CREATE SCHEMA IF NOT EXISTS extensions;
CREATE EXTENSION IF NOT EXISTS pgcrypto WITH SCHEMA extensions;
GRANT USAGE ON SCHEMA public, auth, extensions TO anon, authenticated;
REVOKE CREATE ON SCHEMA public FROM PUBLIC;

-- ── auth: owner accounts, sessions, refresh tokens ──────────────────────────────────────────
CREATE TABLE auth.users (
  id                 uuid PRIMARY KEY DEFAULT gen_random_uuid(),
  aud                text NOT NULL DEFAULT 'authenticated',
  role               text NOT NULL DEFAULT 'authenticated',
  email              text NOT NULL UNIQUE CHECK (email = lower(email)),
  encrypted_password text NOT NULL,                       -- bcrypt via extensions.crypt()
  email_confirmed_at timestamptz DEFAULT now(),
  last_sign_in_at    timestamptz,
  raw_app_meta_data  jsonb NOT NULL DEFAULT '{"provider":"email","providers":["email"]}',
  raw_user_meta_data jsonb NOT NULL DEFAULT '{}',
  created_at         timestamptz NOT NULL DEFAULT now(),
  updated_at         timestamptz NOT NULL DEFAULT now()
);
CREATE TABLE auth.sessions (
  id         uuid PRIMARY KEY DEFAULT gen_random_uuid(),
  user_id    uuid NOT NULL REFERENCES auth.users ON DELETE CASCADE,
  created_at timestamptz NOT NULL DEFAULT now()
);
CREATE TABLE auth.refresh_tokens (
  id         bigserial PRIMARY KEY,
  token      text NOT NULL UNIQUE,
  user_id    uuid NOT NULL REFERENCES auth.users ON DELETE CASCADE,
  session_id uuid NOT NULL REFERENCES auth.sessions ON DELETE CASCADE,
  parent     text,
  revoked    boolean NOT NULL DEFAULT false,
  created_at timestamptz NOT NULL DEFAULT now(),
  updated_at timestamptz NOT NULL DEFAULT now()
);

-- The caller's user id, from the JWT claims the server sets for each request's transaction.
CREATE FUNCTION auth.uid() RETURNS uuid LANGUAGE sql STABLE AS $$
  SELECT coalesce(nullif(current_setting('request.jwt.claim.sub', true), ''),
                  nullif(current_setting('request.jwt.claims', true), '')::jsonb ->> 'sub')::uuid
$$;
CREATE FUNCTION auth.role() RETURNS text LANGUAGE sql STABLE AS $$
  SELECT nullif(current_setting('request.jwt.claim.role', true), '')
$$;
-- The user in GoTrue's JSON shape (used by the server for /token and /user).
CREATE FUNCTION auth.user_json(p_id uuid) RETURNS jsonb LANGUAGE sql STABLE AS $$
  SELECT jsonb_build_object('id', u.id, 'aud', u.aud, 'role', u.role, 'email', u.email, 'phone', '',
    'email_confirmed_at', u.email_confirmed_at, 'confirmed_at', u.email_confirmed_at,
    'last_sign_in_at', u.last_sign_in_at, 'app_metadata', u.raw_app_meta_data,
    'user_metadata', u.raw_user_meta_data, 'identities', '[]'::jsonb,
    'created_at', u.created_at, 'updated_at', u.updated_at, 'is_anonymous', false)
  FROM auth.users u WHERE u.id = p_id
$$;
REVOKE EXECUTE ON FUNCTION auth.user_json(uuid) FROM PUBLIC;
-- Creates an owner account (for seeds and tests): SELECT auth.create_user('a@b.c', 'secret');
CREATE FUNCTION auth.create_user(p_email text, p_password text, p_id uuid DEFAULT gen_random_uuid())
RETURNS uuid LANGUAGE sql AS $$
  INSERT INTO auth.users (id, email, encrypted_password)
  VALUES (p_id, lower(p_email), extensions.crypt(p_password, extensions.gen_salt('bf', 8)))
  RETURNING id
$$;
REVOKE EXECUTE ON FUNCTION auth.create_user(text, text, uuid) FROM PUBLIC;

-- ── public: the app's tables ────────────────────────────────────────────────────────────────
CREATE TABLE public.salons (
  id            uuid PRIMARY KEY DEFAULT gen_random_uuid(),
  owner_id      uuid NOT NULL DEFAULT auth.uid() REFERENCES auth.users ON DELETE CASCADE,
  name          text NOT NULL,
  slug          text NOT NULL UNIQUE DEFAULT 'salon-' || substr(md5(random()::text), 1, 8),
  address       text NOT NULL DEFAULT '',
  timezone      text NOT NULL DEFAULT 'Europe/Rome',
  booking_mode  text NOT NULL DEFAULT 'hourly' CHECK (booking_mode IN ('hourly', 'daily')),
  status        text NOT NULL DEFAULT 'trial' CHECK (status IN ('trial', 'active', 'expired', 'suspended')),
  trial_ends_at timestamptz DEFAULT now() + interval '14 days',
  created_at    timestamptz NOT NULL DEFAULT now()
);

-- Staff (role admin/employee) and, in daily mode, rooms (role room, with the room columns).
CREATE TABLE public.employees (
  id              uuid PRIMARY KEY DEFAULT gen_random_uuid(),
  salon_id        uuid NOT NULL REFERENCES public.salons ON DELETE CASCADE,
  name            text NOT NULL,
  role            text NOT NULL DEFAULT 'employee' CHECK (role IN ('admin', 'employee', 'room')),
  avatar          text NOT NULL DEFAULT '',
  color           text NOT NULL DEFAULT '#A8C5F0',
  email           text,
  pin_hash        text,                                   -- bcrypt; never readable by clients
  is_active       boolean NOT NULL DEFAULT true,
  min_guests      int,
  max_guests      int,
  min_nights      int,
  price_per_night int,                                    -- whole euros
  cleaning_fee    int,                                    -- whole euros
  created_at      timestamptz NOT NULL DEFAULT now()
);

CREATE TABLE public.services (
  id           uuid PRIMARY KEY DEFAULT gen_random_uuid(),
  salon_id     uuid NOT NULL REFERENCES public.salons ON DELETE CASCADE,
  name         text NOT NULL CHECK (btrim(name) <> ''),
  color        text NOT NULL DEFAULT '#A8C5F0',
  price_cents  int NOT NULL DEFAULT 0 CHECK (price_cents >= 0),
  duration_min int NOT NULL DEFAULT 30 CHECK (duration_min >= 0),
  is_active    boolean NOT NULL DEFAULT true,
  created_at   timestamptz NOT NULL DEFAULT now()
);

-- One row per salon. days_open[1..7] = Sunday..Saturday (the app's index 0..6 = Sunday..Saturday);
-- available_months[1..12] = January..December.
CREATE TABLE public.working_days (
  salon_id         uuid PRIMARY KEY REFERENCES public.salons ON DELETE CASCADE,
  days_open        boolean[] NOT NULL DEFAULT '{f,t,t,t,t,t,f}' CHECK (cardinality(days_open) = 7),
  open_time        time NOT NULL DEFAULT '09:00',
  close_time       time NOT NULL DEFAULT '19:00',
  break_start      time,
  break_end        time,
  available_months boolean[] NOT NULL DEFAULT '{t,t,t,t,t,t,t,t,t,t,t,t}' CHECK (cardinality(available_months) = 12),
  updated_at       timestamptz NOT NULL DEFAULT now()
);

-- Timed appointments (check_in_date null) and daily stays (check_in_date/check_out_date set,
-- employee_id = the room). starts_at/ends_at are instants; a stay's are filled from its dates.
CREATE TABLE public.appointments (
  id             uuid PRIMARY KEY DEFAULT gen_random_uuid(),
  salon_id       uuid NOT NULL REFERENCES public.salons ON DELETE CASCADE,
  employee_id    uuid NOT NULL REFERENCES public.employees ON DELETE CASCADE,
  starts_at      timestamptz NOT NULL,
  ends_at        timestamptz NOT NULL,
  client_name    text NOT NULL,
  client_phone   text NOT NULL DEFAULT '',
  client_email   text,
  source         text NOT NULL DEFAULT 'internal',
  notes          text,
  check_in_date  date,
  check_out_date date,
  num_guests     int,
  created_at     timestamptz NOT NULL DEFAULT now()
);
CREATE INDEX appointments_employee_idx ON public.appointments (employee_id, starts_at);

CREATE TABLE public.appointment_services (
  id             uuid PRIMARY KEY DEFAULT gen_random_uuid(),
  appointment_id uuid NOT NULL REFERENCES public.appointments ON DELETE CASCADE,
  service_id     uuid NOT NULL REFERENCES public.services ON DELETE CASCADE,
  price_cents    int NOT NULL DEFAULT 0,
  duration_min   int NOT NULL DEFAULT 0,
  created_at     timestamptz NOT NULL DEFAULT now()
);

-- Seasonal price of a room, by month/day range without year (may wrap the year end).
CREATE TABLE public.room_pricing (
  id              uuid PRIMARY KEY DEFAULT gen_random_uuid(),
  salon_id        uuid NOT NULL REFERENCES public.salons ON DELETE CASCADE,
  room_id         uuid NOT NULL REFERENCES public.employees ON DELETE CASCADE,
  label           text NOT NULL DEFAULT '',
  month_from      int NOT NULL CHECK (month_from BETWEEN 1 AND 12),
  day_from        int NOT NULL CHECK (day_from BETWEEN 1 AND 31),
  month_to        int NOT NULL CHECK (month_to BETWEEN 1 AND 12),
  day_to          int NOT NULL CHECK (day_to BETWEEN 1 AND 31),
  price_per_night int NOT NULL CHECK (price_per_night >= 0),
  created_at      timestamptz NOT NULL DEFAULT now()
);

CREATE TABLE public.room_guest_surcharge (
  id          uuid PRIMARY KEY DEFAULT gen_random_uuid(),
  salon_id    uuid NOT NULL REFERENCES public.salons ON DELETE CASCADE,
  room_id     uuid NOT NULL REFERENCES public.employees ON DELETE CASCADE,
  guests_from int NOT NULL CHECK (guests_from >= 1),
  surcharge   int NOT NULL CHECK (surcharge >= 0),        -- whole euros per night
  created_at  timestamptz NOT NULL DEFAULT now(),
  UNIQUE (room_id, guests_from)
);

CREATE TABLE public.ical_feeds (
  id          uuid PRIMARY KEY DEFAULT gen_random_uuid(),
  salon_id    uuid NOT NULL REFERENCES public.salons ON DELETE CASCADE,
  room_id     uuid NOT NULL REFERENCES public.employees ON DELETE CASCADE,
  url         text NOT NULL,
  source_name text NOT NULL DEFAULT 'Altro',
  last_synced timestamptz,
  last_error  text,
  is_active   boolean NOT NULL DEFAULT true,
  created_at  timestamptz NOT NULL DEFAULT now()
);

CREATE TABLE public.fcm_tokens (
  id         uuid PRIMARY KEY DEFAULT gen_random_uuid(),
  salon_id   uuid NOT NULL REFERENCES public.salons ON DELETE CASCADE,
  user_id    uuid NOT NULL REFERENCES auth.users ON DELETE CASCADE,
  token      text NOT NULL UNIQUE,
  platform   text NOT NULL DEFAULT 'android',
  created_at timestamptz NOT NULL DEFAULT now(),
  updated_at timestamptz NOT NULL DEFAULT now()
);

-- One row per booking: a stay imported from several iCal feeds (same room, same dates) shows
-- once, the app's own ('internal') row first. Runs with the caller's rights (row security).
CREATE VIEW public.appointments_deduplicated WITH (security_invoker = true) AS
SELECT d.* FROM (
  SELECT DISTINCT ON (a.employee_id, a.starts_at, a.ends_at) a.*
  FROM public.appointments a
  ORDER BY a.employee_id, a.starts_at, a.ends_at, (a.source <> 'internal'), a.created_at, a.id
) d ORDER BY d.starts_at, d.id;

-- ── Row security: a signed-in owner sees only their salons' rows ────────────────────────────
CREATE FUNCTION public.my_salon_ids() RETURNS SETOF uuid
LANGUAGE sql STABLE SECURITY DEFINER SET search_path = public AS $$
  SELECT id FROM public.salons WHERE owner_id = auth.uid()
$$;

ALTER TABLE public.salons ENABLE ROW LEVEL SECURITY;
CREATE POLICY owner_rows ON public.salons USING (owner_id = auth.uid()) WITH CHECK (owner_id = auth.uid());
DO $$
DECLARE t text;
BEGIN
  FOREACH t IN ARRAY ARRAY['employees', 'services', 'working_days', 'appointments', 'room_pricing',
                           'room_guest_surcharge', 'ical_feeds', 'fcm_tokens'] LOOP
    EXECUTE format('ALTER TABLE public.%I ENABLE ROW LEVEL SECURITY', t);
    EXECUTE format('CREATE POLICY salon_rows ON public.%I USING (salon_id IN (SELECT public.my_salon_ids())) '
                   'WITH CHECK (salon_id IN (SELECT public.my_salon_ids()))', t);
  END LOOP;
END $$;
ALTER TABLE public.appointment_services ENABLE ROW LEVEL SECURITY;
CREATE POLICY salon_rows ON public.appointment_services
  USING (appointment_id IN (SELECT a.id FROM public.appointments a WHERE a.salon_id IN (SELECT public.my_salon_ids())))
  WITH CHECK (appointment_id IN (SELECT a.id FROM public.appointments a WHERE a.salon_id IN (SELECT public.my_salon_ids())));

-- What clients may touch directly; everything else goes through the RPC functions below.
GRANT SELECT ON public.salons TO anon, authenticated;
GRANT INSERT (name, slug, address, timezone, booking_mode) ON public.salons TO authenticated;
GRANT SELECT (id, salon_id, name, role, avatar, color, email, is_active, min_guests, max_guests,
              min_nights, price_per_night, cleaning_fee, created_at) ON public.employees TO anon, authenticated;
GRANT SELECT, INSERT, UPDATE, DELETE ON public.services, public.appointments, public.appointment_services
  TO anon, authenticated;
GRANT SELECT ON public.working_days, public.room_pricing, public.room_guest_surcharge, public.ical_feeds,
  public.fcm_tokens, public.appointments_deduplicated TO anon, authenticated;

-- ── Helpers ─────────────────────────────────────────────────────────────────────────────────
-- Checks p_admin_id is an active admin of a salon the caller owns and p_admin_pin is its PIN;
-- returns that salon's id. Raises not_authenticated / forbidden / invalid_pin.
CREATE FUNCTION public._require_admin(p_admin_id uuid, p_admin_pin text) RETURNS uuid
LANGUAGE plpgsql STABLE SECURITY DEFINER SET search_path = public, extensions AS $$
DECLARE e public.employees;
BEGIN
  IF auth.uid() IS NULL THEN RAISE EXCEPTION 'not_authenticated'; END IF;
  SELECT emp.* INTO e FROM public.employees emp JOIN public.salons s ON s.id = emp.salon_id
   WHERE emp.id = p_admin_id AND s.owner_id = auth.uid() AND emp.is_active AND emp.role <> 'room';
  IF NOT FOUND THEN RAISE EXCEPTION 'forbidden'; END IF;
  IF e.pin_hash IS NULL OR e.pin_hash <> crypt(coalesce(p_admin_pin, ''), e.pin_hash) THEN
    RAISE EXCEPTION 'invalid_pin';
  END IF;
  IF e.role <> 'admin' THEN RAISE EXCEPTION 'forbidden'; END IF;
  RETURN e.salon_id;
END $$;

CREATE FUNCTION public._check_pin(p_pin text) RETURNS void LANGUAGE plpgsql IMMUTABLE AS $$
BEGIN
  IF p_pin IS NULL OR p_pin !~ '^[0-9]{4,8}$' THEN RAISE EXCEPTION 'pin_format'; END IF;
END $$;

-- name_required / invalid_role / invalid_avatar (1-2 characters) / invalid_color (#RRGGBB or #AARRGGBB)
CREATE FUNCTION public._check_person(p_name text, p_role text, p_avatar text, p_color text) RETURNS void
LANGUAGE plpgsql IMMUTABLE AS $$
BEGIN
  IF p_name IS NULL OR btrim(p_name) = '' THEN RAISE EXCEPTION 'name_required'; END IF;
  IF p_role IS NULL OR p_role NOT IN ('admin', 'employee') THEN RAISE EXCEPTION 'invalid_role'; END IF;
  IF p_avatar IS NULL OR char_length(btrim(p_avatar)) NOT BETWEEN 1 AND 2 THEN RAISE EXCEPTION 'invalid_avatar'; END IF;
  IF p_color IS NULL OR p_color !~ '^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$' THEN RAISE EXCEPTION 'invalid_color'; END IF;
END $$;

-- Rooms: name_required / invalid_color / invalid_avatar (1-8 characters, emoji allowed)
CREATE FUNCTION public._check_room(p_name text, p_color text, p_avatar text) RETURNS void
LANGUAGE plpgsql IMMUTABLE AS $$
BEGIN
  IF p_name IS NULL OR btrim(p_name) = '' THEN RAISE EXCEPTION 'name_required'; END IF;
  IF p_color IS NULL OR p_color !~ '^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$' THEN RAISE EXCEPTION 'invalid_color'; END IF;
  IF p_avatar IS NULL OR char_length(btrim(p_avatar)) NOT BETWEEN 1 AND 8 THEN RAISE EXCEPTION 'invalid_avatar'; END IF;
END $$;

-- A room of the given salon, or room_not_found.
CREATE FUNCTION public._room_of(p_salon uuid, p_room_id uuid) RETURNS uuid
LANGUAGE plpgsql STABLE SECURITY DEFINER SET search_path = public AS $$
BEGIN
  PERFORM 1 FROM public.employees WHERE id = p_room_id AND salon_id = p_salon AND role = 'room' AND is_active;
  IF NOT FOUND THEN RAISE EXCEPTION 'room_not_found'; END IF;
  RETURN p_room_id;
END $$;

-- "HH:MM" or "HH:MM:SS" (empty means null), else invalid_time_format.
CREATE FUNCTION public._parse_time(p text) RETURNS time LANGUAGE plpgsql IMMUTABLE AS $$
BEGIN
  IF p IS NULL OR btrim(p) = '' THEN RETURN NULL; END IF;
  IF btrim(p) !~ '^([01][0-9]|2[0-3]):[0-5][0-9](:[0-5][0-9])?$' THEN RAISE EXCEPTION 'invalid_time_format'; END IF;
  RETURN btrim(p)::time;
END $$;

-- A JSON array of n booleans (true/false or "true"/"false"), or an object {"0": bool, ...}
-- (keys 0..n-1); anything else raises p_code.
CREATE FUNCTION public._bool_list(p jsonb, n int, p_code text) RETURNS boolean[]
LANGUAGE plpgsql IMMUTABLE AS $$
DECLARE res boolean[] := '{}'; v jsonb;
BEGIN
  IF p IS NULL THEN RAISE EXCEPTION '%', p_code; END IF;
  IF jsonb_typeof(p) = 'object' THEN
    FOR i IN 0 .. n - 1 LOOP res := res || coalesce((p ->> i::text)::boolean, false); END LOOP;
    RETURN res;
  END IF;
  IF jsonb_typeof(p) <> 'array' OR jsonb_array_length(p) <> n THEN RAISE EXCEPTION '%', p_code; END IF;
  FOR v IN SELECT value FROM jsonb_array_elements(p) LOOP
    IF jsonb_typeof(v) = 'object' THEN   -- e.g. {"month": 3, "available": true}
      v := coalesce(v -> 'available', v -> 'is_available', v -> 'enabled', v -> 'open', 'null');
    END IF;
    IF (v #>> '{}') IS NULL OR (v #>> '{}') NOT IN ('true', 'false') THEN RAISE EXCEPTION '%', p_code; END IF;
    res := res || (v #>> '{}')::boolean;
  END LOOP;
  RETURN res;
END $$;

-- Month/day without year (29 February allowed), else invalid_dates.
CREATE FUNCTION public._check_month_day(p_month int, p_day int) RETURNS void LANGUAGE plpgsql IMMUTABLE AS $$
BEGIN
  IF p_month IS NULL OR p_day IS NULL OR p_month NOT BETWEEN 1 AND 12 OR p_day < 1
     OR p_day > extract(day FROM make_date(2024, p_month, 1) + interval '1 month - 1 day') THEN
    RAISE EXCEPTION 'invalid_dates';
  END IF;
END $$;

REVOKE EXECUTE ON FUNCTION public._require_admin(uuid, text), public._check_pin(text),
  public._check_person(text, text, text, text), public._check_room(text, text, text),
  public._room_of(uuid, uuid), public._parse_time(text), public._bool_list(jsonb, int, text),
  public._check_month_day(int, int) FROM PUBLIC;

-- ── RPC: session ────────────────────────────────────────────────────────────────────────────
-- The employee (of the caller's salon) whose PIN matches; an empty result otherwise.
CREATE FUNCTION public.verify_employee_pin(p_employee_id uuid, p_pin text)
RETURNS TABLE (id uuid, name text, role text, avatar text, color text, email text)
LANGUAGE plpgsql STABLE SECURITY DEFINER SET search_path = public, extensions AS $$
BEGIN
  IF auth.uid() IS NULL THEN RAISE EXCEPTION 'not_authenticated'; END IF;
  RETURN QUERY
    SELECT e.id, e.name, e.role, e.avatar, e.color, e.email
    FROM public.employees e JOIN public.salons s ON s.id = e.salon_id
    WHERE e.id = p_employee_id AND s.owner_id = auth.uid() AND e.is_active AND e.role <> 'room'
      AND e.pin_hash IS NOT NULL AND e.pin_hash = crypt(coalesce(p_pin, ''), e.pin_hash);
END $$;

CREATE FUNCTION public.register_fcm_token(p_fcm_token text, p_salon_id uuid DEFAULT NULL,
                                          p_platform text DEFAULT 'android')
RETURNS void LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE v_salon uuid;
BEGIN
  IF auth.uid() IS NULL THEN RAISE EXCEPTION 'not_authenticated'; END IF;
  IF p_fcm_token IS NULL OR btrim(p_fcm_token) = '' THEN RAISE EXCEPTION 'invalid_token'; END IF;
  SELECT s.id INTO v_salon FROM public.salons s
   WHERE s.owner_id = auth.uid() AND (p_salon_id IS NULL OR s.id = p_salon_id)
   ORDER BY s.created_at LIMIT 1;
  IF v_salon IS NULL THEN RAISE EXCEPTION 'forbidden'; END IF;
  INSERT INTO public.fcm_tokens (salon_id, user_id, token, platform)
  VALUES (v_salon, auth.uid(), p_fcm_token, coalesce(nullif(p_platform, ''), 'android'))
  ON CONFLICT (token) DO UPDATE
    SET salon_id = EXCLUDED.salon_id, user_id = EXCLUDED.user_id, platform = EXCLUDED.platform, updated_at = now();
END $$;

CREATE FUNCTION public.unregister_fcm_token(p_fcm_token text)
RETURNS void LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
BEGIN
  IF auth.uid() IS NULL THEN RAISE EXCEPTION 'not_authenticated'; END IF;
  DELETE FROM public.fcm_tokens WHERE token = p_fcm_token AND user_id = auth.uid();
END $$;

-- ── RPC: staff ──────────────────────────────────────────────────────────────────────────────
CREATE FUNCTION public.create_employee(p_admin_id uuid, p_admin_pin text, p_name text, p_role text,
    p_avatar text, p_color text, p_email text DEFAULT NULL, p_pin text DEFAULT NULL)
RETURNS uuid LANGUAGE plpgsql SECURITY DEFINER SET search_path = public, extensions AS $$
DECLARE v_salon uuid := public._require_admin(p_admin_id, p_admin_pin); v_id uuid;
BEGIN
  PERFORM public._check_person(p_name, p_role, p_avatar, p_color);
  PERFORM public._check_pin(p_pin);
  INSERT INTO public.employees (salon_id, name, role, avatar, color, email, pin_hash)
  VALUES (v_salon, btrim(p_name), p_role, btrim(p_avatar), p_color, nullif(btrim(p_email), ''),
          crypt(p_pin, gen_salt('bf', 6)))
  RETURNING id INTO v_id;
  RETURN v_id;
END $$;

CREATE FUNCTION public.update_employee(p_admin_id uuid, p_admin_pin text, p_employee_id uuid,
    p_name text, p_role text, p_avatar text, p_color text, p_email text DEFAULT NULL)
RETURNS void LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE v_salon uuid := public._require_admin(p_admin_id, p_admin_pin); e public.employees;
BEGIN
  SELECT * INTO e FROM public.employees
   WHERE id = p_employee_id AND salon_id = v_salon AND role <> 'room' AND is_active FOR UPDATE;
  IF NOT FOUND THEN RAISE EXCEPTION 'employee_not_found'; END IF;
  PERFORM public._check_person(p_name, p_role, p_avatar, p_color);
  IF e.role = 'admin' AND p_role <> 'admin' AND NOT EXISTS (
      SELECT 1 FROM public.employees o WHERE o.salon_id = v_salon AND o.role = 'admin' AND o.is_active AND o.id <> e.id) THEN
    RAISE EXCEPTION 'last_admin';
  END IF;
  UPDATE public.employees SET name = btrim(p_name), role = p_role, avatar = btrim(p_avatar), color = p_color,
         email = nullif(btrim(p_email), '')
   WHERE id = e.id;
END $$;

CREATE FUNCTION public.deactivate_employee(p_admin_id uuid, p_admin_pin text, p_employee_id uuid)
RETURNS void LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE v_salon uuid := public._require_admin(p_admin_id, p_admin_pin); e public.employees;
BEGIN
  SELECT * INTO e FROM public.employees
   WHERE id = p_employee_id AND salon_id = v_salon AND role <> 'room' AND is_active FOR UPDATE;
  IF NOT FOUND THEN RAISE EXCEPTION 'employee_not_found'; END IF;
  IF e.role = 'admin' AND NOT EXISTS (
      SELECT 1 FROM public.employees o WHERE o.salon_id = v_salon AND o.role = 'admin' AND o.is_active AND o.id <> e.id) THEN
    RAISE EXCEPTION 'last_admin';
  END IF;
  IF EXISTS (SELECT 1 FROM public.appointments a WHERE a.employee_id = e.id AND a.starts_at > now()) THEN
    RAISE EXCEPTION 'has_future_appointments';
  END IF;
  UPDATE public.employees SET is_active = false WHERE id = e.id;
END $$;

CREATE FUNCTION public.change_employee_pin(p_admin_id uuid, p_admin_pin text, p_employee_id uuid, p_new_pin text)
RETURNS void LANGUAGE plpgsql SECURITY DEFINER SET search_path = public, extensions AS $$
DECLARE v_salon uuid := public._require_admin(p_admin_id, p_admin_pin);
BEGIN
  PERFORM 1 FROM public.employees WHERE id = p_employee_id AND salon_id = v_salon AND role <> 'room' AND is_active;
  IF NOT FOUND THEN RAISE EXCEPTION 'employee_not_found'; END IF;
  PERFORM public._check_pin(p_new_pin);
  UPDATE public.employees SET pin_hash = crypt(p_new_pin, gen_salt('bf', 6)) WHERE id = p_employee_id;
END $$;

-- ── RPC: opening hours and months ───────────────────────────────────────────────────────────
-- p_days_open: JSON array of 7 booleans, index 0 = Sunday (as WorkingDays.days).
CREATE FUNCTION public.update_working_days(p_admin_id uuid, p_admin_pin text, p_days_open jsonb,
    p_open_time text, p_close_time text, p_break_start text DEFAULT NULL, p_break_end text DEFAULT NULL)
RETURNS void LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE
  v_salon uuid := public._require_admin(p_admin_id, p_admin_pin);
  v_days boolean[] := public._bool_list(p_days_open, 7, 'invalid_days');
  v_open time := public._parse_time(p_open_time);
  v_close time := public._parse_time(p_close_time);
  v_bs time := public._parse_time(p_break_start);
  v_be time := public._parse_time(p_break_end);
BEGIN
  IF v_open IS NULL OR v_close IS NULL THEN RAISE EXCEPTION 'invalid_time_format'; END IF;
  IF v_open >= v_close THEN RAISE EXCEPTION 'invalid_time_range'; END IF;
  IF (v_bs IS NULL) <> (v_be IS NULL) OR v_bs >= v_be OR v_bs < v_open OR v_be > v_close THEN
    RAISE EXCEPTION 'invalid_time_range';
  END IF;
  INSERT INTO public.working_days (salon_id, days_open, open_time, close_time, break_start, break_end)
  VALUES (v_salon, v_days, v_open, v_close, v_bs, v_be)
  ON CONFLICT (salon_id) DO UPDATE SET days_open = EXCLUDED.days_open, open_time = EXCLUDED.open_time,
    close_time = EXCLUDED.close_time, break_start = EXCLUDED.break_start, break_end = EXCLUDED.break_end,
    updated_at = now();
END $$;

-- p_months: JSON array of 12 booleans, January first.
CREATE FUNCTION public.update_available_months(p_admin_id uuid, p_admin_pin text, p_months jsonb)
RETURNS void LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE
  v_salon uuid := public._require_admin(p_admin_id, p_admin_pin);
  v_months boolean[] := public._bool_list(p_months, 12, 'invalid_months');
BEGIN
  INSERT INTO public.working_days (salon_id, available_months) VALUES (v_salon, v_months)
  ON CONFLICT (salon_id) DO UPDATE SET available_months = EXCLUDED.available_months, updated_at = now();
END $$;

-- ── RPC: rooms, prices, surcharges, iCal feeds ──────────────────────────────────────────────
CREATE FUNCTION public.create_room(p_admin_id uuid, p_admin_pin text, p_name text, p_color text,
    p_avatar text, p_max_guests int, p_price_night int)
RETURNS uuid LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE v_salon uuid := public._require_admin(p_admin_id, p_admin_pin); v_id uuid;
BEGIN
  PERFORM public._check_room(p_name, p_color, p_avatar);
  IF p_max_guests IS NULL OR p_max_guests < 1 THEN RAISE EXCEPTION 'invalid_guests'; END IF;
  IF p_price_night IS NULL OR p_price_night < 0 THEN RAISE EXCEPTION 'invalid_price'; END IF;
  INSERT INTO public.employees (salon_id, name, role, avatar, color, min_guests, max_guests, min_nights,
                                price_per_night, cleaning_fee)
  VALUES (v_salon, btrim(p_name), 'room', btrim(p_avatar), p_color, 1, p_max_guests, 1, p_price_night, 0)
  RETURNING id INTO v_id;
  RETURN v_id;
END $$;

CREATE FUNCTION public.update_room(p_admin_id uuid, p_admin_pin text, p_room_id uuid, p_name text,
    p_color text, p_avatar text, p_min_guests int, p_max_guests int, p_min_nights int,
    p_price_night int, p_cleaning_fee int)
RETURNS void LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE v_salon uuid := public._require_admin(p_admin_id, p_admin_pin);
BEGIN
  PERFORM public._room_of(v_salon, p_room_id);
  PERFORM public._check_room(p_name, p_color, p_avatar);
  IF p_min_guests IS NULL OR p_max_guests IS NULL OR p_min_guests < 1 OR p_max_guests < p_min_guests THEN
    RAISE EXCEPTION 'invalid_guests';
  END IF;
  IF p_min_nights IS NULL OR p_min_nights < 1 THEN RAISE EXCEPTION 'invalid_nights'; END IF;
  IF p_price_night IS NULL OR p_price_night < 0 OR p_cleaning_fee IS NULL OR p_cleaning_fee < 0 THEN
    RAISE EXCEPTION 'invalid_price';
  END IF;
  UPDATE public.employees SET name = btrim(p_name), color = p_color, avatar = btrim(p_avatar),
         min_guests = p_min_guests, max_guests = p_max_guests, min_nights = p_min_nights,
         price_per_night = p_price_night, cleaning_fee = p_cleaning_fee
   WHERE id = p_room_id;
END $$;

CREATE FUNCTION public.create_room_pricing(p_admin_id uuid, p_admin_pin text, p_room_id uuid, p_label text,
    p_month_from int, p_day_from int, p_month_to int, p_day_to int, p_price int)
RETURNS uuid LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE v_salon uuid := public._require_admin(p_admin_id, p_admin_pin); v_id uuid;
BEGIN
  PERFORM public._room_of(v_salon, p_room_id);
  PERFORM public._check_month_day(p_month_from, p_day_from);
  PERFORM public._check_month_day(p_month_to, p_day_to);
  IF p_price IS NULL OR p_price < 0 THEN RAISE EXCEPTION 'invalid_price'; END IF;
  INSERT INTO public.room_pricing (salon_id, room_id, label, month_from, day_from, month_to, day_to, price_per_night)
  VALUES (v_salon, p_room_id, coalesce(btrim(p_label), ''), p_month_from, p_day_from, p_month_to, p_day_to, p_price)
  RETURNING id INTO v_id;
  RETURN v_id;
END $$;

CREATE FUNCTION public.update_room_pricing(p_admin_id uuid, p_admin_pin text, p_pricing_id uuid, p_label text,
    p_month_from int, p_day_from int, p_month_to int, p_day_to int, p_price int)
RETURNS void LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE v_salon uuid := public._require_admin(p_admin_id, p_admin_pin);
BEGIN
  PERFORM 1 FROM public.room_pricing WHERE id = p_pricing_id AND salon_id = v_salon;
  IF NOT FOUND THEN RAISE EXCEPTION 'pricing_not_found'; END IF;
  PERFORM public._check_month_day(p_month_from, p_day_from);
  PERFORM public._check_month_day(p_month_to, p_day_to);
  IF p_price IS NULL OR p_price < 0 THEN RAISE EXCEPTION 'invalid_price'; END IF;
  UPDATE public.room_pricing SET label = coalesce(btrim(p_label), ''), month_from = p_month_from,
         day_from = p_day_from, month_to = p_month_to, day_to = p_day_to, price_per_night = p_price
   WHERE id = p_pricing_id;
END $$;

CREATE FUNCTION public.delete_room_pricing(p_admin_id uuid, p_admin_pin text, p_pricing_id uuid)
RETURNS void LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE v_salon uuid := public._require_admin(p_admin_id, p_admin_pin);
BEGIN
  DELETE FROM public.room_pricing WHERE id = p_pricing_id AND salon_id = v_salon;
  IF NOT FOUND THEN RAISE EXCEPTION 'pricing_not_found'; END IF;
END $$;

CREATE FUNCTION public.upsert_room_guest_surcharge(p_admin_id uuid, p_admin_pin text, p_room_id uuid,
    p_guests_from int, p_surcharge int)
RETURNS void LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE v_salon uuid := public._require_admin(p_admin_id, p_admin_pin);
BEGIN
  PERFORM public._room_of(v_salon, p_room_id);
  IF p_guests_from IS NULL OR p_guests_from < 1 THEN RAISE EXCEPTION 'invalid_guests'; END IF;
  IF p_surcharge IS NULL OR p_surcharge < 0 THEN RAISE EXCEPTION 'invalid_price'; END IF;
  INSERT INTO public.room_guest_surcharge (salon_id, room_id, guests_from, surcharge)
  VALUES (v_salon, p_room_id, p_guests_from, p_surcharge)
  ON CONFLICT (room_id, guests_from) DO UPDATE SET surcharge = EXCLUDED.surcharge;
END $$;

CREATE FUNCTION public.remove_room_guest_surcharge(p_admin_id uuid, p_admin_pin text, p_room_id uuid,
    p_guests_from int)
RETURNS void LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE v_salon uuid := public._require_admin(p_admin_id, p_admin_pin);
BEGIN
  PERFORM public._room_of(v_salon, p_room_id);
  DELETE FROM public.room_guest_surcharge WHERE room_id = p_room_id AND guests_from = p_guests_from;
END $$;

CREATE FUNCTION public.add_ical_feed(p_admin_id uuid, p_admin_pin text, p_room_id uuid, p_url text,
    p_source_name text DEFAULT 'Altro')
RETURNS uuid LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE v_salon uuid := public._require_admin(p_admin_id, p_admin_pin); v_id uuid;
BEGIN
  PERFORM public._room_of(v_salon, p_room_id);
  IF p_url IS NULL OR btrim(p_url) !~* '^(https?|webcal)://\S+$' THEN RAISE EXCEPTION 'invalid_url'; END IF;
  INSERT INTO public.ical_feeds (salon_id, room_id, url, source_name)
  VALUES (v_salon, p_room_id, btrim(p_url), coalesce(nullif(btrim(p_source_name), ''), 'Altro'))
  RETURNING id INTO v_id;
  RETURN v_id;
END $$;

CREATE FUNCTION public.remove_ical_feed(p_admin_id uuid, p_admin_pin text, p_feed_id uuid)
RETURNS void LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE v_salon uuid := public._require_admin(p_admin_id, p_admin_pin);
BEGIN
  DELETE FROM public.ical_feeds WHERE id = p_feed_id AND salon_id = v_salon;
  IF NOT FOUND THEN RAISE EXCEPTION 'feed_not_found'; END IF;
END $$;

GRANT EXECUTE ON ALL FUNCTIONS IN SCHEMA public TO anon, authenticated;
REVOKE EXECUTE ON FUNCTION public._require_admin(uuid, text), public._check_pin(text),
  public._check_person(text, text, text, text), public._check_room(text, text, text),
  public._room_of(uuid, uuid), public._parse_time(text), public._bool_list(jsonb, int, text),
  public._check_month_day(int, int) FROM anon, authenticated;

-- ── Triggers ────────────────────────────────────────────────────────────────────────────────
-- Every new salon gets its working_days row.
CREATE FUNCTION public._salon_created() RETURNS trigger
LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
BEGIN
  INSERT INTO public.working_days (salon_id) VALUES (NEW.id) ON CONFLICT DO NOTHING;
  RETURN NULL;
END $$;
CREATE TRIGGER salon_created AFTER INSERT ON public.salons FOR EACH ROW EXECUTE FUNCTION public._salon_created();

-- Stand-in setting, not visible to clients: how many minutes ahead a timed appointment must
-- start (too_soon). 120 as the app's "minimo 2h di anticipo"; tests may lower it over JDBC:
-- UPDATE public.booking_rules SET min_lead_minutes = 0;
CREATE TABLE public.booking_rules (min_lead_minutes int NOT NULL DEFAULT 120 CHECK (min_lead_minutes >= 0));
INSERT INTO public.booking_rules DEFAULT VALUES;

-- Booking rules. Seeds set agenda.skip_checks=on to load past bookings.
CREATE FUNCTION public._check_appointment() RETURNS trigger
LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE
  emp public.employees; sal public.salons; wd public.working_days;
  v_lead int := coalesce((SELECT min(min_lead_minutes) FROM public.booking_rules), 120);
  ls timestamp; le timestamp; d date;
BEGIN
  IF current_setting('agenda.skip_checks', true) = 'on' THEN RETURN NEW; END IF;
  IF TG_OP = 'UPDATE' AND NEW.employee_id IS NOT DISTINCT FROM OLD.employee_id
     AND NEW.starts_at IS NOT DISTINCT FROM OLD.starts_at AND NEW.ends_at IS NOT DISTINCT FROM OLD.ends_at
     AND NEW.check_in_date IS NOT DISTINCT FROM OLD.check_in_date
     AND NEW.check_out_date IS NOT DISTINCT FROM OLD.check_out_date
     AND NEW.num_guests IS NOT DISTINCT FROM OLD.num_guests THEN
    RETURN NEW;
  END IF;
  SELECT * INTO emp FROM public.employees WHERE id = NEW.employee_id AND salon_id = NEW.salon_id AND is_active;
  IF NOT FOUND THEN RAISE EXCEPTION 'employee_not_found'; END IF;
  SELECT * INTO sal FROM public.salons WHERE id = NEW.salon_id;
  SELECT * INTO wd FROM public.working_days WHERE salon_id = NEW.salon_id;
  IF NEW.client_name IS NULL OR btrim(NEW.client_name) = '' THEN RAISE EXCEPTION 'name_required'; END IF;
  PERFORM pg_advisory_xact_lock(hashtext(NEW.employee_id::text));

  IF NEW.check_in_date IS NOT NULL OR NEW.check_out_date IS NOT NULL THEN
    -- Daily stay in a room.
    IF emp.role <> 'room' THEN RAISE EXCEPTION 'room_not_found'; END IF;
    IF NEW.check_in_date IS NULL OR NEW.check_out_date IS NULL OR NEW.check_out_date <= NEW.check_in_date THEN
      RAISE EXCEPTION 'invalid_dates';
    END IF;
    IF NEW.check_in_date < (now() AT TIME ZONE sal.timezone)::date THEN RAISE EXCEPTION 'past_date'; END IF;
    IF coalesce(NEW.num_guests, 1) > coalesce(emp.max_guests, 2) THEN RAISE EXCEPTION 'too_many_guests'; END IF;
    IF coalesce(NEW.num_guests, 1) < 1 THEN RAISE EXCEPTION 'invalid_guests'; END IF;
    IF wd.available_months IS NOT NULL THEN
      FOR d IN SELECT generate_series(NEW.check_in_date, NEW.check_out_date - 1, interval '1 day')::date LOOP
        IF NOT wd.available_months[extract(month FROM d)::int] THEN RAISE EXCEPTION 'month_not_available'; END IF;
      END LOOP;
    END IF;
    IF EXISTS (SELECT 1 FROM public.appointments a
               WHERE a.employee_id = NEW.employee_id AND a.id <> NEW.id AND a.check_in_date IS NOT NULL
                 AND a.check_in_date < NEW.check_out_date AND a.check_out_date > NEW.check_in_date) THEN
      RAISE EXCEPTION 'room_not_available';
    END IF;
    NEW.starts_at := coalesce(NEW.starts_at, NEW.check_in_date::timestamp AT TIME ZONE 'UTC');
    NEW.ends_at := coalesce(NEW.ends_at, NEW.check_out_date::timestamp AT TIME ZONE 'UTC');
    RETURN NEW;
  END IF;

  -- Timed appointment with a staff member.
  IF emp.role = 'room' THEN RAISE EXCEPTION 'employee_not_found'; END IF;
  IF NEW.starts_at IS NULL OR NEW.ends_at IS NULL OR NEW.ends_at < NEW.starts_at THEN
    RAISE EXCEPTION 'invalid_time_range';
  END IF;
  IF NEW.starts_at < now() THEN RAISE EXCEPTION 'past_date'; END IF;
  IF NEW.starts_at < now() + make_interval(mins => v_lead) THEN RAISE EXCEPTION 'too_soon'; END IF;
  ls := NEW.starts_at AT TIME ZONE sal.timezone;
  le := NEW.ends_at AT TIME ZONE sal.timezone;
  IF wd.salon_id IS NOT NULL THEN
    IF NOT wd.days_open[extract(dow FROM ls)::int + 1] THEN RAISE EXCEPTION 'salon_closed'; END IF;
    IF ls::time < wd.open_time OR le > ls::date + wd.close_time THEN RAISE EXCEPTION 'outside_hours'; END IF;
    IF wd.break_start IS NOT NULL AND wd.break_end IS NOT NULL
       AND ls < ls::date + wd.break_end AND greatest(le, ls + interval '1 minute') > ls::date + wd.break_start THEN
      RAISE EXCEPTION 'outside_hours';
    END IF;
  END IF;
  IF EXISTS (SELECT 1 FROM public.appointments a
             WHERE a.employee_id = NEW.employee_id AND a.id <> NEW.id AND a.check_in_date IS NULL
               AND a.starts_at < greatest(NEW.ends_at, NEW.starts_at + interval '1 minute')
               AND greatest(a.ends_at, a.starts_at + interval '1 minute') > NEW.starts_at) THEN
    RAISE EXCEPTION 'employee_busy';
  END IF;
  RETURN NEW;
END $$;
CREATE TRIGGER check_appointment BEFORE INSERT OR UPDATE ON public.appointments
  FOR EACH ROW EXECUTE FUNCTION public._check_appointment();

-- A service linked to an appointment must belong to the same salon.
CREATE FUNCTION public._check_appointment_service() RETURNS trigger
LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
BEGIN
  PERFORM 1 FROM public.appointments a JOIN public.services s ON s.salon_id = a.salon_id
   WHERE a.id = NEW.appointment_id AND s.id = NEW.service_id;
  IF NOT FOUND THEN RAISE EXCEPTION 'service_not_found'; END IF;
  RETURN NEW;
END $$;
CREATE TRIGGER check_appointment_service BEFORE INSERT OR UPDATE ON public.appointment_services
  FOR EACH ROW EXECUTE FUNCTION public._check_appointment_service();

-- Realtime: every change is sent by pg_notify on channel 'supabase_standin_realtime' (at commit),
-- with the salon owner's id so the server delivers it only to that owner's sockets. Trigger
-- arguments name columns left out of the record (pin_hash).
CREATE FUNCTION public._realtime_notify() RETURNS trigger
LANGUAGE plpgsql SECURITY DEFINER SET search_path = public AS $$
DECLARE rec jsonb; old_rec jsonb; v_owner uuid; cols jsonb; payload jsonb; hidden text[] := TG_ARGV;
BEGIN
  IF TG_OP <> 'DELETE' THEN rec := to_jsonb(NEW) - coalesce(hidden, '{}'); END IF;
  IF TG_OP <> 'INSERT' THEN old_rec := to_jsonb(OLD) - coalesce(hidden, '{}'); END IF;
  SELECT s.owner_id INTO v_owner FROM public.salons s
   WHERE s.id = coalesce(rec ->> 'salon_id', old_rec ->> 'salon_id')::uuid;
  SELECT jsonb_agg(jsonb_build_object('name', a.attname, 'type', t.typname) ORDER BY a.attnum) INTO cols
    FROM pg_attribute a JOIN pg_type t ON t.oid = a.atttypid
   WHERE a.attrelid = TG_RELID AND a.attnum > 0 AND NOT a.attisdropped
     AND NOT (a.attname = ANY (coalesce(hidden, '{}')));
  payload := jsonb_build_object('schema', TG_TABLE_SCHEMA, 'table', TG_TABLE_NAME, 'type', TG_OP,
    'commit_timestamp', now(), 'columns', cols, 'record', rec, 'old_record', old_rec, 'owner_id', v_owner);
  IF octet_length(payload::text) > 7900 THEN   -- pg_notify's limit: keep only the keys
    payload := payload || jsonb_build_object('columns', '[]'::jsonb,
      'record', CASE WHEN rec IS NULL THEN NULL ELSE jsonb_build_object('id', rec -> 'id', 'salon_id', rec -> 'salon_id') END,
      'old_record', CASE WHEN old_rec IS NULL THEN NULL ELSE jsonb_build_object('id', old_rec -> 'id', 'salon_id', old_rec -> 'salon_id') END);
  END IF;
  PERFORM pg_notify('supabase_standin_realtime', payload::text);
  RETURN NULL;
END $$;
CREATE TRIGGER realtime AFTER INSERT OR UPDATE OR DELETE ON public.appointments FOR EACH ROW EXECUTE FUNCTION public._realtime_notify();
CREATE TRIGGER realtime AFTER INSERT OR UPDATE OR DELETE ON public.services FOR EACH ROW EXECUTE FUNCTION public._realtime_notify();
CREATE TRIGGER realtime AFTER INSERT OR UPDATE OR DELETE ON public.employees FOR EACH ROW EXECUTE FUNCTION public._realtime_notify('pin_hash');
CREATE TRIGGER realtime AFTER INSERT OR UPDATE OR DELETE ON public.working_days FOR EACH ROW EXECUTE FUNCTION public._realtime_notify();
CREATE TRIGGER realtime AFTER INSERT OR UPDATE OR DELETE ON public.room_pricing FOR EACH ROW EXECUTE FUNCTION public._realtime_notify();
CREATE TRIGGER realtime AFTER INSERT OR UPDATE OR DELETE ON public.room_guest_surcharge FOR EACH ROW EXECUTE FUNCTION public._realtime_notify();
CREATE TRIGGER realtime AFTER INSERT OR UPDATE OR DELETE ON public.ical_feeds FOR EACH ROW EXECUTE FUNCTION public._realtime_notify();
