/*
 * Titled single-line input whose accepted characters can be limited by an XML attribute through a
 * DigitsKeyListener. initView inflates and binds the views, then applies the title, text, hint,
 * allowed characters and divider height. It registers the view as the field's TextWatcher, reads
 * the focus analytics key, and installs a focus listener. The watcher never edits the text; after
 * each change it only calls onContentChanged("") on the listener stored by setAirEditTextListener.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils2;

import listener.AirEditTextListener;

/**
 * 单行输入框，可通过属性限制可输入的字符
 */
public class OneNumberEditText extends ConstraintLayout implements TextWatcher {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.view_line)
    View view_line;
    private AirEditTextListener listener;
    /**
     * Set near the end of initView; the focus lambda reads this field at the moment focus changes.
     */
    private String focusKey;

    public OneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public OneNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Sends the event on every focus change, gained or lost, when focusKey is non-blank.
     */
    private void showFocusTip(View view, boolean hasFocus) {
        if (!TextHelper.isBlankOrNull(focusKey)) {
            AnalyticsUtils.trackEventAsync(focusKey);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }
    /**
     * 绑定回调
     */
    public void setAirEditTextListener(final AppCompatActivity activity){
        // Throws ClassCastException if the activity does not implement AirEditTextListener.
        listener=(AirEditTextListener) activity;
    }

    /**
     * 刷新数据
     * */
    public void setContentText(String contentText)
    {
        ed_edit_text_content.setText(contentText);
    }


    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560296, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(2131234481);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = array.getString(50);
        String hint = array.getString(20);
        String keyListener = array.getString(11);
        String text = array.getString(13);
        float line_height = array .getDimension(34, 0);
        array.recycle();
        // Title and text are set without a blank check, so a missing attribute passes null, which
        // TextView shows as empty.
        tv_title.setText(title);
        ed_edit_text_content.setText(text);
        if (!TextHelper.isBlankOrNull(hint)) {
            ed_edit_text_content.setHint(hint);
        }
        // The attribute string becomes the set of characters the field accepts. For example,
        // "0123456789" would allow only digits.
        if (!TextHelper.isBlankOrNull(keyListener)) {
            ed_edit_text_content.setKeyListener(DigitsKeyListener.getInstance(keyListener));
        }
        // Only a dimension of 1px or more replaces the divider height; its margins are zeroed at
        // the same time.
        if (line_height >= 1) {
            ViewGroup.LayoutParams params = view_line.getLayoutParams();
            params.height = (int) line_height;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
        }
        // The text was set before the watcher was added, so the XML text does not notify the
        // listener.
        ed_edit_text_content.addTextChangedListener(this);
        TypedArray array2 = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        focusKey = array2.getString(0);
        array2.recycle();
        ed_edit_text_content.setOnFocusChangeListener((v, hasFocus) -> showFocusTip(v, hasFocus));
    }
}
