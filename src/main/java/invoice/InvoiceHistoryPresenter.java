/*
 * Abstract presenter typed on Object that declares loading invoice history into a given adapter,
 * using a certificate number, ids, a count and a refresh flag.
 */
package invoice;

import app.mvp.BasePresenter2;
import com.zalnolia.talrarix.personcenter.invoice.adapter.InvoiceHistoryAdapter;

public abstract class InvoiceHistoryPresenter extends BasePresenter2<Object> {
    public abstract void loadInvoiceHistory(InvoiceHistoryAdapter invoiceAdapter, String certificateNo, int invoiceId, int paymentType, int recordCount, boolean isRefreshAdapter);
}
