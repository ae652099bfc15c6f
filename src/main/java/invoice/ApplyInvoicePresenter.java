/*
 * Abstract presenter for ApplyInvoiceView that declares submitting an invoice and loading its
 * status, its details, or an invoice for an order.
 */
package invoice;

import app.mvp.BasePresenter2;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModelsWithStatus;

public abstract class ApplyInvoicePresenter extends BasePresenter2<ApplyInvoiceView> {

    public abstract void submitInvoice(ApplyInvoiceModel applyInvoiceModel, boolean isLogin);

    public abstract void loadApplyStatus(ApplyInvoiceModel model,ApplyInvoiceModelsWithStatus modelwithStatus);

    public abstract void loadInvoiceByOrder(String docNoId);

    /**
     * As in loadApplyStatus, the ApplyInvoiceModel comes first and the
     * ApplyInvoiceModelsWithStatus second, even though here the parameter named model is the
     * status one.
     */
    public abstract void loadApplyStatusDetail(ApplyInvoiceModel modelwithDetail, ApplyInvoiceModelsWithStatus model);
}
