/*
 * Stand-in for the TMDB API (v3) as the SDK uses it: movie and TV details, movie and TV search,
 * answered from the same data set as the provider (the titles that carry a tmdb_id, plus the
 * titles only TMDB knows), with the API key checked. Not the product's code; see StandIns.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import static standin.StandInData.num;
import static standin.StandInData.str;

final class TmdbServer implements HttpHandler {
    private final StandInData data;

    TmdbServer(StandInData data) {
        this.data = data;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = Http.params(ex);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String key = p.getOrDefault("api_key", auth == null ? "" : auth.replaceFirst("(?i)^Bearer ", ""));
        boolean known = false;
        for (Map.Entry<String, JsonElement> platform : data.root.getAsJsonObject("settings").entrySet()) {
            known |= key.equals(str(platform.getValue().getAsJsonObject(), "tmdb_api"));
        }
        if (!known) {
            Http.json(ex, 401, Http.obj("success", false, "status_code", 7,
                    "status_message", "Invalid API key: You must be granted a valid key."));
            return;
        }
        String[] seg = ex.getRequestURI().getPath().substring(1).split("/");
        JsonObject answer = null;
        if (seg.length == 3 && seg[0].equals("3") && seg[1].equals("search") && (seg[2].equals("movie") || seg[2].equals("tv"))) {
            answer = search(seg[2].equals("tv"), p.getOrDefault("query", ""),
                    p.get(seg[2].equals("tv") ? "first_air_date_year" : "year"));
        } else if (seg.length == 3 && seg[0].equals("3") && (seg[1].equals("movie") || seg[1].equals("tv"))) {
            JsonObject title = data.tmdbTitle(seg[1].equals("tv"), seg[2]);
            answer = title == null ? null : seg[1].equals("tv") ? tv(data, title) : movie(data, title);
        }
        if (answer == null) {
            Http.json(ex, 404, Http.obj("success", false, "status_code", 34,
                    "status_message", "The resource you requested could not be found."));
        } else {
            Http.json(ex, 200, answer);
        }
    }

    private JsonObject search(boolean tv, String query, String year) {
        JsonArray results = new JsonArray();
        String q = query.trim().toLowerCase(Locale.ROOT);
        for (JsonObject t : data.tmdbTitles(tv)) {
            boolean yearOk = year == null || year.isEmpty() || str(t, "release_date").startsWith(year);
            if (!q.isEmpty() && str(t, "name").toLowerCase(Locale.ROOT).contains(q) && yearOk) {
                JsonObject r = tv ? tv(data, t) : movie(data, t);
                JsonArray genreIds = new JsonArray();
                for (JsonElement g : r.remove("genres").getAsJsonArray()) {
                    genreIds.add(g.getAsJsonObject().get("id"));
                }
                r.add("genre_ids", genreIds);
                r.remove("seasons");
                results.add(r);
            }
        }
        return Http.obj("page", 1, "results", results, "total_pages", 1, "total_results", results.size());
    }

    static JsonObject movie(StandInData data, JsonObject t) {
        return Http.obj("id", num(t, "tmdb_id"), "title", str(t, "name"), "original_title", str(t, "name"),
                "overview", str(t, "plot"), "release_date", str(t, "release_date"), "runtime", num(t, "duration_secs") / 60,
                "genres", data.genres(t), "poster_path", JsonNull.INSTANCE, "backdrop_path", JsonNull.INSTANCE,
                "status", "Released", "vote_average", t.get("rating"), "original_language", "en", "adult", false);
    }

    static JsonObject tv(StandInData data, JsonObject t) {
        JsonArray seasons = new JsonArray();
        int episodes = 0;
        for (JsonElement e : t.getAsJsonArray("seasons")) {
            JsonObject s = e.getAsJsonObject();
            int count = s.getAsJsonArray("episodes").size();
            episodes += count;
            seasons.add(Http.obj("id", StandInData.seasonId(t, s), "name", str(s, "name"), "overview", str(s, "overview"),
                    "air_date", str(s, "air_date"), "episode_count", count, "season_number", num(s, "season_number"),
                    "poster_path", JsonNull.INSTANCE, "vote_average", t.get("rating")));
        }
        JsonArray runTime = new JsonArray();
        runTime.add(num(t, "episode_run_time"));
        return Http.obj("id", num(t, "tmdb_id"), "name", str(t, "name"), "original_name", str(t, "name"),
                "overview", str(t, "plot"), "first_air_date", str(t, "release_date"), "genres", data.genres(t),
                "number_of_seasons", seasons.size(), "number_of_episodes", episodes, "seasons", seasons,
                "episode_run_time", runTime, "poster_path", JsonNull.INSTANCE, "backdrop_path", JsonNull.INSTANCE,
                "status", "Returning Series", "vote_average", t.get("rating"), "original_language", "en");
    }
}
