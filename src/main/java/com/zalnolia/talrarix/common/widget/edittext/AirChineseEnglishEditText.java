/*
 * Checks each edit of a text field against a copy of the last accepted text, held in content.
 * initView inflates and binds the layout, and reads the title, hint, a spaces flag and an
 * analytics event name. It also caps input at 200 characters and registers focus and text
 * listeners. afterTextChanged removes characters matching the pattern set by setReplaceText,
 * validates the rest, and then accepts the edit or writes content back into the field before
 * notifying the listener. Readers get content stripped (getContentText), uppercased (getText) or
 * raw (hasContent).
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.view.EditLineBaseView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import listener.AirEditTextListener;

/**
 * Text field that rejects any edit failing ViewUtils.isChineseOrLetters and restores the last
 * accepted text.
 */
public class AirChineseEnglishEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher {

    @BindView(R.id.line_edit_text_info_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_info_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private AirEditTextListener contentListener;
    /**
     * This regex is applied with replaceAll before validation and by getContentText. It is set
     * through setReplaceText and must be a valid pattern, or replaceAll throws
     * PatternSyntaxException.
     */
    private String replaceRegex = "";
    /**
     * The last accepted text, unstripped. Invalid edits are rolled back to it, and the getters
     * read from it.
     */
    private String content = "";
    private String keyEventName;
    /**
     * When true, spaces are removed before validation, so they may appear anywhere. The value is
     * read from XML in initView.
     */
    private boolean allowSpaces=false;

    public AirChineseEnglishEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirChineseEnglishEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String newContent = s.toString();
        // Stripping first means characters matched by the pattern never count against validity.
        // For example, with pattern "-" the edit "Li-Na" is checked as "LiNa".
        String result = newContent.replaceAll(replaceRegex, "");
        // Invalid input: restore the last accepted text
        if (result.length() >= 1 && !isValidText(result)) {
            // setText runs afterTextChanged again with the restored text. Because that text was
            // accepted earlier, it takes the else branch, unless the pattern has changed since
            // then.
            ed_edit_text_content.setText(content);
            // The restored text replaces the whole buffer, so the cursor is placed at its end
            // explicitly.
            ed_edit_text_content.setSelection(content.length());
        } else {
            // Also reached by edits that strip to nothing, such as clearing the field or typing
            // only pattern matches, because the length check skips validation for them.
            content = newContent;
        }
        if (this.contentListener != null) {
            // Runs for both accepted and rolled-back edits. On a rollback it runs twice because of
            // the nested call. No text is passed.
            contentListener.onContentChanged("");
        }
    }

    private boolean isValidText(String result) {
        // With allowSpaces set, "Li Na" is checked as "LiNa". Without it, the space stays in the
        // string passed to ViewUtils.isChineseOrLetters.
        return ViewUtils.isChineseOrLetters(allowSpaces?result.replaceAll(" ", ""):result);
    }

    public String getContentText() {
        // Stripping applies only when a non-blank pattern is set; content itself keeps the
        // stripped characters.
        return !TextHelper.isBlankOrNull(replaceRegex) ? content.replaceAll(replaceRegex, "") : content;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            if (!TextHelper.isBlankOrNull(keyEventName)) {
                AnalyticsUtils.trackEventAsync(keyEventName);
            }
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public String getText() {
        // Uppercases the raw content without stripping the pattern. For example, "li-na" with
        // pattern "-" gives "LI-NA".
        return content.toUpperCase(Locale.ROOT);
    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        this.contentListener = listener;
    }

    public void setContentText(String string) {
        // Invalid text is dropped silently, leaving both the field and content unchanged. Unlike
        // afterTextChanged, this check has no exemption for text that strips to nothing.
        if (isValidText(string.replaceAll(replaceRegex, ""))) {
            content = string;
            // setText also runs afterTextChanged, which validates the text again and notifies the
            // listener.
            ed_edit_text_content.setText(content);
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        // The inner field is toggled too, because ViewGroup.setEnabled does not pass down to
        // children.
        super.setEnabled(enable);
        ed_edit_text_content.setEnabled(enable);
        ed_edit_text_content.setTextColor(ContextCompat.getColor(getContext(), 2131100231));
    }

    public void setReplaceText(String text) {
        this.replaceRegex = text;
    }

    public void initView(Context context, AttributeSet attributeSet) {
        View rootView = LayoutInflater.from(context).inflate(2131560271, this);
        ButterKnife.bind(this, rootView);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        // Defaults to false when the attribute is absent.
        allowSpaces = typedArray.getBoolean(21,false);
        String content = typedArray.getString(20);
        typedArray.recycle();

        if (!TextHelper.isBlankOrNull(content)) {
            ed_edit_text_content.setHint(content);
        }

        if (!TextHelper.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }

        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);
        // setFilters replaces any filters set in XML with a single 200-character cap, counted
        // before any stripping.
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

        TypedArray event_typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.KeyEventLayout);
        keyEventName = event_typedArray.getString(0);
        event_typedArray.recycle();
    }

    public boolean hasContent() {
        // Checks raw content, so with pattern "-" a content of "--" counts as content even though
        // getContentText returns blank.
        return !TextHelper.isBlankOrNull(content);
    }
}
