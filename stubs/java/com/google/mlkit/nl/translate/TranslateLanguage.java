// Stand-in for ML Kit's TranslateLanguage (com.google.mlkit, not served here): the languages are
// those the machine's Apertium language pairs cover, as two-letter codes.
package com.google.mlkit.nl.translate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TranslateLanguage {
    public static final String ENGLISH = "en";

    private TranslateLanguage() {
    }

    public static List<String> getAllLanguages() {
        return new ArrayList<>(Apertium.languages());
    }

    /** The language of a BCP-47 tag such as "es-MX" when it can be translated, else null. */
    public static String fromLanguageTag(String tag) {
        if (tag == null) return null;
        String language = Locale.forLanguageTag(tag.replace('_', '-')).getLanguage();
        return Apertium.languages().contains(language) ? language : null;
    }
}
