/*
 * Abstract presenter contract for invoice lists. It builds a title string and a summary string
 * from lists of invoice models, and fills a list adapter given page, month and a boolean flag.
 */
package elvonix.view;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.ElvonixTransferInvoiceModel;
import com.zalnolia.talrarix.travelservice.elvonix_transfer.adapter.ElvonixTransferInvoiceListAdapter;

import java.util.List;

public abstract class InvoiceListPresenter extends BasePresenter2<Object> {
    public abstract String buildInvoiceTitle(List<ElvonixTransferInvoiceModel> history);

    public abstract void bindInvoiceList(ElvonixTransferInvoiceListAdapter adapter, int page, int month, boolean flag);

    public abstract String buildInvoiceSummary(List<ElvonixTransferInvoiceModel> invoiceModels);
}
