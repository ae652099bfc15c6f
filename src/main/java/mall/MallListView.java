/*
 * View contract for the mall list screen: loading and message feedback, confirm dialogs, and
 * results for coupons, exchanges, product detail and paged lists.
 */
package mall;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.mall.MallListModel;

import java.util.List;

public interface MallListView extends CommonView {

    void showLoading(String message);

    void hideLoading(String message);

    void showConfirm(String title, String message, String confirmText);

    void showToast(String message);

    void showMessage(String message);

    void showError(String message);

    void showCouponList(MallListModel data);

    void showExchangeResult(MallListModel data);

    void showProductDetail(MallListModel data);

    /**
     * Lists are delivered together with their type and page number.
     */
    void showMallList(int type, int page, List<MallListModel> data);
}
