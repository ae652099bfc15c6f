package elvonix.transfer;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.model.ElvonixTransferInvoiceModel;
import com.zalnolia.talrarix.travelservice.elvonix_transfer.adapter.ElvonixTransferInvoiceListAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import elvonix.view.InvoiceListPresenter;

public class ElvonixInvoiceListPresenter extends InvoiceListPresenter {

    /**
     * Joins the order numbers of selected items with commas, e.g. A and B give "A,B". With nothing
     * selected the result is empty.
     */
    @Override
    public String buildInvoiceTitle(List<ElvonixTransferInvoiceModel> data) {
        StringBuilder builder = new StringBuilder();
        for (ElvonixTransferInvoiceModel invoiceModel : data) {
            if (invoiceModel.isSelect()) {
                builder.append(invoiceModel.getORDER_NO()).append(",");
            }
        }
        // Drops the trailing comma the loop always leaves.
        return !TextHelper.isEmptyOrNullText(builder)
                ? builder.substring(0, builder.length() - 1) : "";
    }

    /**
     * Each response map carries a tripList, and all of them are flattened into one list. The
     * flattened size, not the number of maps, is compared with pageSize.
     */
    @Override
    public void bindInvoiceList(ElvonixTransferInvoiceListAdapter adapter, int page,
                                int pageSize, boolean showLoading) {
        ServiceApi.getInstance().getInvoiceTrip(this, page, pageSize, new BaseErrorObserver<List<ResponseMap>>(showLoading, true) {
            @Override
            public void onSuccess(List<ResponseMap> responseMaps) {
                List<ElvonixTransferInvoiceModel> list = new ArrayList<>();
                for (ResponseMap map : responseMaps) {
                    list.addAll(map.getObjectList("tripList", ElvonixTransferInvoiceModel.class));
                }
                // Page 1 replaces the data. A page with fewer rows than pageSize stops further
                // loading.
                if (page == 1) {
                    if (list.size() < pageSize) {
                        adapter.removeLoadMore();
                    } else {
                        adapter.setLoadMoreAdapter(LayoutStateItemFactory.create(R.layout.item_new_order_item_over,
                                R.layout.item_new_order_item_failed, R.layout.item_new_order_item_loading));
                    }
                    adapter.setData2(list);
                    return;
                }
                if (list.size() < pageSize) {
                    adapter.loadMoreFailed();
                }
                adapter.addDataList(list);
            }

            @Override
            public void onFailure(GatewayException e) {
                super.onFailure(e);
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

    /**
     * Sums REAL_PRICE of the selected items exactly in BigDecimal. A price that is not a decimal
     * string throws NumberFormatException.
     */
    @Override
    public String buildInvoiceSummary(List<ElvonixTransferInvoiceModel> data) {
        BigDecimal decimal = new BigDecimal("0");
        for (ElvonixTransferInvoiceModel model : data) {
            if (model.isSelect()) {
                decimal = decimal.add(new BigDecimal(model.getREAL_PRICE()));
            }
        }
        // stripTrailingZeros alone turns 20.00 into 2E+1, and toPlainString renders it as "20". So
        // 12.50 plus 7.50 shows as "20".
        return decimal.stripTrailingZeros().toPlainString();
    }
}
