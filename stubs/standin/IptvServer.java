/*
 * Stand-in for the IPTV provider's server (Xtream-codes style): player_api.php (login, categories,
 * streams, VOD and series info, short EPG, catch-up table), xmltv.php and a gzip XMLTV file, get.php
 * (M3U) and the stream URLs (live, movie, series, timeshift), which serve a short WAV tone made here
 * (a live channel's .m3u8 is an HLS playlist of the same tone, in fragmented MP4);
 * the channels' logos (/logo/{stream_id}.png, a square of the channel's colour made here);
 * and the OneStream API under /api/ (a token for the line's login, lists and guide by token).
 * It answers from the data set (StandInData) and checks the line's user name, password, status and
 * connections as the real one would. Not the product's code; see StandIns.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;
import javax.imageio.ImageIO;

import static standin.StandInData.DAY;
import static standin.StandInData.num;
import static standin.StandInData.str;

final class IptvServer implements HttpHandler {
    /** Two seconds of a 440 Hz tone, 8 kHz 16-bit mono PCM in a WAV container. */
    static final byte[] MEDIA = tone(2);
    /** The tone for HLS: the init segment (ftyp, moov) and one media segment (moof, mdat). */
    static final byte[] HLS_INIT = concat(box("ftyp", ascii("iso6"), ints(0), ascii("iso6mp41")), moov());
    static final byte[] HLS_SEGMENT = fragment();

    private final StandInData data;
    private final String base;
    private final int port;
    /** Streams being served per user name, for active_cons and max_connections. */
    private final Map<String, Integer> connections = new ConcurrentHashMap<>();

    IptvServer(StandInData data, String base, int port) {
        this.data = data;
        this.base = base;
        this.port = port;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = Http.params(ex);
        String[] seg = path.substring(1).split("/");
        switch (path) {
            case "/player_api.php":
                playerApi(ex, p);
                return;
            case "/xmltv.php":
                xmltv(ex, p.get("username"), p.get("password"), false);
                return;
            case "/get.php":
                m3u(ex, p);
                return;
            case "/streaming/timeshift.php":
                timeshift(ex, p.get("username"), p.get("password"), p.get("stream"), p.get("start"), p.get("duration"));
                return;
            default:
        }
        if (seg[0].equals("api") && seg.length >= 2) {
            oneStream(ex, seg, p);
        } else if (seg.length == 4 && seg[0].equals("epg") && seg[3].equals("guide.xml.gz")) {
            xmltv(ex, seg[1], seg[2], true);
        } else if (seg.length == 4 && (seg[0].equals("live") || seg[0].equals("movie") || seg[0].equals("series"))) {
            stream(ex, seg[0], seg[1], seg[2], seg[3]);
        } else if (seg.length == 5 && seg[0].equals("live")) {
            hlsSegment(ex, seg[1], seg[2], seg[3], seg[4]);
        } else if (seg.length == 2 && seg[0].equals("logo") && seg[1].endsWith(".png") && data.liveStream(seg[1].replace(".png", "")) != null) {
            Http.send(ex, 200, "image/png", logo(str(data.liveStream(seg[1].replace(".png", "")), "logo")));
        } else if (seg.length == 6 && seg[0].equals("timeshift") && seg[5].endsWith(".ts")) {
            timeshift(ex, seg[1], seg[2], seg[5].substring(0, seg[5].length() - 3), seg[4], seg[3]);
        } else {
            Http.send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The line for these credentials if it may watch; else answers 401 or 403 and returns null. */
    private JsonObject activeLine(HttpExchange ex, String username, String password) throws IOException {
        JsonObject line = data.account(username, password);
        if (line == null) {
            Http.json(ex, 401, Http.obj("user_info", Http.obj("auth", 0)));
        } else if (!"Active".equals(data.status(line))) {
            Http.json(ex, 403, Http.obj("user_info", Http.obj("auth", 1, "status", data.status(line))));
            return null;
        }
        return line;
    }

    private void playerApi(HttpExchange ex, Map<String, String> p) throws IOException {
        String action = p.getOrDefault("action", "");
        JsonObject line = data.account(p.get("username"), p.get("password"));
        if (line == null || !action.isEmpty()) {
            line = activeLine(ex, p.get("username"), p.get("password"));
            if (line == null) {
                return;
            }
        }
        String category = p.get("category_id");
        switch (action) {
            case "":
                Http.json(ex, 200, login(line));
                break;
            case "get_live_categories":
                Http.json(ex, 200, data.root.getAsJsonObject("categories").get("live"));
                break;
            case "get_vod_categories":
                Http.json(ex, 200, data.root.getAsJsonObject("categories").get("vod"));
                break;
            case "get_series_categories":
                Http.json(ex, 200, data.root.getAsJsonObject("categories").get("series"));
                break;
            case "get_live_streams":
                Http.json(ex, 200, list("live", category));
                break;
            case "get_vod_streams":
                Http.json(ex, 200, list("movies", category));
                break;
            case "get_series":
                Http.json(ex, 200, list("series", category));
                break;
            case "get_vod_info":
                vodInfo(ex, p.get("vod_id"));
                break;
            case "get_series_info":
                seriesInfo(ex, p.get("series_id"));
                break;
            case "get_short_epg":
            case "get_simple_data_table":
                epgListings(ex, p.get("stream_id"), action.equals("get_simple_data_table"), p.get("limit"));
                break;
            default:
                Http.json(ex, 400, Http.obj("error", "Unknown action " + action));
        }
    }

    private JsonObject login(JsonObject line) {
        long now = System.currentTimeMillis();
        JsonArray formats = new JsonArray();
        formats.add("ts");
        formats.add("m3u8");
        JsonObject user = Http.obj("username", str(line, "username"), "password", str(line, "password"), "message", "",
                "auth", 1, "status", data.status(line), "exp_date", String.valueOf(data.expiry(line) / 1000),
                "is_trial", str(line, "is_trial"), "active_cons", String.valueOf(connections.getOrDefault(str(line, "username"), 0)),
                "created_at", String.valueOf(secondsAgo(num(line, "created_days_ago"))),
                "max_connections", String.valueOf(num(line, "max_connections")), "allowed_output_formats", formats);
        JsonObject server = Http.obj("url", "127.0.0.1", "port", String.valueOf(port), "https_port", "",
                "server_protocol", "http", "rtmp_port", "", "timezone", data.zone.getID(),
                "timestamp_now", now / 1000, "time_now", data.dateTime(now), "process", true);
        return Http.obj("user_info", user, "server_info", server);
    }

    // ---- OneStream API: the line's login gives a token, which the lists and the guide take

    /** A line's token: made from its credentials, so a new password ends it. */
    private static String token(JsonObject line) {
        return UUID.nameUUIDFromBytes(("onestream/" + str(line, "username") + "/" + str(line, "password"))
                .getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * POST /api/login (username, password): the player API's login answer with user_info.token.
     * GET with token=: /api/{live|movie|series} (categories), /api/{live|movie|series}/streams and
     * /api/epg (XMLTV); lists come as {"content": [...]}, each stream naming its categories.
     */
    private void oneStream(HttpExchange ex, String[] seg, Map<String, String> p) throws IOException {
        if (seg.length == 2 && seg[1].equals("login")) {
            JsonObject line = data.account(p.get("username"), p.get("password"));
            if (line == null) {
                Http.json(ex, 401, Http.obj("user_info", Http.obj("auth", 0)));
                return;
            }
            JsonObject answer = login(line);
            answer.getAsJsonObject("user_info").addProperty("token", token(line));
            Http.json(ex, 200, answer);
            return;
        }
        JsonObject line = null;
        for (JsonElement e : data.array("accounts")) {
            if (token(e.getAsJsonObject()).equals(p.get("token"))) {
                line = e.getAsJsonObject();
            }
        }
        if (line == null) {
            Http.json(ex, 401, Http.obj("status", "error", "message", "Invalid token"));
            return;
        }
        if (activeLine(ex, str(line, "username"), str(line, "password")) == null) {
            return;
        }
        String kind = seg[1].equals("movie") ? "vod" : seg[1];
        boolean streams = seg.length == 3 && seg[2].equals("streams");
        if (seg.length == 2 && kind.equals("epg")) {
            xmltv(ex, str(line, "username"), str(line, "password"), false);
        } else if (!kind.equals("live") && !kind.equals("vod") && !kind.equals("series") || seg.length > 2 && !streams) {
            Http.send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else if (streams) {
            JsonArray content = list(kind.equals("vod") ? "movies" : kind, null);
            for (JsonElement e : content) {
                JsonArray categories = new JsonArray();
                categories.add(str(e.getAsJsonObject(), "category_id"));
                e.getAsJsonObject().add("categories", categories);
            }
            Http.json(ex, 200, Http.obj("content", content));
        } else {
            Http.json(ex, 200, Http.obj("content", data.root.getAsJsonObject("categories").get(kind)));
        }
    }

    private static long secondsAgo(long days) {
        return (System.currentTimeMillis() - days * DAY) / 1000;
    }

    private static JsonArray ids(String category) {
        JsonArray a = new JsonArray();
        a.add(Integer.parseInt(category));
        return a;
    }

    /** The streams of one kind in the provider's list form, optionally of one category. */
    private JsonArray list(String kind, String category) {
        JsonArray out = new JsonArray();
        JsonArray items = data.array(kind);
        for (int i = 0; i < items.size(); i++) {
            JsonObject s = items.get(i).getAsJsonObject();
            String cat = str(s, "category_id");
            if (category != null && !category.isEmpty() && !category.equals(cat)) {
                continue;
            }
            String added = String.valueOf(secondsAgo(num(s, "added_days_ago")));
            switch (kind) {
                case "live":
                    out.add(Http.obj("num", i + 1, "name", str(s, "name"), "stream_type", "live",
                            "stream_id", num(s, "stream_id"), "stream_icon", base + "/logo/" + num(s, "stream_id") + ".png", "epg_channel_id", str(s, "epg_channel_id"),
                            "added", added, "is_adult", String.valueOf(num(s, "is_adult")), "category_id", cat,
                            "category_ids", ids(cat), "custom_sid", "", "tv_archive", num(s, "tv_archive"),
                            "direct_source", "", "tv_archive_duration", num(s, "tv_archive_duration")));
                    break;
                case "movies":
                    out.add(Http.obj("num", i + 1, "name", str(s, "name"), "stream_type", "movie",
                            "stream_id", num(s, "stream_id"), "stream_icon", "", "rating", str(s, "rating"),
                            "rating_5based", s.get("rating").getAsDouble() / 2, "added", added, "is_adult", "0",
                            "category_id", cat, "category_ids", ids(cat), "container_extension", str(s, "ext"),
                            "custom_sid", "", "direct_source", "", "tmdb_id", str(s, "tmdb_id")));
                    break;
                default:
                    JsonObject series = seriesFields(s);
                    series.addProperty("num", i + 1);
                    series.addProperty("series_id", num(s, "series_id"));
                    out.add(series);
            }
        }
        return out;
    }

    private static JsonObject seriesFields(JsonObject s) {
        return Http.obj("name", str(s, "name"), "cover", "", "plot", str(s, "plot"), "cast", str(s, "cast"),
                "director", str(s, "director"), "genre", str(s, "genre"), "releaseDate", str(s, "release_date"),
                "release_date", str(s, "release_date"), "last_modified", String.valueOf(secondsAgo(num(s, "added_days_ago"))),
                "rating", str(s, "rating"), "rating_5based", s.get("rating").getAsDouble() / 2, "backdrop_path", new JsonArray(),
                "youtube_trailer", "", "episode_run_time", str(s, "episode_run_time"), "category_id", str(s, "category_id"),
                "category_ids", ids(str(s, "category_id")), "tmdb_id", str(s, "tmdb_id"));
    }

    private static String duration(long secs) {
        return String.format(Locale.US, "%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    private void vodInfo(HttpExchange ex, String vodId) throws IOException {
        JsonObject m = data.movie(vodId);
        if (m == null) {
            Http.json(ex, 404, Http.obj("info", new JsonArray(), "movie_data", new JsonArray()));
            return;
        }
        JsonObject info = Http.obj("tmdb_id", str(m, "tmdb_id"), "name", str(m, "name"), "o_name", str(m, "name"),
                "cover_big", "", "movie_image", "", "releasedate", str(m, "release_date"), "release_date", str(m, "release_date"),
                "youtube_trailer", str(m, "youtube_trailer"), "director", str(m, "director"), "actors", str(m, "cast"), "cast", str(m, "cast"),
                "description", str(m, "plot"), "plot", str(m, "plot"), "age", "", "country", "", "genre", str(m, "genre"),
                "backdrop_path", new JsonArray(), "duration_secs", num(m, "duration_secs"),
                "duration", duration(num(m, "duration_secs")), "rating", str(m, "rating"));
        JsonObject movieData = Http.obj("stream_id", num(m, "stream_id"), "name", str(m, "name"),
                "added", String.valueOf(secondsAgo(num(m, "added_days_ago"))), "category_id", str(m, "category_id"),
                "category_ids", ids(str(m, "category_id")), "container_extension", str(m, "ext"), "custom_sid", "", "direct_source", "");
        Http.json(ex, 200, Http.obj("info", info, "movie_data", movieData));
    }

    private void seriesInfo(HttpExchange ex, String seriesId) throws IOException {
        JsonObject s = StandInData.find(data.array("series"), "series_id", seriesId);
        if (s == null) {
            Http.json(ex, 404, Http.obj("seasons", new JsonArray(), "info", new JsonArray(), "episodes", new JsonArray()));
            return;
        }
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (JsonElement e : s.getAsJsonArray("seasons")) {
            JsonObject season = e.getAsJsonObject();
            long number = num(season, "season_number");
            JsonArray list = new JsonArray();
            for (JsonElement ep : season.getAsJsonArray("episodes")) {
                JsonObject episode = ep.getAsJsonObject();
                long n = num(episode, "episode_num");
                JsonObject info = Http.obj("movie_image", "", "plot", str(episode, "plot"),
                        "duration_secs", num(episode, "duration_secs"), "duration", duration(num(episode, "duration_secs")),
                        "release_date", str(episode, "air_date"), "rating", str(s, "rating"), "season", number,
                        "tmdb_id", StandInData.episodeId(s, season, episode));
                list.add(Http.obj("id", str(episode, "id"), "episode_num", n,
                        "title", String.format(Locale.US, "%s - S%02dE%02d - %s", str(s, "name"), number, n, str(episode, "title")),
                        "container_extension", str(episode, "ext"), "info", info, "custom_sid", "",
                        "added", String.valueOf(secondsAgo(num(s, "added_days_ago"))), "season", number, "direct_source", ""));
            }
            episodes.add(String.valueOf(number), list);
            seasons.add(Http.obj("air_date", str(season, "air_date"), "episode_count", list.size(),
                    "id", String.valueOf(StandInData.seasonId(s, season)), "name", str(season, "name"),
                    "overview", str(season, "overview"), "season_number", number, "cover", "", "cover_big", ""));
        }
        Http.json(ex, 200, Http.obj("seasons", seasons, "info", seriesFields(s), "episodes", episodes));
    }

    /**
     * Short EPG: the programmes still to end, `limit` of them (4 by default). Data table: every
     * programme of the three days, with now_playing and has_archive (ended, and inside the
     * channel's archive days). Titles and descriptions are base64, as the real server sends them.
     */
    private void epgListings(HttpExchange ex, String streamId, boolean table, String limit) throws IOException {
        JsonObject channel = data.liveStream(streamId);
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        int max = table ? Integer.MAX_VALUE : limit == null || limit.isEmpty() ? 4 : Integer.parseInt(limit);
        Base64.Encoder b64 = Base64.getEncoder();
        for (JsonObject prog : data.programmes(str(channel, "epg_channel_id"))) {
            long start = num(prog, "start");
            long end = num(prog, "end");
            if ((!table && end <= now) || out.size() >= max) {
                continue;
            }
            JsonObject item = Http.obj("id", streamId + (start / 60_000), "epg_id", "1",
                    "title", b64.encodeToString(str(prog, "title").getBytes(StandardCharsets.UTF_8)), "lang", "en",
                    "start", data.dateTime(start), "end", data.dateTime(end),
                    "description", b64.encodeToString(str(prog, "desc").getBytes(StandardCharsets.UTF_8)),
                    "channel_id", str(channel, "epg_channel_id"), "start_timestamp", String.valueOf(start / 1000),
                    "stop_timestamp", String.valueOf(end / 1000), "stream_id", streamId);
            if (table) {
                boolean archived = num(channel, "tv_archive") == 1 && end <= now
                        && start >= now - num(channel, "tv_archive_duration") * DAY;
                item.addProperty("now_playing", start <= now && now < end ? 1 : 0);
                item.addProperty("has_archive", archived ? 1 : 0);
            }
            out.add(item);
        }
        Http.json(ex, 200, Http.obj("epg_listings", out));
    }

    private void xmltv(HttpExchange ex, String username, String password, boolean gzip) throws IOException {
        if (activeLine(ex, username, password) == null) {
            return;
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"standin\">\n");
        for (JsonElement e : data.array("live")) {
            String id = str(e.getAsJsonObject(), "epg_channel_id");
            if (!id.isEmpty()) {
                xml.append("  <channel id=\"").append(esc(id)).append("\"><display-name>")
                        .append(esc(str(e.getAsJsonObject(), "name"))).append("</display-name></channel>\n");
            }
        }
        for (JsonElement e : data.array("live")) {
            String id = str(e.getAsJsonObject(), "epg_channel_id");
            for (JsonObject prog : data.programmes(id)) {
                xml.append("  <programme start=\"").append(data.format(num(prog, "start"), "yyyyMMddHHmmss Z"))
                        .append("\" stop=\"").append(data.format(num(prog, "end"), "yyyyMMddHHmmss Z"))
                        .append("\" channel=\"").append(esc(id)).append("\"><title lang=\"en\">")
                        .append(esc(str(prog, "title"))).append("</title><desc lang=\"en\">")
                        .append(esc(str(prog, "desc"))).append("</desc></programme>\n");
            }
        }
        byte[] body = xml.append("</tv>\n").toString().getBytes(StandardCharsets.UTF_8);
        if (gzip) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream z = new GZIPOutputStream(out)) {
                z.write(body);
            }
            Http.send(ex, 200, "application/gzip", out.toByteArray());
        } else {
            Http.send(ex, 200, "application/xml; charset=utf-8", body);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** get.php: type m3u_plus (tvg attributes, the default) or m3u (titles only); output = live extension. */
    private void m3u(HttpExchange ex, Map<String, String> p) throws IOException {
        String u = p.get("username");
        String pw = p.get("password");
        if (activeLine(ex, u, pw) == null) {
            return;
        }
        boolean plus = !"m3u".equals(p.get("type"));
        String out = p.getOrDefault("output", "ts");
        String creds = u + "/" + pw + "/";
        StringBuilder m = new StringBuilder("#EXTM3U");
        m.append(plus ? " url-tvg=\"" + base + "/epg/" + creds + "guide.xml.gz\"\n" : "\n");
        for (JsonElement e : data.array("live")) {
            JsonObject s = e.getAsJsonObject();
            entry(m, plus, str(s, "epg_channel_id"), str(s, "name"), category("live", s),
                    base + "/live/" + creds + num(s, "stream_id") + "." + out);
        }
        for (JsonElement e : data.array("movies")) {
            JsonObject s = e.getAsJsonObject();
            entry(m, plus, "", str(s, "name"), category("vod", s), base + "/movie/" + creds + num(s, "stream_id") + "." + str(s, "ext"));
        }
        for (JsonElement e : data.array("series")) {
            JsonObject s = e.getAsJsonObject();
            for (JsonElement season : s.getAsJsonArray("seasons")) {
                for (JsonElement ep : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject episode = ep.getAsJsonObject();
                    String name = String.format(Locale.US, "%s S%02d E%02d", str(s, "name"),
                            num(season.getAsJsonObject(), "season_number"), num(episode, "episode_num"));
                    entry(m, plus, "", name, category("series", s), base + "/series/" + creds + str(episode, "id") + "." + str(episode, "ext"));
                }
            }
        }
        Http.send(ex, 200, "audio/x-mpegurl; charset=utf-8", m.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String category(String kind, JsonObject stream) {
        return str(StandInData.find(data.root.getAsJsonObject("categories").getAsJsonArray(kind), "category_id",
                str(stream, "category_id")), "category_name");
    }

    private static void entry(StringBuilder m, boolean plus, String tvgId, String name, String group, String url) {
        m.append("#EXTINF:-1");
        if (plus) {
            m.append(" tvg-id=\"").append(tvgId).append("\" tvg-name=\"").append(name)
                    .append("\" tvg-logo=\"\" group-title=\"").append(group).append('"');
        }
        m.append(',').append(name).append('\n').append(url).append('\n');
    }

    /**
     * /{live|movie|series}/{user}/{pass}/{id}.{ext}: live takes ts, or m3u8 for an HLS playlist
     * whose segments are under /live/{user}/{pass}/{id}/; movies and episodes their own container.
     */
    private void stream(HttpExchange ex, String kind, String username, String password, String file) throws IOException {
        JsonObject line = activeLine(ex, username, password);
        if (line == null) {
            return;
        }
        int dot = file.lastIndexOf('.');
        String id = dot < 0 ? file : file.substring(0, dot);
        String ext = dot < 0 ? "" : file.substring(dot + 1);
        JsonObject item = kind.equals("live") ? data.liveStream(id) : kind.equals("movie") ? data.movie(id) : data.episode(id);
        String wanted = kind.equals("live") ? ext.equals("m3u8") ? "m3u8" : "ts" : str(item, "ext");
        if (item == null || !ext.equals(wanted)) {
            Http.send(ex, 404, "text/plain", "No such stream".getBytes(StandardCharsets.UTF_8));
        } else if (ext.equals("m3u8")) {
            String playlist = "#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXT-X-MAP:URI=\"" + id + "/init.mp4\"\n#EXTINF:2.0,\n" + id + "/0.m4s\n#EXT-X-ENDLIST\n";
            Http.send(ex, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
        } else {
            play(ex, line, "audio/wav", MEDIA);
        }
    }

    /** A segment of a live channel's HLS playlist: init.mp4 or 0.m4s. */
    private void hlsSegment(HttpExchange ex, String username, String password, String id, String file) throws IOException {
        JsonObject line = activeLine(ex, username, password);
        if (line == null) {
            return;
        }
        if (data.liveStream(id) == null || !file.equals("init.mp4") && !file.equals("0.m4s")) {
            Http.send(ex, 404, "text/plain", "No such segment".getBytes(StandardCharsets.UTF_8));
        } else {
            play(ex, line, "video/mp4", file.equals("init.mp4") ? HLS_INIT : HLS_SEGMENT);
        }
    }

    /**
     * Catch-up of an archived channel: start (yyyy-MM-dd:HH-mm, the provider's form; also
     * yyyy-MM-dd HH:mm[:ss] or epoch seconds) must lie inside the channel's archive days, and the
     * duration (minutes) be positive.
     */
    private void timeshift(HttpExchange ex, String username, String password, String streamId, String start, String minutes)
            throws IOException {
        JsonObject line = activeLine(ex, username, password);
        if (line == null) {
            return;
        }
        JsonObject channel = data.liveStream(streamId);
        long from = parseStart(start);
        long now = System.currentTimeMillis();
        boolean ok = channel != null && num(channel, "tv_archive") == 1 && from >= now - num(channel, "tv_archive_duration") * DAY
                && from < now && minutes != null && minutes.matches("\\d+") && Long.parseLong(minutes) > 0;
        if (!ok) {
            Http.send(ex, 404, "text/plain", "No archive for this stream and time".getBytes(StandardCharsets.UTF_8));
            return;
        }
        play(ex, line, "audio/wav", MEDIA);
    }

    private long parseStart(String start) {
        if (start == null) {
            return -1;
        }
        if (start.matches("\\d+")) {
            return Long.parseLong(start) * 1000;
        }
        for (String pattern : new String[]{"yyyy-MM-dd:HH-mm", "yyyy-MM-dd:HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
            f.setTimeZone(data.zone);
            f.setLenient(false);
            try {
                return f.parse(start).getTime();
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return -1;
    }

    /** Serves the media, counting it against the line's max_connections while it is sent. */
    private void play(HttpExchange ex, JsonObject line, String type, byte[] media) throws IOException {
        String user = str(line, "username");
        synchronized (connections) {
            int open = connections.getOrDefault(user, 0);
            if (open >= num(line, "max_connections")) {
                Http.send(ex, 403, "text/plain", "Maximum connections reached".getBytes(StandardCharsets.UTF_8));
                return;
            }
            connections.put(user, open + 1);
        }
        try {
            Http.send(ex, 200, type, media);
        } finally {
            synchronized (connections) {
                connections.merge(user, -1, Integer::sum);
            }
        }
    }

    /** A 64x64 PNG of one colour (#rrggbb). */
    private static byte[] logo(String color) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] tone(int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 3000));
        }
        return b.array();
    }

    // ---- fragmented MP4 (ISO BMFF) of the tone's samples: 16-bit little-endian PCM ("sowt"), 100 ms a sample

    private static final int RATE = 8000;
    private static final int FRAMES = RATE / 10;

    private static byte[] moov() {
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] mvhd = full("mvhd", 0, ints(0, 0, RATE, 0, 0x10000), shorts(0x100, 0), ints(0, 0), matrix, new byte[24], ints(2));
        byte[] tkhd = full("tkhd", 7, ints(0, 0, 1, 0, 0, 0, 0), shorts(0, 0, 0x100, 0), matrix, ints(0, 0));
        byte[] mdhd = full("mdhd", 0, ints(0, 0, RATE, 0), shorts(0x55c4, 0));
        byte[] hdlr = full("hdlr", 0, ints(0), ascii("soun"), ints(0, 0, 0), ascii("Tone\0"));
        byte[] sowt = box("sowt", new byte[6], shorts(1), ints(0, 0), shorts(1, 16, 0, 0), ints(RATE << 16));
        byte[] stbl = box("stbl", full("stsd", 0, ints(1), sowt), full("stts", 0, ints(0)), full("stsc", 0, ints(0)),
                full("stsz", 0, ints(0, 0)), full("stco", 0, ints(0)));
        byte[] minf = box("minf", full("smhd", 0, shorts(0, 0)), box("dinf", full("dref", 0, ints(1), full("url ", 1))), stbl);
        byte[] trak = box("trak", tkhd, box("mdia", mdhd, hdlr, minf));
        return box("moov", mvhd, trak, box("mvex", full("trex", 0, ints(1, 1, 0, 0, 0))));
    }

    private static byte[] fragment() {
        byte[] pcm = java.util.Arrays.copyOfRange(MEDIA, 44, MEDIA.length);
        int count = pcm.length / (FRAMES * 2);
        // The run's data offset counts from the moof's start to the samples, past the mdat header
        return concat(moof(count, moof(count, 0).length + 8), box("mdat", pcm));
    }

    private static byte[] moof(int count, int dataOffset) {
        return box("moof", full("mfhd", 0, ints(1)), box("traf", full("tfhd", 0x20018, ints(1, FRAMES, FRAMES * 2)),
                full("tfdt", 0, ints(0)), full("trun", 1, ints(count, dataOffset))));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(ints(body.length + 8), ascii(type), body);
    }

    private static byte[] full(String type, int versionAndFlags, byte[]... parts) {
        return box(type, ints(versionAndFlags), concat(parts));
    }

    private static byte[] ints(int... values) {
        ByteBuffer b = ByteBuffer.allocate(values.length * 4);
        for (int v : values) {
            b.putInt(v);
        }
        return b.array();
    }

    private static byte[] shorts(int... values) {
        ByteBuffer b = ByteBuffer.allocate(values.length * 2);
        for (int v : values) {
            b.putShort((short) v);
        }
        return b.array();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.writeBytes(p);
        }
        return out.toByteArray();
    }
}
