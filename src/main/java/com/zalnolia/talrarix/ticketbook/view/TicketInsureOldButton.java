/*
 * Shows a simpler insurance switch that reports user toggles to the host activity through
 * InsureListener and logs them by login state. Its "see" link opens an insurance explanation
 * dialog. setAirEditTextListener supplies both the host activity and the listener. Until it runs,
 * toggles are not reported and the dialog gets a null activity. hasValidFlightSegment checks the
 * app configuration to decide whether any segment's route qualifies for insurance.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogInsureFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;

import listener.InsureListener;

import java.util.List;

import app.user.UserSession;

/**
 * 连带险
 */
@NBSInstrumented
public class TicketInsureOldButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_insure_button)
    SwitchButton switch_insure_button;
    @BindView(R.id.tv_insure_info)
    TextView tv_insure_info;
    private AppCompatActivity activity;
    private InsureListener insureListener;

    public TicketInsureOldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TicketInsureOldButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public boolean isInsureEnabled() {
        return getVisibility() == VISIBLE && switch_insure_button.isChecked();
    }

    /**
     * setChecked here is not a user press, so onCheckedChanged does not notify anyone. The
     * listener is called directly to keep the host in step.
     */
    public void checkInsure() {
        switch_insure_button.setChecked(true);
        if (insureListener != null) {
            insureListener.onInsureChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user taps are reported and logged. Changes made in code, such as checkInsure, skip
        // this block.
        if (buttonView.isPressed()) {
            if (insureListener != null) {
                insureListener.onInsureChecked(isChecked);
            }
            if (UserSession.isLogin()) {
                AnalyticsTracker.trackEventAsync("JPYDKEY31");
            } else {
                AnalyticsTracker.trackEventAsync("JPYDKEY70");
            }
        }
    }

    @OnClick({R.id.tv_insure_see})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_insure_see: {
                AnalyticsTracker.trackEventAsync("JPYD34");
                // 跳转到保险书说明页面
                DialogInsureFragment.show(activity);
            }
            break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The activity is cast to InsureListener, so an activity that does not implement it throws
     * ClassCastException here.
     */
    public void setAirEditTextListener(AppCompatActivity activity) {
        this.activity = activity;
        insureListener = (InsureListener) activity;
    }

    public void setInsureVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Returns true as soon as one segment's departure and arrival codes form an insurance route.
     * With segments A and B where only B qualifies, A gives false, B gives true and the loop
     * stops. An empty list returns false.
     */
    public boolean hasValidFlightSegment(List<TicketFlightSegModel> flightSegModels) {
        boolean hasValidSegment = false;
        for (TicketFlightSegModel flightSegModel : flightSegModels) {
            String depCode = ObjectUtils.toSafeString(flightSegModel.flightDep);
            String arrCode = ObjectUtils.toSafeString(flightSegModel.flightArr);
            // Each pass overwrites the flag, so the result depends only on the segment that ends
            // the loop.
            hasValidSegment = AppConfigHolder.getAppConfig().isInsureRoute(depCode, arrCode);
            if (hasValidSegment) {
                break;
            }
        }
        return hasValidSegment;
    }

    /**
     * Inflates and binds the layout before setting the info text and registering the switch
     * listener. Unlike the newer button, no passenger state is reset here.
     */
    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ticket_insure_old_button, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.color.line_color);
        tv_insure_info.setText(context.getString(R.string.ticket_book_insure_info, context.getString(R.string.man) + "30"));
        switch_insure_button.setOnCheckedChangeListener(this);
    }
}
