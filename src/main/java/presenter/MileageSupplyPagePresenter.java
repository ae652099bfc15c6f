/*
 * Fetches the signed-in user's alternate mileage records in the Rejected state. The user ids from
 * UserSession, plus a fixed status and version, go to queryAlternateMileage. The reply passes this
 * presenter's transformer and a ResponseValidator bound to the view, and the records array is
 * parsed into MileageSupplyModel items for showMileageSupplies. The loaded flag is the only state
 * kept between calls.
 */
package presenter;

import app.api.ServiceApi;
import app.mileage.ui.MileageSupplyPageView;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.MileageSupplyModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 审核未通过的补登记录: qryAlternateMileage with status "Rejected". The backend answers with every record at
 * once, so the first load is the only page and a later load-more gets an empty page.
 */
public class MileageSupplyPagePresenter extends BaseRequestPresenter<MileageSupplyPageView> {

    /**
     * Turns true only after a reply reaches an attached view; a failed request or a detached view
     * leaves it false, so the next loadData asks again.
     */
    private boolean loaded;

    public void loadData() {
        if (loaded) {
            view.showMileageSupplies(new ArrayList<>());
            return;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userInfo.getUserId());
        map.put("CRMMemberId", userInfo.getMId());
        map.put("status", "Rejected");
        map.put("version", "1");
        addSubscription(ServiceApi.getInstance().queryAlternateMileage(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view, view.isEnabled()) {
                    @Override
                    public void handleResult(JSONObject data) {
                        if (isViewAttached()) {
                            loaded = true;
                            view.showMileageSupplies(JsonUtils.parseArrayList(data.optString("records"), MileageSupplyModel.class));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, the loading indicator is also hidden
                        // while the view is attached.
                        super.onError(e);
                        if (isViewAttached()) {
                            view.dismissLoading();
                        }
                    }
                }));
    }
}
