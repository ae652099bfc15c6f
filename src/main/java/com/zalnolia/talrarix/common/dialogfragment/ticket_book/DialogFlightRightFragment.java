/*
 * Shows a more-actions panel over the flight list, offering currency switching, low-price
 * reminders and customer service. Callers put the search keys (tripType, isLowPriceReminder, city
 * codes, dates) in a Bundle and pass it to show, which sets it as the fragment arguments.
 * bindContent and jumpToLowPriceReminder later read those same keys back. Each tap is logged,
 * routed by view id in onClick, and then closes the panel.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogOnlineServiceFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.model.jalroza.JalroZaSearchModel;
import com.zalnolia.talrarix.personcenter.jalroza.activity.LowerPriceReminderActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketCoinActivity;

/**
 * @mark 机票-机票列表-更多功能弹窗
 */
@NBSInstrumented
public class DialogFlightRightFragment extends BaseDialogFragment {

    /**
     * Container whose top margin bindContent sets so the panel starts below the status bar plus
     * two thirds of the screen width.
     */
    @BindView(2131364039)
    LinearLayout ll_view;
    @BindView(2131366563)
    TextView tv_lower_warn;
    @BindView(2131368087)
    View view_line;

    /**
     * Opens the reminder screen in one of two modes: the existing list when isLowPriceReminder is
     * "1", otherwise a new reminder prefilled from the route and dates in the arguments.
     */
    private void jumpToLowPriceReminder() {
        AnalyticsEvents.trackFlightListHeadClick("低价提醒");

        if (TextHelper.contentEquals3(getArguments().getString("isLowPriceReminder"), "1")) {//已经有低价提醒列表了
            AnalyticsUtils.trackEventWithValue("DJA1", "从航班列表页进入我的低价");
            LowerPriceReminderActivity.start(hostActivity, null);
        } else {
            AnalyticsUtils.trackEventAsync("DJA2");
            String departCityCode = getArguments().getString("departCityCode");
            String arriveCityCode = getArguments().getString("arriveCityCode");
            String startDate = getArguments().getString("startDate");
            String backDate = getArguments().getString("backDate");
            String tripType = getArguments().getString("tripType");

            JalroZaSearchModel model = new JalroZaSearchModel();
            // Only the string "1" maps to 0; any other tripType, including null or "2", maps to 1.
            model.setTripType(!"1".equals(tripType) ? 1 : 0);
            model.setDep_code(departCityCode);
            model.setArr_code(arriveCityCode);
            model.setDep_date(startDate);
            model.setArr_date(backDate);
            LowerPriceReminderActivity.start(hostActivity, model);
        }
    }

    public static void show(AppCompatActivity activity, Bundle data) {
        DialogFlightRightFragment fragment = new DialogFlightRightFragment();
        fragment.setArguments(data);
        fragment.showDialog(activity,
                DialogFlightRightFragment.class.getSimpleName());
    }

    /**
     * The fourth id has no branch below, so tapping it only closes the panel.
     */
    @OnClick({2131366098, 2131366563, 2131366784, 2131368120})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == 2131366098) {
            AnalyticsEvents.trackFlightListHeadClick("切换货币");
            TicketCoinActivity.launch(hostActivity);
        } else if (id == 2131366563) {
            AnalyticsUtils.trackEventAsync("JPYD22");
            jumpToLowPriceReminder();
        } else if (id == 2131366784) {//客服
            AnalyticsEvents.trackFlightListHeadClick("联系客服");
            DialogOnlineServiceFragment.show(hostActivity);
        }
        // Runs after every branch, so the panel closes whatever was tapped.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void bindContent() {
        // The top margin is the status bar height plus two thirds of the screen width. The width
        // is multiplied before dividing, so integer rounding happens once: a 1080 px wide screen
        // with a 72 px status bar gives 72 + 720 = 792.
        ViewUtils2.setMargins(ll_view, 0, DeviceUtils.getStatusBarHeightOrDefault() + DeviceUtils.getScreenWidth() * 2 / 3,
                0, 0);

        String tripType = getArguments().getString("tripType");
        // Only trip types "1", "2" and "3" offer the reminder row, and its text depends on whether
        // a reminder list already exists. Any other value, null included, hides both the row and
        // its divider line.
        if ("1".equals(tripType) || "2".equals(tripType) || "3".equals(tripType)) {
            if (TextHelper.contentEquals3(getArguments().getString("isLowPriceReminder"), "1")) {
                tv_lower_warn.setText(getString(2131823143));
            } else {
                tv_lower_warn.setText(getString(2131822872));
            }
        } else {
            tv_lower_warn.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131559212;
    }
}
