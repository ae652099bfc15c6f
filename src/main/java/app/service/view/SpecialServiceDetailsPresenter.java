/*
 * Presenter contract for SpecialServiceDetailsView. Its cancelServiceOrder takes the order extra
 * model and a SpecialServiceDetailsModel named caler.
 */
package app.service.view;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.SpecialServiceDetailsModel;

public abstract class SpecialServiceDetailsPresenter extends BasePresenter2<SpecialServiceDetailsView> {
    public abstract void cancelServiceOrder(OrderExtraModel extra, SpecialServiceDetailsModel caler);
}
