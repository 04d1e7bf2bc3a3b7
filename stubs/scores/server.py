#!/usr/bin/env python3
"""Stand-in for the World Cup scores server (wc-api.php) that the app reads.

Serves GET /wc-api.php on 127.0.0.1 from a JSON file of match records, read again on every
request, so editing the file changes what the app sees next:
  key=<number>  that match's record; an unknown number answers 404 with {}
  key=all       a summary of every match, its score the second part of its last scores entry
  key=group     the standings of all 32 teams, counted from the finished matches of each group
"""
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

GROUPS = "abcdefgh"
CODES = [g + str(n) for g in GROUPS for n in range(1, 5)]
SUMMARY = ("id", "country_id_1", "country_id_2", "status", "time_match")
FINISHED = 2


def last_score(record):
    """ "90 3-1" gives "3-1"; a match without scores gives "". """
    scores = record.get("scores") or []
    return scores[-1].split(" ")[1] if scores else ""


def standings(records):
    table = {c: dict(mp=0, win=0, draw=0, lose=0, gf=0, ga=0, pts=0) for c in CODES}
    for record in records:
        home, away = record["country_id_1"], record["country_id_2"]
        if record["status"] != FINISHED or home not in table or away not in table or home[0] != away[0]:
            continue
        home_goals, away_goals = (int(n) for n in (last_score(record) or "0-0").split("-"))
        for code, scored, conceded in ((home, home_goals, away_goals), (away, away_goals, home_goals)):
            row = table[code]
            row["mp"] += 1
            row["gf"] += scored
            row["ga"] += conceded
            if scored > conceded:
                row["win"] += 1
                row["pts"] += 3
            elif scored == conceded:
                row["draw"] += 1
                row["pts"] += 1
            else:
                row["lose"] += 1
    return {"listgroup": {g: {c: table[c] for c in CODES if c[0] == g} for g in GROUPS}}


def answer(records, key):
    """Returns the HTTP status and the JSON body for one key."""
    if key == "all":
        return 200, [dict({k: r[k] for k in SUMMARY}, scores=last_score(r)) for r in records]
    if key == "group":
        return 200, standings(records)
    for record in records:
        if str(record["id"]) == key:
            return 200, record
    return 404, {}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path != "/wc-api.php":
            status, body = 404, {}
        else:
            with open(self.server.data, encoding="utf-8") as f:
                records = json.load(f)
            status, body = answer(records, parse_qs(url.query).get("key", [""])[0])
        data = json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "matches.json"))
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.data = args.data
    print("Serving http://127.0.0.1:%d/wc-api.php from %s" % (args.port, args.data), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
