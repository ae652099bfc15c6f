/*
 * Displays one child transfer record: start puts it into the launch intent, and handleIntent reads
 * it back and fills four text views with the name, evtaLorNum, a status line and fwdStartDate. The
 * lifecycle overrides call super and wrap that call with NBS instrumentation markers.
 */
package com.zalnolia.talrarix.fhzy.child_area.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.TalveVioModel;

/**
 * Shows one child transfer record, passed in as a serializable TalveVioModel under the key
 * "childInfo".
 */
@NBSInstrumented
public class ChildShipDetailActivity extends ToolbarActivity {

    /**
     * The key "childInfo" must match the key handleIntent reads, or the record will not be found.
     */
    public static void start(Activity activity, TalveVioModel childInfo) {
        ActivityNavigator.startActivityWithSerializable(activity, ChildShipDetailActivity.class, "childInfo", childInfo);
    }

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_child_name)
    AirHtmlTextView tv_child_name;
    @BindView(R.id.tv_child_zhiyinno)
    AirHtmlTextView tv_child_zhiyinno;
    @BindView(R.id.tv_child_ship)
    AirHtmlTextView tv_child_ship;
    @BindView(R.id.tv_childship_time)
    AirHtmlTextView tv_childship_time;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;


    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ship_detail;
    }


    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.ship_detail));

        // The extra must be present and a TalveVioModel, as start supplies it.
        TalveVioModel serializableExtra = (TalveVioModel) ActivityNavigator.getSerializableExtra(intent, "childInfo");
        // Each name is joined last name first, with no separator, so last "Li" and first "Ming"
        // give "LiMing".
        String chineseName = StringUtils2.toSafeString(serializableExtra.fwdLastName_CN) +
                StringUtils2.toSafeString(serializableExtra.fwdFirstName_CN);
        String englishName = StringUtils2.toSafeString(serializableExtra.fwdLastName) +
                StringUtils2.toSafeString(serializableExtra.fwdFirstName);
        String childName;
        // Cases: both names non-blank gives "cn/en", such as "LiMing/LiMing". Only the English
        // name gives the English name, and only the Chinese name gives the Chinese name. Both
        // blank gives "".
        if (TextHelper.isBlankOrNull(chineseName) || TextHelper.isBlankOrNull(englishName)) {
            if (TextHelper.isBlankOrNull(chineseName)) {
                if (!TextHelper.isBlankOrNull(englishName)) {
                    chineseName = englishName;
                } else {
                    chineseName = "";
                }
            }
            childName = chineseName;
        } else {
            childName = chineseName + "/" + englishName;
        }
        tv_child_name.setTextContent(childName);
        tv_child_zhiyinno.setTextContent(serializableExtra.evtaLorNum);
        // Only the exact value "Apply" selects the in-progress text. Any other value, including
        // null, selects the other text, because equals is called on the literal.
        if ("Apply".equals(serializableExtra.fwdRelStatus)) {
            tv_child_ship.setTextContent(getString(R.string.child_shipping));
        } else {
            tv_child_ship.setTextContent(getString(R.string.child_shipyet));
        }
        tv_childship_time.setTextContent(serializableExtra.fwdStartDate);

    }

    /**
     * Tracing starts before super.onCreate and the end marker follows it, so the traced span
     * covers the base class's creation work.
     */
    @Override
    public void onCreate(Bundle bundle) {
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
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told before super.onStart runs, and the start-end marker is
        // recorded after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Unlike the other callbacks, stop records no end marker, only the state monitor notice.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
