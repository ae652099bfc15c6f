/*
 * Loads grouped travel-service data for a view, parsing server JSON into nested lists of the model
 * class that a subclass returns from getDataClass. loadSpecialServices queries open trips off the
 * main thread and turns errors into an error-shaped JSON. It then parses the msg field into
 * groups, converts each model with the view as Context, and either shows the groups or re-enables
 * editing. loadTicketList emits a fixed list of three groups with one ticket map each.
 */
package presenter;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.travelservice.SpecialServiceTravelView;
import app.user.UserSession;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.BaseResp;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceTravelModel;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class SpecialServicePresenter<T extends SpecialServiceTravelView, E extends
        SpecialServiceTravelModel>
        extends BaseRequestPresenter<T> {
    public void loadTicketList() {
        Observable.create(emitter -> {
            List<List<Map<String, String>>> list = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                List<Map<String, String>> group = new ArrayList<>();
                for (int j = 0; j < 1; j++) {
                    Map<String, String> ticket = new HashMap<>();
                    ticket.put("ticketNum", "999999999");
                    group.add(ticket);
                }
                list.add(group);
            }
            emitter.onNext(list);
            emitter.onComplete();
        }).compose(RxTransformers.defaultObservableTransformer())
                .subscribe(o -> {
                    if (isViewAttached()) {
                        view.showGroupedMaps((List) o);
                    }
                });
    }

    public void loadSpecialServices(UserInfo userInfo, String registerType) {
        // With no user, no request is sent and the view is left unchanged.
        if (userInfo == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("vipCard", userInfo.getZiYinNo());
        params.put("registerType", registerType);
        params.put("userId", userInfo.getUserId());
        String channelType;
        // Only register type "4" gets an analytics channel; failures for any other type are not
        // tracked.
        if (String.valueOf(4).equals(registerType)) {
            channelType = "YXZW3";
        } else {
            channelType = null;
        }
        addSubscription(ServiceApi.getInstance().queryOpenTrip(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                .onErrorReturn(err -> {
                    JSONObject obj = new JSONObject();
                    obj.put("code", "11111111");
                    obj.put("msg", ((Context) view).getString(2131824102));
                    return obj;
                })
                .map(json -> {
                    if (isViewAttached()) {
                        // The user prompt is refreshed on every response, success or failure,
                        // before any parsing.
                        if (UserSession.isLogin()) {
                            UserInfo user = UserSession.getUserInfo();
                            view.showPrompt(UserSession.getDisplayName(user), user.getHeadUrl());
                        }
                    }
                    BaseResp<List<List<E>>> baseResp = new BaseResp<>(json);
                    // On a successful response the msg field holds the data and is parsed as a
                    // list of lists of getDataClass() elements. An Exception during parsing blanks
                    // both code and msg.
                    try {
                        if (baseResp.isRsultOk()) {
                            baseResp.setResult(JsonUtils.parseNestedList(json.optString("msg"), getDataClass()));
                        }
                    } catch (Exception ignored) {
                        baseResp.setCode("");
                        baseResp.setMsg("");
                    } catch (Throwable e) {
                    }
                    return baseResp;
                })
                .subscribe(resp -> {
                    if (resp != null && resp.isRsultOk()) {
                        List<List<E>> baseModels = resp.getResult();
                        if (baseModels != null && baseModels.size() != 0) {
                            // convert is called on every model before the view receives any of
                            // them.
                            for (int i = 0; i < baseModels.size(); i++) {
                                List<E> serviceData = baseModels.get(i);
                                for (int j = 0; j < serviceData.size(); j++) {
                                    E model = serviceData.get(j);
                                    model.convert((Context) view);
                                }
                            }
                            if (isViewAttached()) {
                                view.showGroupedModels(baseModels);
                            }
                        } else {
                            // An empty or missing result list is treated like a failure, and
                            // editing is re-enabled.
                            view.setEditable(true);
                        }
                    } else {
                        if (!TextHelper.isBlankOrNull(channelType)) {
                            AnalyticsUtils.trackEventWithValue(channelType, resp.getMsg());
                        }
                        view.setEditable(true);
                    }
                }));

    }

    /**
     * Element class used to parse each inner list; subclasses return the class of model E.
     */
    public abstract Class getDataClass();

}
