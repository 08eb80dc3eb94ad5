package n1;

/**
 * Stand-in (library not served) for PRDownloader's OnStartOrResumeListener, under the renamed
 * name the code uses: a() when the download starts or resumes.
 */
public interface f_2 {
    void a();
}
