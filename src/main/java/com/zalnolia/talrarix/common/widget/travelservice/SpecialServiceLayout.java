/*
 * Builds a vertical stack that shows one special-service order: a service card from
 * createServiceView plus flight views. bindTravelServices and bindTicketServices each clear the
 * stack and rebuild it. They differ in view order, flight section visibility and which child gets
 * the top margin. The order's register type selects the visible card rows and title parts, and it
 * is written into the travel model before the flight views receive that model.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ColorResolver;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.SpecialServiceDetailsModel;
import com.zalnolia.talrarix.model.TravelModel;

public class SpecialServiceLayout extends LinearLayout {

    public SpecialServiceLayout(Context context) {
        this(context, null);
    }

    public SpecialServiceLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialServiceLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Inflates a card without attaching it, so the caller picks its position and params. Type 40
     * shows line, money and the SSR row. Type 51 shows both ticket rows. Type 59 shows the line
     * and description row but hides money. Any other value hides line, money and all three
     * optional rows.
     */
    @SuppressLint("SetTextI18n")
    private View createServiceView(OrderExtraModel baseOrderModel, SpecialServiceDetailsModel detailsModel, boolean isDeleted) {
        View serviceView = LayoutInflater.from(getContext()).inflate(2131560583, this, false);
        OrderTitleLayout orderTitleLayout = serviceView.findViewById(2131364170);
        TitleContentLayout tlTypeSSR = serviceView.findViewById(2131362393);
        TitleContentLayout tlTypeDes = serviceView.findViewById(2131362560);

        orderTitleLayout.setOrderType(baseOrderModel.getREGISTER_TYPE());
        if (baseOrderModel.getREGISTER_TYPE() == 40) {
            orderTitleLayout.setLineAndMoneyVisible(true);
        } else if (baseOrderModel.getREGISTER_TYPE() == 59) {
            orderTitleLayout.setLineVisible(true);
            orderTitleLayout.setMoneyVisible(false);
        } else {
            orderTitleLayout.setLineAndMoneyVisible(false);
        }

        TextView tvStatus = orderTitleLayout.getStatusView();
        tvStatus.setTextSize(10F);
        // isDeleted switches the status badge between two sets of resources: deleted gets its own
        // background, color and string, while otherwise the background is transparent and the text
        // is a literal count.
        if (isDeleted) {
            tvStatus.setBackgroundResource(2131231292);
            tvStatus.setTextColor(ColorResolver.getColor2(2131100250));
            tvStatus.setText(2131822215);
        } else {
            tvStatus.setBackgroundResource(R.color.transparent);
            tvStatus.setTextColor(ColorResolver.getColor2(2131100222));
            tvStatus.setText("x1");
        }

        tlTypeSSR.setVisibility(baseOrderModel.getREGISTER_TYPE() == 40 ? VISIBLE : GONE);
        tlTypeSSR.setContentText(detailsModel.getSERVICETYPE());

        TitleContentLayout tlTypeTicket = serviceView.findViewById(2131362359);
        // The second ticket row is shown together with the first but gets no content here.
        TitleContentLayout tlTypeTicket2 = serviceView.findViewById(2131362358);
        tlTypeTicket.setVisibility(baseOrderModel.getREGISTER_TYPE() == 51 ? VISIBLE : GONE);
        tlTypeTicket2.setVisibility(baseOrderModel.getREGISTER_TYPE() == 51 ? VISIBLE : GONE);
        tlTypeTicket.setContentText(detailsModel.getSERVICETYPE());

        tlTypeDes.setVisibility(baseOrderModel.getREGISTER_TYPE() == 59 ? VISIBLE : GONE);
        tlTypeDes.setContentText(detailsModel.getServiceDes());

        return serviceView;
    }

    /**
     * Clears the children, then adds the service card, the flight block with a top margin, and the
     * passenger info, in that order. The travel model comes from the order when present, otherwise
     * from the details model, and setRegisterType changes that returned object.
     */
    public void bindTravelServices(OrderExtraModel unionOrderModel, SpecialServiceDetailsModel model) {
        removeAllViews();

        TravelModel travelModel;
        if (unionOrderModel.getTravelModel() != null) {
            travelModel = unionOrderModel.getTravelModel();
        } else {
            travelModel = model.getTicketImageFlightDetailBean();
        }
        travelModel.setRegisterType(unionOrderModel.getREGISTER_TYPE());

        TravelServiceFlightLayout travelServiceFlightLayout = new TravelServiceFlightLayout(getContext());
        travelServiceFlightLayout.setBackgroundResource(2131099730);
        // The flight section is hidden here; bindTicketServices shows it.
        travelServiceFlightLayout.setFlightSectionVisible(false);
        travelServiceFlightLayout.setTravelModel(travelModel);

        TravelServiceFlightInfoLayout travelServiceFlightInfoLayout = new TravelServiceFlightInfoLayout(getContext());
        travelServiceFlightInfoLayout.setPassengerInfo(travelModel.getRegisterType(),
                travelModel.getPassengerName(),
                AppConfigHolder.getAppConfig().getCertTypeName(travelModel.getCerttype()),
                travelModel.getCertid(),
                travelModel.getTicketNumber(),
                true);

        // For type 58 with a non-blank description, the passenger name is rebuilt with two spaces,
        // the description and a resource string appended; outside Chinese locales a space comes
        // before that string. With a name of length 4, the size and color spans start at index 4
        // and the style span at 7, which is the second description character if the builder holds
        // just the name.
        if (unionOrderModel.getREGISTER_TYPE() == 58 && !StringUtils2.isBlankOrNull(model.getServiceDes())) {
            SpannableStringBuilder spannableStringBuilder = TextBuilderUtils.fromSequence(travelModel.getPassengerName()).build();
            if (LocaleUtils.isChineseLocale()) {
                spannableStringBuilder.append("  " + model.getServiceDes() + getContext().getString(2131820903));
            } else {
                spannableStringBuilder.append("  " + model.getServiceDes() + " " + getContext().getString(2131820903));
            }
            spannableStringBuilder.setSpan(
                    new RelativeSizeSpan(0.8f), travelModel.getPassengerName().length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorResolver.getColor2(2131100261)), travelModel.getPassengerName().length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.DEFAULT.getStyle()), travelModel.getPassengerName().length() + 3, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            travelServiceFlightInfoLayout.setPassengerName(spannableStringBuilder);
        }

        // Only type 51 gets the non-deleted badge; every other type passes isDeleted as true.
        if (unionOrderModel.getREGISTER_TYPE() == 51) {
            addView(createServiceView(unionOrderModel, model, false));
        } else {
            addView(createServiceView(unionOrderModel, model, true));
        }
        addView(travelServiceFlightLayout, getMarginLayoutParams());
        addView(travelServiceFlightInfoLayout);
    }

    /**
     * Clears the children, adds the flight block first with its section shown, then the service
     * card with the top margin and a non-deleted badge. It always uses the details model's travel
     * model, unlike bindTravelServices.
     */
    public void bindTicketServices(OrderExtraModel unionOrderModel, SpecialServiceDetailsModel model) {
        removeAllViews();

        TravelModel travelModel = model.getTicketImageFlightDetailBean();
        travelModel.setRegisterType(unionOrderModel.getREGISTER_TYPE());

        TravelServiceFlightLayout travelServiceFlightLayout = new TravelServiceFlightLayout(getContext());
        travelServiceFlightLayout.setBackgroundResource(2131099730);
        travelServiceFlightLayout.setFlightSectionVisible(true);
        travelServiceFlightLayout.setTravelModel(travelModel);

        addView((travelServiceFlightLayout));
        addView(createServiceView(unionOrderModel, model, false), getMarginLayoutParams());
    }

    /**
     * Returns a new params object on each call: match-parent width, wrap-content height, and a 10
     * dp top margin converted to pixels.
     */
    public MarginLayoutParams getMarginLayoutParams() {
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(0, DensityUtils.dpToPx(10.0F), 0, 0);
        return marginLayoutParams;
    }
}
