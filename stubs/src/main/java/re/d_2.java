/*
 * Speaks text through one static TextToSpeech engine, posting each utterance's start, done and
 * error events to its callback on the main thread; e shuts the engine down and clears the instance
 * until b creates it again.
 */
package re;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in (library not served) for gotev speech's Speech, under the renamed name the code uses:
 * a single android.speech.tts.TextToSpeech engine; b(context, package) creates it, a() returns
 * it, c(text, callback) speaks (callback on the main thread), d(locale) sets the language, e()
 * shuts it down.
 */
public final class d_2 {
    private static d_2 instance;

    private final TextToSpeech textToSpeech;
    private final Map<String, g_2> callbacks = new ConcurrentHashMap<>();
    private final AtomicInteger nextUtterance = new AtomicInteger();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private d_2(Context context) {
        textToSpeech = new TextToSpeech(context.getApplicationContext(), status -> { }, null);
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                g_2 callback = callbacks.get(utteranceId);
                if (callback != null) {
                    mainThread.post(callback::c);
                }
            }

            @Override
            public void onDone(String utteranceId) {
                g_2 callback = callbacks.remove(utteranceId);
                if (callback != null) {
                    mainThread.post(callback::b);
                }
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onError(String utteranceId) {
                g_2 callback = callbacks.remove(utteranceId);
                if (callback != null) {
                    mainThread.post(callback::a);
                }
            }
        });
    }

    /** init(context, callingPackage) */
    public static synchronized d_2 b(Context context, String callingPackage) {
        // The calling package is ignored here; gotev's Speech keeps it for speech recognition,
        // which this stub lacks.
        if (instance == null) {
            instance = new d_2(context);
        }
        return instance;
    }

    /** getInstance(): throws IllegalStateException before init or after shutdown. */
    public static synchronized d_2 a() {
        if (instance == null) {
            throw new IllegalStateException("Speech is not initialized: call init first");
        }
        return instance;
    }

    /** say(text, callback) */
    public void c(String text, g_2 callback) {
        String utteranceId = "utterance-" + nextUtterance.incrementAndGet();
        if (callback != null) {
            callbacks.put(utteranceId, callback);
        }
        if (textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId) == TextToSpeech.ERROR) {
            g_2 failed = callbacks.remove(utteranceId);
            if (failed != null) {
                mainThread.post(failed::a);
            }
        }
    }

    /** setLocale */
    public d_2 d(Locale locale) {
        textToSpeech.setLanguage(locale);
        return this;
    }

    /** shutdown() */
    public void e() {
        synchronized (d_2.class) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            callbacks.clear();
            instance = null;
        }
    }
}
