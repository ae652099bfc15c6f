/*
 * Both requests take the signed-in user's ids from UserSession, pass the reply through this
 * presenter's transformer and a ResponseValidator bound to the view, and act only while the view
 * is attached. loadGiveList parses evtaLorList into TalveVioModel rows for showTalveVioList.
 * changeGiveStatus adds the parent's ids to the caller's map and, on a validated reply, hands only
 * the row position back, so the list is not reloaded.
 */
package presenter;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;
import talvevio.view.TalveVioSelectView;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.TalveVioModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 儿童会员转赠关系: lists the children (queryTransferred) and applies for or cancels a transfer
 * (applyOrCancelTransferred).
 */
public class TalveVioPresenter extends BaseRequestPresenter<TalveVioSelectView> {

    public void loadGiveList() {
        UserInfo userInfo = UserSession.getUserInfo();
        Map<String, Object> map = new HashMap<>();
        // The member id goes out as memberId here but as parentCRMId in changeGiveStatus.
        map.put("memberId", userInfo.getMId());
        map.put("userId", userInfo.getUserId());
        addSubscription(ServiceApi.getInstance().queryTransferred(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject data) {
                        if (isViewAttached()) {
                            view.showTalveVioList(JsonUtils.parseArrayList(data.optString("evtaLorList"), TalveVioModel.class));
                        }
                    }
                }));
    }

    /**
     * The map holds fwdRelStatus and the child's memberId; on success the row at position
     * switches its status.
     */
    public void changeGiveStatus(Map<String, Object> map, int position) {
        UserInfo userInfo = UserSession.getUserInfo();
        // The caller's map is changed in place; any parentCRMId or userId already in it is
        // overwritten with the session values.
        map.put("parentCRMId", userInfo.getMId());
        map.put("userId", userInfo.getUserId());
        addSubscription(ServiceApi.getInstance().applyOrCancelTransferred(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject data) {
                        if (isViewAttached()) {
                            view.showGiveStatusChanged(position);
                        }
                    }
                }));
    }
}
