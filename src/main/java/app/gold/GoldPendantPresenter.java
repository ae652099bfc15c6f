/*
 * Loads the user's pendants and toggles whether one is in use. A successful toggle reloads the
 * list, flips the model's ifUsed flag, and copies the new pendant image into the stored
 * UserSession user info, so other screens see the change.
 */
package app.gold;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.user.UserSession;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.GoldPendantModel;

import java.util.List;

/**
 * <p>
 * 吊坠
 */
public class GoldPendantPresenter extends app.mvp.gold.GoldPendantPresenter {
    public GoldPendantPresenter() {
        // Empty implementation
    }

    @Override
    public void setPendantLoading(boolean isShowDialog) {
        ServiceApi.getInstance().queryPendantInfos(this, new BaseErrorObserver<List<GoldPendantModel>>(isShowDialog, true) {
            @Override
            public void onSuccess(List<GoldPendantModel> list) {
                view.showPendantList(list);
            }
        });
    }

    @Override
    public void usePendant(final GoldPendantModel model) {
        // 根据当前使用状态选择操作类型
        String operate = StringUtils.contentEquals2(model.getIfUsed(), "1") ? "10" : "11";
        // Operate "10" is sent when ifUsed is "1" and "11" otherwise. The pendant id goes in the
        // third slot, with an empty medal id.
        ServiceApi.getInstance().updatePendantInfo(this, operate, model.getId(), "", new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                setPendantLoading(false);
                // The flip happens before the session update below, so the check on the next lines
                // reads the new state.
                model.setIfUsed(StringUtils.contentEquals2(model.getIfUsed(), "1") ? "0" : "1");

                // With no session user, only the view is updated.
                UserInfo userInfo = UserSession.getUserInfo();
                if (userInfo != null) {
                    if (StringUtils.contentEquals2(model.getIfUsed(), "1")) {
                        // A pendant now in use stores its image URL; otherwise the URL is cleared
                        // to an empty string.
                        userInfo.setPendantUrl(model.getImageUrl());
                    } else {
                        userInfo.setPendantUrl("");
                    }
                    // 保存更新后的用户信息
                    UserSession.saveUserInfo(userInfo);
                }
                view.showPendant(model);
            }
        });
    }
}
