package app.di2;

/**
 * Supplies wg.h_2 via module.provideCallAdapterFactory; ApiFactory takes this type as its fourth
 * input.
 */
public final class NotificationFactory implements javax.inject.Provider<wg.h_2> {
    private final NetworkModule module;

    public NotificationFactory(NetworkModule module) {
        this.module = module;
    }

    public static NotificationFactory create(NetworkModule module) {
        return new NotificationFactory(module);
    }

    @Override
    public wg.h_2 get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
