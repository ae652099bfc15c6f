package com.zalnolia.talrarix.common.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.util.HtmlTextHelper;
import app.util.UrlUtils;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.span.URLSpanNoUnderline;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AgreementUtils {

    /**
     * Filled on first use by getInstance. It holds the only externalBrowser flag, so every caller
     * shares that flag's value.
     */
    private static AgreementUtils instance;

    /**
     * When true, taps on ordinary links go to IntentUtils2.openInWebView instead of handleUrlClick.
     * The span reads it at tap time, not when the span is built.
     */
    private boolean externalBrowser = false;

    public interface OnLinkClickListener {
        void onLinkClick(String link);
    }

    public static String getUserAgreementText(Context context) {
        return String.format(context.getString(R.string.string_user_agreement), "http://click_url_callback/");
    }

    public static String getReserveText(Context context) {
        return String.format(context.getString(R.string.string_reserve_text), "http://click_url_callback/");
    }

    public static String getFlightChangeText(Context context) {
        return String.format(context.getString(R.string.string_flight_change), "http://click_url_callback/");
    }

    /**
     * The string_click_link format takes the link as its first argument and the visible text as
     * its second. getLinkText below uses the same format with any link.
     */
    public static String getCallbackLinkText(Context context, String text) {
        return String.format(context.getString(R.string.string_click_link), "http://click_url_callback/", text);
    }

    public static String getLinkText(Context context, String link, String text) {
        return String.format(context.getString(R.string.string_click_link), link, text);
    }

    /**
     * The caller supplies the format, and its first placeholder receives the callback prefix.
     */
    public static String formatCallbackText(String format) {
        return String.format(format, "http://click_url_callback/");
    }

    public static String getOrderTipsText(Context context) {
        // No separator is added between "@pg" and the country, unlike the "?lang=" form used by
        // the xcd and print bar links.
        String str1 = "https://m.airline.example/ac/c/invoke/orderTips@pg" + LocaleUtils.getCountry();
        String str2 = "https://m.airline.example/ac/c/invoke/yunshutiaojian@pg" + LocaleUtils.getCountry();
        String str3 = "https://m.airline.example/ac/c/invoke/privacy@pg" + LocaleUtils.getCountry();
        return String.format(context.getString(R.string.string_order_check_3), str1, str2, str3);
    }

    /**
     * With showTicketBook, four page links and a ticketBook callback fill the instruction format,
     * followed by a second string carrying the ticketBxpz callback. Without it, the pay agreement
     * text comes from UrlUtils. showHX appends two more page links, which handleUrlClick maps to
     * their own titles.
     */
    public static String getCombinedTipsText(Context context, boolean showTicketBook, boolean showHX) {
        String temp;
        if (showTicketBook) {
            String str1 = "https://m.airline.example/ac/c/invoke/standbyTips@pg" + LocaleUtils.getCountry();
            String str2 = "https://m.airline.example/ac/c/invoke/orderTips@pg" + LocaleUtils.getCountry();
            String str3 = "https://m.airline.example/ac/c/invoke/yunshutiaojian@pg" + LocaleUtils.getCountry();
            String str4 = "https://m.airline.example/ac/c/invoke/privacy@pg" + LocaleUtils.getCountry();
            String str5 = "http://click_url_callback/ticketBook";
            temp = String.format(context.getString(R.string.string_order_instruction_a), str1, str2, str3, str4, str5) + context.getString(R.string.string_ticket_bxpz, "http://click_url_callback/ticketBxpz");
        } else {
            temp = UrlUtils.getPayAgreeText(context, true);
        }
        if (showHX) {
            String str1 = "https://m.airline.example/ac/c/invoke/ffrulesHx@pg" + LocaleUtils.getCountry();
            String str2 = "https://m.airline.example/ac/c/invoke/privacyHx@pg" + LocaleUtils.getCountry();
            temp += String.format(context.getString(R.string.string_read_agreement_hx), str1, str2);
        }
        return temp;
    }

    public static String getRegisterText(Context context) {
        return String.format(context.getString(R.string.string_register_text), "http://click_url_callback/register");
    }

    public static String getRegisterNoticeText(Context context) {
        return String.format(context.getString(R.string.string_register_text_2), "http://click_url_callback/register");
    }

    /**
     * Same two links as getFhzyText, in the other string resource.
     */
    public static String getFhzyNoticeText(Context context) {
        String str2 = "https://m.airline.example/ac/c/invoke/privacy@pg" + LocaleUtils.getCountry();
        return String.format(context.getString(R.string.string_fhzy_text_2), "http://click_url_callback/fhzy", str2);
    }

    public static String getFhzyText(Context context) {
        String str2 = "https://m.airline.example/ac/c/invoke/privacy@pg" + LocaleUtils.getCountry();
        return String.format(context.getString(R.string.string_fhzy_text), "http://click_url_callback/fhzy", str2);
    }

    /**
     * Builds the text in newline-separated segments. Its click span opens the xcd page directly in
     * WebViewActivity, so neither the externalBrowser flag nor a listener applies.
     */
    @Deprecated
    public static CharSequence getXcdText(Context context) {
        return TextBuilderUtils.fromSequence(context.getString(R.string.string_xcd))
                .setText("\n")
                .setText(Html.fromHtml(context.getString(R.string.string_xcd_tips_one)))
                .setText("\n")
                .setText(Html.fromHtml(context.getString(R.string.string_xcd_tips_two)))
                .setText("\n")
                .setText(context.getString(R.string.string_xcd_title))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewActivity.startWithUrl(context, "https://m.airline.example/ac/c/invoke/xcd@pg?lang=" + LocaleUtils.getCountry());
                    }
                })
                .build();
    }

    /**
     * Of these four links, handleUrlClick finds titles only for the last two; the first two open
     * with no title.
     */
    public static String getPaymentContractText(Context context) {
        String str1 = "https://m.airline.example/ac/c/invoke/payWallet/personalContract@pg" + LocaleUtils.getCountry();
        String str2 = "https://m.airline.example/ac/c/invoke/payWallet/entrustedGuaranteeContract@pg" + LocaleUtils.getCountry();
        String str3 = "https://m.airline.example/ac/c/invoke/payWallet/CreditFlightCreditPaymentServiceAgreement@pg" + LocaleUtils.getCountry();
        String str4 = "https://m.airline.example/ac/c/invoke/payWallet/CreditPaymentServiceOrder@pg" + LocaleUtils.getCountry();
        return String.format(context.getString(R.string.string_pay_instruction), str1, str2, str3, str4);
    }

    public static String getBaggageInstructionText(Context context) {
        String str = "https://m.airline.example/ac/c/invoke/bookBaggageInstruction@pg" + LocaleUtils.getCountry();
        return String.format(context.getString(R.string.string_book_a_instruction), str);
    }

    /**
     * Both links are callbacks, so taps reach only the listener, which can tell them apart by
     * their url_um_book or url_um_service ending.
     */
    public static String getBookServiceText(Context context) {
        return String.format(context.getString(R.string.string_book_service), "http://click_url_callback/url_um_book", "http://click_url_callback/url_um_service");
    }

    /**
     * Creates the shared instance on the first call. A setExternalBrowser on it stays in effect
     * for every later setLinkText caller until it is set again.
     */
    public static AgreementUtils getInstance() {
        if (instance == null) {
            instance = new AgreementUtils();
        }
        return instance;
    }

    /**
     * Expects the separator string to split the text into exactly three parts; any other count
     * returns the text unchanged. The separator itself becomes the visible link text: parts A, B,
     * C give A, a tappable separator opening the print page with type=1, then B, a second tappable
     * separator with type=2, then C. String.split treats the separator as a regex and drops
     * trailing empty parts, so text ending in the separator yields two parts and comes back plain.
     * The TextView needs a movement method for these spans to respond.
     */
    public static CharSequence buildPrinterBarText(final Context context, String text) {
        String separater = context.getString(R.string.separator_string);
        String[] messages = text.split(separater);
        if (messages.length != 3) {
            return text;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(messages[0]);
        // start records where the separator begins, so the span covers only the appended
        // separator. append returns ssb, which lets setSpan chain onto it.
        int start = ssb.length();
        ssb.append(separater).setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                String url = "https://m.airline.example/ac/c/invoke/printerBar@pg?lang=" + LocaleUtils.getCountry() + "&type=1";
                String title = context.getString(R.string.string_print_rule);
                WebViewActivity.startWithTitle(context, url, title);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // A fixed color and no underline, overriding the TextView's link color for this
                // span.
                ds.setColor(ResourceUtils.getColor2(R.color.color_101820));
                ds.setUnderlineText(false);
            }
        }, start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append(messages[1]);
        start = ssb.length();
        ssb.append(separater).setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                String url = "https://m.airline.example/ac/c/invoke/printerBar@pg?lang=" + LocaleUtils.getCountry() + "&type=2";
                String title = context.getString(R.string.string_396);
                WebViewActivity.startWithTitle(context, url, title);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourceUtils.getColor2(R.color.color_print_notice_link));
                ds.setUnderlineText(false);
            }
        }, start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the first occurrence of the number becomes a tel: link with its own color, because
        // the split limit is 2. For example, "call 5550100 today" gives "call ", the linked
        // number, then " today".
        if (StringUtils.isNotEmpty(messages[2]) && messages[2].contains("5550100")) {
            String[] split = messages[2].split("5550100", 2);
            ssb.append(split[0]);
            start = ssb.length();
            ssb.append("5550100");
            ssb.setSpan(new URLSpanNoUnderline("tel:5550100"), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(R.color.color_101820)), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(split[1]);
        } else {
            ssb.append(messages[2]);
        }
        return ssb;
    }

    public static String getWifiRulesText(Context context) {
        String url = "https://m.airline.example/ac/c/invoke/wifiCodeRules@pg" + LocaleUtils.getCountry();
        return String.format(context.getString(R.string.wifi_rules_msg), url);
    }

    public static String getPublishRulesText(Context context) {
        String url = "https://m.airline.example/ac/c/invoke/publishRules@pg" + LocaleUtils.getCountry();
        return String.format(context.getString(R.string.string_rules_text), url);
    }

    /**
     * Both branches pass the privacy link second. The flag picks the rules page and resource,
     * which handleUrlClick titles through rlsbRules or garlrzRules.
     */
    public static String getRegistrationRulesText(Context context, boolean isRlsbRules) {
        String str2 = "https://m.airline.example/ac/c/invoke/privacy@pg" + LocaleUtils.getCountry();
        String url;
        if (isRlsbRules) {
            url = "https://m.airline.example/ac/c/invoke/rlsbRules@pg" + LocaleUtils.getCountry();
            return String.format(context.getString(R.string.string_rlsb_notice_pro), url, str2);
        } else {
            url = "https://m.airline.example/ac/c/invoke/garlrzRules@pg" + LocaleUtils.getCountry();
            return String.format(context.getString(R.string.string_garlrz_notice_pro), url, str2);
        }
    }

    public static String getEthysTipsText(Context context) {
        String url = "https://m.airline.example/ac/assets/html/hysc/ethysc.html?lang=" + LocaleUtils.getCountry();
        String url2 = "https://m.airline.example/ac/c/invoke/privacy@pg" + LocaleUtils.getCountry();
        return String.format(context.getString(R.string.string_hysc_notice), url, url2);
    }

    /**
     * Arguments go in the order str3, str4, str1, str2 to match the resource's placeholders. With
     * withTicketBxpz, the ticketBxpz callback text is appended.
     */
    public static String buildTicketTipsText(Context context, boolean withTicketBxpz) {
        String str1 = "https://m.airline.example/ac/c/invoke/yunshutiaojian@pg" + LocaleUtils.getCountry();
        String str2 = "https://m.airline.example/ac/c/invoke/privacy@pg" + LocaleUtils.getCountry();
        String str3 = "https://m.airline.example/ac/c/invoke/airRailNotice@pg" + LocaleUtils.getCountry();
        String str4 = "https://m.airline.example/ac/18";
        String tip = context.getString(R.string.string_order_check, str3, str4, str1, str2);
        if (withTicketBxpz) {
            tip += context.getString(R.string.string_ticket_bxpz, "http://click_url_callback/ticketBxpz");
        }
        return tip;
    }

    public static String getBabyTipsText(Context context) {
        String str = "http://click_url_callback/url_um_baby";
        return String.format(context.getString(R.string.string_baby_tips), str);
    }

    public static String getBabyNoticeText(Context context) {
        String str = "http://click_url_callback/url_um_baby";
        return String.format(context.getString(R.string.string_baby_tips_text), str);
    }

    public static String getPrivacyText(Context context) {
        String str = "https://m.airline.example/ac/c/invoke/privacy@pg" + LocaleUtils.getCountry();
        return String.format(context.getString(R.string.string_airlines_notice_6), str);
    }

    /**
     * Returns this so it can chain into a link call, for example
     * getInstance().setExternalBrowser(true).setDefaultLinkText(...).
     */
    public AgreementUtils setExternalBrowser(boolean externalBrowser) {
        this.externalBrowser = externalBrowser;
        return this;
    }

    /**
     * Uses color_4E995B with no underline and no listener, so callback links do nothing when
     * tapped.
     */
    public void setDefaultLinkText(AppCompatActivity activity, TextView textView, String htmlText) {
        setLinkText(activity, textView, htmlText, R.color.color_4E995B, true, null);
    }

    /**
     * The flag passes through unchanged as noUnderline, so true removes the underline.
     */
    public void setLinkTextUnderlined(AppCompatActivity activity, TextView textView, String htmlText, boolean noUnderline) {
        setLinkText(activity, textView, htmlText, R.color.color_4E995B, noUnderline, null);
    }

    public void setLinkTextWithColor(AppCompatActivity activity, TextView textView, String htmlText, @ColorRes int urlColorId) {
        setLinkText(activity, textView, htmlText, urlColorId, false, null);
    }

    /**
     * Takes the text before the TextView, unlike the other wrappers. It uses the default color, no
     * underline, and a listener for callback links.
     */
    public void setLinkTextFirst(AppCompatActivity activity, String text, TextView textView,OnLinkClickListener listener) {
        setLinkText(activity, textView, text, R.color.color_4E995B, true, listener);
    }

 public void setLinkTextWithListener(AppCompatActivity activity, TextView textView, String htmlText, @ColorRes int urlColorId, OnLinkClickListener listener) {
        setLinkText(activity, textView, htmlText, urlColorId, false, listener);
    }

    public void setLinkTextWithUnderline(AppCompatActivity activity, TextView textView, String htmlText, @ColorRes int urlColorId, boolean noUnderline) {
        setLinkText(activity, textView, htmlText, urlColorId, noUnderline, null);
    }

/**
 * Uses color_10C5D2 with underlines and the given listener.
 */
public void setLinkTextWithCallback(AppCompatActivity activity, TextView textView, String htmlText, OnLinkClickListener listener) {
        setLinkText(activity, textView, htmlText, R.color.color_10C5D2, false, listener);
    }

    /**
     * Order matters here. Custom spans are laid over the HTML anchors while those URLSpans still
     * mark their ranges. The regex pass then covers bare URLs in the visible text. Only after both
     * passes are the URLSpans removed, so a tap lands on an AgreementClickableSpan rather than the
     * URLSpan's own handler. The movement method makes the links respond, and applyUrlSpans runs
     * last on whatever text the TextView then holds.
     */
    public void setLinkText(AppCompatActivity activity, TextView textView, String text, @ColorRes int urlColorId, boolean noUnderline, OnLinkClickListener listener) {
        Spanned htmlText = HtmlTextHelper.toSpanned(text);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(htmlText);
        URLSpan[] urls = spannableStringBuilder.getSpans(0, htmlText.length(), URLSpan.class);
        for (URLSpan span : urls) {
            addUrlSpan(activity, spannableStringBuilder, span, urlColorId, noUnderline, listener);
        }
        String regexUrl = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
        Pattern pattern = Pattern.compile(regexUrl);
        // The matcher reads the builder's characters. Setting spans does not change those
        // characters, so matching stays valid while spans are added.
        Matcher matcher = pattern.matcher(spannableStringBuilder);
        while (matcher.find()) {
            addRegexUrlSpan(activity, spannableStringBuilder, matcher, urlColorId, noUnderline, listener);
        }
        for (URLSpan span : urls) {
            spannableStringBuilder.removeSpan(span);
        }
        textView.setText(spannableStringBuilder);
        textView.setLinkTextColor(ContextCompat.getColor(activity, urlColorId));
        // A transparent highlight hides the selection color on tap.
        textView.setHighlightColor(ContextCompat.getColor(activity, com.valbedor.mobilepayment.R.color.transparent));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        applyUrlSpans(textView, activity, urlColorId, noUnderline, listener);
    }

    private void applyUrlSpans(TextView textView, AppCompatActivity activity, @ColorRes int urlColorId, boolean noUnderline, OnLinkClickListener listener) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            if (urls.length == 0) {
                return;
            }
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            for (URLSpan url : urls) {
                String urlString = url.getURL();
                if (urlString.startsWith("http") || urlString.startsWith("www.")) {
                    AgreementClickableSpan clickableSpan = new AgreementClickableSpan(activity, urlString, urlColorId, noUnderline, listener);
                    style.setSpan(clickableSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(style);
        }
    }

    /**
     * A null or empty URL gets no span. If setSpan throws, the exception is dropped, and once
     * setLinkText removes the URLSpan that anchor has no link left.
     */
    private void addUrlSpan(AppCompatActivity activity, SpannableStringBuilder style, URLSpan url, @ColorRes int urlColor, boolean noUnderline, OnLinkClickListener listener) {
        String link = url.getURL();
        AgreementClickableSpan clickableSpan = new AgreementClickableSpan(activity, link, urlColor, noUnderline, listener);
        if (link != null && link.length() > 0) {
            int start = style.getSpanStart(url);
            int end = style.getSpanEnd(url);
            try {
                style.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Covers exactly the matched range. EXCLUSIVE_INCLUSIVE lets text inserted at the end join the
     * span, which matters only for editable text.
     */
    private void addRegexUrlSpan(AppCompatActivity activity, SpannableStringBuilder style, Matcher matcher, @ColorRes int urlColor, boolean noUnderline, OnLinkClickListener listener) {
        int start = matcher.start();
        int end = matcher.end();
        String link = matcher.group();
        AgreementClickableSpan clickableSpan = new AgreementClickableSpan(activity, link, urlColor, noUnderline, listener);
        style.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Non-static so it can reach the outer instance. Each span keeps the activity, URL, color
     * resource and listener it was built with.
     */
    private class AgreementClickableSpan extends ClickableSpan {

        private final String url;
        private final AppCompatActivity activity;
        private final int color;
        private final OnLinkClickListener listener;
        private boolean noUnderline = false;

        AgreementClickableSpan(AppCompatActivity activity, String url, @ColorRes int urlColorId, boolean noUnderline, OnLinkClickListener listener) {
            this.url = url;
            this.activity = activity;
            this.color = urlColorId;
            this.noUnderline = noUnderline;
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            // Callback links stop here, so with a null listener a tap does nothing.
            if (url.startsWith("http://click_url_callback/")) {
                if (listener != null) {
                    listener.onLinkClick(url);
                }
            } else {
                if (externalBrowser) {
                    IntentUtils2.openInWebView(activity, url);
                } else {
                    handleUrlClick(url);
                }
            }
        }

        /**
         * tel: links dial the text after the four-character prefix, so "tel:5550100" dials
         * "5550100". Any other URL takes its title from the first substring in the chain below
         * that it contains: a match gives WebViewModel(url, title), and no match gives
         * WebViewModel(url, true). For example, the getPrivacyText link contains "privacy@pg" and
         * opens under the privacy agreement title, while the personalContract link from
         * getPaymentContractText matches nothing.
         */
        private void handleUrlClick(String url) {
            if (url.startsWith("tel:")) {
                String phone = url.substring(4);
                PhoneUtils2.dialPhone(activity, phone);
            } else {
                String title = "";
                if (url.contains("https://m.airline.example/ac/c/invoke/orderTips@pg")) {
                    title = activity.getString(R.string.string_airlines_notice_3);
                } else if (url.contains("https://m.airline.example/ac/c/invoke/standbyTips@pg")) {
                    title = activity.getString(R.string.string_ticket_notice);
                } else if (url.contains("https://m.airline.example/ac/c/invoke/cardAgreement@pg")) {
                    title = activity.getString(R.string.string_phoenix_yygk);
                } else if (url.contains("https://m.airline.example/ac/c/invoke/ffrulesHx@pg")) {
                    title = activity.getString(R.string.string_flight_new_rules);
                } else if (url.contains("https://m.airline.example/ac/c/invoke/privacyHx@pg")) {
                    title = activity.getString(R.string.string_flight_new_rules2);
                } else if (url.contains("https://m.airline.example/ac/c/invoke/giftInstructions@pg")
                        || url.contains("https://m.airline.example/ac/c/invoke/cardInstructions@pg")) {
                    title = activity.getString(R.string.string_phoenix_card_notice);
                } else if (url.contains("https://m.airline.example/ac/c/invoke/privacy@pg")) {
                    title = activity.getString(R.string.string_privacy_agreement);
                }  else if (url.contains("https://m.airline.example/ac/c/invoke/warn@pg")) {
                    title = activity.getString(R.string.string_warm_text);
                } else if (url.contains("https://m.airline.example/ac/c/invoke/flightNotice@pg")) {
                    title = activity.getString(R.string.string_airlines_notice_2);
                } else if (url.contains("https://m.airline.example/ac/c/invoke/rlsbRules@pg")) {
                    title = activity.getString(R.string.string_facescan_register_text_3);
                } else if (url.contains("https://m.airline.example/ac/c/invoke/garlrzRules@pg")) {
                    title = activity.getString(R.string.string_camera_acquire_authorization);
                } else if (url.contains("https://m.airline.example/ac/c/invoke/orderPriceTips@pg")) {
                    title = activity.getString(R.string.string_fare_details);
                } else if (url.contains("https://m.airline.example/ac/c/invoke/bookBaggageInstruction@pg")) {
                    title = activity.getString(R.string.string_book_a_instruction_title);
                } else if (url.contains("https://m.airline.example/ac/assets/html/hysc/ethysc.html?lang=")) {
                    title = activity.getString(R.string.string_fhzy_text_4);
                } else if (url.contains("https://m.airline.example/ac/c/invoke/xcd@pg?lang=")) {
                    title = activity.getString(R.string.string_xcd_title_2);
                } else if (url.contains("IndividualConsumptionLoanContract")) {
                    title = activity.getString(R.string.string_sign_contract_um_private);
                } else if (url.contains("CreditFlightCreditPaymentServiceAgreement")) {
                    title = activity.getString(R.string.string_sign_contract_um_agreement);
                } else if (url.contains("CreditPaymentServiceOrder")) {
                    title = activity.getString(R.string.string_sign_contract_um_order);
                }
                WebViewModel webModel;
                if (!TextHelper.isBlankOrNull(title)) {
                    webModel = new WebViewModel(url, title);
                } else {
                    webModel = new WebViewModel(url, true);
                }
                // The event code is set only for the baggage instruction page.
                if (url.contains("https://m.airline.example/ac/c/invoke/bookBaggageInstruction@pg")) {
                    webModel.tEventCode = "EWXL4";
                }
                WebViewActivity.start(activity, webModel);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(activity, color));
            ds.setUnderlineText(!noUnderline);
        }
    }

}
