/*
 * Shows a submitted hotel-order review: the score as five star icons, the review text and a grid
 * of photos. initListener takes the order's register number from the intent, sizes the photo grid,
 * collects the star views and starts loadEvaluate. The network callback turns the reply into a
 * numbered message for handler, which fills the views on the thread that built the activity and
 * hides the loading indicator after each message. The photo adapter reads imageUrls, which stays
 * empty until a successful reply. Both the back arrow and the order button return to the order
 * details screen with clear-top flags.
 */
package com.neu.airchina.serviceorder.wowoyou;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.SpanUtils;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.model.WowoyouShowEvaluateModel;
import com.neu.airchina.ui.customgridview.NoScrollGridView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 喔喔游  订单详情->查看点评界面
 *
 */
@NBSInstrumented
public class WowoyouShowEvaluateActivity extends BaseActivity implements WowoyouPage{

    private NoScrollGridView photoGridView;
    private String registerNumber;
    /**
     * Pixel height of each photo cell, computed once from the screen width.
     */
    private int photoItemHeight;
    private WowoyouShowEvaluateModel evaluateModel;
    /**
     * Image paths from the reply; the adapter appends each one to a fixed host and port before
     * loading it.
     */
    private ArrayList<String> imageUrls;
    /**
     * The five star icons in display order; index i is lit when i is below the score.
     */
    private ArrayList<ImageView> starViews;
    public NBSTraceUnit traceUnit;

    @Override
    protected void initView() {
        View actionView = actionBar.getCustomView();
        ((TextView) actionView.findViewById(R.id.tv_actionbar_title)).setText("查看点评");
        LinearLayout leftBut = (LinearLayout) actionView.findViewById(R.id.layout_actionbar_left);
        leftBut.setVisibility(View.VISIBLE);
        leftBut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Returns to the details screen instead of going plainly back, reusing a details
                // instance already in the task.
                Intent intent = new Intent(WowoyouShowEvaluateActivity.this,WowoyouOrderDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {

        registerNumber = getIntent().getStringExtra("register_number");
        // Without a register number nothing can be queried, so control goes back to order details
        // before this screen inflates its own layout.
        if(StringUtils.isEmpty(registerNumber)){
            Intent intent = new Intent(this,WowoyouOrderDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return;
        }

        setContentView(R.layout.activity_layout_wowyou_show_evaluate);

        imageUrls = new ArrayList<>();
        photoGridView = (NoScrollGridView) findViewById(R.id.nogv_wowoyou_show_evaluate);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Three cells share the width left after a 50 dp allowance; if 50 dp comes to 150 px on a
        // 1080 px wide screen, each cell is (1080 - 150) / 3 = 310 px tall.
        photoItemHeight = (screenWidth - TravelUtils.LanguageUtil.dip2px(context, 50))/3;

        // The adapter is attached while imageUrls is still empty; cells appear only after handler
        // adds the reply's images and notifies it.
        photoGridView.setAdapter(imageAdapter);

        starViews = new ArrayList<>();
        starViews.add((ImageView) findViewById(R.id.iv_wowoyou_show_evaluate_11));
        starViews.add((ImageView) findViewById(R.id.iv_wowoyou_show_evaluate_22));
        starViews.add((ImageView) findViewById(R.id.iv_wowoyou_show_evaluate_33));
        starViews.add((ImageView) findViewById(R.id.iv_wowoyou_show_evaluate_44));
        // The order matters, because the loops in handler colour the stars by list index.
        starViews.add((ImageView) findViewById(R.id.iv_wowoyou_show_evaluate_55));

        loadEvaluate();
    }

    private void loadEvaluate() {

        // The indicator shown here is hidden by handler after whichever of its messages arrives.
        showLoading();
        WowoyouApi.queryEvaluate(registerNumber, new WLResponseListener() {
            @Override public void onSuccess(WLResponse wlResponse) {

                // success means an inner result was reached; it stays false when statusCode is not
                // 200 or when parsing throws, for example when the resp object is missing and
                // optJSONObject gives null, and message 3 then reports a generic failure.
                boolean success = false;
                JSONObject resp = wlResponse.getResponseJSON();
                try {
                    if (resp.optInt("statusCode") == 200) {
                        resp = resp.optJSONObject("resp");
                        // Only the inner code 00000000 parses the body into evaluateModel and
                        // sends message 1; any other code passes the server msg on as message 2.
                        if ("00000000".equals(resp.optString("code"))) {
                            evaluateModel = JsonUtils.fromJson(NBSJSONObjectInstrumentation.toString(resp), WowoyouShowEvaluateModel.class);
                            handler.obtainMessage(1).sendToTarget();
                        } else {
                            handler.obtainMessage(2,resp.optString("msg")).sendToTarget();
                        }
                        success = true;
                    }
                } catch (Exception e) {

                }
                if (!success) {
                    handler.obtainMessage(3).sendToTarget();
                }

            }

            @Override public void onFailure(WLFailResponse wlFailResponse) {
                // Transport failures map to message 4, shown as a network timeout tip.
                handler.obtainMessage(4).sendToTarget();
            }
        });
    }

    /**
     * Message 1 fills the views from evaluateModel, 2 shows the server message or a generic tip
     * when that message is empty, 3 shows the generic tip and 4 the timeout tip; being created in
     * a field initializer, the handler runs these on the thread that builds the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The score is read as an integer; a score of 3 gives stars 0 to 2 the red
                    // filter and stars 3 and 4 the line colour.
                    int starCount = StringUtils.toInt(StringUtils.emptyIfNull(evaluateModel.getScore()));
                    ((TextView) findViewById(R.id.tv_wowoyou_show_evluate_star)).setText("您的评价:  " + starCount + "分");
                    for(int i=0;i<starCount;i++){
                        starViews.get(i).setColorFilter(ContextCompat.getColor(WowoyouShowEvaluateActivity.this,R.color.red_B100E), PorterDuff.Mode.LIGHTEN);
                    }
                    for(int i=starCount;i<starViews.size();i++){
                        starViews.get(i).setColorFilter(ContextCompat.getColor(WowoyouShowEvaluateActivity.this,R.color.base_line), PorterDuff.Mode.LIGHTEN);
                    }


                    ((TextView) findViewById(R.id.tv_wowoyou_show_evluate_content)).setText(StringUtils.emptyIfNull(evaluateModel.getContent()));

                    // Images are appended to the list, which is filled only here, so the grid
                    // shows what this load returned.
                    imageUrls.addAll(evaluateModel.getImages_url());
                    imageAdapter.notifyDataSetChanged();

                    // With no photos the iv_wowoyou_pic view is hidden as well.
                    if(imageUrls.size() == 0){
                        findViewById(R.id.iv_wowoyou_pic).setVisibility(View.GONE);
                    }
                    break;
                case 2:{
                    String errMsg = (String)msg.obj;
                    if(StringUtils.isEmpty(errMsg)){
                        errMsg = getString(R.string.common_failed_tip);
                    }
                    DialogUtils.showTip(context, errMsg);
                } break;
                case 3:
                    DialogUtils.showTip(context, getString(R.string.common_failed_tip));
                    break;
                case 4:
                    DialogUtils.showTip(context, getString(R.string.rf_net_time_out));
                    break;
            }
            // Runs after every message, so the indicator from loadEvaluate is dismissed on success
            // and on each error path.
            hideLoading();
        }
    };

    private BaseAdapter imageAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return imageUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view;
            // New cells are inflated without a parent, so list layout params are set here to give
            // full column width and the computed height; recycled cells already carry them.
            if (convertView == null) {
                view = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_pic_wowoyou, null);
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, photoItemHeight));
            } else {
                view = (ImageView) convertView;
            }
            // Every call reloads the image into the view, recycled ones included, so a reused cell
            // shows the image for its new position.
            ImageLoader2.loadImage("https://m.carrier.example:9062" + imageUrls.get(position), view);

            return view;
        }
    };

    @Override
    protected void initData() {

        findViewById(R.id.btn_wowoyou_show_evaluate_order).setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Same destination and flags as the back arrow, with no register number passed.
                Intent intent = new Intent(WowoyouShowEvaluateActivity.this,WowoyouOrderDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void initOther() {
        pageName = "窝窝游评价详情";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing begin and end markers wrap the superclass call, as in the other lifecycle
        // overrides below.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
