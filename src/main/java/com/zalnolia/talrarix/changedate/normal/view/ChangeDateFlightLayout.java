/*
 * Renders one flight segment of a FlightInfomationListBean: date, times, airports with terminals,
 * a combined info line, a code-share notice and, when there is a stop, the stop airport. setData
 * chooses between two layouts depending on whether the segment has a stop station. It removes the
 * current children, inflates the chosen layout and binds the fields again, so the bound fields are
 * valid only after setData has run. The info line is built piece by piece with a SpanBuilder2;
 * when a plane style is present, the plane text becomes a link that opens the model image page or
 * shows a toast.
 */
package com.zalnolia.talrarix.changedate.normal.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.SpannedTextFactory;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.layout.ILayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

public class ChangeDateFlightLayout extends ConstraintLayout {

    @BindView(R.id.tv_ticket_date)
    TextView tvTicketDate;
    @BindView(R.id.tv_accordingTakeOff)
    AirTextView tvAccordingTakeOff;
    @BindView(R.id.tv_departureTime)
    TextView tvDepartureTime;
    @BindView(R.id.tv_departureAirport)
    TextView tvDepartureAirport;
    @BindView(R.id.tv_flightDuration)
    TextView tvFlightDuration;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_arrivalTime)
    TextView tvArrivalTime;
    @BindView(R.id.tv_arrivalAirport)
    TextView tvArrivalAirport;
    @BindView(R.id.tvFlightInfo)
    TextView tvFlightInfo;
    @BindView(R.id.tv_codeShare)
    TextView tvCodeShare;
    @BindView(R.id.tv_codeShareDesc)
    TextView tvCodeShareDesc;
    @BindView(R.id.ll_codeShare)
    LinearLayout llCodeShare;

    public ChangeDateFlightLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeDateFlightLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The constructor inflates the no-stop layout but does not bind. Fields stay null until
        // setData binds them against the layout it inflates itself.
        LayoutInflater.from(getContext()).inflate(2131560180, this, true);
    }

    /**
     * Click handler for the code-share label. It shows a fixed message in an alert on the activity
     * found from this view's context.
     */
    private void showCodeShareHint(View view) {
        DialogUtils.showAlertMessage(ILayout.findAirActivity(getContext()),
                getContext().getString(2131821448));
    }

    @SuppressLint("SetTextI18n")
    public void setData(FlightInfomationListBean.FlightSegmentListBean segment) {

        // Clears the previous layout so that repeated setData calls, possibly with different stop
        // status, never leave two layouts stacked.
        removeAllViews();

        // An empty or null stop station counts as a direct segment. This flag decides both the
        // layout inflated and where the duration text is placed.
        boolean noStopStation = StringUtils.isEmptyOrNull(segment.getStopStation());
        if (noStopStation) {
            LayoutInflater.from(getContext()).inflate(2131560180, this, true);
        } else {
            LayoutInflater.from(getContext()).inflate(2131560181, this, true);
        }
        // Binding must follow the inflate above, because the fields have to point at the views
        // just created and not at removed ones.
        ButterKnife.bind(this);

        // The date text is followed directly by its weekday text, with no separator added here.
        tvTicketDate.setText(segment.getFlightDepdatePlan() + DateUtils.getWeekdayText(
                segment.getFlightDepdatePlan(), getResources()));
        // Remaining time is formatted as a duration, and blank results become an empty string
        // before being placed into the HTML take-off text.
        String chargeTime = TextHelper.emptyIfBlank(DateUtils.formatDuration(getContext(), segment.getRemainTime()));

        tvAccordingTakeOff.setText(Html.fromHtml(getContext().getString(2131821858, chargeTime)));
        // Assumes the planned times have at least five characters and keeps the first five, for
        // example "08:35:00" becomes "08:35".
        tvDepartureTime.setText(segment.getFlightDeptimePlan().substring(0, 5));
        tvArrivalTime.setText(segment.getFlightArrtimePlan().substring(0, 5));
        // TextHelper.prefixSpace puts the terminal after the airport name, so a name with terminal
        // "T2" is expected to read as the name, a space and "T2".
        tvDepartureAirport.setText(AppConfigHolder.getAppConfig().getAirportName(segment.getFlightDep())
                + TextHelper.prefixSpace(segment.getFlightTerminal()));
        tvArrivalAirport.setText(AppConfigHolder.getAppConfig().getAirportName(segment.getFlightArr())
                + TextHelper.prefixSpace(segment.getFlightHTerminal()));
        // On a direct segment the duration goes into its own view. With a stop, that view is
        // emptied and the duration is instead appended to the info line further down.
        String formatTime = FlightTextUtils.formatDuration(segment.getFormatTime());
        if (noStopStation) {
            tvFlightDuration.setText(formatTime);
        } else {
            tvFlightDuration.setText("");
        }

        // The info line starts with the operating airline icon and company, then appends in this
        // order: flight number, cabin, plane, duration (stop only), meal. Each part after the
        // flight number is preceded by " | ".
        SpannedTextFactory.SpanBuilder2 flightInfo = TextBuilderUtils.fromAirlineIcon(segment.getOperatingAirline())
                .setText(segment.getFlightCompany());
        if (StringUtils.isNotEmpty(segment.getFlightNo())) {
            flightInfo.setText(segment.getFlightNo());
        }
        if (StringUtils.isNotEmpty(segment.getCabinClass())) {
            flightInfo.setText(" | " + segment.getCabinClass());
        }
        // Plane text is added when either the company name or the style is present, with the size
        // name in parentheses when one exists.
        if (StringUtils.isNotEmpty(segment.getPlaneCompanyName()) || StringUtils.isNotEmpty(segment.getPlaneStyle())) {
            if (StringUtils.isNotEmpty(segment.getPlaneSizeName())) {
                flightInfo.setText(" | ").setText(segment.getPlaneCompanyName()
                        + segment.getPlaneStyle() + "(" + segment.getPlaneSizeName() + ")");
            } else {
                flightInfo.setText(" | ").setText(segment.getPlaneCompanyName()
                        + segment.getPlaneStyle());
            }
            // Only a non-empty plane style makes the plane text clickable. The click span is
            // applied through the builder at this point in the chain.
            if (StringUtils.isNotEmpty(segment.getPlaneStyle())) {
                flightInfo.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        // Opens a web page titled with a fixed string at the model image URL
                        // joined to the image name. Without a URL, a toast is shown instead.
                        if (StringUtils.isNotEmpty(segment.getModelImageUrl())) {
                            WebViewActivity.startWithTitle(getContext(),
                                    segment.getModelImageUrl() + segment.getModelImageName(),
                                    getContext().getString(2131823045));
                        } else {
                            ToastUtils.showToast(getContext().getString(2131821211));
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The link is drawn underlined and in a fixed colour resource instead of
                        // the default link style.
                        ds.setColor(ContextCompat.getColor(getContext(), 2131100215));
                        ds.setUnderlineText(true);
                    }
                });
            }
        }

        // A duration is appended here only for a segment with a stop, which balances the emptied
        // duration view above.
        if (!noStopStation && StringUtils.isNotEmpty(formatTime)) {
            flightInfo.setText(" | " + formatTime);
        }
        if (StringUtils.isNotEmpty(segment.getMealName())) {
            flightInfo.setText(" | " + segment.getMealName());
        }
        tvFlightInfo.setText(flightInfo.build());
        // LinkMovementMethod is needed for the ClickableSpan in tvFlightInfo to receive taps.
        tvFlightInfo.setMovementMethod(LinkMovementMethod.getInstance());

        // Only an isShared value of exactly "1" shows the code-share block; any other value,
        // including null, hides it.
        if (StringUtils.contentEquals2(segment.getIsShared(), "1")) {

            llCodeShare.setVisibility(View.VISIBLE);

            // The operating flight text stays empty unless an operating flight number exists. It
            // then reads as the airline code followed by the number.
            String codeShareOpenFlightNo = "";
            if (StringUtils.isNotEmpty(segment.getOperatingFlightNo())) {
                codeShareOpenFlightNo = TextHelper.emptyIfBlank(segment.getOperatingAirline())
                        + TextHelper.emptyIfBlank(segment.getOperatingFlightNo());
            }
            // Fills the description with the operating airline's name and the operating flight
            // text built above.
            String sMsg = getContext().getString(2131823339,
                    AppConfigHolder.getAppConfig().getAirlineName(segment.getOperatingAirline()),
                    codeShareOpenFlightNo);
            tvCodeShareDesc.setText(sMsg);
            tvCodeShare.setOnClickListener(this::showCodeShareHint);
        } else {
            llCodeShare.setVisibility(View.GONE);
        }

        // These two views are not bound fields. They are looked up after each inflate and
        // null-checked, so a layout that lacks them is simply skipped.
        TextView tv_arrivalAirport_info = findViewById(R.id.tv_arrivalAirport_info);
        LinearLayout ll_stopAirport = findViewById(R.id.tv_stopAirport);
        if (StringUtils.isNotEmpty(segment.getStopStation()) && tv_arrivalAirport_info != null && ll_stopAirport != null) {
            ll_stopAirport.setVisibility(View.VISIBLE);
            SpannedTextFactory.SpanBuilder2 arrivalAirportInfo = SpannedTextFactory.create("")
                    .setText(AppConfigHolder.getAppConfig().getAirportName(segment.getStopStation()));
            // The stop time is appended after a fixed label, with single spaces around it, only
            // when a stop time is present.
            if (StringUtils.isNotEmpty(segment.getStopTime())) {
                arrivalAirportInfo
                        .setText(" ")
                        .setText(getContext().getString(2131824487))
                        .setText(" ")
                        .setText(segment.getStopTime());
            }
            tv_arrivalAirport_info.setText(arrivalAirportInfo.build());
        } else if (ll_stopAirport != null) {
            ll_stopAirport.setVisibility(GONE);
        }
    }
}
