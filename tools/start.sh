#!/usr/bin/env bash
# Starts the app the way the README says: the Supabase stand-in (with PostgreSQL and the seed),
# then MainActivity under Robolectric pointed at it. Prints the first screen's texts and saves
# its picture to target/first-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
if [ -x stubs/supabase/run.sh ]; then bash stubs/supabase/run.sh; fi
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false | grep -E '^(First screen|Picture):'
