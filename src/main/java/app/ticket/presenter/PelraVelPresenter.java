/*
 * Loads cabin options for a flight and prepares them for display. loadCabinInfo picks one of two
 * space endpoints and shows and hides a cabin loader around the request. On a success code it
 * stores oneIndex, travelTip and the flight segments for the getters and saves randomInt to
 * preferences. It then tags each cabin's bound products with a list position and passes a
 * TCabinModel, the cabins and service tips to the view. A failure code goes to showCabinRule
 * instead.
 */
package app.ticket.presenter;

import io.reactivex.disposables.Disposable;

import io.reactivex.Flowable;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.CabinTipModel;
import com.zalnolia.talrarix.model.ticket_book.FlyBindingModel;
import com.zalnolia.talrarix.model.ticket_book.TCabinModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.input.PelraVelView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import com.zalnolia.talrarix.common.utils.StrUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PelraVelPresenter extends BasePresenter2<PelraVelView> {
    /**
     * Empty until a successful cabin response sets it; travelTip and flightSegments start as null.
     */
    private String oneIndex = "";
    private String travelTip;
    private List<TicketFlightSegModel> flightSegments;

    public List<TicketFlightSegModel> getFlightSegments() {
        return flightSegments;
    }

    public String getOneIndex() {
        return oneIndex;
    }

    public String getTravelTip() {
        return travelTip;
    }

    public void loadCabinInfo(Map<String, Object> bodyMap, boolean needSimple) {
        // needSimple true uses getFlightSpace and false uses getAcEgapFlightSpace; the raw
        // Flowable is why the result is cast to Disposable below.
        Flowable flowable = needSimple ? ServiceApi.getInstance().getFlightSpace(bodyMap) : ServiceApi.getInstance().getAcEgapFlightSpace(bodyMap);
        addSubscription((Disposable) flowable.compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .doOnSubscribe(cd -> {
                    if (isViewAttached()) {
                        view.showCabinLoading();
                    }
                })
                .doFinally(() -> {
                    if (isViewAttached()) {
                        view.hideCabinLoading();
                    }
                })
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject json) {
                        String code = json.optString("code");
                        // The success code is checked here in onNext, since a non-success response
                        // also reaches this handler as a normal emission.
                        if (ResponseUtils.isSuccessCode(code)) {
                            oneIndex = json.optString("oneIndex");
                            String voyageNotice = json.optString("voyageNotice");
                            String serviceTagList = json.optString("serviceTagList");
                            String serviceTagTitle = json.optString("serviceTagTitle");
                            String remainTime = json.optString("remainTime");
                            String ffDesc = json.optString("ffDesc");
                            String publishPrice = json.optString("publishPrice");
                            String randomInt = json.optString("randomInt");
                            travelTip = json.optString("travelTip");
                            String serviceList = json.optString("serviceList");
                            String segments = json.optString("flightSegmentList");
                            // A blank segment list leaves flightSegments as it was from an earlier
                            // response instead of clearing it.
                            if (!StrUtil.isBlank(segments)) {
                                flightSegments = JsonUtils.parseArrayList(segments, TicketFlightSegModel.class);
                            }
                            PreferenceUtils2.putString("randomInt", randomInt);

                            List<PelraVelModel> cabins = JsonUtils.parseArrayList(json.optString("FFCabins"), PelraVelModel.class);
                            // tips stays null when serviceList is blank, so the view must accept a
                            // null tips list.
                            List<CabinTipModel> tips = null;
                            if (!TextHelper.isBlankOrNull(serviceList)) {
                                tips = JsonUtils.parseArrayList(serviceList, CabinTipModel.class);
                            }

                            if (ListUtils.isNotEmpty(cabins)) {
                                for (PelraVelModel cabin : cabins) {
                                    List<FlyBindingModel> flyBindingModelList = cabin.flyBindingShoping;
                                    if (ListUtils.isNotEmpty(flyBindingModelList)) {
                                        // Positions are set by index. In a list of three, the
                                        // items get TOP, MIDDLE and BOTTOM. A single item gets TOP
                                        // only, because the first-index check wins. Two items get
                                        // TOP and BOTTOM. currentPosition records each item's
                                        // index.
                                        for (int i = 0; i < flyBindingModelList.size(); i++) {
                                            FlyBindingModel flyBinding = flyBindingModelList.get(i);
                                            if (i == 0) {
                                                flyBinding.setPositionType("TOP");
                                            } else if (i == flyBindingModelList.size() - 1) {
                                                flyBinding.setPositionType("BOTTOM");
                                            } else {
                                                flyBinding.setPositionType("MIDDLE");
                                            }
                                            flyBinding.setCurrentPosition(i);
                                        }
                                    }
                                }
                            }

                            // Six header strings from the response feed the cabin summary; an
                            // absent key arrives as an empty string from optString.
                            TCabinModel tcabin = new TCabinModel(remainTime, ffDesc, publishPrice, voyageNotice, serviceTagTitle, serviceTagList);
                            view.showCabinDetail(tcabin, cabins, tips);
                        } else {
                            // Non-success responses pass the raw code and the server message to
                            // the view.
                            view.showCabinRule(code, json.optString("msg"));
                        }
                    }
                }));
    }
}
