/*
 * Shows an offer to upgrade to a higher cabin on the booking confirmation screen and tracks
 * whether the user took it. bindUpsell must run before any click, because the click handler uses
 * the stored activity without a null check. Tapping the fee while unchecked opens the upgrade
 * dialog with this view as its listener, and the dialog's onUpgraded marks the view checked and
 * keeps the returned price. Tapping again while checked cancels the upgrade. Each change of state
 * goes through refreshState, which updates the fee view's selected look and asks the activity to
 * reset its upgrade checks.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogUpgradeFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.model.ticket_book.TicketBookUpsellModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;

import app.user.UserSession;

@NBSInstrumented
public class TicketUpgradeButton extends ConstraintLayout implements DialogUpgradeFragment.UpgradeListener {
    @BindView(R.id.iv_upgrade_bg)
    ImageView iv_upgrade_bg;
    @BindView(R.id.tv_upgrade_title)
    TextView tv_upgrade_title;
    @BindView(R.id.tv_first_cabin)
    TextView tv_first_cabin;
    @BindView(R.id.tv_upgrade_fee_unit)
    TextView tv_upgrade_fee_unit;
    @BindView(R.id.tv_upgrade_tipinfo)
    TextView tv_upgrade_tipinfo;

    /**
     * Set to true only by onUpgraded or setChecked(true); getUpgradeInfo returns a price only
     * while this is true.
     */
    private boolean checked = false;
    /**
     * Copied from the upsell in bindUpsell and later passed both to the dialog and to the
     * activity's resetUpgradeChecks.
     */
    private boolean discounted = false;

    /**
     * Holds the last price from the dialog and is not cleared on cancel, so callers read it
     * through getUpgradeInfo.
     */
    private TicketPriceRespModel priceModel;
    private TicketBookConfirmActivity activity;
    /**
     * Built as cabin description, a dash and the price difference; a cabin text of F with a
     * difference of 300 gives F-300.
     */
    private String eventInfo = "";

    public TicketUpgradeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TicketUpgradeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @OnClick(R.id.tv_upgrade_fee_unit)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_upgrade_fee_unit) {
            // The analytics events fire on every click, before the check state is looked at. Users
            // logged in and not logged in get separate events.
            AnalyticsTracker.trackEventAsync("JPYD35");

            if (UserSession.isLogin()) {
                AnalyticsTracker.trackEventAsync("JPYDKEY32");
            } else {
                AnalyticsTracker.trackEventAsync("JPYDKEY71");
            }

            // A checked offer is cancelled directly with a toast; only the unchecked state goes to
            // the dialog, whose onUpgraded callback sets the state.
            if (checked) {
                ToastUtils.showStringResToast(R.string.ticket_callback_upgrade);
                setChecked(false);
            } else {
                DialogUpgradeFragment.show103(activity, discounted, activity.getPriceResp(), this);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void initView(Context context, AttributeSet attrs) {
        View layoutRoot = LayoutInflater.from(context).inflate(R.layout.layout_ticket_book_upgrade_btn, this);
        ButterKnife.bind(this, layoutRoot);
        layoutRoot.setBackgroundResource(2131100298);
    }

    public void bindUpsell(TicketBookConfirmActivity activity, TicketBookUpsellModel upsellModel, String planeCabinDes) {
        this.activity = activity;

        tv_first_cabin.setText(planeCabinDes);
        // Shown as a plus sign, the difference and the currency unit string, so a difference of
        // 300 reads +300 followed by that unit.
        tv_upgrade_fee_unit.setText("+" + upsellModel.differencePrice + this.activity.getString(R.string.common_yuan));
        // The remark is parsed as HTML, so its markup is rendered rather than shown as text.
        tv_upgrade_tipinfo.setText(Html.fromHtml(upsellModel.remark));
        eventInfo = planeCabinDes + "-" + upsellModel.differencePrice;

        // The discount flag picks the image and title here and is also handed to the dialog and
        // the activity later.
        discounted = upsellModel.isDiscount();
        if (discounted) {
            iv_upgrade_bg.setImageResource(R.drawable.main_ticket_icon_discount_upgrade);
            tv_upgrade_title.setText(R.string.ticket_upgrade_title_discounted);
        } else {
            iv_upgrade_bg.setImageResource(R.drawable.main_ticket_icon_upgrade);
            tv_upgrade_title.setText(R.string.ticket_upgrade_title);
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshState();
    }

    private void refreshState() {
        tv_upgrade_fee_unit.setSelected(checked);
        // Before bindUpsell the activity is null, so only the fee view's selected state changes.
        if (activity != null) {
            activity.resetUpgradeChecks(discounted);
        }
    }

    @Override
    public void onUpgraded(TicketPriceRespModel model) {
        // Sets the flag directly rather than through setChecked, so the activity is notified only
        // once, by the refreshState at the end.
        checked = true;
        priceModel = model;
        activity.trackEvent("特惠折扣(经济舱)");
        ToastUtils2.trackUpgradeClick(eventInfo);
        refreshState();
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Returns null while unchecked, even if an earlier dialog left a price in priceModel.
     */
    public TicketPriceRespModel getUpgradeInfo() {
        if (checked) {
            return priceModel;
        } else {
            return null;
        }
    }

    public String getEventInfo() {
        return eventInfo;
    }
}
