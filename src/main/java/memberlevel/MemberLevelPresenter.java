/*
 * Chains two requests: the mileage query runs first, then the next-level card query, keyed by the
 * member level taken from that mileage. The view gets both models together, and only when both
 * requests succeed. A failure in the first step means the second request never runs; errors go to
 * BaseErrorObserver.
 */
package memberlevel;

import app.api.ServiceApi;
import app.mileage4.MileagePresenter;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.ClubCardModel;
import com.zalnolia.talrarix.model.ZhiYinMileageModel;

/**
 * 功能描述：会员卡等级
 */
public class MemberLevelPresenter extends MileagePresenter {

    @Override
    public void loadData() {
        // The mileage comes first; its member level then selects the card shown with it.
        ServiceApi
                .getInstance()
                .getAvailableUnavailableMileage(this, new BaseErrorObserver<ZhiYinMileageModel>(true, true) {
                    @Override
                    public void onSuccess(ZhiYinMileageModel mileageModel) {
                        showMileage(mileageModel.getCrmUserLevel(), mileageModel);
                    }
                });
    }

    @Override
    public void showMileage(String level, ZhiYinMileageModel mileageModel) {
        ServiceApi
                .getInstance()
                .queryNextLevel(this, level, new BaseErrorObserver<ClubCardModel>(true, true) {
                    @Override
                    public void onSuccess(ClubCardModel card) {
                        // Both models arrive in one call, so the view never shows mileage without
                        // its card.
                        view.showMileageAndCard(mileageModel, card);
                    }
                });
    }
}
