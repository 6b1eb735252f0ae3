/*
 * Stand-in: the data set (data.json beside this file) that the stand-in servers of the app's back
 * ends answer from, with the lookups they share. Not the product's code; see StandIns.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

final class StandInData {
    static final long DAY = 86_400_000L;

    final JsonObject root;
    final TimeZone zone;

    StandInData(String panelUrl, String iptvUrl, String tmdbUrl) throws IOException {
        String text;
        try (InputStream in = StandInData.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IOException("standin/data.json is not on the class path");
            }
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        text = text.replace("{panel}", panelUrl).replace("{iptv}", iptvUrl).replace("{tmdb}", tmdbUrl);
        root = JsonParser.parseString(text).getAsJsonObject();
        zone = TimeZone.getTimeZone(root.get("timezone").getAsString());
    }

    JsonArray array(String key) {
        return root.getAsJsonArray(key);
    }

    /** The first object of the array whose field equals the value (compared as text). */
    static JsonObject find(JsonArray items, String field, Object value) {
        if (items == null || value == null) {
            return null;
        }
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }

    static long num(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? 0 : o.get(field).getAsLong();
    }

    String format(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(zone);
        return f.format(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm:ss" in the data set's time zone, the panel's and the provider's date form. */
    String dateTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    // ---- IPTV accounts

    /** The account with this user name and password, or null when either is wrong. */
    JsonObject account(String username, String password) {
        JsonObject a = find(array("accounts"), "username", username);
        return a != null && str(a, "password").equals(password) ? a : null;
    }

    long expiry(JsonObject account) {
        return System.currentTimeMillis() + num(account, "expires_in_days") * DAY;
    }

    /** The stored status, except that an Active line past its expiry date is Expired. */
    String status(JsonObject account) {
        String status = str(account, "status");
        return "Active".equals(status) && expiry(account) < System.currentTimeMillis() ? "Expired" : status;
    }

    // ---- catalogue

    JsonObject liveStream(String id) {
        return find(array("live"), "stream_id", id);
    }

    JsonObject movie(String id) {
        return find(array("movies"), "stream_id", id);
    }

    JsonObject episode(String id) {
        for (JsonElement s : array("series")) {
            for (JsonElement season : s.getAsJsonObject().getAsJsonArray("seasons")) {
                JsonObject e = find(season.getAsJsonObject().getAsJsonArray("episodes"), "id", id);
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * The channel's programmes from yesterday 00:00 to the end of tomorrow: its schedule in the
     * data set is a loop of shows played back to back. Each item: title, desc, start, end (ms).
     */
    List<JsonObject> programmes(String epgChannelId) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray loop = epgChannelId == null ? null : root.getAsJsonObject("programmes").getAsJsonArray(epgChannelId);
        if (loop == null || loop.isEmpty()) {
            return out;
        }
        Calendar c = Calendar.getInstance(zone);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long t = c.getTimeInMillis() - DAY;
        long end = t + 3 * DAY;
        for (int i = 0; t < end; i++) {
            JsonObject show = loop.get(i % loop.size()).getAsJsonObject();
            long stop = t + num(show, "minutes") * 60_000L;
            out.add(Http.obj("title", str(show, "title"), "desc", str(show, "desc"), "start", t, "end", stop));
            t = stop;
        }
        return out;
    }

    // ---- TMDB view of the titles: the provider's movies and series that carry a tmdb_id, and the
    // titles that only TMDB knows (tmdb_extra), which users can ask the panel for

    List<JsonObject> tmdbTitles(boolean tv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(tv ? "series" : "movies")) {
            out.add(e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonObject("tmdb_extra").getAsJsonArray(tv ? "tv" : "movies")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject tmdbTitle(boolean tv, String tmdbId) {
        for (JsonObject t : tmdbTitles(tv)) {
            if (String.valueOf(num(t, "tmdb_id")).equals(tmdbId)) {
                return t;
            }
        }
        return null;
    }

    JsonArray genres(JsonObject title) {
        JsonArray out = new JsonArray();
        String name = str(title, "genre");
        if (name != null) {
            out.add(Http.obj("id", num(root.getAsJsonObject("genres"), name), "name", name));
        }
        return out;
    }

    /** TMDB has its own season and episode ids; they are made from the show's id and the numbers. */
    static long seasonId(JsonObject title, JsonObject season) {
        return num(title, "tmdb_id") * 100 + num(season, "season_number");
    }

    static long episodeId(JsonObject title, JsonObject season, JsonObject episode) {
        return seasonId(title, season) * 100 + num(episode, "episode_num");
    }
}
