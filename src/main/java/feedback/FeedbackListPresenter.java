/*
 * Loads the feedback type list, adding userId when a user is given, and shows it with a red-flag
 * indicator. Invalid responses are filtered by ResponseValidator before parsing.
 */
package feedback;

import app.api.ServiceApi;
import app.feedback.FeedBackListView;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.FeedBackModel;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackListPresenter extends BaseRequestPresenter<FeedBackListView> {

    public void loadFeedbackList(final UserInfo userInfo) {
        Map<String, Object> params = new HashMap<>();
        if (userInfo != null) {
            params.put("userId", userInfo.getUserId());
        }
        addSubscription(
                ServiceApi.getInstance().queryFeedTypeList(params)
                        .compose(this)
                        .filter(new ResponseValidator<JSONObject>(view))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(JSONObject data) {
                                if (isViewAttached()) {
                                    List<FeedBackModel> feedbacks = JsonUtils.parseArrayList(data.optString("list"), FeedBackModel.class);
                                    // optBoolean returns false when "redFlag" is absent, so a
                                    // missing flag shows no red tip.
                                    boolean redTips = data.optBoolean("redFlag");
                                    // The parsed list and the flag go to the view together, in one
                                    // call.
                                    view.showFeedbacks(feedbacks, redTips);
                                }
                            }
                        })
        );
    }
}
