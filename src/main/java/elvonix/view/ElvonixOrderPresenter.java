/*
 * Declares the order and transfer steps that a concrete presenter implements for an
 * ElvonixTransferView: loading order extra data with a card name and number, loading order detail,
 * and submitting or cancelling a transfer.
 */
package elvonix.view;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.ElvonixTransferDetailsModel;

public abstract class ElvonixOrderPresenter extends BasePresenter2<ElvonixTransferView> {

    public abstract void loadOrderExtra(OrderExtraModel orderExtra, String creditCardName, String creditCardNumber);

    public abstract void loadOrderDetail(OrderExtraModel orderExtra);

    public abstract void submitTransfer(ElvonixTransferDetailsModel model, String invoiceFlag);

    public abstract void cancelTransfer(ElvonixTransferDetailsModel model, String reason);
}
