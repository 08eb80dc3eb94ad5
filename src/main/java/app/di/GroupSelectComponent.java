/*
 * Injects MILLI_GroupSelectActivity with a User and AppStates from an AppStateModule and the Gson
 * of a required AppComponent. Unlike the other components here it builds no repository or
 * presenter and never asks the AppComponent for the TrackingApi.
 */
package app.di;

import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.UserFactory2;
import app.injectors.GroupSelectInjector;
import com.midavio.android.gpstracker.MILLI_GroupSelectActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupSelectComponent implements GroupSelectMembersInjector {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * Read only to fetch Gson during injection.
   */
  private AppComponent appComponent;

  private GroupSelectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck caching means repeated injections through one component share a single User and
    // a single AppStates.
    this.userProvider = DoubleCheck.provider(UserFactory2.create(builder.appModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.appModule));
    this.appComponent = builder.appComponent;
  }

  private MILLI_GroupSelectActivity populateGroupSelectActivity(
      MILLI_GroupSelectActivity instance) {
    GroupSelectInjector.setUser(instance, userProvider.get());
    GroupSelectInjector.setAppStates(instance, appStatesProvider.get());
    // Throws NullPointerException with this message when the AppComponent returns a null Gson.
    GroupSelectInjector.setGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectGroupSelectActivity(MILLI_GroupSelectActivity activity) {
    populateGroupSelectActivity(activity);
  }

  public static final class Builder {
    private AppStateModule appModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * AppStateModule defaults to a new instance, but a missing AppComponent throws
     * IllegalStateException naming AppComponent.
     */
    public GroupSelectMembersInjector build() {
      if (appModule == null) {
        this.appModule = new AppStateModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GroupSelectComponent(this);
    }

    public Builder appStateModule(AppStateModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
