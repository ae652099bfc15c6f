/*
 * Shows a dialog with the user's current step count from StepCounter and a reward amount derived
 * from it, then hands the step count to a caller's callback when the donate button is tapped.
 * bindContent disables the donate button and registers a step listener. Each step update goes
 * through onStepsChanged to refreshSteps, which redraws the three texts, enables the button and
 * rebinds its click to the latest count. onDestroy unregisters the same listener instance that
 * bindContent stored.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.service.Callback;
import app.util.HtmlTextHelper;
import app.util.StepCounter;

import com.talrarix.base.common.widget.AirButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ResourceUtils;

import android.text.style.ImageSpan;

@NBSInstrumented
public class RalviRioFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_donate_steps)
    TextView tvDonateSteps;
    @BindView(R.id.tv_bamboo_count)
    TextView tvBambooCount;
    @BindView(R.id.btn_donate)
    AirButton btnDonate;

    /**
     * Tokens searched for in the reward string resource; buildBambooText swaps them for an icon
     * and the signed amount.
     */
    String imagePlaceholder = "{image}";
    String countPlaceholder = "{count}";
    /**
     * Kept because a method reference makes a new object on each evaluation, so onDestroy needs
     * this exact instance to unregister it.
     */
    private StepCounter.StepListener stepsObserver;
    private Callback<Long> donateListener;

    /**
     * The isStart flag is ignored; every update is handled the same way.
     */
    private void onStepsChanged(long steps, boolean isStart) {
        refreshSteps(steps);
    }

    /**
     * donateListener is set by show() but is null after the system recreates the dialog; then
     * only dismiss() runs. The listener runs before dismiss().
     */
    private void onDonateClick(long steps, View v) {
        if (donateListener != null) {
            donateListener.accept(steps);
        }
        dismiss();
    }

    /**
     * The listener is set on the new instance before showDialog, and the simple class name is
     * passed as the tag.
     */
    public static void show(AppCompatActivity activity, Callback<Long> donateListener) {
        RalviRioFragment fragment = new RalviRioFragment();
        fragment.setArguments(new Bundle());
        fragment.setDonateListener(donateListener);
        fragment.showDialog(activity, RalviRioFragment.class.getSimpleName());
    }

    /**
     * Runs on every step update, so it must stay idempotent: it overwrites all texts and replaces
     * the button's click listener each time.
     */
    private void refreshSteps(long steps) {
        tvTitle.setText(HtmlTextHelper.buildLinkified(getString(2131821967, steps + "")));
        tvDonateSteps.setText(HtmlTextHelper.buildLinkified(getString(2131821876, steps + "")));
        // 每 5000 步计 10，最多 40
        long bambooCount = steps / 5000;
        if (bambooCount == 0) {
            tvBambooCount.setText(buildBambooText(0L));
        } else if (bambooCount >= 4) {
            tvBambooCount.setText(buildBambooText(40L));
        } else {
            tvBambooCount.setText(buildBambooText(bambooCount * 10));
        }
        btnDonate.setEnabled(true);
        // The lambda captures this call's steps, so a tap always donates the most recently shown
        // count.
        btnDonate.setOnClickListener(v -> {
            onDonateClick(steps, v);
        });
    }

    /**
     * Builds the reward label: the count token becomes "+N" in a teal colour and the image token
     * is covered by a drawable.
     */
    private CharSequence buildBambooText(Long count) {
        String text = getString(2131821964);
        SpannableStringBuilder ssb;
        // The index is taken from the raw text, which holds because the count token comes before
        // any replacement, and the colour span starts there with the length of "+N".
        int countStartIndex = text.indexOf(countPlaceholder);
        String countStr = "+" + count;
        if (countStartIndex >= 0) {
            // replace swaps every occurrence of the token, but only the first one is coloured.
            ssb = new SpannableStringBuilder(text.replace(countPlaceholder, countStr));
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#007470")), countStartIndex, countStartIndex + countStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb = new SpannableStringBuilder(text);
        }
        // Searched in the already replaced text, because swapping "{count}" for "+N" changes the
        // length and so shifts any later positions.
        int drawableStartIndex = ssb.toString().indexOf(imagePlaceholder);
        if (drawableStartIndex >= 0) {
            ssb.setSpan(new ImageSpan(ResourceUtils.getContext(), 2131232898), drawableStartIndex, drawableStartIndex + imagePlaceholder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    @Override
    protected int getLayoutId() {
        return 2131559114;
    }

    public void setDonateListener(Callback<Long> donateListener) {
        this.donateListener = donateListener;
    }

    @Override
    protected void bindContent() {
        // The button stays disabled until the first step update runs refreshSteps, because before
        // then there is no count to donate.
        btnDonate.setEnabled(false);
        StepCounter.addStepListener(stepsObserver = this::onStepsChanged);
    }

    /**
     * Both bound views only close the dialog; the donate button is wired up in refreshSteps
     * instead.
     */
    @OnClick({R.id.iv_close, 2131368120})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_close:
            case 2131368120:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        // Removes the listener before the fragment is destroyed so StepCounter stops calling into
        // a dead view.
        StepCounter.removeStepListener(stepsObserver);
        super.onDestroy();
    }
}
