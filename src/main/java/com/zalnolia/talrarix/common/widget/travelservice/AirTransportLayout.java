/*
 * A vertical column that lays out a trip's flight items and its ground-transport items in travel
 * order. bindTransports rebuilds the whole column from the models. For a pick-up, the flights come
 * first and the ground leg follows. Otherwise the ground leg comes first and the flights follow.
 * Each content card, whether a flight, subway, bus or rail card, is wrapped by createItemView in a
 * link item whose coloured line, icon and city labels depend on a type code. A showUpLine flag
 * controls the top connector line.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils3;
import com.zalnolia.talrarix.common.utils.ResumeHandler;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import androidx.cardview.widget.CardView;
import com.zalnolia.talrarix.model.AirTransportModel;
import com.zalnolia.talrarix.model.TravelDetailsModel;
import com.zalnolia.talrarix.model.TravelModel;

public class AirTransportLayout extends LinearLayout {

    /**
     * These type codes exist only to choose the line drawable and icon in createItemView.
     * TYPE_LINK marks a flight item and is the only type that hides the down line.
     */
    private static final int TYPE_LINK = 1;
    private static final int TYPE_LINK_BUS = 30;
    private static final int TYPE_LINK_RAIL = 31;
    private static final int TYPE_LINK_SUBWAY = 35;

    public AirTransportLayout(Context context) {
        this(context, null);
    }

    public AirTransportLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The top padding is 20 dp converted to pixels for the current screen density.
     */
    public AirTransportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.translucent);
        setPadding(0, DensityUtils3.dp2px(context, 20), 0, 0);
        // In the layout editor preview, a single bus item with empty city labels is shown so the
        // look of the column can be seen without data.
        if (isInEditMode()) {
            addView(createItemView(new AirBusLayout(getContext()), TYPE_LINK_BUS, "", "", true));
        }
    }

    /**
     * Adds at most two flight items, one for each non-null model, in the order travelModel then
     * travelDetailsModel. Passing both as null adds nothing. The flag becomes showUpLine for each
     * of them.
     */
    private void addTravelViews(TravelModel travelModel, TravelDetailsModel travelDetailsModel, boolean isJourneyInoHeader) {
        TravelServiceFlightLayout flightLayout = new TravelServiceFlightLayout(getContext());
        if (travelModel != null) {
            flightLayout.setTravelModel(travelModel);
            // A passenger card line is added only for a non-blank certificate id, and the id is
            // masked at its tail before it is displayed.
            if (!StringUtils2.isBlankOrNull(travelModel.getCertid())) {
                flightLayout.setPassengerCardInfo(getContext().getString(R.string.flight_ticket_98), StringUtils2.maskTail(travelModel.getCertid()));
            }
            addView(createItemView(flightLayout, TYPE_LINK, travelModel.getDepartureCity(), travelModel.getArrivalCity(), isJourneyInoHeader));
        }
        if (travelDetailsModel != null) {
            // A new flight layout is needed here because the first one may already sit inside an
            // item view.
            flightLayout = new TravelServiceFlightLayout(getContext());
            flightLayout.setTravelModel(travelDetailsModel);
            addView(createItemView(flightLayout, TYPE_LINK, travelDetailsModel.getDepartureCity(), travelDetailsModel.getArrivalCity(), isJourneyInoHeader));
        }
    }


    /**
     * Clears the column and then adds items in a fixed order, so calling it again replaces the
     * previous content rather than appending. tripsModel must be non-null, while airTransportModel
     * may be null. The first matching of subway, bus, rail and bus-and-rail decides the ground
     * items. If none match, only the flight items are shown.
     */
    public void bindTransports(@Nullable TravelModel travelModel, @Nullable TravelDetailsModel travelDetailsModel,
                               AirTransportModel airTransportModel, AirTransportModel.TripsModel tripsModel, boolean showContact) {
        removeAllViews();
        boolean isPickUp = tripsModel.isPickUp();
        //接机
        if (isPickUp) {
            // In a pick-up, the flight items get the up line and the single ground item placed
            // below them does not.
            addTravelViews(travelModel, travelDetailsModel, true);
        }
        if (tripsModel.isSubway()) {
            AirSubwayLayout subwayLayout = new AirSubwayLayout(getContext());
            subwayLayout.bindData(tripsModel, showContact);
            addView(createItemView(subwayLayout, TYPE_LINK_SUBWAY, tripsModel.getOriCity(), tripsModel.getDesCity(), !isPickUp));
        } else if (tripsModel.isBus()) {
            AirBusLayout busLayout = new AirBusLayout(getContext());
            busLayout.setTrip(tripsModel, showContact);
            // The departure label tries the trip-level real origin city first, then the short
            // origin name, then the full origin name. For example, an empty real city with a short
            // name set shows the short name.
            String departureCity = StringUtils.firstNonEmpty(airTransportModel != null ? airTransportModel.getRealOriCity() : "",
                    StringUtils.firstNonEmpty(tripsModel.getOriCityShort(), tripsModel.getOriCity()));
            String arrivalCity = StringUtils.firstNonEmpty(airTransportModel != null ? airTransportModel.getRealDesCity() : "",
                    StringUtils.firstNonEmpty(tripsModel.getDesCityShort(), tripsModel.getDesCity()));
            addView(createItemView(busLayout, TYPE_LINK_BUS, departureCity, arrivalCity, !isPickUp));

        } else if (tripsModel.isRail()) {
            AirRailLayout railLayout = new AirRailLayout(getContext());
            railLayout.setData(tripsModel);
            // This label prefers the general city and falls back to the train city name, which is
            // the reverse of the order AirRailLayout uses inside its card.
            addView(createItemView(railLayout, TYPE_LINK_RAIL, StringUtils.firstNonEmpty(tripsModel.getOriCity(), tripsModel.getTrainOriCityName()),
                    StringUtils.firstNonEmpty(tripsModel.getDesCity(), tripsModel.getTrainDesCityName()), !isPickUp));

        } else if (tripsModel.isBusAndRail()) {
            // For a pick-up, the bus comes before the rail leg; otherwise the rail leg comes
            // first. The rail item's labels use the train city names with no fallback. Apart from
            // the rail item in a pick-up, both items here show the up line.
            if (isPickUp) {
                AirBusLayout busLayout = new AirBusLayout(getContext());
                busLayout.setTrip(tripsModel, showContact);
                addView(createItemView(busLayout, TYPE_LINK_BUS, StringUtils.firstNonEmpty(tripsModel.getOriCity(), tripsModel.getBusOriCityName()),
                        StringUtils.firstNonEmpty(tripsModel.getDesCity(), tripsModel.getBusDesCityName()), true));
                AirRailLayout railLayout = new AirRailLayout(getContext());
                railLayout.setData(tripsModel);
                addView(createItemView(railLayout, TYPE_LINK_RAIL, tripsModel.getTrainOriCityName(), tripsModel.getTrainDesCityName(), false));
            } else {
                AirRailLayout railLayout = new AirRailLayout(getContext());
                railLayout.setData(tripsModel);
                addView(createItemView(railLayout, TYPE_LINK_RAIL, tripsModel.getTrainOriCityName(), tripsModel.getTrainDesCityName(), true));
                AirBusLayout busLayout = new AirBusLayout(getContext());
                busLayout.setTrip(tripsModel, showContact);
                addView(createItemView(busLayout, TYPE_LINK_BUS, StringUtils.firstNonEmpty(tripsModel.getOriCity(), tripsModel.getBusOriCityName()),
                        StringUtils.firstNonEmpty(tripsModel.getDesCity(), tripsModel.getBusDesCityName()), true));
            }

        }
        //送机
        if (!isPickUp) {
            // In a drop-off, the flights are added last with the up line hidden, while the ground
            // item above them showed it.
            addTravelViews(travelModel, travelDetailsModel, false);
        }
    }

    /**
     * Inflates a link item without attaching it, so the caller decides where it goes through
     * addView. Any type other than the four codes keeps the layout's default line and icon.
     */
    private View createItemView(View contentView, int type, String departureCity, String arrivalCity, boolean showUpLine) {
        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_flight_link, this, false);
        if (type == TYPE_LINK_BUS) {
            layout.findViewById(R.id.line_view).setBackgroundResource(R.drawable.gradient_link_bus);
            ((ImageView) layout.findViewById(R.id.iv_tag)).setImageResource(R.drawable.ic_bus_blue);
        } else if (type == TYPE_LINK_RAIL) {
            layout.findViewById(R.id.line_view).setBackgroundResource(R.drawable.gradient_link_rail);
            ((ImageView) layout.findViewById(R.id.iv_tag)).setImageResource(R.drawable.ic_rail_pink_link);
        } else if (type == TYPE_LINK_SUBWAY) {
            layout.findViewById(R.id.line_view).setBackgroundResource(R.drawable.gradient_link_subway);
            ((ImageView) layout.findViewById(R.id.iv_tag)).setImageResource(R.drawable.ic_subway_orange_link);
        } else if (type == TYPE_LINK) {
            layout.findViewById(R.id.line_view).setBackgroundResource(R.drawable.gradient_link);
            ((ImageView) layout.findViewById(R.id.iv_tag)).setImageResource(R.drawable.ic_air_blue);
        }

        // Only flight items hide the down line; ground items always show it.
        layout.findViewById(R.id.line_view_down).setVisibility(type == TYPE_LINK ? View.GONE : View.VISIBLE);
        ((TextView) layout.findViewById(R.id.tv_departure)).setText(departureCity);
        ((TextView) layout.findViewById(R.id.tv_arrive)).setText(arrivalCity);

        layout.findViewById(R.id.line_view_up).setVisibility(showUpLine ? VISIBLE : GONE);

        ((CardView) layout.findViewById(R.id.cv_content)).addView(contentView, ResumeHandler.createWrapContentParams());

        return layout;
    }
}
