/*
 * Supplies the ticket order page with its itinerary, total price, benefit cards and check rules,
 * dialog tips and special-service data. It keeps parts of those replies (checkRule,
 * specialService, trainReturn) so getters can serve them later. queryBenefitCards clears checkRule
 * before its request and refills it from the reply, so getCouponList, getCarbonTravels and
 * getSeatTravels reflect only the latest completed call. Price and special-service replies use
 * simpleResponseTransformer and branch on the code themselves. inProgress is a plain flag that
 * callers set and read; nothing else here changes it.
 */
package app.ticket.presenter;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.air_train.TrainReturnModel;
import com.zalnolia.talrarix.model.ticket_book.BenefitCardModel;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCheckRuleModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSpecialServiceModel;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.input.TicketOrderView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class TicketBookPresenter extends BasePresenter2<TicketOrderView> {

    /**
     * Filled only by a successful querySpecialService call with isSaveData true. Otherwise the
     * previous value is kept.
     */
    private TicketSpecialServiceModel specialService;
    private TicketCheckRuleModel checkRule;
    private boolean inProgress = false;
    /**
     * Replaced only when a successful special-service reply contains "trainReturn". Otherwise it
     * keeps its last value, null at first.
     */
    private TrainReturnModel trainReturn = null;

    /**
     * A success code shows the parsed "CountPrice" model. Any other code passes the raw code and
     * message to showOrderError.
     */
    private void handlePriceResult(JSONObject object) {
        String resultCode = object.optString("code");
        if (ResponseUtils.isSuccessCode(resultCode)) {
            String priceJson = object.optString("CountPrice");
            TicketPriceRespModel model = JsonUtils.parseObject(priceJson, TicketPriceRespModel.class);
            view.showPriceDetail(model);
        } else {
            view.showOrderError(object.optString("code"), object.optString("msg"));
        }
    }

    private void handleSpecialService(JSONObject object, boolean isSaveData) {
        String resultCode = object.optString("code");
        if (ResponseUtils.isSuccessCode(resultCode)) {
            if (isSaveData) {
                // The whole reply is parsed into the special-service model, not a nested field.
                String listJson = NBSJSONObjectInstrumentation.toString(object);
                specialService = JsonUtils.parseObject(listJson, TicketSpecialServiceModel.class);
            }
            if (object.has("trainReturn")) {
                trainReturn = JsonUtils.parseObject(object.optString("trainReturn"), TrainReturnModel.class);
            }
            // The view gets the raw JSON object plus isSaveData, so it knows whether
            // specialService was just refreshed.
            view.showOrderPrice(object, isSaveData);
        } else {
            // On a failure code the raw reply goes to showOrderResult, and no stored state
            // changes.
            view.showOrderResult(object);
        }
    }

    public TicketCheckRuleModel getCheckRule() {
        return checkRule;
    }

    /**
     * Returns an empty string until a special-service reply has supplied trainReturn.
     */
    public String getAllPrice() {
        if (trainReturn != null) {
            return trainReturn.allPrice;
        } else {
            return "";
        }
    }

    public TicketSpecialServiceModel getSpecialService() {
        return specialService;
    }

    /**
     * Always returns a new list, which is empty when checkRule is null or has no carbon entries.
     */
    public List<TicketCheckRuleModel.TicketSpecialTravel> getCarbonTravels() {
        List<TicketCheckRuleModel.TicketSpecialTravel> configBeans = new ArrayList<>();
        List<TicketCheckRuleModel.TicketSpecialTravel> specials = getCouponList();
        if (ListUtils.isNotEmpty(specials)) {
            for (TicketCheckRuleModel.TicketSpecialTravel special : specials) {
                if (special.isCarbon()) {
                    configBeans.add(special);
                }
            }
        }
        return configBeans;
    }

    /**
     * Same filtering as getCarbonTravels, but keeping only the entries whose isSeat() is true.
     */
    public List<TicketCheckRuleModel.TicketSpecialTravel> getSeatTravels() {
        List<TicketCheckRuleModel.TicketSpecialTravel> configBeans = new ArrayList<>();
        List<TicketCheckRuleModel.TicketSpecialTravel> specialTravels = getCouponList();
        if (ListUtils.isNotEmpty(specialTravels)) {
            for (TicketCheckRuleModel.TicketSpecialTravel special : specialTravels) {
                if (special.isSeat()) {
                    configBeans.add(special);
                }
            }
        }
        return configBeans;
    }

    /**
     * Returns null until queryBenefitCards has produced a checkRule. The two filter methods above
     * guard against that with ListUtils.
     */
    public List<TicketCheckRuleModel.TicketSpecialTravel> getCouponList() {
        if (checkRule != null) {
            return checkRule.getTicketCouponList();
        }
        return null;
    }

    public TrainReturnModel getTrainReturn() {
        return trainReturn;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    @SuppressWarnings("unchecked")
    public void queryItinerary(Map<String, Object> params) {
        PromptType type = PromptType.TOAST;
        FlightType flightType = FlightType.PLANE;
        // When not logged in, both prompt settings drop to NONE instead of PLANE and TOAST.
        if (!UserSession.isLogin()) {
            flightType = FlightType.NONE;
            type = PromptType.NONE;
        }

        // The observer gets the prompt settings chosen above, so a guest's failure stays silent.
        addSubscription(ServiceApi.getInstance().queryAddresses(params)
                .compose(RxTransformers.transformWithAllowedCodes("00000002"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, flightType, type) {
                    @Override
                    public void onNext(JSONObject object) {
                        String json = object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(object) : object.toString();
                        TicketItineraryModel itineraryModel = JsonUtils.parseObject(json, TicketItineraryModel.class);
                        view.showOrderItinerary(itineraryModel);
                    }
                }));
    }

    @SuppressWarnings("unchecked")
    public void queryCountPrice(Map<String, Object> params) {
        // Calls qryPriceTotal with the DIALOG_FINISH prompt. Code handling is left to
        // handlePriceResult.
        addSubscription(ServiceApi.getInstance().qryPriceTotal(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.DIALOG_FINISH) {
                    @Override
                    public void onNext(JSONObject object) {
                        handlePriceResult(object);
                    }
                }));
    }

    public void queryBenefitCards(Map<String, Object> params, boolean isQueryOrderPrice) {
        // Cleared before the request so stale rules are not used while it is pending or after it
        // fails.
        checkRule = null;
        addSubscription(ServiceApi.getInstance().queryUsableCoupons(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject object) {
                        ArrayList<BenefitCardModel> cards = JsonUtils.parseArrayList(object.optString("welneDorList"), BenefitCardModel.class);
                        ArrayList<TicketCouponModel> equities = JsonUtils.parseArrayList(object.optString("resbean"), TicketCouponModel.class);
                        // The stored rule and the one sent to the view are the same instance.
                        // isQueryOrderPrice is passed through unchanged.
                        checkRule = JsonUtils.parseObject(object.optString("checkServiceRule"), TicketCheckRuleModel.class);
                        view.showBenefitCoupons(cards, equities, checkRule, isQueryOrderPrice);
                    }
                }));
    }

    public void queryTips(Map<String, Object> params, final String confirm, final String close) {
        addSubscription(ServiceApi.getInstance().handleDealString(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject object) {
                        // Contents and titles are paired by index, so titles must have at least as
                        // many items as contents. For example, contents [a, b] with titles [x, y]
                        // produce the pairs (a, x) and (b, y).
                        List<String> contents = JsonUtils.parseStringItems(object.optString("content"));
                        List<String> titles = JsonUtils.parseStringItems(object.optString("format"));
                        List<DialogTipModel> models = new ArrayList<>();
                        if (ListUtils.isNotEmpty(contents)) {
                            for (int i = 0; i < contents.size(); i++) {
                                models.add(new DialogTipModel(contents.get(i), titles.get(i)));
                            }
                        }
                        view.showDialogTips(models, confirm, close);
                    }
                })
        );
    }

    /**
     * Only stores the flag. The caller decides when an operation starts and ends.
     */
    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public void querySpecialService(Map<String, Object> params, final boolean isSaveData) {
        // Sends the order through subTicketOrder using FlightType.PLANE and the key "JPYDKEY38A",
        // then hands the reply to handleSpecialService.
        addSubscription(ServiceApi.getInstance().subTicketOrder(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE, "JPYDKEY38A") {
                    @Override
                    public void onNext(JSONObject object) {
                        handleSpecialService(object, isSaveData);
                    }
                }));
    }
}
