/*
 * Copies the text into a SpannableStringBuilder and adds one ForegroundColorSpan per
 * case-insensitive match, scanning left to right with regionMatches. The search resumes after each
 * match's end, so matches never overlap: "aaa" with "aa" gets one span, 0 to 2.
 */
package spans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a search query in a text, ignoring case.
 */
public final class TextHighlighter {

    private TextHighlighter() {
    }

    public static SpannableStringBuilder highlight(String text, String query, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text != null ? text : "");
        // Null text gives an empty builder; an empty query would also loop forever below, since
        // index + 0 would find the same position again.
        if (text == null || query == null || query.isEmpty()) {
            return builder;
        }
        int index = indexOfIgnoreCase(text, query, 0);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), index, index + query.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = indexOfIgnoreCase(text, query, index + query.length());
        }
        return builder;
    }

    private static int indexOfIgnoreCase(String text, String query, int from) {
        // When the query is longer than the text the upper bound is negative and -1 comes back at
        // once.
        for (int i = from; i <= text.length() - query.length(); i++) {
            if (text.regionMatches(true, i, query, 0, query.length())) {
                return i;
            }
        }
        return -1;
    }
}
