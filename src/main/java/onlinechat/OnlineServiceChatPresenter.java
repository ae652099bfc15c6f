/*
 * Drives an online customer-service chat: it loads banners, tips and past messages, sends text or
 * file messages, converts recorded voice to text and verifies guests by SMS. A guest without a
 * login must pass SMS verification first. submitUnloginVerify stores the verified phone and area
 * code in the static unLoginSession with an expiry one hour ahead, then calls loadBannersAndTips,
 * which copies those values into areaCode and mobileNo. userParams and buildMessageParams then use
 * these fields as the guest's request parameters. Each send result sets the message's send status
 * and date, then asks the view to refresh it.
 */
package onlinechat;

import android.text.TextUtils;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.common.UserSession;
import app.config.AppState;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.onlineservice.AudioUtils;
import app.onlineservice.MessageFactory;
import app.prompt.FlightType;
import app.prompt.PromptType;

import com.talrarix.base.model.greendao.OnlineServiceMessageBean;
import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.online_message.OnlineMessageBannerModel;
import com.zalnolia.talrarix.model.online_message.OnlineMessageTipModel;

import io.reactivex.subscribers.DisposableSubscriber;
import onlinemessage.OnlineMessageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 在线客服接口
 */
public class OnlineServiceChatPresenter extends BasePresenter2<OnlineMessageView> {

    /**
     * Static, so a guest verification outlives this presenter and is shared by every instance in
     * the process. It holds "effectiveTime" in epoch milliseconds, plus the verified area code and
     * phone.
     */
    public static ResponseMap unLoginSession;
    /**
     * Empty means there is no valid guest verification; loadBannersAndTips resets both fields when
     * the session is missing or expired.
     */
    private String areaCode = "";
    private String mobileNo = "";

    /**
     * 登录信息
     */
    private Map<String, Object> userParams() {
        // A logged-in user sends their own id, card number, area code and phone with ifUnlogin
        // "N". A guest sends a default id, an empty card, ifUnlogin "Y", and the area code and
        // phone restored from the guest session.
        Map<String, Object> map = new HashMap<>();
        UserInfo userInfo = app.user.UserSession.getUserInfo();
        if (userInfo != null) {
            map.put("userId", userInfo.getUserId());
            map.put("vipCard", userInfo.getZiYinNo());
            map.put("ifUnlogin", "N");
            map.put("areaCode", userInfo.getAreaCode());
            map.put("mobileNo", userInfo.getPhone());
        } else {
            map.put("userId", AppState.defaultCode);
            map.put("vipCard", "");
            map.put("ifUnlogin", "Y");
            map.put("areaCode", areaCode);
            map.put("mobileNo", mobileNo);
        }

        return map;
    }

    private Map<String, Object> buildMessageParams(OnlineServiceMessageBean messageBean) {
        // Area code and phone follow the current login state, while ifUnlogin below follows the
        // message's own card number: an empty card gives "Y".
        String ares=UserSession.isLoggedIn()?UserSession.getAreaCode():areaCode;
        String mobile=UserSession.isLoggedIn()?UserSession.getPhone():mobileNo;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", messageBean.getUserId());
        params.put("vipCard", messageBean.getVipCard());
        if (TextUtils.isEmpty(messageBean.getVipCard())) {
            params.put("ifUnlogin", "Y");
        } else {
            params.put("ifUnlogin", "N");
        }
        params.put("content", messageBean.getContent());
        params.put("sessionId", "");
        params.put("areaCode", ares);
        params.put("mobileNo", mobile);
        String msgType = messageBean.getMsgType();
        // The type "audio_text" is sent as "text"; any other type, null included, is passed
        // through unchanged.
        params.put("msgType", StringUtils.contentEquals2(msgType, "audio_text") ? "text" : msgType);
        return params;
    }

    /**
     * Status "1" follows a success code and "2" follows any other result, including the empty
     * object that sendMessage passes on a network error.
     */
    private void onSendResult(OnlineServiceMessageBean bean, JSONObject result) {
        if (ResponseUtils.isSuccessCode(result.optString("code"))) {
            bean.setSendStatus("1");
        } else {
            bean.setSendStatus("2");
        }
        // optString returns an empty string when "nowTime" is absent, and the message keeps its
        // existing date in that case.
        String nowDate = result.optString("nowTime");
        if (!TextUtils.isEmpty(nowDate)) {
            bean.setDate(nowDate);
        }
        view.refreshMessage(bean);
    }

    private void sendMessage(OnlineServiceMessageBean bean, Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().sendOnlineInfo(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new DisposableSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        onSendResult(bean, jsonObject);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is reported like a response with no code and no time,
                        // so only the status changes before the refresh.
                        onSendResult(bean, new JSONObject());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 加载界面需要的数据：轮番广告、常见问题、之前的聊天消息
     */
    public void loadBannersAndTips() {
        // A missing or expired session clears the guest area code and phone. A valid one restores
        // them, so a verified guest can reopen the chat within the hour without verifying again.
        if (unLoginSession == null || unLoginSession.getLong("effectiveTime") <= System.currentTimeMillis()) {
            areaCode = "";
            mobileNo = "";
            unLoginSession = null;
        }else {
            areaCode=unLoginSession.getString("unLoginAreaCode");
            mobileNo=unLoginSession.getString("unLoginMobileNo");
        }
        
        // A guest with no valid session is asked to verify and no request is made; after
        // verification succeeds, submitUnloginVerify calls this method again.
        if (!UserSession.isLoggedIn() && areaCode.isEmpty() && mobileNo.isEmpty()) {
            view.showUnloginVerify();
            return;
        }
        addSubscription(ServiceApi.getInstance().findOnlineInfo(userParams())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject result) {
                        ArrayList<OnlineMessageBannerModel> banners = JsonUtils.parseArrayList(result.optString("bannerList"), OnlineMessageBannerModel.class);
                        ArrayList<OnlineMessageTipModel> tips = JsonUtils.parseArrayList(result.optString("tipList"), OnlineMessageTipModel.class);
                        view.showMessageBanners(tips, banners);
                        // The message list is hidden on every load, before any history from "list"
                        // is shown.
                        view.hideMessageList();
                        ArrayList<OnlineServiceMessageBean> messages = JsonUtils.parseArrayList(result.optString("list"), OnlineServiceMessageBean.class);
                        if (ListUtils.isNotEmpty(messages)) {
                            view.showServiceMessages(MessageFactory.prepareMessages(messages));
                        }
                        // A non-empty "tokenNoVaildMsg" is shown in a simple dialog after the
                        // banners and messages have been passed to the view.
                        String tokenMsg = result.optString("tokenNoVaildMsg");
                        if (StringUtils.isNotEmpty(tokenMsg)) {
                            DialogUtils.showSimpleDialog(view.getActivity3(), tokenMsg);
                        }
                    }
                }));
    }

    public void sendMessageWithFile(OnlineServiceMessageBean bean) {
        // An attached file path is read and sent as a hex string in the "file" parameter; without
        // a path the message is sent with only the built parameters.
        String file = bean.getFile();
        Map<String, Object> params = buildMessageParams(bean);
        if (!TextUtils.isEmpty(file)) {
            params.put("file", AudioUtils.readFileAsHex(new File(file)));
        }
        sendMessage(bean, params);
    }

    public void recognizeSpeech(final File file, final boolean showProgress) {
        // showProgress configures the observer and is also passed back to the view. The view gets
        // showMessageLoading on failure or on an empty transcript, and saveMessageFile with the
        // file and text on success.
        ServiceApi.getInstance().convertVoiceToText(this, AudioUtils.readFileAsHex(file), new BaseErrorObserver<ResponseMap>(showProgress, showProgress) {
            @Override
            public void onFailure(GatewayException c) {
                super.onFailure(c);
                view.showMessageLoading(showProgress);
            }

            @Override
            public void onSuccess(ResponseMap result) {
                String text = result.getString("textStr");
                if (StringUtils.isNotEmpty(text)) {
                    view.saveMessageFile(file, showProgress, text);
                } else {
                    view.showMessageLoading(showProgress);
                }
            }
        });
    }

    public void submitUnloginVerify(final String phone, final String area, String code, String businessType) {
        ResponseMap body = new ResponseMap();
        body.putString("phone", phone);
        body.putString("areaCode", area);
        body.putString("vericode", code);
        body.putString("businessType", businessType);
        ServiceApi.getInstance().verifyNewSms(this, body, new BaseErrorObserver<ResponseMap>(true, true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                ResponseMap session = ResponseMap.empty();
                // The expiry is one hour ahead: 60 × 60 × 1000 = 3,600,000 ms after the current
                // time.
                session.putLong("effectiveTime", System.currentTimeMillis() + 60 * 60 * 1000);
                session.putString("unLoginAreaCode", area);
                session.putString("unLoginMobileNo", phone);
                OnlineServiceChatPresenter.unLoginSession = session;
                loadBannersAndTips();
            }
        });
    }
}
