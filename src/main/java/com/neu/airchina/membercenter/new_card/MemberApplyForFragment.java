/*
 * Runs the first reissue tab: it shows the delivery address and mileage fee table, then submits
 * the reissue request. An address comes from CrmAddressActivity or from the host activity calling
 * fillAddress or onActivityResult. fillAddress rebuilds applyInfo, the request body. The query
 * button needs an address, asks for confirmation and opens MileagePwdActivity. The returned
 * password is added to applyInfo, and reissueVipCard is sent on a worker thread. handler reports
 * the outcome on the main thread; on success it posts NewCardModel(true, 2) so the host moves to
 * the progress page.
 */
package com.neu.airchina.membercenter.new_card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.address.CrmAddressActivity;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.mileagebook.MileagePwdActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.NewCardModel;
import com.neu.airchina.refund.view.CustomListView;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class MemberApplyForFragment extends Fragment {

    /**
     * REQUEST_ADDRESS is also used by the host activity when it hands in an address directly. The
     * MSG_ codes are handler's codes; MSG_SERVER_ERROR carries the server's message text in obj.
     */
    public static final int REQUEST_ADDRESS = 1111;
    public static final int REQUEST_MILEAGE_PWD = 2005;
    public static final int MSG_NO_NETWORK = 0;
    public static final int MSG_NETWORK_ERROR = 1;
    public static final int MSG_SERVER_ERROR = 20001;
    public static final int MSG_REISSUE_SUCCESS = 2;

    private TextView addressView;
    /**
     * Set in onAttach and cleared in onDetach; the cast there means this fragment works only
     * inside MakeNewCardActivity.
     */
    private MakeNewCardActivity activity;
    /**
     * Empty until fillAddress runs; it then holds the address fields, phoneNumber and usedMiles,
     * and reissueCard adds passWord before sending it as the request parameters.
     */
    private Map<String, Object> applyInfo;
    private UserInfo userInfo;
    private CustomListView listView;
    private CardLevelAdapter cardLevelAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.neu.airchina.membercenter.new_card.MemberApplyForFragment");
        View view = inflater.inflate(R.layout.fragment_member_apply_for, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), container, "com.neu.airchina.membercenter.new_card.MemberApplyForFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        // A new applyInfo is made each time the view is created, so any earlier address is dropped
        // when the view is recreated.
        userInfo = UserManager.getInstance().getUserInfo();
        applyInfo = new HashMap<>();
        addressView = view.findViewById(R.id.tv_new_card_address);
        addressView.setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The chosen address returns under REQUEST_ADDRESS to onActivityResult.
                startActivityForResult(new Intent(activity, CrmAddressActivity.class), REQUEST_ADDRESS);
            }
        });
        view.findViewById(R.id.btn_query).setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // An empty applyInfo means no address has been filled yet, so the user is asked to
                // add one.
                if (applyInfo.isEmpty()) {
                    DialogUtils.showToast(activity, activity.getResources().getString(R.string.newcard_add_address));
                    return;
                }
                // 确认后进入密码验证
                DialogUtils.showDialog(activity, activity.getResources().getString(R.string.string_new_card_hint), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        openPasswordPage();
                    }
                });
            }
        });
        ((TextView) view.findViewById(R.id.tv_new_card_phoneNum)).setText(getActivity().getResources().getString(R.string.sjyz_sjh1) + userInfo.getPhone());
        listView = view.findViewById(R.id.lv_new_card);
        cardLevelAdapter = new CardLevelAdapter(getActivity(), buildCardLevelList());
        listView.setAdapter(cardLevelAdapter);
    }

    /**
     * Passes the member's mileage as "yMile" and the miles to charge as "mileGo", taken from
     * usedMiles, or an empty string if no address was filled. The password comes back as "pwd"
     * under REQUEST_MILEAGE_PWD.
     */
    public void openPasswordPage() {
        Intent intent = new Intent(activity, MileagePwdActivity.class);
        intent.putExtra("yMile", userInfo.getMileage());
        intent.putExtra("mileGo", StringUtil.nullToEmpty(applyInfo.get("usedMiles")));
        startActivityForResult(intent, REQUEST_MILEAGE_PWD);
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    /**
     * Binds each row map's card_level, info_mileage and photo_mileage values to the row's three
     * text views.
     */
    class CardLevelAdapter extends BaseListAdapter<Map<String, String>> {

        public CardLevelAdapter(Activity activity, List<Map<String, String>> datas) {
            super(activity, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_new_card_info;
        }

        @Override
        public void bindView(ViewHolder holder, List<Map<String, String>> datas, int position) {
            Map<String, String> map = datas.get(position);
            ((TextView) holder.getView(R.id.tv_item_new_card_one)).setText(map.get("card_level"));
            ((TextView) holder.getView(R.id.tv_item_new_card_two)).setText(map.get("info_mileage"));
            ((TextView) holder.getView(R.id.tv_item_new_card_three)).setText(map.get("photo_mileage"));
        }
    }


    @Override
    public void onAttach(Context context) {
        this.activity = (MakeNewCardActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    /**
     * Handles the results of both activities started here and the calls made by the host
     * activity's handler; results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADDRESS:
                    Map<String, Object> addressMap1 = (Map<String, Object>) data.getSerializableExtra("address");
                    fillAddress(addressMap1);
                    break;
                case REQUEST_MILEAGE_PWD:
                    if (data == null) return;
                    String password = data.getStringExtra("pwd");
                    // Logs the tracking event before sending, so it counts attempts and not
                    // successes.
                    EventTracker.trackEvent(activity, "041111A");
                    reissueCard(password);
                    break;
            }
        }
    }

    /**
     * Shows loading only while attached; handler hides it after the reply. The request sends all
     * of applyInfo, including the address fields and passWord.
     */
    private void reissueCard(String password) {
        if (activity != null && isAdded()) {
            activity.showLoading();
        }
        applyInfo.put("passWord", password);
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "reissueVipCard",
                        new WLResponseListener() {

                            @Override
                            public void onFailure(WLFailResponse failResponse) {
                                handler.obtainMessage(MSG_NO_NETWORK).sendToTarget();
                            }

                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject obj = wlResponse.getResponseJSON();
                                // Uses the same success rule as the host's address query:
                                // statusCode 200 and resp.code "00000000".
                                if (obj.optInt("statusCode") == 200) {
                                    JSONObject data = obj.optJSONObject("resp");
                                    if ("00000000".equals(data.optString("code"))) {
                                        handler.obtainMessage(MSG_REISSUE_SUCCESS).sendToTarget();
                                        return;
                                    } else {
                                        // Any other resp code sends the server's msg text, which
                                        // handler shows as a toast.
                                        handler.obtainMessage(MSG_SERVER_ERROR, data.optString("msg")).sendToTarget();
                                        return;
                                    }
                                }
                                handler.obtainMessage(MSG_NETWORK_ERROR).sendToTarget();
                            }
                        }, "zh_CN", applyInfo);
            }
        }.start();
    }

    /**
     * Returns before any toast or hideLoading if the fragment is no longer added, so a reply that
     * comes after the fragment is removed does not touch the UI.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isAdded()) return;
            switch (msg.what) {
                case MSG_REISSUE_SUCCESS:
                    // The host's onGoToProPage turns page 2 into the progress page in both
                    // layouts.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new NewCardModel(true, 2));
                    EventTracker.trackEvent(activity, "041111B");
                    break;
                case MSG_NETWORK_ERROR:
                    DialogUtils.showToast(activity, getResources().getString(R.string.txt_common_network_error_to_10001));
                    break;
                case MSG_NO_NETWORK:
                    DialogUtils.showToast(activity, getResources().getString(R.string.network_is_not_available));
                    break;
                case MSG_SERVER_ERROR:
                    // optString gives an empty string instead of null when msg is missing, so
                    // toString is always called on a string.
                    String errorMsg = msg.obj.toString();
                    DialogUtils.showToast(activity, errorMsg);
                    break;
            }
            if (activity != null && isAdded()) {
                activity.hideLoading();
            }

        }
    };


    /**
     * Builds four fixed rows in order: lifetime platinum, BaiJinKa, JinKa and YinKa. Only the
     * YinKa row charges info mileage, 800, and the last two rows show "--" for photo mileage. This
     * agrees with fillAddress, which sets usedMiles to "0" for tier level 3 or more and to "800"
     * otherwise.
     */
    public List<Map<String, String>> buildCardLevelList() {
        Resources re = getActivity().getResources();
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("card_level", re.getString(R.string.lifetime_platinum_card));
        map.put("info_mileage", "0");
        map.put("photo_mileage", "0");
        Map<String, String> map1 = new HashMap<>();
        map1.put("card_level", re.getString(R.string.BaiJinKa));
        map1.put("info_mileage", "0");
        map1.put("photo_mileage", "0");
        Map<String, String> map2 = new HashMap<>();
        map2.put("card_level", re.getString(R.string.JinKa));
        map2.put("info_mileage", "0");
        map2.put("photo_mileage", "--");
        Map<String, String> map3 = new HashMap<>();
        map3.put("card_level", re.getString(R.string.YinKa));
        map3.put("info_mileage", "800");
        map3.put("photo_mileage", "--");
        list.add(map);
        list.add(map1);
        list.add(map2);
        list.add(map3);
        return list;
    }

    /**
     * Joins countryCN, stateCN, cityCN and addressDtl with no separators, then adds the receiver's
     * name and the receive label in full-width parentheses. For Chinese the name is the Chinese
     * last name followed by the first name; otherwise it is first name, a space, then last name.
     */
    public void fillAddress(Map<String, Object> map) {
        if (!isAdded()) {
            return;
        }
        StringBuffer addressInfo = new StringBuffer();
        addressInfo.append(StringUtil.nullToEmpty(map.get("countryCN")));
        addressInfo.append(StringUtil.nullToEmpty(map.get("stateCN")));
        addressInfo.append(StringUtil.nullToEmpty(map.get("cityCN")));
        addressInfo.append(StringUtil.nullToEmpty(map.get("addressDtl")));
        String receiver;
        if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
            receiver = userInfo.getCNLastName() + userInfo.getCNFirstName();
        } else {
            receiver = userInfo.getFirstName() + " " + userInfo.getLastName();
        }
        if (!StringUtils.isEmpty(receiver)) {
            addressInfo.append("（");
            addressInfo.append(receiver);
            addressInfo.append(" " + activity.getResources().getString(R.string.receive));
            addressInfo.append("）");
        }
        addressView.setText(addressInfo.toString());
        // Replaces the request body with the new address, so fields from an earlier address never
        // remain. For example, a tier level of 3 sets usedMiles to "0" and a level of 2 sets it to
        // "800".
        applyInfo.clear();
        applyInfo.putAll(map);
        applyInfo.put("phoneNumber", userInfo.getPhone());
        if (AddressFormatter.getTierLevel(userInfo.getPrimaryTierName()) >= 3) {
            applyInfo.put("usedMiles", "0");
        } else {
            applyInfo.put("usedMiles", "800");
        }
    }

    public NBSTraceUnit _nbs_trace;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below only reports to the NBS agent around the superclass call.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());

        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }
    
    
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());

        super.onPause();
    }
    
    
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.neu.airchina.membercenter.new_card.MemberApplyForFragment");

        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.neu.airchina.membercenter.new_card.MemberApplyForFragment");
    }
    
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.neu.airchina.membercenter.new_card.MemberApplyForFragment");

        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.neu.airchina.membercenter.new_card.MemberApplyForFragment");
    }
}
