// Part of the ML Kit translation stand-in (com.google.mlkit, not served here): runs Debian's
// Apertium, whose installed language pairs (e.g. apertium-eng-spa) are the models it offers.
package com.google.mlkit.nl.translate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.TreeSet;

final class Apertium {
    private static Map<String, String> modes;

    private Apertium() {
    }

    /** Installed pairs by two-letter codes ("en>es") to their Apertium mode ("eng-spa"). */
    private static synchronized Map<String, String> modes() {
        if (modes != null) return modes;
        Map<String, String> found = new LinkedHashMap<>();
        Map<String, String> twoLetter = new LinkedHashMap<>();
        for (String code : Locale.getISOLanguages()) {
            try {
                twoLetter.put(new Locale(code).getISO3Language(), code);
            } catch (MissingResourceException ignored) {
                // no three-letter form
            }
        }
        try {
            for (String line : run(new String[]{"apertium", "-l"}, "").split("\n")) {
                String mode = line.trim();
                String[] pair = mode.split("-");
                if (pair.length != 2) continue; // variants such as spa-eng_US
                String from = twoLetter.getOrDefault(pair[0], pair[0].length() == 2 ? pair[0] : null);
                String to = twoLetter.getOrDefault(pair[1], pair[1].length() == 2 ? pair[1] : null);
                if (from != null && to != null) found.putIfAbsent(from + ">" + to, mode);
            }
        } catch (IOException e) {
            // Apertium is not installed: no language can be translated.
        }
        modes = found;
        return modes;
    }

    static Set<String> languages() {
        Set<String> languages = new TreeSet<>();
        for (String pair : modes().keySet()) {
            String[] p = pair.split(">");
            languages.add(p[0]);
            languages.add(p[1]);
        }
        return languages;
    }

    static String mode(String from, String to) {
        return modes().get(from + ">" + to);
    }

    /** Translates with the mode; -u leaves unknown words as they are, without marks. */
    static String translate(String mode, String text) throws IOException {
        return run(new String[]{"apertium", "-u", mode}, text).trim();
    }

    private static String run(String[] command, String input) throws IOException {
        Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream out = p.getOutputStream()) {
            out.write(input.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(result);
        }
        try {
            if (p.waitFor() != 0) throw new IOException(command[0] + " failed");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return new String(result.toByteArray(), StandardCharsets.UTF_8);
    }
}
