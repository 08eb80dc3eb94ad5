package speech;

/**
 * Thin class under a renamed name the code uses for gotev speech's Speech (library not served;
 * stand-in re.d_2): speak(text, callback) hands on to re.d_2's say.
 */
public final class TextToSpeechHelper {
    private final re.d_2 speech;

    private TextToSpeechHelper(re.d_2 speech) {
        this.speech = speech;
    }

    /** The initialized speech engine; throws IllegalStateException before re.d_2.b(...). */
    public static TextToSpeechHelper getInstance() {
        return new TextToSpeechHelper(re.d_2.a());
    }

    public void speak(String text, SpeechCallback callback) {
        speech.c(text, new re.g_2() {
            @Override
            public void a() {
                callback.onError();
            }

            @Override
            public void b() {
                callback.onCompleted();
            }

            @Override
            public void c() {
                callback.onStarted();
            }
        });
    }
}
