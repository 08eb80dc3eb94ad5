package app.di2;

import app.api.request.CommandRequest;
import app.presenter.SendCommandPresenter;

/**
 * Each get() yields a new SendCommandPresenter; MapConverterModule.convert always constructs one.
 */
public final class MapFactory implements od.a_2<SendCommandPresenter> {
    private final MapConverterModule module;

    private final od.a_2<CommandRequest> provider;

    public MapFactory(MapConverterModule module, od.a_2<CommandRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static MapFactory create(MapConverterModule module,
      od.a_2<CommandRequest> provider) {
        return new MapFactory(module, provider);
    }

    @Override
    public SendCommandPresenter get() {
        // The CommandRequest comes from provider per call; sharing depends on that provider.
        return ec.b_2.b(module.convert(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
