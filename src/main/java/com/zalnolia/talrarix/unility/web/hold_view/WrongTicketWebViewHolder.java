/*
 * Gates a confirm button behind an agreement checkbox. The button starts disabled, follows the
 * checkbox, and on press finishes the host activity with RESULT_OK. The rule text is underlined
 * and, when tapped, syncs the button with the checkbox again. The constructor binds views and then
 * sets them up, so the layout must contain all three ids.
 */
package com.zalnolia.talrarix.unility.web.hold_view;

import android.app.Activity;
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

@NBSInstrumented
public class WrongTicketWebViewHolder {

    @BindView(R.id.cb_agree_instruction)
    CheckBox cb_agree_instruction;
    @BindView(R.id.btn_doing)
    Button btn_doing;

    @BindView(R.id.tv_rule)
    TextView tv_rule;

    private AppCompatActivity activity;


    public WrongTicketWebViewHolder(AppCompatActivity activity, View itemView) {
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        setupView();
    }

    private void setupView() {
        // Stays disabled until the checkbox is ticked.
        btn_doing.setEnabled(false);
        tv_rule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_rule.setOnClickListener(v -> onRuleClick(v));
        cb_agree_instruction.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeChecked(buttonView, isChecked));
    }

    /**
     * Tapping the rule text enables the button only when the box is checked. A later
     * uncheck disables it again.
     */
    private void onRuleClick(View v) {
        btn_doing.setEnabled(cb_agree_instruction.isChecked());
    }

    private void onAgreeChecked(CompoundButton buttonView, boolean isChecked) {
        // The same three events fire on every toggle, on or off.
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
                // The result is set before finish, so a caller that started this activity for a
                // result receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
