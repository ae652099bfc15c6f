/*
 * Shows a menu dialog whose four bound views each lead to an action, after which the dialog
 * closes. tv_four calls the ShareCallback if one is set. tv_three opens
 * DialogOnlineServiceFragment. tv_two launches TicketCoinActivity. Each of these three first logs
 * an analytics event with its own label. tv_cancel only closes. The menu is pushed down from the
 * top by the status bar height plus two thirds of the screen width.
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
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.ticketbook.activity.TicketCoinActivity;

@NBSInstrumented
public class DialogCabinRightFragment extends BaseDialogFragment {

    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    private ShareCallback callback;

    /**
     * The host activity's intent extras become this fragment's arguments. The callback is held
     * only in a field.
     */
    public static void show(AppCompatActivity activity, ShareCallback callback) {
        DialogCabinRightFragment fragment = new DialogCabinRightFragment();
        fragment.setArguments(activity.getIntent().getExtras());
        fragment.setCallback(callback);
        fragment.showIn(activity, DialogCabinRightFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cabin_right_fragment;
    }

    @Override
    protected void bindContent() {
        // Offset the menu from the top of the screen
        ViewUtils2.setMargins(ll_view, 0, DeviceUtils.getStatusBarHeightOrDefault() + DeviceUtils.getScreenWidth() * 2 / 3, 0, 0);
    }

    @OnClick({R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_cancel})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Each tracked option logs its label through AnalyticsEvents before acting, so the
            // event is recorded even when the action does nothing.
            case R.id.tv_four:
                AnalyticsEvents.trackFlightCabinHeadClick("分享");
                // A recreated dialog has no callback; the tap then shares nothing.
                if (callback != null) {
                    callback.onShare();
                }
                break;
            case R.id.tv_three:
                AnalyticsEvents.trackFlightCabinHeadClick("联系客服");
                DialogOnlineServiceFragment.show(hostActivity);
                break;
            case R.id.tv_two:
                AnalyticsEvents.trackFlightCabinHeadClick("切换货币");
                TicketCoinActivity.launch(hostActivity);
                break;
        }
        // Runs after the switch for every bound view, so all four close the menu, including
        // tv_cancel, which has no case of its own.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    public interface ShareCallback {
        void onShare();
    }
}
