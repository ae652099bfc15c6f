/*
 * Abstract presenter contract that submits an invoice title model together with four invoice
 * strings, an edit text value and a selection.
 */
package elvonix.view;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;

public abstract class InvoiceTitlePresenter extends BasePresenter2<InvoiceTitleView> {
    public abstract void submitInvoiceTitle(CommonInvoiceTitleModel invoiceTitle, String invoiceFirst, String invoiceSecond, String invoiceThree, String invoiceFour, String editText, String select);

}
