/*
 * Builds the rows and pages of a low-price reminder detail screen and loads the detail data.
 * loadDetail requests details for a reminder and passes the parsed JalroZaDetailsModel to the
 * view. buildFragments turns such a model into list fragments: the first holds every item, and
 * each later one holds the items of a single date. Rows are JalroZaDetailsItemModel entries, where
 * type 0 wraps an item and type 1 marks a header placed before history items.
 */
package app.lowprice2;

import androidx.fragment.app.Fragment;

import app.api.ServiceApi;
import app.jalroza.view.JalroZaDetailsView;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.jalroza.JalroZaDetailsItemModel;
import com.zalnolia.talrarix.model.jalroza.JalroZaDetailsModel;
import com.zalnolia.talrarix.model.jalroza.LowerReminderListModel;
import com.zalnolia.talrarix.personcenter.jalroza.activity.LowPriceReminderDetailsListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LowPriceDetailsPresenter extends BaseRequestPresenter<JalroZaDetailsView> {
    /**
     * Flattens current items, then history items, into one row list. A single type 1 header row is
     * added only when the history list is non-empty. Example: 2 items and 3 history items give 6
     * rows: item, item, header, history, history, history. Null or empty lists add nothing.
     */
    public List<JalroZaDetailsItemModel> buildDetailItems(JalroZaDetailsModel body) {
        List<JalroZaDetailsItemModel> itemModels = new ArrayList<>();

        if (body.getItems() != null && body.getItems().size() > 0) {
            for (int i = 0; i < body.getItems().size(); i++) {
                JalroZaDetailsItemModel itemModel = new JalroZaDetailsItemModel();
                itemModel.setType(0);
                itemModel.setItem(body.getItems().get(i));
                itemModels.add(itemModel);
            }
        }
        if (body.getHistoryItems() != null && body.getHistoryItems().size() > 0) {
            JalroZaDetailsItemModel tModel = new JalroZaDetailsItemModel();
            tModel.setType(1);
            itemModels.add(tModel);
            for (int i = 0; i < body.getHistoryItems().size(); i++) {
                JalroZaDetailsItemModel itemModel = new JalroZaDetailsItemModel();
                itemModel.setType(0);
                itemModel.setItem(body.getHistoryItems().get(i));
                itemModels.add(itemModel);
            }
        }
        return itemModels;
    }

    public List<Fragment> buildFragments(JalroZaDetailsModel body) {
        List<Fragment> fragments = new ArrayList<>();
        // History items are flagged before any rows are built, so the rows of every fragment carry
        // the Y mark. This changes the caller's model in place.
        if (body.getHistoryItems() != null) {
            for (int i = 0; i < body.getHistoryItems().size(); i++) {
                body.getHistoryItems().get(i).setIsHistory("Y");
            }
        }
        // The first page, added for every trip type, holds all rows built by buildDetailItems.
        fragments.add(LowPriceReminderDetailsListFragment.newInstance(buildDetailItems(body), body.getJalroZa(), true));
        if ("1".equals(body.getJalroZa().getTRIP_TYPE())) //往返的
        {
            // This branch returns a single page even when dates are present.
            return fragments;
        }
        if (body.getDatas() != null && body.getDatas().size() > 0) //查包含日期了
        {
            for (int i = 0; i < body.getDatas().size(); i++) {
                // Adds one page per entry in datas, in list order. A date with no matching item
                // still gets a page, with an empty list.
                List<JalroZaDetailsItemModel> dateItems = buildItemsForDate(body.getDatas().get(i), body.getItems(), body.getHistoryItems());
                fragments.add(LowPriceReminderDetailsListFragment.newInstance(dateItems, body.getJalroZa(), true));
            }
        }
        return fragments;
    }

    /**
     * Uses the same row layout as buildDetailItems but keeps only items whose DEPDATE equals date.
     * The header is added on the first matching history item, so a date with no history match gets
     * no header. Example: a date that matches 1 item and 0 history items gives one row. date must
     * be non-null, because equals is called on it.
     */
    public List<JalroZaDetailsItemModel> buildItemsForDate(String date, List<JalroZaDetailsModel.JalroZaItem> items, List<JalroZaDetailsModel.JalroZaItem> hisItems) {
        List<JalroZaDetailsItemModel> itemModels = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (date.equals(items.get(i).getDEPDATE())) {
                    JalroZaDetailsItemModel itemModel = new JalroZaDetailsItemModel();
                    itemModel.setType(0);
                    itemModel.setItem(items.get(i));
                    itemModels.add(itemModel);
                }
            }
        }
        if (hisItems != null) {
            boolean hisTitleFinish = false;
            for (int i = 0; i < hisItems.size(); i++) {
                if (date.equals(hisItems.get(i).getDEPDATE())) {
                    if (!hisTitleFinish) {
                        JalroZaDetailsItemModel tModel = new JalroZaDetailsItemModel();
                        tModel.setType(1);
                        itemModels.add(tModel);
                        hisTitleFinish = true;
                    }
                    JalroZaDetailsModel.JalroZaItem hisItem = hisItems.get(i);
                    JalroZaDetailsItemModel itemModel = new JalroZaDetailsItemModel();
                    itemModel.setType(0);
                    itemModel.setItem(hisItem);
                    itemModels.add(itemModel);
                }
            }
        }

        return itemModels;
    }

    public void loadDetail(LowerReminderListModel model) {
        Map<String, Object> params = new HashMap<>();
        // Blank values are replaced by empty strings before they are sent.
        params.put("lowPriceId", TextHelper.emptyIfBlank(model.getLOWPRICEID()));
        params.put("price", TextHelper.emptyIfBlank(model.getPRICE()));
        addSubscription(ServiceApi.getInstance().getLowPriceDetails(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        // Delivery is skipped if the view was detached while the request was in
                        // flight.
                        if (isViewAttached()) {
                            // The whole response object, not a body field, is parsed as the
                            // details model.
                            view.showDetails(JsonUtils.parseObject(jsonObject.toString(), JalroZaDetailsModel.class));
                        }
                    }
                }));
    }

}
