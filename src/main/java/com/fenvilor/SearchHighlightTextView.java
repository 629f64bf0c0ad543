/*
 * Shows a text with background highlights where search terms match. Matching runs on a lower-cased
 * copy of the text, and the spans go onto the original text at the same indexes.
 */
package com.fenvilor;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import com.fenvilor.util.SearchMatcher;

import java.util.List;

/** A text view that can mark where search terms begin words of its text. */
public class SearchHighlightTextView extends TextView {
    public SearchHighlightTextView(Context context) {
        super(context);
    }

    /** Shows text with every word start that one of the terms matches highlighted. */
    public void highlightMatches(String text, List<String> terms) {
        SpannableString spannable = new SpannableString(text);
        // Lowered with the app's locale, so terms must already be in lower case to match.
        String lower = text.toLowerCase(LocaleSettings.getInstance().getLocale());
        // After each match the search starts again one past it, until indexOf returns a negative
        // index. Each match gets its own span, and an empty terms list leaves the text plain.
        for (String term : terms)
            for (int i = SearchMatcher.indexOf(lower, term, 0); i >= 0; i = SearchMatcher.indexOf(lower, term, i + 1))
                spannable.setSpan(new BackgroundColorSpan(getContext().getColor(R.color.search_highlight)),
                        i, i + term.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }
}
