/*
 * Stand-ins for the app's back ends, which can't be had here: the app's own panel (PanelServer),
 * the IPTV provider (IptvServer) and TMDB (TmdbServer), each an HTTP server on 127.0.0.1 that
 * answers from the small data set in data.json (StandInData). Started by the tests that need them
 * and by the app's start command; not the product's code.
 *
 * Ports: the system properties standin.panel.port, standin.iptv.port, standin.tmdb.port (0, the
 * default, picks a free port). Once started, the base URLs are in standin.panel.url,
 * standin.iptv.url and standin.tmdb.url, which the app's settings read to reach them.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

public final class StandIns {
    private final HttpServer panel;
    private final HttpServer iptv;
    private final HttpServer tmdb;

    private StandIns(HttpServer panel, HttpServer iptv, HttpServer tmdb) {
        this.panel = panel;
        this.iptv = iptv;
        this.tmdb = tmdb;
    }

    /**
     * Starts the three servers on the ports that the system properties give (free ones by default).
     * The ports taken are kept in those properties, so a later start in the same JVM listens where the
     * first one did: the app reads the panel's address once (com.PanelUrl).
     */
    public static StandIns start() throws IOException {
        StandIns s = start(Integer.getInteger("standin.panel.port", 0), Integer.getInteger("standin.iptv.port", 0),
                Integer.getInteger("standin.tmdb.port", 0));
        System.setProperty("standin.panel.port", String.valueOf(s.panel.getAddress().getPort()));
        System.setProperty("standin.iptv.port", String.valueOf(s.iptv.getAddress().getPort()));
        System.setProperty("standin.tmdb.port", String.valueOf(s.tmdb.getAddress().getPort()));
        return s;
    }

    public static StandIns start(int panelPort, int iptvPort, int tmdbPort) throws IOException {
        // Bound first with a handler that forwards, so each server knows every base URL before
        // the data set (which names them) is read
        Forward panel = new Forward();
        Forward iptv = new Forward();
        Forward tmdb = new Forward();
        StandIns s = new StandIns(Http.bind(panelPort, panel), Http.bind(iptvPort, iptv), Http.bind(tmdbPort, tmdb));
        StandInData data = new StandInData(s.panelUrl(), s.iptvUrl(), s.tmdbUrl());
        panel.to = new PanelServer(data, s.panelUrl(), s.iptvUrl());
        iptv.to = new IptvServer(data, s.iptvUrl(), s.iptv.getAddress().getPort());
        tmdb.to = new TmdbServer(data);
        System.setProperty("standin.panel.url", s.panelUrl());
        System.setProperty("standin.iptv.url", s.iptvUrl());
        System.setProperty("standin.tmdb.url", s.tmdbUrl());
        return s;
    }

    public String panelUrl() {
        return url(panel);
    }

    public String iptvUrl() {
        return url(iptv);
    }

    public String tmdbUrl() {
        return url(tmdb);
    }

    private static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        panel.stop(0);
        iptv.stop(0);
        tmdb.stop(0);
    }

    /** Runs the stand-ins alone until the process is stopped, printing where they listen. */
    public static void main(String[] args) throws Exception {
        StandIns s = start();
        System.out.println("panel " + s.panelUrl() + "\niptv  " + s.iptvUrl() + "\ntmdb  " + s.tmdbUrl());
        Thread.currentThread().join();
    }

    private static final class Forward implements HttpHandler {
        volatile HttpHandler to;

        @Override
        public void handle(HttpExchange ex) throws IOException {
            to.handle(ex);
        }
    }
}
