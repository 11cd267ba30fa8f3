/*
 * Both calls read the language list from a fresh `espeak-ng --voices` run in languages().
 * synthesize checks the JSON, picks the voice and runs espeak-ng; for MP3 it pipes that WAV
 * through lame via run(). Request faults are answered as {error:{code,message}}.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for Google Cloud Text-to-Speech (v1/voices, v1/text:synthesize): the voices are the
 * languages Debian's espeak-ng speaks, one female and one male "Standard" voice each, and synthesis
 * speaks the request's text with espeak-ng (WAV for LINEAR16, MP3 through lame), answered in base64
 * as the service does.
 */
final class CloudTts {
    private CloudTts() {
    }

    /** GET v1/voices: every espeak-ng language, as BCP-47 codes such as "en-US". */
    static void voices(HttpExchange ex) throws IOException {
        // A languageCode query is not read, so every voice is listed, whereas the Cloud API
        // narrows the list to that language.
        JsonArray voices = new JsonArray();
        for (String code : languages()) {
            voices.add(voice(code, code + "-Standard-A", "FEMALE"));
            voices.add(voice(code, code + "-Standard-B", "MALE"));
        }
        JsonObject body = new JsonObject();
        body.add("voices", voices);
        LocalServer.send(ex, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** POST v1/text:synthesize: {input:{text}, voice:{languageCode,name}, audioConfig:{audioEncoding,speakingRate}}. */
    static void synthesize(HttpExchange ex) throws IOException {
        JsonObject request;
        try (InputStream in = ex.getRequestBody()) {
            request = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            error(ex, 400, "body is not JSON");
            return;
        }
        String text = string(request, "input", "text");
        if (text == null || text.isEmpty()) {
            error(ex, 400, "input.text is required");
            return;
        }
        String languageCode = string(request, "voice", "languageCode");
        String name = string(request, "voice", "name");
        String encoding = string(request, "audioConfig", "audioEncoding");
        // A missing audioEncoding is taken as LINEAR16, whereas the Cloud API requires the field
        // and rejects a request without it.
        if (encoding == null) encoding = "LINEAR16";
        if (!encoding.equals("MP3") && !encoding.equals("LINEAR16")) {
            error(ex, 400, "audioEncoding " + encoding + " is not supported");
            return;
        }
        JsonElement rate = request.has("audioConfig") ? request.getAsJsonObject("audioConfig").get("speakingRate") : null;
        // Rates are not checked here, though the Cloud API rejects those outside 0.25 to 4.0 and
        // reads 0 as 1.0; here each rate just scales the espeak-ng speed.
        double speakingRate = rate == null ? 1.0 : rate.getAsDouble();

        String espeakVoice = espeakVoice(languageCode != null ? languageCode : name);
        if (espeakVoice == null) {
            error(ex, 400, "no voice for " + languageCode);
            return;
        }
        // A "-B" voice is the male one; espeak-ng's +m3/+f3 variants give the two.
        boolean male = name != null && name.endsWith("-B");
        List<String> speak = new ArrayList<>(List.of("espeak-ng", "--stdout",
                "-v", espeakVoice + (male ? "+m3" : "+f3"),
                "-s", String.valueOf((int) Math.round(175 * speakingRate)), text));
        byte[] audio = run(speak, null);
        if (encoding.equals("MP3")) audio = run(List.of("lame", "--quiet", "-", "-"), audio);
        JsonObject body = new JsonObject();
        body.addProperty("audioContent", Base64.getEncoder().encodeToString(audio));
        LocalServer.send(ex, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject voice(String code, String name, String gender) {
        JsonObject v = new JsonObject();
        JsonArray codes = new JsonArray();
        codes.add(code);
        v.add("languageCodes", codes);
        v.addProperty("name", name);
        v.addProperty("ssmlGender", gender);
        v.addProperty("naturalSampleRateHertz", 22050);
        return v;
    }

    /** The languages column of `espeak-ng --voices`, e.g. "en-us" becomes "en-US". */
    private static Set<String> languages() throws IOException {
        Set<String> codes = new LinkedHashSet<>();
        String[] lines = new String(run(List.of("espeak-ng", "--voices"), null), StandardCharsets.UTF_8).split("\n");
        for (int i = 1; i < lines.length; i++) {
            String[] cols = lines[i].trim().split("\\s+");
            if (cols.length < 2) continue;
            codes.add(Locale.forLanguageTag(cols[1]).toLanguageTag());
        }
        return codes;
    }

    /** The espeak-ng voice for a language code: the full code if known, else its language. */
    private static String espeakVoice(String code) throws IOException {
        if (code == null) return null;
        Locale wanted = Locale.forLanguageTag(code);
        String full = wanted.toLanguageTag();
        String fallback = null;
        for (String known : languages()) {
            if (known.equalsIgnoreCase(full)) return known.toLowerCase(Locale.ROOT);
            if (fallback == null && known.equalsIgnoreCase(wanted.getLanguage())) fallback = known.toLowerCase(Locale.ROOT);
        }
        return fallback;
    }

    private static String string(JsonObject o, String part, String field) {
        if (!o.has(part) || !o.get(part).isJsonObject()) return null;
        JsonElement e = o.getAsJsonObject(part).get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", err);
        LocalServer.send(ex, code, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] run(List<String> command, byte[] input) throws IOException {
        Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        Thread feeder = new Thread(() -> {
            try (var out = p.getOutputStream()) {
                if (input != null) out.write(input);
            } catch (IOException ignored) {
                // the process ended early; its exit code tells
            }
        });
        feeder.start();
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(result);
        }
        try {
            feeder.join();
            if (p.waitFor() != 0) throw new IOException(command.get(0) + " failed");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return result.toByteArray();
    }
}
