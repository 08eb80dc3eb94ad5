// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging is not served; push is a service).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Hands out one generated registration token per process, as an already completed Task (the
 * served play-services-tasks). The code calls the renamed l (getInstance) and o (getToken).
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final String token = UUID.randomUUID().toString().replace("-", "");

    protected FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public static FirebaseMessaging l() {
        return getInstance();
    }

    public d5.i_2<String> o() {
        return new d5.i_2<>(getToken());
    }
}
