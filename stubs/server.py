#!/usr/bin/env python3
"""Stand-in for the content server https://winterwalls.example/, which can't be had here.

python3 stubs/server.py PORT [DATA_FOLDER, default stubs/data]. GET /?fungsi=NAME answers
NAME.json (404 when there is none), with its links to https://winterwalls.example/ pointed here;
other paths serve the folder's files."""
import http.server
import os
import sys
import urllib.parse

DATA = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "data"))


class Handler(http.server.SimpleHTTPRequestHandler):
    def __init__(self, *args, **kwargs):
        super().__init__(*args, directory=DATA, **kwargs)

    def do_GET(self):
        url = urllib.parse.urlsplit(self.path)
        fungsi = urllib.parse.parse_qs(url.query).get("fungsi")
        if url.path != "/" or not fungsi:
            return super().do_GET()
        name = os.path.join(DATA, os.path.basename(fungsi[0]) + ".json")
        if not os.path.isfile(name):
            return self.send_error(404)
        with open(name, encoding="utf-8") as f:
            body = f.read().replace("https://winterwalls.example/", f"http://{self.headers['Host']}/").encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


http.server.ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
