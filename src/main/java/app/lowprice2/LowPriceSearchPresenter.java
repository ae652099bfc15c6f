/*
 * Turns a reminder search model into request parameters and uses them for two requests: adding a
 * low-price reminder and fetching the price range for a route. buildQueryParams holds the shared
 * mapping from trip type, dates and city codes to the go and back date fields, the route codes, a
 * city flag and the trip type. queryLowPrice adds the chosen price on top and hands the search
 * model back to the view together with the parsed reminders.
 */
package app.lowprice2;

import app.api.ServiceApi;
import app.jalroza.view.JalroZaSearchView;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.jalroza.JalroZaSearchModel;
import com.zalnolia.talrarix.model.jalroza.LowerReminderListModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LowPriceSearchPresenter extends BaseRequestPresenter<JalroZaSearchView> {

    //提交
    public void queryLowPrice(JalroZaSearchModel SearchModel) {

        // The clone is both the source of the params and the model handed back with the result.
        final JalroZaSearchModel mSearchModel = SearchModel.clone();
        Map<String, Object> params = buildQueryParams(mSearchModel);
        params.put("price", mSearchModel.getPrice());
        // Unlike queryPriceRange, this request gives the validator one extra code and the observer
        // two extra codes.
        addSubscription(ServiceApi.getInstance().addLowPriceReminder(params)
                .compose(this)
                .filter(new ResponseValidator<>(view, "DJB24"))
                .subscribeWith(new BaseObserver<JSONObject>(view, "DJB24", "DJB25") {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            view.showSearchResult(mSearchModel, JsonUtils.parseArrayList(jsonObject.optString("items"), LowerReminderListModel.class));
                        }
                    }
                }));
    }

    /**
     * Each date field is written under two keys with the same value: godates and godate, and
     * likewise backdates and backdate. Example for trip type 0 with only a departure date D: both
     * go keys are D and both back keys are empty strings; with an arrival date A as well, both go
     * keys become D,A. For other trip types with near_date 1, each date becomes a window built
     * from the -1 and +1 CalendarModel shifts.
     */
    public Map<String, Object> buildQueryParams(JalroZaSearchModel SearchModel) {
        Map<String, Object> params = new HashMap<>();
        if (SearchModel.getTripType() == 0)   //单程
        {
            params.put("backdates", "");
            params.put("backdate", "");

            if (TextHelper.isBlankOrNull(SearchModel.getArr_date())) {
                params.put("godates", SearchModel.getDep_date());
                params.put("godate", SearchModel.getDep_date());
            } else {
                params.put("godates", SearchModel.getDep_date() + "," + SearchModel.getArr_date());
                params.put("godate", SearchModel.getDep_date() + "," + SearchModel.getArr_date());
            }
        } else  //往返
        {
            if ("1".equals(SearchModel.getNear_date())) { //前后日期
                params.put("godates", CalendarModel.getInstance(SearchModel.getDep_date(), -1).toPrice() + "," + CalendarModel.getInstance(SearchModel.getDep_date(), 1).toPrice());
                params.put("backdates", CalendarModel.getInstance(SearchModel.getArr_date(), -1).toPrice() + "," + CalendarModel.getInstance(SearchModel.getArr_date(), 1).toPrice());

                params.put("godate", CalendarModel.getInstance(SearchModel.getDep_date(), -1).toPrice() + "," + CalendarModel.getInstance(SearchModel.getDep_date(), 1).toPrice());
                params.put("backdate", CalendarModel.getInstance(SearchModel.getArr_date(), -1).toPrice() + "," + CalendarModel.getInstance(SearchModel.getArr_date(), 1).toPrice());
            } else
            {
                params.put("godates", SearchModel.getDep_date());
                params.put("backdates", SearchModel.getArr_date());
                params.put("godate", SearchModel.getDep_date());
                params.put("backdate", SearchModel.getArr_date());
            }
        }
        params.put("org", SearchModel.getDep_code());
        params.put("dst", SearchModel.getArr_code());
        String depFlag = AppConfigHolder.getAppConfig().getCityFlag(SearchModel.getDep_code());
        String arrFlag = AppConfigHolder.getAppConfig().getCityFlag(SearchModel.getArr_code());
        String flag;
        // flag is 1 when either city's config flag is 1, and 0 otherwise, including when a lookup
        // returns null.
        if ("1".equals(depFlag) || "1".equals(arrFlag)) {
            flag = "1";
        } else {
            flag = "0";
        }
        params.put("flag", flag);
        params.put("tripType", String.valueOf(SearchModel.getTripType()));
        return params;
    }

    /**
     * Uses the same params as queryLowPrice without the price. The view receives nowLowPrice as
     * text and priceRange parsed as a string array.
     */
    public void queryPriceRange(JalroZaSearchModel SearchModel) {
        Map<String, Object> params = buildQueryParams(SearchModel);
        addSubscription(ServiceApi.getInstance().getPriceRange(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            view.showOptions(jsonObject.optString("nowLowPrice"), JsonUtils.parseObject(jsonObject.optString("priceRange"), String[].class));
                        }
                    }
                }));
    }
}
