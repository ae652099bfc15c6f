/*
 * Presenter that chains two ServiceApi requests. loadData fetches available and unavailable
 * mileage, and only a result with entries lets showMileage fetch the lifetime card. The view then
 * gets both models together in showLifeTimeMileage.
 */
package mileage;

import app.api.ServiceApi;
import app.mileage3.ZhiYinMileagePresenter;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.LifeTimeCardModel;
import com.zalnolia.talrarix.model.ZhiYinMileageModel;

/**
 * 功能描述：终身卡
 */
public class LifeTimeCardPresenter extends ZhiYinMileagePresenter {

    @Override
    public void loadData() {
        ServiceApi
                .getInstance()
                .getAvailableUnavailableMileage(this, new BaseErrorObserver<ZhiYinMileageModel>(true, true) {
                    @Override
                    public void onSuccess(ZhiYinMileageModel mileageModel) {
                        // A null or empty info list ends the chain, so no card request is made and
                        // the view is not updated.
                        if (mileageModel.getInfos() == null || mileageModel.getInfos().size() <= 0) {
                            return;
                        }
                        showMileage(mileageModel);
                    }
                });
    }

    @Override
    public void showMileage(ZhiYinMileageModel mileageModel) {
        ServiceApi
                .getInstance()
                .queryLifeTimeCard(this, new BaseErrorObserver<LifeTimeCardModel>(true, true) {
                    @Override
                    public void onSuccess(LifeTimeCardModel model) {
                        // mileageModel is captured from the first request, which pairs both
                        // results in a single view call.
                        view.showLifeTimeMileage(model, mileageModel);
                    }
                });
    }

}
