package app.store;

/**
 * Supplies a new LocalStore on each get(); ApplicationComponent wraps it so the app keeps one.
 */
public final class LocalStoreFactory implements javax.inject.Provider<LocalStore> {
    private static final LocalStoreFactory INSTANCE = new LocalStoreFactory();

    private LocalStoreFactory() {
    }

    public static LocalStoreFactory create() {
        return INSTANCE;
    }

    @Override
    public LocalStore get() {
        return new LocalStore();
    }
}
