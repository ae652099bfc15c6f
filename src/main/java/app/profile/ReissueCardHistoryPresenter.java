/*
 * Fetches the same reissued-card records as LatestReissueCardPresenter, using the same endpoint
 * and parameters, and gives the whole parsed list to the list view. A request is sent only for a
 * logged-in session, and the view is updated only while it is still attached.
 */
package app.profile;

import app.net.ResponseValidator;
import app.net.BaseObserver;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;

import app.api.ServiceApi;
import app.contactaddress.ContactMapListView;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 补发新卡历史记录
 */
public class ReissueCardHistoryPresenter extends BaseRequestPresenter<ContactMapListView> {
    /**
     * Loads the whole reissued-card history into the list view. Does nothing, sending no request
     * and making no view callback, unless logged in.
     */
    public void loadReissueHistory() {
        if (!UserSession.isLogin()) return;
        UserInfo userInfo = UserSession.getUserInfo();
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("mainVersion", DeviceUtils.getVersionName());
        parameter.put("mainUserId", userInfo.getUserId());
        parameter.put("mainVipCard", userInfo.getZiYinNo());
        parameter.put("CRMMemberId", userInfo.getMId());

        // compose(this) applies the presenter's transformer, and the ResponseValidator filter
        // means handleResult sees only accepted responses.
        addSubscription(ServiceApi.getInstance().queryReissuedCardStatus(parameter)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            List<Map<String, Object>> cardList = JsonUtils.parseMapList(jsonObject.optString("reissueCardHis"));
                            // Unlike LatestReissueCardPresenter, there is no null or size check
                            // here, so an empty list is passed to showMapList as is.
                            view.showMapList(cardList);
                        }
                    }
                }));
    }
}
