/*
 * Lists aircraft model codes and opens a web page for the one tapped. A fixed string array feeds
 * an anonymous BaseAdapter that shows one code per row. initListener inflates a list layout, binds
 * the adapter, and on an item click starts WebViewActivity with a URL built from that model code
 * and the current locale. initView sets up the action bar's back and home buttons, initOther sets
 * the page name and tracking code, and the lifecycle overrides wrap the super calls in NBS agent
 * instrumentation.
 */
package com.neu.airchina.activity.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

/**
 * 机型介绍Activity
 */
@NBSInstrumented
public class ModelIntroductionActivity extends BaseActivity {
    public NBSTraceUnit traceUnit;

    /**
     * Twenty-one codes, shown in this order. Each string goes into the page URL unchanged, so
     * editing a code changes the page its row opens.
     */
    private String[] models = {
            "A350-900-312", "A330-200-237",
            "A330-200-265", "A330-300-301",
            "A330-200-283", "A330-300-311",
            "A321-0-177", "A321-0-185",
            "A321-200-194", "A320-0-158",
            "A319-0-128", "B777-300ER-311",
            "B747-8-365", "B747-400-344",
            "B737-800-159", "B737-300-128",
            "B737-700-128", "B737-800-167",
            "B737-800-176", "B777-300ER-392",
            "B787-9-293",
    };

    /**
     * Reads models on each call instead of copying it, and uses context only inside getView.
     * Creating it in a field initializer, during construction and before any setup method runs,
     * therefore never reads context.
     */
    private ListAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return models.length;
        }

        @Override
        public Object getItem(int position) {
            return models[position];
        }

        // Uses the position as the id, the same value onItemClick receives as its id argument.
        @Override
        public long getItemId(int position) {
            return position;
        }

        // Reuses a recycled row when the list supplies one and inflates a new row only when
        // convertView is null. Either way the text is reset, so a recycled row never keeps an
        // earlier model code.
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_model_introduction, null);
            }

            TextView textView = convertView.findViewById(R.id.textView);
            textView.setText(models[position]);

            return convertView;
        }
    };

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        TextView title = view.findViewById(R.id.tv_actionbar_title);
        title.setText(R.string.AircraftIntroduction);
        title.setVisibility(View.VISIBLE);
        LinearLayout left = view.findViewById(R.id.layout_actionbar_left);
        left.setVisibility(View.VISIBLE);
        LinearLayout right = view.findViewById(R.id.layout_actionbar_right);
        ImageView iv_back = view.findViewById(R.id.iv_actionbar_right);
        iv_back.setImageResource(R.drawable.actionbar_home);
        right.setVisibility(View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);

                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Logs the home tap with code "0002" labelled with this page. It starts HomeActivity with
        // FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing HomeActivity in the task close,
        // and then finishes this screen.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);

                EventTracker.trackLabeledEvent(context, "0002", "机型介绍");
                Intent intent = new Intent(context, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The layout must be set before looking up the list view it contains.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.layout_only_listview);

        ListView lv = findViewById(R.id.lv_only_listview);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);

                // The URL joins the model code and the locale with a comma; the locale has
                // underscores removed and is lowercased. For "A350-900-312" and locale "zh_CN" it
                // ends in "jxjs@pgA350-900-312,zhcn". Every row uses the same title and forwards
                // this page's pageName.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "https://m.airline.example/ac/c/invoke/jxjs@pg" + models[position] + "," +
                        TravelUtils.LanguageUtil.getLocale().replace("_", "").toLowerCase());
                intent.putExtra("pageName", pageName);
                intent.putExtra("title", getString(R.string.AircraftIntroduction));
                startActivity(intent);

                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    protected void initOther() {
        pageName = "机型介绍";
        tcPageName = "051508";
    }

    /**
     * Starts an NBS trace before the base onCreate and marks creation finished after it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
    com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports the key code to the NBS agent, then hands the event to the base class.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(i,this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Like onResume and onStart, puts the super call between NBS begin and end markers.
     */
    @Override
    protected void onRestart() {
    com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
    com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
    com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Notifies the NBS state monitor of the stop before the base onStop runs.
     */
    @Override
    protected void onStop() {
    com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
