// Thin class under the renamed name the code uses for org.greenrobot.eventbus.EventBus; hands on to it.
package wf;

import org.greenrobot.eventbus.EventBus;

/**
 * Renamed EventBus: c = getDefault (one bus for the app, shared with events.EventDispatcher),
 * k = post, o = register, q = unregister.
 */
public class c_2 extends EventBus {
    private static volatile c_2 defaultBus;

    public static c_2 c() {
        if (defaultBus == null) {
            synchronized (c_2.class) {
                if (defaultBus == null) {
                    defaultBus = new c_2();
                }
            }
        }
        return defaultBus;
    }

    public void k(Object event) {
        post(event);
    }

    public void o(Object subscriber) {
        register(subscriber);
    }

    public void q(Object subscriber) {
        unregister(subscriber);
    }
}
