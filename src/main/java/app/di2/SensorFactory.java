/*
 * Supplies a GroupListPresenter by passing the GroupListRequest from its provider to
 * SensorConverterModule.convert, which constructs a new presenter each call. SensorModelFactory
 * supplies that request type.
 */
package app.di2;

import app.api.request.GroupListRequest;
import app.presenter.GroupListPresenter;

public final class SensorFactory implements javax.inject.Provider<GroupListPresenter> {
    private final SensorConverterModule module;

    private final javax.inject.Provider<GroupListRequest> provider;

    public SensorFactory(SensorConverterModule module, javax.inject.Provider<GroupListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SensorFactory create(SensorConverterModule module,
      javax.inject.Provider<GroupListRequest> provider) {
        return new SensorFactory(module, provider);
    }

    @Override
    public GroupListPresenter get() {
        // The request is obtained on each call. A null presenter throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.convert(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
