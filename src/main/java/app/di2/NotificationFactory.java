/*
 * Supplies RxJava2CallAdapterFactory without inputs of its own, delegating to NetworkModule each
 * time get() runs.
 */
package app.di2;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Supplies RxJava2CallAdapterFactory via module.provideCallAdapterFactory; ApiFactory takes this type as its fourth
 * input.
 */
public final class NotificationFactory implements javax.inject.Provider<RxJava2CallAdapterFactory> {
    private final NetworkModule module;

    public NotificationFactory(NetworkModule module) {
        this.module = module;
    }

    public static NotificationFactory create(NetworkModule module) {
        return new NotificationFactory(module);
    }

    @Override
    public RxJava2CallAdapterFactory get() {
        // No instance is cached here, so repeated calls share one adapter factory only if
        // provideCallAdapterFactory returns one. A null return throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provideCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
