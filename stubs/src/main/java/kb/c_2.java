package kb;

/**
 * Stand-in (library not served) for Fetch2's Fetch, under the renamed name the code uses: its
 * companion (field a) keeps the default instance configuration.
 */
public final class c_2 {
    public static final Impl a = new Impl();

    private c_2() {
    }

    /** Fetch.Impl */
    public static final class Impl {
        private d_2 defaultConfiguration;

        private Impl() {
        }

        /** setDefaultInstanceConfiguration */
        public synchronized void a(d_2 configuration) {
            defaultConfiguration = configuration;
        }
    }
}
