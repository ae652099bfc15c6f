/*
 * Shows a dialog describing an extra baggage package, filled entirely from the argument bundle
 * that show passes in, and calls the host activity back when the action button is tapped. show
 * attaches the bundle and casts the host to ActionListener, so the host must implement that
 * interface or the cast fails. bindContent hides the coupon row when no coupon text is given and
 * lets a visible mileage notice override the button state. Tapping the action button calls
 * onAction before dismissing, while the close icons and the see-detail link only dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment.extra_package;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

/**
 * 额外行李套餐详情弹窗
 */

@NBSInstrumented
public class DialogPackageDetailFragment extends BaseDialogFragment {

    /**
     * Views are package-private so the binding class in this package can assign them; they are
     * null before binding and after unbind.
     */
    @BindView(R.id.tv_garretra_fee)
    AirHtmlTextView tv_garretra_fee;
    @BindView(R.id.tv_garretra_coupon)
    AirHtmlTextView tv_garretra_coupon;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_see_detail)
    TextView tv_see_detail;
    @BindView(R.id.tv_handle)
    TextView tv_handle;
    @BindView(R.id.tv_mileage_less)
    TextView tv_mileage_less;

    private ActionListener listener;

    /**
     * Throws ClassCastException if hostActivity does not implement ActionListener; the fragment is
     * shown under its simple class name as tag.
     */
    public static void show(AppCompatActivity hostActivity, Bundle arguments) {
        DialogPackageDetailFragment fragment = new DialogPackageDetailFragment();
        fragment.setArguments(arguments);
        fragment.setListener((ActionListener) hostActivity);
        fragment.showIn(hostActivity, DialogPackageDetailFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_package_detail;
    }

    @Override
    protected void bindContent() {
        Bundle arguments = getArguments();
        String couponContent = arguments.getString("couponContent");
        int canUsedMileage = arguments.getInt("canUsedMileage");

        // A null or blank couponContent hides the coupon row; otherwise couponName becomes the
        // title and the same couponContent becomes the content.
        if (TextHelper.isBlankOrNull(couponContent)) {
            tv_garretra_coupon.setVisibility(View.GONE);
        } else {
            tv_garretra_coupon.setTextTitle(arguments.getString("couponName"));
            tv_garretra_coupon.setTextContent(arguments.getString("couponContent"));
        }

        // The button starts disabled when isButtonEnable is absent from the bundle.
        tv_handle.setEnabled(arguments.getBoolean("isButtonEnable", false));
        // mileageVisible carries a View visibility constant and defaults to GONE. The text is set
        // even when hidden; for example, canUsedMileage 500 is passed into the format as the
        // string "500".
        tv_mileage_less.setVisibility(arguments.getInt("mileageVisible", View.GONE));
        tv_mileage_less.setText(getString(R.string.common_info_92, canUsedMileage + ""));
        // A visible mileage notice wins over isButtonEnable: the button gets the replacement label
        // and is disabled even if the bundle enabled it.
        if (tv_mileage_less.getVisibility() == View.VISIBLE) {
            tv_handle.setText(getString(R.string.flight_affirm_12));
            tv_handle.setEnabled(false);
        }
        tv_garretra_fee.setTextContent(arguments.getString("feeContent"));
        tv_pay_info.setText(Html.fromHtml(arguments.getString("totalPriceContent")));
    }

    @OnClick({R.id.tv_handle, R.id.iv_package_detail_close, R.id.iv_package_detail_close2, R.id.tv_see_detail})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_handle:
                // listener is set only through setListener, as show does; the callback runs before
                // the dialog is dismissed.
                listener.onAction();
                dismiss();
                break;
            case R.id.iv_package_detail_close:
            case R.id.iv_package_detail_close2:
            case R.id.tv_see_detail:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onAction();
    }
}
