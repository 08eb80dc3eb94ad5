package com.midavio.android.gpstracker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test support: starts the stand-in tracking server for each test, points the JVM's HTTP proxy at
 * it (so every host name the app picks reaches it), starts the app from its launcher entry and
 * follows the screens it opens.
 */
public abstract class AppRun {

    protected StubServer server;

    private final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.IdentityHashMap<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, "stubs/server/data.json");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /**
     * Also stops the screens' background timers (the dashboard refreshes itself every 40 s), so none
     * of them runs into the next test.
     */
    @After
    public void stopServer() {
        RxJavaPlugins.setIoSchedulerHandler(null);
        Schedulers.shutdown();
        Schedulers.start();
        server.stop();
    }

    /** Starts the activity the manifest names as MAIN/LAUNCHER, as the launcher does. */
    protected Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher entry", intent);
        return start(intent);
    }

    /**
     * Starts the app from its launcher and logs in through its screens (vendor code 51234, whose
     * vendor is named, so the splash comes before the dashboard); returns the dashboard.
     */
    protected MILLI_DashboardActivity loggedIn(String user, String password) throws Exception {
        Activity vendorCode = launch();
        type(vendorCode, R.id.otp_view, "51234");
        Activity login = nextOf(vendorCode, MILLI_LoginActivity.class);
        type(login, R.id.txtUserName, user);
        type(login, R.id.txtPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        Activity splash = nextOf(login, MILLI_SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return nextOf(splash, MILLI_DashboardActivity.class);
    }

    /** Waits until the activity opens a screen of the given class and starts it. */
    protected <T extends Activity> T nextOf(Activity from, Class<T> type) throws Exception {
        waitFor(type.getSimpleName(), () -> {
            Intent intent;
            while ((intent = shadowOf(from).peekNextStartedActivity()) != null
                    && !type.getName().equals(intent.getComponent().getClassName())) {
                shadowOf(from).getNextStartedActivity();
            }
            return intent != null;
        });
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) throws Exception {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return (T) controller.get();
    }

    /** The user leaves the screen (another app comes to the front) and then comes back to it. */
    protected void leaveAndReturn(Activity activity) {
        controllers.get(activity).pause().stop().restart().start().resume();
        idle();
    }

    /** Requests made from now on (on RxJava's io scheduler) wait until releaseRequests. */
    protected static TestScheduler holdRequests() {
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        return held;
    }

    /** Sends the held requests that were not cancelled; later requests go out at once again. */
    protected void releaseRequests(TestScheduler held) {
        RxJavaPlugins.setIoSchedulerHandler(null);
        held.triggerActions();
        idle();
    }

    /** The stand-in is down while the typing sends the search for the query, so it fails; then it is back. */
    protected void searchWhileServerDown(String query, Runnable typing) throws Exception {
        TestScheduler held = holdRequests();
        server.stop();
        typing.run();
        waitFor("the search request", () -> ShadowLog.getLogs().stream().anyMatch(log -> ("requesting " + query).equals(log.msg)));
        releaseRequests(held);
        server.start();
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** The next screen the activity opened, started; fails when it opened none. */
    protected <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened from " + from.getClass().getSimpleName(), intent);
        return start(intent);
    }

    /** Runs the main looper until the condition holds, letting background requests finish. */
    protected void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out waiting for " + what);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The first view of this type in the tree under root (root included), or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Calls the stand-in's HTTP API as the given user; returns the answer's body. */
    protected String http(String method, String path, String body, String user, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(method + " " + path + ": " + c.getResponseCode(), c.getResponseCode() < 300);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
