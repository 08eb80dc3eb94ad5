/*
 * Gathers filters for one scheduler's transactions and sends them to
 * TrackingApi.getVendorBillingTransactions, returning the Retrofit Response around the list.
 * pageSize and schedulerId start at 0 and the flags at false until set.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.VendorBillingSchedulerTransaction;
import com.midavio.android.gpstracker.utils.DateFormatter;
import org.joda.time.DateTime;
import retrofit2.Response;

import java.util.List;

public class VendorBillingSchedulerTransactionListRequest {

    private boolean ascending;
    private long pageSize;
    private String fromDate;
    private String toDate;
    private String query;
    private long schedulerId;

    private boolean paged;
    private TrackingApi api;

    public VendorBillingSchedulerTransactionListRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<Response<List<VendorBillingSchedulerTransaction>>> fetchTransactions() {
        // Order is query, schedulerId, ascending, both dates, pageSize, paged; schedulerId and
        // pageSize are both long, so swapping them would compile without error.
        return api.getVendorBillingTransactions(query, schedulerId, ascending, fromDate, toDate, pageSize, paged);
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setPaged(boolean paged) {
        this.paged = paged;
    }

    /**
     * Both ends are formatted at once; the strings are null before this runs.
     */
    public void setDateRange(DateTime fromDate, DateTime toDate) {
        this.fromDate = DateFormatter.format(fromDate);
        this.toDate = DateFormatter.format(toDate);
    }

    public void setSchedulerId(long schedulerId) {
        this.schedulerId = schedulerId;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }
}
