/*
 * Abstract presenter for PaidLoungeInvoiceView that declares loading invoices from an
 * InvoiceListPaidLoungeModel.
 */
package invoice;

import app.mvp.BasePresenter2;
import com.zalnolia.talrarix.model.InvoiceListPaidLoungeModel;

public abstract class PaidLoungeInvoicePresenter extends BasePresenter2<PaidLoungeInvoiceView> {
    public abstract void loadPaidLoungeInvoices(InvoiceListPaidLoungeModel invoice);
}
