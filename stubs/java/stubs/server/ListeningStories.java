package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the listening-practice story lists: serves stubs/data/listening/stories/<lang>.json
 * with each story's image pointed at this server (the "{base}" in the data becomes the address the
 * request came to), so the app loads the pictures from here too.
 */
final class ListeningStories implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        Path data = Paths.get(System.getProperty("stubs.data", "stubs/data")).toAbsolutePath();
        Path file = data.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(data.resolve("listening/stories")) || !Files.isRegularFile(file)) {
            LocalServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String body = Files.readString(file, StandardCharsets.UTF_8).replace("{base}", base);
        LocalServer.send(ex, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }
}
