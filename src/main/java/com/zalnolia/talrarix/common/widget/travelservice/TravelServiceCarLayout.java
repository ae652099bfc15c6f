package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.TravelDetailsModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TwoCabinCarDetailsModel;
import com.zalnolia.talrarix.model.TwoCabinCarModel;

/**
 * des: 两舱专车
 * Card of a two-cabin car: car type, car time with weekday, where the car starts and where it
 * goes. A send car ("S") goes from the passenger's address to the departure airport, a pick-up
 * car from the arrival airport to the address, as on TwoCabinCarActivity.
 */
public class TravelServiceCarLayout extends LinearLayout {

    @BindView(R.id.tv_car_type)
    TitleContentLayout tvCarType;
    @BindView(R.id.tv_car_date)
    TitleContentLayout tvCarDate;
    @BindView(R.id.tv_car_departure)
    TitleContentLayout tvCarDeparture;
    @BindView(R.id.tv_car_arrive)
    TitleContentLayout tvCarArrive;

    public TravelServiceCarLayout(Context context) {
        this(context, null);
    }

    public TravelServiceCarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_airair_service_car, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The car chosen before ordering (confirm page).
     */
    public void setCarInfo(TravelModel travelModel, TwoCabinCarModel serviceModel) {
        TwoCabinCarModel.ProductInfoBean product = serviceModel.getProductInfo();
        tvCarType.setContentText(product.getSelectCarInfo() == null ? "" : product.getSelectCarInfo().getCarTypeName());
        String address = product.getSelectedAddresssString() + product.getDetailAddresss();
        if (StringUtils.contentEquals2(product.getIsSend(), "S")) {
            setRoute(product.getSCarTime(), address, travelModel.getDepartureAirPort() + travelModel.getDepartureterminal());
        } else {
            setRoute(product.getRCarTime(), travelModel.getArrivalAirPort() + travelModel.getArrivalterminal(), address);
        }
    }

    /**
     * The car of an order (order details). The order holds no car type, so that row is hidden.
     */
    public void setCarData(AppCompatActivity activity, OrderExtraModel orderExtra, TwoCabinCarDetailsModel carDetails) {
        TwoCabinCarDetailsModel.OrderInfoBean orderInfo = carDetails.getOrderInfo();
        TravelDetailsModel flight = carDetails.getFltInfo();
        tvCarType.setVisibility(GONE);
        String address = StringUtils.toStringSafe(orderInfo.getPassengerAddress());
        if (StringUtils.contentEquals2(orderInfo.getPickUpType(), "S")) {
            setRoute(orderInfo.getServiceTime(), address, flight.getDepartureAirPort() + flight.getFromTerminal());
        } else {
            setRoute(orderInfo.getServiceTime(), flight.getArrivalAirPort() + flight.getToTerminal(), address);
        }
    }

    private void setRoute(String carTime, String departure, String arrive) {
        tvCarDate.setContentText(StringUtils.isNotEmpty(carTime)
                ? carTime + " " + DateUtils.getWeekdayNamesNow(carTime, getContext()) : "");
        tvCarDeparture.setContentText(departure);
        tvCarArrive.setContentText(arrive);
    }
}
