package speech;

/**
 * Stand-in (library not served) for gotev speech's TextToSpeechCallback under another renamed
 * name the code uses (= re.g_2): onSpeechStarted, onSpeechCompleted, onSpeechError.
 */
public interface SpeechListener {
    void onSpeechStarted();

    void onSpeechCompleted();

    void onSpeechError();
}
