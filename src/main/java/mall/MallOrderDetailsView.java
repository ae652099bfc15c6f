/*
 * View contract for mall order details: loading, confirm dialog and toast feedback, plus display
 * of the details model.
 */
package mall;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.mall.MallOrderDetailsModel;

public interface MallOrderDetailsView extends CommonView {

    void showLoading(String message);

    void showConfirm(String title, String message, String confirmText);

    void showToast(String message);

    void showOrderDetails(MallOrderDetailsModel data);
}
