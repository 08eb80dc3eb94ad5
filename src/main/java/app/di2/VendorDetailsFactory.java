/*
 * Supplies VendorPublicDetails on every get() from AppStateModule.getVendorPublicDetails, reading
 * PinConfigSender's static getter each time with no caching. A null value makes checkNotNull throw
 * NullPointerException.
 */
package app.di2;

import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;

public final class VendorDetailsFactory implements javax.inject.Provider<VendorPublicDetails> {
    private final AppStateModule module;

    public VendorDetailsFactory(AppStateModule module) {
        this.module = module;
    }

    public static VendorDetailsFactory create(AppStateModule module) {
        return new VendorDetailsFactory(module);
    }

    @Override
    public VendorPublicDetails get() {
        return dagger.internal.Preconditions.checkNotNull(module.getVendorPublicDetails(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
