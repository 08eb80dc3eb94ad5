// Thin class under the renamed name the code uses for com.github.marlonlom.utilities.timeago.TimeAgo.
package g3;

import com.github.marlonlom.utilities.timeago.TimeAgo;
import com.github.marlonlom.utilities.timeago.TimeAgoMessages;

/** Renamed TimeAgo (final, so only its statics are handed on): a and b = using. */
public final class b_2 {

    private b_2() {
    }

    public static String a(long millis) {
        return TimeAgo.using(millis);
    }

    public static String b(long millis, TimeAgoMessages messages) {
        return TimeAgo.using(millis, messages);
    }
}
