/*
 * Presenter contract for CarbonOffsetExtraView. Its loadRefundWay takes an order extra model
 * together with the orginData carbon offset details model.
 */
package app.carbon.view;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

public abstract class CarbonOffsetExtraPresenter extends BasePresenter2<CarbonOffsetExtraView> {

    public abstract void loadRefundWay(OrderExtraModel orderExtra, CarbonOffsetDetailsModel orginData);
}
