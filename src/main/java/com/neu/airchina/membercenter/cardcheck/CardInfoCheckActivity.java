/*
 * Shows the credentials passed in under "cardInfoList", lets the user tick rows or delete entries,
 * and forwards the ticked ones to CardInfoModifyActivity for checking. The tick state of each row
 * lives in its own map as isCheck "1" or "0", so the adapter and the check button read the same
 * flags. A delete sends a remote delCredential request on a worker thread, and its listener posts
 * MSG_ERROR or MSG_REFRESH to messageHandler. On the main thread the handler hides the loading
 * indicator and then either shows a toast or removes the map from cardList, returning to
 * CardInfoManageActivity once no card is left.
 */
package com.neu.airchina.membercenter.cardcheck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 证件校验
 */
@NBSInstrumented
public class CardInfoCheckActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The adapter is built on the same list instance as cardList, so the isCheck flags the rows
     * write and the deletions made on MSG_REFRESH are both seen through cardList.
     */
    private CardCheckAdapter adapter;
    /** 证件列表 */
    private List<Map<String, Object>> cardList = new ArrayList<>();

    /**
     * Codes for messageHandler: MSG_ERROR carries an optional message string in obj, and
     * MSG_REFRESH carries the credential map that the server deleted.
     */
    private static final int MSG_ERROR = 1;
    private static final int MSG_LOAD = 2;
    private static final int MSG_REFRESH = 3;

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        LinearLayout btnBack = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        TextView title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        title.setText(getResources().getString(R.string.string_card_check));
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Only pops this screen; unlike the success page it does not clear the stack back
                // to CardInfoManageActivity.
                CardInfoCheckActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    protected void initListener() {
        // The layout is set here so that the list and the check button looked up below exist.
        setContentView(R.layout.activity_cardinfo_check);
        // getExtras() returns null when the intent has no extras, so this screen must be started
        // with a "cardInfoList" extra. The empty list from the field initializer is replaced by
        // this one.
        cardList = (List<Map<String, Object>>) getIntent().getExtras().getSerializable("cardInfoList");
        ListView cardInfoList = (ListView) this.findViewById(R.id.nslv_cardinfo);
        adapter = new CardCheckAdapter(this.context, cardList, R.layout.item_card_check_info);
        cardInfoList.setAdapter(adapter);
        // 校验
        findViewById(R.id.tv_check_card).setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    /** 适配器 **/
    private class CardCheckAdapter extends BaseListAdapter<Map<String, Object>> {

        public CardCheckAdapter(Context context, List<Map<String, Object>> listData, int layoutId) {
            super(context, listData, layoutId);
        }

        @Override
        public void bindView(ViewHolder holder, final Map<String, Object> item) {
            View btnChose = holder.getView(R.id.rl_check_root);
            TextView cardName = (TextView) holder.getView(R.id.tv_card_number);
            View delete = holder.getView(R.id.iv_delete);
            final CheckBox cbItem = (CheckBox) holder.getView(R.id.cb_item_card);

            // Any value other than the string "1", including a missing key, shows the row
            // unticked.
            if ("1".equals(StringUtil.objToString(item.get("isCheck")))) {
                cbItem.setChecked(true);
            } else {
                cbItem.setChecked(false);
            }

            cbItem.setText(StringUtil.objToString(item.get("credentialTypeDesc")));// 证件名称
            cardName.setText(StringUtil.objToString(item.get("credentialID")));// 证件号

            // A tap anywhere on the row flips both the checkbox and the map flag, so the check
            // button later sees the same selection the user sees.
            btnChose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (cbItem.isChecked()) {
                        cbItem.setChecked(false);
                        // This writes into the map held by cardList, so the change outlives the
                        // row view.
                        item.put("isCheck", "0");
                    } else {
                        cbItem.setChecked(true);
                        item.put("isCheck", "1");
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (loadingShown) {
                        DialogUtils.showConfirmDialog(CardCheckAdapter.this.context,
                                getString(R.string.message_center_delete), new DialogUtils.DialogCallback() {
                                    @Override
                                    public void onConfirm() {

                                         // The same map instance is passed on so that MSG_REFRESH
                                         // can find and remove it from cardList.
                                         deleteCredential(item);
                                    }
                                });
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }

    /** 校验 **/
    @Override
    public void onClick(View v) {
        // Every path out of this method must call onClickEventExit once; the early return below
        // does so before leaving.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_check_card) {
            List<Map<String, Object>> selectCards = new ArrayList<Map<String, Object>>();

            // Example: three cards with isCheck "1", "0", "1" give two selected maps, each tagged
            // operateType "check". The tag is written into the shared maps and stays there after
            // the user comes back.
            for (Map<String, Object> temCard : cardList) {
                if ("1".equals(StringUtil.objToString(temCard.get("isCheck")))) {
                    temCard.put("operateType", "check");// 操作类型为校验
                    selectCards.add(temCard);
                }
            }

            // With nothing ticked the tap does nothing and shows no message.
            if (selectCards == null || selectCards.size() == 0) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            Intent intent = new Intent(this.context, CardInfoModifyActivity.class);
            Bundle extras = new Bundle();
            // The cast holds because selectCards is an ArrayList.
            extras.putSerializable("cardInfoList", (Serializable) selectCards);
            intent.putExtras(extras);
            startActivity(intent);

        }
        NBSActionInstrumentation.onClickEventExit();

    }

    /**
     * 删除证件
     *
     * @param credential
     */
    private void deleteCredential(final Map<String, Object> credential){
        // Loading is shown before the thread starts; messageHandler hides it whichever message
        // arrives.
        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        // Only the credential's id is sent to the server.
        params.put("id", StringUtil.objToString(credential.get("id")));  //  对应证件的id
        // The request runs off the main thread, and its callbacks never touch views; they only
        // post messages to messageHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {

                WlRequestHelper.request("ACMemberInfo", "delCredential",
                        new WLResponseListener() {

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                messageHandler.obtainMessage(MSG_ERROR, getResources().getString(R.string.tip_error_network)).sendToTarget();
                            }

                            @Override
                            public void onSuccess(WLResponse response) {

                                JSONObject json = response.getResponseJSON();
                                // Three outcomes: a statusCode other than 200 gives MSG_ERROR with
                                // no text, a success code in resp gives MSG_REFRESH, and any other
                                // code gives MSG_ERROR carrying the server's msg.
                                if (json.optInt("statusCode") == 200) {
                                    JSONObject resp = json.optJSONObject("resp");
                                    if (AppConstants.RESPONSE_CODE_SUCCESS.equals(resp.optString("code"))) {
                                        // The card is removed on the main thread by messageHandler.
                                        messageHandler.obtainMessage(MSG_REFRESH, credential).sendToTarget();
                                    } else {
                                        String errMsg = resp.optString("msg");
                                        messageHandler.obtainMessage(MSG_ERROR, errMsg).sendToTarget();
                                    }
                                } else {
                                    // With no obj, the handler falls back to the server-busy text.
                                    messageHandler.sendEmptyMessage(MSG_ERROR);
                                }

                            }
                        }, "zh_CN", params);
            }
        }).start();

    }

    /**
     * A Handler built without a Looper binds to the thread that creates it, which here is the
     * activity's, so handleMessage runs on the main thread.
     */
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // Loading is hidden for every message, including codes the switch does not handle.
            hideLoading();

            switch (msg.what) {
                case MSG_ERROR:
                    String e = (String) msg.obj;
                    // Example: a non-200 status posts MSG_ERROR with a null obj; if isEmpty
                    // reports it empty, the toast shows the server-busy string.
                    if (StringUtils.isEmpty(e)) {
                        e = getResources().getString(
                                R.string.tip_error_server_busy);
                    }
                    ToastUtil.show(CardInfoCheckActivity.this.context,e);
                    break;
                case MSG_REFRESH:
                    if (cardList != null) {
                        // contains and remove compare maps by equality. Because the adapter wraps
                        // this same list, the removal also shortens the list it shows.
                        if (cardList.contains(msg.obj)){
                            cardList.remove(msg.obj);
                        }
                        if (cardList.size() != 0) {
                            // The shortened list goes back to the adapter so the deleted row
                            // disappears.
                            adapter.setDataList(cardList);// 更新 list
                        } else {// 没有证件了   返回到证件管理界面
                            // After the last card is deleted, CLEAR_TOP with SINGLE_TOP brings the
                            // existing management screen forward and closes the screens above it;
                            // finish then closes this one.
                            Intent intent = new Intent(CardInfoCheckActivity.this.context,CardInfoManageActivity.class);
                            //清空当前页面之前所有的活动页面
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();

                        }
                    }
                    break;
            }
        }

        ;
    };


    @Override
    protected void initOther() {
        pageName = "证件校验页面";
    }
    
	public NBSTraceUnit nbsTraceUnit;
    
    /**
     * Tracing starts before super.onCreate and its end hook runs after, so all superclass creation
     * work falls inside the trace.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		// 开始调用trace之前的处理代码
		NBSTraceEngine.startTracing(getClass().getName());
		// 结束之前的处理代码
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

    @Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		// Begin and end hooks bracket each superclass lifecycle call; onStop only reports the stop
		// and has no end hook.
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

	/**
	 * 按键作用域
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key press is only reported; handling and the return value come from the superclass.
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}
    
    
}
