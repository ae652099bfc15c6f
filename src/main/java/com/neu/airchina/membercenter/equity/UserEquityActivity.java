/*
 * Shows the member rights for one level in a three-column grid. initViews attaches an empty
 * EquityAdapter and a GridLayoutManager whose span lookup reads equityList, then calls
 * loadEquityData, which sends a memberRightsQuery request for the intent's "level" extra from a
 * ThreadPool task. On success the infos array is parsed, flattened by buildEquityItems into
 * equityList, and message 1 hands that list to the adapter in dispatchMessage. Failures arrive as
 * messages 2 and 4 and show a dialog. The action-bar button opens UserEquityLevelActivity with the
 * same level extra.
 */
package com.neu.airchina.membercenter.equity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.model.UserEquityModel;
import com.neu.talrarix.model.UserEquityReqModel;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class UserEquityActivity extends BaseButterknifeActivity implements MessageHandler {

    /**
     * Created once in initViews; it receives rows only through setNewData in dispatchMessage.
     */
    private EquityAdapter adapter;
    /**
     * Flattened rows, each right's heading followed by its entries; stays null until a successful
     * response with a non-empty infos list. The span lookup and the adapter must read this same
     * list, so it is the list passed to setNewData.
     */
    private ArrayList<UserEquityModel> equityList;
    @BindView(R.id.recycler_view_equal)
    public RecyclerView recycler_view_equal;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_user_equity;
    }



    @Override
    protected void initData() {

    }


    @Override
    protected void initViews() {
        recycler_view_equal.setHasFixedSize(true);

        // Starts with no data, so the grid has zero rows and the span lookup below is not asked
        // for any position until setNewData supplies equityList.
        adapter = new EquityAdapter(null);
        recycler_view_equal.setAdapter(adapter);

        // Three columns: a heading with span 3 fills a whole line and each entry with span 1 takes
        // a third. Example: a right with four entries lays out as the heading, then three entries,
        // then one entry alone on the next line.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // position indexes equityList directly, which holds because the adapter is given
                // that very list and no header rows are added.
                return equityList.get(position).getSpanSize();
            }
        });

        recycler_view_equal.setLayoutManager(manager);

        // Called last, after the adapter and layout manager are attached, so the loaded rows have
        // somewhere to go.
        loadEquityData();

    }

    @Override
    protected View initActionBarView() {
        View view = super.initActionBarView();
        // The base action bar's tv_right is turned into a bordered button; the right margin is 20
        // raw pixels while the padding goes through DensityUtils.dpToPx with 5 and 3.
        TextView tv_right = view.findViewById(R.id.tv_right);
        tv_right.setText(R.string.member_equity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 20, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        tv_right.setPadding(DensityUtils.dpToPx(context, 5), DensityUtils.dpToPx(context, 3),
                DensityUtils.dpToPx(context, 5), DensityUtils.dpToPx(context, 3));
        tv_right.setLayoutParams(params);
        tv_right.setTextSize(14);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(context, UserEquityLevelActivity.class);
                // Forwards the level extra unchanged so the level screen can preselect the
                // matching page.
                intent.putExtra("level",getIntent().getStringExtra("level"));
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_right.setBackgroundResource(R.drawable.bg_radius_white_line);
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.white));
        return view;
    }


    //获取权益数据
    public void loadEquityData() {
        // The loading shown here is hidden in dispatchMessage by whichever message the request
        // ends with.
        showLoading();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> parmas = new HashMap<>();
                // String concatenation turns a missing extra into the text "null" rather than a
                // null value.
                parmas.put("level", ""+getIntent().getStringExtra("level"));
                WlRequestHelper.request("ACMemberInfo", "memberRightsQuery", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject response = wlResponse.getResponseJSON();
                        // Success needs statusCode 200 and business code "00000000"; another code
                        // sends message 2 with the server's msg, a non-200 status sends message 2
                        // with no text, and a failed request sends message 4.
                        int statusCode = response.optInt("statusCode");
                        if (statusCode == 200) {
                            JSONObject resp = response.optJSONObject("resp");
                            String code = resp.optString("code");
                            if ("00000000".equals(code)) {
                                JSONArray infos = resp.optJSONArray("infos");
                                // A non-null array is serialized through the NBS instrumentation's
                                // toString before JsonUtils parses it into level models.
                                String infosStr = !(infos instanceof JSONArray) ? infos.toString()
                                        : NBSJSONArrayInstrumentation.toString(infos);
                                List<UserEquityReqModel> infoList = JsonUtils.parseList(infosStr, UserEquityReqModel.class);
                                // With a null or empty list buildEquityItems is skipped but
                                // message 1 is still sent, so equityList keeps whatever value it
                                // had.
                                if (infoList != null && infoList.size() > 0) {
                                    buildEquityItems(infoList);
                                }
                                sendEmptyWhat(1);
                            } else {
                                sendWhatWithObject(2, resp.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", parmas);
            }
        });

    }

    /**
     * Flattens the rights of every returned level into one list. Example: one level with right A
     * (entries a1, a2) and right B (entry b1) yields A, a1, a2, B, b1 with spans 3, 1, 1, 3, 1. A
     * new list is created on each call, so earlier rows are replaced, not appended to.
     */
    public void buildEquityItems(List<UserEquityReqModel> levels) {
        equityList = new ArrayList<>();
        for (int i = 0; i < levels.size(); i++) {
            List<UserEquityReqModel.MemberRightBeanListBean> equList = levels.get(i).getMemberRightBeanList();
            for (int j = 0; j < equList.size(); j++) {
                UserEquityReqModel.MemberRightBeanListBean right = equList.get(j);
                UserEquityModel parent = new UserEquityModel();
                // Type 1 selects the heading layout in EquityAdapter; span 3 fills a grid line.
                parent.setSpanSize(3);
                parent.setType(1);
                parent.setTitle(right.getName());
                equityList.add(parent);
                List<UserEquityReqModel.MemberRightBeanListBean.RightBeanListBean> contentList = right.getRightBeanList();
                for (int x = 0; x < contentList.size(); x++) {
                    UserEquityModel child = new UserEquityModel();
                    // Type 2 selects the entry layout, which also shows the entry's icon.
                    child.setSpanSize(1);
                    child.setType(2);
                    child.setTitle(contentList.get(x).getName());
                    child.setIconUrl(contentList.get(x).getIconUrl());
                    equityList.add(child);
                }
            }
        }
    }

    @Override
    protected void dispatchMessage(Message msg) {
        // Runs for every message code, ending the loading started in loadEquityData.
        hideLoading();
        switch (msg.what) {
            case 1:
                // equityList was filled before message 1 was sent, so the adapter receives the
                // finished list.
                adapter.setNewData(equityList);
                break;
            case 2:
                // obj holds text only when the business code failed; for a non-200 status it is
                // empty and the generic failure string is shown.
                String str = (String) msg.obj;
                if (StringUtils.isEmpty(str)) {
                    str = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, str);
                break;
            case 4:
                DialogUtils.showMessage(this, getString(R.string.common_failed_tip));
                break;
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.user_equity;
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets its super call with NBS agent hooks; tracing starts
        // before super.onCreate so the whole creation falls inside the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
