/*
 * Fetches one page of the user's feedback history and shows it. The page number and size are sent
 * as strings. Responses that fail ResponseValidator are dropped. The "list" field is parsed into
 * history models for the view.
 */
package feedback;

import app.api.ServiceApi;
import app.feedback.FeedBackHisView;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.FeedBackHisModel;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackHistoryPresenter extends BaseRequestPresenter<FeedBackHisView> {

    /**
     * i is the page number and j the page size, so loadHistory(2, 10) sends pageNum "2" and
     * pageSize "10". The parsed list reaches the view only if it is still attached.
     */
    public void loadHistory(int i, int j) {
        Map<String, Object> map = new HashMap<>();
        // userId is added only for logged-in users; otherwise the request goes without
        // it.
        if (UserSession.isLogin()) {
            map.put("userId", UserSession.getUserInfo().getUserId());
        }
        map.put("pageSize", "" + j);
        map.put("pageNum", "" + i);
        addSubscription(
                ServiceApi.getInstance().qryFeedReqList(map)
                        .compose(this)
                        .filter(new ResponseValidator<JSONObject>(view))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(JSONObject data) {
                                if (isViewAttached()) {
                                    List<FeedBackHisModel> history = JsonUtils.parseArrayList(data.optString("list"), FeedBackHisModel.class);
                                    view.showList(history);
                                }
                            }
                        })
        );
    }
}
