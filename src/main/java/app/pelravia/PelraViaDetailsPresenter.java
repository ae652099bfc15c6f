/*
 * Abstract presenter bound to a PelraViaDetailsView; subclasses implement the detail load from an
 * order-extra model and a details model.
 */
package app.pelravia;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

public abstract class PelraViaDetailsPresenter extends BasePresenter2<PelraViaDetailsView> {

    /**
     * 加载详情
     */
    public abstract void loadPelraViaDetails(OrderExtraModel orderExtraModel, PelraViaDetailsModel pelraViaDetailsModel);

}
