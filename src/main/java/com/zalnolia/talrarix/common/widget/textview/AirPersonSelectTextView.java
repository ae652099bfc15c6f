/*
 * Shows adult, child and infant counts and lets the user change them. A click on the row hides the
 * keyboard and opens DialogPersonFragment with the current counts, passing this view as the
 * callback; onNumbersConfirmed then writes the chosen counts back, filling blanks with defaults.
 * The infant title and help labels open fixed alert dialogs instead. The activity must be supplied
 * through setAirEditTextListener or hideInfant before any click, since every click path uses it.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogPersonFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;

import app.user.UserSession;

/**
 * Implements the dialog's NumbersCallback so the person picker can report the chosen counts back
 * to this view.
 */
@NBSInstrumented
public class AirPersonSelectTextView extends ConstraintLayout implements DialogPersonFragment.NumbersCallback {

    @BindView(R.id.tv_person_adt)
    TextView tv_person_adt;

    @BindView(R.id.tv_person_child)
    TextView tv_person_child;

    @BindView(R.id.tv_person_inf)
    TextView tv_person_inf;

    @BindView(R.id.tv_title_inf)
    TextView tv_title_inf;

    private AppCompatActivity activity;
    /**
     * Passed to DialogPersonFragment.show on each row click; only hideInfant sets it.
     */
    private boolean flag = false;

    public AirPersonSelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirPersonSelectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Blank counts fall back to one adult and zero children or infants; for example ("", null,
     * "2") shows 1, 0 and 2.
     */
    @Override
    public void onNumbersConfirmed(String adults, String children, String infants) {

        if (StringUtils2.isBlankOrNull(adults)) {
            adults = "1";
        }

        if (StringUtils2.isBlankOrNull(children)) {
            children = "0";
        }

        if (StringUtils2.isBlankOrNull(infants)) {
            infants = "0";
        }

        tv_person_adt.setText(adults);
        tv_person_child.setText(children);
        tv_person_inf.setText(infants);
    }

    public String getAdtNumber() {
        return tv_person_adt.getText().toString();
    }

    public String getChildNumber() {
        return tv_person_child.getText().toString();
    }

    public String getInfNumber() {
        return tv_person_inf.getText().toString();
    }

    @OnClick({R.id.tv_title_inf, R.id.tv_help})
    public void onClick(View view) {
        // Enter and exit calls bracket the handler for click instrumentation.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        DialogInfoModel dialogInfoModel;
        // Only the infant title and help ids are bound to this method; any other id shows nothing.
        switch (view.getId()) {
            case R.id.tv_title_inf: {
                dialogInfoModel = new DialogInfoModel(activity.getString(R.string.flight_book_sw_1_9), activity.getString(R.string.flight_book_sw_2_0), activity.getString(R.string.all_sure), true);
                DialogUtils.showAlert(activity, dialogInfoModel);
                break;
            }
            case R.id.tv_help: {
                dialogInfoModel = new DialogInfoModel(activity.getString(R.string.flight_business_man_7), activity.getString(R.string.public_works_14), activity.getString(R.string.all_sure), true);
                DialogUtils.showAlert(activity, dialogInfoModel);
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Only stores the activity used for dialogs, keyboard hiding and the analytics check; no
     * listener is set.
     */
    public void setAirEditTextListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_air_person_select_text, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Stores the activity and the flag passed on to the picker, and hides the infant count and its
     * title whatever the flag is.
     */
    public void hideInfant(AppCompatActivity activity, boolean hide) {
        this.activity = activity;
        this.flag=hide;
        tv_person_inf.setVisibility(GONE);
        tv_title_inf.setVisibility(GONE);
    }

    /**
     * The generated binding attaches this to the root view, so it handles clicks on the row that
     * no child listener takes.
     */
    @OnClick
    public void onClick() {
        ViewUtils.hideKeyboard(activity);
        // The current counts are read before the dialog opens; they seed the dialog and the
        // analytics values below.
        String tmpAdtNumber = tv_person_adt.getText().toString();
        String tmpChildNumber = tv_person_child.getText().toString();
        String tmpInfNumber = tv_person_inf.getText().toString();
        DialogPersonFragment.show(activity, tmpAdtNumber, tmpChildNumber, tmpInfNumber, flag, this);

        // Analytics fire only on TicketBookQryActivity. They report the counts read before the
        // dialog, and the event key depends on whether the user is logged in.
        if (activity instanceof TicketBookQryActivity) {
            //应用统计 该页面选择乘客中
            AnalyticsUtils.trackEventWithValue("JPYD7", "adtNumber" + tmpAdtNumber + "-childNumber" + tmpChildNumber);

            if (UserSession.isLogin())
                AnalyticsUtils.trackEventWithValue("JPYDKEY9", "adtNumber" + tmpAdtNumber + "-childNumber" + tmpChildNumber);
            else
                AnalyticsUtils.trackEventWithValue("JPYDKEY51", "adtNumber" + tmpAdtNumber + "-childNumber" + tmpChildNumber);
        }
    }
}
