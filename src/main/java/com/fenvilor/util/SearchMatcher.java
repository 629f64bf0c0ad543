/*
 * parseTerms splits and lower-cases a query once, and matches then lower-cases each text in the
 * same locale and requires every term to start one of its words. indexOf does the word-start test
 * and is public, so callers can also use it to find where a term begins.
 */
package com.fenvilor.util;

import com.fenvilor.LocaleSettings;

import java.util.ArrayList;
import java.util.List;

/** Search terms: a query is split into words, and a text matches when each word begins one of its words. */
public class SearchMatcher {
    /** The query's words, lower-cased in the user's language; none for a blank query. */
    public static ArrayList<String> parseTerms(String query, LocaleSettings strings) {
        ArrayList<String> terms = new ArrayList<>();
        // Splitting on runs of whitespace gives an empty first word when the query starts with a
        // space, hence the check. Example: " Ann  Lee" gives [ann, lee].
        for (String word : query.toLowerCase(strings.getLocale()).split("\\s+"))
            if (!word.isEmpty())
                terms.add(word);
        return terms;
    }

    public static boolean matches(String text, List<String> terms, LocaleSettings strings) {
        if (text == null)
            return false;
        String lower = text.toLowerCase(strings.getLocale());
        // An empty terms list matches any non-null text.
        for (String term : terms)
            if (indexOf(lower, term, 0) < 0)
                return false;
        return true;
    }

    /** Where term begins a word of the lower-cased text, at or after from; -1 if nowhere. */
    public static int indexOf(String lower, String term, int from) {
        // A hit counts only at the start or after a character that is neither a letter nor a
        // digit. Example: "mary-ann" with "ann" returns 5, after the '-'; "joanne" finds "ann"
        // only at 2, after 'o', so the result is -1.
        for (int i = lower.indexOf(term, from); i >= 0; i = lower.indexOf(term, i + 1))
            if (i == 0 || !Character.isLetterOrDigit(lower.charAt(i - 1)))
                return i;
        return -1;
    }
}
