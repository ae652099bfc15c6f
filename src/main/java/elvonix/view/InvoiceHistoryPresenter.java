/*
 * Abstract presenter contract for filling an invoice history adapter, given two int arguments and
 * a boolean flag.
 */
package elvonix.view;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.travelservice.elvonix_transfer.adapter.ElvonixTransferInvoiceHistoryAdapter;

public abstract class InvoiceHistoryPresenter extends BasePresenter2<Object> {
    public abstract void bindInvoiceHistory(ElvonixTransferInvoiceHistoryAdapter mAdapter, int page, int page1, boolean is);
}
