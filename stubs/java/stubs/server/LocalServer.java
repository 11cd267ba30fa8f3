package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the servers the app talks to (content CDN, AI backends, catalogues, cloud TTS): one small local
 * HTTP server on this machine. GET requests are answered from the data files under stubs/data (made for it);
 * the paths in {@link #handlers()} compute their answers from the request. The app finds it through the
 * setting {@code app.server.url}, which {@link #start()} points at it.
 */
public final class LocalServer {
    public static final String URL_SETTING = "app.server.url";

    private final HttpServer server;
    private final Path data;

    private LocalServer(HttpServer server, Path data) {
        this.server = server;
        this.data = data;
    }

    /** The dynamic answers, by path prefix; each area's handler is added here. */
    static Map<String, HttpHandler> handlers() {
        Map<String, HttpHandler> map = new LinkedHashMap<>();
        map.put("/v1/voices", CloudTts::voices);
        map.put("/v1/text:synthesize", CloudTts::synthesize);
        map.put("/storage/reading/books/", new ReadingCatalog());
        map.put("/teacher/messages", new TeacherChat());
        map.put("/listening/stories/", new ListeningStories());
        ContentServer content = new ContentServer();
        map.put("/v1/categorie_list", content);
        map.put("/v1/categories", content);
        map.put("/v1/content/", content);
        map.put("/v1/words", content);
        map.put("/assistants/", new AiAssistants());
        return map;
    }

    /** The port of the last server started in this process. */
    private static int lastPort;

    /**
     * Starts on a loopback port and points the app's setting at it: the previous server's port when it
     * is free again, so clients the app makes once per process (the cloud TTS client) reach each later
     * server too; else a free one.
     */
    public static LocalServer start() throws IOException {
        if (lastPort != 0) {
            try {
                return start(lastPort);
            } catch (java.net.BindException taken) {
                // Still in use: take a free port.
            }
        }
        return start(0);
    }

    public static LocalServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        Path data = Paths.get(System.getProperty("stubs.data", "stubs/data")).toAbsolutePath();
        LocalServer s = new LocalServer(http, data);
        for (Map.Entry<String, HttpHandler> e : handlers().entrySet()) http.createContext(e.getKey(), e.getValue());
        http.createContext("/", s::serveFile);
        http.start();
        System.setProperty(URL_SETTING, s.url());
        lastPort = http.getAddress().getPort();
        return s;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serveFile(HttpExchange ex) throws IOException {
        // Leading slashes are dropped: a base URL ending in "/" joined with "/path" gives "//path".
        Path file = data.resolve(ex.getRequestURI().getPath().replaceAll("^/+", "")).normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes());
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".json") ? "application/json" : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    public static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone, e.g. to try the app's requests by hand. */
    public static void main(String[] args) throws Exception {
        LocalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("serving stubs/data at " + s.url());
    }
}
