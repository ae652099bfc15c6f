/*
 * Toggles whether a medal is worn and refreshes the medal list. The toggle reuses the
 * updatePendantInfo request, choosing the operate code from the medal's current ifWear value.
 */
package app.gold;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.GoldMedalListModel;
import com.zalnolia.talrarix.model.GoldMedalModel;

/**
 * <p>
 * 徽章
 */
public class GoldMedalPresenter extends app.mvp.gold.GoldMedalPresenter {
    public GoldMedalPresenter() {
        // Empty implementation
    }

    @Override
    public void receiveMedal(final GoldMedalModel model) {
        // 根据当前佩戴状态选择操作类型
        String operate = StringUtils.contentEquals2(model.getIfWear(), "1") ? "20" : "21";
        // The empty string takes the argument slot that the pendant presenter fills with a pendant
        // id, and the medal id goes in the next slot.
        ServiceApi.getInstance().updatePendantInfo(this, operate, "", model.getMedalId(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                // Passing false refreshes the list without the dialog flag.
                setMedalLoading(false);
                // Local state is flipped only after success: "1" becomes "0", and any other value
                // becomes "1", which matches the operate code that was sent.
                model.setIfWear(StringUtils.contentEquals2(model.getIfWear(), "1") ? "0" : "1");
                view.showMedal(model);
            }
        });
    }

    @Override
    public void setMedalLoading(boolean isShowDialog) {
        ServiceApi.getInstance().queryMedalInfos(this, new BaseErrorObserver<GoldMedalListModel>(isShowDialog, true) {
            @Override
            public void onSuccess(GoldMedalListModel listModel) {
                view.showMedalList(listModel);
            }
        });
    }
}
