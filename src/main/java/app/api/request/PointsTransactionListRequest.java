/*
 * Collects filters for a points-transaction list and sends them in one getPointsTransactions call,
 * which yields the full Retrofit Response around the list. Dates are formatted when set; lists are
 * kept as given; unset references go as null, ids as 0, flags as false.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.PointsTransaction;
import com.midavio.android.gpstracker.utils.DateFormatter;
import org.joda.time.DateTime;
import retrofit2.Response;

import java.util.List;

public class PointsTransactionListRequest {

    private List<String> typeFilters;
    private List<String> statusFilters;
    private long fromId;
    private long deviceId;
    private String fromDate;
    private String toDate;
    private String query;

    private boolean includeHidden;
    private boolean paged;

    private TrackingApi api;

    public PointsTransactionListRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<Response<List<PointsTransaction>>> fetchPointsTransactions() {
        // Nine arguments in this order: query, fromId, deviceId, paged, the two dates, type
        // filters, status filters, includeHidden; the two List<String> filters would still compile
        // if swapped, so keep their order.
        return api.getPointsTransactions(query, fromId, deviceId, paged, fromDate, toDate, typeFilters, statusFilters, includeHidden);
    }

    public void setPaged(boolean paged) {
        this.paged = paged;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setIncludeHidden(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }

    /**
     * Both ends are formatted together; the DateTime values are not kept.
     */
    public void setDateRange(DateTime fromDate, DateTime toDate) {
        this.fromDate = DateFormatter.format(fromDate);
        this.toDate = DateFormatter.format(toDate);
    }

    public void setStatusFilters(List<String> statusFilters) {
        this.statusFilters = statusFilters;
    }

    public void setTypeFilters(List<String> typeFilters) {
        this.typeFilters = typeFilters;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }
}
