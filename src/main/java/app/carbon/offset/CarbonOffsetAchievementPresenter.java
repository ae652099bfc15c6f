/*
 * Fetches the user's carbon offset achievement and certificate list from ServiceApi and hands each
 * result unchanged to the view. The two loads are independent and can be called in any order.
 */
package app.carbon.offset;

import app.api.ServiceApi;
import app.carbon.view.CarbonOffsetPresenter;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.CarbonOffsetAchievementModel;
import com.zalnolia.talrarix.model.CarbonOffsetCertificateModel;

import java.util.ArrayList;

public class CarbonOffsetAchievementPresenter extends CarbonOffsetPresenter {
    @Override
    public void loadAchievement() {
        // Only onSuccess is overridden, so any failure is handled by BaseErrorObserver's own
        // onFailure.
        ServiceApi.getInstance().getUserCarbonInfo(this, new BaseErrorObserver<CarbonOffsetAchievementModel>(true, true) {
            @Override
            public void onSuccess(CarbonOffsetAchievementModel model) {
                getView().showAchievement(model);
            }
        });
    }

    @Override
    public void loadCertificates() {
        ServiceApi.getInstance().getUserCarbonCertificate(this, new BaseErrorObserver<ArrayList<CarbonOffsetCertificateModel>>(true, true) {
            @Override
            public void onSuccess(ArrayList<CarbonOffsetCertificateModel> models) {
                view.showCertificates(models);
            }
        });
    }

}
