/*
 * Listener for the batch confirm dialog: confirming resubmits the stored batch through
 * submitLoungeInvoice, and cancelling finishes the activity.
 */
package invoice2;

import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;

class InvoiceBatchConfirmCallback implements DialogConfirmFragment.ConfirmListener {
    final InvoiceBatchCallback callback;

    InvoiceBatchConfirmCallback(InvoiceBatchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.presenter.submitLoungeInvoice(callback.model, callback.status);
    }

    @Override
    public void cancel() {
        callback.presenter.getView().getActivity3().finish();
    }
}
