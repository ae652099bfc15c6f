/*
 * View contract through which a presenter shows an invoice title model with tips.
 */
package invoice;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModelWithTips;

public interface ApplyInvoiceView extends CommonView{
    void showInvoiceTitleTips(CommonInvoiceTitleModelWithTips model);
}
