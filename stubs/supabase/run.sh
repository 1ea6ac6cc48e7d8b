#!/usr/bin/env bash
# Stand-in for Supabase written for this project (not Supabase): brings up PostgreSQL, loads
# schema.sql + seed.sql and starts the stand-in server in the background.
#
#   run.sh [start]   ensure PostgreSQL, role and database; reload schema+seed; build if needed; start
#   run.sh reset     reload schema.sql + seed.sql only (the server may keep running)
#   run.sh stop      stop the server started by run.sh
#   run.sh status    say whether it answers
#   run.sh build     build target/supabase-standin.jar
#
# Settings (environment): SUPABASE_HOST (127.0.0.1), SUPABASE_PORT (54321), DB_HOST (127.0.0.1),
# DB_PORT (the cluster's port, usually 5432), DB_NAME/DB_USER/DB_PASSWORD (agenda/agenda/agenda),
# DB_URL (jdbc:postgresql://DB_HOST:DB_PORT/DB_NAME), JWT_SECRET, JWT_EXP (3600),
# KEEP_DATA=1 (start without reloading), STANDIN_LOG, STANDIN_PID, MVN_OFFLINE=1 (mvn -o).
set -euo pipefail

HERE="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
CMD="${1:-start}"
export SUPABASE_HOST="${SUPABASE_HOST:-127.0.0.1}"
export SUPABASE_PORT="${SUPABASE_PORT:-54321}"
DB_HOST="${DB_HOST:-127.0.0.1}"
DB_NAME="${DB_NAME:-agenda}"
export DB_USER="${DB_USER:-agenda}"
export DB_PASSWORD="${DB_PASSWORD:-agenda}"
LOG="${STANDIN_LOG:-/tmp/supabase-standin.log}"
PIDFILE="${STANDIN_PID:-/tmp/supabase-standin.pid}"
JAR="$HERE/target/supabase-standin.jar"
URL="http://$SUPABASE_HOST:$SUPABASE_PORT"

log() { echo "[supabase-standin] $*"; }

ensure_postgres() {
  if ! command -v pg_lsclusters >/dev/null 2>&1; then
    log "PostgreSQL is not installed; installing it (apt-get install -y postgresql)"
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y postgresql >/dev/null || { apt-get update >/dev/null && apt-get install -y postgresql >/dev/null; }
  fi
  local line ver name port status
  line="$(pg_lsclusters -h | head -n1 || true)"
  if [ -z "$line" ]; then
    ver="$(ls /usr/lib/postgresql | sort -V | tail -n1)"
    log "creating cluster $ver/main"
    pg_createcluster "$ver" main >/dev/null
    line="$(pg_lsclusters -h | head -n1)"
  fi
  read -r ver name port status _ <<<"$line"
  DB_PORT="${DB_PORT:-$port}"
  if [ "$status" != "online" ]; then
    log "starting PostgreSQL $ver/$name"
    pg_ctlcluster "$ver" "$name" start || service postgresql start
  fi
  for _ in $(seq 1 60); do
    pg_isready -q -h "$DB_HOST" -p "$DB_PORT" && break
    sleep 0.5
  done
  pg_isready -q -h "$DB_HOST" -p "$DB_PORT" || { log "PostgreSQL does not answer on $DB_HOST:$DB_PORT"; exit 1; }
  export DB_URL="${DB_URL:-jdbc:postgresql://$DB_HOST:$DB_PORT/$DB_NAME}"
}

# Role (login, may create roles), the anon/authenticated roles it switches to, and the database.
ensure_database() {
  runuser -u postgres -- psql -q -X -v ON_ERROR_STOP=1 -p "$DB_PORT" -d postgres \
    -v user="$DB_USER" -v pw="$DB_PASSWORD" -v db="$DB_NAME" >/dev/null <<'SQL'
SET client_min_messages = warning;
SELECT format('CREATE ROLE %I', :'user') WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = :'user') \gexec
ALTER ROLE :"user" LOGIN CREATEROLE PASSWORD :'pw';
SELECT 'CREATE ROLE anon NOLOGIN' WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = 'anon') \gexec
SELECT 'CREATE ROLE authenticated NOLOGIN' WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = 'authenticated') \gexec
GRANT anon, authenticated TO :"user";
SELECT format('CREATE DATABASE %I OWNER %I', :'db', :'user') WHERE NOT EXISTS (SELECT 1 FROM pg_database WHERE datname = :'db') \gexec
SQL
}

load_data() {
  log "loading schema.sql and seed.sql into $DB_NAME"
  PGPASSWORD="$DB_PASSWORD" psql -q -X -v ON_ERROR_STOP=1 -h "$DB_HOST" -p "$DB_PORT" -U "$DB_USER" -d "$DB_NAME" \
    -f "$HERE/schema.sql" -f "$HERE/seed.sql" >/dev/null
}

build() {
  if [ ! -f "$JAR" ] || [ -n "$(find "$HERE/src" "$HERE/pom.xml" -newer "$JAR" -print -quit)" ]; then
    log "building $JAR"
    mvn -q ${MVN_OFFLINE:+-o} -f "$HERE/pom.xml" -DskipTests package
  fi
}

running_pid() {
  [ -f "$PIDFILE" ] || return 1
  local pid; pid="$(cat "$PIDFILE")"
  kill -0 "$pid" 2>/dev/null && echo "$pid"
}

stop() {
  local pid
  if pid="$(running_pid)"; then
    kill "$pid"
    for _ in $(seq 1 20); do kill -0 "$pid" 2>/dev/null || break; sleep 0.25; done
    log "stopped (pid $pid)"
  else
    log "not running"
  fi
  rm -f "$PIDFILE"
}

start() {
  ensure_postgres
  ensure_database
  [ "${KEEP_DATA:-}" = "1" ] || load_data
  build
  stop >/dev/null
  log "starting on $URL (database $DB_URL, log $LOG)"
  nohup java -jar "$JAR" >"$LOG" 2>&1 &
  echo $! >"$PIDFILE"
  for _ in $(seq 1 60); do
    curl -sf "$URL/health" >/dev/null 2>&1 && break
    kill -0 "$(cat "$PIDFILE")" 2>/dev/null || { log "server exited; see $LOG"; tail -n 20 "$LOG"; exit 1; }
    sleep 0.5
  done
  curl -sf "$URL/health" >/dev/null || { log "server does not answer; see $LOG"; exit 1; }
  log "ready: $URL (pid $(cat "$PIDFILE"))"
  log "JDBC: $DB_URL user $DB_USER password $DB_PASSWORD"
  log "reset data: $HERE/run.sh reset    stop: $HERE/run.sh stop   (or kill $(cat "$PIDFILE"))"
}

case "$CMD" in
  start) start ;;
  reset) ensure_postgres; ensure_database; load_data ;;
  stop) stop ;;
  build) build ;;
  status) if curl -sf "$URL/health" >/dev/null 2>&1; then log "running at $URL"; else log "not answering at $URL"; exit 1; fi ;;
  *) echo "usage: $0 [start|reset|stop|status|build]" >&2; exit 2 ;;
esac
