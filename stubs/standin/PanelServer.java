/*
 * Stand-in for the app's own panel server: remote config, app settings, DNS authorisation, device
 * codes and activation, device verification, code and QR code login, user id + PIN registration and
 * login, notifications, reports, the TMDB lookups and content requests that the panel wraps, and the
 * VPN server list. It answers from the data set (StandInData) and keeps what users send
 * (activations, PINs, deletions, reports, requests, debug log files PUT under /logs/) while it
 * runs. It also serves the speed test page that the app settings name. Not the product's code; see
 * StandIns for the paths.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static standin.StandInData.find;
import static standin.StandInData.num;
import static standin.StandInData.str;

final class PanelServer implements HttpHandler {
    static final int LIVE_TV = 1;
    static final int MOVIE = 2;
    static final int SERIES = 3;
    static final int EPISODE = 4;

    private final StandInData data;
    private final String base;
    private final String iptv;
    private final SecureRandom random = new SecureRandom();
    /** "userId/notificationId" of notifications for everyone that a user deleted. */
    private final Set<String> hidden = new HashSet<>();
    /** Debug log files by name, as the app's debug log page uploads them. */
    private final Map<String, byte[]> logs = new HashMap<>();

    PanelServer(StandInData data, String base, String iptv) {
        this.data = data;
        this.base = base;
        this.iptv = iptv;
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/logs/")) {
            log(ex, ex.getRequestURI().getPath().substring(6));
            return;
        }
        Map<String, String> p = Http.params(ex);
        boolean post = "POST".equals(ex.getRequestMethod());
        switch (ex.getRequestURI().getPath()) {
            case "/api/config": config(ex, p); break;
            case "/api/app-settings": appSettings(ex, p.get("platform_id")); break;
            case "/api/dns/auth": dnsAuth(ex, p.get("url")); break;
            case "/api/device/code": deviceCode(ex, p.get("mac_address")); break;
            case "/api/device/activate": activate(ex, p); break;
            case "/api/device/playlists": playlists(ex, p.get("device_code"), p.get("mac_address")); break;
            case "/api/device/verify": verify(ex, p.get("device_key")); break;
            case "/api/login/code": codeLogin(ex, p.get("login_code")); break;
            case "/api/userpin/register": registerPin(ex, p); break;
            case "/api/userpin/login": pinLogin(ex, p.get("user_id"), p.get("user_pin")); break;
            case "/api/notifications": notifications(ex, p.get("user_id")); break;
            case "/api/notifications/delete": deleteNotifications(ex, p.get("user_id")); break;
            case "/api/reports":
                if (post) sendReport(ex, p); else listOf(ex, "reports", p.get("user_id"));
                break;
            case "/api/tmdb/requests":
                if (post) sendRequest(ex, p); else listOf(ex, "tmdb_requests", p.get("user_id"));
                break;
            case "/api/tmdb/search": search(ex, p.get("stream_type"), p.getOrDefault("query", "")); break;
            case "/api/tmdb/season": season(ex, p.get("tmdb_id")); break;
            case "/api/tmdb/episode": episodes(ex, p.get("tmdb_id"), p.get("season_number")); break;
            case "/api/vpn": Http.json(ex, 200, data.array("vpn")); break;
            case "/speedtest": Http.send(ex, 200, "text/html; charset=utf-8", SPEED_TEST_PAGE.getBytes(StandardCharsets.UTF_8)); break;
            case "/speedtest/download": speedTestData(ex, p.get("bytes")); break;
            default: Http.send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** PUT /logs/{name} keeps the file (201 Created), GET gives it back. */
    private void log(HttpExchange ex, String name) throws IOException {
        if ("PUT".equals(ex.getRequestMethod())) {
            logs.put(name, ex.getRequestBody().readAllBytes());
            Http.send(ex, 201, "text/plain", new byte[0]);
        } else if (logs.containsKey(name)) {
            Http.send(ex, 200, "text/plain; charset=utf-8", logs.get(name));
        } else {
            Http.send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The speed test (app settings' speed_test_api): times the download of a block of bytes. */
    private static final String SPEED_TEST_PAGE = "<!DOCTYPE html><html><body style=\"color:#fff;font:24px sans-serif\">"
            + "<p id=\"speed\">Measuring...</p><script>"
            + "var bytes = 8 * 1024 * 1024, start = performance.now();"
            + "fetch('/speedtest/download?bytes=' + bytes).then(function (r) { return r.arrayBuffer(); }).then(function (b) {"
            + "  var seconds = (performance.now() - start) / 1000;"
            + "  document.getElementById('speed').textContent = (b.byteLength * 8 / seconds / 1e6).toFixed(1) + ' Mbps';"
            + "});</script></body></html>";

    /** Random bytes, as many as asked (1 MB by default, 64 MB at most), for the speed test to time. */
    private void speedTestData(HttpExchange ex, String bytes) throws IOException {
        byte[] block = new byte[(int) Math.min(64L << 20, bytes == null ? 1 << 20 : Long.parseLong(bytes))];
        random.nextBytes(block);
        Http.send(ex, 200, "application/octet-stream", block);
    }

    private static JsonObject error(String message) {
        return Http.obj("status", "error", "message", message);
    }

    private JsonObject settings(String platformId) {
        JsonElement s = data.root.getAsJsonObject("settings").get(String.valueOf(platformId));
        return s == null ? null : s.getAsJsonObject();
    }

    private JsonObject user(String userId) {
        return find(data.array("users"), "user_id", userId);
    }

    // ---- config, settings, DNS

    /** An unknown app_code is refused; without one, the first app of the data set is meant. */
    private void config(HttpExchange ex, Map<String, String> p) throws IOException {
        JsonObject app = p.containsKey("app_code") ? find(data.array("apps"), "app_code", p.get("app_code"))
                : data.array("apps").get(0).getAsJsonObject();
        if (app == null) {
            Http.json(ex, 404, error("Unknown app"));
            return;
        }
        Http.json(ex, 200, Http.obj("status", "success", "app_code", str(app, "app_code"),
                "application_id", str(app, "application_id"), "platform_id", num(app, "platform_id"),
                "app_settings_url", base + "/api/app-settings", "dns", data.array("dns"),
                "announcements", data.array("announcements")));
    }

    private void appSettings(HttpExchange ex, String platformId) throws IOException {
        JsonObject settings = settings(platformId);
        if (settings == null) {
            Http.json(ex, 404, error("Unknown platform"));
        } else {
            Http.json(ex, 200, Http.obj("status", "success", "message", "", "data", settings));
        }
    }

    private void dnsAuth(HttpExchange ex, String url) throws IOException {
        String wanted = url == null ? "" : url.replaceAll("/+$", "");
        for (JsonElement e : data.array("dns")) {
            JsonObject dns = e.getAsJsonObject();
            if (wanted.equals(str(dns, "url")) || wanted.equals(str(dns, "main_dns")) || wanted.equals(str(dns, "auth_dns"))) {
                Http.json(ex, 200, Http.obj("status", "success", "data", dns));
                return;
            }
        }
        Http.json(ex, 403, error("This DNS is not registered for the app"));
    }

    // ---- devices

    /**
     * The device's code, made (six digits, unique, no leading zero: the SDK reports it as a number)
     * the first time its MAC address is seen.
     */
    private void deviceCode(HttpExchange ex, String mac) throws IOException {
        if (mac == null || mac.isEmpty()) {
            Http.json(ex, 400, error("mac_address is required"));
            return;
        }
        JsonObject device = find(data.array("devices"), "mac_address", mac.toLowerCase(Locale.ROOT));
        if (device == null) {
            String code;
            do {
                code = String.valueOf(100_000 + random.nextInt(900_000));
            } while (find(data.array("devices"), "device_code", code) != null);
            device = Http.obj("device_code", code, "mac_address", mac.toLowerCase(Locale.ROOT));
            data.array("devices").add(device);
        }
        Http.json(ex, 200, Http.obj("status", "success", "code", str(device, "device_code"), "activated", device.has("username")));
    }

    /** What the panel's web page does when a customer types the device code and the line's login. */
    private void activate(HttpExchange ex, Map<String, String> p) throws IOException {
        JsonObject device = find(data.array("devices"), "device_code", p.get("device_code"));
        JsonObject line = data.account(p.get("username"), p.get("password"));
        if (device == null) {
            Http.json(ex, 404, error("Invalid device code"));
        } else if (line == null) {
            Http.json(ex, 401, error("Invalid username or password"));
        } else if (!"Active".equals(data.status(line))) {
            Http.json(ex, 403, error("This line is " + data.status(line)));
        } else {
            device.addProperty("username", str(line, "username"));
            device.addProperty("playlist_type", "m3u".equals(p.get("playlist_type")) ? "m3u" : "xtream");
            Http.json(ex, 200, Http.obj("status", "success", "message", "Device activated"));
        }
    }

    private void playlists(HttpExchange ex, String code, String mac) throws IOException {
        JsonObject device = code != null ? find(data.array("devices"), "device_code", code)
                : find(data.array("devices"), "mac_address", mac == null ? null : mac.toLowerCase(Locale.ROOT));
        if (code != null && device == null) {
            Http.json(ex, 404, Http.obj("error", "Invalid device code"));
        } else if (device == null || !device.has("username")) {
            Http.json(ex, 200, Http.obj("error", "Playlist not found for this Mac Address"));
        } else {
            JsonObject line = find(data.array("accounts"), "username", str(device, "username"));
            String u = str(line, "username");
            String pw = str(line, "password");
            boolean m3u = "m3u".equals(str(device, "playlist_type"));
            JsonArray list = new JsonArray();
            list.add(Http.obj("playlistId", str(device, "device_code"), "playlistName", "Line " + u,
                    "type", m3u ? "PLAYLIST" : "PORTAL", "playlistType", m3u ? "M3U" : "XSTREAM",
                    "domainUrl", m3u ? iptv + "/get.php?username=" + u + "&password=" + pw + "&type=m3u_plus&output=ts" : iptv,
                    "username", u, "password", pw, "epgUrl", m3u ? iptv + "/epg/" + u + "/" + pw + "/guide.xml.gz" : "",
                    "loginCode", str(device, "device_code")));
            Http.json(ex, 200, Http.obj("data", list));
        }
    }

    private void verify(HttpExchange ex, String deviceKey) throws IOException {
        JsonArray devices = data.array("devices");
        JsonObject device = find(devices, "device_code", deviceKey);
        if (device == null) {
            Http.json(ex, 404, error("Device not found"));
            return;
        }
        boolean active = device.has("username");
        JsonObject line = find(data.array("accounts"), "username", str(device, "username"));
        JsonObject user = find(data.array("users"), "username", str(device, "username"));
        JsonObject reseller = find(data.array("resellers"), "id", str(user, "reseller_id"));
        JsonObject app = data.array("apps").get(0).getAsJsonObject();
        JsonObject d = Http.obj("device_key", deviceKey, "dns", active ? iptv : null,
                "dns_username", str(line, "username"), "dns_password", str(line, "password"),
                "email", str(user, "email"), "id", devices.asList().indexOf(device) + 1, "name", str(user, "name"),
                "reseller_id", str(user, "reseller_id"), "dns_status", active ? 1 : 0, "status", active ? 1 : 0,
                "platform_id", num(app, "platform_id"), "user_id", str(user, "user_id"), "user_type", str(user, "user_type"),
                "user_code", str(user, "user_code"), "reseller", reseller == null ? JsonNull.INSTANCE : reseller);
        Http.json(ex, 200, Http.obj("status", "success", "message", "", "data", d));
    }

    /**
     * The line of a login code: a line's own code, or the code of a device (a QR code login shows
     * the device's code), once the device is activated.
     */
    private void codeLogin(HttpExchange ex, String loginCode) throws IOException {
        JsonObject line = find(data.array("accounts"), "login_code", loginCode);
        JsonObject device = line == null ? find(data.array("devices"), "device_code", loginCode) : null;
        if (device != null && !device.has("username")) {
            Http.json(ex, 200, error("This device is not activated yet"));
        } else if (line == null && device == null) {
            Http.json(ex, 404, Http.obj("error", "Invalid login code"));
        } else {
            boolean m3u = device != null && "m3u".equals(str(device, "playlist_type"));
            Http.json(ex, 200, lineAnswer(device == null ? line : find(data.array("accounts"), "username", str(device, "username")), loginCode, m3u));
        }
    }

    /** A line with its token and one server block per content type, all on the provider. */
    private JsonObject lineAnswer(JsonObject line, String seed, boolean m3u) {
        String u = str(line, "username");
        String pw = str(line, "password");
        JsonObject user = Http.obj("username", u, "password", pw,
                "token", UUID.nameUUIDFromBytes((seed + "/" + u).getBytes(StandardCharsets.UTF_8)).toString(),
                "status", data.status(line), "exp_date", String.valueOf(data.expiry(line) / 1000),
                "is_trial", str(line, "is_trial"), "active_cons", "0",
                "max_connections", String.valueOf(num(line, "max_connections")),
                "created_at", String.valueOf((System.currentTimeMillis() - num(line, "created_days_ago") * StandInData.DAY) / 1000));
        JsonObject server = Http.obj("timezone", data.zone.getID());
        for (String block : new String[]{"livetv", "movie", "show", "247"}) {
            server.add(block, Http.obj("type", m3u ? "M3U" : "XSTREAM",
                    "url", m3u ? iptv + "/get.php?username=" + u + "&password=" + pw + "&type=m3u_plus&output=ts" : iptv,
                    "username", u, "password", pw, "epgurl", iptv + "/epg/" + u + "/" + pw + "/guide.xml.gz"));
        }
        return Http.obj("user_info", user, "server_info", server);
    }

    /**
     * A panel user sets the PIN of their user id once (user_id, user_pin of 4 to 8 digits,
     * mac_address of the device that registers it).
     */
    private void registerPin(HttpExchange ex, Map<String, String> p) throws IOException {
        JsonObject user = user(p.get("user_id"));
        String pin = p.getOrDefault("user_pin", "");
        if (user == null) {
            Http.json(ex, 404, error("User not found"));
        } else if (!pin.matches("\\d{4,8}")) {
            Http.json(ex, 400, error("The PIN must be 4 to 8 digits"));
        } else if (user.has("user_pin")) {
            Http.json(ex, 409, error("A PIN is already registered for this user id"));
        } else {
            user.addProperty("user_pin", pin);
            user.addProperty("pin_mac_address", p.get("mac_address"));
            Http.json(ex, 200, Http.obj("status", "success", "message", "PIN registered"));
        }
    }

    /** The line of a panel user, for their user id and PIN, in the code login's form. */
    private void pinLogin(HttpExchange ex, String userId, String pin) throws IOException {
        JsonObject user = user(userId);
        if (user == null || pin == null || !pin.equals(str(user, "user_pin"))) {
            Http.json(ex, 401, error("Invalid user id or PIN"));
        } else {
            Http.json(ex, 200, lineAnswer(find(data.array("accounts"), "username", str(user, "username")), userId, false));
        }
    }

    // ---- notifications, reports, content requests

    private void notifications(HttpExchange ex, String userId) throws IOException {
        if (user(userId) == null) {
            Http.json(ex, 404, error("User not found"));
            return;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : data.array("notifications")) {
            JsonObject n = e.getAsJsonObject();
            String owner = str(n, "user_id");
            if ((owner == null && !hidden.contains(userId + "/" + num(n, "id"))) || userId.equals(owner)) {
                out.add(Http.obj("id", num(n, "id"), "title", str(n, "title"), "message", str(n, "message"),
                        "notification_type", num(n, "notification_type"), "show_in_popup", num(n, "show_in_popup"),
                        "created_at", hoursAgo(n), "user_id", owner));
            }
        }
        Http.json(ex, 200, Http.obj("status", "success", "message", "", "data", out));
    }

    private String hoursAgo(JsonObject item) {
        return data.dateTime(System.currentTimeMillis() - num(item, "hours_ago") * 3_600_000L);
    }

    private void deleteNotifications(HttpExchange ex, String userId) throws IOException {
        if (user(userId) == null) {
            Http.json(ex, 200, error("User not found"));
            return;
        }
        int count = 0;
        JsonArray all = data.array("notifications");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject n = all.get(i).getAsJsonObject();
            if (userId.equals(str(n, "user_id"))) {
                all.remove(i);
                count++;
            } else if (str(n, "user_id") == null && hidden.add(userId + "/" + num(n, "id"))) {
                count++;
            }
        }
        Http.json(ex, 200, Http.obj("status", "success", "message", count + " notifications deleted"));
    }

    /** A user's reports or content requests, newest first, with the user's name and reseller. */
    private void listOf(HttpExchange ex, String kind, String userId) throws IOException {
        JsonObject user = user(userId);
        if (user == null) {
            Http.json(ex, 404, error("User not found"));
            return;
        }
        JsonArray out = new JsonArray();
        JsonArray all = data.array(kind);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject item = all.get(i).getAsJsonObject().deepCopy();
            if (!userId.equals(str(item, "user_id"))) {
                continue;
            }
            item.addProperty("user_name", str(user, "name"));
            item.addProperty("reseller_id", str(user, "reseller_id"));
            if (kind.equals("reports")) {
                item.addProperty("created_at", hoursAgo(item));
                item.remove("hours_ago");
            }
            out.add(item);
        }
        Http.json(ex, 200, Http.obj("status", "success", "message", "", "data", out));
    }

    /**
     * Fields: user_id, title, issue (one of the report options' issues for report_option_type),
     * comment, report_option_type, stream_id, episode_id. Refusals come back as status "error"
     * with a message, as the report dialog reads them.
     */
    private void sendReport(HttpExchange ex, Map<String, String> p) throws IOException {
        JsonObject user = user(p.get("user_id"));
        String title = p.getOrDefault("title", "").trim();
        String issue = p.getOrDefault("issue", "").trim();
        String type = p.getOrDefault("report_option_type", String.valueOf(LIVE_TV));
        JsonObject settings = settings(String.valueOf(num(data.array("apps").get(0).getAsJsonObject(), "platform_id")));
        JsonObject option = find(settings.getAsJsonArray("report_option"), "report_option_type", type);
        String refusal = user == null ? "User not found" : title.isEmpty() || issue.isEmpty() ? "Title and issue are required"
                : !type.matches("\\d+") ? "report_option_type must be a number"
                : option != null && !option.getAsJsonArray("issue").asList().contains(new JsonPrimitive(issue))
                ? "Unknown issue for this content type" : null;
        for (JsonElement e : data.array("reports")) {
            JsonObject r = e.getAsJsonObject();
            if (refusal == null && "Pending".equals(str(r, "status")) && str(r, "user_id").equals(p.get("user_id"))
                    && issue.equals(str(r, "issue")) && String.valueOf(str(r, "stream_id")).equals(String.valueOf(p.get("stream_id")))) {
                refusal = "You have already reported this issue";
            }
        }
        if (refusal != null) {
            Http.json(ex, 200, error(refusal));
            return;
        }
        JsonObject report = Http.obj("report_id", String.valueOf(9001 + data.array("reports").size()), "user_id", p.get("user_id"),
                "title", title, "issue", issue, "comment", p.getOrDefault("comment", ""), "note", "", "status", "Pending",
                "report_option_type", Integer.parseInt(type), "hours_ago", 0, "stream_id", p.get("stream_id"),
                "episode_id", p.get("episode_id"));
        data.array("reports").add(report);
        JsonObject answer = report.deepCopy();
        answer.remove("hours_ago");
        answer.addProperty("created_at", hoursAgo(report));
        Http.json(ex, 200, Http.obj("status", "success", "message", "Report submitted", "data", answer));
    }

    /** The newest request for a TMDB title (or one of its episodes), or null. */
    private JsonObject request(String tmdbId, String episodeId) {
        JsonObject found = null;
        for (JsonElement e : data.array("tmdb_requests")) {
            JsonObject r = e.getAsJsonObject();
            if (String.valueOf(tmdbId).equals(str(r, "tmdb_id")) && String.valueOf(episodeId).equals(String.valueOf(str(r, "episode_id")))) {
                found = r;
            }
        }
        return found;
    }

    /**
     * Fields: user_id, report_option_type (2 movie, 3 series, 4 episode), tmdb_id, episode_id (for
     * an episode), title, release_year, poster_path, overview. Refused: unknown user or title,
     * requests switched off in the app settings, a title already asked for and not yet answered.
     */
    private void sendRequest(HttpExchange ex, Map<String, String> p) throws IOException {
        JsonObject user = user(p.get("user_id"));
        String type = p.getOrDefault("report_option_type", "");
        String episodeId = p.get("episode_id") == null || p.get("episode_id").isEmpty() ? null : p.get("episode_id");
        JsonObject title = type.equals(String.valueOf(MOVIE)) || type.equals(String.valueOf(SERIES)) || type.equals(String.valueOf(EPISODE))
                ? data.tmdbTitle(!type.equals(String.valueOf(MOVIE)), p.get("tmdb_id")) : null;
        JsonObject settings = settings(String.valueOf(num(data.array("apps").get(0).getAsJsonObject(), "platform_id")));
        JsonObject earlier = request(p.get("tmdb_id"), episodeId);
        String refusal = user == null ? "User not found" : episodeId != null && !episodeId.matches("\\d+") ? "episode_id must be a number"
                : settings.get("is_tmdb_request_disable").getAsBoolean()
                ? str(settings, "tmdb_custom_msg") : title == null ? "Unknown title"
                : earlier != null && ("Pending".equals(str(earlier, "status")) || "In Progress".equals(str(earlier, "status")))
                ? "This title has already been requested" : null;
        if (refusal != null) {
            Http.json(ex, 200, error(refusal));
            return;
        }
        JsonObject request = Http.obj("id", 7001 + data.array("tmdb_requests").size(), "user_id", p.get("user_id"),
                "tmdb_id", p.get("tmdb_id"), "episode_id", episodeId == null ? null : Long.valueOf(episodeId),
                "title", p.getOrDefault("title", str(title, "name")), "release_year", p.getOrDefault("release_year", str(title, "release_date")),
                "poster_path", p.get("poster_path"), "overview", p.getOrDefault("overview", str(title, "plot")), "note", "",
                "status", "Pending", "report_option_type", Integer.parseInt(type));
        data.array("tmdb_requests").add(request);
        Http.json(ex, 200, Http.obj("status", "success", "message", "Request sent", "data", request));
    }

    /** stream_type 2 searches movies, 3 series; each result carries the status of its newest request. */
    private void search(HttpExchange ex, String streamType, String query) throws IOException {
        if (!String.valueOf(MOVIE).equals(streamType) && !String.valueOf(SERIES).equals(streamType)) {
            Http.json(ex, 400, error("stream_type must be 2 (movie) or 3 (series)"));
            return;
        }
        boolean tv = String.valueOf(SERIES).equals(streamType);
        String q = query.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject t : data.tmdbTitles(tv)) {
            if (!q.isEmpty() && str(t, "name").toLowerCase(Locale.ROOT).contains(q)) {
                JsonObject r = request(String.valueOf(num(t, "tmdb_id")), null);
                out.add(Http.obj("id", num(t, "tmdb_id"), tv ? "name" : "title", str(t, "name"), "overview", str(t, "plot"),
                        tv ? "first_air_date" : "release_date", str(t, "release_date"), "poster_path", null,
                        "backdrop_path", null, "status", str(r, "status"), "note", str(r, "note")));
            }
        }
        Http.json(ex, 200, Http.obj("status", "success", "data", out));
    }

    private void season(HttpExchange ex, String tmdbId) throws IOException {
        JsonObject show = data.tmdbTitle(true, tmdbId);
        if (show == null) {
            Http.json(ex, 404, error("Series not found"));
            return;
        }
        JsonObject details = TmdbServer.tv(data, show);
        JsonObject r = request(tmdbId, null);
        Http.json(ex, 200, Http.obj("status", "success", "data", Http.obj("id", details.get("id"), "name", details.get("name"),
                "overview", details.get("overview"), "poster_path", null, "backdrop_path", null,
                "first_air_date", details.get("first_air_date"), "genres", details.get("genres"),
                "seasons", details.get("seasons"), "status", str(r, "status"), "note", str(r, "note"))));
    }

    private void episodes(HttpExchange ex, String tmdbId, String seasonNumber) throws IOException {
        JsonObject show = data.tmdbTitle(true, tmdbId);
        JsonObject season = show == null ? null : find(show.getAsJsonArray("seasons"), "season_number", seasonNumber);
        if (season == null) {
            Http.json(ex, 404, error("Season not found"));
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : season.getAsJsonArray("episodes")) {
            JsonObject episode = e.getAsJsonObject();
            long id = StandInData.episodeId(show, season, episode);
            JsonObject r = request(tmdbId, String.valueOf(id));
            list.add(Http.obj("id", id, "name", str(episode, "title"), "overview", str(episode, "plot"),
                    "air_date", str(episode, "air_date"), "episode_number", num(episode, "episode_num"), "episode_type", "standard",
                    "season_number", num(season, "season_number"), "still_path", null, "status", str(r, "status"), "note", str(r, "note")));
        }
        long id = StandInData.seasonId(show, season);
        Http.json(ex, 200, Http.obj("status", "success", "data", Http.obj("_id", String.valueOf(id), "id", id,
                "name", str(season, "name"), "overview", str(season, "overview"), "air_date", str(season, "air_date"),
                "poster_path", null, "episodes", list)));
    }
}
