/*
 * Abstract presenter for InvoiceTypeView that declares loading an invoice type for an order number
 * and type string.
 */
package invoice;

import app.mvp.BasePresenter2;
import com.zalnolia.talrarix.model.InvoiceTypeModel;

public abstract class InvoiceTypePresenter extends BasePresenter2<InvoiceTypeView>  {
    public abstract void loadInvoiceType(InvoiceTypeModel invoiceTypeModel, String orderno, String type);
}
