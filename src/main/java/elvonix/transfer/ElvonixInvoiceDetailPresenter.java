package elvonix.transfer;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.ElvonixTransferInvoiceDetailsModel;

import elvonix.view.InvoiceDetailsView;
import elvonix.view.InvoiceRequestPresenter;

public class ElvonixInvoiceDetailPresenter extends InvoiceRequestPresenter {

    /**
     * Loads one invoice's details by order number. The attached view must implement
     * InvoiceDetailsView.
     */
    @Override
    public void requestInvoice(String orderNo) {
        ServiceApi.getInstance().getInvoiceDetail(this, orderNo,
                new BaseErrorObserver<ElvonixTransferInvoiceDetailsModel>(true, true) {
                    @Override
                    public void onSuccess(ElvonixTransferInvoiceDetailsModel model) {
                        view.showInvoiceDetails(model);
                    }
                });
    }
}
