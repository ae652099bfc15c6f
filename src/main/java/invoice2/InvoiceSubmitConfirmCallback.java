/*
 * Listener for the single-submission confirm dialog: confirming queries and resubmits the stored
 * model through submitSingleInvoice with the stored flag, and cancelling finishes the activity.
 */
package invoice2;

import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;

class InvoiceSubmitConfirmCallback implements DialogConfirmFragment.ConfirmListener {
    final InvoiceSubmitCallback callback;

    InvoiceSubmitConfirmCallback(InvoiceSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.presenter.submitSingleInvoice(callback.model, callback.modifyInvoice);
    }

    @Override
    public void cancel() {
        callback.presenter.getView().getActivity3().finish();
    }
}
