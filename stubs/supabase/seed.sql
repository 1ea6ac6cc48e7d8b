-- Stand-in for Supabase written for this project: demo data for the database of schema.sql.
-- Run after schema.sql. Dates are relative to current_date, so analytics always have data.
-- Logins, PINs and ids are listed in README.md.

SELECT set_config('agenda.skip_checks', 'on', false);   -- past bookings are seeded on purpose

-- Local wall time in Europe/Rome, n days from today; a Sunday moves to Monday.
CREATE FUNCTION pg_temp.at_day(n int, hhmm text) RETURNS timestamptz LANGUAGE sql AS $$
  SELECT ((current_date + n + CASE WHEN extract(dow FROM current_date + n) = 0 THEN 1 ELSE 0 END)
          + hhmm::time) AT TIME ZONE 'Europe/Rome'
$$;

-- ── Owners ──────────────────────────────────────────────────────────────────────────────────
SELECT auth.create_user('salon@agenda.test',   'salon123',   '11111111-1111-4111-8111-111111111111');
SELECT auth.create_user('casa@agenda.test',    'casa123',    '22222222-2222-4222-8222-222222222222');
SELECT auth.create_user('scaduto@agenda.test', 'scaduto123', '33333333-3333-4333-8333-333333333333');

-- ── Salons (nothing here is 'active': two trials, one expired) ──────────────────────────────
INSERT INTO public.salons (id, owner_id, name, slug, address, timezone, booking_mode, status, trial_ends_at) VALUES
  ('a1000000-0000-4000-8000-000000000001', '11111111-1111-4111-8111-111111111111', 'Salone Aurora',
   'salone-aurora', 'Via Roma 12, Bologna', 'Europe/Rome', 'hourly', 'trial', now() + interval '14 days'),
  ('a2000000-0000-4000-8000-000000000002', '22222222-2222-4222-8222-222222222222', 'Casa Il Glicine',
   'casa-il-glicine', 'Via del Mare 3, Rimini', 'Europe/Rome', 'daily', 'trial', now() + interval '5 days'),
  ('a3000000-0000-4000-8000-000000000003', '33333333-3333-4333-8333-333333333333', 'Barberia Scaduta',
   'barberia-scaduta', 'Corso Italia 8, Torino', 'Europe/Rome', 'hourly', 'expired', now() - interval '2 days');

-- ── Staff (PINs bcrypt-hashed) and rooms ────────────────────────────────────────────────────
INSERT INTO public.employees (id, salon_id, name, role, avatar, color, email, pin_hash) VALUES
  ('e1000000-0000-4000-8000-000000000001', 'a1000000-0000-4000-8000-000000000001', 'Giulia Rossi', 'admin',    'GR', '#F4A6A6', 'giulia@aurora.test', extensions.crypt('1234', extensions.gen_salt('bf', 6))),
  ('e1000000-0000-4000-8000-000000000002', 'a1000000-0000-4000-8000-000000000001', 'Marco Bianchi', 'employee', 'MB', '#A8C5F0', NULL,                extensions.crypt('5678', extensions.gen_salt('bf', 6))),
  ('e1000000-0000-4000-8000-000000000003', 'a1000000-0000-4000-8000-000000000001', 'Sara Verdi',    'employee', 'SV', '#B5E3C4', 'sara@aurora.test',  extensions.crypt('4321', extensions.gen_salt('bf', 6))),
  ('e2000000-0000-4000-8000-000000000001', 'a2000000-0000-4000-8000-000000000002', 'Luca Ferri',    'admin',    'LF', '#FFD59E', 'luca@glicine.test', extensions.crypt('1111', extensions.gen_salt('bf', 6))),
  ('e2000000-0000-4000-8000-000000000002', 'a2000000-0000-4000-8000-000000000002', 'Anna Neri',     'employee', 'AN', '#C9B6E4', NULL,                extensions.crypt('2222', extensions.gen_salt('bf', 6))),
  ('e3000000-0000-4000-8000-000000000001', 'a3000000-0000-4000-8000-000000000003', 'Paolo Gallo',   'admin',    'PG', '#A8C5F0', NULL,                extensions.crypt('9999', extensions.gen_salt('bf', 6)));

INSERT INTO public.employees (id, salon_id, name, role, avatar, color, min_guests, max_guests, min_nights, price_per_night, cleaning_fee) VALUES
  ('c2000000-0000-4000-8000-000000000001', 'a2000000-0000-4000-8000-000000000002', 'Camera Rosa', 'room', '🌸', '#F4A6A6', 1, 2, 1,  80, 20),
  ('c2000000-0000-4000-8000-000000000002', 'a2000000-0000-4000-8000-000000000002', 'Suite Mare',  'room', '🌊', '#A8C5F0', 1, 4, 2, 140, 30),
  ('c2000000-0000-4000-8000-000000000003', 'a2000000-0000-4000-8000-000000000002', 'Mansarda',    'room', '🏠', '#FFD59E', 1, 3, 1,  95, 25);

-- ── Services ────────────────────────────────────────────────────────────────────────────────
INSERT INTO public.services (id, salon_id, name, color, price_cents, duration_min, is_active) VALUES
  ('b1000000-0000-4000-8000-000000000001', 'a1000000-0000-4000-8000-000000000001', 'Taglio donna', '#F4A6A6', 3500,  45, true),
  ('b1000000-0000-4000-8000-000000000002', 'a1000000-0000-4000-8000-000000000001', 'Piega',        '#A8C5F0', 2000,  30, true),
  ('b1000000-0000-4000-8000-000000000003', 'a1000000-0000-4000-8000-000000000001', 'Colore',       '#C9B6E4', 5500,  90, true),
  ('b1000000-0000-4000-8000-000000000004', 'a1000000-0000-4000-8000-000000000001', 'Taglio uomo',  '#B5E3C4', 1800,  30, true),
  ('b1000000-0000-4000-8000-000000000005', 'a1000000-0000-4000-8000-000000000001', 'Cheratina',    '#FFD59E', 8000, 120, false),
  ('b3000000-0000-4000-8000-000000000001', 'a3000000-0000-4000-8000-000000000003', 'Barba',        '#A8C5F0', 1500,  20, true);

-- ── Hours and months (rows were created with the salons; set them here) ─────────────────────
-- Salone Aurora: Monday-Saturday 09:00-19:00, break 13:00-14:00, every month.
UPDATE public.working_days SET days_open = '{f,t,t,t,t,t,t}', open_time = '09:00', close_time = '19:00',
       break_start = '13:00', break_end = '14:00'
 WHERE salon_id = 'a1000000-0000-4000-8000-000000000001';
-- Casa Il Glicine: every day; closed only in the month six months after the current one.
UPDATE public.working_days SET days_open = '{t,t,t,t,t,t,t}', open_time = '08:00', close_time = '20:00',
       available_months = (SELECT array_agg(m <> ((extract(month FROM current_date)::int + 5) % 12) + 1 ORDER BY m)
                             FROM generate_series(1, 12) m)
 WHERE salon_id = 'a2000000-0000-4000-8000-000000000002';
-- Barberia Scaduta: the defaults (Monday-Friday 09:00-19:00).

-- ── Room prices, guest surcharges, iCal feeds ───────────────────────────────────────────────
INSERT INTO public.room_pricing (id, salon_id, room_id, label, month_from, day_from, month_to, day_to, price_per_night) VALUES
  ('f2000000-0000-4000-8000-000000000001', 'a2000000-0000-4000-8000-000000000002', 'c2000000-0000-4000-8000-000000000001', 'Alta stagione',  7,  1, 8, 31, 110),
  ('f2000000-0000-4000-8000-000000000002', 'a2000000-0000-4000-8000-000000000002', 'c2000000-0000-4000-8000-000000000001', 'Natale',        12, 20, 1,  6, 100),
  ('f2000000-0000-4000-8000-000000000003', 'a2000000-0000-4000-8000-000000000002', 'c2000000-0000-4000-8000-000000000002', 'Estate',         6, 15, 9, 15, 180);

INSERT INTO public.room_guest_surcharge (salon_id, room_id, guests_from, surcharge) VALUES
  ('a2000000-0000-4000-8000-000000000002', 'c2000000-0000-4000-8000-000000000002', 3, 20),
  ('a2000000-0000-4000-8000-000000000002', 'c2000000-0000-4000-8000-000000000002', 4, 35),
  ('a2000000-0000-4000-8000-000000000002', 'c2000000-0000-4000-8000-000000000003', 3, 15);

INSERT INTO public.ical_feeds (id, salon_id, room_id, url, source_name, last_synced) VALUES
  ('f3000000-0000-4000-8000-000000000001', 'a2000000-0000-4000-8000-000000000002', 'c2000000-0000-4000-8000-000000000001',
   'https://calendar.example.test/airbnb/camera-rosa.ics', 'Airbnb', now() - interval '3 hours'),
  ('f3000000-0000-4000-8000-000000000002', 'a2000000-0000-4000-8000-000000000002', 'c2000000-0000-4000-8000-000000000002',
   'https://calendar.example.test/booking/suite-mare.ics', 'Booking', NULL);

-- ── Appointments of Salone Aurora (past and future) ─────────────────────────────────────────
INSERT INTO public.appointments (id, salon_id, employee_id, starts_at, ends_at, client_name, client_phone, notes) VALUES
  ('d1000000-0000-4000-8000-000000000001', 'a1000000-0000-4000-8000-000000000001', 'e1000000-0000-4000-8000-000000000002', pg_temp.at_day(-1, '10:00'), pg_temp.at_day(-1, '10:45'),  'Francesca Conti', '+39 333 1112233', 'Frangia corta'),
  ('d1000000-0000-4000-8000-000000000002', 'a1000000-0000-4000-8000-000000000001', 'e1000000-0000-4000-8000-000000000003', pg_temp.at_day(-2, '15:00'), pg_temp.at_day(-2, '16:30'),  'Elena Russo',     '+39 347 5556677', NULL),
  ('d1000000-0000-4000-8000-000000000003', 'a1000000-0000-4000-8000-000000000001', 'e1000000-0000-4000-8000-000000000002', pg_temp.at_day(-3, '11:00'), pg_temp.at_day(-3, '11:30'),  'Francesca Conti', '+39 333 1112233', NULL),
  ('d1000000-0000-4000-8000-000000000004', 'a1000000-0000-4000-8000-000000000001', 'e1000000-0000-4000-8000-000000000001', pg_temp.at_day(-5, '09:30'), pg_temp.at_day(-5, '10:45'),  'Chiara Marino',   '+39 320 9998877', 'Cliente abituale'),
  ('d1000000-0000-4000-8000-000000000005', 'a1000000-0000-4000-8000-000000000001', 'e1000000-0000-4000-8000-000000000003', pg_temp.at_day(-8, '16:00'), pg_temp.at_day(-8, '16:30'),  'Davide Greco',    '',                NULL),
  ('d1000000-0000-4000-8000-000000000006', 'a1000000-0000-4000-8000-000000000001', 'e1000000-0000-4000-8000-000000000002', pg_temp.at_day(-12, '10:00'), pg_temp.at_day(-12, '10:30'), 'Elena Russo',     '+39 347 5556677', NULL),
  ('d1000000-0000-4000-8000-000000000007', 'a1000000-0000-4000-8000-000000000001', 'e1000000-0000-4000-8000-000000000002', pg_temp.at_day(1, '10:00'),  pg_temp.at_day(1, '10:45'),   'Giorgia Lombardi', '+39 339 4445566', NULL),
  ('d1000000-0000-4000-8000-000000000008', 'a1000000-0000-4000-8000-000000000001', 'e1000000-0000-4000-8000-000000000003', pg_temp.at_day(1, '11:00'),  pg_temp.at_day(1, '11:30'),   'Alessandro Bruno', '+39 328 1231234', NULL),
  ('d1000000-0000-4000-8000-000000000009', 'a1000000-0000-4000-8000-000000000001', 'e1000000-0000-4000-8000-000000000001', pg_temp.at_day(2, '15:00'),  pg_temp.at_day(2, '16:30'),   'Francesca Conti', '+39 333 1112233', 'Colore ramato'),
  ('d1000000-0000-4000-8000-000000000010', 'a1000000-0000-4000-8000-000000000001', 'e1000000-0000-4000-8000-000000000002', pg_temp.at_day(7, '09:00'),  pg_temp.at_day(7, '09:30'),   'Chiara Marino',   '+39 320 9998877', NULL),
  ('d3000000-0000-4000-8000-000000000001', 'a3000000-0000-4000-8000-000000000003', 'e3000000-0000-4000-8000-000000000001', pg_temp.at_day(-20, '10:00'), pg_temp.at_day(-20, '10:20'), 'Roberto Fontana', '', NULL);

INSERT INTO public.appointment_services (appointment_id, service_id, price_cents, duration_min) VALUES
  ('d1000000-0000-4000-8000-000000000001', 'b1000000-0000-4000-8000-000000000001', 3500, 45),
  ('d1000000-0000-4000-8000-000000000002', 'b1000000-0000-4000-8000-000000000003', 5500, 90),
  ('d1000000-0000-4000-8000-000000000003', 'b1000000-0000-4000-8000-000000000002', 2000, 30),
  ('d1000000-0000-4000-8000-000000000004', 'b1000000-0000-4000-8000-000000000001', 3500, 45),
  ('d1000000-0000-4000-8000-000000000004', 'b1000000-0000-4000-8000-000000000002', 2000, 30),
  ('d1000000-0000-4000-8000-000000000005', 'b1000000-0000-4000-8000-000000000004', 1800, 30),
  ('d1000000-0000-4000-8000-000000000006', 'b1000000-0000-4000-8000-000000000002', 2000, 30),
  ('d1000000-0000-4000-8000-000000000007', 'b1000000-0000-4000-8000-000000000001', 3500, 45),
  ('d1000000-0000-4000-8000-000000000008', 'b1000000-0000-4000-8000-000000000004', 1800, 30),
  ('d1000000-0000-4000-8000-000000000009', 'b1000000-0000-4000-8000-000000000003', 5500, 90),
  ('d1000000-0000-4000-8000-000000000010', 'b1000000-0000-4000-8000-000000000002', 2000, 30),
  ('d3000000-0000-4000-8000-000000000001', 'b3000000-0000-4000-8000-000000000001', 1500, 20);

-- ── Stays at Casa Il Glicine (starts_at/ends_at = the dates at 00:00 UTC, as the app sends) ──
INSERT INTO public.appointments (id, salon_id, employee_id, starts_at, ends_at, check_in_date, check_out_date, num_guests, client_name, client_phone, source, notes)
SELECT id::uuid, 'a2000000-0000-4000-8000-000000000002', room::uuid,
       (current_date + ci)::timestamp AT TIME ZONE 'UTC', (current_date + co)::timestamp AT TIME ZONE 'UTC',
       current_date + ci, current_date + co, guests, client, phone, source, notes
FROM (VALUES
  ('d2000000-0000-4000-8000-000000000001', 'c2000000-0000-4000-8000-000000000001', -10, -7, 2, 'Martina Ricci',    '+39 331 2223344', 'internal', NULL),
  ('d2000000-0000-4000-8000-000000000002', 'c2000000-0000-4000-8000-000000000002',  -4, -1, 3, 'Famiglia Colombo', '+39 345 6667788', 'internal', 'Culla richiesta'),
  ('d2000000-0000-4000-8000-000000000003', 'c2000000-0000-4000-8000-000000000001',  -1,  2, 2, 'Paolo Esposito',   '+39 338 9990011', 'internal', NULL),
  ('d2000000-0000-4000-8000-000000000004', 'c2000000-0000-4000-8000-000000000003',   5,  8, 2, 'Laura Romano',     '+39 329 1212121', 'internal', NULL),
  ('d2000000-0000-4000-8000-000000000005', 'c2000000-0000-4000-8000-000000000002',  10, 14, 4, 'Giovanni Costa',   '+39 335 3434343', 'internal', NULL),
  ('d2000000-0000-4000-8000-000000000006', 'c2000000-0000-4000-8000-000000000001',  20, 23, 1, 'Sofia Gallo',      '',                'ical',     'Airbnb'),
  ('d2000000-0000-4000-8000-000000000007', 'c2000000-0000-4000-8000-000000000001',  20, 23, 1, 'Sofia Gallo',      '',                'ical',     'Booking (duplicate)')
) AS v(id, room, ci, co, guests, client, phone, source, notes);

SELECT set_config('agenda.skip_checks', 'off', false);
