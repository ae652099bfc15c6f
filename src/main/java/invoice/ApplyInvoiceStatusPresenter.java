/*
 * Abstract presenter for ApplyInvoiceStatusView that declares loading the application list from a
 * status model and submitting one ApplyInvoiceModel.
 */
package invoice;

import app.mvp.BasePresenter2;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModelsWithStatus;

public abstract class ApplyInvoiceStatusPresenter extends BasePresenter2<ApplyInvoiceStatusView> {
    public abstract void loadApplyInvoiceList(ApplyInvoiceModelsWithStatus model);

    public abstract void submitApplyInvoice(ApplyInvoiceModel model);

}
