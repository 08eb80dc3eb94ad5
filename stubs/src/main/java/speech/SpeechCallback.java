package speech;

/**
 * Stand-in (library not served) for gotev speech's TextToSpeechCallback under another renamed
 * name the code uses (= re.g_2): onStarted, onCompleted, onError.
 */
public interface SpeechCallback {
    void onStarted();

    void onCompleted();

    void onError();
}
