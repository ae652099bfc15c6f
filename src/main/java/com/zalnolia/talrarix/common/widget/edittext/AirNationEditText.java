/*
 * A nationality picker field. Clicking the widget opens NationFragment, and the chosen NationModel
 * comes back through onNationSelected. applyNation stores the nationality id in the view tag and
 * the name in the input. It then passes the choice to one linked field: a credential-type field
 * gets a one-letter flag derived from the country code, or, when no credential field is linked, a
 * state field gets the raw id. setCreditTypeEditText and setAmericaStateEditText each also
 * register the hosting activity as the change listener and as the picker's host. Until one of them
 * is called, that activity is null.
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

import com.talrarix.base.model.common.NationModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.unility.nation.dialogfragment.NationFragment;

import listener.AirEditTextListener;

import selection.callback.NationCallback;

public class AirNationEditText extends ConstraintLayout implements TextWatcher, NationCallback {
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String keyEvent;
    private AirCreditTypeEditText creditTypeEditText;
    private AirAmericaStateEditText americaStateEditText;
    private AirEditTextListener listener;
    private AppCompatActivity activity;

    public AirNationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AirNationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * defaultNation is applied immediately with isInit true, so it must be non-null and carry a
     * nationalityId.
     */
    public void setCreditTypeEditText(AppCompatActivity activity, AirCreditTypeEditText creditTypeEditText, NationModel defaultNation) {
        setAirEditTextListener(activity);
        this.creditTypeEditText = creditTypeEditText;
        applyNation(defaultNation, true);
    }

    /**
     * Only sets up the state link; unlike the credential variant, no nation is applied here.
     */
    public void setAmericaStateEditText(AppCompatActivity activity, AirAmericaStateEditText americaStateEditText) {
        setAirEditTextListener(activity);
        this.americaStateEditText = americaStateEditText;
    }

    /**
     * isInit chooses setDefaultCredentialInfo for first setup and setUseflagClear for later user
     * changes.
     */
    public void applyNation(NationModel model, boolean isInit) {
        String id = model.nationalityId;
        String name = model.nationality;
        // tag里存国籍id
        setTag(id);
        setContentText(name);
        // 国籍选择
        if (creditTypeEditText != null) {
            String flag;
            // 国内 中国
            if (id.equals("CN")) {
                flag = "D";
            } else if (id.equals("HK")) {
                flag = "H";
            } else if (id.equals("MO")) {
                flag = "I";
            } else if (id.equals("TW")) {
                flag = "J";
            } else {
                flag = "E";
            }
            if (isInit) {
                creditTypeEditText.setDefaultCredentialInfo(flag);
            } else {
                creditTypeEditText.setUseflagClear(flag);
            }
        } else {
            // The state field is updated only when no credential field is linked, and it receives
            // the raw nationality id.
            if (americaStateEditText != null) {
                americaStateEditText.setAmericaType(model.nationalityId);
            }
        }
    }

    public void init(Context context, AttributeSet attrs) {
        // Binding happens before any bound field is touched below, or those fields would still be
        // null.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(2131560283, this));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String hint = typedArray.getString(20);
        typedArray.recycle();
        if (!StringUtils2.isBlankOrNull(hint)) {
            ed_edit_text_content.setHint(hint);
        }
        if (!StringUtils2.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
        // No focus listener is registered, unlike the other fields, so this widget never sends a
        // focus analytics event.
        ed_edit_text_content.addTextChangedListener(this);
        //获取布局事件id
        TypedArray eleTypedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        keyEvent = eleTypedArray.getString(0);
        eleTypedArray.recycle();
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        // The cast throws ClassCastException unless the activity implements AirEditTextListener.
        this.listener = (AirEditTextListener) activity;
        this.activity = activity;
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the text does not notify. For example, onNationSelected's setContentText("")
        // stays silent, and only the new name set by applyNation notifies, passing the class name.
        if (listener != null && s.length() >= 1) {
            listener.onContentChanged("AirNationEditText");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    public boolean hasContent() {
        return !StringUtils2.isBlankOrNull(getContentText());
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    public void setContentText(String phone) {
        ed_edit_text_content.setText(phone);
    }

    /**
     * Returns null until applyNation has run, because nothing else here sets the tag.
     */
    public String getNationalityId() {
        return (String) getTag();
    }

    /**
     * The binding attaches this handler to clicks on the whole widget, not to a child view, and
     * also sends the analytics event if one is configured.
     */
    @OnClick
    public void onClick() {
        NationFragment.show(activity, this);
        //行为统计
        if (!StringUtils2.isBlankOrNull(keyEvent))
            AnalyticsTracker.trackEventAsync(keyEvent);
    }

    /**
     * Clears this field and any linked state field first, then applies the new nationality with
     * isInit false.
     */
    @Override
    public void onNationSelected(NationModel model) {
        setContentText("");
        if (americaStateEditText != null) {
            americaStateEditText.setContentText("");
        }
        applyNation(model, false);
    }
}
