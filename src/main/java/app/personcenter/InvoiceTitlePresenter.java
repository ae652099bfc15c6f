/*
 * Abstract presenter bound to an InvoiceTitleView. Concrete subclasses implement selecting and
 * editing a CommonInvoiceTitleModel, and they are handed an InvoiceTitleAdapter through a setter.
 */
package app.personcenter;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;
import com.zalnolia.talrarix.personcenter.common.adapter.InvoiceTitleAdapter;

public abstract class InvoiceTitlePresenter extends BasePresenter2<InvoiceTitleView> {

    public abstract void selectInvoiceTitle(CommonInvoiceTitleModel contact);

    public abstract void editInvoiceTitle(CommonInvoiceTitleModel contact);

    public abstract void setInvoiceTitleAdapter(InvoiceTitleAdapter adapter);
}
