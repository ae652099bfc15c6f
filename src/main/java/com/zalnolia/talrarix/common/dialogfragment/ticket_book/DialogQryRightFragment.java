/*
 * Shows a small menu dialog with an order-record entry, a customer-service entry and a close icon.
 * show() displays it on the host activity. bindContent() pushes the menu content down by a top
 * padding computed from the status bar and screen width. Either menu entry logs two analytics
 * events, opens the matching screen or dialog on hostActivity, and dismisses. The close icon only
 * dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogOnlineServiceFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.ticketbook.activity.TicketOrderRecordActivity;

@NBSInstrumented
public class DialogQryRightFragment extends BaseDialogFragment {

    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    public static void show(AppCompatActivity hostActivity) {
        DialogQryRightFragment dialog = new DialogQryRightFragment();
        dialog.showIn(hostActivity, DialogQryRightFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_qry_right;
    }

    @Override
    protected void bindContent() {
        // The multiplication happens before the division. With a 72 px status bar and a 1080 px
        // width, the padding is 72 + 2160/3 = 792. A 1081 px width also gives 72 + 720, because
        // 2162/3 truncates.
        int topMargin = DeviceUtils.getStatusBarHeightOrDefault() + DeviceUtils.getScreenWidth() * 2 / 3;
        ViewUtils2.setPadding(ll_view, 0, topMargin, 0, 0);
    }

    @OnClick({R.id.ll_order_record, R.id.ll_customer_service, R.id.iv_close})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ll_order_record:
                AnalyticsTracker.trackEventAsync("JPYD11");
                AnalyticsEvents.trackFlightSearchHeadClick("订座记录购票");
                // Both menu branches start the next screen or dialog from hostActivity first and
                // dismiss this dialog afterwards.
                TicketOrderRecordActivity.openIfLoggedIn(hostActivity);
                dismiss();
                break;
            case R.id.ll_customer_service:
                AnalyticsTracker.trackEventAsync("JPYD12");
                AnalyticsEvents.trackFlightSearchHeadClick("联系客服");
                DialogOnlineServiceFragment.show(hostActivity);
                dismiss();
                break;
            // Reached by iv_close, the only other id bound to this method.
            default:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
