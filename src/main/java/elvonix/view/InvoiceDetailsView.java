/*
 * Screen contract that renders one invoice details model on top of CommonView.
 */
package elvonix.view;

import com.zalnolia.talrarix.model.ElvonixTransferInvoiceDetailsModel;

import app.mvp.CommonView;

public interface InvoiceDetailsView extends CommonView {
    void showInvoiceDetails(ElvonixTransferInvoiceDetailsModel model);
}
