package com.zalnolia.talrarix.common.dialogfragment.mileage_supply;

import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.htmlimage.ResourceImageGetter;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;

import pay.PayActionListener;

@NBSInstrumented
public class DialogMileageSupplyTipFragment extends BaseDialogFragment {

    /**
     * Both fields are filled by the generated binding before bindContent uses them.
     */
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.iv_close_dialog)
    ImageView iv_close_dialog;

    /**
     * Stays null unless showWithCallback or the setter supplies a value. It lives only in this
     * field and not in the arguments, so a recreated fragment has none.
     */
    private PayActionListener confirmCallback;

    public static void showTip(AppCompatActivity activity) {
        AnalyticsEvents.trackMileageFillHeadClick("用户须知按钮");
        DialogMileageSupplyTipFragment tipFragment = new DialogMileageSupplyTipFragment();
        tipFragment.showIn(activity, DialogMileageSupplyTipFragment.class.getSimpleName());
    }

    public static void showWithCallback(AppCompatActivity activity, PayActionListener callback) {
        DialogMileageSupplyTipFragment tipFragment = new DialogMileageSupplyTipFragment();
        // The callback must be set before showIn so that it is present by the time the user can
        // tap.
        tipFragment.setConfirmCallback(callback);
        tipFragment.showIn(activity, DialogMileageSupplyTipFragment.class.getSimpleName());
    }

    public void setConfirmCallback(PayActionListener confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    @Override
    protected void bindContent() {
        pageName = "HY55";
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.BottomSlideUpAnim;
        // Puts the drawable name into the format placeholder of the HTML string resource.
        String content = String.format(getString(R.string.html_mileage_supply_tip), "icon_ticket_image");
        // maxWidth is the real screen width minus twice toPx(20f). For example, a 1080 px screen
        // where toPx(20f) returns 60 gives 1080 - 120 = 960.
        int maxWidth = DeviceUtils.getRealScreenWidth(getActivity()) - DensityUtils2.toPx(20f) * 2;
        Spanned htmlText = Html.fromHtml(content, new ResourceImageGetter(getActivity(), maxWidth), null);
        tv_tip.setText(htmlText);
        // INVISIBLE hides the icon but keeps its space in the layout, unlike GONE.
        iv_close_dialog.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mileage_supply_tip;
    }

    @OnClick({R.id.iv_close_dialog, R.id.tv_i_know, R.id.iv_close})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // tv_i_know runs the callback, if there is one, and then falls into the shared dismiss.
        // The two close ids only dismiss.
        switch (v.getId()) {
            case R.id.tv_i_know:
                if (confirmCallback != null) confirmCallback.onAction();
                // falls through to dismiss
            case R.id.iv_close:
            case R.id.iv_close_dialog:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
