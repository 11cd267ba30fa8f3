package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the AI teacher chat backend (POST teacher/messages, multipart parts "message" and
 * "threadId", header "provider" = the teacher). No model: the reply is composed from the message.
 * Without a thread id the message is the survey's answers (AiPayload.describe: native, target,
 * category, time, level, age, occupation, name) and the teacher greets the user by name; with one,
 * the teacher repeats the user's sentence tidied up and asks about its last word. The reply
 * streams as NDJSON lines {threadId, timestamp, message}, a few words a line.
 */
final class TeacherChat implements HttpHandler {

    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            LocalServer.send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7) {
            LocalServer.send(ex, 401, "text/plain", "missing token".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String teacher = ex.getRequestHeaders().getFirst("provider");
        Map<String, String> parts = parts(ex);
        String message = parts.getOrDefault("message", "").trim();
        String threadId = parts.get("threadId");
        boolean opening = threadId == null || threadId.isEmpty();
        if (opening) threadId = UUID.randomUUID().toString();
        String reply = opening ? greeting(teacher, message) : answer(message);

        StringBuilder body = new StringBuilder();
        for (String piece : pieces(reply)) {
            body.append("{\"threadId\":\"").append(threadId).append("\",\"timestamp\":\"")
                    .append(System.currentTimeMillis()).append("\",\"message\":\"").append(json(piece)).append("\"}\n");
        }
        LocalServer.send(ex, 200, "application/x-ndjson", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String greeting(String teacher, String answers) {
        String[] a = answers.split(",\\s*");
        String name = a.length > 7 ? a[7] : "there";
        String target = a.length > 1 ? a[1] : "your new language";
        String level = a.length > 4 ? a[4] : "";
        String who = teacher == null || teacher.isEmpty() ? "your teacher"
                : Character.toUpperCase(teacher.charAt(0)) + teacher.substring(1).toLowerCase();
        return "Hello " + name + ", I am " + who + ". We will practise " + target
                + (level.isEmpty() ? "" : " at level " + level) + ". Tell me about your day!";
    }

    private static String answer(String message) {
        String[] words = message.replaceAll("[^\\p{L}\\p{N}' ]", " ").trim().split("\\s+");
        if (message.isEmpty() || words.length == 0 || words[0].isEmpty()) return "I did not hear anything. Can you say it again?";
        String tidy = Character.toUpperCase(message.charAt(0)) + message.substring(1);
        if (!tidy.matches(".*[.!?]$")) tidy = tidy + ".";
        String last = words[words.length - 1].toLowerCase();
        return "You said: \"" + tidy + "\" That is " + words.length + (words.length == 1 ? " word" : " words")
                + ". What else can you tell me about " + last + "?";
    }

    /** The reply in pieces of up to three words, each keeping its trailing space. */
    static List<String> pieces(String text) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("(\\S+\\s*){1,3}").matcher(text);
        while (m.find()) out.add(m.group());
        return out;
    }

    /** The text parts of a multipart/form-data body, by name. */
    static Map<String, String> parts(HttpExchange ex) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (type == null || !type.contains("boundary=")) return map;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(part.substring(0, split));
            if (!name.find() || part.substring(0, split).contains("filename=")) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            map.put(name.group(1), value);
        }
        return map;
    }

    static String json(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
    }
}
