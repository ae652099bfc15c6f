/*
 * Fetches the reissued-card status records for the logged-in member and hands only the first
 * record, as a map, to the view. The parameters come from the session's UserInfo and the app
 * version name. The response passes the presenter's transformer and ResponseValidator before
 * handleResult parses "reissueCardHis".
 */
package app.profile;

import app.net.ResponseValidator;
import app.net.BaseObserver;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;

import app.api.ServiceApi;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;
import app.contactaddress.MapDataView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 补发卡状态查询
 */
public class LatestReissueCardPresenter extends BaseRequestPresenter<MapDataView> {
    /**
     * Same query as the card history, but only one entry is shown. Skipped when not logged
     * in.
     */
    public void loadLatestReissueCard() {
        // The early return comes before getUserInfo, so the userInfo dereferences below run only
        // for a logged-in session.
        if (!UserSession.isLogin()) return;
        UserInfo userInfo = UserSession.getUserInfo();
        Map<String, Object> parameter = new HashMap<>();
        // This sends the version name, whereas the address presenters send the version code as
        // mainVersion.
        parameter.put("mainVersion", DeviceUtils.getVersionName());
        parameter.put("mainUserId", userInfo.getUserId());
        parameter.put("mainVipCard", userInfo.getZiYinNo());
        parameter.put("CRMMemberId", userInfo.getMId());

        addSubscription(ServiceApi.getInstance().queryReissuedCardStatus(parameter)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            List<Map<String, Object>> cardList = JsonUtils.parseMapList(jsonObject.optString("reissueCardHis"));
                            // A null or empty list makes no view call. With three records, only
                            // index 0 is shown, in the order the server returned them.
                            if (cardList != null && cardList.size() > 0) {
                                view.showMapData(cardList.get(0));
                            }
                        }
                    }
                }));
    }
}
