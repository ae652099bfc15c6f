/*
 * Shows a trip's carbon emission figure and description, with an optional donate action, in a
 * layout whose id is supplied to BaseConstraintLayout through getLayoutID. setCCount fills the
 * texts and reveals the view when the trip reports carbon data. It then puts the donate row into
 * one of three states from the bean's carbon state: hidden, active or donated. Clicks on the
 * active row go to a callback the host registers with setToDonateCallback. Clicks on the plan area
 * open a web page, and the help icon shows an alert message.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.ResponseCallback;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

public class AirCPlanView extends BaseConstraintLayout {

    @BindView(R.id.air_c_plan_count)
    AirTextView air_c_plan_count;

    public AirCPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AirCPlanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @BindView(R.id.view_to_donate_top)
    View view_to_donate_top;
    @BindView(R.id.tv_carbon_offset_desc)
    TextView tv_carbon_offset_desc;
    @BindView(R.id.tv_to_donate)
    TextView tv_to_donate;

    /**
     * Null until the host calls setToDonateCallback; donate clicks made before then do nothing.
     */
    private ResponseCallback<String> toDonateCallback;

    @Override
    protected int getLayoutID() {
        return R.layout.layout_c_count;
    }

    /**
     * Both ids route here, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.air_c_plan, R.id.help})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.air_c_plan:
                AnalyticsUtils.trackEventAsync("TDX20201125B");
                // The analytics event is sent first. The country from LocaleUtils is then appended
                // to the end of the page address before WebViewActivity opens it.
                WebViewActivity.startWithUrl(getContext(), "https://m.airline.example/ac/c/invoke/carbonInstructionPop@pg" + LocaleUtils.getCountry());
                break;
            case R.id.help:
                // The context is cast to AppCompatActivity, so this view must live in an
                // AppCompatActivity or a help click throws ClassCastException.
                DialogUtils.showAlertMessage((AppCompatActivity) getContext(), getContext().getString(R.string.three_color_text30));
                break;
            default:
                // do nothing!
        }
    }

    @SuppressLint("SetTextI18n")
    public void setCCount(TravelDetailsModel.TripDetailInfoBean bean) {
        // Any exception while filling the views is caught and dropped. Views set before the
        // failing step keep their new values, and the rest keep their old ones.
        try {
            // The amount is suffixed with "kg", so "12.5" shows as "12.5kg".
            air_c_plan_count.setText(TextHelper.emptyIfBlank(bean.getCo2Number()) + "kg");
            tv_carbon_offset_desc.setText(TextHelper.emptyIfBlank(bean.getCo2Desc()));
            // Only "1" makes the view visible; any other value leaves visibility as it was rather
            // than hiding it.
            if ("1".equals(bean.getIsHaveCo2())) {
                setVisibility(VISIBLE);
            }
            // A null, empty or "0" state hides both the donate label and view_to_donate_top, then
            // ends the method.
            if (StringUtils.isEmptyOrNull(bean.getCo2State()) || StringUtils.contentEquals2(bean.getCo2State(), "0")) {
                view_to_donate_top.setVisibility(GONE);
                tv_to_donate.setVisibility(GONE);
                return;
            }

            view_to_donate_top.setVisibility(VISIBLE);
            tv_to_donate.setVisibility(VISIBLE);

            // State "1" shows the active label, whose clicks reach notifyToDonate. Any other
            // non-empty state, such as "2", shows the donated label in gray.
            if (StringUtils.contentEquals2(bean.getCo2State(), "1")) {
                tv_to_donate.setText(R.string.text_sdk_common_label67);
                tv_to_donate.setTextColor(ResourceUtils.getColor2(R.color.color_3890D4));
                tv_to_donate.setOnClickListener(this::notifyToDonate);
            } else {
                tv_to_donate.setText(R.string.c_donated);
                tv_to_donate.setTextColor(ResourceUtils.getColor2(R.color.color_666666));
                // A no-op listener replaces any earlier notifyToDonate listener, so a row that
                // moves from state "1" to donated stops firing the callback.
                tv_to_donate.setOnClickListener(AirCPlanView::onEmptyClick);
            }
        } catch (Exception e) {

        }
    }

    private static void onEmptyClick(View view) {

    }

    private void notifyToDonate(View view) {
        if (toDonateCallback != null) {
            // The callback receives an empty string, so it signals the click and carries no data.
            toDonateCallback.onResult("");
        }
    }

    public void setToDonateCallback(ResponseCallback<String> toDonateCallback) {
        this.toDonateCallback = toDonateCallback;
    }
}
