/*
 * Shows the details of one card reissue request that arrives as a map. launch packs the map and a
 * flag into the Intent, and handleIntent reads them back. It picks a toolbar with or without a
 * history link, then fills the level badge, a three-step progress bar, the express block and the
 * recipient block from keys such as USER_LEVEL, RECARD_STATUS, EXPRESS_NO and NAME. The views are
 * injected by the generated binding class, whose listener on tv_right calls onViewClick to open
 * the history list. The lifecycle overrides only wrap the superclass calls with NBS tracing hooks.
 */
package com.zalnolia.talrarix.fhzy.member_card_patch.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.textview.FontTextView;

import app.imageload.ImageLoader;

import java.io.Serializable;
import java.util.Map;

import app.user.UserSession;

@NBSInstrumented
public class CardPatchDetailsActivity extends ToolbarActivity {

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.tv_card_patch_level)
    public TextView tv_card_patch_level;
    @BindView(R.id.iv_card_patch_type)
    public ImageView iv_card_patch_type;
    @BindView(R.id.tv_font_card_patch_3)
    public FontTextView tv_font_card_patch_3;
    @BindView(R.id.tv_font_card_patch_2)
    public FontTextView tv_font_card_patch_2;
    @BindView(R.id.tv_font_card_patch_1)
    public FontTextView tv_font_card_patch_1;
    @BindView(R.id.tv_wuliu_gongsi)
    public TextView tv_wuliu_gongsi;
    @BindView(R.id.tv_wuliu_danhao)
    public TextView tv_wuliu_danhao;
    /**
     * Container for the express number and company; it is made visible only when showExpressInfo
     * finds at least one of the two values.
     */
    @BindView(R.id.cl_card_patch_wuliu)
    public View cl_card_patch_wuliu;
    /**
     * Container for the recipient details; it is made visible only when showRecipientInfo finds at
     * least one non-blank field.
     */
    @BindView(R.id.cl_card_patch_addr)
    public View cl_card_patch_addr;
    @BindView(R.id.tv_shoujianren)
    public TextView tv_shoujianren;
    @BindView(R.id.tv_card_patch_phone)
    public TextView tv_card_patch_phone;
    @BindView(R.id.tv_card_patch_addr)
    public TextView tv_card_patch_addr;
    /**
     * Receives the express company text in showExpressInfo.
     */
    @BindView(R.id.tv_wuliu_xinxi)
    public AirTextView tv_wuliu_xinxi;
    @BindView(R.id.view_shadow_1)
    public View view_shadow_1;
    @BindView(R.id.view_shadow_2)
    public View view_shadow_2;
    @BindView(R.id.tv_card_patch_desc_1)
    public TextView tv_card_patch_desc_1;
    @BindView(R.id.tv_card_patch_desc_2)
    public TextView tv_card_patch_desc_2;
    @BindView(R.id.tv_card_patch_desc_3)
    public TextView tv_card_patch_desc_3;
    /**
     * Set to 30, 70 or 100 by updateProgressSteps; step 0 leaves it at its layout value.
     */
    @BindView(R.id.pb_state)
    public ProgressBar pb_state;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_card_patch_details;
    }

    /**
     * The map is cast to Serializable so it can travel as an extra, so its runtime class must be
     * Serializable or the cast throws ClassCastException. flag true adds the history link on the
     * right of the toolbar, and the history list itself launches with false.
     */
    public static void launch(Context context, boolean flag, Map<String, Object> model) {
        Intent intent = new Intent(context, CardPatchDetailsActivity.class);
        intent.putExtra("model", (Serializable) model);
        intent.putExtra("flag",flag);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // With flag true the toolbar variant fills tv_right with the history label; with false it
        // shows only the title.
        if (intent.getBooleanExtra("flag",false)){
            ToolbarUtils.setupToolbarWithSubtitle(this,toolbar,iv_toolbar_back,
                    tv_right,getString(R.string.txt_patch_history),
                    tv_toolbar_title,getString(R.string.txt_reissue_card));
        }else {
            ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.txt_reissue_card));
        }
        // Reads back the map that launch stored under "model"; the calls below use it without a
        // null check, so the extra must be present.
        Map<String, Object> model = (Map<String, Object>) intent.getSerializableExtra("model");
        showUserLevel(StringUtils2.toSafeString(model.get("USER_LEVEL")));
        // Example: RECARD_STATUS "Mailing" gives step 2, which fills the first two circles and
        // sets the bar to 70.
        updateProgressSteps(statusToStep(StringUtils2.toSafeString(model.get("RECARD_STATUS"))));
        showExpressInfo(model);
        showRecipientInfo(model);
    }

    // Maps a reissue status to the progress step shown; 0 means no step reached
    private int statusToStep(String status) {
        if ("InProcess".equals(status)) {
            return 1;
        } else if ("Processed".equals(status)) {
            // Processed and Mailing both give step 2, so the screen looks the same for either.
            return 2;
        }else if ("Mailing".equals(status)) {
            return 2;
        } else if ("Mailed".equals(status)) {
            return 3;
        } else if ("ReportedLoss".equals(status)) {
        } else if ("ChangedCard".equals(status)) {
        } else if ("Open".equals(status)) {
        } else if ("WAIT".equals(status)) {
        } else if ("PASS".equals(status)) {
        } else if ("REJECT".equals(status)) {
        }
        // Reached by ReportedLoss, ChangedCard, Open, WAIT, PASS and REJECT, whose branches are
        // empty, and by any other or blank status.
        return 0;
    }

    /**
     * Each case writes only the views for steps 1 to n: it turns those circles white on the
     * shape_round_44_hcb background, colors their descriptions with c_43 and moves the bar.
     * Circles above n keep their layout look.
     */
    private void updateProgressSteps(int step) {
        switch (step) {
            case 1:
                tv_font_card_patch_3.setText("3");
                tv_font_card_patch_2.setText("2");
                tv_font_card_patch_1.setTextColor(Color.WHITE);
                tv_font_card_patch_1.setBackgroundResource(R.drawable.shape_round_44_hcb);
                tv_card_patch_desc_1.setTextColor(ContextCompat.getColor(this, R.color.c_43));
                // Step 1 fills about a third of the bar and shows the first shadow view.
                pb_state.setProgress(30);
                view_shadow_1.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_font_card_patch_1.setTextColor(Color.WHITE);
                tv_font_card_patch_2.setTextColor(Color.WHITE);
                tv_card_patch_desc_1.setTextColor(ContextCompat.getColor(this, R.color.c_43));
                tv_card_patch_desc_2.setTextColor(ContextCompat.getColor(this, R.color.c_43));
                tv_font_card_patch_3.setText("3");
                pb_state.setProgress(70);
                tv_font_card_patch_2.setBackgroundResource(R.drawable.shape_round_44_hcb);
                tv_font_card_patch_1.setBackgroundResource(R.drawable.shape_round_44_hcb);
                // Step 2 shows the second shadow view and leaves the first one untouched.
                view_shadow_2.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_font_card_patch_1.setTextColor(Color.WHITE);
                tv_font_card_patch_2.setTextColor(Color.WHITE);
                tv_font_card_patch_3.setTextColor(Color.WHITE);
                tv_card_patch_desc_1.setTextColor(ContextCompat.getColor(this, R.color.c_43));
                tv_card_patch_desc_2.setTextColor(ContextCompat.getColor(this, R.color.c_43));
                tv_card_patch_desc_3.setTextColor(ContextCompat.getColor(this, R.color.c_43));
                // Step 3 fills the whole bar and changes neither shadow view.
                pb_state.setProgress(100);
                tv_font_card_patch_3.setBackgroundResource(R.drawable.shape_round_44_hcb);
                tv_font_card_patch_2.setBackgroundResource(R.drawable.shape_round_44_hcb);
                tv_font_card_patch_1.setBackgroundResource(R.drawable.shape_round_44_hcb);
                break;
            // Step 0 only writes the digits into the three circles; colors, backgrounds and
            // progress keep their layout values.
            default:
                tv_font_card_patch_3.setText("3");
                tv_font_card_patch_2.setText("2");
                tv_font_card_patch_1.setText("1");
                break;
        }
    }

    /**
     * Returns early only when both the number and the company are blank, so a half-filled pair
     * still shows the block with one empty line. This method only ever makes the block visible and
     * never hides it.
     */
    private void showExpressInfo(Map<String, Object> model) {
        if (TextHelper.isBlankOrNull(StringUtils2.toSafeString(model.get("EXPRESS_NO")))
                && TextHelper.isBlankOrNull(StringUtils2.toSafeString(model.get("EXPRESS_COMPANY")))
        ) return;
        // The company text goes into tv_wuliu_xinxi.
        tv_wuliu_xinxi.setText(StringUtils2.toSafeString(model.get("EXPRESS_COMPANY")));
        tv_wuliu_danhao.setText(StringUtils2.toSafeString(model.get("EXPRESS_NO")));
        cl_card_patch_wuliu.setVisibility(View.VISIBLE);
    }

    /**
     * Skips the block only when postal code, address, name and phone are all blank; any single
     * value makes it visible, and the other fields are shown as they are.
     */
    private void showRecipientInfo(Map<String, Object> model) {
        if (TextHelper.isBlankOrNull(StringUtils2.toSafeString(model.get("POSTALCODE")))
                && TextHelper.isBlankOrNull(StringUtils2.toSafeString(model.get("ADDRESS")))
                && TextHelper.isBlankOrNull(StringUtils2.toSafeString(model.get("NAME")))
                && TextHelper.isBlankOrNull(StringUtils2.toSafeString(model.get("PHONENUMBER")))
        ) return;
        tv_shoujianren.setText(StringUtils2.toSafeString(model.get("NAME")));
        tv_card_patch_phone.setText(StringUtils2.toSafeString(model.get("PHONENUMBER")));
        // Address and postal code share one TextView: Html.fromHtml renders the address, two
        // non-breaking spaces, then the postal code inside a #9598A0 font tag. Example: "A Road"
        // and "100000" become "A Road&nbsp;&nbsp;<font ...>100000</font>". The address is parsed
        // as HTML too, so markup characters in it are interpreted.
        tv_card_patch_addr.setText(Html.fromHtml(StringUtils2.toSafeString(model.get("ADDRESS"))
                +"&nbsp;&nbsp;<font size=\"12\"  color=\"#9598A0\">" +
                StringUtils2.toSafeString(model.get("POSTALCODE")) + "</font>"));
        cl_card_patch_addr.setVisibility(View.VISIBLE);
    }

    /**
     * Matches the exact strings Gold, Lifetime Platinum and Platinum; any other value, including
     * different case or spacing, gets the ordinary label and image.
     */
    public void showUserLevel(String level) {
        switch (level){
            case "Gold":
                tv_card_patch_level.setText(getString(R.string.txt_card_level_gold));
                ImageLoader.getInstance().loadResId(this,R.drawable.sc_base_img_gold_small,iv_card_patch_type);
                break;
            case "Lifetime Platinum":
                tv_card_patch_level.setText(getString(R.string.txt_card_level_life_platinum));
                // For Lifetime Platinum the badge image also depends on the signed-in user's tier
                // from UserSession, not only on the level stored in the map.
                if (UserSession.isLifetimePlatinumTier()){
                    ImageLoader.getInstance().loadResId(this,R.drawable.sc_base_img_diamondplatinum_small,iv_card_patch_type);
                }else {
                    ImageLoader.getInstance().loadResId(this,R.drawable.sc_base_img_platinum_small,iv_card_patch_type);
                }
                break;
            case "Platinum":
                tv_card_patch_level.setText(getString(R.string.txt_card_level_platinum));
                ImageLoader.getInstance().loadResId(this,R.drawable.sc_base_img_platinum2_small,iv_card_patch_type);
                break;
            default:
                tv_card_patch_level.setText(getString(R.string.txt_card_level_ordinary));
                ImageLoader.getInstance().loadResId(this,R.drawable.sc_base_img_common_small,iv_card_patch_type);
                break;
        }
    }

    /**
     * Wired to tv_right by the generated binding; tv_right carries the history label only when the
     * screen was launched with flag true.
     */
    @OnClick(R.id.tv_right)
    public void onViewClick(View view){
        CardPatchHistoryActivity.launch(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class setup falls inside the traced
        // span, and the end hook runs after it.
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
        // Start and stop are reported to the state monitor before the superclass call; onStop has
        // no matching end hook.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
