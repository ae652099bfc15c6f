/*
 * Loads one page of invoice history into the adapter and sets its load-more state from the page
 * size. The first page replaces the data and decides whether a load-more footer is shown, and
 * later pages are appended. A failure first gets the observer's default handling and then marks
 * the adapter as failed or ended.
 */
package invoice2;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;

import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.model.InvoiceHisListModel;
import com.zalnolia.talrarix.personcenter.invoice.adapter.InvoiceHistoryAdapter;

import invoice.InvoiceHistoryPresenter;

import java.util.ArrayList;

public class InvoiceHistoryListPresenter extends InvoiceHistoryPresenter {


    @Override
    public void loadInvoiceHistory(InvoiceHistoryAdapter adapter, String type, int lastMonths, int pageNum, int pageSize, boolean showDialog) {
        ServiceApi.getInstance().queryInvoiceHistory(this, type, lastMonths, pageNum, pageSize,
                new BaseErrorObserver<ArrayList<InvoiceHisListModel>>(showDialog, true) {
                    @Override
                    public void onSuccess(ArrayList<InvoiceHisListModel> responseMaps) {
                        if (pageNum == 1) {
                            // A full first page, such as 10 items when pageSize is 10, adds the
                            // footer; 9 items or a null reply remove it.
                            if (responseMaps != null && responseMaps.size() >= pageSize) {
                                final LayoutStateItemFactory loadMoreItem = LayoutStateItemFactory.create(2131560384, 2131560382, 2131560383);
                                adapter.setLoadMoreAdapter(loadMoreItem);
                            } else {
                                adapter.removeLoadMore();
                            }
                            adapter.setData2(responseMaps);
                        } else {
                            // A short or null later page marks load-more as failed, and the rows
                            // it did return are still appended.
                            if (responseMaps == null || responseMaps.size() < pageSize) {
                                adapter.loadMoreFailed();
                            }
                            adapter.addDataList(responseMaps);
                        }
                    }

                    @Override
                    public void onFailure(GatewayException e) {
                        super.onFailure(e);
                        if (pageNum == 1) {
                            // An ApiErrorException leads to the failed state and any other
                            // GatewayException to the ended state: on the empty view for page 1,
                            // and on the footer for later pages.
                            if (e instanceof ApiErrorException) {
                                adapter.emptyFailed();
                            } else {
                                adapter.emptyEnd();
                            }
                        } else {
                            if (e instanceof ApiErrorException) {
                                adapter.loadMoreFailed();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }
}
