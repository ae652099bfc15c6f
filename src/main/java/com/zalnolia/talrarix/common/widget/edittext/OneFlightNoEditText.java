/*
 * Titled single-line input that, as text changes, removes everything before the first digit and
 * clears the field when there is no digit. initView inflates the layout, lets ButterKnife fill the
 * three bound views, and applies the title, text, hint and divider height from XML attributes. It
 * then registers the view itself as the field's TextWatcher and adds a focus listener that sends
 * an analytics event. Each pass of afterTextChanged, including passes caused by its own edits,
 * ends with onContentChanged("") on the listener set through setAirEditTextListener.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils2;

import listener.AirEditTextListener;

public class OneFlightNoEditText extends ConstraintLayout implements TextWatcher {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.view_line)
    View view_line;
    /**
     * Null until setAirEditTextListener runs, and every callback checks for null before using it.
     */
    private AirEditTextListener listener;

    public OneFlightNoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public OneFlightNoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Sends the event on every focus change, whether focus is gained or lost, as long as the tip
     * is non-blank.
     */
    private static void showFocusTip(String focusTip, View view, boolean hasFocus) {
        if (!TextHelper.isBlankOrNull(focusTip)) {
            AnalyticsUtils.trackEventAsync(focusTip);
        }
    }

    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        // setText re-enters this method from inside the watcher. For "AB123", if the helper
        // returns 2, the text becomes "123" and the second pass sees index 0 and stops. A cleared
        // field re-enters with length 0 and skips this block.
        if (content.length() >= 1) {
            int index = ViewUtils.indexOfFirstDigit(content);
            if (index == -1) {
                ed_edit_text_content.setText("");
            } else if (index >= 1) {
                content = content.substring(index);
                ed_edit_text_content.setText(content);
                // Puts the cursor back at the end after the text is replaced.
                ed_edit_text_content.setSelection(content.length());
            }
        }
        // Runs on every pass, so a stripped edit notifies the listener more than once.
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
    public void setAirEditTextListener(final AppCompatActivity activity) {
        // The activity must implement AirEditTextListener, or the cast throws ClassCastException.
        listener = (AirEditTextListener) activity;
    }

    /**
     * 刷新数据
     */
    public void setContentText(String contentText) {
        ed_edit_text_content.setText(contentText);
    }


    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560280, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(2131234481);
        // Values are read by index from the styleable array, and the array is recycled before the
        // values are applied.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = array.getString(50);
        String hint = array.getString(20);
        String text = array.getString(13);
        float line_height = array.getDimension(34, 0);
        array.recycle();

        TypedArray array2 = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        String focusTip = array2.getString(0);
        array2.recycle();

        if (!TextHelper.isBlankOrNull(title)) {
            tv_title.setText(title);
        }
        if (!TextHelper.isBlankOrNull(text)) {
            ed_edit_text_content.setText(text);
        }
        if (!TextHelper.isBlankOrNull(hint)) {
            ed_edit_text_content.setHint(hint);
        }
        // Only a dimension of at least 1px replaces the divider height, so the default 0 keeps the
        // inflated height. The divider's margins are zeroed along with it.
        if (line_height >= 1) {
            ViewGroup.LayoutParams params = view_line.getLayoutParams();
            params.height = (int) line_height;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
        }
        // The watcher is attached after the initial setText, so text from XML is not stripped and
        // does not notify anyone.
        ed_edit_text_content.addTextChangedListener(this);
        // focusTip is captured by the lambda rather than stored in a field.
        ed_edit_text_content.setOnFocusChangeListener((v, hasFocus) -> showFocusTip(focusTip, v, hasFocus));
    }
}
