/*
 * Callbacks a presenter uses to show an application result and a loading state.
 */
package invoice;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;

public interface ApplyInvoiceDetailView extends CommonView{
    void showApplyInvoiceResult(ApplyInvoiceModel modelwithDetail);

    void showLoading7();
}
