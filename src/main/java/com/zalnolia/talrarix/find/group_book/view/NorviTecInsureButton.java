/*
 * A custom ConstraintLayout that inflates an insurance row with a toggle switch and an info icon,
 * binds both through ButterKnife, and tells the host activity when the user flips the switch. The
 * host must call setAirEditTextListener before the row is used. That call supplies the activity,
 * which also serves as the InsureListener, and the activity that hosts the info dialog. Until
 * then, toggles skip the listener and the dialog is given a null host. Callers decide whether to
 * show the row by passing the trip's flights to hasInsureRoute, and read the final choice through
 * isInsureChecked.
 */
package com.zalnolia.talrarix.find.group_book.view;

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
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;

import listener.InsureListener;

import java.util.List;

import app.user.UserSession;

@NBSInstrumented
public class NorviTecInsureButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_insure_button)
    SwitchButton switch_insure_button;
    @BindView(R.id.tv_insure_info)
    TextView tv_insure_info;
    /**
     * Both fields come from the same object in setAirEditTextListener and stay null until that
     * call.
     */
    private AppCompatActivity hostActivity;
    private InsureListener insureListener;

    public NorviTecInsureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NorviTecInsureButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * A hidden row (GONE or INVISIBLE) counts as not insured, even if the switch underneath is
     * still checked.
     */
    public boolean isInsureChecked() {
        return getVisibility() == View.VISIBLE && switch_insure_button.isChecked();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a change made while the switch is pressed, that is a user touch, reaches the
        // listener and analytics. A setChecked call from code outside a touch is ignored here.
        if (buttonView.isPressed()) {
            if (insureListener != null)
                insureListener.onInsureChecked(isChecked);
            // The event key depends only on whether a user is logged in at the moment of the
            // toggle.
            if (UserSession.isLogin()) {
                AnalyticsUtils.trackEventAsync("JPYDKEY31");
            } else {
                AnalyticsUtils.trackEventAsync("JPYDKEY70");
            }
        }
    }

    @OnClick({R.id.iv_click_info})
    public void onClick(final View v) {
        // The enter and exit calls bracket the handler body for the instrumentation agent. The
        // binding's click listener wraps this call in its own enter/exit pair, so one tap produces
        // nested pairs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int i = v.getId();
        if (i == R.id.iv_click_info) {
            AnalyticsUtils.trackEventAsync("JPYD34");
            // hostActivity is still null here if setAirEditTextListener was never called.
            DialogInsureFragment.show(NorviTecInsureButton.this.hostActivity);
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    public void setAirEditTextListener(AppCompatActivity editTextListener) {
        hostActivity = editTextListener;
        // The cast throws ClassCastException when the activity does not implement InsureListener,
        // so only such activities may be passed in.
        insureListener = (InsureListener) editTextListener;
    }

    public void setInsureVisible(boolean visible) {
        // GONE also removes the row's space from the layout, and it makes isInsureChecked return
        // false.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks each flight's org/dst pair against the app config and returns true at the first pair
     * the config marks as an insure route. An empty list returns false. Example: for flights A→B
     * (not marked) then B→C (marked), the second check sets the flag and the loop stops.
     */
    public boolean hasInsureRoute(List<GroupFlightModel.FfListBean.FlightListBean> flightList) {
        boolean hasInsureRoute = false;
        for (GroupFlightModel.FfListBean.FlightListBean flight : flightList) {
            String startCity = StringUtils2.toSafeString(flight.org);
            String endCity = StringUtils2.toSafeString(flight.dst);
            hasInsureRoute = hasInsureRoute || AppConfigHolder.getAppConfig().isInsureRoute(startCity, endCity);
            if (hasInsureRoute) {
                break;
            }
        }
        return hasInsureRoute;

    }

    /**
     * Inflating with this as the root attaches the layout directly to this view. bind must run
     * before tv_insure_info or switch_insure_button is touched, because both fields are null until
     * then.
     */
    public void initView(Context c, AttributeSet attrs) {
        View v = LayoutInflater.from(c).inflate(R.layout.air_cell_ticket_group_insure, this);
        ButterKnife.bind(this, v);
        v.setBackgroundResource(R.color.white);
        // The tip's format argument is the N8101 string with "30" appended to it.
        tv_insure_info.setText(c.getString(R.string.tip_air_ticket_insure_safe, c.getString(R.string.N8101).concat("30")));
        switch_insure_button.setOnCheckedChangeListener(this);
    }

}
