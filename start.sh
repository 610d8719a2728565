#!/usr/bin/env bash
# Starts the app as its users would here: the stub data server on 127.0.0.1:8765 (the baseUrl
# setting), then the app under Robolectric (see AppHost). The screenshot lands in target/.
set -euo pipefail
cd "$(dirname "$0")"
python3 -m http.server 8765 --bind 127.0.0.1 --directory stubs/server >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
