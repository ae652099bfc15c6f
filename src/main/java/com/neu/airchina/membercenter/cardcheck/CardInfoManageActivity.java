/*
 * Shows the signed-in member's identity documents in a list and lets the member add, edit, delete
 * or verify them. loadCards asks the server for the cards on a worker thread, replaces cardList
 * and sets AppConstants.hasUncheckedCard, then signals handler, which pushes the list into
 * CardInfoAdapter and switches the footer buttons. Adding or editing first opens
 * ChoseModifyPhoneWaysActivity for a result. On RESULT_OK, onActivityResult opens a bottom popup
 * whose confirm button validates the input and calls submitCredential, which reloads the list on
 * success. Every network callback hands its result back to the main thread through handler, either
 * as messages or as posted runnables.
 */
package com.neu.airchina.membercenter.cardcheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.DialogUtils.DialogCallback;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.IdCardChecker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.SafeClick.SafeClickListener;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The request codes 5 and 6 passed to openCardEditor come back in onActivityResult to pick the add
 * or edit popup. Code 7 there leads to a delete confirmation. selectedCard collects the keys of
 * the card being edited and of any type picked in the popup, and the confirm button reads its
 * result from it.
 */
@NBSInstrumented
public class CardInfoManageActivity extends BaseActivity implements View.OnClickListener {
    // 列表信息
    private List<Map<String, Object>> cardList = new ArrayList<>();

    // 适配器
    private CardInfoAdapter cardAdapter;

    // 增加证件底部动画
    private PopupWindow popupWindow;
    // 证件类型选择
    private Map<String, Object> selectedCard = new HashMap<>();

    public NBSTraceUnit traceUnit;

    // 常量部分
    private static final int MSG_ERROR = 1;             // 错误
    /**
     * Message codes for handler. MSG_ERROR may carry a String in obj; the two success codes carry
     * nothing and take the same refresh path.
     */
    private static final int MSG_LOAD_SUCCESS = 2;      // 加载成功
    /**
     * Sent only after the removal runnable has been posted, so handler runs the removal before it
     * refreshes the adapter.
     */
    private static final int MSG_DELETE_SUCCESS = 3;    // 删除成功
    @SuppressWarnings("unused")
    private static final int MSG_REFRESH = 4;

    // 底部添加证件布局
    private View footerView;
    // 底部添加其他证件布局（添加证件）
    private View addCardButton;

    /**
     * Nothing is prepared here; the first load starts at the end of initListener.
     */
    @Override
    protected void initData() {
    }

    /**
     * Only the inherited action bar's custom view is configured here: its title is set and its
     * left area is shown as a back button that finishes this activity.
     */
    @Override
    protected void initView() {
        final View actionbarView = actionBar.getCustomView();
        LinearLayout backLayout = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_left);
        ((TextView) actionbarView.findViewById(R.id.tv_actionbar_title)).setText(getResources()
                .getString(R.string.string_card_manage));
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                CardInfoManageActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Sets the layout, builds the list with its footer, wires the three footer buttons to onClick
     * and starts the first server load.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.activity_cardinfo_manage);
        tcPageName = "010701";
        ListView cardListView = (ListView) findViewById(R.id.nslv_cardinfo);
        // The adapter starts with a reference to the initial empty cardList. loadCards later
        // assigns a new list to cardList, so the adapter only sees it once handler calls setCards.
        cardAdapter = new CardInfoAdapter(context, cardList);
        footerView = LayoutInflater.from(this).inflate(R.layout.cardinfo_manage_footer, null);
        // The footer is added before setAdapter because on older platform versions ListView only
        // accepts footers before an adapter is set.
        cardListView.addFooterView(footerView);
        cardListView.setAdapter(cardAdapter);
        footerView.findViewById(R.id.tv_add_card).setOnClickListener(this);
        footerView.findViewById(R.id.tv_add_id_card).setOnClickListener(this);
        footerView.findViewById(R.id.tv_add_other_card).setOnClickListener(this);
        // This is the same view as tv_add_card. handler shows or hides it depending on whether a
        // "C" or "PRD" card exists.
        addCardButton = footerView.findViewById(R.id.tv_add_card);
        loadCards();
    }

    /**
     * When this existing instance receives a new intent, it reloads the cards from the server so
     * the list matches what was changed elsewhere.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadCards();
    }

    /**
     * Starts the photo-based card check screen with code 10 as an extra. No result is requested,
     * so onActivityResult never sees this launch.
     */
    public void openIdCardCheck() {// 跳转拍照添加证件核对
        Intent intent = new Intent(context, TakePhotoAddIdCardCheckActivity.class);
        intent.putExtra("code", 10);
        startActivity(intent);
    }

    /**
     * Both the generic add button and the "other card" button start the add flow with request code
     * 5. The ID-card button goes to the photo check instead.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_add_card:
                openCardEditor(5, null);
                break;

            case R.id.tv_add_id_card:
                openIdCardCheck();
                break;

            case R.id.tv_add_other_card:
                openCardEditor(5, null);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * code serves as both an extra and the request code, so onActivityResult can tell add (5) from
     * edit (6). map is the card being edited and is null when adding. The phone number comes from
     * the current user, so this expects a signed-in user.
     */
    public void openCardEditor(int code, Map<String, Object> map) {
        Intent intent = new Intent(this, ChoseModifyPhoneWaysActivity.class).putExtra("code", code).putExtra(
                "card_info", true).putExtra("from", getClass().getSimpleName()).putExtra("phoneNum", UserManager.getInstance()
                .getUserInfo().getPhone());
        if (map != null) {
            // The cast works only if the concrete map object implements Serializable; cards parsed
            // by JsonUtils are passed here from CardInfoAdapter.
            intent.putExtra("map", (Serializable) map);
        }
        startActivityForResult(intent, code);
    }

    /**
     * Ignores every result except RESULT_OK. Otherwise it opens the popup to add (5) or edit (6),
     * or asks for confirmation and then deletes (7). For 6 and 7 the card comes back from the
     * called screen as the "map" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 5:
                // Adding has no existing card, so the popup opens empty and anchored to the add
                // button's window.
                showAddCardPopup(5, findViewById(R.id.tv_add_card), null);
                break;

            case 6:
                // Editing pre-fills the popup from the returned card. The list view is used only
                // as the anchor that gives showAtLocation a window.
                showAddCardPopup(6, findViewById(R.id.nslv_cardinfo), (Map<String, Object>) data
                        .getSerializableExtra("map"));
                break;

            case 7:
                DialogUtils.showConfirmDialog(context, getString(R.string.message_center_delete), new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        deleteCard((Map<String, Object>) data.getSerializableExtra("map"));
                    }
                });
                break;
        }
    }

    @Override
    protected void initOther() {
        pageName = "证件管理页面";
    }

    /**
     * Returns without showing the loading indicator when no user is signed in. Otherwise it shows
     * loading and runs the qryCredentials request on a new thread with mId set to the user's id.
     * Every outcome ends in a handler message, and handler hides the loading indicator.
     */
    private void loadCards() {
        Map<String, Object> reqParams = new ConcurrentHashMap<>();
        UserInfo info = UserManager.getInstance().getUserInfo();
        if (info == null) {
            return;
        }
        showLoading();
        reqParams.put("mId", info.getUserId());
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "qryCredentials", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject result = wlResponse.getResponseJSON();
                        // Only statusCode 200 is parsed. Any other status sends MSG_ERROR with no
                        // text, and handler then shows the server-busy string.
                        if (result.optInt("statusCode") == 200) {
                            result = result.optJSONObject("resp");
                            // cardList is replaced by a new list instead of being changed in
                            // place. The adapter still holds the old list until handler calls
                            // setCards.
                            cardList = JsonUtils.toMapList(result.optString("MemberInfos"));
                            // The flag is reset first and then set when any card's ifAuthenticated
                            // is not "1", which includes a missing value. For example, cards
                            // marked "1" and "0" set it to true, and a list with no cards leaves
                            // it false.
                            AppConstants.hasUncheckedCard = false;
                            for (Map<String, Object> cardMap : cardList) {
                                if (!"1".equals(StringUtil.valueOf(cardMap.get("ifAuthenticated")))) {
                                    AppConstants.hasUncheckedCard = true;
                                }
                            }
                            handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                        } else {
                            handler.sendEmptyMessage(MSG_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // A transport failure carries the network-error text in obj, so handler
                        // shows that text instead of the server-busy default.
                        handler.obtainMessage(MSG_ERROR, getResources().getString(R.string.tip_error_network))
                                .sendToTarget();
                    }
                }, "zh_CN", reqParams);
            }
        }).start();
    }

    /**
     * Shows loading, records a tracking event and sends delCredential with the card's id on a new
     * thread. On success the card is removed locally and the list is refreshed without a new
     * server query. A failure code from the server shows the server's msg text.
     */
    private void deleteCard(final Map<String, Object> card) {
        showLoading();
        String pageTitle = AppConfig.pageTrail.contains("PersonalFragment") ? "个人中心-证件管理" : "首页会员信息-证件管理";
        EventTracker.trackEvent(context, "010201C", pageTitle);
        Map<String, Object> reqParams = new ConcurrentHashMap<>();
        reqParams.put("id", StringUtil.valueOf(card.get("id")));
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "delCredential", new WLResponseListener() {
                    @Override
                    public void onSuccess(final WLResponse wlResponse) {
                        Logger.debug(wlResponse.getResponseText());
                        JSONObject result = wlResponse.getResponseJSON();
                        if (result.optInt("statusCode") == 200) {
                            result = result.optJSONObject("resp");
                            if (AppConstants.successCode.equals(result.optString("code"))) {
                                // The removal is posted to the main thread before
                                // MSG_DELETE_SUCCESS is sent. Both go into the same handler queue
                                // in order, so the adapter refresh already sees the shorter list.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // contains and remove compare maps by content, so an equal
                                        // card map is found even if it is another object; remove
                                        // drops the first equal entry.
                                        if (cardList.contains(card)) {
                                            cardList.remove(card);
                                        }
                                    }
                                });
                                handler.sendEmptyMessage(MSG_DELETE_SUCCESS);
                                String innerTitle = AppConfig.pageTrail.contains("PersonalFragment") ? "个人中心-证件管理" : "首页会员信息-证件管理";
                                EventTracker.trackEvent(context, "010201D", innerTitle);
                            } else {
                                // If msg is empty, handler falls back to the server-busy string.
                                handler.obtainMessage(MSG_ERROR, result.optString("msg")).sendToTarget();
                            }
                        } else {
                            handler.sendEmptyMessage(MSG_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.obtainMessage(MSG_ERROR, getResources().getString(R.string.tip_error_network))
                                .sendToTarget();
                    }
                }, "zh_CN", reqParams);
            }
        }).start();
    }

    /**
     * 增加证件的对话框popupWindow
     */
    private void showAddCardPopup(int code, View view, Map<String, Object> map) {
        // The popup fills the screen and is focusable so its EditText can take keyboard input.
        View popupView = View.inflate(context, R.layout.item_memberinfo_add_card, null);
        popupView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        // Binding has to happen after popupWindow is assigned, because bindAddCardPopup registers
        // the dismiss listener on popupWindow and the buttons call popupWindow.dismiss().
        bindAddCardPopup(code, map, popupView);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(536870912));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_animation);
        // ADJUST_RESIZE makes the popup shrink when the soft keyboard opens, so the input row and
        // buttons stay visible.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Gravity.BOTTOM with zero offsets places the popup at the bottom of the window that holds
        // the anchor view.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Fills the popup: it resets selectedCard, builds the type picker without "C" and "PRD",
     * pre-fills the fields when editing, and wires the panel switches and the buttons. The input
     * panel and the type panel swap with slide animations. Confirm validates the input, builds
     * either an update or an insert request, submits it and closes the popup.
     */
    private void bindAddCardPopup(int code, Map<String, Object> map, View view) {
        // Clears anything left over from an earlier popup, so an add starts with no type and no
        // number.
        selectedCard.clear();
        RelativeLayout rlCardType = (RelativeLayout) view.findViewById(R.id.rl_cardType);
        final TextView tvCardType = (TextView) view.findViewById(R.id.tv_cardType);
        final EditText etCardNo = (EditText) view.findViewById(R.id.et_card_no);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        ListView lvSelCardType = (ListView) view.findViewById(R.id.lv_sel_cardType);
        final LinearLayout llInputView = (LinearLayout) view.findViewById(R.id.ll_input_view);
        final LinearLayout llSelCardType = (LinearLayout) view.findViewById(R.id.ll_sel_cardType);
        Button btnCardTypeCancel = (Button) view.findViewById(R.id.btn_card_type_cancel);
        // 可选证件类型，不包含C和PRD类型
        List<Map<String, Object>> tempList = new ArrayList<>();
        // 获取所有的证件类型
        List<Map<String, Object>> cardTypeList = AirportManager
                .getInstance(context).getCredentialTypes("K");
        // Each loop removes at most one matching entry and then breaks at once. Removing inside a
        // for-each loop and then going on to the next element would throw
        // ConcurrentModificationException.
        for (Map<String, Object> m : cardTypeList) {
            if ("C".equals(StringUtil.valueOf(m.get("credentialId")))) {
                cardTypeList.remove(m);
                break;
            }
        }
        for (Map<String, Object> m : cardTypeList) {
            if ("PRD".equals(StringUtil.valueOf(m.get("credentialId")))) {
                cardTypeList.remove(m);
                break;
            }
        }
        // tempList is a separate list holding the remaining types; it is what the picker adapter
        // shows.
        tempList.addAll(cardTypeList);
        // When editing, the card's own keys (such as credentialType, credentialTypeDesc and id) go
        // into selectedCard. This lets confirm fall back to them when the user keeps the current
        // type.
        if (map != null) {
            selectedCard.putAll(map);
            tvCardType.setText(StringUtil.valueOf(map.get("credentialTypeDesc")));
            etCardNo.setText(StringUtil.valueOf(map.get("credentialID")));
        }
        // The existing card is passed along so the picker can show the card's current type as
        // checked before the user taps anything.
        final CardTypeAdapter cardTypeAdapter = new CardTypeAdapter(context, tempList, R.layout.item_member_choose_card, map);
        lvSelCardType.setAdapter(cardTypeAdapter);
        lvSelCardType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Picking a row checks its radio button and copies the type's keys over
                // selectedCard. A type entry carries credentialId as its code and credentialType
                // as its label, so those two keys replace any earlier values.
                cardTypeAdapter.setSelectedPosition(position);
                Map<String, Object> type = (Map<String, Object>) parent.getItemAtPosition(position);
                selectedCard.putAll(type);
                String typeString = StringUtil.valueOf(type.get("credentialType"));
                tvCardType.setText(typeString);
                // The type panel slides out to the right while the input panel slides back in from
                // the left, the same as the type-cancel button.
                Animation rightOut = AnimationUtils.loadAnimation(context, R.anim.push_right_out);
                llSelCardType.startAnimation(rightOut);
                llSelCardType.setVisibility(View.INVISIBLE);
                llInputView.setVisibility(View.VISIBLE);
                Animation leftIn = AnimationUtils.loadAnimation(context, R.anim.push_left_in);
                llInputView.startAnimation(leftIn);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        // Dismissing restores full window opacity and empties both fields. This runs for every
        // close path: confirm, cancel, the outside view and touches outside the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f, CardInfoManageActivity.this);
                etCardNo.setText("");
                tvCardType.setText("");
            }
        });
        // Tapping the type row swaps to the type list and hides the keyboard so the list is not
        // covered.
        rlCardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                Animation leftOut = AnimationUtils.loadAnimation(context, R.anim.push_left_out);
                llInputView.startAnimation(leftOut);
                llInputView.setVisibility(View.INVISIBLE);
                llSelCardType.setVisibility(View.VISIBLE);
                Animation rightIn = AnimationUtils.loadAnimation(context, R.anim.push_right_in);
                llSelCardType.startAnimation(rightIn);
                KeyboardUtils.hideKeyboard(CardInfoManageActivity.this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Returns to the input panel without changing selectedCard, so any earlier pick or
        // pre-filled type is kept.
        btnCardTypeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                Animation rightOut = AnimationUtils.loadAnimation(context, R.anim.push_right_out);
                llSelCardType.startAnimation(rightOut);
                llSelCardType.setVisibility(View.INVISIBLE);
                llInputView.setVisibility(View.VISIBLE);
                Animation leftIn = AnimationUtils.loadAnimation(context, R.anim.push_left_in);
                llInputView.startAnimation(leftIn);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                KeyboardUtils.hideKeyboard(CardInfoManageActivity.this);
                if (null == selectedCard) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Reads the picked type's code and label. If no type was picked while editing,
                // credentialId is empty, and the code falls back to the card's own keys. Example:
                // editing a card with credentialType "P" and credentialTypeDesc "Passport" gives
                // cardId "P" and cardType "Passport". After picking a type whose credentialId is
                // "X", cardId becomes "X".
                String cardId = StringUtil.valueOf(selectedCard.get("credentialId"));
                String cardType = StringUtil.valueOf(selectedCard.get("credentialType"));
                if (StringUtils.isEmpty(cardId)) {
                    cardId = StringUtil.valueOf(selectedCard.get("credentialType"));
                    cardType = StringUtil.valueOf(selectedCard.get("credentialTypeDesc"));
                }
                // The number is trimmed and upper-cased before validation and sending, so
                // lowercase letters typed by the user pass the letter check below.
                String cardNo = etCardNo.getText().toString().trim().toUpperCase();
                if (StringUtils.isEmpty(cardId)) {// 选择证件
                    ToastUtil.showForDuration(context, getResources().getString(R.string.mi_cardtype_choice), Toast.LENGTH_SHORT);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (StringUtils.isEmpty(cardNo)) {// 输入证件
                    ToastUtil.showForDuration(context, getResources().getString(R.string.mi_cardnum_choice), Toast.LENGTH_SHORT);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // "C" and "PRD" are not in the picker, but they can still reach here through the
                // edit fallback, where cardId is the card's own credentialType.
                if (cardId.equals("C")) {
                    // A "C" number must pass IdCardChecker; otherwise a toast appears and nothing
                    // is sent.
                    IdCardChecker checker = new IdCardChecker(cardNo);
                    if (!checker.isValid()) {
                        ToastUtil.showForDuration(context, getResources().getString(R.string.mi_card_error), Toast.LENGTH_SHORT);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                } else if (cardId.equals("PRD")) {
                    // A "PRD" number needs exactly 15 characters: 3 letters followed by 12 digits.
                    // For example, "ABC123456789012" passes, while "AB1234567890123" fails because
                    // its third character is a digit.
                    if (!(cardNo.length() == 15 && KeyboardUtils.isLetters(cardNo.substring(0, 3)) && KeyboardUtils.isDigits(cardNo
                            .substring(3, cardNo.length())))) {
                        ToastUtil.show(context, getString(R.string.string_over_id_alert));
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }
                String requestServiceName;
                String event = "010201E";
                Map<String, Object> reqParams = new HashMap<>();
                // Editing calls updateMemberIdentify. The single credentialInfos entry carries the
                // new number, the card's id as cid and the chosen type code, and ifAuthenticated
                // is copied from the card. Adding calls insertMemberIdentify and changes the
                // tracking event.
                if (map != null) {
                    requestServiceName = "updateMemberIdentify";
                    reqParams.put("ifAuthenticated", StringUtil.valueOf(map.get("ifAuthenticated")));
                    Map<String, Object> info = new HashMap<>();
                    info.put("credentialID", cardNo);
                    info.put("cid", StringUtil.valueOf(map.get("id")));
                    info.put("credentialType", cardId);
                    List<Map<String, Object>> infoList = new ArrayList<>();
                    infoList.add(info);
                    reqParams.put("credentialInfos", infoList);
                    reqParams.put("check", "1");
                } else {
                    requestServiceName = "insertMemberIdentify";
                    event = "010201A";
                }
                // These fields are sent for both insert and update. They read the current user
                // without a null check, so they expect a signed-in user.
                reqParams.put("mainVersion", AppConstants.MAIN_VERSION);
                reqParams.put("mainUserId", UserManager.getInstance().getUserInfo().getUserId());
                reqParams.put("crmMemberId", UserManager.getInstance().getUserInfo().getmId());
                reqParams.put("mId", UserManager.getInstance().getUserInfo().getUserId());
                reqParams.put("mainVipCard", UserManager.getInstance().getUserInfo().getZiYinNo());
                reqParams.put("mainDeviceType", "Android");
                reqParams.put("credentialTypeDesc", cardType);
                reqParams.put("credentialType", cardId);
                reqParams.put("credentialID", cardNo);
                // The request starts and the popup closes at once without waiting for the reply.
                // The result appears later as a refreshed list or a toast.
                submitCredential(requestServiceName, reqParams);
                popupWindow.dismiss();
                String pageTitle = AppConfig.pageTrail.contains("PersonalFragment") ? "个人中心-证件管理" : "首页会员信息-证件管理";
                EventTracker.trackEvent(context, event, pageTitle);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Cancel hides the keyboard before closing. The dismiss listener then clears the fields.
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                KeyboardUtils.hideKeyboard(CardInfoManageActivity.this);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // view_outside is a view inside the popup layout, and a tap on it closes the popup.
        view.findViewById(R.id.view_outside).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 完成证件提交
     */
    public void submitCredential(final String action, final Map<String, Object> reqParams) {
        // Shows loading and sends action with reqParams on a new thread. On a success code it
        // posts hideLoading and a fresh loadCards to the main thread, so the list reflects the
        // server after an insert or update. A failure code shows the server's msg. A non-200
        // status or a transport failure goes through MSG_ERROR.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", action, new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject result = wlResponse.getResponseJSON();
                        if (result.optInt("statusCode") == 200) {
                            final JSONObject resp = result.optJSONObject("resp");
                            final String code = resp.optString("code");
                            if (code.equals(AppConstants.successCode)) {

                                // loadCards calls showLoading again, so the indicator stays up
                                // until the reload's own handler message arrives.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        loadCards();
                                    }
                                });

                                String pageTitle = AppConfig.pageTrail.contains("PersonalFragment") ? "个人中心-证件管理" : "首页会员信息-证件管理";
                                // The tracking event depends on which service was called, so
                                // inserts and updates are counted apart.
                                String event = "insertMemberIdentify".equals(action) ? "010201B" : "010201F";
                                EventTracker.trackEvent(context, event, pageTitle);

                            } else {
                                // handler.post is used because the toast and hideLoading have to
                                // run on the main thread, and this callback may not be on it.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        ToastUtil.showForDuration(CardInfoManageActivity.this, resp.optString("msg")
                                                .toString(), Toast.LENGTH_SHORT);
                                    }
                                });
                            }
                        } else {
                            // A non-200 status carries no text, so the user sees the server-busy
                            // string.
                            handler.sendEmptyMessage(MSG_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.obtainMessage(MSG_ERROR, getResources().getString(R.string.tip_error_network))
                                .sendToTarget();
                    }
                }, "zh_CN", reqParams);
            }
        }).start();
    }

    /**
     * Built while the activity is constructed on the main thread, so the no-argument Handler
     * constructor ties it to the main looper. Posts and messages from the worker threads therefore
     * run on the UI thread. Every message hides the loading indicator first.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                // Loading and deleting share one refresh path. The adapter gets the current
                // cardList, and then the footer shows either the generic add button or the ID-card
                // row.
                case MSG_LOAD_SUCCESS:
                case MSG_DELETE_SUCCESS:
                    if (cardList != null) {
                        cardAdapter.setCards(cardList);
                    }
                    // Any card of type "C" or "PRD" shows the generic add button and hides the
                    // ID-card row, then returns early. With no such card, which includes an empty
                    // list, the ID-card row is shown instead. For example, a list holding only "P"
                    // cards shows the ID-card row.
                    for (Map<String, Object> map : cardList) {
                        if ("C".equals(StringUtil.valueOf(map.get("credentialType"))) || "PRD".equals(StringUtil.valueOf(map.get
                                ("credentialType")))) {
                            addCardButton.setVisibility(View.VISIBLE);
                            footerView.findViewById(R.id.rl_add_id_card).setVisibility(View.GONE);
                            return;
                        }
                    }
                    addCardButton.setVisibility(View.GONE);
                    footerView.findViewById(R.id.rl_add_id_card).setVisibility(View.VISIBLE);
                    break;

                case MSG_ERROR:
                    // obj is null for sendEmptyMessage, and the cast of null then gives null. The
                    // empty check turns that into the server-busy text.
                    String error = (String) msg.obj;
                    if (StringUtils.isEmpty(error)) {
                        error = getResources().getString(R.string.tip_error_server_busy);
                    }
                    ToastUtil.show(context, error);
                    break;

            }
        }

    };

    /**
     * Renders each card in one of two row layouts chosen by ifAuthenticated: "1" gets
     * item_card_info2, and anything else gets item_card_info. Each row's listeners capture that
     * row's card map, so they are attached again on every bind.
     */
    private class CardInfoAdapter extends BaseAdapter {
        private Context context;

        private List<Map<String, Object>> cards;

        public CardInfoAdapter(Context context, List<Map<String, Object>> cards) {
            super();
            this.context = context;
            // A null list is replaced by an empty one, so getCount never fails on null.
            this.cards = (null == cards ? new ArrayList<Map<String, Object>>() : cards);
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Two view types make ListView recycle a row only into a position of the same type, so a
         * reused convertView's holder always has the fields for that layout. getItemViewType must
         * return 0 or 1 to match.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // A missing or non-"1" flag counts as unverified, so rows are type 0 unless the server
            // marks them "1".
            String awareFlag = StringUtil.valueOf(cards.get(position).get("ifAuthenticated"));
            if ("1".equals(awareFlag)) {
                return 1;
            } else {
                return 0;
            }
        }

        /**
         * Keeps the given list itself rather than a copy, so later changes to cardList, such as
         * the delete runnable's remove, show up on the next notify.
         */
        public void setCards(List<Map<String, Object>> cards) {
            this.cards = (null == cards ? new ArrayList<Map<String, Object>>() : cards);
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // item is final so the listeners below can capture it. This is why a recycled row gets
            // new listeners: old ones would still point at the previous position's card.
            final Map<String, Object> item = cards.get(position);
            CardInfoHolder holder;
            if (null == convertView) {
                holder = new CardInfoHolder();
                switch (getItemViewType(position)) {
                    case 0:
                        convertView = LayoutInflater.from(context).inflate(R.layout.item_card_info, null);
                        holder.cardTypeView = (TextView) convertView.findViewById(R.id.tv_card_type);
                        holder.cardNumberView = (TextView) convertView.findViewById(R.id.tv_card_number);
                        holder.cardLayout = convertView.findViewById(R.id.rl_card_info);
                        // Tapping the number of an unverified card only shows an alert message and
                        // starts nothing else.
                        holder.cardNumberView.setOnClickListener(new SafeClickListener() {
                            @Override
                            protected void onSafeClick(View v) {
                                DialogUtils.showAlert(context, getString(R.string.string_alert_card_check));
                            }
                        });
// 证件长按删除
                        holder.cardNumberView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                NBSActionInstrumentation.onLongClickEventEnter(view, this);
                                // The delete confirmation opens only when the inherited
                                // loadingShown flag is true; otherwise the long press is consumed
                                // and nothing happens.
                                if (loadingShown) {
                                    DialogUtils.showConfirmDialog(context, getString(R.string.message_center_delete), new
                                            DialogCallback() {
                                                @Override
                                                public void onConfirm() {
                                                    deleteCard(item);
                                                }
                                            });
                                }
                                NBSActionInstrumentation.onLongClickEventExit();
                                // Returning true consumes the long press, so the view's click
                                // listener does not also run on release.
                                return true;
                            }
                        });
                        holder.checkView = (TextView) convertView.findViewById(R.id.tv_card_check);
                        // Same delete flow as the number's long press. Returning false leaves the
                        // long press unconsumed, so it is not marked as handled.
                        holder.cardLayout.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                NBSActionInstrumentation.onLongClickEventEnter(view, this);
                                if (loadingShown) {
                                    DialogUtils.showConfirmDialog(context, getString(R.string.message_center_delete), new
                                            DialogCallback() {
                                                @Override
                                                public void onConfirm() {
                                                    deleteCard(item);
                                                }
                                            });
                                }
                                NBSActionInstrumentation.onLongClickEventExit();
                                return false;
                            }
                        });
                        // Collects every unverified card from cardList, sets its isCheck to "0" in
                        // place and passes the list to CardInfoCheckActivity. The maps are changed
                        // directly, so the list in this screen also carries isCheck afterwards.
                        holder.checkView.setOnClickListener(new SafeClickListener() {
                            @Override
                            protected void onSafeClick(View v) {
                                List<Map<String, Object>> list = new ArrayList<>();
                                for (Map<String, Object> cardMap : cardList) {
                                    if (!"1".equals(StringUtil.valueOf(cardMap.get("ifAuthenticated")))) {
                                        cardMap.put("isCheck", "0");//初始化核验状态为未核验
                                        list.add(cardMap);
                                    }
                                }
                                Intent intent = new Intent(context, CardInfoCheckActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("cardInfoList", (Serializable) list);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });

                        break;

                    case 1:
                        convertView = LayoutInflater.from(context).inflate(R.layout.item_card_info2, null);
                        holder.cardTypeView = (TextView) convertView.findViewById(R.id.tv_card_info_card_type);
                        holder.cardNumberView = (TextView) convertView.findViewById(R.id.tv_card_info_card_num);
                        holder.transfereeView = (TextView) convertView.findViewById(R.id.iv_award_transferee);
                        holder.deleteView = (TextView) convertView.findViewById(R.id.iv_award_transferee_del);
                        holder.awardTagView = convertView.findViewById(R.id.award_transferee_tag);
                        // Verified "C" and "PRD" cards hide the tag, delete and transferee
                        // controls. Every other verified type shows all three.
                        if ("C".equals(StringUtil.valueOf(item.get("credentialType"))) || "PRD".equals(StringUtil.valueOf(item.get("credentialType")))) {// 证件类型为C或PRD时隐藏
                            holder.awardTagView.setVisibility(View.GONE);
                            holder.deleteView.setVisibility(View.GONE);
                            holder.transfereeView.setVisibility(View.GONE);
                        } else {
                            holder.awardTagView.setVisibility(View.VISIBLE);
                            holder.deleteView.setVisibility(View.VISIBLE);
                            holder.transfereeView.setVisibility(View.VISIBLE);
                        }
                        holder.deleteView.setOnClickListener(new SafeClickListener() {
                            @Override
                            protected void onSafeClick(View v) {
                                // In a type 1 row, ifAuthenticated is always "1", so this check
                                // depends on loadingShown and a non-null item.
                                if (loadingShown && item != null && "1".equals(StringUtil.valueOf(item.get
                                        ("ifAuthenticated")))) {
                                    DialogUtils.showConfirmDialog(context, getString(R.string.message_center_delete), new
                                            DialogCallback() {
                                                @Override
                                                public void onConfirm() {
                                                    deleteCard(item);
                                                }
                                            });
                                }
                            }
                        });
                        holder.transfereeView.setOnClickListener(new SafeClickListener() {
                            @Override
                            protected void onSafeClick(View v) {
                                if (loadingShown) {
                                    // Opens the edit flow with request code 6 and this card. On
                                    // RESULT_OK, onActivityResult opens the popup pre-filled with
                                    // the card the called screen returns.
                                    openCardEditor(6, item);
                                }
                            }
                        });
                        break;
                }
                convertView.setTag(holder);
            } else {
                // A recycled row keeps its old listeners and visibility, so the branch below sets
                // them again for the current item. It matches the creation branch, except that
                // checkView is not looked up again because the holder already has it.
                holder = (CardInfoHolder) convertView.getTag();
                switch (getItemViewType(position)) {
                    case 0:
                        holder.cardNumberView.setOnClickListener(new SafeClickListener() {
                            @Override
                            protected void onSafeClick(View v) {
                                DialogUtils.showAlert(context, getString(R.string.string_alert_card_check));
                            }
                        });
// 证件长按删除
                        holder.cardNumberView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                NBSActionInstrumentation.onLongClickEventEnter(view, this);
                                if (loadingShown) {
                                    DialogUtils.showConfirmDialog(context, getString(R.string.message_center_delete), new
                                            DialogCallback() {
                                                @Override
                                                public void onConfirm() {
                                                    deleteCard(item);
                                                }
                                            });
                                }
                                NBSActionInstrumentation.onLongClickEventExit();
                                return true;
                            }
                        });
                        holder.checkView.setOnClickListener(new SafeClickListener() {
                            @Override
                            protected void onSafeClick(View v) {
                                List<Map<String, Object>> list = new ArrayList<>();
                                for (Map<String, Object> cardMap : cardList) {
                                    if (!"1".equals(StringUtil.valueOf(cardMap.get("ifAuthenticated")))) {
                                        cardMap.put("isCheck", "0");//初始化核验状态为未核验
                                        list.add(cardMap);
                                    }
                                }
                                Intent intent = new Intent(context, CardInfoCheckActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("cardInfoList", (Serializable) list);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        holder.cardLayout.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                NBSActionInstrumentation.onLongClickEventEnter(view, this);
                                if (loadingShown) {
                                    DialogUtils.showConfirmDialog(context, getString(R.string.message_center_delete), new
                                            DialogCallback() {
                                                @Override
                                                public void onConfirm() {
                                                    deleteCard(item);
                                                }
                                            });
                                }
                                NBSActionInstrumentation.onLongClickEventExit();
                                return false;
                            }
                        });
                        break;
                    case 1:
                        // Visibility has to be reset both ways, because the recycled row may have
                        // shown a "C" or "PRD" card before.
                        if (!"C".equals(StringUtil.valueOf(item.get("credentialType"))) && !"PRD".equals(StringUtil.valueOf
                                (item.get("credentialType")))) {
                            holder.awardTagView.setVisibility(View.VISIBLE);
                            holder.deleteView.setVisibility(View.VISIBLE);
                            holder.transfereeView.setVisibility(View.VISIBLE);
                        } else {
                            holder.awardTagView.setVisibility(View.GONE);
                            holder.deleteView.setVisibility(View.GONE);
                            holder.transfereeView.setVisibility(View.GONE);
                        }
                        holder.deleteView.setOnClickListener(new SafeClickListener() {
                            @Override
                            protected void onSafeClick(View v) {
                                if (loadingShown && item != null && "1".equals(StringUtil.valueOf(item.get
                                        ("ifAuthenticated")))) {
                                    DialogUtils.showConfirmDialog(context, getString(R.string.message_center_delete), new
                                            DialogCallback() {
                                                @Override
                                                public void onConfirm() {
                                                    deleteCard(item);
                                                }
                                            });
                                }
                            }
                        });
                        holder.transfereeView.setOnClickListener(new SafeClickListener() {
                            @Override
                            protected void onSafeClick(View v) {
                                if (loadingShown) {
                                    openCardEditor(6, item);
                                }
                            }
                        });
                        break;
                }
            }
            // Both layouts share these two fields, so the text binding is done once here. The
            // number is shown through AddressFormatter.formatCardNumber instead of as raw text.
            holder.cardTypeView.setText(StringUtil.valueOf(item.get("credentialTypeDesc")));
            holder.cardNumberView.setText(AddressFormatter.formatCardNumber(StringUtil.valueOf(item.get("credentialID"))));

            return convertView;
        }

        /**
         * Cached child views for one row. checkView and cardLayout are filled only for type 0
         * rows; transfereeView, deleteView and awardTagView are filled only for type 1 rows.
         */
        class CardInfoHolder {
            TextView cardTypeView;

            TextView cardNumberView;

            View checkView;

            View transfereeView;

            View deleteView;

            View cardLayout;

            View awardTagView;
        }
    }

    /**
     * Radio list of card types for the popup. selectedPosition -1 means the user has not picked a
     * row yet. Until then, an edited card's type is checked by matching its credentialType against
     * each row's credentialId. After a pick, only the picked position is checked.
     */
    private class CardTypeAdapter extends BaseListAdapter<Map<String, Object>> {

        private int selectedPosition;

        private Map<String, Object> existingCard;

        public CardTypeAdapter(Context context, List<Map<String, Object>> lst, int res,
                               Map<String, Object> existingCard) {
            super(context, lst, res);
            this.existingCard = existingCard;
            selectedPosition = -1;
        }

        /**
         * Left empty; all binding is in the overload that receives the position.
         */
        @Override
        public void bindView(ViewHolder holder, Map<String, Object> obj) {
        }

        @Override
        public void bindView(ViewHolder holder, List<Map<String, Object>> dataList, int position) {
            Map<String, Object> obj = dataList.get(position);
            // Each row's checked state is set explicitly, either on or off, so a recycled row
            // never keeps another row's check.
            RadioButton rbCardType = (RadioButton) holder.getView(R.id.rb_mi_cardnum);
            rbCardType.setText(StringUtil.valueOf(obj.get("credentialType")));
            if (null != existingCard) {
                String type = StringUtil.valueOf(existingCard.get("credentialType"));
                if (selectedPosition == -1) {
                    if (type.equals(StringUtil.valueOf(obj.get("credentialId")))) {
                        rbCardType.setChecked(true);
                    } else {
                        rbCardType.setChecked(false);
                    }
                } else if (position == selectedPosition) {
                    rbCardType.setChecked(true);
                } else {
                    rbCardType.setChecked(false);
                }
            } else {
                if (position == selectedPosition) {
                    rbCardType.setChecked(true);
                } else {
                    rbCardType.setChecked(false);
                }
            }
        }

        /**
         * Picking the row that is already selected skips the list refresh. Any other pick
         * re-renders the list so only the new row shows as checked.
         */
        public void setSelectedPosition(int selectedPosition) {
            if (this.selectedPosition == selectedPosition) {
                return;
            }
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    /**
     * Changes the alpha in the window's current attributes and applies them again with
     * setAttributes, which is what makes the window use the new value.
     */
    private void setWindowAlpha(float alpha, Activity activity) {

        activity.getWindow().getAttributes().alpha = alpha;
        activity.getWindow().setAttributes(activity.getWindow().getAttributes());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the base class's
        // setup, including the init methods, falls inside the traced span.
        NBSTraceEngine.startTracing(CardInfoManageActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for instrumentation and then keeps the default key handling, such
        // as back.
        NBSActionInstrumentation.onKeyDownAction(keyCode, CardInfoManageActivity.this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers bracket super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(CardInfoManageActivity.this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Begin and end markers bracket super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(CardInfoManageActivity.this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told about the start before super.onStart runs, and the end marker
        // follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(CardInfoManageActivity.this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The state monitor is told about the stop before the base class handles onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(CardInfoManageActivity.this.getClass().getName());
        super.onStop();
    }
}
