/*
 * A date-of-birth field whose value is picked from a year-month-day dialog. initView inflates and
 * binds the layout, reads the title, hint and analytics event name, and sets a default picker date
 * of January 1st thirty years before the current year. bindWithDefault or bindWithRange must then
 * attach the host activity, which also acts as the change listener; these methods may also replace
 * the default date and set bounds. A tap opens the picker at the current text or the default, and
 * the picked string is written into the field. Each text change, whether from the picker or from
 * setContentText, notifies the listener through the TextWatcher callback.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;

import listener.AirEditTextListener;

import java.util.Calendar;

public class AirBirthdayEditText extends ConstraintLayout implements TextWatcher {

    @BindView(R.id.ed_edit_text_info_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    private AirEditTextListener contentListener;
    /**
     * lowerBound and upperBound stay null unless bindWithRange sets them, and they are passed to
     * the picker unchanged.
     */
    private String defaultDate, lowerBound, upperBound;
    /**
     * While blank, onClick fills it from a string resource on the first tap. setDialogTitle
     * overrides it.
     */
    private String dialogTitle="";
    private String keyEventName;
    private AppCompatActivity activity;

    public AirBirthdayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirBirthdayEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * This is the picker's callback target. It goes through setContentText so that the text
     * watcher fires.
     */
    private void updateContent(String string) {
        setContentText(string);
    }

    /**
     * Throws ClassCastException unless activity implements AirEditTextListener.
     */
    private void setAirEditTextListener(AppCompatActivity activity) {
        contentListener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    public void initView(Context context, AttributeSet attributeSet) {
        View rootView = LayoutInflater.from(context).inflate(2131560269, this);
        ButterKnife.bind(this, rootView);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String content = typedArray.getString(20);
        typedArray.recycle();

        if (!TextHelper.isBlankOrNull(content)) {
            ed_edit_text_content.setHint(content);
        }

        if (!TextHelper.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }

        // Because the watcher is on the field, setContentText calls from outside also notify the
        // listener, not just picker choices.
        ed_edit_text_content.addTextChangedListener(this);
        // Default picker date: January 1st, thirty years back
        int age = Calendar.getInstance().get(Calendar.YEAR) - 30;
        // The month and day are fixed at 01 and only the year varies. For a current year Y, the
        // result is (Y-30)-01-01.
        defaultDate = age + "-" + "01" + "-" + "01";

        TypedArray event_typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.KeyEventLayout);
        keyEventName = event_typedArray.getString(0);
        event_typedArray.recycle();
    }

    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }

    /**
     * Leaves the bounds as they were; only the starting date changes.
     */
    public void bindWithDefault(AppCompatActivity activity, String defaultDate) {
        setAirEditTextListener(activity);
        this.defaultDate = defaultDate;
    }

    /**
     * Works like bindWithDefault, but also sets the bounds that onClick passes to the picker.
     */
    public void bindWithRange(AppCompatActivity activity, String defaultDate, String lowDate, String highDate) {
        setAirEditTextListener(activity);
        this.lowerBound = lowDate;
        this.upperBound = highDate;
        this.defaultDate = defaultDate;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // No text is passed; the date can be read through getContentText or getBirthdayFormat.
        if (this.contentListener != null) {
            contentListener.onContentChanged("");
        }
    }

    /**
     * Reparses the stored text from DateUtils' default format into MM/dd/yyyy. What happens on
     * blank or unparsable text depends on DateUtils.parseString.
     */
    public String getBirthdayFormat() {
        return DateUtils.parseString(ed_edit_text_content.getText().toString(),
                DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM/dd/yyyy"));
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    @OnClick
    public void onClick() {
        ViewUtils.setViewVisible(tv_title);
        ViewUtils.hideKeyboard(activity);
        String content = getContentText();
        // A blank field starts the picker at defaultDate; otherwise it starts at the current text,
        // so reopening shows the last pick.
        String date = TextHelper.isBlankOrNull(content) ? defaultDate : content;
        if (TextHelper.isBlankOrNull(dialogTitle)) {
            // This needs activity, so one of the bind methods must run before the first tap when
            // no title was set. The fetched title is cached for later taps.
            dialogTitle = activity.getString(2131824209);
        }
        // The picked string goes through updateContent, which sets the text and so triggers
        // afterTextChanged.
        DialogLauncher.showYmdDialog(activity, date, lowerBound, upperBound, dialogTitle, selected -> updateContent(selected));
        if (!TextHelper.isBlankOrNull(keyEventName)) {
            AnalyticsUtils.trackEventAsync(keyEventName);
        }
    }

    public void setContentText(String content) {
        ed_edit_text_content.setText(content);
    }

    public void setDialogTitle(String title) {
        this.dialogTitle = title;
    }

    /**
     * When disabled, the arrow is hidden but keeps its space, because an INVISIBLE view still
     * takes part in layout.
     */
    public void setEditable(boolean isEdit) {
        setEnabled(isEdit);
        iv_arrow.setVisibility(isEdit ? VISIBLE : INVISIBLE);
    }
}
