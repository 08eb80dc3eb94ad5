package n1;

/**
 * Stand-in (library not served) for PRDownloader's Status, under the renamed name the code uses.
 */
public enum l_2 {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    FAILED
}
