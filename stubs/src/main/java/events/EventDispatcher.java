// Thin class under a readable name the code uses for org.greenrobot.eventbus.EventBus (same bus as wf.c_2).
package events;

import wf.c_2;

/** EventBus's default instance under the names some screens use to post; it is wf.c_2.c(). */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    public static c_2 getDefault() {
        return c_2.c();
    }

    public static c_2 getInstance() {
        return c_2.c();
    }
}
