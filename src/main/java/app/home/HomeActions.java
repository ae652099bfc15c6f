/*
 * Static helpers behind the home screen. requestHomeData fires one GET at a configured URL and
 * reports only success or failure to a callback. openShortcut maps a shortcut index to a booking,
 * flight status, seat selection or ticket change screen and logs analytics events.
 * openTicketBooking turns a recommended flight into a Bundle of search parameters for the flight
 * list screen. The three adapter methods walk the same list of delegate adapters, match each by
 * type, and then fill, refresh or empty it from the presenter's local and extra models and the
 * current UserSession.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.common.HomeFlightModel;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateAddTravelActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSelectTravelActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.obterix.activity.ObteRixAcitivity;
import com.zalnolia.talrarix.model.home.HomeKillGroupModel;
import com.zalnolia.talrarix.model.home.HomePageExtraModel;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;
import com.zalnolia.talrarix.model.travel.TravelListModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookFlightActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;
import com.zalnolia.talrarix.unility.home.adapter.HomeAreaAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeRalviRioAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeEnsureAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeGoodAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeGoodTitleAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeHotAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeHotRecommendAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeKillGroupAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeRecommendTitleAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeRecommondTripAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeServiceEightAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeSnapAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeTicketAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeTicketTitleAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeTransViewAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeTravelAdapter;
import com.zalnolia.talrarix.unility.home.fragment.HomeFragment;

import app.api.ServiceApi;
import app.constants.WebUrls;
import app.main.HomePresenter2;
import app.network.rx.RxTransformers;
import app.user.UserSession;

import listener.ActionCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import travelservice.ServiceMenuRouter;

public class HomeActions {

    /**
     * The response body is never read: any emission maps to callback.onSuccess() and any error to
     * callback.onFailure(). The subscription is handed to ObservableUtils.addDisposable together
     * with the context, so that its lifetime is managed alongside that context.
     */
    public static void requestHomeData(Context context, ActionCallback2 callback) {
        ObservableUtils.addDisposable(
                context,
                ServiceApi.getInstance().getUrl(WebUrls.wifiCheckUrl)
                        .compose(RxTransformers.defaultFlowableTransformer())
                        .subscribe(response -> onRequestSuccess(callback, response),
                                error -> onRequestError(callback, error))
        );
    }

    /**
     * Only indexes 0 to 3 do anything; any other index starts nothing and logs nothing. For index
     * 2 the context must be an AppCompatActivity, or the cast throws ClassCastException.
     */
    public static void openShortcut(int index, Context context) {
        if (index == 0) {
            AnalyticsUtils.trackEvent("JPYD1");
            AnalyticsUtils.trackEvent("SY24");
            // The same booking click logs a different labelled event depending on whether a user
            // is logged in.
            if (UserSession.isLogin()) {
                AnalyticsUtils.trackEventWithLabel("JPYDKEY1","首页");
            } else {
                AnalyticsUtils.trackEventWithLabel("JPYDKEY45", "首页");
            }
            TicketBookQryActivity.startFromContext(context);
            AnalyticsEvents.trackServiceClick("机票预订");
        } else if (index == 1) {
            AnalyticsUtils.trackEvent("SY25");
            ObteRixAcitivity.start(context, null);
            AnalyticsEvents.trackServiceClick("航班动态");
        } else if (index == 2) {
            AnalyticsUtils.trackEvent("SY26");
            ServiceMenuRouter.openServiceByType((AppCompatActivity) context, 86);
            AnalyticsEvents.trackServiceClick("选座值机");
        } else if (index == 3) {
            AnalyticsUtils.trackEvent("SY27");
            // Logged-in users pick from their existing trips, while anonymous users go straight to
            // adding a trip by hand.
            if (UserSession.isLogin()) {
                ChangeDateSelectTravelActivity.startTravelSelect(context, 0, null, "", "");
            } else {
                ChangeDateAddTravelActivity.start(context);
            }
            AnalyticsEvents.trackServiceClick("客票变更");
        }
    }

    /**
     * Preconditions: flight is non-null, and both airport codes resolve through the app config to
     * airports whose cityType parses as an int. If either airport is missing, a
     * NullPointerException follows; if a cityType is not numeric, a NumberFormatException is
     * thrown.
     */
    public static void openTicketBooking(Context context, HomeFlightModel flight, String entranceFrom) {

        Bundle bundle = new Bundle();

        String originCode = flight.OriginValueSan;
        String destCode = flight.DestiValueSan;
        //出发地
        AirPortModel departureAirport = AppConfigHolder.getAppConfig().getAirport(originCode);
        //目的地
        AirPortModel arrivalAirport = AppConfigHolder.getAppConfig().getAirport(destCode);

        // The route label joins the two city names with a dash, so departure Beijing and arrival
        // Tokyo give "Beijing-Tokyo".
        bundle.putString("cityLineName", departureAirport.cityName + "-" + arrivalAirport.cityName);
        bundle.putString("departCityCode", originCode);
        bundle.putString("arriveCityCode", destCode);
        bundle.putString("startDate", flight.Deptdate);

        int startCityType = Integer.parseInt(departureAirport.cityType);
        int endCityType = Integer.parseInt(arrivalAirport.cityType);
        // The international flag is "1" whenever the two city types sum above zero. For example,
        // types 0 and 1 sum to 1 and give "1", while 0 and 0 give "0".
        String flag = endCityType + startCityType > 0 ? "1" : "0";
        bundle.putString("isInterNational", flag);
        bundle.putString("backDate", "");
        //行程类型
        bundle.putString("tripType", "1");

        // The amount is passed only when the flight carries a non-blank TransValueSan; otherwise
        // the key is absent from the bundle.
        if (StringUtils.isNotBlank(flight.TransValueSan)) {
            bundle.putString("transAmount", flight.Amount);
        }

        // nullToEmpty keeps both flags non-null, so the emptiness check below never sees null.
        String startTransType = StringUtils2.nullToEmpty(departureAirport.trans_inter_flag);
        String endTransType = StringUtils2.nullToEmpty(arrivalAirport.trans_inter_flag);
        bundle.putString("airDepTransport", departureAirport.direct_trans_flag);
        bundle.putString("airArrTransport", arrivalAirport.direct_trans_flag);
        // The arrival airport's flag wins, and the departure flag is used only when the arrival
        // flag is empty.
        if (TextHelper.isEmpty(endTransType)) {
            bundle.putString("airTransportType", startTransType);
        } else {
            bundle.putString("airTransportType", endTransType);
        }

        //国内国际区分
        String sAirTransportFlag = "";
        // The four combinations of 0 and 1 map to "1" through "4": departure 0 with arrival 1
        // gives "2", and departure 1 with arrival 0 gives "3". Any other city type value, such as
        // 2, leaves the flag as an empty string.
        if (startCityType == 0 && endCityType == 0) {
            sAirTransportFlag = "1";
        } else if (startCityType == 0 && endCityType == 1) {
            sAirTransportFlag = "2";
        } else if (startCityType == 1 && endCityType == 0) {
            sAirTransportFlag = "3";
        } else if (startCityType == 1 && endCityType == 1) {
            sAirTransportFlag = "4";
        }
        bundle.putString("airTransportflag", sAirTransportFlag);

        // The search is fixed at one adult, no children, no infants and economy cabin, whatever
        // the flight model holds.
        bundle.putString("adtNumber", "1");
        bundle.putString("childNumber", "0");
        bundle.putString("infNumber", "0");
        bundle.putString("cabinType", "Economy");
        bundle.putString("entranceFrom", entranceFrom);
        // 是否美国航线
        bundle.putBoolean("isUsaLine", "US".equals(arrivalAirport.nationalityId));

        TicketBookFlightActivity.start(context, bundle);
    }

    /**
     * Matches the Rx consumer signature used in requestHomeData; the JSON response is discarded.
     */
    private static void onRequestSuccess(ActionCallback2 callback, JSONObject response)
            throws Exception {
        callback.onSuccess();
    }

    /**
     * The Throwable is dropped, so the callback cannot tell what kind of failure occurred.
     */
    private static void onRequestError(ActionCallback2 callback, Throwable error)
            throws Exception {
        callback.onFailure();
    }

    /**
     * Adapters fed from the local model are touched only when the user is logged in and a local
     * model exists. Adapters fed from the extra model are updated whenever that model is non-null,
     * whatever the login state. Each adapter takes the first matching branch; when a branch's
     * condition fails, the adapter keeps its current data. Null source lists are replaced with
     * empty lists before they are handed over.
     */
    public static void bindHomeAdapters(HomePresenter2 presenter, List<DelegateAdapter.Adapter> adapters, boolean isLogin) {
        HomePageLocalModel localModel = presenter.getLocalModel();
        HomePageExtraModel extraModel = presenter.getExtraModel();
        boolean localUpdate = (isLogin && localModel != null);

        for (int i = 0; i < adapters.size(); i++) {
            DelegateAdapter.Adapter adapter = adapters.get(i);
            if (adapter instanceof HomeTransViewAdapter) {
                // Example: an index of 300 and an eighth screen height of 100 give a height of 200.
                int viewHeight = presenter.getIndex() - HomeFragment.eighthScreenHeight;
                // The height is worked out on every call, but exposure images are passed only when
                // local data is available; otherwise only the height changes.
                if (localUpdate) {
                    ((HomeTransViewAdapter) adapter).showExposure(viewHeight, localModel.exposureimages);
                } else {
                    ((HomeTransViewAdapter) adapter).setViewHeight(viewHeight);
                }
            } else if (adapter instanceof HomeTravelAdapter && extraModel != null) {
                List<TravelListModel.ValueBean> travels = extraModel.tripList;
                if (travels == null) {
                    travels = new ArrayList<>();
                }
                ((HomeTravelAdapter) adapter).setTravelList(travels);
            } else if (adapter instanceof HomeKillGroupAdapter && localUpdate) {
                // The list holds zero to two models, flash-sale first and then group-buy. Each is
                // added only when its own list is non-empty. A null countdown or tuanCount becomes
                // "". With no seckillGroupInfo, the adapter still receives an empty list, which
                // clears it.
                List<HomeKillGroupModel> killGroupModelList = new ArrayList<>();
                HomePageLocalModel.SeckillGroupInfoBean seckillGroupInfo = localModel.seckillGroupInfo;
                if (seckillGroupInfo != null) {
                    // 秒杀
                    List<HomePageLocalModel.SeckillGroupInfoBean.GroupKillBean> secSkillList = seckillGroupInfo.secSkillList;
                    // 拼团
                    List<HomePageLocalModel.SeckillGroupInfoBean.GroupKillBean> tuanList = seckillGroupInfo.tuanList;
                    if (ListUtils.isNotEmpty(secSkillList)) {
                        HomeKillGroupModel killModel = new HomeKillGroupModel(secSkillList);
                        killModel.setCountdown(StringUtils2.nullToEmpty(seckillGroupInfo.countdown));
                        killGroupModelList.add(killModel);
                    }

                    if (ListUtils.isNotEmpty(tuanList)) {
                        HomeKillGroupModel groupModel = new HomeKillGroupModel(tuanList);
                        groupModel.setTuanCount(StringUtils2.nullToEmpty(seckillGroupInfo.tuanCount));
                        killGroupModelList.add(groupModel);
                    }
                }
                ((HomeKillGroupAdapter) adapter).setData(killGroupModelList);
            } else if (adapter instanceof HomeSnapAdapter && localUpdate) {
                // The community block reaches the adapter as a one-element list only when ifShow
                // equals "1"; in every other case, including a null bean, the list is empty.
                HomePageLocalModel.BfpInfoBean infoBean = localModel.communityInfo;
                List<HomePageLocalModel.BfpInfoBean> shows = new ArrayList<>();
                if (infoBean != null && TextHelper.isEqual(infoBean.ifShow, "1")) {
                    shows.add(infoBean);
                }
                ((HomeSnapAdapter) adapter).setData(shows);
            } else if (adapter instanceof HomeEnsureAdapter && localUpdate) {
                // Built the same way as the community block above, but from bfpInfo. This adapter
                // gets one element only when that bean's ifShow is "1".
                HomePageLocalModel.BfpInfoBean infoBean = localModel.bfpInfo;
                List<HomePageLocalModel.BfpInfoBean> shows = new ArrayList<>();
                if (infoBean != null && TextHelper.isEqual(infoBean.ifShow, "1")) {
                    shows.add(infoBean);
                }
                ((HomeEnsureAdapter) adapter).setData(shows);
            } else if (adapter instanceof HomeRalviRioAdapter && localUpdate) {
                String isShow = localModel.CarbonEcology;
                List<String> shows = new ArrayList<>();
                // CarbonEcology "1" gives a list holding one empty string, and any other value
                // gives an empty list. The single entry is always the empty string, so the only
                // difference between the two cases is whether the list is empty.
                if (StringUtils.isSame(isShow, "1")) {
                    shows.add("");
                }
                ((HomeRalviRioAdapter) adapter).setData(shows);
            } else if (adapter instanceof HomeRecommendTitleAdapter && localUpdate) {
                List<HomeFlightModel> preferenceList = localModel.preferenceList;
                // The title gets one placeholder element, the Integer 0, exactly when
                // preferenceList is non-empty. This keeps the title in step with the trip adapter
                // below, which receives the same list.
                List list = new ArrayList();
                if (ListUtils.isNotEmpty(preferenceList)) {
                    list.add(0);
                }
                ((HomeRecommendTitleAdapter) adapter).setData(list);
            } else if (adapter instanceof HomeRecommondTripAdapter && localUpdate) {
                List<HomeFlightModel> preferenceList = localModel.preferenceList;
                // A null preferenceList becomes an empty list, so the adapter is cleared rather
                // than left with data from an earlier bind.
                if (preferenceList == null) {
                    preferenceList = new ArrayList<>();
                }
                ((HomeRecommondTripAdapter) adapter).setData(preferenceList);
            } else if (adapter instanceof HomeTicketTitleAdapter && extraModel != null) {
                List<HomeFlightModel> specialTicketList = extraModel.specialTicketList;
                // Like the recommendation title: one element when specialTicketList is non-empty,
                // so the title appears only alongside tickets.
                List list = new ArrayList();
                if (ListUtils.isNotEmpty(specialTicketList)) {
                    list.add(0);
                }
                ((HomeTicketTitleAdapter) adapter).setData(list);
            } else if (adapter instanceof HomeTicketAdapter && extraModel != null) {
                List<HomeFlightModel> specialTicketList = extraModel.specialTicketList;
                // Empty rather than null, so a missing ticket list clears the previously shown
                // tickets.
                if (specialTicketList == null) {
                    specialTicketList = new ArrayList<>();
                }
                ((HomeTicketAdapter) adapter).updateTickets(specialTicketList);
            } else if (adapter instanceof HomeHotAdapter && localUpdate) {
                // Hot cities and banners come from the local model, so they are refreshed only
                // when localUpdate is true.
                List<HomePageLocalModel.HotCityListBean> cities = localModel.hotCityList;
                if (cities == null) {
                    cities = new ArrayList<>();
                }
                ((HomeHotAdapter) adapter).setCities(cities);
            } else if (adapter instanceof HomeAreaAdapter && localUpdate) {
                List<HomePageLocalModel.BannerListBean> bannerList = localModel.bannerList;
                if (bannerList == null) {
                    bannerList = new ArrayList<>();
                }
                ((HomeAreaAdapter) adapter).setBanners(bannerList);
            } else if (adapter instanceof HomeHotRecommendAdapter && extraModel != null) {
                // Services come from the extra model and are refreshed whenever it is non-null,
                // even for a logged-out user.
                List<HomePageExtraModel.ServiceListBean> serviceList = extraModel.serviceList;
                if (serviceList == null) {
                    serviceList = new ArrayList<>();
                }
                ((HomeHotRecommendAdapter) adapter).setServices(serviceList);
            } else if (adapter instanceof HomeGoodTitleAdapter && extraModel != null) {
                List<HomePageExtraModel.GoodsListBean> goodsList = extraModel.goodsList;
                // The goods title receives one element only when goodsList is non-empty, matching
                // the goods adapter that follows.
                List list = new ArrayList();
                if (ListUtils.isNotEmpty(goodsList)) {
                    list.add(0);
                }
                ((HomeGoodTitleAdapter) adapter).setData(list);
            } else if (adapter instanceof HomeGoodAdapter && extraModel != null) {
                List<HomePageExtraModel.GoodsListBean> goodsList = extraModel.goodsList;
                if (goodsList == null) {
                    goodsList = new ArrayList<>();
                }
                ((HomeGoodAdapter) adapter).setData(goodsList);
            }
        }
    }

    /**
     * Lighter than bindHomeAdapters: it recomputes the spacer height, refreshes the service grid,
     * and clears trips that belong to another user. When presenter is null, only
     * HomeServiceEightAdapter is touched. The spacer height uses the same subtraction as the bind
     * path.
     */
    public static void refreshAdaptersForUser(List<DelegateAdapter.Adapter> adapters, HomePresenter2 presenter) {

        for (int i = 0; i < adapters.size(); i++) {
            DelegateAdapter.Adapter adapter = adapters.get(i);
            if (adapter instanceof HomeTransViewAdapter && presenter != null) {
                ((HomeTransViewAdapter) adapter).setViewHeight(presenter.getIndex() - HomeFragment.eighthScreenHeight);
            } else if (adapter instanceof HomeServiceEightAdapter) {
                ((HomeServiceEightAdapter) adapter).refreshServices();
            } else if (adapter instanceof HomeTravelAdapter && presenter != null) {
                HomePageExtraModel extraModel = presenter.getExtraModel();
                String currentLoginId = UserSession.getZiYinNo();
                // Trips are cleared only when an extra model exists and its stored user id differs
                // from the session's. For example, a session id "A" against a model stored for "B"
                // empties the list, while equal ids leave it unchanged.
                if (extraModel != null && !TextHelper.isEqual(currentLoginId, extraModel.getUserZhiYinNo())) {
                    ((HomeTravelAdapter) adapter).setTravelList(new ArrayList<>());
                }
            }
        }
    }

    /**
     * Empties every data adapter. Unlike the bind path, the spacer height here is the raw index
     * with no eighth screen height subtracted.
     */
    public static void resetAdapters(HomePresenter2 presenter, List<DelegateAdapter.Adapter> adapters) {
        // No login or model checks apply here, and each recognised adapter is reset
        // unconditionally. The service grid is refreshed rather than emptied. presenter is
        // dereferenced only for HomeTransViewAdapter, so a null presenter throws only when that
        // adapter is in the list.
        for (int i = 0; i < adapters.size(); i++) {
            DelegateAdapter.Adapter adapter = adapters.get(i);
            if (adapter instanceof HomeTransViewAdapter) {
                int viewHeight = presenter.getIndex();
                ((HomeTransViewAdapter) adapter).setViewHeight(viewHeight);
            } else if (adapter instanceof HomeTravelAdapter) {
                ((HomeTravelAdapter) adapter).setTravelList(new ArrayList<>());
            } else if (adapter instanceof HomeServiceEightAdapter) {
                ((HomeServiceEightAdapter) adapter).refreshServices();
            } else if (adapter instanceof HomeKillGroupAdapter) {
                ((HomeKillGroupAdapter) adapter).setData(new ArrayList<>());
            } else if (adapter instanceof HomeSnapAdapter) {
                ((HomeSnapAdapter) adapter).setData(new ArrayList<>());
            } else if (adapter instanceof HomeEnsureAdapter) {
                ((HomeEnsureAdapter) adapter).setData(new ArrayList<>());
            } else if (adapter instanceof HomeRalviRioAdapter) {
                ((HomeRalviRioAdapter) adapter).setData(new ArrayList<>());
            } else if (adapter instanceof HomeRecommendTitleAdapter) {
                ((HomeRecommendTitleAdapter) adapter).setData(new ArrayList<>());
            } else if (adapter instanceof HomeRecommondTripAdapter) {
                ((HomeRecommondTripAdapter) adapter).setData(new ArrayList<>());
            } else if (adapter instanceof HomeTicketTitleAdapter) {
                ((HomeTicketTitleAdapter) adapter).setData(new ArrayList<>());
            } else if (adapter instanceof HomeTicketAdapter) {
                ((HomeTicketAdapter) adapter).updateTickets(new ArrayList<>());
            } else if (adapter instanceof HomeHotAdapter) {
                ((HomeHotAdapter) adapter).setCities(new ArrayList<>());
            } else if (adapter instanceof HomeAreaAdapter) {
                ((HomeAreaAdapter) adapter).setBanners(new ArrayList<>());
            } else if (adapter instanceof HomeHotRecommendAdapter) {
                ((HomeHotRecommendAdapter) adapter).setServices(new ArrayList<>());
            } else if (adapter instanceof HomeGoodTitleAdapter) {
                ((HomeGoodTitleAdapter) adapter).setData(new ArrayList<>());
            } else if (adapter instanceof HomeGoodAdapter) {
                ((HomeGoodAdapter) adapter).setData(new ArrayList<>());
            }
        }
    }
}
