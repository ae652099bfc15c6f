/*
 * Presenter for the change-date and upgrade ticket list. It loads the user's eligible tickets,
 * shows placeholder rows, checks mileage availability per trip, and starts the date check for a
 * chosen trip. For upgrade trips, checkChangeDate chains revalidation into a flight query, storing
 * doubleSeatMsg and ifContinueMsg along the way for ChangeDateFlightObserver to read. Non-upgrade
 * trips are handed to ChangeDateFlow.
 */
package app.ticket.changedate;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;

import io.reactivex.Observable;

import android.content.Context;

import app.api.ServiceApi;
import app.changedate2.ChangeDateFlow;
import app.lifecycle.ActivityLifecycleEvent;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.net.RiskAlertRetryHandler;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.user.UserSession;
import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.model.user.UserInfo;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.ChangeDateRevalidationModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;
import com.zalnolia.talrarix.travelservice.upgrade_ticket.activity.DrateVelListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.ObservableEmitter;
import org.json.JSONObject;

import contract.ChangeDateSelectView;

public class DrateVelPresenter extends BaseRequestPresenter<ChangeDateSelectView> {

    /**
     * Written by onRevalidateResponse on the io thread and read later on the main thread by
     * ChangeDateFlightObserver. A non-blank value makes the observer ask for confirmation before
     * applying the cabin.
     */
    String doubleSeatMsg;

    /**
     * Emits a list of placeholder models through the default transformer; the view gets it via
     * showPlaceholderTickets only if still attached.
     */
    public void loadMockTickets() {
        Observable.<List>create(emitter -> emitMockTickets(emitter))
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(v -> onTicketListLoaded(v));
    }

    /**
     * Only ifUPG "Y" runs revalidation and flight query here; any other value, including null,
     * goes to ChangeDateFlow.revalidateTicket with the view's activity.
     */
    public void checkChangeDate(ChangeDateTravelModel changeDateTravelModel, int currentTrip) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ticketImageBean", changeDateTravelModel.getTicketImageBean(currentTrip, true));
        map.put("ifUPG", TextHelper.emptyIfBlank(changeDateTravelModel.getIfUPG()));
        map.putAll(changeDateTravelModel.getFlightInfo(currentTrip));
        // Cleared before each check so a message from an earlier trip cannot trigger the confirm
        // dialog for this one.
        doubleSeatMsg = "";
        if ("Y".equals(changeDateTravelModel.getIfUPG())) {
            // Both requests run on the io thread. flatMap swaps in the flight query only on an
            // accepted special code, and the observer runs on the main thread after
            // ResponseValidator filtering.
            addSubscription(ServiceApi.getInstance().queryTicketRevalidationTime(map)
                    .subscribeOn(Schedulers.io())
                    .flatMap(o -> onRevalidateResponse(changeDateTravelModel, currentTrip, map, o))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new ResponseValidator<>(view))
                    .subscribeWith(new ChangeDateFlightObserver(this, view, map, changeDateTravelModel, currentTrip)));
        } else {
            ChangeDateFlow.revalidateTicket(view.getActivity3(), changeDateTravelModel, currentTrip);
        }
    }

    /**
     * Endpoint priority: isZaldaRix wins over couponUpgrade, and the union entrance is the
     * fallback. With no logged-in user, it returns before any request, so the view gets no
     * callback.
     */
    public void loadTicketList(boolean upgrade, boolean couponUpgrade, boolean isZaldaRix) {
        Map<String, Object> map = new HashMap<>();
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) return;
        map.put("userId", userInfo.getUserId());
        map.put("certNo", userInfo.getCredentialNum());
        map.put("certType", userInfo.getCredentialType());
        // ifUPG is sent only for upgrades; otherwise the key is absent rather than "N".
        if (upgrade) map.put("ifUPG", "Y");

        Flowable<JSONObject> flowable;
        if (isZaldaRix) {
            flowable = ServiceApi.getInstance().pickUpMileageTrip(map);
        } else if (couponUpgrade) {
            flowable = ServiceApi.getInstance().upgradeCouponPickUpTrip(map);
        } else {
            flowable = ServiceApi.getInstance().unionTicketRevalidationEntrance(map);
        }

        addSubscription(flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RiskAlertRetryHandler(view))
                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            if (jsonObject == null) {
                                view.showEmpty(true);
                                return;
                            }
                            String errCode = jsonObject.optString("code");
                            // This code is special-cased only when upgrade and couponUpgrade are
                            // both true; otherwise it falls to the non-success branch and shows
                            // the empty state.
                            if (upgrade && couponUpgrade && StringUtils.contentEquals2(errCode, "21061802")) {
                                DialogModel dialogModel = new DialogModel();
                                dialogModel.setContent(jsonObject.optString("msg"));
                                dialogModel.setCancelString(getView().getActivity3().getString(R.string.text_cancel));
                                dialogModel.setConfirmString(getView().getActivity3().getString(R.string.text_upgrade));
                                DialogConfirm.showDialog(getView().getActivity3(), dialogModel, boolea -> finishAfterConfirm(boolea));
                                return;
                            }
                            // Any code other than "00000000" shows the empty state; the ticket
                            // list is read only on this success code.
                            if (!"00000000".equals(errCode)) {
                                view.showEmpty(true);
                                return;
                            }
                            jsonObject = jsonObject.optJSONObject("msg");
                            List<ChangeDateTravelModel> changeDateTravelModelList = JsonUtils.parseArrayList(jsonObject.optString("ticketImageList"), ChangeDateTravelModel.class);
                            // An empty list is treated like a failure and shows the empty state
                            // rather than an empty list.
                            if (changeDateTravelModelList == null || changeDateTravelModelList.size() == 0) {
                                view.showEmpty(true);
                                return;
                            }
                            for (int i = 0; i < changeDateTravelModelList.size(); i++) {
                                ChangeDateTravelModel changeDateTravelModel = changeDateTravelModelList.get(i);
                                for (int j = 0; j < changeDateTravelModel.getTicketCouponList().size(); j++) {
                                    // Each coupon is converted with the view cast to Context
                                    // before display, so the view must be a Context.
                                    changeDateTravelModel.getTicketCouponList().get(j).convert((Context) view);
                                }
                            }
                            view.showUserHeader(UserSession.getCombinedName(), UserSession.getUserInfo().getHeadUrl());
                            view.showTickets(changeDateTravelModelList);
                        }
                    }

                    @Override
                    public void onError(Throwable o) {
                        super.onError(o);
                        // Runs after the base error handling, so a failed load also ends in the
                        // empty state.
                        view.showEmpty(true);
                    }

                    // The screen is finished whether or not the user confirmed; on confirm, the
                    // upgrade list opens through AirRouter.launchWithSuccess's callback.
                    private void finishAfterConfirm(boolean isConfirmed) {
                        if (isConfirmed) {
                            AirRouter.launchWithSuccess(getView().getActivity3(), () -> {
                                openUpgradeList();
                            });
                        }
                        view.getActivity3().finish();
                    }

                    private void openUpgradeList() {
                        DrateVelListActivity.start(getView().getActivity3());
                    }
                }));
    }

    /**
     * Sends changeType TRIP with only the ticket number, unlike MileageChangeDatePresenter, which
     * sends ORDER with order identifiers. The whole response, not msg, is parsed into the
     * availability model.
     */
    public void queryTripMileageAvailability(TicketCouponListBean ticketCouponListBean, String pnrList) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        map.put("vipCard", UserSession.getZiYinNo());
        map.put("changeType", "TRIP");
        map.put("ticketNo", TextHelper.emptyIfBlank(pnrList));
        addSubscription(ServiceApi.getInstance().queryChangeAvailability(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            MileageChangeDateAvailabilityModel mileageChangeDateAvailabilityModel = JsonUtils.parseObject(jsonObject.toString(), MileageChangeDateAvailabilityModel.class);
                            view.showTripMileageAvailability(ticketCouponListBean, mileageChangeDateAvailabilityModel);
                        }
                    }
                }));
    }

    // emits three placeholder travel models, each with a single empty coupon
    private static void emitMockTickets(ObservableEmitter s) throws Exception {
        List list = new ArrayList();
        for (int i = 0; i < 3; i++) {
            ChangeDateTravelModel changeDateTravelModel = new ChangeDateTravelModel();
            TicketCouponListBean ticketCouponListBean = new TicketCouponListBean();
            List<TicketCouponListBean> ticketCouponListBeanList = new ArrayList<>();
            ticketCouponListBeanList.add(ticketCouponListBean);
            changeDateTravelModel.setTicketCouponList(ticketCouponListBeanList);
            list.add(changeDateTravelModel);
        }
        s.onNext(list);
        s.onComplete();
    }

    /**
     * The placeholder list reaches the view only while it is attached.
     */
    private void onTicketListLoaded(List v) throws Exception {
        if (isViewAttached()) view.showPlaceholderTickets(v);
    }

    // on one of the accepted special codes, continues with the upgrade flight query; otherwise passes code and msg on
    private Publisher<JSONObject> onRevalidateResponse(ChangeDateTravelModel changeDateTravelModel, int currentTrip, HashMap map, JSONObject o) throws Exception {
        // Only the success code is parsed. Any other code, or a null response, goes to the
        // pass-through branch below.
        if (o != null && "00000000".equals(o.optString("code"))) {
            ChangeDateRevalidationModel changeDateRevalidationModel = JsonUtils.parseObject(o.optString("msg"), ChangeDateRevalidationModel.class);
            // Stored before the special-code check, so a revalidation that is not accepted still
            // sets doubleSeatMsg.
            doubleSeatMsg = changeDateRevalidationModel.getDoubleSeatMsg();
            if ("77777777".equals(changeDateRevalidationModel.getSpecialCode()) ||
                    "00000000".equals(changeDateRevalidationModel.getSpecialCode()) ||
                    "88888888".equals(changeDateRevalidationModel.getSpecialCode())) {
                changeDateTravelModel.setCard_no(changeDateRevalidationModel.getCard_no());
                changeDateTravelModel.setCard_level(changeDateRevalidationModel.getCard_level());
                changeDateTravelModel.setMoreTicketCouponList(changeDateRevalidationModel.getFList());
                // Copies the departure date into changeDate, so the flight query's selectDate is
                // the original departure date.
                changeDateTravelModel.getTicketCouponList().get(currentTrip).setChangeDate(changeDateTravelModel.getTicketCouponList().get(currentTrip).getDepartureDate());
                // Put into the shared map that ChangeDateFlightObserver holds, so the observer can
                // pass the continue message to onCabinSelected.
                map.put("ifContinueMsg", changeDateRevalidationModel.getIfContinueMsg());

                // A separate map is built, with ticketImageBean taken with true and ifUPG forced
                // to "Y"; the original map only carries ifContinueMsg onward.
                Map<String, Object> upgradeMap = new HashMap<>();
                upgradeMap.put("ticketImageBean", changeDateTravelModel.getTicketImageBean(currentTrip, true));
                upgradeMap.putAll(changeDateTravelModel.getFlightInfo(currentTrip));
                upgradeMap.put("selectDate", TextHelper.emptyIfBlank(changeDateTravelModel.getTicketCouponList().get(currentTrip).getChangeDate()));
                upgradeMap.put("ifUPG", "Y");
                return ServiceApi.getInstance().queryFlights(upgradeMap);
            }
        }
        // Non-accepted responses become a one-item stream of code and msg, so ResponseValidator
        // and the observer still see the server's original code.
        return Flowable.create(emitter -> emitResponseCode(o, emitter), BackpressureStrategy.DROP);
    }

    /**
     * Copies only code and msg; any other response fields are dropped.
     */
    private static void emitResponseCode(JSONObject o, FlowableEmitter s) throws Exception {
        JSONObject result = new JSONObject();
        result.put("code", o.optString("code"));
        result.put("msg", o.optString("msg"));
        s.onNext(result);
        s.onComplete();
    }
}
