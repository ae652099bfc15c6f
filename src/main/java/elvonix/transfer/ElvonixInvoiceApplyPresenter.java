package elvonix.transfer;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;
import com.zalnolia.talrarix.travelservice.elvonix_transfer.activity.ElvonixTransferInvoiceApplySuccessActivity;

import elvonix.view.InvoiceTitlePresenter;
import elvonix.view.InvoiceTitleView;

/**
 * Posts invoice title fields for a travel order. Success opens the apply-success screen; failures
 * are left to BaseErrorObserver.
 */
public class ElvonixInvoiceApplyPresenter extends InvoiceTitlePresenter {

    @Override
    public void submitInvoiceTitle(CommonInvoiceTitleModel model, String title, String taxNumber,
                                   String address, String phone, String bankName, String accountNumber) {
        ServiceApi.getInstance().postInvoiceTravel(this, model, title, taxNumber,
                address, phone, bankName, accountNumber, new BaseErrorObserver<ResponseMap>(true, true) {
                    @Override
                    public void onSuccess(ResponseMap responseMap) {
                        // The view must be an InvoiceTitleView, since its activity starts the next
                        // screen.
                        ElvonixTransferInvoiceApplySuccessActivity.start(view.getActivity3());
                    }
                });
    }
}
