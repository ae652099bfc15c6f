/*
 * Presenter for the list of low-price reminders: it loads the user's reminders, deletes one, and
 * builds a br-separated text summary of a reminder search. Requests go through ServiceApi and are
 * composed with this presenter, and results reach the view only while it is attached.
 * buildRouteDescription sends no request; it reads city names from the app config and strings from
 * the given context.
 */
package app.lowprice2;

import android.content.Context;

import app.api.ServiceApi;
import app.jalroza.view.JalroZaListView;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.jalroza.JalroZaSearchModel;
import com.zalnolia.talrarix.model.jalroza.LowerReminderListModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LowPriceListPresenter extends BaseRequestPresenter<JalroZaListView> {
    /**
     * On success, showPageCount receives the same position the caller passed in. Failed responses
     * are filtered out by ResponseValidator before that point.
     */
    public void deleteReminder(LowerReminderListModel mReminderListModel, final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("lowPriceId", TextHelper.emptyIfBlank(mReminderListModel.getLOWPRICEID()));
        addSubscription(ServiceApi.getInstance().deleteLowPriceReminder(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            view.showPageCount(position);
                        }
                    }
                }));
    }

    /**
     * Assembles lines separated by br tags: the route, the dates, the price limit, a blank line
     * and a closing email notice. Trip type 0 shows either the single departure date or a
     * departure and arrival window. Other trip types show outbound and return dates, each widened
     * to a window when near_date is 1. The windows for trip type 0 use characters 5 to 9 of each
     * date string. The price must be a comma-separated pair; only its second part is shown, after
     * the currency string.
     */
    public String buildRouteDescription(Context context, JalroZaSearchModel SearchModel) {

        StringBuffer queryDate = new StringBuffer();
        queryDate.append(AppConfigHolder.getAppConfig().getCityName(SearchModel.getDep_code()) + " - " + AppConfigHolder.getAppConfig().getCityName(SearchModel.getArr_code()));
        queryDate.append("<br>");
        if (SearchModel.getTripType() == 0)  //单程
        {
            if (TextHelper.isBlankOrNull(SearchModel.getArr_date())) //无返程日期
            {
                queryDate.append(context.getString(R.string.text_remind_list_text_2, SearchModel.getDep_date()));
            } else   //有返程日期
            {
                queryDate.append(context.getString(R.string.text_remind_list_text_1,
                        SearchModel.getDep_date().substring(5, 10), SearchModel.getArr_date().substring(5, 10)));
            }
        } else   //往返
        {
            if ("1".equals(SearchModel.getNear_date())) //前后日期
            {
                // Each date is shifted by -1 and +1 through CalendarModel.getInstance and
                // formatted with toPrice. This gives a departure window and, after a br, a return
                // window.
                queryDate.append(context.getString(R.string.text_remind_list_text_1, CalendarModel.getInstance(SearchModel.getDep_date(), -1).toPrice(), CalendarModel.getInstance(SearchModel.getDep_date(), 1).toPrice()) + "<br>" + context.getString(R.string.low_remind_back_date, CalendarModel.getInstance(SearchModel.getArr_date(), -1).toPrice(), CalendarModel.getInstance(SearchModel.getArr_date(), 1).toPrice()));
            } else  //无前后日期
            {
                queryDate.append(context.getString(R.string.text_remind_list_text_2,
                        SearchModel.getDep_date()) + "<br>" + context.getString(R.string.text_remind_list_text_3,
                        SearchModel.getArr_date()));
            }
        }

        queryDate.append("<br>");
        String price1 = SearchModel.getPrice().split(",")[0];
        String price2 = SearchModel.getPrice().split(",")[1];

        queryDate.append(context.getString(R.string.all_below_price,
                context.getString(R.string.text_common_currency) + price2));
        queryDate.append("<br>");
        queryDate.append("<br>");
        queryDate.append(context.getString(R.string.low_send_Email_Remind));
        return queryDate.toString();
    }

    /**
     * Loads reminders for the current user id. This request has no ResponseValidator, so the code
     * check happens here: a code of 00000000 parses the items array, while any other code gives
     * the view null.
     */
    public void loadReminders() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());

        addSubscription(ServiceApi.getInstance().getLowPriceReminder(params)
                .compose(this)
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            if ("00000000".equals(jsonObject.optString("code"))) {
                                view.showList(JsonUtils.parseArrayList(jsonObject.optString("items"), LowerReminderListModel.class));
                            } else {
                                view.showList(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Errors also end in showList(null), so the view sees a failure the same
                        // way as an unexpected code.
                        view.showList(null);
                    }
                }));
    }
}
