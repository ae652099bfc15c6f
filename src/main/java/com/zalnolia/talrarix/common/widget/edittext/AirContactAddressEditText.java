/*
 * A form field with a title and a text input. It reports each edit to a host listener and, when
 * the layout is clicked, opens the contact address query screen. setAirEditTextListener supplies
 * both the listener and hostActivity, and the click uses hostActivity. Edits made before that call
 * are not reported to anyone.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.unility.contactaddress.activity.ContactAddressQryActivity;

import listener.AirEditTextListener;

public class AirContactAddressEditText extends ConstraintLayout
        implements TextWatcher {

    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private AirEditTextListener listener;
    private AppCompatActivity hostActivity;


    public AirContactAddressEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet);
    }

    public AirContactAddressEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Passes an empty string instead of the text, so the listener learns only that a change
     * happened. Programmatic setContentText calls fire this too.
     */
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
     * Reached through the binding's click listener on the whole layout. The fixed screen name is
     * passed along with the host, unchanged.
     */
    @OnClick
    public void onClick() {
        ContactAddressQryActivity.startFromActivity(hostActivity, "ChildRegisterInfoActivity");
    }

    /**
     * self must implement AirEditTextListener or the cast throws ClassCastException.
     */
    public void setAirEditTextListener(AppCompatActivity self) {
        this.listener = (AirEditTextListener) self;
        this.hostActivity = self;
    }

    /**
     * The text is parsed as HTML, so markup turns into styled spans and getContentText returns the
     * text without tags.
     */
    public void setContentText(String text) {
        ed_edit_text_content.setText(Html.fromHtml(text));
    }

    /**
     * Inflates and binds before any field is used. A blank hint or title leaves the layout
     * default, and the title is parsed as HTML. Unlike the city field, this one sets no length
     * filter and no focus listener.
     */
    public void initView(Context context, AttributeSet attributeSet) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(2131560274, this));
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String hint = typedArray.getString(20);
        typedArray.recycle();
        if (!StringUtils2.isBlankOrNull(hint)) {
            ed_edit_text_content.setHint(hint);
        }
        if (!StringUtils2.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
        ed_edit_text_content.addTextChangedListener(this);
    }
}
