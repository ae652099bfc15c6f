/*
 * Groups the screen hooks for transfers: text notices, a search request, the total fee, on/off and
 * visibility flags, and the transfer list itself.
 */
package app.train;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.veldelix.VeldeLixTransModel;

import java.util.List;

public interface TrainTransView extends CommonView {
    void showTransferNotice(boolean overflow, String message);

    void setTransferFlag(boolean enabled);

    void showTransferMessage(String title, String message);

    void showTransferSearch(String transCode, int page, int hours, boolean only);

    void setTransferEnabled(boolean enabled);

    /**
     * The total price is a boxed Float, so it can arrive as null.
     */
    void showTransferFee(Float totalPrice);

    void setTransferVisible(boolean visible);

    void showTransferList(List<VeldeLixTransModel> result);
}
