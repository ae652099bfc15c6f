package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Ticket number input after an airline prefix (for example "999"). The input takes digits only;
 * getInputText returns them without the prefix, which getPrefix gives.
 */
public class TicketNumberLayout extends TitlePrefixInputLayout {

    public TicketNumberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketNumberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);
        getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), new InputFilter.LengthFilter(13)});
    }

    public void setTitleAndPrefix(CharSequence title, String prefix) {
        setTitleText(title);
        setPrefix(prefix);
    }
}
