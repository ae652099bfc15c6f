/*
 * A tappable row that lets the user pick a bank from a dialog list and then shows the choice.
 * initView inflates the layout, binds its views, and reads the title, hint and analytics event
 * name from XML attributes. bindActivity must then supply the host activity, which also serves as
 * the change listener. A tap opens DialogBankListFragment with the current bank id. The fragment
 * reports back through onBankSelected, which stores the bank name as text and the bank id as the
 * text view's tag, sets the icon and notifies the listener.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.common.BankModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.pay.DialogBankListFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ImageUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;

import listener.AirEditTextListener;

public class AirBankListEditText extends ConstraintLayout implements DialogBankListFragment.BankSelectListener {

    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private AirEditTextListener contentListener;
    private String keyEventName;
    private AppCompatActivity activity;
    private String dialogTitle;

    public AirBankListEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirBankListEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The cast throws ClassCastException unless activity implements AirEditTextListener. This must
     * run before any tap, because onClick hands activity to the dialog.
     */
    public void bindActivity(AppCompatActivity activity, String title) {
        this.contentListener = (AirEditTextListener) activity;
        this.activity = activity;
        this.dialogTitle = title;
    }

    /**
     * The id is read from text_content's tag, which onBankSelected writes. The cast assumes that
     * nothing else stores a non-String tag there.
     */
    public String getBankId() {
        return (String) text_content.getTag();
    }

    public String getContentText() {
        return text_content.getText().toString();
    }

    @Override
    public void onBankSelected(BankModel bankModel) {
        // The name is shown and the id is kept as the tag, so getBankId and the next dialog open
        // can both read the current choice.
        text_content.setText(bankModel.bankname);
        text_content.setTag(bankModel.bankid);
        ImageUtils.setBankIconCompound(activity,bankModel.bankid,text_content);
        if (this.contentListener != null) {
            // No text is passed to the listener; callers read the choice through getContentText
            // and getBankId.
            contentListener.onContentChanged("");
        }
    }

    /**
     * With no id given, ButterKnife binds this handler to the root view, so a tap anywhere on the
     * row opens the list.
     */
    @OnClick
    public void onClick() {
        ViewUtils.setViewVisible(tv_title);
        ViewUtils.hideKeyboard(activity);
        // The current tag is passed as the preselected bank id, and this widget is the callback
        // that receives the choice.
        DialogBankListFragment.show(activity, dialogTitle, (String) text_content.getTag(), this);
        // The analytics event fires only when a key event name was set in XML.
        if (!TextHelper.isBlankOrNull(keyEventName)) {
            AnalyticsUtils.trackEventAsync(keyEventName);
        }
    }

    public void setContentText(String string) {
        text_content.setText(string);
    }

    public void initView(Context context, AttributeSet attributeSet) {
        // Inflating with this as the root attaches the layout's views here. ButterKnife.bind must
        // follow before any bound field is used.
        View rootView = LayoutInflater.from(context).inflate(2131560273, this);
        ButterKnife.bind(this, rootView);
        // The attributes are read and then the array is recycled. The hint is applied only when it
        // is non-blank, and the title is rendered as HTML.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String content = typedArray.getString(20);
        typedArray.recycle();

        if (!TextHelper.isBlankOrNull(content)) {
            text_content.setHint(content);
        }

        if (!TextHelper.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }

        TypedArray event_typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.KeyEventLayout);
        // getString returns null when the attribute is absent, and the blank check in onClick
        // treats that as no event.
        keyEventName = event_typedArray.getString(0);
        event_typedArray.recycle();
    }

    /**
     * True only when the shown text is non-blank; a hint alone does not count.
     */
    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }
}
