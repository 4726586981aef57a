#!/usr/bin/env python3
"""Stand-in for the IPTV server the app talks to (outside code that cannot be had here).

Serves, from catalogue.json, the JSON API under <endpoint>/iptv/api/ that app.remote.MiraApiRepository and
bundle.BundleRepository call, each answer in the app's envelope {"status", "msg", "datas"}:
  GET  getMovies (offset, limit, q, genre_id), getFeaturedMovies, getRecentMovies, getSeries (offset, limit, q),
       getSeasons (series_id, ...), getEpisodes (season_id, ...), getGenres, getIpTvHome, getIptvApp (sign, pkg, platform)
  POST resolveUrl (multipart: lan, link_play, link_download), updateMovieView (multipart: id, views)
and besides the API: /playlists/<name>.m3u (the M3U files beside this script, {base} replaced by this server's
address), /media/<name> (a few bytes of "video", so that a player can open the links; /offline/... answers 404)
and /uploads/... (a 1x1 picture for every artwork).

    python3 stubs/iptv_server.py [port]        # listens on 127.0.0.1, port 8080 by default
"""
import json
import os
import re
import sys
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "catalogue.json"), encoding="utf-8") as f:
    CATALOGUE = json.load(f)


# a 1x1 grey PNG: the artwork of every item
PNG = bytes.fromhex("89504e470d0a1a0a0000000d4948445200000001000000010800000000"
                    "3a7e9b550000000a49444154789c636800000082008177cd72b60000000049454e44ae426082")


def envelope(items, status=200, msg="ok"):
    return {"status": status, "msg": msg, "datas": items}


def page(items, query):
    q = (query.get("q") or [""])[0].lower()
    if q:
        items = [i for i in items if q in i["name"].lower()]
    offset = int((query.get("offset") or ["0"])[0])
    limit = int((query.get("limit") or ["21"])[0])
    return envelope(items[offset:offset + limit])


def by(items, key, query, name):
    wanted = int((query.get(name) or ["0"])[0])
    return [i for i in items if wanted in i[key]] if isinstance(items[0][key], list) else [i for i in items if i[key] == wanted]


def movies_of(ids):
    return [m for m in CATALOGUE["movies"] if m["id"] in ids]


class Handler(BaseHTTPRequestHandler):
    def send(self, code, body, kind="application/json"):
        data = body if isinstance(body, bytes) else json.dumps(body).replace("{base}", self.base()).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def base(self):
        return "http://%s" % self.headers.get("Host", "127.0.0.1")

    def do_GET(self):
        url = urllib.parse.urlsplit(self.path)
        path = url.path.lstrip("/")
        query = urllib.parse.parse_qs(url.query)
        if path.startswith("playlists/"):
            name = os.path.basename(path)
            file = os.path.join(HERE, name)
            if not name.endswith(".m3u") or not os.path.isfile(file):
                return self.send(404, b"no such playlist", "text/plain")
            with open(file, encoding="utf-8") as f:
                return self.send(200, f.read().replace("{base}", self.base()).encode("utf-8"), "audio/x-mpegurl")
        if path.startswith("uploads/") or path.endswith(".png"):
            return self.send(200, PNG, "image/png")
        if path.startswith("media/"):
            return self.send(200, b"\x00\x00\x00\x18ftypmp42stand-in media", "video/mp4")
        if not path.startswith("iptv/api/"):
            return self.send(404, envelope([], 404, "not found"))
        call = path[len("iptv/api/"):]
        movies = CATALOGUE["movies"]
        if call == "getMovies":
            items = by(movies, "genres_ids", query, "genre_id") if "genre_id" in query else movies
            return self.send(200, page(items, query))
        if call == "getFeaturedMovies":
            return self.send(200, page(movies_of(CATALOGUE["featured"]), query))
        if call == "getRecentMovies":
            return self.send(200, page(sorted(movies, key=lambda m: m["created_date"], reverse=True), query))
        if call == "getSeries":
            return self.send(200, page(CATALOGUE["series"], query))
        if call == "getSeasons":
            return self.send(200, page(by(CATALOGUE["seasons"], "series_id", query, "series_id"), query))
        if call == "getEpisodes":
            return self.send(200, page(by(CATALOGUE["episodes"], "season_id", query, "season_id"), query))
        if call == "getGenres":
            return self.send(200, envelope(CATALOGUE["genres"]))
        if call == "getIpTvHome":
            limit = int((query.get("limit") or ["21"])[0])
            home = {"featured_movies": movies_of(CATALOGUE["featured"]),
                    "newest_movies": sorted(movies, key=lambda m: m["created_date"], reverse=True)[:limit],
                    "series": CATALOGUE["series"], "genres": CATALOGUE["genres"]}
            return self.send(200, envelope([home]))
        if call == "getIptvApp":
            package = dict(CATALOGUE["package"], uri=self.base())
            return self.send(200, envelope([package]))
        return self.send(404, envelope([], 404, "unknown call " + call))

    def do_POST(self):
        path = urllib.parse.urlsplit(self.path).path.lstrip("/")
        body = self.rfile.read(int(self.headers.get("Content-Length", "0")))
        form = {}
        boundary = re.search(r'boundary="?([^";]+)"?', self.headers.get("Content-Type", ""))
        for part in body.split(b"--" + boundary.group(1).encode()) if boundary else []:
            head, _, value = part.partition(b"\r\n\r\n")
            name = re.search(rb'name="([^"]*)"', head)
            if name:
                form[name.group(1).decode()] = value.rstrip(b"\r\n").decode("utf-8").strip()
        if path == "iptv/api/resolveUrl":
            resolved = {"lan": form.get("lan", "")}
            for field in ("link_play", "link_download"):
                link = form.get(field, "")
                target = CATALOGUE["resolve"].get(link, link)
                resolved[field] = target.replace("{base}", self.base())
            if not resolved["link_play"].startswith("http"):
                return self.send(200, envelope([], 404, "link cannot be resolved"))
            return self.send(200, envelope([resolved]))
        if path == "iptv/api/updateMovieView":
            return self.send(200, envelope([]))
        return self.send(404, envelope([], 404, "not found"))


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print("IPTV stand-in on http://127.0.0.1:%d (API at /iptv/api/, playlist at /playlists/sample.m3u)" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
