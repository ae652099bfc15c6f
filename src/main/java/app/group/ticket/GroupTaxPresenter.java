/*
 * Runs four independent group-ticket requests (tax, refund rules, itinerary and dialog tips) and
 * hands each result to a matching FenvaRaView method. Every request goes through one of the
 * RxTransformers response transformers and the default flowable transformer before reaching an
 * ApiObserver subscribed on the view. Tax and itinerary results are parsed into models. Refund
 * rules reach the view as raw JSON, and dialog tips are built by pairing two string lists.
 */
package app.group.ticket;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.model.ticket_group.GroupTaxModel;

import app.api.ServiceApi;
import app.fenvara.FenvaRaView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GroupTaxPresenter extends BasePresenter2<FenvaRaView> {
    /**
     * Parses the tax response into a GroupTaxModel by a string round-trip and passes it to
     * showGroupTax.
     */
    public void loadGroupTax(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .getGroupAceTax(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        GroupTaxModel groupTaxModel = JsonUtils.parseObject(!(jsonObject instanceof JSONObject) ? jsonObject.toString()
                                : NBSJSONObjectInstrumentation.toString(jsonObject), GroupTaxModel.class);
                        view.showGroupTax(groupTaxModel);

                    }
                }));
    }

    /**
     * Calls groupBuyBook and gives code 01020025 to the allowed-codes transformer. The observer
     * also receives FlightType.PLANE and TG25, and the raw JSONObject goes to showOrderJson
     * without being parsed.
     */
    public void loadRefundRules(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .groupBuyBook(params)
                .compose(RxTransformers.transformWithAllowedCodes("01020025"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE, "TG25") {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        view.showOrderJson(jsonObject);
                    }
                }));
    }

    /**
     * Uses queryAddresses with allowed code 00000002 and FlightType.PLANE, then parses the result
     * into a TicketItineraryModel for showItinerary.
     */
    public void loadItinerary(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .queryAddresses(params)
                .compose(RxTransformers.transformWithAllowedCodes("00000002"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        TicketItineraryModel itinerary = JsonUtils.parseObject(!(jsonObject instanceof JSONObject) ? jsonObject.toString()
                                : NBSJSONObjectInstrumentation.toString(jsonObject), TicketItineraryModel.class);
                        view.showItinerary(itinerary);

                    }
                }));
    }

    public void loadDialogTips(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .handleDealString(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // content and format are string fields, each parsed into its own list;
                        // entries are paired by index.
                        List<String> contents = JsonUtils.parseStringItems(jsonObject.optString("content"));
                        List<String> formats = JsonUtils.parseStringItems(jsonObject.optString("format"));
                        List<DialogTipModel> tips = new ArrayList<>();
                        // When contents is empty no tips are built, but showTipDialogs is still
                        // called with the empty list.
                        if (ListUtils.isNotEmpty(contents)) {
                            for (int i = 0; i < contents.size(); i++) {
                                // A missing format, whether formats is null or shorter than
                                // contents, becomes an empty string, and extra formats are
                                // ignored. Example: contents [a, b, c] with formats [x] gives (a,
                                // x), (b, ""), (c, "").
                                String format = formats != null && i < formats.size() ? formats.get(i) : "";
                                tips.add(new DialogTipModel(contents.get(i), format));
                            }
                        }

                        view.showTipDialogs(tips);

                    }
                }));
    }
}
