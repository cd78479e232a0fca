#!/bin/sh
# Builds, starts and calls the runtime.
cd "$(dirname "$0")" && mvn -B -q package || exit 1
java -jar target/vdv454.jar >target/run.log 2>&1 &
trap "kill $!" EXIT
u=localhost:8080/ITCS/aus
a='<StatusAnfrage Sender="ITCS" Zst="2026-12-17T10:00:00"/>'
p=0
check() {
	name=$1 pattern=$2; shift 2
	r=$(curl -s -w " %{http_code} %{content_type}" "$@")
	case $r in $pattern) p=$((p+1));; *) echo "$name: $r"; echo "$p passed, 1 failed"; exit 1;; esac
}
for i in $(seq 60); do curl -sf localhost:8080 >/dev/null && break; sleep 1; done
check 'GET /' 'hello 200 *' localhost:8080
check 'GET action' 'hello 200 *' $u/status.xml
check 'POST status' '<?xml version="1.0" encoding="UTF-8"?>*<StatusAntwort>*<Status Zst="????-??-??T??:??:??" Ergebnis="ok"/>*</StatusAntwort>* 200 text/xml' -d "$a" $u/status.xml
check 'POST other action' ' 200 ' -d "$a" $u/aboverwalten.xml
check 'POST empty body' '* 500 *' -X POST $u/status.xml
echo "$p passed, 0 failed"
