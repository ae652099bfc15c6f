/*
 * Underlined link text that names a travel service type and, when tapped, starts
 * TravelServiceIntroduceActivity while sending analytics events. A caller uses one of two entry
 * points. showProduct labels by product type and sends per-product events. setRegisterType labels
 * by register type and calls GateLiftTracker or SeatReservationTracker. Both set the text through
 * getTypeText and install a click lambda that replaces any earlier one. The extra listener and
 * extra event name are read at tap time, so they may be set before or after the entry point.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.layout.ILayout;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;

import app.tracking.SeatReservationTracker;

import app.analytics.gatelift.GateLiftTracker;

import travelservice.ServiceTrackEvents;

public class TravelServiceWhatView extends AppCompatTextView {

    /**
     * Extra listener run first on every tap, before tracking and navigation; null means none.
     */
    private View.OnClickListener whatOnClickListener;
    /**
     * Extra event name sent on every tap when it is neither blank nor null.
     */
    private String tdEvent;

    public TravelServiceWhatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetTextI18n")
    public TravelServiceWhatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // setFlags replaces the whole flag set, so anti-aliasing must be switched back on
        // afterwards; swapping these two lines would lose it.
        getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        getPaint().setAntiAlias(true);

        // This default label stays until showProduct or setRegisterType replaces it. The size 12
        // is in scaled pixels, the unit TextView.setTextSize(float) uses.
        setText(R.string.travel_service_what);
        setTextColor(ContextCompat.getColor(context, R.color.color_99));
        setTextSize(12);
    }

    /**
     * The lambda captures both arguments, so a tap reports the values given here, not later ones.
     */
    @SuppressLint("SetTextI18n")
    public void showProduct(int product_type, boolean is6Months) {
        setText(getTypeText(product_type));
        setOnClickListener(v -> onProductClick(product_type, is6Months, v));
    }

    @SuppressLint("SetTextI18n")
    public void setRegisterType(int registerType) {
        setText(getTypeText(registerType));
        setOnClickListener(v -> onIntroduceClick(registerType, v));
    }

    /**
     * Order on tap: external listener, start the introduction screen for registerType, optional
     * tdEvent, then a tracker call only for type 3 or 4. Other types send nothing beyond tdEvent.
     */
    private void onIntroduceClick(int registerType, View v) {
        if (whatOnClickListener != null) {
            whatOnClickListener.onClick(v);
        }
        TravelServiceIntroduceActivity.startWithDefaults(ILayout.findAirActivity(getContext()), registerType, false);
        if (!TextHelper.isBlankOrNull(tdEvent)) {
            AnalyticsUtils.trackEventAsync(tdEvent);
        }
        if (registerType == 3) {
            GateLiftTracker.trackWhatIsGateLift();
        } else if (registerType == 4) {
            SeatReservationTracker.trackSeatQueryIntroClick();
        }
    }

    /**
     * Unlike onIntroduceClick, every event here is sent before the introduction screen starts.
     * ServiceTrackEvents gets the type on every tap, then the listed types add a fixed event whose
     * variant is chosen by is6Months.
     */
    private void onProductClick(int product_type, boolean is6Months, View v) {
        if (whatOnClickListener != null) {
            whatOnClickListener.onClick(v);
        }
        ServiceTrackEvents.trackWhatIsClick(product_type);
        // Example: type 6 with is6Months true sends LCZC6 and then LCZCKEY3, the only type with a
        // second fixed event. Type 3 matches no branch and gets just the ServiceTrackEvents call
        // and tdEvent.
        if (product_type == 30) {
            if (is6Months) {
                AnalyticsUtils.trackEventAsync("KB6");
            } else {
                AnalyticsUtils.trackEventAsync("KB10");
            }
        } else if (product_type == 31) {
            if (is6Months) {
                AnalyticsUtils.trackEventAsync("KTLY6");
            } else {
                AnalyticsUtils.trackEventAsync("KTLY10");
            }
        } else if (product_type == 6) {
            if (is6Months) {
                AnalyticsUtils.trackEventAsync("LCZC6");
            } else {
                AnalyticsUtils.trackEventAsync("LCZC10");
            }
            AnalyticsUtils.trackEventAsync("LCZCKEY3");
        } else if (product_type == 8) {
            if (is6Months) {
                AnalyticsUtils.trackEventAsync("XXS6");
            } else {
                AnalyticsUtils.trackEventAsync("XXS10");
            }
        } else if (product_type == 7) {
            if (is6Months) {
                AnalyticsUtils.trackEventAsync("ZZZS8");
            } else {
                AnalyticsUtils.trackEventAsync("ZZZS12");
            }
        } else if (product_type == 38) {
            AnalyticsUtils.trackEventAsync("TF5");
        } else if (product_type == 37) {
            AnalyticsUtils.trackEventAsync("TF20");
        } else if (product_type == 40) {
            AnalyticsUtils.trackEventAsync("TF35");
        } else if (product_type == 39) {
            AnalyticsUtils.trackEventAsync("TF50");
        } else if (product_type == 42) {
            AnalyticsUtils.trackEventAsync("TF65");
        } else if (product_type == 41) {
            AnalyticsUtils.trackEventAsync("TF79");
        }
        if (!TextHelper.isBlankOrNull(tdEvent)) {
            AnalyticsUtils.trackEventAsync(tdEvent);
        }
        TravelServiceIntroduceActivity.startWithDefaults(ILayout.findAirActivity(getContext()), product_type, false);
    }

    /**
     * Maps a type code to its label. Product and register types share this table, so a code gets
     * the same label through either entry point.
     */
    private String getTypeText(int product_type) {
        String text;
        switch (product_type) {
            case 7:
                text = getContext().getString(R.string.activity_travel_what_title_welcome_produce);
                break;
            case 38:
                text = getContext().getString(R.string.activity_travel_what_title_baby_care);
                break;
            case 37:
                text = getContext().getString(R.string.activity_travel_what_title_infant_care);
                break;
            case 40:
                text = getContext().getString(R.string.activity_travel_what_title_child_care);
                break;
            case 39:
                text = getContext().getString(R.string.activity_travel_what_title_elderly_care);
                break;
            case 42:
                text = getContext().getString(R.string.activity_travel_what_title_old_elderly_care);
                break;
            case 41:
                text = getContext().getString(R.string.activity_travel_what_title_disability_care);
                break;
            case 6:
                text = getContext().getString(R.string.activity_travel_what_title_priority_boarding);
                break;
            case 31:
                text = getContext().getString(R.string.activity_travel_what_title_sos_rescue);
                break;
            case 30:
                text = getContext().getString(R.string.activity_travel_what_title_call_bell);
                break;
            case 8:
                text = getContext().getString(R.string.activity_travel_what_title_xxs);
                break;
            case 4:
                text = getContext().getString(R.string.activity_travel_what_title_seat_reservation);
                break;
            case 3:
                text = getContext().getString(R.string.activity_travel_what_title_fast_track);
                break;
            // These cases pass a numeric id straight to getString(int), which resolves it the same
            // way as the named resources above.
            case 5:
                text = getContext().getString(2131826237);
                break;
            case 14:
                text = getContext().getString(2131826220);
                break;
            case 15:
                text = getContext().getString(2131826212);
                break;
            case 18:
                text = getContext().getString(2131826230);
                break;
            case 23:
                text = getContext().getString(2131826228);
                break;
            case 24:
                text = getContext().getString(2131826233);
                break;
            case 29:
                text = getContext().getString(2131826232);
                break;
            case 34:
                text = getContext().getString(2131826224);
                break;
            case 36:
                text = getContext().getString(2131826216);
                break;
            case 47:
                text = getContext().getString(2131826226);
                break;
            case 51:
                text = getContext().getString(2131826213);
                break;
            case 53:
                text = getContext().getString(2131826227);
                break;
            case 58:
                text = getContext().getString(2131826222);
                break;
            case 59:
                text = getContext().getString(2131826229);
                break;
            case 62:
                text = getContext().getString(2131826215);
                break;
            case 67:
                text = getContext().getString(2131826210);
                break;
            case 524:
                text = getContext().getString(2131826225);
                break;
            // An unknown code gives an empty string, so the view shows no text but stays
            // clickable.
            default:
                text = "";
                break;
        }
        return text;
    }

    /**
     * Read when tapped, not when the click lambda is installed.
     */
    public void setTdEvent(String tdEvent) {
        this.tdEvent = tdEvent;
    }

    public void setWhatOnClickListener(View.OnClickListener whatOnClickListener) {
        this.whatOnClickListener = whatOnClickListener;
    }
}
