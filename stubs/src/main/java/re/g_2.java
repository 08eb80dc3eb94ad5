package re;

/**
 * Stand-in (library not served) for gotev speech's TextToSpeechCallback, under the renamed name
 * the code uses: a() on error, b() when done, c() when speaking starts.
 */
public interface g_2 {
    void a();

    void b();

    void c();
}
