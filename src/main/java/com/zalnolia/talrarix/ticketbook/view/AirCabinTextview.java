/*
 * Shows the chosen cabin class and opens a cabin picker dialog when tapped. initView inflates the
 * layout, binds the views and applies entry 0 of two parallel string-array resources as the
 * starting selection. The dialog reports back through onSelect, which goes to applySelection; that
 * stores the position, shows the name, keeps the code in the text view's tag and notifies the host
 * listener. setAirEditTextListener must be called before the first tap, because the click path
 * uses the activity it stores.
 */
package com.zalnolia.talrarix.ticketbook.view;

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

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogCabinFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.BriroZaQryActivity;
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;

import listener.AirEditTextListener;

import java.util.Arrays;
import java.util.List;

import app.user.UserSession;

public class AirCabinTextview extends ConstraintLayout implements DialogCabinFragment.CabinSelectCallback {
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private AirEditTextListener listener;
    private AppCompatActivity activity;
    /**
     * Position of the current cabin choice, passed to the dialog as its preselection; it is 0 at
     * start.
     */
    private int selectPosition = 0;

    public AirCabinTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirCabinTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The code is kept in the tag so that getCabinCode can return it, and the listener gets an
     * empty string that only signals a change. During initView the listener is still null, so no
     * notification is sent.
     */
    public void applySelection(CommonSelectModel commonSelectModel) {
        selectPosition = commonSelectModel.selectPosition;
        text_content.setText(commonSelectModel.name);
        text_content.setTag(commonSelectModel.code);
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    @Override
    public void onSelect(CommonSelectModel commonSelectModel) {
        applySelection(commonSelectModel);
    }

    /**
     * Returns whatever applySelection last put in the tag, cast to String.
     */
    public String getCabinCode() {
        return (String) text_content.getTag();
    }

    public String getContentText() {
        return text_content.getText().toString();
    }

    @OnClick
    public void onClick() {
        ViewUtils.hideKeyboard(activity);
        DialogCabinFragment.show(activity, selectPosition, this);
        // A position of -1 falls back to entry 0 when the analytics value is picked.
        int index = selectPosition != -1 ? selectPosition : 0;
        if (activity instanceof BriroZaQryActivity) {
            AnalyticsUtils.trackEventAsync("HY139");
        } else if (activity instanceof TicketBookQryActivity) {
            String[] aircabinType_HY = getResources().getStringArray(R.array.aircabinType_HY);
            AnalyticsUtils.trackEventWithValue("JPYD6", Arrays.asList(aircabinType_HY).get(index));
            if (UserSession.isLogin()) {
                AnalyticsUtils.trackEventAsync("JPYDKEY8");
            } else {
                AnalyticsUtils.trackEventAsync("JPYDKEY50");
            }
        }
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        // The cast throws ClassCastException when the activity does not implement
        // AirEditTextListener.
        this.listener = ((AirEditTextListener) activity);
        this.activity = activity;
    }

    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_air_cabin, this);
        ButterKnife.bind(this, view);
        tv_title.setText(context.getString(R.string.ticket_cabin));
        List<String> aircabinType_HY = Arrays.asList(context.getResources().getStringArray(R.array.aircabinType_HY));
        List<String> aircabinType_Intl_HY = Arrays.asList(context.getResources().getStringArray(R.array.aircabinType_Intl_HY));
        applySelection(new CommonSelectModel(aircabinType_HY.get(selectPosition), aircabinType_Intl_HY.get(selectPosition), selectPosition));
    }

    public boolean isContentFilled() {
        return !TextHelper.isBlankOrNull(getContentText());
    }
}
