/*
 * Turns push-SDK callbacks into local notifications and stored push tokens. A transparent-message
 * payload goes from onReceiveMessageData to handleMessagePayload, which reads the title and body
 * from the JSON. When an EXT list is present, its first entry's type and param go to the
 * elder-mode or standard-mode builder; with no EXT key, the default builder is used. Each builder
 * picks a target Intent, adds the current user id and posts it through NotificationHelper inside a
 * PendingIntent with request code 0. Online-service messages can arrive split into parts, which
 * are cached in preferences under a key built from onlyTime until every part is present. Client-id
 * and vendor-token callbacks write tokens to preferences, and a changed client id also refreshes
 * the session.
 */
package com.zalnolia.talrarix.common.push;

import app.db.GreenDaoHelper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import app.util.NotificationHelper2;

import app.net.ResponseMap;

import com.talrarix.base.model.base.ShareModel;
import com.talrarix.base.model.greendao.OnlineServiceMessageBean;
import com.talrarix.base.model.user.UserInfo;
import com.talrarix.elder.common.model.checkin.CheckInQueryModel;
import com.talrarix.elder.common.model.flight_dynamics.ObteRixBean;
import com.talrarix.elder.common.model.travel.HomeTravelModel;
import com.talrarix.elder.flight_dynamics.ui.EObteRixAcitivity;
import com.talrarix.elder.travel.activity.ETravelDetailsActivity;
import com.talrarix.elder.travel.activity.ETravelMessageActivity;
import com.talrarix.elder.flight_dynamics.ui.EObteRixDetailsActivity;
import com.talrarix.elder.home.ui.EHomeActivity;
import com.talrarix.elder.person_center.online_service.activity.EOnlineServiceActivity;
import com.talrarix.elder.unility.message.activity.EMessageCenterActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSelectTravelActivity;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.find.courtesy.activity.BoardingPassCourtesyActivity;
import com.zalnolia.talrarix.find.group_book.activity.NorviTecFlightActivity;
import com.zalnolia.talrarix.find.key_customers.KeyCustomersActivity;
import com.zalnolia.talrarix.find.kill_second.activity.AldaTraActivity;
import com.zalnolia.talrarix.find.snapshot.activity.SnapSysMessageActivity;
import com.zalnolia.talrarix.obterix.activity.ObteRixAcitivity;
import com.zalnolia.talrarix.obterix.activity.ObteRixDetailsActivity;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.jalroza.LowerReminderListModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.GateUpgradePushModel;
import com.zalnolia.talrarix.model.ticket_group.GroupProductModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponActivity;
import com.zalnolia.talrarix.personcenter.welnedor.activity.WelneDorListActivity;
import com.zalnolia.talrarix.personcenter.feedback.activity.FeedBackDetailsActivity;
import com.zalnolia.talrarix.personcenter.gold_center.activity.GoldCenterActivity;
import com.zalnolia.talrarix.personcenter.jalroza.activity.LowPriceReminderDetailsActivity;
import com.zalnolia.talrarix.personcenter.online_service.activity.OnlineServiceActivity;
import com.zalnolia.talrarix.personcenter.wallet.activity.WalletHomeActivity;
import com.zalnolia.talrarix.refund.history.activity.RefundHistoryListActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;
import com.zalnolia.talrarix.travel.activity.TravelBaggageActivity;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;
import com.zalnolia.talrarix.travel.activity.TravelMessageActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;
import com.zalnolia.talrarix.travelservice.delaypack.activity.DelayPackageInfoActivity;
import com.zalnolia.talrarix.unility.airnetwork.AirNetworkActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.zalnolia.talrarix.unility.message.center.activity.MessageCenterActivity;
import com.zalnolia.talrarix.unility.splash.activity.SplashActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.checkin2.TravelListNavigator;

import app.util.NotificationHelper;

import com.zalnolia.talrarix.common.utils.ResourceUtils;

import app.text.OrderHelper;

import app.service2.OnlineServiceNavigatorKt;

import app.config.AppState;
import app.session.SessionHelper;
import app.onlineservice.MessageFactory;
import app.booking3.AppTypeManager;
import order.status.OrderStatusHelper;
import order.OrderDetailLauncher;
import app.config.ServerConfig;
import app.user.UserSession;

/**
 * 类描述：个推
 */
public class GeTuiIntentService extends GTIntentService {

    /**
     * Picks the PendingIntent flags for every notification built here. From Android 12 (API 31) an
     * explicit mutability flag is required, so FLAG_IMMUTABLE is added. Below that, FLAG_ONE_SHOT
     * lets the intent fire once. Request code 0 is shared by all notifications, so
     * FLAG_UPDATE_CURRENT lets a newer notification's extras replace those of an existing matching
     * PendingIntent.
     */
    private int getPendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT;
    }

    /**
     * Finds where a new part goes so the cached list stays sorted by contentIndex, by skipping
     * every entry with a smaller index. For example, cached indices [0, 2] with an incoming 1
     * gives position 1, so the list becomes [0, 1, 2]. An empty list gives 0. An equal index is
     * placed before the existing entry, so a repeated part is kept as an extra entry.
     */
    private static int splitInsertPosition(List<ResponseMap> parts, int contentIndex) {
        int position = 0;
        while (position < parts.size() && parts.get(position).getInt("contentIndex") < contentIndex) {
            position++;
        }
        return position;
    }

    /**
     * Wraps an order number and a numeric order type in the standard-mode OrderExtraModel and lets
     * OrderHelper choose the detail screen. The callers pass fixed type codes (17, 19, 20 or 28),
     * each tied to one push page type.
     */
    private Intent buildOrderDetailIntent(Context context, String orderNo, int orderType) {
        OrderExtraModel orderModel = new OrderExtraModel();
        orderModel.setREGISTER_TYPE(orderType);
        orderModel.setREGISTER_NUMBER(orderNo);
        return OrderHelper.createDetailIntent(context, orderModel);
    }

    /**
     * Maps positional payload fields to booking-search extras. Indexes 0 to 7 are read without a
     * check, so fewer than eight fields throws ArrayIndexOutOfBoundsException. For example,
     * "A|B|1|0|0|Y|d1|1" has exactly eight fields, so it gets neither a return date nor a second
     * segment.
     */
    private Intent buildTicketBookIntent(Context context, String[] payloadMessage) {
        Intent intent = new Intent(context, TicketBookQryActivity.class);
        intent.putExtra("startCitySan", payloadMessage[0]);
        intent.putExtra("endCitySan", payloadMessage[1]);
        intent.putExtra("adtCount", payloadMessage[2]);
        intent.putExtra("cnnCount", payloadMessage[3]);
        intent.putExtra("infCount", payloadMessage[4]);
        intent.putExtra("cabin", payloadMessage[5]);
        intent.putExtra("start_off_date", payloadMessage[6]);
        intent.putExtra("isSingle", payloadMessage[7]);
        // A ninth field, when present, is always passed as the return date.
        if (payloadMessage.length >= 9) {
            intent.putExtra("back_off_date", payloadMessage[8]);
        }
        // The second-segment cities are added only when the trip-type field at index 7 is "2" and
        // at least eleven fields exist.
        if (payloadMessage.length >= 11 && "2".equals(payloadMessage[7])) {
            intent.putExtra("startCitySanTwo", payloadMessage[9]);
            intent.putExtra("endCitySanTwo", payloadMessage[10]);
        }
        // Marks the query screen as opened from a push, on every intent this builds.
        intent.putExtra("isFromGeTuiReceiver", true);
        return intent;
    }

    /**
     * Returns an intent only when the chat screen is not already open. If either the standard or
     * elder online-service activity is on top, the message goes to it by broadcast and null is
     * returned, so the caller posts no notification. Otherwise the JSON is parsed as one message,
     * prepared by MessageFactory and stored in the GreenDao message table before the chat-opening
     * intent is returned.
     */
    private Intent buildOnlineServiceIntent(Context context, String param) {
        if (OnlineServiceActivity.class.getName().equals(DeviceUtils.getTopActivityName(context))
                || EOnlineServiceActivity.class.getName().equals(DeviceUtils.getTopActivityName(context))) {
            // The raw JSON travels in the "message" extra. Returning null right after means no
            // notification is built for this push.
            Intent intent = new Intent("action_online_service_message");
            intent.putExtra("message", param);
            context.sendBroadcast(intent);
            return null;
        }
        // Any exception from parsing, preparing or inserting is dropped. The notification is still
        // built even when the message was not stored.
        try {
            List<OnlineServiceMessageBean> beans = new ArrayList<>();
            beans.add(JsonUtils.parseObject(param, OnlineServiceMessageBean.class));
            List<OnlineServiceMessageBean> messageBeans = MessageFactory.prepareMessages(beans);
            if (ListUtils.isNotEmpty(messageBeans)) {
                // Only the first prepared message is inserted, and nothing is inserted when
                // preparation yields an empty list.
                GreenDaoHelper.Companion.getInstance(context).messageDao().insert(messageBeans.get(0));
            }
        } catch (Exception ignored) { }
        // The chat screen variant follows the same app-mode flag that chose the builder.
        return AppTypeManager.isElderApp() ?
                OnlineServiceNavigatorKt.createIntent(context) : OnlineServiceActivity.createIntent(context);
    }

    /**
     * Ignores blank bodies, then reads the body as a JSON map. CNTT becomes the notification text
     * and MsgTitle the title.
     */
    private void handleMessagePayload(String messageBody, Context context) {
        AnalyticsTracker.log("GeTuiIntentService", messageBody);
        if (!TextHelper.isBlankOrNull(messageBody)) {
            Map<String, Object> map = JsonUtils.parseMap(messageBody);
            String cntt = StringUtils2.toSafeString(map.get("CNTT"));
            String title = StringUtils2.toSafeString(map.get("MsgTitle"));

            // Whether an EXT key exists decides the routing. With EXT present but empty or null,
            // no notification is shown at all. Without EXT, the default notification is shown.
            if (map.containsKey("EXT")) {
                List ext = (List) map.get("EXT");
                if (ext != null && ext.size() > 0) {
                    // Only the first EXT entry is used; its "type" selects the target screen and
                    // its "param" carries the data, usually '|'-separated.
                    Map<String, String> extMap = (Map<String, String>) ext.get(0);
                    String pageType = StringUtils2.toSafeString(extMap.get("type"));
                    String param = StringUtils2.toSafeString(extMap.get("param"));
                    if (AppTypeManager.isElderApp()) {
                        showElderNotification(context, pageType, param, title, cntt);
                    } else {
                        showTalrarixNotification(context, pageType, param, title, cntt);
                    }
                }
            } else {
                showDefaultNotification(context, title, cntt);
            }
        }
    }

    /**
     * 保存个推返回的推送token到本地，若发生变化则刷新
     *
     * @param token 个推返回的推送token
     */
    private void savePushToken(String token) {
        // The old token is read before it is overwritten, so the comparison below sees the
        // previous value.
        String localToken = PreferenceUtils2.getString("push_token", "");
        PreferenceUtils2.putString("push_token", token);
        // Also kept in memory on AppState for code that reads the token without going to
        // preferences.
        AppState.defaultCode = token;
        // The session is refreshed only when the new token differs from the stored one, so
        // repeated callbacks with the same id do nothing more.
        if (!TextHelper.contentEquals3(localToken, token)) {
            SessionHelper.refreshSession(this);
        }
    }

    /**
     * Used when the payload has no EXT routing. A present user id leads to the message center for
     * the current app mode. Without one, the splash screen is used, but only when the app is not
     * in the foreground; a logged-out user with the app open gets no notification.
     */
    private void showDefaultNotification(Context context, String title, String content) {
        Intent intent = null;
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && userInfo.getUserId() != null) {
            intent = AppTypeManager.isElderApp() ?
                    new Intent(context, EMessageCenterActivity.class)
                    : new Intent(context, MessageCenterActivity.class);
        } else {
            if (!DeviceUtils.isAppForeground("com.zalnolia.talrarix", context)) {
                intent = new Intent(context, SplashActivity.class);
            }
        }
        if (intent != null) {
            // The userId extra may be null here, when no user info exists and the splash route was
            // taken.
            intent.putExtra("userId", userInfo != null ? userInfo.getUserId() : null);
            NotificationHelper.buildNotification(context, title, content,
                    PendingIntent.getActivity(context, 0, intent, getPendingIntentFlags()));
        }
    }

    private void showElderNotification(Context context, String pageType, String param, String title, String content) {
        // intent stays null in branches that only cache a part or find too few fields, and then no
        // notification is posted.
        Intent intent = null;
        // 参数以 | 分隔
        String[] splitArg = param.split("\\|", -1);
        // splitArg comes from param split on '|' with limit -1, which keeps trailing empty fields
        // so positions stay fixed. For example, "a|b||" gives four fields. It is computed for
        // every page type, even onlineService, whose param is JSON.
        if ("onlineService".equals(pageType)) {
            // 在线客服
            // 分包推送的消息按 onlyTime 缓存，收齐后拼接 content
            ResponseMap responseMap = ResponseMap.fromJson(param);
            // contentIndex orders the parts, contentSize is how many parts make up the message,
            // and onlyTime groups parts of the same message.
            int contentIndex = responseMap.getInt("contentIndex");
            int contentSize = responseMap.getInt("contentSize");
            String onlyTime = responseMap.getString("onlyTime");
            // A message without onlyTime is treated as complete and handled at once.
            if (StringUtils.isNotEmpty(onlyTime)) {
                String cacheTag = "push_message_split_" + onlyTime;
                String lastMessage = PreferenceUtils2.getString(cacheTag, "");
                // The parts cached so far for this onlyTime are read back, and the new part is
                // inserted in contentIndex order.
                List<ResponseMap> customerMessageMap = JsonUtils.parseArrayList(lastMessage, ResponseMap.class);
                customerMessageMap.add(splitInsertPosition(customerMessageMap, contentIndex), responseMap);
                // Completion is decided by count alone. For example, with contentSize 3 and parts
                // arriving as 2, 0, 1, the cache holds [2], then [0, 2], then [0, 1, 2], and the
                // contents are then joined in that order.
                if (contentSize == customerMessageMap.size()) {
                    StringBuilder contentBuilder = new StringBuilder();
                    for (ResponseMap map : customerMessageMap) {
                        contentBuilder.append(map.getString("content"));
                    }
                    // The joined text replaces the content of the part that arrived last, so its
                    // other fields go to the online-service handler with the full text.
                    responseMap.putString("content", contentBuilder.toString());
                    // The cache entry is removed once the message is complete, so a later message
                    // with the same onlyTime starts from an empty list.
                    PreferenceUtils2.remove(cacheTag);
                    param = JsonUtils.toJsonString(responseMap);
                    intent = buildOnlineServiceIntent(context, param);
                } else {
                    // While parts are missing, the sorted list is saved back as JSON and intent
                    // stays null, so only the final part produces a notification.
                    param = JsonUtils.toJsonString(customerMessageMap);
                    PreferenceUtils2.putString(cacheTag, param);
                }
            } else {
                intent = buildOnlineServiceIntent(context, param);
            }
        } else if ("TripDetail".equals(pageType) && !TextHelper.isBlankOrNull(param)) {
            // 行程详情
            if (splitArg == null || splitArg.length < 11) {
                // Fewer than eleven fields means no notification.
                return;
            }
            // Exactly eleven fields passes the check above but builds nothing, so only twelve or
            // more fields produce a trip-detail notification. Fields 0 to 11 fill airline,
            // airport, certificate id and type, coupon status, departure date and time, flight,
            // ticket, coupon number, gate and seat, each normalised by emptyIfBlank.
            if (splitArg.length >= 12) {
                HomeTravelModel homeTravelModel = new HomeTravelModel();
                homeTravelModel.AIRLINECODE = TextHelper.emptyIfBlank(splitArg[0]);
                homeTravelModel.AIRPORTCODE = TextHelper.emptyIfBlank(splitArg[1]);
                homeTravelModel.CERTID = TextHelper.emptyIfBlank(splitArg[2]);
                homeTravelModel.CERTTYPE = TextHelper.emptyIfBlank(splitArg[3]);
                homeTravelModel.COUPONSTATUS = TextHelper.emptyIfBlank(splitArg[4]);
                homeTravelModel.DEPARTUREDATE = TextHelper.emptyIfBlank(splitArg[5]);
                homeTravelModel.DEPARTURETIME = TextHelper.emptyIfBlank(splitArg[6]);
                homeTravelModel.FLIGHTNUMBER = TextHelper.emptyIfBlank(splitArg[7]);
                homeTravelModel.TICKETNUMBER = TextHelper.emptyIfBlank(splitArg[8]);
                homeTravelModel.COUPONNUMBER = TextHelper.emptyIfBlank(splitArg[9]);
                homeTravelModel.GATE = TextHelper.emptyIfBlank(splitArg[10]);
                homeTravelModel.SEATNO = TextHelper.emptyIfBlank(splitArg[11]);
                // A thirteenth field other than "0" or "1", or no thirteenth field, leaves the
                // model's default register type unchanged.
                homeTravelModel.setPushFlag("1");
                // 第13段为 0 时注册类型传空，为 1 时传 4
                if (splitArg.length >= 13 && "0".equals(splitArg[12])) {
                    homeTravelModel.setRegisterType("");
                } else if (splitArg.length >= 13 && "1".equals(splitArg[12])) {
                    homeTravelModel.setRegisterType("4");
                }
                intent = new Intent(context, ETravelDetailsActivity.class).putExtra("homeTravelModel", homeTravelModel);
            }
        } else if ("TripMsgCenter".equals(pageType)) {
            // 行程消息
            HomeTravelModel homeTravelModel = new HomeTravelModel();
            // Fields 0 to 2 are read with no length check, so a param with fewer than two
            // separators throws ArrayIndexOutOfBoundsException.
            homeTravelModel.TICKETNUMBER = splitArg[0];
            homeTravelModel.DEPARTURECODE = splitArg[1];
            homeTravelModel.AIRPORTCODE = splitArg[2];
            intent = new Intent(context, ETravelMessageActivity.class).putExtra("homeTravelModel", homeTravelModel);
        } else if ("orderDetail".equals(pageType)) {
            // Field 0 is the order number and field 3 the numeric order type. Integer.parseInt
            // throws NumberFormatException on a non-numeric type.
            if (splitArg == null || splitArg.length < 4) {
                return;
            }
            // Written with its full name because the imported OrderExtraModel is a different
            // class, used by the standard builder.
            com.talrarix.base.model.order.OrderExtraModel model = new com.talrarix.base.model.order.OrderExtraModel();
            model.setOrderType(Integer.parseInt(splitArg[3]));
            model.setRegisterNumber(splitArg[0]);
            // A notification is posted only when OrderStatusHelper reports the order type as
            // pending; other types leave intent null.
            if (OrderStatusHelper.isPending(model.getOrderType())) {
                intent = OrderDetailLauncher.createIntent(context, model, true);
            }
        } else if ("checkin".equals(pageType)) {
            // 值机服务
            if (UserSession.isLogin()) {
                // 已登录返回值机乘机人列表
                CheckInQueryModel checkInQueryModel = new CheckInQueryModel();
                // A logged-in user gets the check-in passenger list, queried with the area code,
                // phone, credential number and localized name from the session. A logged-out user
                // gets the elder home screen instead.
                checkInQueryModel.setAreaCode(UserSession.getAreaCode());
                checkInQueryModel.setMobileNO(UserSession.getPhone());
                checkInQueryModel.setCertNO(UserSession.getCredentialNum());
                checkInQueryModel.setPassengerName(UserSession.getLocalizedName());
                intent = TravelListNavigator.createTravelListIntent(context, checkInQueryModel);
            } else {
                intent = EHomeActivity.createIntent(context);
            }
        } else if ("skipHomePage".equals(pageType)) {
            // 跳转首页
            intent = EHomeActivity.createIntent(context);
        } else if ("DynamicDetail".equals(pageType)) {
            // With fewer than four fields, the flight-status list opens. Otherwise origin,
            // destination, date and flight number from fields 0 to 3 open the detail screen.
            if (splitArg == null || splitArg.length < 4) {
                intent = EObteRixAcitivity.Companion.newIntent(context);
            } else {
                ObteRixBean flightBean = new ObteRixBean();
                flightBean.setOrg(splitArg[0]);
                flightBean.setDst(splitArg[1]);
                flightBean.setDate(splitArg[2]);
                flightBean.setFlightNum(splitArg[3]);
                intent = EObteRixDetailsActivity.Navigator.createIntent(context, flightBean, "0", false);
            }
        } else if ("FWGG".equals(pageType) ||
                "CXHD".equals(pageType) ||
                "KPFW".equals(pageType) ||
                "XCXX".equals(pageType) ||
                "HYFW".equals(pageType)) {
            // 消息推送
            if ("FWGG".equals(pageType)) {
                // In elder mode the message-center tab codes are FWGG 4, CXHD 3, KPFW 2, XCXX 3
                // and HYFW 5.
                intent = EMessageCenterActivity.Companion.createIntent(context, 4);
            } else if ("CXHD".equals(pageType)) {
                intent = EMessageCenterActivity.Companion.createIntent(context, 3);
            } else if ("KPFW".equals(pageType)) {
                intent = EMessageCenterActivity.Companion.createIntent(context, 2);
            } else if ("XCXX".equals(pageType)) {
                intent = EMessageCenterActivity.Companion.createIntent(context, 3);
            } else if ("HYFW".equals(pageType)) {
                intent = EMessageCenterActivity.Companion.createIntent(context, 5);
            }
        } else {
            // Any unrecognised page type opens the same message-center tab as FWGG.
            intent = EMessageCenterActivity.Companion.createIntent(context, 4);
        }
        if (intent != null) {
            // The current session user id is attached to every intent this builder posts.
            intent.putExtra("userId", UserSession.getUserId());
            NotificationHelper.buildNotification(context, title, content,
                    PendingIntent.getActivity(context, 0, intent, getPendingIntentFlags()));
        }
    }

    /**
     * The standard-mode counterpart. Types that need no login are handled first: lingDongDao,
     * tuangouSkip, Customer, AirplaneWifi, gateUpgrade and onlineService. Every other type depends
     * on login state: logged-in users get a long type-to-screen mapping that falls back to the
     * message center, while logged-out users are served only DynamicDetail, skipHomePage and
     * AutoLoginH5, with the splash screen otherwise.
     */
    private void showTalrarixNotification(Context context, String pageType, String param, String title, String content) {
        Intent intent = null;
        // 参数以 | 分隔
        String[] splitArg = param.split("\\|", -1);
        // lingDongDao only updates the vendor-channel status and leaves intent null, so no
        // notification is shown.
        if (TextHelper.contentEquals3(pageType, "lingDongDao")) {
            NotificationHelper2.notifyHmsStatus(context);
        } else if (TextHelper.contentEquals3(pageType, "tuangouSkip") && !TextHelper.isBlankOrNull(param)) {
            // Here param is a JSON GroupProductModel rather than '|'-separated fields, and a blank
            // param skips this branch.
            intent = NorviTecFlightActivity.createIntent(this,
                    JsonUtils.parseObject(param, GroupProductModel.class));
        } else if ("Customer".equals(pageType)) {
            intent = KeyCustomersActivity.getStartIntent(this);
        } else if ("AirplaneWifi".equals(pageType)) {
            intent = AirNetworkActivity.createPushIntent(context);
        } else if ("gateUpgrade".equals(pageType)) {
            // param is parsed as a JSON GateUpgradePushModel for the upgrade introduction screen.
            intent = TravelServiceIntroduceActivity.createUpgradePushIntent(context,
                    JsonUtils.fromJson(param, GateUpgradePushModel.class));
        } else if ("onlineService".equals(pageType)) {
            // 在线客服
            // 分包推送的消息按 onlyTime 缓存，收齐后拼接 content
            ResponseMap responseMap = ResponseMap.fromJson(param);
            // Uses the same onlyTime part caching as the elder builder, with the same count-based
            // completion and cache removal.
            int contentIndex = responseMap.getInt("contentIndex");
            int contentSize = responseMap.getInt("contentSize");
            String onlyTime = responseMap.getString("onlyTime");
            if (StringUtils.isNotEmpty(onlyTime)) {
                String cacheTag = "push_message_split_" + onlyTime;
                String lastMessage = PreferenceUtils2.getString(cacheTag, "");
                List<ResponseMap> customerMessageMap = JsonUtils.parseArrayList(lastMessage, ResponseMap.class);
                customerMessageMap.add(splitInsertPosition(customerMessageMap, contentIndex), responseMap);
                if (contentSize == customerMessageMap.size()) {
                    StringBuilder contentBuilder = new StringBuilder();
                    for (ResponseMap map : customerMessageMap) {
                        contentBuilder.append(map.getString("content"));
                    }
                    responseMap.putString("content", contentBuilder.toString());
                    PreferenceUtils2.remove(cacheTag);
                    param = JsonUtils.toJsonString(responseMap);
                    intent = buildOnlineServiceIntent(context, param);
                } else {
                    param = JsonUtils.toJsonString(customerMessageMap);
                    PreferenceUtils2.putString(cacheTag, param);
                }
            } else {
                intent = buildOnlineServiceIntent(context, param);
            }
        } else {
            // From here the login state decides which set of page types is honoured.
            if (UserSession.isLogin()) {
                if ("TripDetail".equals(pageType) && !TextHelper.isBlankOrNull(param)) {
                    // 行程详情
                    if (splitArg == null || splitArg.length < 11) {
                        return;
                    }
                    // The same eleven-field minimum applies, and the whole field array goes to the
                    // detail screen.
                    intent = TravelDetailsActivity.buildIntentFromArray(context, splitArg);
                } else if ("TripMsgCenter".equals(pageType)) {
                    // 行程消息
                    TravelDetailsQryModel qryModel = new TravelDetailsQryModel();
                    // Ticket number and departure and arrival terminals come from fields 0 to 2,
                    // with no length check.
                    qryModel.ticketNumber = splitArg[0];
                    qryModel.departTer = splitArg[1];
                    qryModel.arriveTer = splitArg[2];
                    intent = TravelMessageActivity.createIntent(context, qryModel);
                } else if ("ElvoNixDetail".equals(pageType) || "ElvoNixService".equals(pageType)) {
                    // Both ElvoNix types open order detail with type 28 for the order number in
                    // field 0. In the Yaoyiyao branch below, a Chinese locale leaves intent null
                    // and posts nothing; in other locales Yaoyiyao matches no branch and ends at
                    // the message-center fallback.
                    intent = buildOrderDetailIntent(context, splitArg[0], 28);
                } else if ("Yaoyiyao".equals(pageType) && LocaleUtils.isChineseLocale()) {
                    // 摇一摇：中文环境下不跳转
                    intent = null;
                } else if ("talrarixWallet".equals(pageType)) {
                    // 国航钱包
                    intent = WalletHomeActivity.createIntent(context);
                } else if ("ServiceSeat".equals(pageType)) {
                    // 特殊服务
                    WebViewModel webViewModel = new WebViewModel(ServerConfig.buildUrl(""), context.getString(2131823787), "specialService", new SpecialServiceInfoModel("4"));
                    // Opens a web page at ServerConfig.buildUrl("") titled from an app string
                    // resource, tagged "specialService" with SpecialServiceInfoModel "4".
                    intent = WebViewActivity.createIntent(context, webViewModel);
                } else if ("LCCS".equals(pageType)) {
                    // 服务页
                    intent = TravelServiceIntroduceActivity.createIntent(context, 5, true);
                } else if ("orderDetail".equals(pageType)) {
                    // 订单详情
                    if (splitArg == null || splitArg.length < 4) {
                        // Same four-field check as the elder branch. Here every order type is
                        // opened, with no pending-status filter.
                        return;
                    }
                    OrderExtraModel orderModel = new OrderExtraModel();
                    orderModel.setREGISTER_TYPE(Integer.parseInt(splitArg[3]));
                    orderModel.setREGISTER_NUMBER(splitArg[0]);
                    intent = OrderHelper.createDetailIntent(context, orderModel);
                } else if ("refund_information".equals(pageType)) {
                    // 退款记录
                    intent = RefundHistoryListActivity.buildIntent(context, "");
                } else if ("couponReminder".equals(pageType)) {
                    // 优惠券
                    intent = CouponActivity.createIntent(context, 1, "0", null);
                } else if ("skipHomePage".equals(pageType)) {
                    // The home screen opens for skipHomePage whether or not the user is logged in.
                    intent = HomeActivity.createIntent(context);
                } else if ("miaosha".equals(pageType)) {
                    // 秒杀页
                    intent = AldaTraActivity.createIntent(context);
                } else if ("babyService".equals(pageType)) {
                    // 婴儿服务
                    intent = buildOrderDetailIntent(context, splitArg[0], 20);
                } else if ("wowoyoopush".equals(pageType)) {
                    // babyService, wowoyoopush and feibotong use field 0 as the order number, with
                    // types 20, 19 and 17.
                    intent = buildOrderDetailIntent(context, splitArg[0], 19);
                } else if ("checkin".equals(pageType)) {
                    // 值机服务
                    intent = TravelServiceIntroduceActivity.createIntent(context, 86, true);
                } else if ("FWGG".equals(pageType) ||
                        "CXHD".equals(pageType) ||
                        "KPFW".equals(pageType) ||
                        "XCXX".equals(pageType) ||
                        "HYFW".equals(pageType)) {
                    // 消息推送
                    if ("FWGG".equals(pageType)) {
                        // In standard mode the tab codes are FWGG 4, CXHD 3, KPFW 2, XCXX 1 and
                        // HYFW 5; XCXX differs from the elder mapping.
                        intent = MessageCenterActivity.createIntent(context, 4);
                    } else if ("CXHD".equals(pageType)) {
                        intent = MessageCenterActivity.createIntent(context, 3);
                    } else if ("KPFW".equals(pageType)) {
                        intent = MessageCenterActivity.createIntent(context, 2);
                    } else if ("XCXX".equals(pageType)) {
                        intent = MessageCenterActivity.createIntent(context, 1);
                    } else if ("HYFW".equals(pageType)) {
                        intent = MessageCenterActivity.createIntent(context, 5);
                    }
                } else if ("JTHD".equals(pageType)) {
                    // With four or more fields, field 0 is the title and field 1 plus
                    // "&share=true" is used for both URL arguments. Field 3 is the last argument
                    // and field 2 is not read. Fewer fields open the boarding-pass courtesy
                    // screen.
                    if (splitArg.length >= 4) {
                        ShareModel shareModel = ShareModel.create(TextHelper.emptyIfBlank(splitArg[0]),
                                splitArg[1] + "&" + "share=true",
                                splitArg[1] + "&" + "share=true", splitArg[3])
                                .hasWXWBEmail();
                        // The web page's URL and title are taken from the share model.
                        WebViewModel webViewModel = new WebViewModel(shareModel.getUrl(), shareModel.getTitle(), shareModel);
                        intent = WebViewActivity.createIntent(this, webViewModel);
                    } else {
                        intent = BoardingPassCourtesyActivity.createIntent(context);
                    }
                } else if ("AutoLoginH5".equals(pageType)) {
                    // 自动登录H5
                    if (splitArg.length == 2) {
                        // Exactly two fields give a plain web page, titled from field 0 with field
                        // 1 as the URL. One field leaves intent null and posts nothing.
                        WebViewModel webViewModel = new WebViewModel(splitArg[1], splitArg[0]);
                        intent = WebViewActivity.createIntent(context, webViewModel);
                    } else if (splitArg.length >= 3) {
                        // The regex drops the first two fields, so "T|u|a=1|b=2" passes "a=1|b=2"
                        // together with the user info to build the URL.
                        String url = UrlBuilder.withUserParams(context, splitArg[1],
                                param.replaceFirst("([^|]*\\|){2}", ""), UserSession.getUserInfo());
                        WebViewModel webViewModel = new WebViewModel(url, splitArg[0]);
                        intent = WebViewActivity.createIntent(context, webViewModel);
                    }
                } else if ("sign".equals(pageType) || "sign2021".equals(pageType)) {
                    // 签到推送
                    intent = GoldCenterActivity.createIntent(context);
                } else if ("DynamicDetail".equals(pageType)) {
                    // A logged-in DynamicDetail push opens the flight-status list and ignores the
                    // payload fields.
                    intent = new Intent(context, ObteRixAcitivity.class);
                } else if ("feibotong".equals(pageType)) {
                    intent = buildOrderDetailIntent(context, splitArg[0], 17);
                } else if ("bookTicket".equals(pageType)) {
                    // 国航购票
                    intent = buildTicketBookIntent(context, splitArg);
                } else if ("mileageInvalid".equals(pageType)) {
                    // Opens the service URL in a web page built with the true flag.
                    WebViewModel webViewModel = new WebViewModel(UrlBuilder.getServiceUrl(), true);
                    intent = WebViewActivity.createIntent(context, webViewModel);
                } else if ("webview".equals(pageType)) {
                    // Field 0 is the title and field 1 the URL, read with no length check.
                    WebViewModel webViewModel = new WebViewModel(splitArg[1], splitArg[0]);
                    intent = WebViewActivity.createIntent(context, webViewModel);
                } else if ("delayBaggage".equals(pageType)) { // 行李延误
                    // Needs three fields: field 2 is the query number and field 1 the query name.
                    // With fewer, no notification is posted.
                    if (splitArg != null && splitArg.length >= 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("queryNo", splitArg[2]);
                        bundle.putString("queryName", splitArg[1]);
                        intent = DelayPackageInfoActivity.newIntent(context, bundle);
                    }
                } else if ("lowPriceRemind".equals(pageType)) { //低价提醒
                    // Fields 0 and 1 are the low-price reminder id and the price.
                    LowerReminderListModel model = new LowerReminderListModel();
                    model.setLOWPRICEID(splitArg[0]);
                    model.setPRICE(splitArg[1]);
                    intent = new Intent(context, LowPriceReminderDetailsActivity.class).putExtra("model", model);
                } else if ("FeedReply".equals(pageType)) { // 意见反馈相关
                    intent = FeedBackDetailsActivity.newIntent(context, splitArg[0]);
                } else if ("Rebook".equals(pageType)) { //改期推送
                    // The date-change screen opens with fixed arguments, and the payload is not
                    // used.
                    intent = ChangeDateSelectTravelActivity.createIntent(context, 0, null, "", "", false, false, false);
                } else if ("cradReminder".equals(pageType)) {// 权益卡提醒页
                    intent = WelneDorListActivity.newIntent(context);
                } else if ("bagtagStatus".equals(pageType) && splitArg.length == 19) { //行李跟踪推送
                    // Baggage tracking matches only with exactly nineteen fields. Any other count
                    // falls through to the message-center fallback.
                    intent = TravelBaggageActivity.createIntentFromTags(context, splitArg);
                } else if ("RandomMessage".equals(pageType)) { // 快照系统消息push
                    // System messages open the snapshot message screen with no payload.
                    intent = SnapSysMessageActivity.createIntent(context);
                } else {
                    // 其他消息推送跳到我的消息
                    intent = MessageCenterActivity.createIntent(context, 4);
                }
            } else {
                // Logged-out DynamicDetail needs four fields to open flight details; with fewer,
                // nothing is posted.
                if ("DynamicDetail".equals(pageType)) {
                    if (splitArg != null && splitArg.length >= 4) {
                        ObteRixModel.ObteRixBean obteRixBean = new ObteRixModel.ObteRixBean();
                        obteRixBean.setOrg(splitArg[0]);
                        obteRixBean.setDst(splitArg[1]);
                        obteRixBean.setDate(splitArg[2]);
                        obteRixBean.setFlightNum(splitArg[3]);
                        intent = ObteRixDetailsActivity.createIntent(context, obteRixBean, "0", false);
                    }
                } else if ("skipHomePage".equals(pageType)) {
                    // 跳转首页 未登录
                    intent = HomeActivity.createIntent(context);
                } else if ("AutoLoginH5".equals(pageType)) {
                    // 自动登录H5
                    WebViewModel webViewModel = new WebViewModel(splitArg[1], splitArg[0]);
                    // Logged out, AutoLoginH5 opens field 1 as a plain page with no user
                    // parameters, and field 1 is read without a length check.
                    intent = WebViewActivity.createIntent(context, webViewModel);
                } else {
                    // Any other type while logged out opens the splash screen, but only when the
                    // app is in the background; in the foreground no notification appears.
                    if (!DeviceUtils.isAppForeground("com.zalnolia.talrarix", context)) {
                        intent = new Intent(context, SplashActivity.class);
                    }
                }
            }
        }
        if (intent != null) {
            // Adds the session user id and posts through the same PendingIntent path as the other
            // builders.
            intent.putExtra("userId", UserSession.getUserId());
            NotificationHelper.buildNotification(context, title, content,
                    PendingIntent.getActivity(context, 0, intent, getPendingIntentFlags()));
        }
    }

    /**
     * Transparent messages arrive as bytes, which are decoded with the platform default charset
     * (UTF-8 on Android). A null payload is ignored.
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // 透傳消息體
        byte[] payload = gtTransmitMessage.getPayload();
        if (payload != null)
            handleMessagePayload(new String(payload), context);
    }

    /**
     * The client id the SDK assigns is saved, and a changed value refreshes the session.
     */
    @Override
    public void onReceiveClientId(Context context, String token) {
        savePushToken(token); // 个推返回的推送token
    }

    /**
     * Stores the vendor-channel token separately from the client id and updates the vendor-channel
     * status.
     */
    @Override
    public void onReceiveDeviceToken(Context context, String token) {
        // 厂商通道token
        PreferenceUtils2.putString("push_factory_token", token);
        NotificationHelper2.notifyHmsStatus(context);
    }

    /**
     * Online-state changes are received but not acted on; the callbacks for command results,
     * notification arrival and click, and service pid are empty too.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

	@Override
	public void onReceiveServicePid(Context context, int pid) {

	}
}
