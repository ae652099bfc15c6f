/*
 * Fills one hotel card in two modes: setDetailsModel shows a booked hotel order with passengers
 * and wires the map and phone buttons, while setServiceModel shows the hotel-service state from a
 * service model and hides the passenger section. Both modes write to the same views, so each one
 * resets the address drawable and the section visibility that the other changes. The click
 * handlers first log an analytics event chosen by the order status, then open the route screen or
 * start a call.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AanalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.PhoneUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.QuaviZoDetailsModel;
import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceRouteActivity;

import app.imageload.ImageLoader;

public class TravelServiceHotelLayout extends ConstraintLayout {
    @BindView(R.id.iv_hotel_image)
    ShapeImageView ivHotelImage;
    @BindView(R.id.tv_hotel_name)
    MarqueeTextView tvHotelName;
    @BindView(R.id.btn_hotel_map)
    AirButton btnHotelMap;
    @BindView(R.id.btn_hotel_phone)
    AirButton btnHotelPhone;
    @BindView(R.id.tv_hotel_address)
    MarqueeTextView tvHotelAddress;
    @BindView(R.id.tv_hotel_phone)
    MarqueeTextView tvHotelPhone;
    @BindView(R.id.tv_hotel_room)
    MarqueeTextView tvHotelRoom;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.cl_master_passenger)
    TitleContentLayout clMasterPassenger;
    @BindView(R.id.cl_passenger)
    TitleContentLayout clPassenger;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_free_status)
    TextView tvFreeStatus;
    @BindView(R.id.tv_hotel_time)
    MarqueeTextView tvHotelTime;

    public TravelServiceHotelLayout(Context context) {
        this(context, null);
    }

    public TravelServiceHotelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelServiceHotelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated and attached before ButterKnife.bind, whose required lookups search this view's
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ticket_hotel, this, true);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    public void setDetailsModel(QuaviZoDetailsModel hotelModel) {
        // Neither hotelModel nor its hotel order is null-checked, so callers must pass a complete
        // details model.
        QuaviZoDetailsModel.HotelModel model = hotelModel.getHotelOrder();
        ImageLoader.getInstance().loadSimple(getContext(), model.getHotelImage(), ivHotelImage);
        tvHotelName.setText(model.getHotelName());
        // Clears the location icon that setServiceModel may have set, because the same card can be
        // rebound in the other mode.
        tvHotelAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvHotelAddress.setText(getContext().getString(R.string.hotel_location) + model.getHotelAddress());
        tvHotelPhone.setText(getContext().getString(R.string.hotel_phone) + model.getHotelPhone());
        String room = getContext().getString(R.string.hotel_room_type);
        // Each room entry adds type, count, the room-unit string and a full-width comma, and the
        // last character is then cut off. For the entries (A, 1) and (B, 2) this gives
        // "A1<unit>，B2<unit>". A null or empty list leaves only the label.
        if (model.getRoomTypeList() != null && model.getRoomTypeList().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (QuaviZoDetailsModel.RoomModel roomModel : model.getRoomTypeList()) {
                builder.append(roomModel.getRoomType());
                builder.append(roomModel.getRoomCount());
                builder.append(getContext().getString(R.string.a_room));
                builder.append("，");
            }
            room += builder.toString().substring(0, builder.toString().length() - 1);
        }
        tvHotelRoom.setText(room);
        tvHotelTime.setText(getContext().getString(R.string.hotel_time) + model.getCheckInDate());

        clMasterPassenger.setContentText(model.getPassagerName());
        // Shows the passenger section that setServiceModel hides.
        ViewUtils3.setViewsVisibility(View.VISIBLE, viewLine1, clMasterPassenger, viewLine2, llOther);
        // Companion names are joined with ASCII commas and the trailing one is dropped; with no
        // companions the row is hidden, and the padding is the same 20dp in both branches.
        if (model.getAccompanierNameList() != null && model.getAccompanierNameList().size() > 0) {
            StringBuilder string = new StringBuilder();
            for (int i = 0; i < model.getAccompanierNameList().size(); i++) {
                string.append(model.getAccompanierNameList().get(i)).append(",");
            }
            clPassenger.setContentText(string.toString().substring(0, string.length() - 1));
            clPassenger.setPadding(DensityUtils.dp2px(20f), DensityUtils.dp2px(20f), DensityUtils.dp2px(20f), DensityUtils.dp2px(20f));
            ViewUtils3.setViewsVisibility(View.VISIBLE, clPassenger);
        } else {
            clPassenger.setPadding(DensityUtils.dp2px(20f), DensityUtils.dp2px(20f), DensityUtils.dp2px(20f), DensityUtils.dp2px(20f));
            ViewUtils3.setViewsVisibility(View.GONE, clPassenger);
        }
        // The listeners capture this bind's models, so rebinding replaces them and clicks always
        // use the latest order.
        btnHotelMap.setOnClickListener(view -> onMapClick(model, hotelModel, view));
        btnHotelPhone.setOnClickListener(view -> onPhoneClick(model, view));
    }

    @SuppressLint("SetTextI18n")
    public void setServiceModel(QuaviZoModel serviceModel) {
        if (StringUtils.isEqual(serviceModel.getIfFindHotel(), "Y")) {
            if (serviceModel.getSelectHotel() == null) {
                // 已申请服务未预订 （待选择）
                ImageLoader.getInstance().loadResId(getContext(), R.drawable.no_pictures, ivHotelImage);
                tvHotelName.setText(R.string.select_hotel);
                // 酒店地址位置
                tvHotelAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_transit_hotel_location, 0, 0, 0);
                // The service city is resolved to a display name through the shared config holder.
                tvHotelAddress.setText(AppConfigHolder.getInstance().getCityNameText(serviceModel.getServiceCity()));
                tvHotelTime.setText(serviceModel.getServiceDate());

            } else {
                // 已选中酒店
                ImageLoader.getInstance().loadSimple(getContext(), serviceModel.getSelectHotel().getHotelImage(), ivHotelImage);
                tvHotelName.setText(serviceModel.getSelectHotel().getHotelName());
                tvHotelAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvHotelAddress.setText(serviceModel.getSelectHotel().getHotelAdress());
                // getSelectRoom() is read with no null check, so a selected hotel must carry a
                // room.
                tvHotelRoom.setText(serviceModel.getSelectHotel().getSelectRoom().getRoomName());
                tvHotelTime.setText(serviceModel.getServiceDate());
            }
        } else {
            // 无酒店服务
            ImageLoader.getInstance().loadResId(getContext(), R.drawable.no_pictures, ivHotelImage);
            tvHotelName.setText(R.string.no_hotel_free_service);
            tvHotelAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvHotelTime.setText(serviceModel.getServiceDate());
        }
        // Hides the passenger section in all three cases; only setDetailsModel shows it again.
        ViewUtils3.setViewsVisibility(View.GONE, viewLine1, clMasterPassenger, clPassenger, viewLine2, llOther);
    }

    /**
     * Status "6" logs one event and "3" or "13" another; any other status logs nothing before the
     * route screen opens.
     */
    private void onMapClick(QuaviZoDetailsModel.HotelModel model, QuaviZoDetailsModel hotelModel, View view) {
        if ("6".equals(model.getOrderStatus())) {
            AanalyticsUtils.onEvent("ZZZS46");
        } else if ("3".equals(model.getOrderStatus()) || "13".equals(model.getOrderStatus())) {
            AanalyticsUtils.onEvent("ZZZS40");
        }
        // 地图
        TravelServiceRouteActivity.launch(getContext(), model.getAirCoordinate(),
                model.getHotelCoordinate(), hotelModel.getFltInfo().getArrivalAirPort() + hotelModel.getFltInfo()
                        .getToTerminal(), model.getHotelAddress());
    }

    /**
     * The same status-to-event mapping as the map button, with its own event ids, followed by a
     * call to the hotel's number.
     */
    private void onPhoneClick(QuaviZoDetailsModel.HotelModel model, View view) {
        if ("6".equals(model.getOrderStatus())) {
            AanalyticsUtils.onEvent("ZZZS47");
        } else if ("3".equals(model.getOrderStatus()) || "13".equals(model.getOrderStatus())) {
            AanalyticsUtils.onEvent("ZZZS38");
        }
        // 电话
        PhoneUtils.callPhone(getContext(), model.getHotelPhone());
    }


}
