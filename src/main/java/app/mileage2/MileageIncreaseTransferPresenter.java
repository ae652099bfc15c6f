package app.mileage2;

import app.api.ServiceApi;
import app.mileage.MileageRecordPresenter;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.MileageIncreaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each of the three calls replaces the view state. Only refreshRecords reads its response.
 */
public class MileageIncreaseTransferPresenter extends MileageRecordPresenter {

    @Override
    public void fetchRecords(MileageIncreaseModel model) {
        ServiceApi.getInstance().inactivateMember(this, model, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                view.showRecordError();
            }
        });
    }

    @Override
    public void refreshRecords() {
        ServiceApi.getInstance().queryBankPSRelation(this, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                // Items come from the "BankPSRelationList" key of the response.
                List<MileageIncreaseModel> items = response.getObjectList("BankPSRelationList", MileageIncreaseModel.class);
                List<MileageIncreaseModel> toConfirms = new ArrayList<>();
                for (MileageIncreaseModel item : items) {
                    // An item is queued for confirmation only when its status is "2" and its
                    // transfer request id differs from the session refresh token. Items with a
                    // matching id are still listed but never queued.
                    if (StringUtils.contentEquals2(item.getStatus(), "2") && !StringUtils.contentEquals2(UserSession.getZiYinNo(), item.getTransferRequestId())) {
                        toConfirms.add(item);
                    }
                }
                view.showRecords(items, toConfirms);
            }
        });
    }

    @Override
    public void fetchRecordDetail(MileageIncreaseModel model) {
        ServiceApi.getInstance().requestProcess(this, model, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                view.showRecordEmpty();
            }
        });
    }
}
