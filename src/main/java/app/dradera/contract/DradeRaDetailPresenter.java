/*
 * Presenter contract bound to DradeRaDetailView; it loads a detail from an OrderExtraModel.
 */
package app.dradera.contract;

import com.zalnolia.talrarix.model.OrderExtraModel;

import app.mvp.MvpView;

public interface DradeRaDetailPresenter extends MvpView<DradeRaDetailView> {

    void loadLoungeDetail(OrderExtraModel orderExtra);
}
