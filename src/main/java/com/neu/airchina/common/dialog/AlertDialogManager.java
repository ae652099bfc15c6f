package com.neu.airchina.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AgreementUtils;

import app.util.UrlUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;

/**
 * Puts a text with links (terms, notices, privacy) into a TextView or a CheckBox, with the app's
 * link colour: a tapped link opens its page, a "click_url_callback" link goes to the listener.
 */
public class AlertDialogManager {

    /** Hears the taps on the callback links of the texts set with setLinkText. */
    public interface PrivacyListener {
        void onLinkClick(String url);
    }

    private static AlertDialogManager instance;
    private PrivacyListener privacyListener;

    public static AlertDialogManager getInstance() {
        if (instance == null) {
            instance = new AlertDialogManager();
        }
        return instance;
    }

    public void setPrivacyListener(PrivacyListener privacyListener) {
        this.privacyListener = privacyListener;
    }

    /**
     * @param noUnderline links without underline
     * @param withListener callback links go to the listener set with setPrivacyListener
     */
    public void setLinkText(AppCompatActivity activity, TextView textView, String htmlText, boolean noUnderline,
                            boolean withListener) {
        final PrivacyListener listener = withListener ? privacyListener : null;
        AgreementUtils.getInstance().setLinkText(activity, textView, htmlText, R.color.color_4E995B, noUnderline,
                listener == null ? null : new AgreementUtils.OnLinkClickListener() {
                    @Override
                    public void onLinkClick(String link) {
                        listener.onLinkClick(link);
                    }
                });
    }

    public void setLinkText(AppCompatActivity activity, TextView textView, String htmlText, boolean noUnderline) {
        setLinkText(activity, textView, htmlText, noUnderline, false);
    }

    public void bindCheckBox(AppCompatActivity activity, TextView checkBox, String htmlText, boolean noUnderline) {
        setLinkText(activity, checkBox, htmlText, noUnderline);
    }

    /** The check-in notice above the passengers; its links open the notices. */
    public void apply(AppCompatActivity activity, TextView textView, String htmlText) {
        setLinkText(activity, textView, htmlText, true);
    }

    public void showWarning(AppCompatActivity activity, TextView textView, String htmlText) {
        apply(activity, textView, htmlText);
    }

    public void setTermsText(AppCompatActivity activity, TextView textView, String termsText, boolean noUnderline) {
        setTermsText(activity, textView, termsText, noUnderline, null);
    }

    public void bindTerms(AppCompatActivity activity, TextView textView, String termsText, boolean noUnderline) {
        setTermsText(activity, textView, termsText, noUnderline, null);
    }

    /**
     * The terms of a payment. The callback links of a ticket booking (the booking's use
     * instructions) open useInstruction.
     */
    public void setTermsText(final AppCompatActivity activity, TextView textView, String termsText, boolean noUnderline,
                             final String useInstruction) {
        AgreementUtils.getInstance().setLinkText(activity, textView, termsText, R.color.color_4E995B, noUnderline,
                new AgreementUtils.OnLinkClickListener() {
                    @Override
                    public void onLinkClick(String link) {
                        if (useInstruction != null && useInstruction.length() > 0) {
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("url", useInstruction);
                            activity.startActivity(intent);
                        }
                    }
                });
    }

    /** The terms of a payment: the payment agreement. */
    public static String getTermsText(Context context) {
        return UrlUtils.getPayAgreeText(context, true);
    }

    public static String buildTerms(Context context) {
        return getTermsText(context);
    }

    /**
     * @param ticketBook the terms of a ticket booking (with its use instructions), else the payment agreement
     * @param withHx     with the agreement of the partner airline
     */
    public static String buildTermsList(Context context, boolean ticketBook, boolean withHx) {
        return AgreementUtils.getCombinedTipsText(context, ticketBook, withHx);
    }

    /** The notice of check-in: dangerous goods, flight notice and fare rules, each a link. */
    public static String getWarningContent(Context context) {
        String country = LocaleUtils.getCountry();
        return String.format(context.getString(R.string.klsl_seat_66),
                "https://m.airline.example/c/invoke/warn@pg" + country,
                "https://m.airline.example/c/invoke/flightNotice@pg" + country,
                "https://m.airline.example/c/invoke/orderPriceTips@pg" + country);
    }

    /**
     * A text resource (with one %s) around a link whose shown text is another resource; the link
     * goes to the listener of the page.
     */
    public static String getLinkText(Context context, int formatRes, int linkTextRes, String language) {
        return String.format(context.getString(formatRes),
                AgreementUtils.getCallbackLinkText(context, context.getString(linkTextRes)));
    }

    public static String buildLinkText(Context context, int formatRes, int linkTextRes, String language) {
        return getLinkText(context, formatRes, linkTextRes, language);
    }
}
