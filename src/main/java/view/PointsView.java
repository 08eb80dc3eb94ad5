/*
 * View contract for PointsTransaction data; the summary and balance also arrive as
 * List<PointsTransaction>, with the same element type as the transaction and history lists.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.PointsTransaction;

import java.util.List;

/**
 * Points view interface for displaying points transaction data.
 */
public interface PointsView extends BaseView {
    void showPointsTransactions(List<PointsTransaction> transactions);
    void showPointsHistory(List<PointsTransaction> transactions);
    void showPointsSummary(List<PointsTransaction> summary);
    void showPointsBalance(List<PointsTransaction> balance);
}
