/*
 * A display row with a title, a text value and an optional arrow, all configured from AirEditText
 * attributes when it is inflated. It has no text watcher, focus listener or click handler of its
 * own. Callers write and read the shown text through setContentText and getContentText.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;

public class AirClickEditText extends ConstraintLayout {
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;


    public AirClickEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet);

    }

    public AirClickEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
    }

    public String getContentText() {
        return text_content.getText().toString();
    }

    public void setContentText(String text) {
        text_content.setText(text);
    }

    /**
     * Inflates and binds first, then reads the title, content, hint and two flags. textBlue and
     * isShowArrow both default to true when absent.
     */
    public void initView(Context context, AttributeSet attributeSet) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(2131560273, this));
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String content = typedArray.getString(13);
        String hint = typedArray.getString(20);
        boolean textBlue = typedArray.getBoolean(14, true);
        boolean isShowArrow = typedArray.getBoolean(24, true);
        typedArray.recycle();
        // Only a false textBlue changes the colour; when it is true, the colour from the layout
        // stays.
        if (!textBlue) {
            text_content.setTextColor(ContextCompat.getColor(context, 2131100231));
        }
        if (!StringUtils2.isBlankOrNull(hint)) {
            text_content.setHint(hint);
        }
        if (!StringUtils2.isBlankOrNull(content)) {
            text_content.setText(content);
        }
        // A blank hint, content or title leaves the layout's value in place. The title is parsed
        // as HTML.
        if (!StringUtils2.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
        // INVISIBLE keeps the arrow's space in the layout, unlike GONE.
        if (!isShowArrow) {
            iv_arrow.setVisibility(View.INVISIBLE);
        }
    }
}
