/*
 * Searches mileage flights for a MileageFlightView and keeps the state that decides whether a
 * travel tip is shown. setBriroZa must be called first, because loadFlightInfo, getTravelTip and
 * shouldShowTravelTip read that model. When isFromTicketBook and isGoTrip both hold, the first
 * loadFlightInfo call fetches dialog tips before searching and stores them, so later calls search
 * directly. handleFlightInfo records each reply's travelTip, and getTravelTip falls back to it
 * when the model has none.
 */
package briroza;

import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscription;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.BriroZaQryActivity;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightRespModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileageLowerModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;
import ticket.view.MileageFlightView;

public class MileageFlightPresenter extends BasePresenter2<MileageFlightView> {

    /**
     * Set from the latest flight search reply. getTravelTip returns it only when the model's own
     * travelTips is blank.
     */
    private String travelTip;
    /**
     * Becomes true only through markTipsShown and is never reset here.
     */
    private boolean tipsAcknowledged = false;
    /**
     * null means tips have not been fetched yet, which lets loadFlightInfo fetch them.
     * clearDialogTips empties the list but keeps it non-null, so tips are not fetched again.
     */
    private List<DialogTipModel> dialogTips = null;
    private BriroZaModel briroZa;

    /**
     * briroZa must be set through setBriroZa first, since this and getTravelTip
     * dereference it.
     */
    private boolean isFromBookAndGoTrip() {
        return this.briroZa.isFromTicketBook() && this.briroZa.isGoTrip();
    }

    /**
     * The Subscription parameter only fits the doOnSubscribe signature. The loading view is shown
     * only while a view is attached.
     */
    private void showLoading(Subscription subscription) throws Exception {
        if (this.isViewAttached()) {
            this.view.showFlightLoading();
        }
    }

    /**
     * Runs inside flatMap on the tips reply, stores the parsed tips, then returns the flight
     * search, so both requests run in sequence on one stream.
     */
    private Publisher<JSONObject> loadFlightsAfterTips(final Map<String, Object> map, final JSONObject res) throws Exception {
        final JSONObject jsonObject = res;
        this.dialogTips = TravelTipPresenter.parseTravelTips(jsonObject);
        if (this.dialogTips == null) {
            this.dialogTips = new ArrayList<>();
        }
        return ServiceApi.getInstance().newsearchFlight(map);
    }

    private void hideLoading() throws Exception {
        if (this.isViewAttached()) {
            this.view.hideFlightLoading();
        }
    }

    private void handleFlightInfo(final JSONObject object) {
        this.travelTip = "";
        MileageFlightRespModel mileageFlightRespModel = new MileageFlightRespModel();
        ArrayList<MileageFlightModel> mileageFlightModelList;
        // A reply with incomingFlightInfos fills the list from it and leaves lowPriceList unset.
        // Otherwise departureFlightInfos and lowPriceList are both read.
        if (object.has("incomingFlightInfos")) {
            mileageFlightModelList = JsonUtils.parseArrayList(object.optString("incomingFlightInfos"), MileageFlightModel.class);
        } else {
            mileageFlightModelList = JsonUtils.parseArrayList(object.optString("departureFlightInfos"), MileageFlightModel.class);
            mileageFlightRespModel.lowPriceList = JsonUtils.parseArrayList(object.optString("lowPriceList"), MileageLowerModel.class);
        }
        mileageFlightRespModel.mMileageFlightModels = mileageFlightModelList;
        // optString gives an empty string when travelTip is absent, so the field is not null after
        // a search.
        this.travelTip = object.optString("travelTip");
        this.view.showMileageFlight(mileageFlightRespModel);
    }

    public void clearDialogTips() {
        if (ListUtils.isNotEmpty(this.dialogTips)) {
            this.dialogTips.clear();
        }
    }

    public BriroZaModel getBriroZa() {
        return this.briroZa;
    }

    public void checkTicketValue(Map<String, Object> param) {
        // Shows the loading view on subscribe and passes the reply's value field to showNotice.
        addSubscription(ServiceApi.getInstance().getParamValue(param)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .doOnSubscribe(this::showLoading)
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.DIALOG_FINISH) {

                    @Override
                    public void onNext(JSONObject object) {
                        view.showNotice(object.optString("value"));
                    }
                }));
    }

    public List<DialogTipModel> getDialogTips() {
        return dialogTips;
    }

    public String getTravelTip() {
        String travelTips = this.briroZa.getTravelTips();
        if (!TextHelper.isBlankOrNull(travelTips)) {
            return travelTips;
        }
        return this.travelTip;
    }

    public boolean shouldShowTravelTip() {
        boolean isValid = false;
        String tipStr = getTravelTip();
        TicketTravelTipModel ticketTravelTipModel;
        if (!TextHelper.isBlankOrNull(tipStr)
                && (ticketTravelTipModel = JsonUtils.parseObject(tipStr, TicketTravelTipModel.class)) != null
                && ticketTravelTipModel.isHaveTips()) {
            isValid = true;
        }
        // Example: from booking on the go trip, with a tip whose isHaveTips is true, this is false
        // until markTipsShown, then true. With a blank or tipless tip it is true at once. Off that
        // trip it is always false.
        return isFromBookAndGoTrip() && (tipsAcknowledged || !isValid);
    }

    public void loadFlightInfo(final Map<String, Object> params) {
        Flowable<JSONObject> flightFlowable;
        // The tips reply is consumed inside flatMap, so only the flight search reply passes
        // through responseTransformer below.
        if (isFromBookAndGoTrip() && dialogTips == null) {
            // Load the travel tips first, then search the flights
            flightFlowable = ServiceApi.getInstance()
                    .handleDealString(BriroZaQryActivity.buildLangTypeParams())
                    .flatMap(res -> loadFlightsAfterTips(params, res));
        } else {
            flightFlowable = ServiceApi.getInstance().newsearchFlight(params);
        }
        // hideLoading runs through doFinally once the stream ends by completion, error or
        // disposal.
        addSubscription((Disposable) flightFlowable
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .doFinally(this::hideLoading)
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.DIALOG_FINISH) {

                    @Override
                    public void onNext(JSONObject object) {
                        handleFlightInfo(object);
                    }
                }));
    }

    public void setBriroZa(BriroZaModel briroZa) {
        this.briroZa = briroZa;
    }

    public void markTipsShown() {
        this.tipsAcknowledged = true;
    }
}
