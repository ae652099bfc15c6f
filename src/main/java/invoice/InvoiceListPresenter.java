/*
 * Abstract presenter for InvoiceListView that declares loading invoices into a given adapter by
 * document number and showing an InvoiceListModel.
 */
package invoice;

import app.mvp.BasePresenter2;
import com.zalnolia.talrarix.model.InvoiceListModel;
import com.zalnolia.talrarix.personcenter.invoice.adapter.InvoiceAdapter;

public abstract class InvoiceListPresenter extends BasePresenter2<InvoiceListView> {

    public abstract void loadInvoiceList(InvoiceAdapter invoiceAdapter, String docNoId, int invoiceId, int paymentType, int recordCount, boolean isRefreshAdapter);

    public abstract void showInvoiceList(InvoiceListModel invoice);
}
