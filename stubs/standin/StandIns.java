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
import java.net.URI;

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
     * Starts the three servers on the ports that the system properties give; else on the ports of an
     * earlier start in this JVM, whose URLs the app may have read already (it reads the panel URL
     * once); else on free ones.
     */
    public static StandIns start() throws IOException {
        return start(port("panel"), port("iptv"), port("tmdb"));
    }

    private static int port(String server) {
        Integer port = Integer.getInteger("standin." + server + ".port");
        String url = System.getProperty("standin." + server + ".url");
        return port != null ? port : url != null ? URI.create(url).getPort() : 0;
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
