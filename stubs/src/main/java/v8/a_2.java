package v8;

/**
 * Stand-in (library not served) for CircleMenu's OnMenuSelectedListener, under the renamed
 * package the code uses: a(index) reports the sub-menu item that was picked.
 */
public interface a_2 {
    void a(int index);
}
