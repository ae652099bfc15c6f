/*
 * Turns phone numbers inside a text into tappable links. findPhoneNumbers gets the number ranges
 * from the extractor. linkPhoneNumbers takes the same text with those ranges, adds one click span
 * per range that dials its digits, and switches the TextView to link movement so taps reach the
 * spans. The ranges are used as substring indexes, so they must come from the same text.
 */
package com.neu.airchina.messagecenter.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.neu.airchina.common.call.PhoneCallHelper;
import com.neu.airchina.mall.ShowLogisticsActivity;
import com.neu.talrarix.model.PhoneBean;

import java.util.ArrayList;

/**
 * 文字中的电话号码：找出号码，并把号码设为可点击的链接，点击后拨号
 */
public class PhoneNumberLinker {

    /**
     * 找出文字中的手机号码，没有时返回空列表
     */
    public static ArrayList<PhoneBean> findPhoneNumbers(String text) {
        // Null text is turned into an empty string before extraction.
        return ShowLogisticsActivity.extractPhoneNumbers(text == null ? "" : text);
    }

    /**
     * 把phones给出的区间设为红色下划线链接，点击拨打该区间的号码；没有号码时只显示文字
     */
    public static void linkPhoneNumbers(final Context context, TextView textView, String text, ArrayList<PhoneBean> phones) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text) || phones == null || phones.isEmpty()) {
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        for (PhoneBean phone : phones) {
            // Only digits are dialled; e.g. a range covering "010-1234 5678" dials "01012345678".
            // Each span holds its own final copy of the number.
            final String number = text.substring(phone.start, phone.end).replaceAll("[^0-9]", "");
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    PhoneCallHelper.call(context, number);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#B1000E"));
                    ds.setUnderlineText(true);
                }
            }, phone.start, phone.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // A transparent highlight removes the default tap background, and LinkMovementMethod is
        // what lets the spans receive clicks.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
