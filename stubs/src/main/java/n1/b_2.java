package n1;

/**
 * Stand-in (library not served) for PRDownloader's OnCancelListener, under the renamed name the
 * code uses: the download was cancelled.
 */
public interface b_2 {
    void onCancel();
}
