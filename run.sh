#!/usr/bin/env bash
# ./run.sh test   builds the app and runs its tests against the stub server of stubs/
# ./run.sh start  starts the stub server, then the app in Robolectric (src/test/.../AppLauncher.java)
# The stub server listens on 127.0.0.1:$PORT (3002 by default) while the command runs.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-3002}
[ -d stubs/node_modules ] || npm ci --prefix stubs --no-audit --no-fund
PORT=$port node stubs/server.js &
stub=$!
trap 'kill $stub' EXIT
for _ in $(seq 100); do
    (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null && break
    sleep 0.1
done
url=-Dchat.server.url=http://127.0.0.1:$port
case "${1:-}" in
    test) mvn -B test "$url" ;;
    start) mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false "$url" ;;
    *) echo "usage: $0 test|start" >&2; exit 2 ;;
esac
