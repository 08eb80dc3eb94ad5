/*
 * Assembles and injects the dependencies of MILLI_DeviceCheckAPIActivity. Builder gathers five
 * modules, supplying defaults for any left unset, plus the mandatory AppComponent. initialize
 * turns these into providers and pairs each of four request types (DeviceRequests,
 * CommandListRequest, PositionRequest, CommandRequest) with the presenter built from it. inject
 * hands four presenters, the user, app state and the gson() value to DeviceCheckInjector.
 * Module-backed providers are cached per component, while TrackingApi is fetched through the
 * uncached ApiProvider every time a request is first built.
 */
package app.di;

import app.api.request.CommandListRequest;
import app.api.request.CommandRequest;
import app.api.request.DeviceRequests;
import app.api.request.PositionRequest;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ClientConverterFactory;
import app.di2.ClientFactory2;
import app.di2.ConverterModule;
import app.di2.DeviceModule;
import app.di2.DevicePresenterFactory;
import app.di2.DeviceRequestsFactory;
import app.di2.LiveTrackingModule;
import app.di2.LiveTrackingPresenterFactory;
import app.di2.MapConverterModule;
import app.di2.MapFactory;
import app.di2.MapModelFactory;
import app.di2.PositionRequestFactory;
import app.di2.UserFactory2;
import app.injectors.DeviceCheckInjector;
import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.LiveTrackingPresenter;
import app.presenter.SendCommandPresenter;
import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.MILLI_DeviceCheckAPIActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

public final class DeviceCheckApiComponent implements DeviceCheckApiComponent2 {
  /**
   * Both this and appStatesProvider are built from the same AppStateModule.
   */
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  private ApiProvider apiProvider;

  private javax.inject.Provider<DeviceRequests> deviceRequestsProvider;

  private javax.inject.Provider<DevicePresenter> devicePresenterProvider;

  private javax.inject.Provider<CommandListRequest> commandListRequestProvider;

  private javax.inject.Provider<CommandListPresenter> commandListPresenterProvider;

  private javax.inject.Provider<PositionRequest> positionRequestProvider;

  private javax.inject.Provider<LiveTrackingPresenter> liveTrackingPresenterProvider;

  private javax.inject.Provider<CommandRequest> commandRequestProvider;

  private javax.inject.Provider<SendCommandPresenter> sendCommandPresenterProvider;

  /**
   * Needed only by injectDeviceCheckApi for gson(); initialize assigns it after every provider.
   */
  private AppComponent appComponent;

  /**
   * Implements DeviceCheckApiComponent2; the activity is filled in place, so the return value of
   * the private method is ignored.
   */
  @Override
  public void inject(MILLI_DeviceCheckAPIActivity activity) {
    injectDeviceCheckApi(activity);
  }

  /**
   * Reachable only through Builder.build(), so builder.appComponent is never null by the time
   * initialize reads it.
   */
  private DeviceCheckApiComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each request provider must exist before the presenter provider that takes it, and apiProvider
   * before all four requests, because create receives the field value as it stands at that moment.
   */
  private void initialize(final Builder builder) {
    this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.networkModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.networkModule));
    this.apiProvider = new ApiProvider(builder.appComponent);
    // DeviceModule supplies the device pair: DeviceRequests, then DevicePresenter on the next
    // line.
    this.deviceRequestsProvider = dagger.internal.DoubleCheck.provider(DeviceRequestsFactory.create(builder.deviceModule, apiProvider));
    this.devicePresenterProvider = dagger.internal.DoubleCheck.provider(DevicePresenterFactory.create(builder.deviceModule, deviceRequestsProvider));
    // ConverterModule supplies the command-list pair, through ClientConverterFactory for the
    // request and ClientFactory2 for the presenter.
    this.commandListRequestProvider = dagger.internal.DoubleCheck.provider(ClientConverterFactory.create(builder.converterModule, apiProvider));
    this.commandListPresenterProvider = dagger.internal.DoubleCheck.provider(ClientFactory2.create(builder.converterModule, commandListRequestProvider));
    // LiveTrackingModule supplies PositionRequest and the LiveTrackingPresenter built on it.
    this.positionRequestProvider = dagger.internal.DoubleCheck.provider(PositionRequestFactory.create(builder.liveTrackingModule, apiProvider));
    this.liveTrackingPresenterProvider = dagger.internal.DoubleCheck.provider(LiveTrackingPresenterFactory.create(builder.liveTrackingModule, positionRequestProvider));
    // MapConverterModule supplies the CommandRequest and SendCommandPresenter pair.
    this.commandRequestProvider = dagger.internal.DoubleCheck.provider(MapModelFactory.create(builder.mapConverterModule, apiProvider));
    this.sendCommandPresenterProvider = dagger.internal.DoubleCheck.provider(MapFactory.create(builder.mapConverterModule, commandRequestProvider));
    this.appComponent = builder.appComponent;
  }

  /**
   * The setter names differ from the presenter types: DevicePresenter goes to
   * setDeviceCheckHelper, CommandListPresenter to setDeviceCheckStore, LiveTrackingPresenter to
   * setDeviceCheckFilter, and SendCommandPresenter to setDeviceCheckSettings. The first call to
   * any presenter get() also builds its request.
   */
  private MILLI_DeviceCheckAPIActivity injectDeviceCheckApi(MILLI_DeviceCheckAPIActivity instance) {
    DeviceCheckInjector.setDeviceCheckHelper(instance, devicePresenterProvider.get());
    DeviceCheckInjector.setDeviceCheckStore(instance, commandListPresenterProvider.get());
    DeviceCheckInjector.setDeviceCheckFilter(instance, liveTrackingPresenterProvider.get());
    DeviceCheckInjector.setDeviceCheckSettings(instance, sendCommandPresenterProvider.get());
    DeviceCheckInjector.setUser(instance, userProvider.get());
    DeviceCheckInjector.setAppStates(instance, appStatesProvider.get());
    // Unlike the cached providers, gson() is asked of AppComponent on every injection, and a null
    // result is rejected with NullPointerException.
    DeviceCheckInjector.setJsonMapper(instance, dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holds inputs until build(); each setter rejects null and returns the builder for chaining.
   */
  public static final class Builder {
    private AppStateModule networkModule;

    private DeviceModule deviceModule;

    private ConverterModule converterModule;

    private LiveTrackingModule liveTrackingModule;

    private MapConverterModule mapConverterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Any of the five modules left unset is replaced by a new default instance; a missing
     * appComponent throws IllegalStateException instead.
     */
    public DeviceCheckApiComponent2 build() {
      if(networkModule == null) {
        this.networkModule = new AppStateModule();
      }
      if(deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if(converterModule == null) {
        this.converterModule = new ConverterModule();
      }
      if(liveTrackingModule == null) {
        this.liveTrackingModule = new LiveTrackingModule();
      }
      if(mapConverterModule == null) {
        this.mapConverterModule = new MapConverterModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DeviceCheckApiComponent(this);
    }

    public Builder networkModule(AppStateModule networkModule) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder deviceModule(DeviceModule deviceModule) {
      this.deviceModule = dagger.internal.Preconditions.checkNotNull(deviceModule);
      return this;
    }

    public Builder converterModule(ConverterModule converterModule) {
      this.converterModule = dagger.internal.Preconditions.checkNotNull(converterModule);
      return this;
    }

    public Builder liveTrackingModule(LiveTrackingModule liveTrackingModule) {
      this.liveTrackingModule = dagger.internal.Preconditions.checkNotNull(liveTrackingModule);
      return this;
    }

    public Builder mapConverterModule(MapConverterModule mapConverterModule) {
      this.mapConverterModule = dagger.internal.Preconditions.checkNotNull(mapConverterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Fetches TrackingApi from AppComponent again on each get(); only the request providers that
   * consume it cache anything.
   */
  private static class ApiProvider implements javax.inject.Provider<TrackingApi> {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TrackingApi get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
