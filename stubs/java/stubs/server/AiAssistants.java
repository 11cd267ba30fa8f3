/*
 * Routes on the segment after /assistants. A "models" request gets a fixed provider list. Any
 * other request has its multipart parts read by TeacherChat.parts and its message turned into a
 * JSON answer by scenarios, quiz or speaking. Unless steam is "false", TeacherChat.pieces then
 * cuts that answer into NDJSON lines. A missing or empty threadId gets a fresh random one, and a
 * short path or an unknown assistant gets 404. A message that is not a JSON object still gets an
 * answer, because parse returns null and str then falls back to the plain text.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the AI assistant backend of the AI practice module (AiBotApi): POST
 * assistants/{name}/messages (multipart: message, threadId, llm, model, steam, ...) and GET
 * assistants/{name}/models. No model: each answer is built from the words of the request, in the
 * JSON shape each assistant's caller reads:
 * - language_practice_scenario_title, {language, input}: {title, lessons:[{name, recommended, scenarios:[{name, prompt, emoji}]}]}
 *   with one scenario per key word of the goal;
 * - language_practice_listening_quiz, {scenario, learnLanguage, nativeLanguage}: {listeningPages:[{text,
 *   translatedText, answers:[{answer, translatedAnswer, correct}]}]}, one page per key word, the right
 *   answer being the word the sentence names;
 * - language_practice_speaking, the same opening JSON or the user's line: {aiText, aiTranslatedText, userPrediction}.
 * The reply goes out as NDJSON lines {threadId, concatMessage}, each line one piece of the text
 * (several pieces when "steam" is true, one otherwise).
 */
final class AiAssistants implements HttpHandler {
    private static final String[] EMOJIS = {"🧳", "☕", "🏫", "💼", "🎨", "🛒", "🚆", "🏥", "🍽", "🎤"};
    private static final Set<String> SMALL = Set.of("about", "there", "their", "these", "those", "which", "would", "could",
            "should", "while", "where", "ability", "refers", "confidently", "communicate", "other", "being");
    private final Gson gson = new Gson();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        // /assistants/{name}/messages | /assistants/{name}/models
        if (path.length < 4) {
            LocalServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String assistant = path[2];
        if ("models".equals(path[3])) {
            String models = "[{\"provider\":\"google\",\"models\":[\"gemini-2.0-flash\",\"gemini-1.5-pro\"]},"
                    + "{\"provider\":\"openai\",\"models\":[\"gpt-4o-mini\"]}]";
            LocalServer.send(ex, 200, "application/json", models.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> parts = TeacherChat.parts(ex);
        String message = parts.getOrDefault("message", "");
        String threadId = parts.get("threadId");
        if (threadId == null || threadId.isEmpty()) threadId = UUID.randomUUID().toString();
        boolean stream = !"false".equals(parts.get("steam"));
        String reply;
        switch (assistant) {
            case "language_practice_scenario_title": reply = scenarios(message); break;
            case "language_practice_listening_quiz": reply = quiz(message); break;
            case "language_practice_speaking": reply = speaking(message); break;
            default:
                LocalServer.send(ex, 404, "text/plain", ("no assistant " + assistant).getBytes(StandardCharsets.UTF_8));
                return;
        }
        List<String> pieces = stream ? TeacherChat.pieces(reply) : List.of(reply);
        StringBuilder body = new StringBuilder();
        for (String piece : pieces) {
            body.append("{\"threadId\":\"").append(threadId).append("\",\"concatMessage\":\"")
                    .append(TeacherChat.json(piece)).append("\"}\n");
        }
        LocalServer.send(ex, 200, "application/x-ndjson", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String scenarios(String message) {
        JsonObject in = parse(message);
        String language = str(in, "language", "the language");
        String input = str(in, "input", message);
        List<String> words = keyWords(input, 6);
        List<Object> lessons = new ArrayList<>();
        int half = Math.max(1, (words.size() + 1) / 2);
        lessons.add(lesson("Recommended: " + title(words.isEmpty() ? input : words.get(0)), true, words.subList(0, Math.min(half, words.size())), language, input));
        if (words.size() > half) lessons.add(lesson("More about " + words.get(half), false, words.subList(half, words.size()), language, input));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("title", input);
        out.put("lessons", lessons);
        return gson.toJson(out);
    }

    private Map<String, Object> lesson(String name, boolean recommended, List<String> words, String language, String goal) {
        List<Object> scenarios = new ArrayList<>();
        for (String w : words) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("name", "Talking about " + w);
            s.put("prompt", "A conversation in " + language + " about " + w + " (goal: " + goal + ")");
            s.put("emoji", EMOJIS[Math.floorMod(w.hashCode(), EMOJIS.length)]);
            scenarios.add(s);
        }
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("name", name);
        l.put("recommended", recommended);
        l.put("scenarios", scenarios);
        return l;
    }

    private String quiz(String message) {
        JsonObject in = parse(message);
        String scenario = str(in, "scenario", message);
        String nativeLanguage = str(in, "nativeLanguage", "");
        List<String> words = keyWords(scenario, 5);
        if (words.isEmpty()) words = List.of("hello");
        List<Object> pages = new ArrayList<>();
        for (int i = 0; i < Math.min(3, words.size()); i++) {
            String right = words.get(i);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("text", "Today we are talking about " + right + ".");
            page.put("translatedText", "(" + nativeLanguage + ") Today we are talking about " + right + ".");
            List<Object> answers = new ArrayList<>();
            // The right word and up to two other words of the scenario, rotated so the right one moves.
            List<String> options = new ArrayList<>();
            options.add(right);
            for (String w : words) if (!w.equals(right) && options.size() < 3) options.add(w);
            java.util.Collections.rotate(options, i);
            for (String o : options) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("answer", o);
                a.put("translatedAnswer", "(" + nativeLanguage + ") " + o);
                a.put("correct", o.equals(right));
                answers.add(a);
            }
            page.put("answers", answers);
            pages.add(page);
        }
        return gson.toJson(Map.of("listeningPages", pages));
    }

    private String speaking(String message) {
        JsonObject in = parse(message);
        Map<String, Object> out = new LinkedHashMap<>();
        if (in != null && in.has("scenario")) {
            String scenario = str(in, "scenario", "");
            List<String> words = keyWords(scenario, 3);
            String topic = words.isEmpty() ? "your day" : words.get(0);
            out.put("aiText", "Hello! Let's talk about " + topic + ". What do you think about " + topic + "?");
            out.put("aiTranslatedText", "(" + str(in, "nativeLanguage", "") + ") Hello! Let's talk about " + topic + ".");
            out.put("userPrediction", "I think " + topic + " is interesting.");
        } else {
            String said = message.trim();
            List<String> words = keyWords(said, 3);
            String last = words.isEmpty() ? "that" : words.get(words.size() - 1);
            out.put("aiText", "You said \"" + said + "\". Why " + last + "?");
            out.put("aiTranslatedText", "You said \"" + said + "\".");
            out.put("userPrediction", "Because " + last + " matters to me.");
        }
        return gson.toJson(out);
    }

    /** The distinct longer words of a text, in order, at most [max]. */
    private static List<String> keyWords(String text, int max) {
        Set<String> out = new LinkedHashSet<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}]+")) {
            if (w.length() >= 5 && !SMALL.contains(w)) out.add(w);
            if (out.size() == max) break;
        }
        return new ArrayList<>(out);
    }

    private static String title(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private static JsonObject parse(String s) {
        try {
            return JsonParser.parseString(s).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String str(JsonObject o, String key, String fallback) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }
}
