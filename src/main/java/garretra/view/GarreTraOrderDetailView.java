package garretra.view;

import com.zalnolia.talrarix.model.extra_package.GarreTraOrderDetailModel;

import app.mvp.CommonView;

/**
 * Order detail view with three outcomes: a loaded detail, an error with code and message, or a
 * cancelled order.
 */
public interface GarreTraOrderDetailView extends CommonView {
    void showOrderDetail(GarreTraOrderDetailModel model);
    void showOrderError(String errorCode, String error);
    void showOrderCancelled();
}
