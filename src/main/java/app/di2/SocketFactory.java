package app.di2;

/**
 * Supplies yg.k_2 via module.provideRxAdapterFactory; ApiFactory takes this type as its third
 * input.
 */
public final class SocketFactory implements javax.inject.Provider<yg.k_2> {
    private final NetworkModule module;

    public SocketFactory(NetworkModule module) {
        this.module = module;
    }

    public static SocketFactory create(NetworkModule module) {
        return new SocketFactory(module);
    }

    @Override
    public yg.k_2 get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideRxAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
