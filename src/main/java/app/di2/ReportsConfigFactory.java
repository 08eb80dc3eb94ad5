/*
 * Supplies ReportsConfig on every get() from AppStateModule.getReportsConfig, which reads
 * PinConfigSender's static getter. A null value there becomes a NullPointerException via
 * checkNotNull instead of being handed on.
 */
package app.di2;

import com.midavio.android.gpstracker.mvp.model.ReportsConfig;

public final class ReportsConfigFactory implements javax.inject.Provider<ReportsConfig> {
    private final AppStateModule module;

    public ReportsConfigFactory(AppStateModule module) {
        this.module = module;
    }

    public static ReportsConfigFactory create(AppStateModule module) {
        return new ReportsConfigFactory(module);
    }

    @Override
    public ReportsConfig get() {
        return dagger.internal.Preconditions.checkNotNull(module.getReportsConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
