/*
 * Presenter contract bound to DradeRaRefundView; confirmLounge takes both the order's extra data
 * and its loaded detail model.
 */
package app.dradera.contract;

import com.zalnolia.talrarix.model.DradeRaDetailModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

import app.mvp.MvpView;

public interface DradeRaRefundPresenter extends MvpView<DradeRaRefundView> {

    void confirmLounge(OrderExtraModel orderExtra, DradeRaDetailModel model);
}
