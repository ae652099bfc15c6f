/*
 * Abstract presenter that requests an invoice by order id for an InvoiceDetailsView.
 */
package elvonix.view;

import app.mvp.BasePresenter2;

public abstract class InvoiceRequestPresenter extends BasePresenter2<InvoiceDetailsView> {
    public abstract void requestInvoice(String orderId);
}
