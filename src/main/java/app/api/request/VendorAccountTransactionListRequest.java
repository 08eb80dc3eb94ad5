/*
 * Gathers filters for one account's transaction list and sends them to
 * TrackingApi.getAccountTransactions, which yields the Retrofit Response around the list. Dates
 * become strings when set; transactionType stays null and the flags false until set.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.ACCOUNT_TRANSACTION_TYPE;
import com.midavio.android.gpstracker.mvp.model.VendorAccountTransaction;
import com.midavio.android.gpstracker.utils.DateFormatter;
import org.joda.time.DateTime;
import retrofit2.Response;

import java.util.List;

public class VendorAccountTransactionListRequest {

    private boolean ascending;
    private String query;
    private long accountId;
    private String fromDate;
    private String toDate;
    private ACCOUNT_TRANSACTION_TYPE transactionType;

    private boolean paged;

    private TrackingApi api;

    public VendorAccountTransactionListRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<Response<List<VendorAccountTransaction>>> fetchTransactions() {
        // Seven arguments: query, accountId, ascending, both dates, transactionType, paged;
        // accountId goes out as 0 if never set.
        return api.getAccountTransactions(query, accountId, ascending, fromDate, toDate, transactionType, paged);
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
     * Formats both ends at once; a later call replaces both strings.
     */
    public void setDateRange(DateTime fromDate, DateTime toDate) {
        this.fromDate = DateFormatter.format(fromDate);
        this.toDate = DateFormatter.format(toDate);
    }

    public void setTransactionType(ACCOUNT_TRANSACTION_TYPE transactionType) {
        this.transactionType = transactionType;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

}
