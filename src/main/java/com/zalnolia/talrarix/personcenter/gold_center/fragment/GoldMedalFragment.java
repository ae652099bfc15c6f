/*
 * Shows the details of one gold medal and lets the user act on it, reporting the choice through an
 * OnMedalActionListener. bindContent() picks one of three layouts from the string flags ifUnlock
 * and ifWear. If the medal is unlocked and worn, the status is shown and the button bar hidden. If
 * unlocked but not worn, the right button offers to wear it. If locked, the right button offers to
 * get it and the left button and divider are hidden. onClick() applies the same flags again to
 * decide which callback to fire before it closes.
 */
package com.zalnolia.talrarix.personcenter.gold_center.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.GoldMedalModel;

import app.imageload.ImageLoader;

@NBSInstrumented
public class GoldMedalFragment extends BaseDialogFragment {

    @BindView(R.id.iv_gold_medal)
    ImageView ivGoldMedal;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_gold_medal)
    TextView tvGoldMedal;
    @BindView(R.id.tv_gold_medal_desc)
    TextView tvGoldMedalDesc;
    @BindView(R.id.tv_gold_medal_status)
    TextView tvGoldMedalStatus;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.btn_left)
    AirButton btnLeft;
    @BindView(R.id.view_vertical_line)
    View viewVerticalLine;
    @BindView(R.id.btn_right)
    AirButton btnRight;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;

    private GoldMedalModel medalModel;
    /**
     * Set through setActionListener, not the arguments, so a fragment rebuilt by the framework has
     * no listener; every call to it is null-checked.
     */
    private OnMedalActionListener actionListener;

    public GoldMedalFragment() {
    }

    public static void show(AppCompatActivity context, GoldMedalModel model, OnMedalActionListener actionListener) {
        GoldMedalFragment fragment = new GoldMedalFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", model);
        args.putString("style", "alertDialog");
        fragment.setArguments(args);
        // The listener is attached before showIn so it is in place by the time the dialog can be
        // clicked.
        fragment.setActionListener(actionListener);
        fragment.showIn(context, GoldMedalFragment.class.getSimpleName());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindContent() {
        if (getArguments() == null) return;
        medalModel = getArguments().getParcelable("data");
        if (medalModel == null) return;
        // Unlike the check-in dialog, the width ratio is set only once a model is present.
        widthRatio = 0.75D;
        ImageLoader.getInstance().loadSimple(getContext(), "https://m.carrier.example:9062" + medalModel.getImageUrl(), ivGoldMedal);
        tvGoldMedal.setText(medalModel.getMedalName());
        // The flags are strings and count as true only when they equal "1"; any other value, null
        // included, takes the false branch.
        if (StringUtils.contentEquals2(medalModel.getIfUnlock(), "1")) {
            tvGoldMedalDesc.setText(medalModel.getDescription());
            if (StringUtils.contentEquals2(medalModel.getIfWear(), "1")) {
                tvGoldMedalStatus.setVisibility(View.VISIBLE);
                // Hiding the whole bottom bar removes both buttons, so a worn medal offers no
                // action but closing.
                clBottom.setVisibility(View.GONE);
            } else {
                btnRight.setText(R.string.dialog_gold_medal_wear);
            }
        } else {
            tvGoldMedalDesc.setText(medalModel.getDescription());
            btnRight.setText(R.string.common_scan_get);
            // With the left button gone, the right button is the only action on a locked medal.
            btnLeft.setVisibility(View.GONE);
            viewVerticalLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_gold_medal;
    }

    @OnClick({R.id.iv_close, R.id.btn_left, R.id.btn_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The close icon and the left button both report a dismissal and close the dialog.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.btn_left:
            case R.id.iv_space_replace:
                if (actionListener != null) {
                    actionListener.onDismissed(medalModel);
                }
                dismiss();
                break;
            case R.id.btn_right:
                // The flags are checked again at click time. Locked asks for unlock; unlocked and
                // not worn asks to wear, for example ifUnlock "1" with ifWear "0". Unlocked and
                // worn fires nothing. The dialog closes in each case.
                if (StringUtils.contentEquals2(medalModel.getIfUnlock(), "1")) {
                    if (!StringUtils.contentEquals2(medalModel.getIfWear(), "1")) {
                        if (actionListener != null) {
                            actionListener.onWearRequested(medalModel);
                        }
                    }
                } else {
                    if (actionListener != null) {
                        actionListener.onUnlockRequested(medalModel);
                    }
                }
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setActionListener(OnMedalActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Each callback receives the medal the dialog was showing, so one listener can serve several
     * medals.
     */
    public interface OnMedalActionListener {
        void onUnlockRequested(GoldMedalModel medalModel);

        void onWearRequested(GoldMedalModel medalModel);

        void onDismissed(GoldMedalModel medalModel);
    }

}
