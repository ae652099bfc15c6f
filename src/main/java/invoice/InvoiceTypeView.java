/*
 * View contract that receives the same three values loadInvoiceType is given.
 */
package invoice;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.InvoiceTypeModel;

public interface InvoiceTypeView extends CommonView{
    void showInvoiceType(InvoiceTypeModel invoiceTypeModel, String orderno,String type);
}
