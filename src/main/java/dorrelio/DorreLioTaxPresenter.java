/*
 * Runs three independent requests for the tax view: the tax detail, a notice from the ticket-order
 * call, and a set of dialog tips. loadTaxDetail parses the whole reply into one model.
 * loadTaxNotice hands the raw reply to showTourJson untouched. loadDialogTips pairs the entries of
 * the reply's "content" and "format" lists by index into DialogTipModel objects. No fields are
 * kept, so the calls do not depend on one another.
 */
package dorrelio;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.dorrelio.DorreLioTaxModel;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;

import app.api.ServiceApi;
import app.dorrelio.DorreLioTaxView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DorreLioTaxPresenter extends BasePresenter2<DorreLioTaxView> {
    /**
     * The whole response is converted back to a string and parsed as one DorreLioTaxModel.
     */
    public void loadTaxDetail(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .getTeamTax(params)
                .compose(RxTransformers.<JSONObject>responseTransformer())
                .compose(RxTransformers.<JSONObject>defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject data) {
                        DorreLioTaxModel dorreLioTaxModel = JsonUtils
                                .parseObject(data.toString(), DorreLioTaxModel.class);
                        view.showTax(dorreLioTaxModel);
                    }
                }));
    }

    public void loadTaxNotice(Map<String, Object> params) {
        // Unlike the other two methods, this one uses transformWithAllowedCodes with its own code,
        // and the observer is built with FlightType.PLANE and "TG25".
        addSubscription(ServiceApi.getInstance()
                .subTicketOrder(params)
                .compose(RxTransformers.<JSONObject>transformWithAllowedCodes("01020025"))
                .compose(RxTransformers.<JSONObject>defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE, "TG25") {
                    @Override
                    public void onNext(JSONObject data) {
                        // The reply is not parsed here; the view must read whatever fields it
                        // needs from the JSON itself.
                        view.showTourJson(data);
                    }
                }));
    }

    public void loadDialogTips(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .handleDealString(params)
                .compose(RxTransformers.<JSONObject>responseTransformer())
                .compose(RxTransformers.<JSONObject>defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject data) {
                        // Both fields are read as strings, "" when absent, and parsed into string
                        // lists.
                        List<String> content = JsonUtils.parseStringItems(data.optString("content"));
                        List<String> format = JsonUtils.parseStringItems(data.optString("format"));
                        List<DialogTipModel> list = new ArrayList<>();
                        // When ListUtils.isNotEmpty rejects content, no tips are built, but
                        // showTipDialogs still runs with an empty list.
                        if (ListUtils.isNotEmpty(content)) {
                            // Pairs by index, so format needs at least as many entries as content.
                            // For example, content [a, b] with format [x, y] yields the tips (a,
                            // x) and (b, y).
                            for (int i = 0; i < content.size(); i++) {
                                list.add(new DialogTipModel(content.get(i), format.get(i)));
                            }
                        }
                        view.showTipDialogs(list);
                    }
                }));
    }
}
