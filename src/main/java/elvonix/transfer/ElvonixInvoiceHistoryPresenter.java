package elvonix.transfer;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.model.ElvonixTransferInvoiceHistoryModel;
import com.zalnolia.talrarix.travelservice.elvonix_transfer.adapter.ElvonixTransferInvoiceHistoryAdapter;

import java.util.List;

import elvonix.view.InvoiceHistoryPresenter;

public class ElvonixInvoiceHistoryPresenter extends InvoiceHistoryPresenter {

    /**
     * Loads one page of invoice history into the adapter. Page 1 replaces the data and later pages
     * append to it.
     */
    @Override
    public void bindInvoiceHistory(ElvonixTransferInvoiceHistoryAdapter adapter, int page, int pageSize, boolean isShow) {
        ServiceApi.getInstance().getInvoiceList(this, page, pageSize, new BaseErrorObserver<List<ElvonixTransferInvoiceHistoryModel>>(isShow, true) {
            @Override
            public void onSuccess(List<ElvonixTransferInvoiceHistoryModel> list) {
                if (page == 1) {
                    // A null or short first page means there are no further pages, so load-more is
                    // removed. A full page enables it, e.g. 10 rows with a pageSize of 10.
                    if (list == null || list.size() < pageSize) {
                        adapter.removeLoadMore();
                    } else {
                        adapter.setLoadMoreAdapter(LayoutStateItemFactory.create(R.layout.item_new_order_item_over,
                                R.layout.item_new_order_item_failed, R.layout.item_new_order_item_loading));
                    }
                    adapter.setData2(list);
                } else {
                    // A short later page marks load-more failed, and its rows are still appended.
                    if (list == null || list.size() < pageSize) {
                        adapter.loadMoreFailed();
                    }
                    adapter.addDataList(list);
                }
            }

            @Override
            public void onFailure(GatewayException e) {
                super.onFailure(e);
                // ApiErrorException shows the failed state and any other error shows the end
                // state. Page 1 uses the empty variants; later pages use the load-more ones.
                if (page == 1) {
                    if (e instanceof ApiErrorException) {
                        adapter.emptyFailed();
                        return;
                    }
                    adapter.emptyEnd();
                } else {
                    if (e instanceof ApiErrorException) {
                        adapter.loadMoreFailed();
                        return;
                    }
                    adapter.loadMoreEnd();
                }
            }
        });
    }
}
