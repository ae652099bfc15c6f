package app.ecard;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ecard.PrepaidOrderModel;

import java.util.List;

/**
 * MVP view contract for paged orders; both callbacks take a page index and a total count.
 */
public interface PrepaidOrderListView extends CommonView {
    void showOrderList(int pageIndex, int total, List<PrepaidOrderModel> orders);

    void showPageInfo(int pageIndex, int total);
}
