/*
 * Static helpers that turn flight, check-in, segment and reminder data into the text shown in
 * flight cards, plus a few weather, date, duration and phone formatters. Most builders start from
 * a SpanBuilder2 obtained through TextBuilderUtils. They append fields in a fixed order, each
 * introduced by " | " and added only when its value is non-empty, and attach drawables for network
 * and baggage. A null model yields a span holding only the prefix. setFlightInfoText and
 * buildFlightInfoWithLink also attach ClickableSpans that open web pages, and these need an
 * AppCompatActivity to launch from. Weather calls are forwarded to WeatherHelper, and
 * updateWeatherView combines them to fill a TextView.
 */
package com.zalnolia.talrarix.common.utils;

import static com.zalnolia.talrarix.common.utils.StringUtils.contentEquals2;
import static com.zalnolia.talrarix.common.utils.StringUtils.isEmptyOrNull;
import static com.zalnolia.talrarix.common.utils.StringUtils.isNotEmpty;
import static com.zalnolia.talrarix.common.utils.TextHelper.contentEquals3;
import static com.zalnolia.talrarix.common.utils.TextHelper.emptyIfBlank;
import static com.zalnolia.talrarix.common.utils.TextHelper.isBlankOrNull;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.util.SpannedTextFactory;
import app.ticket.ui.WeatherHelper;

import com.talrarix.base.model.checkin.CheckInResultModel;
import com.talrarix.base.model.common.FlightInfoModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.FlightInfoBean;
import com.zalnolia.talrarix.model.jalroza.JalroZaDetailsModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FlightTextUtils {

    /**
     * Forwards to WeatherHelper; updateWeatherView uses it to pick the drawable shown next to the
     * first recognised weather name.
     */
    public static int getWeatherIcon(String weather) {
        return WeatherHelper.getWeatherIcon(weather);
    }


    /**
     * updateWeatherView calls this once per kept segment and joins the results with "/".
     */
    public static String getWeatherDescription(Context context, String weather) {
        return WeatherHelper.getWeatherDescription(context, weather);
    }


    /**
     * Acts as the filter in updateWeatherView: segments for which this returns false are dropped
     * before both the icon and the descriptions are produced.
     */
    public static boolean isKnownWeather(String weather) {
        return WeatherHelper.isKnownWeather(weather);
    }

    /**
     * Opens the baggage page in a WebViewActivity whose title is bagMsg, and returns without doing
     * anything when either the URL or the message is null or blank. The click spans in this class
     * call it.
     */
    public static void showBaggageLink(AppCompatActivity appCompatActivity, String bagUrl, String bagMsg, String lgCode) {
        if (isBlankOrNull(bagUrl) || isBlankOrNull(bagMsg)) {
            return;
        }
        //点击托运行李跳转链接
        WebViewActivity.startWithTitle(appCompatActivity, bagUrl, bagMsg);
    }

    /**
     * Packs loose fields into a new FlightInfoModel and renders it through setFlightInfoText with
     * a null activity, so the baggage click span, which requires a non-null activity, is never
     * attached on this path.
     */
    public static void fillFlightInfo(TextView textView, String airLineCode, String flightNumber, String cabinName,
                                      String ffName, String planeCompanyName, String planeStyle, String planeSizeName,
                                      String modelUrl, String modelImage, String mealName, String baggageAllowance) {
        FlightInfoModel flightInfo = new FlightInfoModel();
        flightInfo.setAirLineCode(airLineCode);
        flightInfo.setFlightNumber(flightNumber);
        flightInfo.setCabinName(cabinName);
        flightInfo.setFfName(ffName);
        flightInfo.setPlaneCompanyName(planeCompanyName);
        flightInfo.setPlaneStyle(planeStyle);
        flightInfo.setPlaneSizeName(planeSizeName);
        flightInfo.setModelUrl(modelUrl);
        flightInfo.setModelImage(modelImage);
        flightInfo.setMealName(mealName);
        flightInfo.setBaggage(baggageAllowance);
        FlightTextUtils.setFlightInfoText(null, textView, flightInfo);
    }

    /**
     * Builds one line in this order: airline icon and code, flight number, express badge, network
     * icon, cabin, plane model, label, meal, baggage and journey note. Each part is added only
     * when its field is set. Each setClickSpan call comes right after the plane or baggage text it
     * belongs to. The finished span is then set on the TextView.
     */
    public static void setFlightInfoText(AppCompatActivity appCompatActivity, TextView textView, FlightInfoModel flightInfo) {
        // The icon lookup prefers getRealAirLineCode and falls back to getAirLineCode, while the
        // visible text always starts with getAirLineCode.
        SpannedTextFactory.SpanBuilder2 spanBuilder2 = TextBuilderUtils.fromAirlineIcon(StringUtils.firstNonEmpty(flightInfo.getRealAirLineCode(), flightInfo.getAirLineCode())).setText(flightInfo.getAirLineCode());
        if (isNotEmpty(flightInfo.getFlightNumber())) {
            // The flight number follows the code with no separator, so code "XX" and number "123"
            // read "XX123".
            spanBuilder2.setText(flightInfo.getFlightNumber());
        }
        // Express flights get a drawable badge in Chinese locales and the localized express_flight
        // string in other locales.
        if (contentEquals2(flightInfo.getExpressFlight(), "1")) {
            if (LocaleUtils.isChineseLocale()) {
                spanBuilder2.setText(" ").setText("expressFlight").setDrawableRes(R.drawable.ic_quick_icon, true);
            } else {
                spanBuilder2.setText(" ").setText(appCompatActivity.getString(R.string.express_flight));
            }
        }
        if (contentEquals3(flightInfo.getNetFlag(), "")) {
            spanBuilder2.setText(" | ").setText("wifi").setDrawableRes(R.drawable.iconsvg_onsale, true).setText(" ").setText(flightInfo.getNetDes());
        } else if (contentEquals3(flightInfo.getNetFlag(), "")) {
            spanBuilder2.setText(" | ").setText("wifi").setDrawableRes(R.drawable.iconsvg_wifi_24px_col, true).setText(" ").setText(flightInfo.getNetDes());
        }
        // Cabin and fare family read "cabin(fare)", for example "Economy(Basic)"; a fare family
        // without a cabin name is not shown.
        if (isNotEmpty(flightInfo.getCabinName())) {
            if (isNotEmpty(flightInfo.getFfName())) {
                spanBuilder2.setText(" | " + flightInfo.getCabinName() + "(" + flightInfo.getFfName() + ")");
            } else {
                spanBuilder2.setText(" | " + flightInfo.getCabinName());
            }
        }
        // Company and style are concatenated without a space, and the whole block appears if
        // either one is set. The size is added in parentheses only when it is present.
        if (isNotEmpty(flightInfo.getPlaneCompanyName()) || isNotEmpty(flightInfo.getPlaneStyle())) {
            if (isNotEmpty(flightInfo.getPlaneSizeName())) {
                spanBuilder2.setText(" | ").setText(flightInfo.getPlaneCompanyName() + flightInfo.getPlaneStyle() + "(" + flightInfo.getPlaneSizeName() + ")");
            } else {
                spanBuilder2.setText(" | ").setText(flightInfo.getPlaneCompanyName() + flightInfo.getPlaneStyle());
            }
            // The model link is offered only when a plane style exists; a company name alone stays
            // plain text.
            if (isNotEmpty(flightInfo.getPlaneStyle())) {
                spanBuilder2.setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Links are drawn in the scheme colour with an underline so they stand out
                        // from the surrounding plain text.
                        ds.setColor(ContextCompat.getColor(textView.getContext(), R.color.colorScheme));
                        ds.setUnderlineText(true);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // The NBS enter and exit calls bracket the handler for click
                        // instrumentation, so any new logic must stay between them.
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        if (isNotEmpty(flightInfo.getModelUrl())) {
                            // The page URL is the model URL with the model image string appended
                            // directly. Without a model URL, a toast is shown instead of opening a
                            // page.
                            WebViewActivity.startWithTitle(textView.getContext(), flightInfo.getModelUrl() + flightInfo.getModelImage(),
                                    textView.getContext().getString(R.string.web_title_plane_model));
                        } else {
                            ToastUtils.showToast(textView.getContext().getString(R.string.no_plane_model));
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
        if (isNotEmpty(flightInfo.getAirMacauLabel())) {
            spanBuilder2.setText(" | " + flightInfo.getAirMacauLabel());
        }
        if (isNotEmpty(flightInfo.getMealName())) {
            spanBuilder2.setText(" | " + flightInfo.getMealName());
        }
        if (isNotEmpty(flightInfo.getBaggage())) {
            spanBuilder2.setText(" | ").setText("image").setDrawableRes(R.drawable.iconsvg_baggagetrolley, true)
                    .setText(" ").setText(flightInfo.getBaggage());

            // The baggage link needs a non-null activity plus both the message and the URL; if any
            // is missing, the baggage text stays plain.
            if (appCompatActivity != null && isNotEmpty(flightInfo.getBagMsg()) && isNotEmpty(flightInfo.getBagUrl())) {
                spanBuilder2.setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(textView.getContext(), R.color.colorScheme));
                        ds.setUnderlineText(true);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        showBaggageLink(appCompatActivity, flightInfo.getBagUrl(), flightInfo.getBagMsg(), flightInfo.getBagTrilateral());
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
        // Journey type "2" appends the half_journe_full_content string after a space, at the very
        // end of the line.
        if (contentEquals2(flightInfo.getJourneyType(), "2")) {
            spanBuilder2.setText(" ").setText(appCompatActivity.getString(R.string.half_journe_full_content));
        }
        // Building here freezes the span; anything appended to spanBuilder2 after this call would
        // not reach the TextView.
        textView.setText(spanBuilder2.build());
        // LinkMovementMethod is what routes taps to the ClickableSpans above; without it the links
        // are drawn but do nothing when tapped.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Splits weather on "/" and keeps the trimmed segments that are non-blank and known. It shows
     * the first kept segment with its icon in starttextView and returns the descriptions of all
     * kept segments joined by "/". For "A/ /B" with A and B known, the view shows A and the result
     * is descA + "/" + descB. weather must not be null.
     */
    public static String updateWeatherView(Context context, TextView starttextView, String weather) {
        String[] strings = weather.split("/");
        List<String> weatherNames = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            if (!isBlankOrNull(strings[i]) && isKnownWeather(strings[i])) {
                weatherNames.add(strings[i].trim());
            }
        }
        // When no segment survives the filter, the TextView is left as it was and an empty string
        // is returned.
        if (weatherNames.size() > 0) {
            starttextView.setText(TextBuilderUtils.fromSequence(weatherNames.get(0))
                    .setDrawableRes(getWeatherIcon(weatherNames.get(0)))
                    .build());
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < weatherNames.size(); i++) {
            if (i != 0) stringBuffer.append("/");
            stringBuffer.append(getWeatherDescription(context, weatherNames.get(i).trim()));
        }

        return stringBuffer.toString();
    }

    /**
     * Forwards to WeatherHelper, which both fills the TextView and returns a string.
     */
    public static String updateTemperatureView(Context context, TextView textView, String temperature, String weather) {
        return WeatherHelper.updateTemperatureView(context, textView, temperature, weather);
    }

    public static SpannableStringBuilder buildWeatherSpan(String weather) {
        return WeatherHelper.buildWeatherSpan(weather);
    }

    /**
     * Null, empty or blank input is returned unchanged, so callers never get a bare "()".
     */
    public static String wrapInParentheses(String text) {
        if (!isBlankOrNull(text)) {
            return "(" + text + ")";
        }
        return text;
    }

    /**
     * 机型(尺寸) 机型
     */
    public static SpannableStringBuilder buildFlightDesc(Context context, String prefix, FlightInfoBean flightInfoBean) {
        // Lays out the prefix, network icon, shared marker, plane as "companystyle(size)", meal,
        // and finally a baggage icon with the allowance, with the parts separated by " | ". A null
        // bean yields only the prefix.
        if (flightInfoBean == null) return new SpannableStringBuilder(prefix);
        SpannedTextFactory.SpanBuilder2 spanBuilder2 = TextBuilderUtils.fromSequence("");
        if (isNotEmpty(prefix)) {
            spanBuilder2.setText(prefix);
        }
        if ("".equals(flightInfoBean.netFlag)) {
            spanBuilder2.setText(" ");
            spanBuilder2.setText("wifi").setDrawableRes(R.drawable.iconsvg_wifi_24px_col, true);
        } else if ("".equals(flightInfoBean.netFlag)) {
            spanBuilder2.setText(" ");
            spanBuilder2.setText("wifi").setDrawableRes(R.drawable.iconsvg_onsale, true);
        }
        // Only the exact string "1" marks a codeshare; any other value, including null, adds
        // nothing.
        if (("1".equals(flightInfoBean.getIsShared()))) {
            spanBuilder2.setText(" | ").setText(context.getString(R.string.is_shared));
        }

        if (isNotEmpty(flightInfoBean.planeCompanyName) || isNotEmpty(flightInfoBean.planeStyle)) {
            // Each side passes through emptyIfBlank, so the block still renders when only one of
            // company or style is set.
            spanBuilder2.setText(" | ")
                    .setText(emptyIfBlank(flightInfoBean.planeCompanyName))
                    .setText(emptyIfBlank(flightInfoBean.planeStyle));
            if (isNotEmpty(flightInfoBean.planeSizeName)) {
                spanBuilder2.setText("(").setText(flightInfoBean.planeSizeName).setText(")");
            }
        }
        if (!isEmptyOrNull(flightInfoBean.getMealName())) {
            spanBuilder2.setText(" | ").setText(flightInfoBean.getMealName());
        }
        // Returning here keeps a trailing " | " off the text when there is no baggage allowance.
        if (isBlankOrNull(flightInfoBean.getBaggageAllowance())) {
            return spanBuilder2.build();
        }
        // The separator is appended only once baggage is known to exist, and the drawable and
        // allowance follow it.
        spanBuilder2.setText(" | ");
        return spanBuilder2.setText("package").setDrawableRes(R.drawable.iconsvg_baggagetrolley)
                .setText(" " + flightInfoBean.getBaggageAllowance())
                .build();
    }

    /**
     * 机型(尺寸) 机型
     */
    public static SpannableStringBuilder buildFlightDescText(Context context, String prefix, FlightInfoBean flightInfoBean) {
        // Uses the same order as buildFlightDesc, but shows "cabin_type:class" where
        // buildFlightDesc shows the network icon. It collects plain text in a StringBuilder and
        // wraps it into a span only at the end, so that only the baggage drawable carries span
        // data.
        if (flightInfoBean == null) return new SpannableStringBuilder(prefix);
        StringBuilder spanBuilder2 = new StringBuilder();
        if (isNotEmpty(prefix)) {
            spanBuilder2.append(prefix);
        }
        if (!isEmptyOrNull(flightInfoBean.getCabinClass())) {
            spanBuilder2.append(" | ");
            // Produces text like "Cabin:Y", using the localized label, a colon with no space, and
            // the raw cabin class value.
            spanBuilder2.append(context.getString(R.string.cabin_type) + ":" + flightInfoBean.getCabinClass());
        }
        if (("1".equals(flightInfoBean.getIsShared()))) {
            spanBuilder2.append(" | ");
            spanBuilder2.append(context.getString(R.string.is_shared));
        }

        if (isNotEmpty(flightInfoBean.planeCompanyName) || isNotEmpty(flightInfoBean.planeStyle)) {
            spanBuilder2.append(" | ");
            spanBuilder2.append(emptyIfBlank(flightInfoBean.planeCompanyName));
            spanBuilder2.append(emptyIfBlank(flightInfoBean.planeStyle));
            if (isNotEmpty(flightInfoBean.planeSizeName)) {
                spanBuilder2.append("(");
                spanBuilder2.append(flightInfoBean.planeSizeName);
                spanBuilder2.append(")");
            }
        }
        if (!isEmptyOrNull(flightInfoBean.getMealName())) {
            spanBuilder2.append(" | ");
            spanBuilder2.append(flightInfoBean.getMealName());
        }
        if (isBlankOrNull(flightInfoBean.getBaggageAllowance())) {
            // Without baggage, the accumulated plain text is returned as a span with no drawable.
            return TextBuilderUtils.fromSequence(spanBuilder2.toString()).build();
        }
        spanBuilder2.append(" | ");
        return TextBuilderUtils.fromSequence(spanBuilder2.toString()).setText("package").setDrawableRes(R.drawable.iconsvg_baggagetrolley)
                .setText(" " + flightInfoBean.getBaggageAllowance())
                .build();
    }

    /**
     * This is the variant without a link: the empty URL and message fail the isNotEmpty checks in
     * buildFlightInfoWithLink, so no click span is added.
     */
    public static SpannableStringBuilder buildFlightInfo(Context context, String prefix, FlightInfoBean flightInfoBean) {

        return buildFlightInfoWithLink(context, prefix, flightInfoBean, "",
                "", "");
    }

    /**
     * 托运行李
     */
    public static SpannableStringBuilder buildFlightInfoWithLink(Context context, String prefix, FlightInfoBean flightInfoBean,
                                                                 String bagUrl, String bagMsg, String lgCode) {
        // Uses the prefix, shared marker, plane, meal and baggage layout, with no network icon. It
        // makes the baggage text a link to bagUrl when the context can start an activity. A null
        // bean yields only the prefix.
        if (flightInfoBean == null) return new SpannableStringBuilder(prefix);
        SpannedTextFactory.SpanBuilder2 spanBuilder2 = TextBuilderUtils.fromSequence("");
        if (isNotEmpty(prefix)) {
            spanBuilder2.setText(prefix);
        }
        if (("1".equals(flightInfoBean.getIsShared()))) {
            // The separator and the shared label go in as one text piece here, where the other
            // builders append them separately.
            spanBuilder2.setText(" | " + context.getString(R.string.is_shared));
        }

        if (isNotEmpty(flightInfoBean.planeCompanyName) || isNotEmpty(flightInfoBean.planeStyle)) {
            spanBuilder2.setText(" | ")
                    .setText(emptyIfBlank(flightInfoBean.planeCompanyName))
                    .setText(emptyIfBlank(flightInfoBean.planeStyle));
            if (isNotEmpty(flightInfoBean.planeSizeName)) {
                spanBuilder2.setText("(").setText(flightInfoBean.planeSizeName).setText(")");
            }
        }
        if (!isEmptyOrNull(flightInfoBean.getMealName())) {
            spanBuilder2.setText(" | ").setText(flightInfoBean.getMealName());
        }
        if (isBlankOrNull(flightInfoBean.getBaggageAllowance())) {
            return spanBuilder2.build();
        }
        // Unlike buildFlightDesc, the allowance is appended as its own piece after a separate
        // space.
        spanBuilder2.setText(" | ").setText("package").setDrawableRes(R.drawable.iconsvg_baggagetrolley, true)
                .setText(" ").setText(flightInfoBean.getBaggageAllowance());

        // showBaggageLink requires an AppCompatActivity, so an application or other plain Context
        // gets plain baggage text; the instanceof test already rejects null.
        if (context != null && context instanceof AppCompatActivity && isNotEmpty(bagMsg) && isNotEmpty(bagUrl)) {
            spanBuilder2.setClickSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(context, R.color.colorScheme));
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    // The cast depends on the instanceof check made before the span was created.
                    showBaggageLink(((AppCompatActivity) context), bagUrl, bagMsg, lgCode);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        return spanBuilder2.build();
    }


    /**
     * day offset
     */

    public static String getDayOffsetText(Context context, String startDate, String endDate) {
        // Only positive offsets produce text, so zero or negative gives "". In English, offset 2
        // gives "+2days"; offset 1, and any offset in other locales, gives "+" + n + the localized
        // day string.
        int dayOffset = DateUtils.daysBetween(startDate, endDate);
        if (dayOffset > 0) {
            if (dayOffset > 1 && LocaleUtils.isEnglishLocale()) {
                return "+" + dayOffset + "days";
            }
            return "+" + dayOffset + context.getString(R.string.day);
        }
        return "";
    }

    /**
     * date week
     */

    @SuppressLint("SimpleDateFormat")
    public static String formatDateWithWeekday(Context context, String date) {
        // Appends the localized weekday for a yyyy-MM-dd date. A parse failure, a null date or any
        // other format lands in the catch, and the input is returned unchanged.
        try {
            return date + " " +
                    DateUtils.getWeekdayName(new SimpleDateFormat("yyyy-MM-dd").parse(date), context);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * A blank name maps to icon_no_net, and any other name is looked up through ResourceUtils2. An
     * exception during the lookup also yields icon_no_net, because the value set in catch is the
     * one returned from finally.
     */
    public static int getNetIconRes(Context context, String iconName) {
        if (isBlankOrNull(iconName)) {
            return R.drawable.icon_no_net;
        }
        int resId = 0;
        try {
            resId = ResourceUtils2.getCompanyIconRes(context, emptyIfBlank(iconName));
        } catch (Exception e) {
            resId = R.drawable.icon_no_net;
        } finally {
            return resId;
        }
    }


    /**
     * Check-in version of the same layout, read from CheckInResultModel getters. It puts the cabin
     * name right after the network part, uses getMealDes for the meal, and adds no shared marker.
     */
    public static SpannableStringBuilder buildCheckInInfo(String prefix, CheckInResultModel flightInfoBean) {
        if (flightInfoBean == null) return new SpannableStringBuilder(prefix);
        SpannedTextFactory.SpanBuilder2 spanBuilder2 = TextBuilderUtils.fromSequence("");
        if (isNotEmpty(prefix)) {
            spanBuilder2.setText(prefix);
        }
        if (isBlankOrNull(flightInfoBean.getNetFlag())) {

        } else if ("".equals(flightInfoBean.getNetFlag())) {
            spanBuilder2.setText(" ");
            spanBuilder2.setText("wifi").setDrawableRes(R.drawable.iconsvg_wifi_24px_col, true);
        } else if ("".equals(flightInfoBean.getNetFlag())) {
            spanBuilder2.setText(" ");
            spanBuilder2.setText("wifi").setDrawableRes(R.drawable.iconsvg_onsale, true);
        }
        // The cabin comes first among the " | " parts, so it directly follows the prefix or the
        // network icon.
        if (!isEmptyOrNull(flightInfoBean.getCabinName())) {
            spanBuilder2.setText(" | ").setText(flightInfoBean.getCabinName());
        }
        if (isNotEmpty(flightInfoBean.getPlaneCompanyName()) || isNotEmpty(flightInfoBean.getPlaneStyle())) {
            spanBuilder2.setText(" | ")
                    .setText(emptyIfBlank(flightInfoBean.getPlaneCompanyName()))
                    .setText(emptyIfBlank(flightInfoBean.getPlaneStyle()));
            if (isNotEmpty(flightInfoBean.getPlaneSizeName())) {
                spanBuilder2.setText("(").setText(flightInfoBean.getPlaneSizeName()).setText(")");
            }
        }
        if (!isEmptyOrNull(flightInfoBean.getMealDes())) {
            spanBuilder2.setText(" | ").setText(flightInfoBean.getMealDes());
        }
        if (isBlankOrNull(flightInfoBean.getBaggageAllowance())) {
            return spanBuilder2.build();
        }
        spanBuilder2.setText(" | ");
        return spanBuilder2.setText("package").setDrawableRes(R.drawable.iconsvg_baggagetrolley)
                .setText(" " + flightInfoBean.getBaggageAllowance())
                .build();
    }

    /**
     * Segment version with only prefix, cabin, plane and meal code name; it has no network or
     * baggage parts, so it never ends with an icon.
     */
    public static SpannableStringBuilder buildSegmentInfo(String prefix, PelraViaDetailsModel.SegmentListBean segmentListBean) {
        if (segmentListBean == null) return new SpannableStringBuilder(prefix);
        SpannedTextFactory.SpanBuilder2 spanBuilder2 = TextBuilderUtils.fromSequence("");
        if (isNotEmpty(prefix)) {
            spanBuilder2.setText(prefix);
        }
        if (!StringUtils.isEmptyOrNull(segmentListBean.cabinName)) {
            spanBuilder2.setText(" | ").setText(segmentListBean.cabinName);
        }
        if (isNotEmpty(segmentListBean.planeCompanyName) || isNotEmpty(segmentListBean.planeStyle)) {
            spanBuilder2.setText(" | ")
                    .setText(emptyIfBlank(segmentListBean.planeCompanyName))
                    .setText(emptyIfBlank(segmentListBean.planeStyle));
            if (isNotEmpty(segmentListBean.planeSizeName)) {
                spanBuilder2.setText("(").setText(segmentListBean.planeSizeName).setText(")");
            }
        }
        if (!isEmptyOrNull(segmentListBean.mealCodeName)) {
            spanBuilder2.setText(" | ").setText(segmentListBean.mealCodeName);
        }
        return spanBuilder2.build();
    }


    /**
     * Same as buildCheckInInfo but read from a FlightInfoBean, using the cabin name and
     * getMealName. Unlike buildFlightDesc, it skips the shared marker.
     */
    public static SpannableStringBuilder buildFlightSummary(String prefix, FlightInfoBean flightInfoBean) {
        if (flightInfoBean == null) return new SpannableStringBuilder(prefix);
        SpannedTextFactory.SpanBuilder2 spanBuilder2 = TextBuilderUtils.fromSequence("");
        if (isNotEmpty(prefix)) {
            spanBuilder2.setText(prefix);
        }
        if (isBlankOrNull(flightInfoBean.netFlag)) {

        } else if ("".equals(flightInfoBean.netFlag)) {
            spanBuilder2.setText(" ");
            spanBuilder2.setText("wifi").setDrawableRes(R.drawable.iconsvg_wifi_24px_col, true);
        } else if ("".equals(flightInfoBean.netFlag)) {
            spanBuilder2.setText(" ");
            spanBuilder2.setText("wifi").setDrawableRes(R.drawable.iconsvg_onsale, true);
        }
        if (!StringUtils.isEmptyOrNull(flightInfoBean.getCabinName())) {
            spanBuilder2.setText(" | ").setText(flightInfoBean.getCabinName());
        }
        if (isNotEmpty(flightInfoBean.planeCompanyName) || isNotEmpty(flightInfoBean.planeStyle)) {
            spanBuilder2.setText(" | ")
                    .setText(emptyIfBlank(flightInfoBean.planeCompanyName))
                    .setText(emptyIfBlank(flightInfoBean.planeStyle));
            if (isNotEmpty(flightInfoBean.planeSizeName)) {
                spanBuilder2.setText("(").setText(flightInfoBean.planeSizeName).setText(")");
            }
        }
        if (!isEmptyOrNull(flightInfoBean.getMealName())) {
            spanBuilder2.setText(" | ").setText(flightInfoBean.getMealName());
        }
        if (isBlankOrNull(flightInfoBean.getBaggageAllowance())) {
            return spanBuilder2.build();
        }
        spanBuilder2.setText(" | ");
        return spanBuilder2.setText("package").setDrawableRes(R.drawable.iconsvg_baggagetrolley)
                .setText(" " + flightInfoBean.getBaggageAllowance())
                .build();
    }

    /**
     * 航班号 机型 舱位
     */
    public static SpannableStringBuilder buildFlightSpan(String airLineCode, String fltNo,
                                                         String planeCompanyName, String planeStyle, String planeSize,
                                                         String cabinClassName) {
        // Passes an empty override, so buildRouteSpan uses airLineCode for the icon as well as for
        // the text.
        return buildRouteSpan("", airLineCode, fltNo, planeCompanyName, planeStyle, planeSize, cabinClassName);
    }

    /**
     * 航班号 机型 舱位
     */
    public static SpannableStringBuilder buildRouteSpan(String emptyValue, String airLineCode, String fltNo,
                                                        String planeCompanyName, String planeStyle, String planeSize, String cabinClassName) {
        // A non-empty emptyValue replaces the code used only for the icon lookup; the visible code
        // is still airLineCode.
        SpannedTextFactory.SpanBuilder2 spanBuilder2 = TextBuilderUtils.fromAirlineIcon(isEmptyOrNull(emptyValue) ? airLineCode : emptyValue);
        if (isNotEmpty(airLineCode)) {
            spanBuilder2.setText(airLineCode);
        }
        if (isNotEmpty(fltNo)) {
            // The flight number gets its own " | " part here, unlike setFlightInfoText, which
            // joins it directly to the code.
            spanBuilder2.setText(" | ").setText(fltNo);
        }
        // planeName is built whether or not its parts are present, and the isNotEmpty check below
        // decides if it appears. For company "A", style "320" and size "M" it reads "A320(M)", and
        // the size adds nothing when it is empty.
        String planeName = StringUtils.toStringSafe(planeCompanyName) + StringUtils.toStringSafe(planeStyle)
                + (isNotEmpty(planeSize) ? ("(" + planeSize + ")") : "");
        if (isNotEmpty(planeName)) {
            spanBuilder2.setText(" | ").setText(planeName);
        }

        if (isNotEmpty(cabinClassName)) {
            spanBuilder2.setText(" | ").setText(cabinClassName);
        }
        return spanBuilder2.build();
    }

    /**
     * 航班基本信息
     */
    public static SpannableStringBuilder buildFlightInfoSpan(String airLineCode, String netFlag,
                                                             String cabinClassName,
                                                             String planeCompanyName,
                                                             String planeStyle,
                                                             String planeSize,
                                                             String mealCode,
                                                             String baggage) {
        // Builds the same layout from loose arguments, starting with the airline icon and code;
        // mealCode is shown as given, and blank baggage ends the span early.
        SpannedTextFactory.SpanBuilder2 spanBuilder2 = TextBuilderUtils.fromAirlineIcon(airLineCode);
        if (isNotEmpty(airLineCode)) {
            spanBuilder2.setText(airLineCode);
        }
        if (isBlankOrNull(netFlag)) {

        } else if ("".equals(netFlag)) {
            spanBuilder2.setText(" ");
            spanBuilder2.setText("wifi").setDrawableRes(R.drawable.iconsvg_wifi_24px_col, true);
        } else if ("".equals(netFlag)) {
            spanBuilder2.setText(" ");
            spanBuilder2.setText("wifi").setDrawableRes(R.drawable.iconsvg_onsale, true);
        }
        if (!StringUtils.isEmptyOrNull(cabinClassName)) {
            spanBuilder2.setText(" | ").setText(cabinClassName);
        }
        if (isNotEmpty(planeCompanyName) || isNotEmpty(planeStyle)) {
            spanBuilder2.setText(" | ")
                    .setText(emptyIfBlank(planeCompanyName))
                    .setText(emptyIfBlank(planeStyle));
            if (isNotEmpty(planeSize)) {
                spanBuilder2.setText("(").setText(planeSize).setText(")");
            }
        }
        if (!isEmptyOrNull(mealCode)) {
            spanBuilder2.setText(" | ").setText(mealCode);
        }
        if (isBlankOrNull(baggage)) {
            return spanBuilder2.build();
        }
        spanBuilder2.setText(" | ");
        return spanBuilder2.setText("package").setDrawableRes(R.drawable.iconsvg_baggagetrolley)
                .setText(" " + baggage)
                .build();
    }


    /**
     * Reads characters 8 and 9 of a yyyy-MM-dd style string as the day of the month, so a date
     * ending in "-07" yields "07". Input shorter than ten characters throws inside the try and
     * gives "". Outside English locales, the day_of_month string is appended.
     */
    public static String getDayLabel(Context context, String depDate) {
        if (isBlankOrNull(depDate)) {
            return "";
        }
        try {
            String depDay = depDate.substring(8, 10);

            if (LocaleUtils.isEnglishLocale()) {
                if ("1".equals(depDay) || "21".equals(depDay) || "31".equals(depDay)) {
                    return depDay + "";
                } else if ("2".equals(depDay) || "22".equals(depDay)) {
                    return depDay + "";
                } else if ("3".equals(depDay) || "23".equals(depDay)) {
                    return depDay + "";
                } else {
                    return depDay + "";
                }
            } else {
                return depDay + context.getString(R.string.day_of_month);
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static Spanned getHtmlText(Context context, String dayoffset) {
        // early_flight is a format resource containing HTML. dayoffset fills its placeholder
        // before Html.fromHtml turns the markup into spans.
        return Html.fromHtml(context.getString(R.string.early_flight, dayoffset));
    }


    /**
     * Plain-string version of the cabin, plane and meal parts. Unlike the span builders it has no
     * null guard, so flightInfoBean must not be null.
     */
    public static String buildFlightDescString(String prefix, FlightInfoBean flightInfoBean) {

        StringBuilder spanBuilder2 = new StringBuilder();
        if (isNotEmpty(prefix)) {
            spanBuilder2.append(prefix);
        }
        if (!isEmptyOrNull(flightInfoBean.cabinName)) {
            spanBuilder2.append(" | ");
            spanBuilder2.append(flightInfoBean.cabinName);
        }
        if (isNotEmpty(flightInfoBean.planeCompanyName) || isNotEmpty(flightInfoBean.planeStyle)) {
            spanBuilder2.append(" | ");
            spanBuilder2.append(emptyIfBlank(flightInfoBean.planeCompanyName));
            spanBuilder2.append(emptyIfBlank(flightInfoBean.planeStyle));
            if (isNotEmpty(flightInfoBean.planeSizeName)) {
                spanBuilder2.append("(");
                spanBuilder2.append(flightInfoBean.planeSizeName);
                spanBuilder2.append(")");
            }
        }
        if (!isEmptyOrNull(flightInfoBean.getMealName())) {
            spanBuilder2.append(" | ");
            spanBuilder2.append(flightInfoBean.getMealName());
        }
        return spanBuilder2.toString();
    }

    /**
     * 分钟数转换为天/时/分文本
     */
    public static String formatDuration(String timeString) {
        // Turns a minute count into compact text and drops zero parts: 45 gives "45m", 120 gives
        // "2h", 135 gives "2h15m" and 1500 gives "1d1h". A day count with minutes keeps a zero
        // hour, so 1441 gives "1d0h1m". Blank input and "--" give "", and a value that is not an
        // integer is returned unchanged.
        String timeText = "";
        if (isBlankOrNull(timeString)) {
            return timeText;
        }
        if ("--".equals(timeString)) {
            return timeText;
        }
        int duration = 0;
        try {
            duration = Integer.parseInt(timeString);
        } catch (Exception e) {
            return timeString;
        }
        // A day is 1440 minutes, and hour is taken modulo 24 so it leaves out whole days: 1500
        // gives day 1, hour 25 % 24 = 1 and minutes 0.
        int day = duration / 1440;
        int hour = (duration / 60) % 24;
        int minutes = duration % 60;
        if (day == 0) {
            if (hour == 0) {
                timeText = minutes + "m";
            } else if (minutes == 0) {
                timeText = hour + "h";
            } else {
                timeText = hour + "h" + minutes + "m";
            }
        } else {
            if (minutes == 0) {
                if (hour == 0) {
                    timeText = day + "d";
                } else {
                    timeText = day + "d" + hour + "h";
                }
            } else {
                timeText = day + "d" + hour + "h" + minutes + "m";
            }
        }
        return timeText;
    }

    /**
     * 机型信息
     */
    public static SpannableStringBuilder buildPlaneInfo(String prefix, FlightInfoBean flightInfoBean) {
        // Holds only the prefix and the plane part; a bean with neither company nor style gives
        // the prefix alone.
        if (flightInfoBean == null) return new SpannableStringBuilder(prefix);
        SpannedTextFactory.SpanBuilder2 spanBuilder2 = TextBuilderUtils.fromSequence("");
        if (isNotEmpty(prefix)) {
            spanBuilder2.setText(prefix);
        }

        if (isNotEmpty(flightInfoBean.planeCompanyName) || isNotEmpty(flightInfoBean.planeStyle)) {
            spanBuilder2.setText(" | ")
                    .setText(emptyIfBlank(flightInfoBean.planeCompanyName))
                    .setText(emptyIfBlank(flightInfoBean.planeStyle));
            if (isNotEmpty(flightInfoBean.planeSizeName)) {
                spanBuilder2.setText("(").setText(flightInfoBean.planeSizeName).setText(")");
            }
        }

        return spanBuilder2.build();
    }

    /**
     * Plain text that starts with the flight number and then adds model plus model type, a shared
     * marker and food info, with the parts joined by " | ". item must not be null.
     */
    public static String buildReminderInfo(JalroZaDetailsModel.JalroZaItem item) {
        StringBuffer prefix = new StringBuffer();

        prefix.append(item.getFLIGHTNO());


        if (!isBlankOrNull(item.getFLIGHT_MODEL())) {
            // The model type is appended directly after the model with no space, and a blank type
            // adds nothing.
            prefix.append(" | ").append(item.getFLIGHT_MODEL()).append(emptyIfBlank(item.getFLIGHT_MODEL_TYPE()));
        }


        if ("1".equals(item.getISSHARED())) {
            prefix.append(" | ").append("");
        }


        if (!isBlankOrNull(item.getHASFOOD())) {
            prefix.append(" | ").append(item.getHASFOOD());
        }


        return prefix.toString();
    }

    /**
     * With an area code, the result is "+" + code + " " + number, so code "44" and number "123"
     * give "+44 123". Without one, only the number is returned, and a blank number becomes
     * whatever emptyIfBlank returns.
     */
    public static String formatPhoneNumber(String areaCode, String mobilePhone) {
        if (isBlankOrNull(areaCode)) {
            return emptyIfBlank(mobilePhone);
        }
        return "+" + areaCode + " " + emptyIfBlank(mobilePhone);
    }

    /**
     * Compares the first three characters with a fixed prefix and drops them when they match. A
     * null number, or one shorter than three characters, throws inside the try and is returned
     * unchanged.
     */
    public static String stripCountryPrefix(String mobilePhone) {
        try {
            int length = 3;
            String prefixPhone = mobilePhone.substring(0, length);

            if (contentEquals2(prefixPhone, "999")) {
                mobilePhone = "" + mobilePhone.substring(length);
            }
        } catch (Exception e) {

        }
        return mobilePhone;
    }


    public static String getCabinTypeName(Context context, String type) {
        // Results are picked from the cabin_type_en array by position, so the array needs at least
        // 18 entries for the indexes below. A type that matches no branch gives "".
        String[] passengerTypeStr = context.getResources().getStringArray(R.array.cabin_type_en);
        if ("".equals(type)) {
            return passengerTypeStr[0];
        } else if ("".equals(type)) {
            return passengerTypeStr[1];
        } else if ("".equals(type)) {
            return passengerTypeStr[2];
        } else if ("".equals(type)) {
            return passengerTypeStr[3];
        } else if ("".equals(type)) {
            return passengerTypeStr[4];
        } else if ("".equals(type)) {
            return passengerTypeStr[5];
        } else if ("".equals(type)) {
            return passengerTypeStr[6];
        } else if ("".equals(type)) {
            return passengerTypeStr[7];
        } else if ("".equals(type)) {
            return passengerTypeStr[8];
        } else if ("".equals(type)) {
            return passengerTypeStr[9];
        } else if ("".equals(type)) {
            return passengerTypeStr[10];
        } else if ("".equals(type)) {
            return passengerTypeStr[11];
        } else if ("".equals(type)) {
            return passengerTypeStr[12];
        } else if ("".equals(type)) {
            return passengerTypeStr[0];
        } else if ("".equals(type)) {
            return passengerTypeStr[14];
        } else if ("".equals(type)) {
            return passengerTypeStr[15];
        } else if ("".equals(type)) {
            return passengerTypeStr[16];
        } else if ("".equals(type)) {
            return passengerTypeStr[17];
        } else {
            return "";
        }
    }
}
