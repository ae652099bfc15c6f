/*
 * Receives push-service callbacks, stores the client id, and turns pass-through messages into
 * status-bar notifications whose tap opens a screen chosen from the payload. onReceiveMessageData
 * decodes the payload bytes and hands the text to handlePushPayload. That method drops empty
 * input, or any input while the message switch is off, then either shows a plain notification or
 * takes the first command in the EXT array and passes its type and param to routePush. routePush
 * picks a target activity and its extras from the type and a pipe-separated param, with a wide set
 * of types for a logged-in user with an id and a small set otherwise. Most paths end in
 * NotificationHelper.buildNotification, but an open chat screen gets a broadcast instead.
 */
package com.neu.airchina.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.neu.airchina.activity.SplashActivity;
import com.neu.airchina.activity.yaoyiyao.ActListActivity;
import com.neu.airchina.bookticket.FlightReservationActivity;
import com.neu.airchina.bookticket.specialkill.BookSpecialKillActivity;
import com.neu.airchina.checkin.CheckinQueryActivity;
import com.neu.airchina.common.Des;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import app.util.NotificationHelper;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UrlBuilder;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.elvelix.DetailActivity;
import com.talrarix.base.greendao.gen.OnlineServiceMessageBeanDao;
import app.db.GreenDaoHelper;
import com.neu.airchina.membercenter.online_service.OnlineServiceActivity;
import app.onlineservice.MessageFactory;
import com.talrarix.base.model.greendao.OnlineServiceMessageBean;
import com.neu.airchina.membercenter.sign.SignupActivity;
import com.neu.airchina.memberservice.AreaWebViewActivity;
import com.neu.airchina.messagecenter.MessageCenterActivity;
import com.neu.airchina.messagecenter.MessageTypeActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.EventBusOnlineServiceRedPoint;
import com.neu.airchina.order.OrderDetailsPaidActivity;
import com.neu.airchina.personalcenter.packagenotnormal.PackageInfoActivity;
import com.neu.airchina.refund.RefundHistory2Activity;
import com.neu.airchina.servicemanage.ServiceIntroActivity;
import com.neu.airchina.serviceorder.baby.BabyPlanOrderDetailsActivity;
import com.neu.airchina.serviceorder.parking.ParkingServiceDetailsActivity;
import com.neu.airchina.serviceorder.elvonix.ElvoNixOrderDetailsActivity;
import com.neu.airchina.serviceorder.elvonix.ElvoNixServerOrderActivity;
import com.neu.airchina.serviceorder.wowoyou.WowoyouOrderDetailsActivity;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.airchina.travel.TravelMessageActivity;
import com.neu.airchina.travel.TravelUtils.LanguageUtil;
import com.neu.talrarix.travel.airdata.FlightInfor;
import com.neu.airchina.wallet.CouponManagementActivity;
import com.neu.airchina.webview.OutletMallWebActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 */
public class GeTuiIntentService extends GTIntentService {

    /*
     * @see com.igexin.sdk.GTIntentService#onReceiveServicePid(android.content.Context, int)
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /*
     * 接收透传消息
     * @see com.igexin.sdk.GTIntentService#onReceiveMessageData(android.content.Context, com.igexin.sdk.message.GTTransmitMessage)
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // 获取透传消息数据
        byte[] payload = msg.getPayload();
        // A null payload is ignored; otherwise the bytes become text using the platform default
        // charset, so the sender's encoding must match it.
        if (payload != null) {
            String data = new String(payload);
            handlePushPayload(data, context);
        }
    }

    /*
     * 接收 ClientId
     * @see com.igexin.sdk.GTIntentService#onReceiveClientId(android.content.Context, java.lang.String)
     */
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // The client id is kept in two places: persisted under "push_token" so it survives
        // restarts, and in the static AppConstants.clientId for code already running in this
        // process.
        PreferenceUtils.putString(context, "push_token", clientId);
        AppConstants.clientId = clientId;
    }

    /*
     * @see com.igexin.sdk.GTIntentService#onReceiveOnlineState(android.content.Context, boolean)
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    /**
     * Command results, service pid, online state and the service's own notification arrival and
     * click callbacks are all ignored; only pass-through data and the client id are acted on.
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    /*
     * 通知消息到达（状态栏通知）
     * @see com.igexin.sdk.GTIntentService#onNotificationMessageArrived(android.content.Context, com.igexin.sdk.message.GTNotificationMessage)
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    /*
     * 通知消息点击（状态栏通知）
     * @see com.igexin.sdk.GTIntentService#onNotificationMessageClicked(android.content.Context, com.igexin.sdk.message.GTNotificationMessage)
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    /**
     * 解析推送内容
     *
     * @param payload 收到的数据字符串
     */
    private void handlePushPayload(String payload, Context context) {
        // Returns early so that an empty payload never reaches the JSON parser.
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        // The message switch counts as on when it has never been stored, so pushes are shown by
        // default until the user turns them off.
        if (!PreferenceUtils.getBoolean(context, "isMessageSwitchOn", true)) {
            return;
        }
        try {
            // The payload is a JSON object: CNTT is the notification body, MsgTitle its title, and
            // the optional EXT holds routing commands. optString returns an empty string for a
            // missing key, so title, message and the later param are never null.
            org.json.JSONObject jsonObject = new org.json.JSONObject(payload);
            String message = jsonObject.optString("CNTT");
            String title = jsonObject.optString("MsgTitle");
            // Without EXT there is nothing to route, so only the generic notification built by
            // showNotification is shown.
            if (!jsonObject.has("EXT")) {
                showNotification(context, title, message);
                return;
            }
            String cmd = jsonObject.optString("EXT");
            // EXT is a string that must itself contain a JSON array. If it doesn't, a
            // JSONException is thrown and handled by the catch below.
            org.json.JSONArray jsonArray = new org.json.JSONArray(cmd);
            if (jsonArray != null && jsonArray.length() > 0) {
                // Only the first command in the array is used; any later entries are ignored. For
                // example, EXT "[{\"type\":\"sign\",\"param\":\"\"}]" routes with funcCode "sign"
                // and an empty param.
                org.json.JSONObject cmdObject = jsonArray.optJSONObject(0);
                routePush(context, cmdObject.optString("type"), cmdObject.optString("param"), title, message);
            }
        } catch (org.json.JSONException e) {
            // When the payload or EXT can't be parsed, the message list opens at once rather than
            // posting a notification. FLAG_ACTIVITY_NEW_TASK is required because a service context
            // has no activity task to start into.
            Intent bdPush = new Intent(context, MessageTypeActivity.class);
            bdPush.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(bdPush);
        }
    }

    private void showNotification(Context context, String title, String message) {
        // A logged-in user with an id gets a notification to the message list carrying that id.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getUserId() != null) {
            Intent intent = new Intent(context, MessageTypeActivity.class);
            intent.putExtra("userId", userInfo.getUserId());
            // Every PendingIntent here uses request code 0 with FLAG_UPDATE_CURRENT. A later
            // notification aimed at the same activity therefore refreshes the extras of the
            // earlier pending intent instead of creating a separate one.
            NotificationHelper.buildNotification(context, title, message, PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            // Logged out, a notification that opens the splash screen is posted only when
            // DeviceUtil reports the app isn't running. If the app is running, nothing is shown.
            if (!DeviceUtil.isAppRunning("com.zalnolia.talrarix", context)) {
                NotificationHelper.buildNotification(context, title, message, PendingIntent.getActivity(context, 0, new Intent(context,
                        SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
    }

    /**
     * 解析透传数据后路由
     */
    private void routePush(Context context, String funcCode, String param, String title, String message) {
        // The logged-in state is read once here. It decides between the full routing table below
        // and the short logged-out table that starts at the DynamicDetail else-if.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Stays null when a branch rejects its param. The shared tail then posts no notification
        // for that push.
        Intent intent = null;
        if (userInfo != null && userInfo.getUserId() != null) {
            // 签到推送
            if ("sign".equals(funcCode)) {
                intent = new Intent(context, SignupActivity.class);
            }
            // 订单详情推送
            else if ("orderDetail".equals(funcCode)) {
                // param is order number|round-trip flag|print-ticket flag|order type. An empty
                // param, or one with fewer than four fields, leaves intent null so nothing is
                // shown.
                if (!TextUtils.isEmpty(param)) {
                    // A limit of -1 keeps trailing empty fields, so "A1|0||" still yields four
                    // elements, the last two empty, and passes the length check.
                    String[] infos = param.split("\\|", -1);
                    if (infos != null && infos.length >= 4) {
                        intent = new Intent(context, OrderDetailsPaidActivity.class);
                        intent.putExtra("orderNumber", infos[0]);
                        intent.putExtra("roundTrip", StringUtils.toSafeString(infos[1]));
                        intent.putExtra("printTicketFlag", infos[2]);
                        intent.putExtra("orderType", infos[3]);
                    }
                }
            }
            // 航班动态推送
            else if ("DynamicDetail".equals(funcCode)) {
                // The intent is created before the param is checked. An empty param therefore
                // still gives a notification that opens flight details with no flight extras.
                intent = new Intent(context, DetailActivity.class);
                if (!TextUtils.isEmpty(param)) {
                    String[] infos = param.split("\\|", -1);
                    // A non-empty param needs departure airport|arrival airport|date|flight
                    // number. Fewer fields end routing here without any notification.
                    if (infos == null || infos.length < 4) {
                        return;
                    }
                    String departureAirport = infos[0];
                    String arrivalAirport = infos[1];
                    String departureDate = infos[2];
                    String flightNumber = infos[3];
                    intent.putExtra("org", departureAirport);
                    intent.putExtra("dst", arrivalAirport);
                    intent.putExtra("dateTime", departureDate);
                    intent.putExtra("number", flightNumber);
                    intent.putExtra("isFocused", "0");
                    intent.putExtra("page", "query");
                }
            }
            // 值机推送
            else if ("checkin".equals(funcCode)) {
                // Sets the shared static source marker to the push label before check-in opens;
                // bookTicket does the same with its own field.
                AppConstants.checkinSource = "推送";
                intent = new Intent(context, CheckinQueryActivity.class);
            }
            // (订座服务)
            else if ("bookTicket".equals(funcCode)) {
                AppConstants.bookTicketSource = "推送";
                intent = new Intent(context, FlightReservationActivity.class);
                // 格式: 出发城市|到达城市|成人数|儿童数|婴儿数|舱位|去程日期|行程类型|返程日期[|第二段出发城市|第二段到达城市]
                String[] data = param.split("\\|", -1);
                // Booking needs at least nine fields, for example "PEK|SHA|1|0|0|Y|d1|1|d2".
                // Shorter input returns without a notification. An empty param splits into one
                // empty field, so it also returns here.
                if (data.length < 9) {
                    return;
                }
                intent.putExtra("startCitySan", data[0]);
                intent.putExtra("endCitySan", data[1]);
                intent.putExtra("adtCount", data[2]);
                intent.putExtra("cnnCount", data[3]);
                intent.putExtra("infCount", data[4]);
                intent.putExtra("cabin", data[5]);
                intent.putExtra("start_off_date", data[6]);
                intent.putExtra("isSingle", data[7]);
                intent.putExtra("back_off_date", data[8]);
                // Second-leg cities are read only when the trip type field is "2" and fields nine
                // and ten exist. Otherwise extra fields are ignored.
                if (data.length >= 11 && "2".equals(data[7])) {
                    intent.putExtra("startCitySanTwo", data[9]);
                    intent.putExtra("endCitySanTwo", data[10]);
                }
                // 标记来自个推推送
                intent.putExtra("isFromGeTuiReceiver", true);
            }
            // 停车服务推送
            else if ("feibotong".equals(funcCode)) {
                intent = new Intent(context, ParkingServiceDetailsActivity.class);
                if (!TextUtils.isEmpty(param)) {
                    // This split has no limit, and only the first field is used as the
                    // registration number.
                    intent.putExtra("registerNumber", param.split("\\|")[0]);
                }
            }
            // 秒杀推送
            else if ("miaosha".equals(funcCode)) {
                intent = new Intent(context, BookSpecialKillActivity.class);
            }
            // 里程失效推送(登录态)
            else if ("mileageInvalid".equals(funcCode)) {
                // This branch builds and posts its own notification, then returns. It skips the
                // shared tail, so no userId extra is added.
                if (userInfo != null) {
                    intent = new Intent(context, OutletMallWebActivity.class);
                    // The user's ZiYinNo goes through Des.encode with three fixed arguments and
                    // the result is appended to AppConstants.MALL_URL. The web page therefore
                    // receives only the encoded number.
                    String ziyinNo = Des.encode(userInfo.getZiYinNo(), "A6", "92", "3E");
                    intent.putExtra("url", AppConstants.MALL_URL + ziyinNo);
                    intent.putExtra("title", context.getResources().getString(R.string.membership_service_outlet_mall));
                    // page is put as the int -1 here, while DynamicDetail uses the string "query"
                    // for the same key, so the receiving screen sees a different type.
                    intent.putExtra("page", -1);
                    NotificationHelper.buildNotification(context, title, message, PendingIntent.getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT));
                }
                return;
            }
            // 旅程管家推送
            else if ("TripDetail".equals(funcCode) && !TextUtils.isEmpty(param)) {
                // An empty param fails the condition above, so the push falls through the
                // remaining checks to the message list.
                String[] strArr = param.split("\\|", -1);

                // At least twelve fields are required, mapped in order onto FlightInfor: airline,
                // airport, cert id, cert type, coupon status, departure date, departure code,
                // flight number, ticket number, coupon number, gate and seat. Fewer fields leave
                // intent null.
                if (strArr != null && strArr.length >= 12) {
                    /***************************** 旅程管家基本信息*******************************************************/
                    FlightInfor flightInforBean = new FlightInfor();
                    flightInforBean.setAIRLINECODE(strArr[0]);
                    flightInforBean.setAIRPORTCODE(strArr[1]);
                    flightInforBean.setCERTID(strArr[2]);
                    flightInforBean.setCERTTYPE(strArr[3]);
                    flightInforBean.setCOUPONSTATUS(strArr[4]);
                    flightInforBean.setDEPARTUREDATE(strArr[5]);
                    flightInforBean.setDEPARTURECODE(strArr[6]);
                    flightInforBean.setFLIGHTNUMBER(strArr[7]);
                    flightInforBean.setTICKETNUMBER(strArr[8]);
                    flightInforBean.setCOUPONNUMBER(strArr[9]);
                    flightInforBean.GATE = strArr[10];
                    flightInforBean.SEATNO = strArr[11];
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemData", flightInforBean);
                    /************************************************************************************************/
                    intent = new Intent(context, TravelDetailActivity.class);
                    intent.putExtra("pushFlag", "1");//判断是否从推送进入
                    // An optional thirteenth field sets paySeatPush. "0" and "1" are copied, and
                    // only "1" also logs event "01200". Any other value adds no paySeatPush extra.
                    if (strArr.length >= 13 && "0".equals(strArr[12])) {
                        intent.putExtra("paySeatPush", "0");
                    } else if (strArr.length >= 13 && "1".equals(strArr[12])) {
                        intent.putExtra("paySeatPush", "1");
                        EventTracker.onEvent(context, "01200");
                    }
                    // The Bundle carrying the serializable flight is merged after the other
                    // extras, under the key "itemData".
                    intent.putExtras(bundle);
                }

            }
            // 旅程消息中心
            else if ("TripMsgCenter".equals(funcCode)) {
                String[] strArr = param.split("\\|", -1);
                // Needs ticket number|departure airport|arrival airport|title; otherwise intent
                // stays null and nothing is shown.
                if (strArr != null && strArr.length >= 4) {
                    intent = new Intent(context, TravelMessageActivity.class);
                    intent.putExtra("ticketNumber", strArr[0]);
                    intent.putExtra("departureAirport", strArr[1]);
                    intent.putExtra("arrivalAirport", strArr[2]);
                    intent.putExtra("title", strArr[3]);
                }
            }
            // 首汽约车订单详情推送
            else if ("ElvoNixDetail".equals(funcCode)) {
                String[] strArr = param.split("\\|", -1);
                intent = new Intent(context, ElvoNixOrderDetailsActivity.class);
                // Only the first field, the order's registration number, is passed on.
                intent.putExtra("registerNumber", strArr[0]);
            }
            // 首汽约车服务推送
            else if ("ElvoNixService".equals(funcCode)) {
                String[] strArr = param.split("\\|", -1);
                intent = new Intent(context, ElvoNixServerOrderActivity.class);
                // Field 0 is the order number, used both in the page URL and as the order map's
                // registerNumber. Fields 1 to 5 are head photo, driver name, car number, driver
                // car and car type.
                String url = "https://m.talrarix.com.cn/ac/assets/html/shouqicar/drive.html?orderNo=" + strArr[0];
                intent.putExtra("url", url);
                // 司机与订单信息
                Map<String, Object> map = new HashMap<>();
                Map<String, String> map1 = new HashMap<>();
                map1.put("headPhoto", strArr[1]);
                map1.put("driverName", strArr[2]);
                map1.put("carNumber", strArr[3]);
                map1.put("driverCar", strArr[4]);
                map1.put("carType", strArr[5]);
                Map<String, String> map2 = new HashMap<>();
                map2.put("registerNumber", strArr[0]);
                map.put("driverMap", map1);
                map.put("orderMap", map2);
                // The cast to HashMap makes putExtra take its Serializable overload, since a plain
                // Map is not typed as Serializable. The nested maps are HashMaps too.
                intent.putExtra("dataMap", (HashMap<String, Object>) map);


            }
            // 延误行李推送
            else if ("delayBaggage".equals(funcCode)) {
                String[] strArr = param.split("\\|", -1);
                if (strArr != null && strArr.length >= 3) {
                    // Field 0 becomes buttonType and field 1 name, while field 2 fills both code
                    // and titleName.
                    intent = new Intent(context, PackageInfoActivity.class);
                    intent.putExtra("name", strArr[1]);
                    intent.putExtra("code", strArr[2]);
                    intent.putExtra("titleName", strArr[2]);
                    intent.putExtra("buttonType", strArr[0]);
                }
            }
            // 优惠券提醒
            else if ("couponReminder".equals(funcCode)) {
                intent = new Intent(context, CouponManagementActivity.class);
            }
            // 退款信息详情
            else if ("refund_information".equals(funcCode)) {
                intent = new Intent(context, RefundHistory2Activity.class);
            }
            // 网页推送
            else if ("webview".equals(funcCode)) {
                // Defaults let an empty param open the web page with an empty url and pageName. A
                // non-empty param with fewer than two fields returns without a notification.
                String pageName = "";
                String url = "";
                if (!TextUtils.isEmpty(param)) {
                    String[] infos = param.split("\\|", -1);

                    if (infos == null || infos.length < 2) {
                        return;
                    }

                    pageName = infos[0];
                    url = infos[1];

                }

                intent = new Intent(context, AreaWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("pageName", pageName);
            }
            // 摇一摇
            //只有中文的摇一摇才会跳转至此
            else if ("Yaoyiyao".equals(funcCode) && LanguageUtil.getLanguage().equals("zh")) {
                intent = new Intent(context, ActListActivity.class);   //摇一摇
            }

            // ServiceSeat 与 LCCS 服务介绍
            else if ("ServiceSeat".equals(funcCode) || "LCCS".equals(funcCode)) {
                String language = LanguageUtil.getLocale();
                // The locale loses its underscores and is lowercased before being appended to the
                // page URL. If getLocale returns "zh_CN", the suffix becomes "zhcn".
                language = language.replace("_", "");
                //转为小写字母
                language = language.toLowerCase();

                intent = new Intent(context, ServiceIntroActivity.class);
                if ("ServiceSeat".equals(funcCode)) {
                    EventTracker.onEvent(context, "01200");
                    intent.putExtra("serviceUrl", "https://m.talrarix.com.cn/ac/c/invoke/jszwyxinstruction@pg" + language);
                    intent.putExtra("serviceType", "4");
                }
                else if ("LCCS".equals(funcCode)) {
                    EventTracker.onEvent(context, "01300");
                    intent.putExtra("serviceUrl", "https://m.talrarix.com.cn/ac/c/invoke/lccsinstruction@pg" + language);
                    intent.putExtra("serviceType", "5");
                }
                // Both service types mark the screen as opened from a paid-seat push, after the
                // type-specific URL, serviceType and event have been set.
                intent.putExtra("paySeatPush", "1");
            }

            // 消息中心各栏目
            else if ("FWGG".equals(funcCode) || "CXHD".equals(funcCode) || "KPFW".equals(funcCode)
                    || "XCXX".equals(funcCode) || "HYFW".equals(funcCode)) {
                // 根据传递的funcCode判断跳转消息中心的不同栏目
                intent = new Intent(context, MessageCenterActivity.class);
                // 服务公告
                if ("FWGG".equals(funcCode)) {
                    // Each code selects a message-center tab by index: FWGG 0, CXHD 1, KPFW 2,
                    // XCXX 3, HYFW 4.
                    intent.putExtra("type", 0);
                } else if ("CXHD".equals(funcCode)) {
                    // 促销活动
                    intent.putExtra("type", 1);
                } else if ("KPFW".equals(funcCode)) {
                    intent.putExtra("type", 2);
                } else if ("XCXX".equals(funcCode)) {
                    // 行程消息
                    intent.putExtra("type", 3);
                } else if ("HYFW".equals(funcCode)) {
                    // 会员服务
                    intent.putExtra("type", 4);
                }

            }

            // JTHD: 标题|链接|内容|图片
            else if ("JTHD".equals(funcCode)) {
                // param is title|link|content|image, and each field is passed through
                // StringUtil.decode before use.
                String[] strArray = param.split("\\|", -1);
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", StringUtil.decode(strArray[0]));
                intent.putExtra("url", StringUtil.decode(strArray[1]));
                intent.putExtra("msgContent", StringUtil.decode(strArray[2]));
                // A non-empty image path is prefixed with the fixed image host. isKV is true
                // exactly when an image path was given.
                intent.putExtra("imageUrl", TextUtils.isEmpty(strArray[3]) ? "" : "https://m.talrarix.com.cn:9062" + StringUtil.decode(strArray[3]));
                intent.putExtra("isKV", !TextUtils.isEmpty(strArray[3]));
            }

            // 在线客服消息
            else if ("onlineService".equals(funcCode)) {
                // If the chat screen is on top, the raw param is broadcast on
                // AppConstants.onlineServiceAction and routing returns. No notification is shown
                // and nothing is stored, so the open screen must handle the message itself.
                if ((OnlineServiceActivity.class.getName()).equals(DeviceUtil.getTopActivityName(context))) {
                    // 当前处于对话界面，发送广播
                    Intent receiverIntent = new Intent(AppConstants.onlineServiceAction);
                    receiverIntent.putExtra("message", param);
                    context.sendBroadcast(receiverIntent);
                    return;
                } else {
                    // 点击直接进入对话界面
                    // 通知改变Tab的icon图片
                    EventBus.getDefault().post(new EventBusOnlineServiceRedPoint(true));
                    // 将数据保存到数据库
                    OnlineServiceMessageBeanDao beanDao = GreenDaoHelper.Companion.getInstance(context).messageDao();
                    // param is parsed into an OnlineServiceMessageBean and run through
                    // MessageFactory.prepareMessages, and the first result is inserted. Any
                    // failure is swallowed, and the notification is still posted.
                    try {
                        beanDao.insert(MessageFactory.prepareMessages(java.util.Collections.singletonList(
                            JsonUtils.toBean(param, OnlineServiceMessageBean.class))).get(0));
                    } catch (Exception e) {
                        // 保存失败时忽略
                    }
                    intent = new Intent(context, OnlineServiceActivity.class);
                }


            } else if ("AutoLoginH5".equals(funcCode)) {
                if (!TextUtils.isEmpty(param)) {
                    intent = new Intent(context, WebViewActivity.class);
                    // This split has no limit. Exactly two fields give a title and a direct URL,
                    // and a single field gives a web view with no title or url extras.
                    String[] data = param.split("\\|");
                    if (data.length == 2) {
                        intent.putExtra("title", data[0]);
                        intent.putExtra("url", data[1]);
                    } else if (data.length > 2) {
                        // With more than two fields, field 1 is the base URL and the rest of param
                        // after the first two fields is passed on whole. For example "T|U|a|b"
                        // yields title "T", with "U" and "a|b" given to UrlBuilder along with the
                        // user.
                        String url = UrlBuilder.buildAutoLoginUrl(context, data[1], param.replaceFirst("([^|]*\\|){2}", ""), userInfo);

                        intent.putExtra("title", data[0]);
                        intent.putExtra("url", url);
                    }
                }
            }
            // 订单详情推送
            else if ("wowoyoopush".equals(funcCode)) {
                intent = new Intent(context, WowoyouOrderDetailsActivity.class);
                // The whole param, pipes included, becomes the registration number; babyService
                // below does the same.
                intent.putExtra("registerNumber", param);
            }
            // 婴儿服务推送
            else if ("babyService".equals(funcCode)) {
                intent = new Intent(context, BabyPlanOrderDetailsActivity.class);
                intent.putExtra("regist_num", param);
            }

            // 其他类型进入消息列表
            else {
                // Any unrecognised type, and any type whose guard above failed to match, opens the
                // message list.
                intent = new Intent(context, MessageTypeActivity.class);
            }
            // Adds the user id and posts one notification for whichever screen was chosen.
            // Branches that left intent null post nothing.
            if (intent != null && userInfo != null) {
                intent.putExtra("userId", userInfo.getUserId());
                NotificationHelper.buildNotification(context, title, message, PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
            }
            // The logged-in branch always ends here, so the logged-out handlers below never run
            // for a logged-in user.
            return;
        } else if ("DynamicDetail".equals(funcCode)) {
            intent = new Intent(context, DetailActivity.class);
            // Logged out, an empty param posts no notification at all, unlike the logged-in
            // branch. A non-empty param needs four fields and also gets an empty userId extra.
            if (!TextUtils.isEmpty(param)) {
                String[] infos = param.split("\\|", -1);
                if (infos == null || infos.length < 4) {
                    return;
                }
                String departureAirport = infos[0];
                String arrivalAirport = infos[1];
                String departureDate = infos[2];
                String flightNumber = infos[3];
                intent.putExtra("org", departureAirport);
                intent.putExtra("dst", arrivalAirport);
                intent.putExtra("dateTime", departureDate);
                intent.putExtra("number", flightNumber);
                intent.putExtra("isFocused", "0");
                intent.putExtra("page", "query");
                intent.putExtra("userId", "");
                NotificationHelper.buildNotification(context, title, message, PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
        // 在线客服消息（未登录时也接收）
        else if ("onlineService".equals(funcCode)) {
            if ((OnlineServiceActivity.class.getName()).equals(DeviceUtil.getTopActivityName(context))) {
                // 当前处于对话界面，发送广播
                Intent receiverIntent = new Intent(AppConstants.onlineServiceAction);
                receiverIntent.putExtra("message", param);
                context.sendBroadcast(receiverIntent);
                return;
            } else {
                // 点击直接进入对话界面
                // 通知改变Tab的icon图片
                EventBus.getDefault().post(new EventBusOnlineServiceRedPoint(true));
                // 将数据保存到数据库
                OnlineServiceMessageBeanDao beanDao = GreenDaoHelper.Companion.getInstance(context).messageDao();
                // Same storage as the logged-in chat path, except that a failure prints its stack
                // trace. The notification below is posted either way.
                try {
                    beanDao.insert(MessageFactory.prepareMessages(java.util.Collections.singletonList(
                            JsonUtils.toBean(param, OnlineServiceMessageBean.class))).get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent = new Intent(context, OnlineServiceActivity.class);
            }
            NotificationHelper.buildNotification(context, title, message, PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // 订座推送
        else if ("bookTicket".equals(funcCode)) {
            AppConstants.bookTicketSource = "推送";
            intent = new Intent(context, FlightReservationActivity.class);
            intent.putExtra("isFromGeTuiReceiver", true);
            // Logged out, only the first two fields are used, as airport codes rather than city
            // codes. Fewer than two fields return without a notification.
            if (param.split("\\|").length < 2) {
                return;
            }
            intent.putExtra("startAirportCode", param.split("\\|")[0]);
            intent.putExtra("endAirportCode", param.split("\\|")[1]);
            NotificationHelper.buildNotification(context, title, message, PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT));
        } else if ("AutoLoginH5".equals(funcCode)) {
            if (!TextUtils.isEmpty(param)) {
                intent = new Intent(context, WebViewActivity.class);
                String[] data = param.split("\\|");
                // Logged out, no auto-login URL is built. Two or more fields give the title and
                // field 1 as the URL directly, and anything after is ignored.
                if (data.length >= 2) {
                    intent.putExtra("title", data[0]);
                    intent.putExtra("url", data[1]);
                }
                NotificationHelper.buildNotification(context, title, message, PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
        // 其他情况
        else {
            // Any other type while logged out gets the splash notification, but only when the app
            // is not running.
            if (!DeviceUtil.isAppRunning("com.zalnolia.talrarix", context)) {
                NotificationHelper.buildNotification(context, title, message, PendingIntent.getActivity(context, 0, new Intent(context,
                        SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }

    }

}
