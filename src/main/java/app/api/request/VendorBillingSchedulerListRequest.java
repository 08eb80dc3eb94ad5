/*
 * Collects scheduler-list filters and sends them through TrackingApi.getVendorBillingSchedulers,
 * returning the Retrofit Response around the list. Dates are formatted when set and stay null
 * until then; status is null and paged false by default.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.TRANSACTION_STATUS;
import com.midavio.android.gpstracker.mvp.model.VendorBillingScheduler;
import com.midavio.android.gpstracker.utils.DateFormatter;
import org.joda.time.DateTime;
import retrofit2.Response;

import java.util.List;

public class VendorBillingSchedulerListRequest {

    private TRANSACTION_STATUS status;
    private long vendorId;
    private String fromDate;
    private String toDate;
    private String query;

    private boolean paged;

    private final TrackingApi api;

    public VendorBillingSchedulerListRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<Response<List<VendorBillingScheduler>>> fetchSchedulers() {
        // Sends query, both dates, status and paged in that order.
        return api.getVendorBillingSchedulers(query, fromDate, toDate, status, paged);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setPaged(boolean paged) {
        this.paged = paged;
    }

    /**
     * Formats both ends at once; a later call replaces both strings.
     */
    public void setDateRange(DateTime fromDate, DateTime toDate) {
        this.fromDate = DateFormatter.format(fromDate);
        this.toDate = DateFormatter.format(toDate);
    }

    public void setStatus(TRANSACTION_STATUS status) {
        this.status = status;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }
}
