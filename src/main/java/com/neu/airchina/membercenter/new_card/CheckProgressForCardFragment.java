/*
 * Shows the signed-in member's card reissue records and a three-step progress indicator for the
 * record that is selected. Each time the fragment becomes visible to the user, queryCardStatus
 * builds request parameters from the user, shows the parent activity's loading indicator and sends
 * the request from a new thread. The response listener touches no views; it posts a message code
 * to handler, which runs on the thread that created the fragment. Handler fills the list, selects
 * the first record and calls showExpressInfo, which writes the courier fields and turns
 * RECARD_STATUS into a step for updateProgress. Tapping a row shows that row's data in the same
 * way, and the host must be a MakeNewCardActivity because onAttach casts to it.
 */
package com.neu.airchina.membercenter.new_card;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.NewCardModel;
import com.neu.airchina.refund.view.CustomListView;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查看进度
 */
@NBSInstrumented
public class CheckProgressForCardFragment extends Fragment {

    // 无进度
    public static final int STEP_NONE = 0;
    // 进度-1
    public static final int STEP_FIRST = 1;
    // 进度-2
    public static final int STEP_SECOND = 2;
    // 进度-3
    public static final int STEP_THIRD = 3;
    public NBSTraceUnit traceUnit;
    /**
     * Three dots, two connecting lines and three labels make up the progress indicator; initViews
     * looks them up once and only updateProgress recolours them.
     */
    private ImageView progressPoint1;
    private ImageView progressPoint2;
    private ImageView progressPoint3;
    private View progressLine1;
    private View progressLine2;
    private TextView progressText1;
    private TextView progressText2;
    private TextView progressText3;
    // 父activity
    private MakeNewCardActivity activity;
    // 补换卡记录集合
    private List<Map<String, Object>> recordList;
    // 补换卡记录
    private CustomListView recordListView;
    // 补换卡记录适配器
    private RecordAdapter adapter;
    // 单号
    private TextView expressNoView;
    // 物流
    private TextView expressCompanyView;
    int index = 0;
    // 资源
    private Resources resources;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.neu.airchina.membercenter.new_card.CheckProgressForCardFragment");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; adding it here as well would attach it twice.
        View view = inflater.inflate(R.layout.fragment_check_progress_for_card,
                container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), container, "com.neu.airchina.membercenter.new_card.CheckProgressForCardFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs here rather than in onCreateView because the view now exists, so every
        // findViewById lookup searches the inflated layout.
        initViews(view);
    }

    /**
     * Caches resources for getStatusText, so getStatusText, and through it bindView, only works
     * once this has run.
     */
    private void initViews(View view) {
        resources = getResources();
        expressNoView = (TextView) view.findViewById(R.id.tv_new_card_danhao);
        expressCompanyView = (TextView) view.findViewById(R.id.tv_new_card_wuliu);
        recordListView = (CustomListView) view
                .findViewById(R.id.lv_new_card_record);
        // The adapter starts with no list, so the record list stays empty until handler case 3
        // supplies data.
        adapter = new RecordAdapter(getActivity(), null);
        recordListView.setAdapter(adapter);

        // 路径
        progressPoint1 = (ImageView) view.findViewById(R.id.iv_progress_point1);
        progressPoint2 = (ImageView) view.findViewById(R.id.iv_progress_point2);
        progressPoint3 = (ImageView) view.findViewById(R.id.iv_progress_point3);
        progressLine1 = view.findViewById(R.id.v_progress_line1);
        progressLine2 = view.findViewById(R.id.v_progress_line2);
        progressText1 = (TextView) view.findViewById(R.id.tv_progress1);
        progressText2 = (TextView) view.findViewById(R.id.tv_progress2);
        progressText3 = (TextView) view.findViewById(R.id.tv_progress3);

        // 设置默认路径
        updateProgress(STEP_NONE);
        // A tap shows the tapped record's courier data and progress, then moves the highlight; it
        // reads recordList, which is assigned only in handler case 3.
        recordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                showExpressInfo(recordList.get(position));
                adapter.setSelectedPosition(position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    // 请求网络
    public void queryCardStatus() {
        // 获取用户信息
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // With no signed-in user the method returns before the loading indicator is shown, so
        // nothing needs hiding and the current list stays on screen.
        if (userInfo == null) {
            return;
        }
        // The loading indicator is shown only while the fragment is attached; handler hides it
        // again after it handles a message.
        if (activity != null && isAdded()) {
            activity.showLoading();
        }
        // Four request parameters: the fixed app version and three identifiers read from the
        // signed-in UserInfo.
        Map<String, String> params = new HashMap<String, String>();
        params.put("mainVersion", AppConstants.MAIN_VERSION);
        params.put("mainUserId", userInfo.getUserId());
        params.put("mainVipCard", userInfo.getZiYinNo());
        params.put("CRMMemberId", userInfo.getmId());
        // The request is started from a new thread, and every result reaches the UI only as a
        // message sent to handler.
        new Thread() {
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "queryReissuedCardStatus", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject response = wlResponse.getResponseJSON();
                        // Result codes: statusCode other than 200 posts 0; inner code 00000000
                        // with a non-empty reissueCardHis posts 3 with the list; an empty or
                        // missing history, or any other inner code, posts 1 with the server's msg;
                        // a failed request posts 100004. For example, code 00000000 with an empty
                        // array gives 1, not 3.
                        if (response.optInt("statusCode") == 200) {
                            JSONObject resp = response.optJSONObject("resp");
                            if ("00000000".equals(resp.optString("code"))) {
                                JSONArray array = resp.optJSONArray("reissueCardHis");
                                // The list is parsed on the worker thread and handed to case 3,
                                // which stores it in recordList on the main thread.
                                List<Map<String, Object>> list = array == null ? null : JsonUtils.jsonToList(!(array instanceof JSONArray) ? array.toString()
                                        : NBSJSONArrayInstrumentation.toString((JSONArray) array));
                                // An empty history is treated like a rejected request, so the user
                                // sees the server message instead of a blank list.
                                if (list != null && list.size() > 0) {
                                    handler.obtainMessage(3, list).sendToTarget();
                                } else {
                                    handler.obtainMessage(1, resp.optString("msg")).sendToTarget();
                                }
                            } else {
                                handler.obtainMessage(1, resp.optString("msg")).sendToTarget();
                            }
                        } else {
                            handler.obtainMessage(0).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Transport failures use their own code so handler can show the
                        // network-unavailable text instead of the generic error.
                        handler.obtainMessage(100004).sendToTarget();
                    }
                }, "zh_CN", params);

            }
        }.start();
    }

    /**
     * Built with the no-argument Handler constructor, so messages are delivered on the looper of
     * the thread that creates the fragment; this is where views and the loading indicator are
     * updated.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message that arrives after the fragment has been removed is dropped before any
            // resource lookup or view update; the loading indicator is then not hidden here.
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // Code 0 means the outer statusCode was not 200; the user sees only the
                    // generic error text.
                    DialogUtils.showMessage(activity,
                            getResources().getString(
                                    R.string.txt_common_network_error_to_10001));
                    break;
                case 1:
                    // 默认界面
                    showExpressInfo(new HashMap<String, Object>());
                    // The default text is used unless the server sent a non-empty msg; the
                    // preceding call has already reset the courier fields and progress from a
                    // record with no keys.
                    String content = getResources().getString(
                            R.string.txt_common_network_error_to_10001);
                    // msg.obj is cast to String; if the cast fails, the catch keeps the default
                    // text.
                    try {
                        if (!StringUtils.isEmpty((String) msg.obj)) {
                            content = msg.obj.toString();
                        }
                    } catch (Exception e) {

                    }
                    // Confirming the dialog posts NewCardModel(true, -1) on the default EventBus,
                    // and subscribers there decide what follows.
                    DialogUtils.showMessageWithCallback(getActivity(), content, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            EventBus.getDefault().post(new NewCardModel(true, -1));
                        }
                    });
                    break;
                case 2:
                    adapter.setData(null);
                    break;
                case 3:
                    // The sender posts 3 only with a list of at least one entry, so get(0) below
                    // always has a record. recordList is replaced as a whole, so row clicks index
                    // into the new data.
                    recordList = (List<Map<String, Object>>) msg.obj;
                    adapter.setData(recordList);
                    // 设置默认选中第一条
                    adapter.setSelectedPosition(0);
                    showExpressInfo(recordList.get(0));
                    break;
                // Code 100004 comes only from onFailure, when the request did not complete.
                case 100004:
                    DialogUtils.showMessage(activity,
                            getResources().getString(R.string.network_is_not_available));
                    break;

                default:
                    break;
            }
            // This runs after every message that reaches the switch, including unknown codes, so
            // the indicator shown in queryCardStatus is always hidden while the fragment is
            // attached.
            if (activity != null && isAdded()) {
                activity.hideLoading();
            }
        }
    };

    // 更改路径
    private void updateProgress(int step) {
        if (step != STEP_NONE) {
            updateProgress(STEP_NONE);
        }
        switch (step) {
            case STEP_FIRST:
                progressPoint1.setColorFilter(getResources()
                        .getColor(R.color.red_B100E), PorterDuff.Mode.SRC);
                progressText1.setTextColor(getResources().getColor(
                        R.color.red_B100E));
                break;
            case STEP_SECOND:
                progressPoint1.setColorFilter(getResources()
                        .getColor(R.color.red_B100E), PorterDuff.Mode.SRC);
                progressLine1.setBackgroundResource(R.color.red_B100E);
                progressPoint2.setColorFilter(getResources()
                        .getColor(R.color.red_B100E), PorterDuff.Mode.SRC);
                progressText2.setTextColor(getResources().getColor(
                        R.color.red_B100E));
                break;
            case STEP_THIRD:
                progressPoint1.setColorFilter(getResources()
                        .getColor(R.color.red_B100E), PorterDuff.Mode.SRC);
                progressLine1.setBackgroundResource(R.color.red_B100E);
                progressPoint2.setColorFilter(getResources()
                        .getColor(R.color.red_B100E), PorterDuff.Mode.SRC);
                progressLine2.setBackgroundResource(R.color.red_B100E);
                progressPoint3.setColorFilter(getResources()
                        .getColor(R.color.red_B100E), PorterDuff.Mode.SRC);
                progressText3.setTextColor(getResources().getColor(
                        R.color.red_B100E));
                break;
            case STEP_NONE:
            default:
                // The reset state is used for STEP_NONE and any other value: grey dots and lines,
                // black labels.
                progressPoint1.setColorFilter(Color.parseColor("#DBDBDB"),
                        PorterDuff.Mode.SRC);
                progressText1.setTextColor(getResources().getColor(R.color.black));
                progressLine1.setBackgroundColor(Color.parseColor("#DBDBDB"));
                progressPoint2.setColorFilter(Color.parseColor("#DBDBDB"),
                        PorterDuff.Mode.SRC);
                progressLine2.setBackgroundColor(Color.parseColor("#DBDBDB"));
                progressText2.setTextColor(getResources().getColor(R.color.black));
                progressPoint3.setColorFilter(Color.parseColor("#DBDBDB"),
                        PorterDuff.Mode.SRC);
                progressText3.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }

    // 补换卡记录适配器
    class RecordAdapter extends BaseListAdapter<Map<String, Object>> {

        // 选中位置
        private int selectedPosition = 0;

        public RecordAdapter(Activity context, List<Map<String, Object>> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_new_card_record;
        }

        /**
         * Redraws only when the position changes, so tapping the row that is already highlighted
         * does no work.
         */
        public void setSelectedPosition(int position) {
            if (selectedPosition == position) {
                return;
            }
            selectedPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public void bindView(ViewHolder viewHolder, List<Map<String, Object>> list,
                            int position) {
            // Both branches set a colour because list rows are reused, and a reused row must lose
            // any highlight it showed before.
            if (selectedPosition == position) {
                viewHolder.getView(R.id.rl_item_new_card_parent)
                        .setBackgroundColor(
                                CheckProgressForCardFragment.this.getResources().getColor(R.color.light_gray));
            } else {
                viewHolder.getView(R.id.rl_item_new_card_parent)
                        .setBackgroundColor(
                                CheckProgressForCardFragment.this.getResources().getColor(R.color.white));
            }
            // Row values come from four keys of the record map; the card name comes from
            // getCardLevelText(level, flag) and the status text from getStatusText.
            Map<String, Object> data = list.get(position);
            String flag = StringUtil.valueOf(data.get("REISSUE_FLAG"));
            String time = StringUtil.valueOf(data.get("APPLY_TIME"));
            String status = StringUtil.valueOf(data.get("RECARD_STATUS"));
            String level = StringUtil.valueOf(data.get("USER_LEVEL"));
            // 时间
            TextView timeView = (TextView) viewHolder.getView(R.id.tv_item_new_card_time);
            timeView.setText(time);
            // 名称
            TextView nameView = (TextView) viewHolder.getView(R.id.tv_item_new_card_name);
            nameView.setText(getCardLevelText(level, flag));
            // 状态
            TextView statusView = (TextView) viewHolder.getView(R.id.tv_new_card_state);
            statusView.setText(getStatusText(status));
        }
    }

    // 卡片等级名称
    private String getCardLevelText(String level, String flag) {
        // A flag of "2.0" appends the new_card_photo_card text. In English the raw level is used
        // as it is, so level Gold gives "Gold " plus that text; otherwise the level picks an entry
        // of activity_card_level.
        if ("2.0".equals(flag)) {
            // 英文等级
            if ("en".equals(LanguageUtil.getLanguage())) {
                return level + " " + getResources().getString(R.string.new_card_photo_card);
            }
            // 中文等级
            String[] strArray = getActivity().getResources().getStringArray(
                    R.array.activity_card_level);
            // Level mapping used by both branches: Normal 0, Silver 1, Gold 2, Platinum 3,
            // Lifetime Platinum 4; any other level, null included, gives "--".
            if ("Normal".equals(level)) {
                return strArray[0] + getResources().getString(R.string.new_card_photo_card);
            } else if ("Silver".equals(level)) {
                return strArray[1] + getResources().getString(R.string.new_card_photo_card);
            } else if ("Gold".equals(level)) {
                return strArray[2] + getResources().getString(R.string.new_card_photo_card);
            } else if ("Platinum".equals(level)) {
                return strArray[3] + getResources().getString(R.string.new_card_photo_card);
            } else if ("Lifetime Platinum".equals(level)) {
                return strArray[4] + getResources().getString(R.string.new_card_photo_card);
            }
            return "--";
        }
        // Without the "2.0" flag the localized array entry is returned with no suffix, in every
        // language including English.
        String[] strArray = getActivity().getResources().getStringArray(
                R.array.activity_card_level);
        if ("Normal".equals(level)) {
            return strArray[0];
        } else if ("Silver".equals(level)) {
            return strArray[1];
        } else if ("Gold".equals(level)) {
            return strArray[2];
        } else if ("Platinum".equals(level)) {
            return strArray[3];
        } else if ("Lifetime Platinum".equals(level)) {
            return strArray[4];
        }
        return "--";
    }

    // 设置物流界面
    public void showExpressInfo(Map<String, Object> map) {

        // 物流信息
        String company = StringUtil
                .valueOf(map.get("EXPRESS_COMPANY"));
        expressCompanyView.setText(company);
        // 物流单号
        String number = StringUtil
                .valueOf(map.get("EXPRESS_NO"));
        expressNoView.setText(number);

        // 获取邮寄状态，以更改进度
        String status = StringUtil
                .valueOf(map.get("RECARD_STATUS"));
        // Status to step: InProcess 1, Processed and Mailing 2, Mailed 3; every other value leaves
        // all three stages grey.
        updateProgress(getStatusStep(status));
    }

    // 返回响应的状态
    private String getStatusText(String statusEn) {
        // Reads the resources field cached in initViews. Each known status has its own string; an
        // unrecognised value, including whatever StringUtil.valueOf returns for a missing key,
        // gets the same text as WAIT.
        if ("InProcess".equals(statusEn)) {
            return resources.getString(R.string.string_inprocess);
        }
        if ("Processed".equals(statusEn)) {
            return resources.getString(R.string.string_processed);
        }
        if ("Mailing".equals(statusEn)) {
            return resources.getString(R.string.string_mailing);
        }
        if ("Mailed".equals(statusEn)) {
            return resources.getString(R.string.string_mailed);
        }
        if ("ReportedLoss".equals(statusEn)) {
            return resources.getString(R.string.string_reportedloss);
        }
        if ("ChangedCard".equals(statusEn)) {
            return resources.getString(R.string.string_changedcard);
        }
        if ("Open".equals(statusEn)) {
            return resources.getString(R.string.string_open);
        }
        if ("WAIT".equals(statusEn)) {
            return resources.getString(R.string.string_wait);
        }
        if ("PASS".equals(statusEn)) {
            return resources.getString(R.string.string_pass);
        }
        if ("REJECT".equals(statusEn)) {
            return resources.getString(R.string.string_reject);
        }
        if ("PassFailed".equals(statusEn)) {
            return resources.getString(R.string.string_passfailed);
        }
        return resources.getString(R.string.string_wait);
    }

    // 返回响应的进度步骤
    private int getStatusStep(String statusEn) {
        // Only four statuses move the indicator past STEP_NONE. The listed zero cases and any
        // status not listed, such as PassFailed, all return 0.
        if ("InProcess".equals(statusEn)) {
            return 1;
        }
        if ("Processed".equals(statusEn)) {
            return 2;
        }
        if ("Mailing".equals(statusEn)) {
            return 2;
        }
        if ("Mailed".equals(statusEn)) {
            return 3;
        }
        if ("ReportedLoss".equals(statusEn)) {
            return 0;
        }
        if ("ChangedCard".equals(statusEn)) {
            return 0;
        }
        if ("Open".equals(statusEn)) {
            return 0;
        }
        if ("WAIT".equals(statusEn)) {
            return 0;
        }
        if ("PASS".equals(statusEn)) {
            return 0;
        }
        if ("REJECT".equals(statusEn)) {
            return 0;
        }
        return 0;
    }

    // 生命周期
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every time the fragment becomes visible to the user, for example when its page is
        // selected again, the records are requested again and replace the old list.
        super.setUserVisibleHint(isVisibleToUser);
        // 前台
        if (isVisibleToUser) {
            queryCardStatus();
        }
    }

    @Override
    public void onAttach(Context context) {
        // The cast ties this fragment to MakeNewCardActivity; any other host throws
        // ClassCastException here. The field is set before super.onAttach, so it is ready for any
        // code that super triggers.
        activity = (MakeNewCardActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Clearing the reference makes the activity != null checks in queryCardStatus and handler
        // skip the loading indicator after detach.
        activity = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create hook ends after it, so the
        // measurement covers the framework's own work; the other lifecycle overrides below follow
        // the same begin-before, end-after pattern.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause hook gets the current visibility before super.onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume is timed around super.onResume, with begin and end hooks that take the same class
        // names.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.neu.airchina.membercenter.new_card.CheckProgressForCardFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.neu.airchina.membercenter.new_card.CheckProgressForCardFragment");
    }

    @Override
    public void onStart() {
        // Start is timed the same way, with begin and end hooks around super.onStart.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.neu.airchina.membercenter.new_card.CheckProgressForCardFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.neu.airchina.membercenter.new_card.CheckProgressForCardFragment");
    }
}
