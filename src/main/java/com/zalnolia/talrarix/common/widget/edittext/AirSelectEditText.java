/*
 * A titled field that can act as a read-only selector or as an editor, configured entirely from
 * styled attributes in init. The editable flag enables the field. The required flag shows the
 * divider and picks the default hint when none is given. Content and hint are filled from
 * attributes, and the icon can be hidden. When passwordMode is set, the field is shown through
 * FlagView and its content is read back upper-cased. Callers learn of edits through setAfterInput.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;

import app.view2.FlagView;

public class AirSelectEditText extends ConstraintLayout {
    private View iconView;
    private EditTextField contentField;
    private TextView titleView;
    View dividerView;
    /**
     * editable enables the field; required makes the divider visible and chooses the default hint.
     */
    private boolean editable, required;
    private AfterInputListener afterInputListener;
    private boolean passwordMode;

    public AirSelectEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setIconHidden(boolean isHidden) {
        if (isHidden) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
        }
    }

    public String getContentText() {
        // Not trimmed, unlike the other rows; Locale.ROOT makes the upper-casing independent of
        // the device language.
        if (passwordMode) return contentField.getText().toString().toUpperCase(Locale.ROOT);
        else return contentField.getText().toString();
    }

    public void setAfterInput(AfterInputListener inputListener) {
        this.afterInputListener = inputListener;
        // Every call adds another watcher. Earlier ones stay attached and all call the current
        // listener, so afterInput can fire once per call made.
        contentField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (afterInputListener != null) afterInputListener.afterInput();
            }
        });
    }

    public void setContentText(String text) {
        if (TextHelper.isBlankOrNull(text)) {
            // Blank or null input is stored as an empty string.
            contentField.setText("");
        } else {
            contentField.setText(text);
        }
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131559261, this);
        iconView = view.findViewById(R.id.edit_text_bottom_line);
        contentField = view.findViewById(R.id.edit_text_content);
        titleView = view.findViewById(R.id.edit_text_title);
        dividerView = view.findViewById(R.id.view_divider_cover);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AirSelectEditText);
        String title = a.getString(5);
        String content = a.getString(2);
        String hint = a.getString(4);
        editable = a.getBoolean(0, false);
        required = a.getBoolean(3, false);
        boolean hideIcon = a.getBoolean(1, false);
        passwordMode = a.getBoolean(6, false);
        a.recycle();
        contentField.setEnabled(editable);
        if (passwordMode) {
            contentField.setTransformationMethod(new FlagView(true));
        }
        if (!TextHelper.isBlankOrNull(content)) {
            contentField.setText(content);
        }
        // An explicit hint wins. Otherwise an editable field gets one default, a read-only
        // required field gets another, and a read-only optional field gets none.
        if (TextHelper.isBlankOrNull(hint)) {
            if (editable) {
                hint = context.getString(2131821214);
            } else {
                if (required) {
                    hint = context.getString(2131823592);
                } else {
                    hint = "";
                }
            }
        }
        if (required) {
            dividerView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the divider's space in the layout, so rows line up whether or not
            // they are required.
            dividerView.setVisibility(INVISIBLE);
        }
        contentField.setHint(hint);
        if (!TextHelper.isBlankOrNull(title)) {
            titleView.setText(title);
        }
        if (hideIcon) {
            iconView.setVisibility(GONE);
        }
    }

    public AirSelectEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public interface AfterInputListener {
        void afterInput();
    }
}
