/*
 * Inflates a count editor into this view, seeds it with "1" and turns taps on the add and clear
 * controls into steps of plus one and minus one on the text. Every change to the text calls the
 * host's refreshActivityViews once setActivity has been called, whether the change was typed, made
 * by a tap or made by setNumber. Before setActivity, changes refresh nothing and the add control
 * has no upper limit. The count is held only as text, so getNumber can return blank or non-numeric
 * input.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardAccountRechargeActivity;

/**
 * E 卡充值张数：加减按钮与输入框，张数最少 1，最多为账户限额内能买的张数
 */
@NBSInstrumented
public class EcardNumberView extends LinearLayout implements TextWatcher {

    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.tv_number_add)
    TextView tv_number_add;

    private ECardAccountRechargeActivity activity;

    public EcardNumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EcardNumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ecard_number, this);
        ButterKnife.bind(this, view);
        // Set before the watcher is added, so the initial "1" does not reach afterTextChanged.
        et_number.setText("1");
        et_number.addTextChangedListener(this);
    }

    /**
     * The host supplies the upper limit and refreshes its coupons whenever the count changes.
     */
    public void setActivity(ECardAccountRechargeActivity activity) {
        this.activity = activity;
    }

    public String getNumber() {
        return et_number.getText().toString().trim();
    }

    public void setNumber(String number) {
        et_number.setText(number);
        // Moves the cursor past the last character, so further typing appends to the number.
        et_number.setSelection(et_number.getText().length());
    }

    /** 切换卡类型后张数回到 1 */
    public void resetNumber() {
        setNumber("1");
    }

    @OnClick({R.id.tv_number_add, R.id.tv_number_clear})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A blank count counts as 1, as in the host's checks.
        int count = TextHelper.isBlankOrNull(getNumber()) ? 1 : TextHelper.parseIntOrZero(getNumber());
        // Text that is not a number parses to 0. For example, "abc" becomes "1" after add, and
        // stays as it is after clear because 0 is not above 1.
        if (view.getId() == R.id.tv_number_add) {
            // With a host limit of 5, a count of 4 becomes 5 and a count of 5 stays at 5. Without
            // a host there is no limit.
            if (activity == null || count < activity.getMaxRechargeCount()) {
                setNumber(String.valueOf(count + 1));
            }
        } else if (count > 1) {
            setNumber(String.valueOf(count - 1));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for every edit, including those made by setNumber and resetNumber, so the host
        // refreshes after each plus or minus step.
        if (activity != null) {
            activity.refreshActivityViews();
        }
    }
}
