package spans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Colours every occurrence of a search query in a text, ignoring case.
 */
public final class TextHighlighter {

    private TextHighlighter() {
    }

    public static SpannableStringBuilder highlight(String text, String query, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text != null ? text : "");
        if (text == null || query == null || query.isEmpty()) {
            return builder;
        }
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerQuery = query.toLowerCase(Locale.ROOT);
        int index = lowerText.indexOf(lowerQuery);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), index, index + lowerQuery.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = lowerText.indexOf(lowerQuery, index + lowerQuery.length());
        }
        return builder;
    }
}
