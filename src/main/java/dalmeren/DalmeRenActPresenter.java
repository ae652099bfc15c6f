/*
 * Loads one type's activity list for the view and opens an activity's detail page in a web view.
 * loadActivities sends a single fixed-size page request and parses the reply's "activityList"
 * field into models for showVipActs. openActivityDetail builds a page address from the item's ID
 * and the signed-in user's card number and user ID, then opens it from a timer subscription. Both
 * methods register their subscriptions through the base presenter's addSubscription.
 */
package dalmeren;

import app.api.ServiceApi;
import app.dalmeren.DalmeRenActView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.user.UserSession;
import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.fhzy.member_vip.fragment.AllFragment;
import com.zalnolia.talrarix.model.DalmeRenActModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import org.json.JSONObject;

public class DalmeRenActPresenter extends BasePresenter2<DalmeRenActView> {

    /**
     * Page number "0" and page size "100" are sent as strings, so one request returns at most 100
     * activities of the given type and no later page is ever asked for.
     */
    private Map<String, Object> buildActivityParams(String activityType) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", "0");
        params.put("pageSize", "100");
        params.put("activityType", activityType);
        return params;
    }

    public void loadActivities(String typeId) {
        addSubscription(ServiceApi.getInstance()
                        .queryActivityList(buildActivityParams(typeId))
                        .compose(RxTransformers.<JSONObject>defaultFlowableTransformer())
                        .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                            @Override
                            public void onNext(JSONObject data) {
                                // optString gives "" when "activityList" is absent, so the parser
                                // receives an empty string and never null.
                                List<DalmeRenActModel> vipActs = JsonUtils.parseArrayList(data.optString("activityList"), DalmeRenActModel.class);
                                view.showVipActs(vipActs);
                            }
                        }));
    }

    /**
     * Requires the view to be an AllFragment, because the delayed callback casts it to get both
     * the Activity to start from and the title string.
     */
    public void openActivityDetail(DalmeRenActModel item) {
        UserInfo userInfo = UserSession.getUserInfo();
        // With no signed-in user the method returns without opening anything, since the address
        // needs the user's card number and user ID.
        if (userInfo == null)
            return;
        // The four %s slots are filled in order: page file name, item.ID, the card number from
        // getZiYinNo, then getUserId.
        final String url = String.format("https://m.airline.example/ac/assets/html/activity_area/%s" +
                        "?activityId=%s&cardNo=%s&userId=%s&share=true",
                "activity_detail.jsp", item.ID, userInfo.getZiYinNo(), userInfo.getUserId());
        // Opens the detail page after a short delay
        addSubscription(Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(
                aLong -> WebViewActivity.startWithTitle(((AllFragment) view).getActivity(), url,
                        ((AllFragment) view).getString(R.string.such_as))
        ));
    }

}
