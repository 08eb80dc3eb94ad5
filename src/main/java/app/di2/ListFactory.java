/*
 * Produces a DriverSavePresenter: get() takes a DriverRequest from its provider and hands it to
 * ListModule.createList, which wraps it in a new presenter.
 */
package app.di2;

import app.api.request.DriverRequest;
import app.presenter.DriverSavePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListFactory
    implements Provider<DriverSavePresenter> {
  private final ListModule module;

  private final Provider<DriverRequest> provider;

  public ListFactory(ListModule module,
      Provider<DriverRequest> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ListFactory create(ListModule module,
      Provider<DriverRequest> provider) {
    return new ListFactory(module, provider);
  }

  @Override
  public DriverSavePresenter get() {
    // The DriverRequest provider runs on every call, so if ListRequestFactory supplies it, each
    // presenter gets its own request. A null result throws NullPointerException.
    return Preconditions.checkNotNull(this.module.createList(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
