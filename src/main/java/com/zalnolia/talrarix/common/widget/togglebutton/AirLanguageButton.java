/*
 * A settings row with a title, a divider and a two-option radio group for choosing between the
 * first two entries of LocaleHelper.languages. setLanguage checks a radio button from a language
 * code, and getSelectLanguage maps the checked button back to a code. Changes are forwarded to a
 * LanguageChangeListener. The group listener is attached only in setCheckedListener, so a
 * setLanguage call made before it notifies nobody.
 */
package com.zalnolia.talrarix.common.widget.togglebutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.LocaleHelper;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils2;

import listener.LanguageChangeListener;

public class AirLanguageButton extends ConstraintLayout implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.rb_cn)
    RadioButton rb_cn;
    @BindView(R.id.rb_language)
    RadioGroup rb_language;
    @BindView(R.id.rb_en)
    RadioButton rb_en;
    private LanguageChangeListener languageListener;
    public AirLanguageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(2131560174, this);
        ButterKnife.bind(this, rootView);
        rootView.setBackgroundResource(2131234481);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        float lineHeight = typedArray.getDimension(34, 0);
        typedArray.recycle();
        tv_title.setText(title);
        if (lineHeight >= 1) {
            view_line.getLayoutParams().height = (int) lineHeight;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
        }
    }

    public String getSelectLanguage(){
        // Any state other than rb_cn being checked, including neither button checked, yields
        // languages[1].
        return rb_cn.isChecked() ? LocaleHelper.languages[0]:LocaleHelper.languages[1];
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Passes the raw checked view id, not a language code; a caller can turn it into a code
        // with getSelectLanguage.
        if (languageListener != null) languageListener.onLanguageChanged(checkedId);
    }

    public void setCheckedListener(LanguageChangeListener checkedListener) {
        this.languageListener = checkedListener;
        // The group listener is attached here rather than in init, so no callbacks fire until a
        // listener is supplied.
        rb_language.setOnCheckedChangeListener(this);
    }

    public void setLanguage(String language){
        // A blank or null code falls back to languages[0]. Any other code that does not match
        // languages[0] checks rb_en, so an unknown code for example selects the second option.
        if(TextHelper.isBlankOrNull(language)||TextHelper.contentEquals3(LocaleHelper.languages[0],language)){
            rb_cn.setChecked(true);
        }else{
            rb_en.setChecked(true);
        }
    }

    public AirLanguageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
