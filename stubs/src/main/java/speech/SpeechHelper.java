package speech;

/**
 * Thin class under a renamed name the code uses for gotev speech's Speech (library not served;
 * stand-in re.d_2): speak(text, listener) hands on to re.d_2's say.
 */
public final class SpeechHelper {
    private final re.d_2 speech;

    private SpeechHelper(re.d_2 speech) {
        this.speech = speech;
    }

    /** The initialized speech engine; throws IllegalStateException before re.d_2.b(...). */
    public static SpeechHelper getInstance() {
        return new SpeechHelper(re.d_2.a());
    }

    public void speak(String text, SpeechListener listener) {
        speech.c(text, new re.g_2() {
            @Override
            public void a() {
                listener.onSpeechError();
            }

            @Override
            public void b() {
                listener.onSpeechCompleted();
            }

            @Override
            public void c() {
                listener.onSpeechStarted();
            }
        });
    }
}
