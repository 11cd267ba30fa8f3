package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the lesson content server (utils/retroapi ApiService): the language list
 * ({@code v1/categorie_list}), each language's category and word files ({@code v1/content/<lang>.json},
 * {@code v1/words/<lang>.json}), and the query forms {@code v1/categories} and
 * {@code v1/words?categoryId=N} (English), computed from those files. A "{base}" in the data becomes
 * the address the request came to, so the app fetches the files and word images from here too.
 */
final class ContentServer implements HttpHandler {
    private static final String DEFAULT_LANGUAGE = "en";

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Path data = Paths.get(System.getProperty("stubs.data", "stubs/data")).toAbsolutePath();
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String body;
        if (path.equals("v1/categories")) {
            body = read(data.resolve("v1/content/" + DEFAULT_LANGUAGE + ".json"), base);
        } else if (path.equals("v1/words")) {
            String categoryId = query(ex, "categoryId");
            JsonArray all = JsonParser.parseString(read(data.resolve("v1/words/" + DEFAULT_LANGUAGE + ".json"), base)).getAsJsonArray();
            JsonArray picked = new JsonArray();
            for (JsonElement word : all) {
                if (word.getAsJsonObject().get("categoryId").getAsString().equals(categoryId)) picked.add(word);
            }
            body = picked.toString();
        } else {
            Path file = data.resolve(path).normalize();
            if (!file.startsWith(data.resolve("v1")) || !Files.isRegularFile(file)) {
                LocalServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            body = read(file, base);
        }
        LocalServer.send(ex, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(Path file, String base) throws IOException {
        return Files.readString(file, StandardCharsets.UTF_8).replace("{base}", base);
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getQuery();
        if (q == null) return "";
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && pair.substring(0, i).equals(name)) return pair.substring(i + 1);
        }
        return "";
    }
}
