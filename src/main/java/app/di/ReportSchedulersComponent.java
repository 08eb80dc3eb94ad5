/*
 * Injects MILLI_ReportSchedulersActivity and MILLI_ReportSchedulersCollectionActivity from four
 * repository and presenter pairs, each built on the TrackingApi that ServiceProvider takes from a
 * required AppComponent. initialize creates a repository from ServiceProvider and a presenter from
 * that repository for each pair: ScheduleRequest to ReportSchedulersPresenter, GroupListRequest to
 * GroupListPresenter, CalendarListRequest to CalendarPresenter and DeviceListRequest to
 * DeviceSearchPresenter. All are cached by DoubleCheck, so both activities share one report
 * presenter and one calendar presenter per component, and only MILLI_ReportSchedulersActivity also
 * receives the group and device presenters.
 */
package app.di;

import app.api.request.CalendarListRequest;
import app.api.request.DeviceListRequest;
import app.api.request.GroupListRequest;
import app.api.request.ScheduleRequest;
import app.di2.AddressConverterModule;
import app.di2.AddressFactory;
import app.di2.AddressModelFactory;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ModelFactory;
import app.di2.ProfileFactory;
import app.di2.ProfileModule;
import app.di2.ProvidedValueFactory3;
import app.di2.ProvidedValueFactory6;
import app.di2.ProviderModuleA;
import app.di2.SensorConverterModule;
import app.di2.SensorFactory;
import app.di2.SensorModelFactory;
import app.di2.UserFactory2;
import app.injectors.ReportSchedulersActivityInjector;
import app.injectors.ReportSchedulersInjector2;
import app.presenter.CalendarPresenter;
import app.presenter.DeviceSearchPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.ReportSchedulersPresenter;
import app.presenter2.TrackingApi;
import com.midavio.android.gpstracker.MILLI_ReportSchedulersActivity;
import com.midavio.android.gpstracker.MILLI_ReportSchedulersCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportSchedulersComponent implements ReportSchedulersInjector {
  private AppComponent appComponent;

  private Provider<ReportSchedulersPresenter> reportPresenter;

  private Provider<GroupListPresenter> groupPresenter;

  /**
   * Holds the CalendarPresenter, built by ProfileFactory from reportModule and
   * collectionRepository.
   */
  private Provider<CalendarPresenter> collectionPresenter;

  /**
   * Holds the DeviceSearchPresenter, built by AddressFactory from presenterModule and
   * scheduleDataSource.
   */
  private Provider<DeviceSearchPresenter> schedulePresenter;

  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * Shared by all four repository factories; it keeps no cache, so each repository's DoubleCheck
   * is what limits that factory to one run.
   */
  private ServiceProvider serviceProvider;

  private Provider<ScheduleRequest> reportRepository;

  private Provider<GroupListRequest> groupRepository;

  private Provider<CalendarListRequest> collectionRepository;

  /**
   * Provider of the DeviceListRequest that the device search presenter is built from.
   */
  private Provider<DeviceListRequest> scheduleDataSource;

  private ReportSchedulersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.userProvider = DoubleCheck.provider(UserFactory2.create(builder.appModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.appModule));
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    // Each repository is assigned directly before the presenter whose factory receives it; moving
    // a presenter above its repository would hand that factory a still-null provider field.
    this.reportRepository =
        DoubleCheck.provider(
            ProvidedValueFactory6.create(builder.dataModule, serviceProvider));
    this.reportPresenter =
        DoubleCheck.provider(
            ProvidedValueFactory3.create(
                builder.dataModule, reportRepository));
    // GroupListRequest and GroupListPresenter both come from the SensorConverterModule held in
    // schedulerModule.
    this.groupRepository =
        DoubleCheck.provider(SensorModelFactory.create(builder.schedulerModule, serviceProvider));
    this.groupPresenter =
        DoubleCheck.provider(SensorFactory.create(builder.schedulerModule, groupRepository));
    // Only read during injection, so its position among the provider assignments does not matter.
    this.appComponent = builder.appComponent;
    this.collectionRepository =
        DoubleCheck.provider(
            ModelFactory.create(builder.reportModule, serviceProvider));
    this.collectionPresenter =
        DoubleCheck.provider(
            ProfileFactory.create(builder.reportModule, collectionRepository));
    this.scheduleDataSource =
        DoubleCheck.provider(
            AddressModelFactory.create(builder.presenterModule, serviceProvider));
    this.schedulePresenter =
        DoubleCheck.provider(
            AddressFactory.create(builder.presenterModule, scheduleDataSource));
  }

  private MILLI_ReportSchedulersActivity populateReportSchedulersActivity(
      MILLI_ReportSchedulersActivity instance) {
    // Each presenter is created on the first injection that asks for it; a later injection of
    // either activity through this component reuses it.
    ReportSchedulersActivityInjector.setReportSchedulersPresenter(instance, reportPresenter.get());
    ReportSchedulersActivityInjector.setGroupListPresenter(instance, groupPresenter.get());
    ReportSchedulersActivityInjector.setCalendarPresenter(instance, collectionPresenter.get());
    ReportSchedulersActivityInjector.setDeviceSearchPresenter(instance, schedulePresenter.get());
    ReportSchedulersActivityInjector.setUser(instance, userProvider.get());
    ReportSchedulersActivityInjector.setGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    ReportSchedulersActivityInjector.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  private MILLI_ReportSchedulersCollectionActivity populateReportSchedulersCollectionActivity(
      MILLI_ReportSchedulersCollectionActivity instance) {
    // The ScheduleRequest-based report presenter and the CalendarPresenter go in under the names
    // reportSettings and reportScheduleStore; they are the same instances the other activity
    // receives from this component.
    ReportSchedulersInjector2.setReportSettings(instance, reportPresenter.get());
    ReportSchedulersInjector2.setReportScheduleStore(instance, collectionPresenter.get());
    ReportSchedulersInjector2.setUser(instance, userProvider.get());
    // The JSON mapper slot is filled with the AppComponent's Gson, and a null from the component
    // throws NullPointerException.
    ReportSchedulersInjector2.setJsonMapper(
        instance,
        Preconditions.checkNotNull(
            appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    ReportSchedulersInjector2.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  @Override
  public void injectReportSchedulersCollectionActivity(
      MILLI_ReportSchedulersCollectionActivity activity) {
    populateReportSchedulersCollectionActivity(activity);
  }

  @Override
  public void injectReportSchedulersActivity(MILLI_ReportSchedulersActivity activity) {
    populateReportSchedulersActivity(activity);
  }

  public static final class Builder {
    private AppStateModule appModule;

    private ProviderModuleA dataModule;

    /**
     * Module for the CalendarListRequest and CalendarPresenter pair, set through
     * profileModule(...).
     */
    private ProfileModule reportModule;

    private SensorConverterModule schedulerModule;

    /**
     * Module for the DeviceListRequest and DeviceSearchPresenter pair, set through
     * addressConverterModule(...), not presenterModule(...).
     */
    private AddressConverterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * All four modules and AppStateModule default to new instances; a missing AppComponent throws
     * IllegalStateException naming AppComponent.
     */
    public ReportSchedulersInjector build() {
      if (appModule == null) {
        this.appModule = new AppStateModule();
      }
      if (dataModule == null) {
        this.dataModule = new ProviderModuleA();
      }
      if (reportModule == null) {
        this.reportModule = new ProfileModule();
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SensorConverterModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new AddressConverterModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ReportSchedulersComponent(this);
    }

    public Builder appStateModule(AppStateModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder reportSchedulersModule(ProviderModuleA dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder profileModule(ProfileModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    public Builder sensorConverterModule(SensorConverterModule schedulerModule) {
      this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
      return this;
    }

    public Builder addressConverterModule(AddressConverterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * The name the scheduler edit screen uses for reportSchedulersModule.
     */
    public Builder presenterModule(ProviderModuleA dataModule) {
      // Writes the dataModule field, not the builder field named presenterModule, so this call and
      // reportSchedulersModule overwrite each other and the last one wins.
      return reportSchedulersModule(dataModule);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getApiService() to the Provider the four repository factories expect;
   * get() throws NullPointerException on a null service.
   */
  private static class ServiceProvider implements Provider<TrackingApi> {
    private final AppComponent component;

    ServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public TrackingApi get() {
      return Preconditions.checkNotNull(
          component.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
