"""Stand-in for the store's API server, which can't be had here: serves the JSON API that
MarketApi.java calls (apps, categories, search, apps/{slug}, latest, version, download,
analytics, update/check) plus the APK files, split parts and placeholder images it links to,
all derived from catalog.json.

Start:  python3 stubs/store_server.py --port 8765 [--catalog PATH]
        (--port 0 picks a free port). Listens on 127.0.0.1 only and prints one line
        "READY http://127.0.0.1:<port>/api/" once it accepts connections.
Files:  /files/<slug>-<versionCode>.apk            full APK (zip), Range: bytes=N- supported
        /files/<slug>-<versionCode>/<part>.apk     split parts of apps that list "splits"
        /images/<slug>/icon.png, banner.png, screenshot-<n>.png   solid-colour PNGs
APKs and images are generated in memory at start, deterministically (fixed zip timestamps).
Python 3.11 standard library only.
"""
import argparse
import hashlib
import io
import json
import os
import re
import struct
import sys
import threading
import zipfile
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

ZIP_TIME = (2024, 1, 1, 0, 0, 0)
# Catalog keys that only drive generation and are not App fields.
INTERNAL = {"color", "padKB", "splits", "screenshotCount", "mandatory"}
APK_TYPE = "application/vnd.android.package-archive"


def make_apk(package, version_code, version_name, split, payload, pad_kb):
    """A real zip: a text AndroidManifest.xml and a placeholder payload of pad_kb KiB."""
    split_attr = f' split="{split}"' if split else ""
    manifest = ('<?xml version="1.0" encoding="utf-8"?>\n'
                '<manifest xmlns:android="http://schemas.android.com/apk/res/android"\n'
                f'    package="{package}" android:versionCode="{version_code}"'
                f' android:versionName="{version_name}"{split_attr} />\n').encode()
    pad, h = bytearray(), f"{package}/{version_code}/{split or 'base'}".encode()
    while len(pad) < pad_kb * 1024:
        h = hashlib.sha256(h).digest()
        pad += h
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w", zipfile.ZIP_STORED) as z:
        for name, data in (("AndroidManifest.xml", manifest), (payload, bytes(pad[:pad_kb * 1024]))):
            info = zipfile.ZipInfo(name, date_time=ZIP_TIME)
            info.create_system = 3
            info.external_attr = 0o644 << 16
            z.writestr(info, data)
    return buf.getvalue()


def make_png(width, height, rgb):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    raw = (b"\x00" + bytes(rgb) * width) * height
    return (b"\x89PNG\r\n\x1a\n"
            + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def mix(rgb, other, t):
    return tuple(round(a + (b - a) * t) for a, b in zip(rgb, other))


class Store:
    def __init__(self, catalog, base):
        self.base = base                      # e.g. http://127.0.0.1:8765
        self.categories = catalog["categories"]
        self.apps = catalog["apps"]
        self.files = {}                       # path -> (bytes, content type)
        self.extra = {}                       # slug -> generated App fields (URLs relative)
        self.downloads = {a["slug"]: int(a.get("downloads", 0)) for a in self.apps}
        self.analytics = []
        self.lock = threading.Lock()
        if len(self.downloads) != len(self.apps) or len({a["package"] for a in self.apps}) != len(self.apps):
            sys.exit("catalog: slugs and packages must be unique")
        for app in self.apps:
            self._generate(app)

    def _generate(self, app):
        slug, pkg, vc, vn = app["slug"], app["package"], int(app["versionCode"]), app["version"]
        apk = make_apk(pkg, vc, vn, None, "classes.dex", int(app.get("padKB", 40)))
        apk_path = f"/files/{slug}-{vc}.apk"
        self.files[apk_path] = (apk, APK_TYPE)
        parts = []
        for part in app.get("splits", []):
            name = part["name"]
            if "/" in name or not name.endswith(".apk") or any(p["name"] == name for p in parts):
                sys.exit(f"catalog: bad split name {name!r} for {slug}")
            split = None if name == "base.apk" else name.removeprefix("split_").removesuffix(".apk")
            data = make_apk(pkg, vc, vn, split, "classes.dex" if split is None else "resources.arsc",
                            int(part.get("padKB", 16)))
            path = f"/files/{slug}-{vc}/{name}"
            self.files[path] = (data, APK_TYPE)
            parts.append({"name": name, "role": part.get("role", "base" if split is None else "config"),
                          "url": path, "sha256": hashlib.sha256(data).hexdigest(), "sizeBytes": len(data)})
        hexcol = app.get("color", "#607D8B").lstrip("#")
        rgb = tuple(int(hexcol[i:i + 2], 16) for i in (0, 2, 4))
        images = {"icon": (96, 96, rgb)}
        if app.get("featured"):
            images["banner"] = (480, 240, mix(rgb, (0, 0, 0), 0.35))
        shots = int(app.get("screenshotCount", 2))
        for i in range(shots):
            images[f"screenshot-{i + 1}"] = (270, 480, mix(rgb, (255, 255, 255), 0.2 + 0.15 * i))
        for kind, (w, h, colour) in images.items():
            self.files[f"/images/{slug}/{kind}.png"] = (make_png(w, h, colour), "image/png")
        self.extra[slug] = {
            "apk": apk_path, "sha256": hashlib.sha256(apk).hexdigest(), "sizeBytes": len(apk),
            "icon": f"/images/{slug}/icon.png",
            "banner": f"/images/{slug}/banner.png" if "banner" in images else "",
            "screenshots": [f"/images/{slug}/screenshot-{i + 1}.png" for i in range(shots)],
            "parts": parts,
        }

    def url(self, path):
        return self.base + path if path else ""

    def find(self, value):
        """An app by slug, or by package name."""
        return next((a for a in self.apps if a["slug"] == value), None) or \
            next((a for a in self.apps if a["package"] == value), None)

    def app_json(self, app):
        e = self.extra[app["slug"]]
        d = {k: v for k, v in app.items() if k not in INTERNAL}
        d.update(apk=self.url(e["apk"]), sha256=e["sha256"], sizeBytes=e["sizeBytes"],
                 icon=self.url(e["icon"]), banner=self.url(e["banner"]),
                 screenshots=[self.url(s) for s in e["screenshots"]],
                 versionJson=self.url("/api/version?package=" + app["package"]))
        with self.lock:
            d["downloads"] = self.downloads[app["slug"]]
        return d

    def full_file(self, app):
        e = self.extra[app["slug"]]
        return {"name": f"{app['slug']}-{app['versionCode']}.apk", "role": "full",
                "url": self.url(e["apk"]), "sha256": e["sha256"], "sizeBytes": e["sizeBytes"]}

    def search(self, query):
        terms = query.lower().split()
        names = {c["slug"]: c.get("name", "") for c in self.categories}
        found = []
        for app in self.apps:
            cats = app.get("categories") or []
            text = " ".join([app.get("name") or "", app.get("tagline") or "", app.get("description") or "",
                             app.get("developer") or ""] + cats + [names.get(c, "") for c in cats]).lower()
            if terms and all(t in text for t in terms):
                found.append(app)
        return found

    def update_check(self, body):
        app = self.find(str(body.get("package_name") or body.get("package") or ""))
        if app is None:
            return {"success": False, "error": "unknown package"}
        try:
            sent = int(body.get("version_code") or 0)
        except (TypeError, ValueError):
            sent = 0
        latest = int(app["versionCode"])
        full = self.full_file(app)
        available = sent < latest
        parts = [dict(p, url=self.url(p["url"])) for p in self.extra[app["slug"]]["parts"]]
        split = bool(parts) and sent > 0 and available
        files = parts if split else []
        return {"success": True, "update_available": available, "latest_version_code": latest,
                "latest_version_name": app["version"], "mandatory": bool(app.get("mandatory", False)),
                "update_type": "split" if split else "full",
                "required_download_bytes": sum(p["sizeBytes"] for p in files) if split else full["sizeBytes"],
                "full_download_bytes": full["sizeBytes"], "files": files, "full_file": full}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "StoreStub/1.0"

    def log_message(self, format, *args):     # no per-request logging
        pass

    def do_GET(self):
        self.route("GET")

    def do_HEAD(self):
        self.route("HEAD")

    def do_POST(self):
        self.route("POST")

    def send_body(self, status, data, ctype, headers=()):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        for k, v in headers:
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    def send_json(self, obj, status=200):
        self.send_body(status, json.dumps(obj).encode(), "application/json; charset=utf-8")

    def route(self, method):
        store = self.server.store
        parts = urlsplit(self.path)
        path = unquote(parts.path)
        query = {k: v[0] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
        body = None
        if method == "POST":
            raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
            try:
                body = json.loads(raw or b"{}")
            except ValueError:
                body = None
            if not isinstance(body, dict):
                return self.send_json({"success": False, "error": "body must be a JSON object"}, 400)
        if path.startswith("/api/"):
            return self.api(store, method, path[5:].strip("/"), query, body)
        if path in store.files and method != "POST":
            return self.send_file(*store.files[path])
        self.send_json({"success": False, "error": "not found"}, 404)

    def api(self, store, method, name, q, body):
        if method == "POST":
            if name == "analytics":
                with store.lock:
                    store.analytics.append(body)
                print("analytics " + json.dumps(body, separators=(",", ":")), flush=True)
                return self.send_json({"success": True})
            if name == "update/check":
                return self.send_json(store.update_check(body))
        elif name == "apps":
            apps = [store.app_json(a) for a in store.apps]
            return self.send_json({"success": True, "count": len(apps), "apps": apps})
        elif name.startswith("apps/"):
            slug = name[5:]
            app = next((a for a in store.apps if a["slug"] == slug), None)
            if app is None:
                return self.send_json({"success": False, "error": f"no app '{slug}'"}, 404)
            return self.send_json({"success": True, "app": store.app_json(app)})
        elif name == "categories":
            cats = [dict(c, count=sum(c["slug"] in (a.get("categories") or []) for a in store.apps))
                    for c in store.categories]
            return self.send_json({"success": True, "count": len(cats), "categories": cats})
        elif name == "search":
            text = q.get("q", "")
            apps = [store.app_json(a) for a in store.search(text)]
            return self.send_json({"success": True, "query": text, "count": len(apps), "apps": apps})
        elif name == "latest":
            apps = sorted(store.apps, key=lambda a: a.get("updated") or a.get("released") or "", reverse=True)
            apps = [store.app_json(a) for a in apps]
            return self.send_json({"success": True, "count": len(apps), "apps": apps})
        elif name == "version":
            pkg = q.get("package", "")
            app = next((a for a in store.apps if a["package"] == pkg), None)
            if app is None:
                return self.send_json({"success": False, "error": f"no app with package '{pkg}'"}, 404)
            full = store.full_file(app)
            return self.send_json({"success": True, "version": {
                "packageName": app["package"], "latestVersion": app["version"],
                "latestVersionCode": int(app["versionCode"]), "mandatory": bool(app.get("mandatory", False)),
                "apkUrl": full["url"], "sha256": full["sha256"], "fullApkSizeBytes": full["sizeBytes"]}})
        elif name == "download":
            app = store.find(q.get("app", ""))
            if app is None:
                return self.send_json({"success": False, "error": "unknown app"}, 404)
            with store.lock:
                store.downloads[app["slug"]] += 1
                n = store.downloads[app["slug"]]
            return self.send_json({"success": True, "downloads": n})
        if name in ("analytics", "update/check", "apps", "categories", "search", "latest", "version", "download") \
                or name.startswith("apps/"):
            return self.send_json({"success": False, "error": f"method {method} not allowed"}, 405)
        self.send_json({"success": False, "error": "not found"}, 404)

    def send_file(self, data, ctype):
        size = len(data)
        m = re.fullmatch(r"bytes=(\d*)-(\d*)", (self.headers.get("Range") or "").strip())
        if not m or not (m[1] or m[2]):
            return self.send_body(200, data, ctype, [("Accept-Ranges", "bytes")])
        if m[1]:
            start = int(m[1])
            end = min(int(m[2]), size - 1) if m[2] else size - 1
        else:                                   # suffix range: the last N bytes
            start, end = max(size - int(m[2]), 0), size - 1
        if start >= size or end < start:
            return self.send_body(416, b"", ctype, [("Content-Range", f"bytes */{size}")])
        self.send_body(206, data[start:end + 1], ctype,
                       [("Accept-Ranges", "bytes"), ("Content-Range", f"bytes {start}-{end}/{size}")])


def main():
    ap = argparse.ArgumentParser(description="Stand-in store API server (127.0.0.1 only).")
    ap.add_argument("--port", type=int, default=8765, help="port to listen on; 0 picks a free one")
    ap.add_argument("--catalog", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "catalog.json"))
    args = ap.parse_args()
    with open(args.catalog, encoding="utf-8") as f:
        store = Store(json.load(f), "")
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    port = server.server_address[1]
    store.base = f"http://127.0.0.1:{port}"
    server.store = store
    print(f"READY http://127.0.0.1:{port}/api/", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
