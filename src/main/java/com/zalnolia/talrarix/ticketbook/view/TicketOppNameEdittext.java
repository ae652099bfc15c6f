/*
 * A compound view that inflates a name entry layout into itself and offers two pairs of last and
 * first name fields, one pair of OneCnEnEditText and one of OneEnglishEditText, switched by a
 * radio group. Checking the left button shows the first pair and hides the second; any other
 * checked id shows the second pair. The getters read only visible fields, so the hidden pair
 * always reports an empty string. A listener given to setAirEditTextListener goes to all four
 * fields and is also told of every language switch.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.edittext.OneCnEnEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneEnglishEditText;

import listener.AirEditTextListener;

public class TicketOppNameEdittext extends RelativeLayout implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.et_cnlast_name)
    OneCnEnEditText et_cnlast_name;
    @BindView(R.id.et_cnfirst_name)
    OneCnEnEditText et_cnfirst_name;
    @BindView(R.id.et_last_name)
    OneEnglishEditText et_last_name;
    @BindView(R.id.et_first_name)
    OneEnglishEditText et_first_name;
    @BindView(R.id.rg_language)
    RadioGroup rg_language;

    /**
     * Null until setAirEditTextListener runs; onCheckedChanged checks for that before notifying.
     */
    private AirEditTextListener listener;

    public TicketOppNameEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TicketOppNameEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Every other method relies on the fields bound here, so this must finish before any of them
     * is called; attrs is not read.
     */
    public void init(Context context, AttributeSet attrs) {
        // Passing this as root attaches the layout to this view, so the bind below finds the
        // children under it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_ticket_oppname_edit, this);
        ButterKnife.bind(this, view);
        String str = context.getString(R.string.please_enter_this_content);
        // One shared prompt template is filled with two resource strings for each English field.
        et_last_name.setContentTitleHtml(String.format(str, context.getString(R.string.english), context.getString(R.string.null_str)));
        et_first_name.setContentTitleHtml(String.format(str, context.getString(R.string.firstname), context.getString(R.string.null_str2)));
        // No check event fires here, so until a button is checked the visible pair is whatever the
        // layout sets.
        rg_language.setOnCheckedChangeListener(this);
    }

    public String getCnFirstName() {
        // For example, after the English button is checked this field is GONE and the method
        // returns "" whatever text it holds.
        if (et_cnfirst_name.getVisibility() == VISIBLE) {
            return et_cnfirst_name.getContentText();
        }
        return "";
    }

    public String getCnLastName() {
        if (et_cnlast_name.getVisibility() == VISIBLE) {
            return et_cnlast_name.getContentText();
        }
        return "";
    }

    public String getFirstName() {
        if (et_first_name.getVisibility() == VISIBLE) {
            return et_first_name.getContentText();
        }
        return "";
    }

    public String getLastName() {
        if (et_last_name.getVisibility() == VISIBLE) {
            return et_last_name.getContentText();
        }
        return "";
    }

    /**
     * Only the four text fields change; super.setEnabled is not called, and the radio group stays
     * selectable.
     */
    @Override
    public void setEnabled(boolean enabled) {
        et_cnlast_name.setEnabled(enabled);
        et_cnfirst_name.setEnabled(enabled);
        et_last_name.setEnabled(enabled);
        et_first_name.setEnabled(enabled);
    }

    /**
     * 传入"EN"时选中右侧按钮(英文姓名)，否则选中左侧按钮(中文姓名)
     */
    public void setButtonShowEn(String str) {
        // RadioGroup.check fires onCheckedChanged only when the selection actually changes, so
        // this switches the visible pair and notifies the listener once, and does nothing if that
        // button is already checked.
        rg_language.check(TextHelper.contentEquals3(str, "EN") ? R.id.right_button : R.id.left_button);
    }

    /**
     * 设置是否显示中文(显示true，隐藏false)
     */
    public void setCnNameShow(boolean show) {
        et_cnlast_name.setVisibility(show ? VISIBLE : GONE);
        et_cnfirst_name.setVisibility(show ? VISIBLE : GONE);
        et_last_name.setVisibility(show ? GONE : VISIBLE);
        et_first_name.setVisibility(show ? GONE : VISIBLE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than left_button, including -1 after the check is cleared, shows the
        // English pair.
        setCnNameShow(checkedId == R.id.left_button);
        if (listener != null) {
            // The empty string only signals that the visible fields switched, so the listener can
            // revalidate.
            listener.onContentChanged("");
        }
    }

    /**
     * Each call replaces the listener on all four fields and on the switch notification; null
     * clears them.
     */
    public void setAirEditTextListener(AirEditTextListener listener) {
        et_cnlast_name.setAirEditTextListener(listener);
        et_cnfirst_name.setAirEditTextListener(listener);
        et_last_name.setAirEditTextListener(listener);
        et_first_name.setAirEditTextListener(listener);
        this.listener = listener;
    }
}
