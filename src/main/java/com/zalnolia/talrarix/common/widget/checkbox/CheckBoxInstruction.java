/*
 * Notice row with a titled checkbox and a text view of linked content; its views are bound by
 * ButterKnife after the layout is inflated into this view. The show overloads set the title and
 * content. They also register the host activity as change listener and, when it implements
 * TextLinkUtils.OnLinkClickListener, as link click handler. Toggling notifies that listener, and
 * checking with a non-blank event name from showWithTdEvent sends an analytics event.
 */
package com.zalnolia.talrarix.common.widget.checkbox;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;

import listener.AirEditTextListener;

/**
 * @ai 显示须知勾选框
 */

public class CheckBoxInstruction extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.tv_agree_info)
    TextView tv_agree_info;

    private AirEditTextListener airEditTextListener;
    /**
     * Package-private; set by showWithTdEvent, it stays in effect for later toggles until
     * replaced.
     */
    String tdEvent;

    public CheckBoxInstruction(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CheckBoxInstruction(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560185, this);
        ButterKnife.bind(this, view);
        int padding = DensityUtils2.dip2px(context, 10.0F);
        // Padding goes on the view that inflate returns, which is this layout itself because it
        // was passed as the attached root.
        view.setPadding(0, padding, 0, padding);

        cb_agree.setOnCheckedChangeListener(this);
    }

    public void showWithPrefix(AppCompatActivity context, String content) {
        // The title stays empty, and the default text is put in front of the content with three
        // spaces between them.
        show(context, "", context.getString(2131825646) + "   " + content);
    }

    public void showWithDefaultTitle(AppCompatActivity context, String content) {
        show(context, context.getString(2131825646), content);
    }

    public void show(AppCompatActivity context, String title, String content) {
        // A host that does not implement AirEditTextListener leaves any listener set earlier in
        // place.
        if (context instanceof AirEditTextListener)
            this.airEditTextListener = (AirEditTextListener) context;
        cb_agree.setText(title);
        if (context instanceof TextLinkUtils.OnLinkClickListener) {
            TextLinkUtils.getInstance().setLinkTextWithListener(context, tv_agree_info,
                    content, 2131099785, (TextLinkUtils.OnLinkClickListener) context);
        } else {
            TextLinkUtils.getInstance().setLinkTextWithColor(context, tv_agree_info,
                    content, 2131099785);
        }
    }

    /**
     * Content whose spans are built already (a click span of its own) is shown as it is.
     */
    public void show(AppCompatActivity context, String title, CharSequence content) {
        // Because "" is a String, this calls the String overload, which applies the title and
        // listeners; the text it writes is replaced just below.
        show(context, title, "");
        tv_agree_info.setText(content);
        // LinkMovementMethod makes the click spans in the content respond to taps.
        tv_agree_info.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void showWithTdEvent(AppCompatActivity context, String title, String content, String tdEvent) {
        show(context, title, content);
        this.tdEvent = tdEvent;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (airEditTextListener != null) airEditTextListener.onContentChanged("");
        if (isChecked && !TextHelper.isBlankOrNull(tdEvent)) {
            AnalyticsUtils.trackEventAsync(tdEvent);
        }
    }

    public void setAirEditTextListener(AirEditTextListener airEditTextListener) {
        this.airEditTextListener = airEditTextListener;
    }

    public void setChecked(boolean checked) {
        // Changing the state here also runs onCheckedChanged, because CheckBox notifies its
        // listener on programmatic changes as well.
        cb_agree.setChecked(checked);
    }

    public boolean isAgreed() {
        return cb_agree.isChecked();
    }
}
