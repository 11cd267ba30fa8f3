package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the reading module's book catalogue: GET storage/reading/books/{lang}.json answers the
 * language's books from stubs/data, with each relative cover path (img_url) made a full URL on
 * the host the request came to, so image loaders can fetch it.
 */
final class ReadingCatalog implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        Path data = Paths.get(System.getProperty("stubs.data", "stubs/data")).toAbsolutePath();
        Path file = data.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file)) {
            LocalServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String body = Files.readString(file).replaceAll("(\"img_url\"\\s*:\\s*\")(?!https?:)", "$1" + host);
        LocalServer.send(ex, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }
}
