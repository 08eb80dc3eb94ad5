package v8;

/**
 * Stand-in (library not served) for CircleMenu's OnMenuStatusChangeListener, under the renamed
 * name the code uses: a() when the menu opens, b() when it closes.
 */
public interface b_2 {
    void a();

    void b();
}
