/*
 * Shows a seat-service rule link, an agreement checkbox and an action button, all driven by
 * serviceInfo.register_type. The button starts disabled and then follows the checkbox, except that
 * type "34" hides the rule and checkbox and enables the button outright. The rule link opens a web
 * page chosen by type, with the country code appended. The button launches the upgrade screen for
 * type "3" and the seat selection screen for every other type. The constructor binds and then
 * configures views, so serviceInfo must be set beforehand.
 */
package com.zalnolia.talrarix.unility.web.hold_view;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.travelservice.seatchose.activity.SeatChoseSeatActivity;
import com.zalnolia.talrarix.travelservice.upgrade.activity.UpgradeSeatActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.tracking.SeatReservationTracker;

@NBSInstrumented
public class SeatRuleWebViewHolder {

    @BindView(R.id.cb_agree_instruction)
    CheckBox cb_agree_instruction;
    @BindView(R.id.btn_doing)
    Button btn_doing;

    @BindView(R.id.tv_rule)
    TextView tv_rule;

    private AppCompatActivity activity;
    private SpecialServiceInfoModel serviceInfo;
    /**
     * Passed on as the third argument to each web page launched from the rule link.
     */
    private String source;

    public SeatRuleWebViewHolder(AppCompatActivity activity, View itemView, String source, SpecialServiceInfoModel info) {
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.serviceInfo = info;
        this.source = source;
        setupView();
    }

    private void setupView() {
        // Starts disabled so the user must tick the agreement first; only the checkbox listener or
        // type "34" turns it on.
        btn_doing.setEnabled(false);
        // For type "3" the label is emptied here, but a tap on the view still opens its page.
        if ("3".equals(serviceInfo.register_type)) {
            tv_rule.setText("");
        }
        if ("4".equals(serviceInfo.register_type)) {
            SeatReservationTracker.trackSeatRuleView(serviceInfo);
            tv_rule.setText(activity.getString(R.string.python_seat_barser_text1));
        }
        // setFlags replaces all paint flags with these two, which underlines the link and keeps
        // anti-aliasing.
        tv_rule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_rule.setOnClickListener(v -> onRuleClick(v));
        // Checked after the underline and click setup, so for "34" those run on a view that is
        // then hidden.
        if ("34".equals(serviceInfo.register_type)) {
            tv_rule.setVisibility(View.GONE);
            cb_agree_instruction.setVisibility(View.GONE);
            btn_doing.setEnabled(true);
        }
        // Every toggle, on or off, sets the button to match and logs the same three events.
        cb_agree_instruction.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeChecked(buttonView, isChecked));
    }

    private void onRuleClick(View v) {
        // Types other than "4" and "3" do nothing on tap, including "34", whose link is hidden
        // anyway.
        switch (serviceInfo.register_type) {
            case "4":
                SeatReservationTracker.trackSeatRuleClick();
                // The country from LocaleUtils is appended directly to the end of the page
                // address.
                WebViewActivity.startWithTitle(activity, "https://m.carrier.example/ac/c/invoke/jszwyx@pg" + LocaleUtils.getCountry(), source);
                break;
            case "3":
                WebViewActivity.startWithTitle(activity, "https://m.carrier.example/ac/c/invoke/lcsc@pg" + LocaleUtils.getCountry(), source);
                break;
        }

    }

    private void onAgreeChecked(CompoundButton buttonView, boolean isChecked) {
        // All three events fire on every change, including unchecking.
        btn_doing.setEnabled(isChecked);
        AnalyticsUtils.trackEventAsync("YXZW13");
        AnalyticsUtils.trackEventAsync("YXZW29");
        AnalyticsUtils.trackEventAsync("ZJKEY5");
    }

    @OnClick(R.id.btn_doing)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_doing:
                // Only "3" is special-cased; "4", "34" and any other type get tracking and then
                // seat selection.
                switch (serviceInfo.register_type) {
                    case "3":
                        UpgradeSeatActivity.launch(activity, serviceInfo);
                        break;
                    default:
                        AnalyticsUtils.trackEventAsync("YXZW15");
                        AnalyticsUtils.trackEventAsync("YXZWKEY3");
                        SeatReservationTracker.trackSeatRuleHandleClick(serviceInfo);
                        SeatChoseSeatActivity.launch(activity, serviceInfo);
                        break;
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
