/*
 * List screen contract for refund history entries that also receives the total page count.
 */
package app.refund.view;

import com.zalnolia.talrarix.model.refund.history.RefundHistoryListModel;

import app.travelservice.ListResultView;

public interface RefundHistoryListView extends ListResultView<RefundHistoryListModel> {

    // 显示页码
    void showPage(int totalPages);


}
