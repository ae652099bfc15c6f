/*
 * A ticket-number input with a title, a text field capped at 20 characters, a bottom line, and an
 * arrow icon that opens DialogImageFragment. initView reads the title, hint, content and line
 * height from AirEditText and an event name from KeyEventLayout. Each edit then only notifies the
 * AirEditTextListener, with no validation. The activity passed to setAirEditTextListener serves
 * both as the listener and as the dialog host. A click on the arrow also sends the event name to
 * AnalyticsUtils.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import com.zalnolia.talrarix.common.dialogfragment.DialogImageFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils2;

import listener.AirEditTextListener;

/**
 * 票号输入框
 */
@NBSInstrumented
public class OneTicketNoEditText extends ConstraintLayout implements TextWatcher {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.view_line)
    View view_line;
    private String eventName;
    private AirEditTextListener airEditTextListener;
    /**
     * Dialog host. It stays null until setActivity or setAirEditTextListener runs, and it is
     * passed as is to DialogImageFragment.show.
     */
    private AppCompatActivity activity;

    public OneTicketNoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public OneTicketNoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (airEditTextListener != null) {
            airEditTextListener.onContentChanged("");
        }
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    /**
     * Wired by the ButterKnife binding, which already brackets the call with the same
     * instrumentation enter and exit, so these calls nest inside that pair.
     */
    @OnClick({R.id.iv_clan_item_arrow, })
    public void onClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.iv_clan_item_arrow){
            DialogImageFragment.show(activity, 0);
            if (!TextHelper.isBlankOrNull(eventName)) {
                AnalyticsUtils.trackEventAsync(eventName);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity must implement AirEditTextListener, or the cast throws ClassCastException
     * before activity is changed. On success the same object also becomes the dialog host.
     */
    public void setAirEditTextListener(AppCompatActivity l) {
        this.airEditTextListener = (AirEditTextListener) l;
        setActivity(l);
    }

    public void setContentText(String text) {
        ed_edit_text_content.setText(text);
    }

    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560287, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(2131234481);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String hintText = typedArray.getString(20);
        String content = typedArray.getString(13);
        float lineHeight = typedArray.getDimension(34, 0);
        typedArray.recycle();

        // Blank attributes leave whatever the inflated layout already shows in the title, content
        // and hint.
        if (!TextHelper.isBlankOrNull(title)) {
            tv_title.setText(title);
        }

        if (!TextHelper.isBlankOrNull(content)) {
            // Set before the watcher is added, so this initial value does not notify the listener.
            ed_edit_text_content.setText(content);
        }

        if (!TextHelper.isBlankOrNull(hintText)) {
            ed_edit_text_content.setHint(hintText);
        }

        // Only a height of at least one pixel is applied, truncated to an int; otherwise the
        // layout height stays.
        if (lineHeight >= 1) {
            view_line.getLayoutParams().height = (int) lineHeight;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
        }

        ed_edit_text_content.addTextChangedListener(this);
        // Replaces the field's filters with a single 20-character cap, which also cuts text passed
        // to setContentText.
        InputFilter[] inputFilters = {new InputFilter.LengthFilter(20)};
        ed_edit_text_content.setFilters(inputFilters);

        typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        eventName = typedArray.getString(0);
        typedArray.recycle();
    }

    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }
}
