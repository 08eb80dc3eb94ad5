/*
 * Produces PointsReportPresenter objects: get() asks its provider for a
 * PointsTransactionListRequest and passes it to ResponseModule.createResponse, which wraps it in a
 * new presenter. ResponseProviderFactory supplies requests of that type.
 */
package app.di2;

import app.api.request.PointsTransactionListRequest;
import app.presenter.PointsReportPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResponseFactory
    implements Provider<PointsReportPresenter> {
  private final ResponseModule module;

  private final Provider<PointsTransactionListRequest> provider;

  public ResponseFactory(ResponseModule module,
      Provider<PointsTransactionListRequest> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ResponseFactory create(ResponseModule module,
      Provider<PointsTransactionListRequest> provider) {
    return new ResponseFactory(module, provider);
  }

  @Override
  public PointsReportPresenter get() {
    // Nothing is stored between calls, so each get() builds a new presenter. A null module result
    // throws NullPointerException with the message.
    return Preconditions.checkNotNull(this.module.createResponse(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
