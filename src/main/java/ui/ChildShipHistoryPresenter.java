/*
 * Loads the transferred child memberships of the logged-in user. It sends the member and user ids
 * from UserSession to queryTransferred and lets ResponseValidator filter replies through the view.
 * The parsed list then goes to the view's showAddedChildren.
 */
package ui;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;
import talvevio.view.TalveVioAddView;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.TalveVioModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 儿童会员转赠记录 (queryTransferred).
 */
public class ChildShipHistoryPresenter extends BaseRequestPresenter<TalveVioAddView> {

    public void loadTalveVioList() {
        // Requires a logged-in session, because both ids below are read from it.
        UserInfo userInfo = UserSession.getUserInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", userInfo.getMId());
        map.put("userId", userInfo.getUserId());
        addSubscription(ServiceApi.getInstance().queryTransferred(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject data) {
                        // The reply can arrive after the screen has gone, so the view is checked
                        // before use.
                        if (isViewAttached()) {
                            // The list is read from the evtaLorList field as a JSON string and
                            // parsed into TalveVioModel items.
                            view.showAddedChildren(JsonUtils.parseArrayList(data.optString("evtaLorList"), TalveVioModel.class));
                        }
                    }
                }));
    }
}
