/*
 * Shows an insurance switch on the booking confirmation dialog and keeps a list of passengers,
 * each marked as insured or not. The label shows the number of insured passengers multiplied by
 * the number of flight segments. setupInsure must run before the switch is tapped or the content
 * text is clicked, because those paths call dialogFragment.getActivity() and cast the result to
 * TicketBookConfirmActivity. Clicking the content text opens TicketInsureActivity with the current
 * list. setInsureInfo takes the list that comes back and refreshes the label. Each tap on the
 * switch, on or off, clears every passenger's insured mark.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketInsureActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.constants.WebUrls;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 连带险
 */
@NBSInstrumented
public class TicketInsureButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.layout_insure_info)
    ConstraintLayout layout_insure_info;
    @BindView(R.id.switch_insure_button)
    SwitchButton switch_insure_button;
    @BindView(R.id.tv_insure_info)
    TextView tv_insure_info;
    @BindView(R.id.tv_insure_content)
    TextView tv_insure_content;
    /**
     * Starts as an empty list so the resetInsureSelection call in initView has a list to work on.
     * It is replaced by setupInsure and by setInsureInfo.
     */
    private List<PassengerModel> insureModels = new ArrayList<>();
    /**
     * Stays null until setupInsure runs. Its activity supplies the segment count, the price
     * response and the start context for other screens.
     */
    private BaseDialogFragment dialogFragment;

    public TicketInsureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TicketInsureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The label reads selected passengers times segments plus a unit string: 2 insured passengers
     * on 3 segments give "6". With no fragment the segment factor is 0, so the label starts with
     * "0".
     */
    private void updateInsureContent() {
        List<PassengerModel> passengerModels = getSelectInsureModels();
        int selectSize = 0;
        if (ListUtils.isNotEmpty(passengerModels)) {
            for (PassengerModel passengerModel : passengerModels) {
                if (passengerModel.isSelectedInsure()) {
                    selectSize++;
                }
            }
        }

        // Although named totalPassenger, this holds the flight-segment count of the host activity.
        int totalPassenger = dialogFragment != null ? (((TicketBookConfirmActivity) dialogFragment.getActivity()).getFlightSegments().size()) : 0;

        tv_insure_content.setText(selectSize * totalPassenger + getContext().getString(R.string.choice_insure_travel_person_unit));
    }

    /**
     * True only when the row is visible and the switch is on. A row hidden by setupInsure counts
     * as off even if its switch is still checked.
     */
    public boolean isInsureEnabled() {
        return getVisibility() == VISIBLE && switch_insure_button.isChecked();
    }

    /**
     * The parameter named activity is the dialog fragment. The list is swapped without refreshing
     * the label, which updates on the next reset or result.
     */
    public void setupInsure(BaseDialogFragment activity, boolean visible, List<PassengerModel> list) {
        this.dialogFragment = activity;
        insureModels = list;
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Returns an empty string when the switch is off or when the count is zero. A zero count is
     * the only way the label starts with "0", since counts such as 10 start with another digit.
     */
    public String getInsureShowString() {
        if (switch_insure_button.isChecked()) {
            String showString = tv_insure_content.getText().toString();
            return showString.startsWith("0") ? "" : showString;
        } else {
            return "";
        }
    }

    public List<PassengerModel> getSelectInsureModels() {
        return insureModels;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed separates user taps from setChecked calls made in code, so the dialog, the
        // reset and the analytics run only for taps. The detail layout below follows every change.
        if (buttonView.isPressed()) {
            TicketBookConfirmActivity dialogActivity = (TicketBookConfirmActivity) dialogFragment.getActivity();
            if (isChecked) {
                // The insurance HTML is shown as an alert only when the price response carries
                // non-blank text.
                String insuranceHtml = dialogActivity.getPriceResp().getInsuranceHtml();
                if (!TextHelper.isBlankOrNull(insuranceHtml)) {
                    DialogUtils.showAlert(dialogActivity, new DialogInfoModel(insuranceHtml).setShowHtml(true));
                }
                AnalyticsEvents.trackAdditionalServiceAddClick("综合险");
            }

            // Toggling either way drops all earlier per-passenger choices, so the label goes back
            // to a zero count.
            resetInsureSelection();

            if (UserSession.isLogin()) {
                AnalyticsTracker.trackEventAsync("JPYDKEY31");
            } else {
                AnalyticsTracker.trackEventAsync("JPYDKEY70");
            }
            if (dialogFragment != null) {
                AnalyticsEvents.trackAdditionalServiceBookingOpen(dialogActivity, "综合险", isChecked ? "开启" : "关闭");
            }
        }
        // The detail row, which holds the count label, is shown only while the switch is on.
        layout_insure_info.setVisibility(isChecked ? VISIBLE : GONE);
    }

    @OnClick({R.id.tv_insure_see, R.id.tv_insure_content})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_insure_see: {
                AnalyticsTracker.trackEventAsync("JPYD34");
                // 跳转到保险书说明页面
                String url = WebUrls.noticeInsuranceUrl + EnvUtils.getCountry();
                WebViewActivity.start(dialogFragment.getActivity(), new WebViewModel(url, true));
            }
            break;
            case R.id.tv_insure_content: {
                // 跳转到连带险预订及保险人填写页面
                if (dialogFragment != null) {
                    AnalyticsEvents.trackAdditionalServiceBookingOpen((TicketBookConfirmActivity) dialogFragment.getActivity(), "综合险", "预订");
                }
                // The result comes back through the host, which passes the returned intent to
                // setInsureInfo.
                TicketInsureActivity.startForResult(dialogFragment, getSelectInsureModels());
            }
            break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Replaces the list with the "selectedInsure" extra and recomputes the label from the new
     * marks.
     */
    public void setInsureInfo(Intent intent) {
        insureModels = intent.getParcelableArrayListExtra("selectedInsure");
        updateInsureContent();
    }

    /**
     * Clears the mark on each passenger in place, then refreshes the label.
     */
    public void resetInsureSelection() {
        List<PassengerModel> passengerModels = getSelectInsureModels();
        if (ListUtils.isNotEmpty(passengerModels)) {
            for (PassengerModel passengerModel : passengerModels) {
                passengerModel.setIsSelectedInsure(false);
            }
        }
        updateInsureContent();
    }

    /**
     * The layout is inflated into this view, and binding must come before the listener and text
     * calls because the fields are null until then. The final reset gives a label that starts at
     * "0", since no fragment is set yet.
     */
    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ticket_insure_button, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.color.line_color);
        // The info text fills the resource template with the R.string.man text followed by "30".
        tv_insure_info.setText(context.getString(R.string.ticket_book_insure_info, context.getString(R.string.man) + "30"));
        switch_insure_button.setOnCheckedChangeListener(this);
        resetInsureSelection();
    }
}
