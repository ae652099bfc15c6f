/*
 * Binds air-and-rail recommendations. Each row resolves its origin and destination codes to
 * airport or rail-station models, depending on which leg is the flight. The route is shown as city
 * names separated by plane and train icons. Tapping book opens the combined search screen for the
 * row's date with the recommend flag set. It then logs an analytics event built from the host
 * intent's passenger counts and airport codes.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.SpannedTextFactory;

import com.talrarix.base.model.common.VeldeLixModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.model.veldelix.VeldeLixBundleModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixQryModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTravelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTrainRecommendModel;
import com.zalnolia.talrarix.travelservice.air_train.activity.VeldeLixFlightActivity;

import java.util.List;

public class TicketTrainRecommondAdapter extends BaseQuickAdapter<TicketTrainRecommendModel, BaseViewHolder> {
    public TicketTrainRecommondAdapter(List<TicketTrainRecommendModel> data) {
        super(R.layout.adapter_ticket_train_recommond, data);
    }

    /**
     * Builds and sends only the flight-search analytics event; openVeldeLixFlight does the
     * navigation. The host activity's intent must carry extras, since getExtras() can return null.
     * A missing count key is concatenated as "null".
     */
    private void launchFlightSearch(TicketTrainRecommendModel trainRecommendModel) {
        // The cast requires the adapter's context to be an AppCompatActivity.
        Bundle extras = ((AppCompatActivity) mContext).getIntent().getExtras();
        String adtNumber = extras.getString("adtNumber");//成人人数
        String childNumber = extras.getString("childNumber");//儿童人数
        String infNumber = extras.getString("infNumber");//婴儿人数
        String departCityCode = extras.getString("departCityCode"); //出发机场码
        String arriveCityCode = extras.getString("arriveCityCode"); //目的机场码

        String startEndLabel;//空铁出发到目的的label(要拼接机场到机场)
        VeldeLixModel fromVeldeLixModel;
        VeldeLixModel arriveVeldeLixModel;
        boolean isStartFlight = trainRecommendModel.isStartFlight();
        // The two separators swap with the leg order. A flight-first trip joins origin and
        // transfer city with "-" and transfer and destination with "_", and the reverse trip swaps
        // them. With origin A, transfer M and destination B flying first, the label ends in A-M_B.
        String label = "_";
        if (isStartFlight) {
            fromVeldeLixModel = AppConfigHolder.getAppConfig().getVeldeLixModel(StringUtils2.toSafeString(trainRecommendModel.org), "airport");
            arriveVeldeLixModel = AppConfigHolder.getAppConfig().getVeldeLixModel(StringUtils2.toSafeString(trainRecommendModel.dst), "trainport");
            label = "-";
            startEndLabel = "_";
        } else {
            fromVeldeLixModel = AppConfigHolder.getAppConfig().getVeldeLixModel(StringUtils2.toSafeString(trainRecommendModel.org), "trainport");
            arriveVeldeLixModel = AppConfigHolder.getAppConfig().getVeldeLixModel(StringUtils2.toSafeString(trainRecommendModel.dst), "airport");
            startEndLabel = "-";
        }

        String cityType;
        if (fromVeldeLixModel.isChina()) {
            cityType = "D";
        } else {
            cityType = "I";
        }

        if (arriveVeldeLixModel.isChina()) {
            cityType += "D";
        } else {
            cityType += "I";
        }
        String startCity = fromVeldeLixModel.getCityName();
        String endCity = arriveVeldeLixModel.getCityName();
        String middleCity = StringUtils2.toSafeString(trainRecommendModel.transCityName);

        Bundle bundle = new Bundle();
        bundle.putString("label", "空铁：" + startCity + label + middleCity + startEndLabel + endCity);
        bundle.putString("routeType", "OW");
        bundle.putString("firstdepDate", StringUtils2.toSafeString(trainRecommendModel.date));
        bundle.putString("DepAirport", departCityCode);
        bundle.putString("ArrAirport", arriveCityCode);
        bundle.putString("wholeIti", departCityCode + "-" + arriveCityCode); //出发机场码-目的机场码
        bundle.putString("entranceFrom", "航班搜索页");
        bundle.putString("routeClass", cityType);
        // Counts are inserted exactly as read from the extras. With 2 adults, 1 child and 0
        // infants, the start reads A::adt-{2}_B::chd-{1}_C::inf-{0}. The remaining categories are
        // fixed at 0.
        bundle.putString("nbrTotal", "A::adt-{" + adtNumber + "}_B::chd-{" + childNumber + "}_C::inf-{" + infNumber + "}_D::dsp-0_E::dpo-0_F::stu-0_G::b15-0");
        bundle.putString("searchFlights", "1");
        AnalyticsEvents.trackFlightListOtherOptionClick(bundle);
    }

    private void openVeldeLixFlight(VeldeLixModel org, VeldeLixModel dst, TicketTrainRecommendModel trainRecommendModel, View view) {
        // The endpoint models resolved during binding are passed in. The analytics step that
        // follows resolves its own models again from the item's codes.
        VeldeLixTravelModel veldeLixTravelModel = new VeldeLixTravelModel(org, dst, StringUtils2.toSafeString(trainRecommendModel.date));
        VeldeLixQryModel veldeLixQryModel = new VeldeLixQryModel(veldeLixTravelModel);
        VeldeLixFlightActivity.launch((AppCompatActivity) mContext, new VeldeLixBundleModel(veldeLixQryModel).setRecommend(true));
        launchFlightSearch(trainRecommendModel);
    }

    @Override
    public void convert(BaseViewHolder helper, TicketTrainRecommendModel item) {
        TextView tvHeader = helper.getView(R.id.tv_header);
        TextView tvTransfer = helper.getView(R.id.tv_flight_no);
        TextView tvBook = helper.getView(R.id.tv_book);

        // Header layouts are subtracted so only the first data row shows the header, however many
        // header layouts come before it.
        if (helper.getAdapterPosition() - getHeaderLayoutCount() == 0) {
            tvHeader.setVisibility(View.VISIBLE);
        } else {
            tvHeader.setVisibility(View.GONE);
        }
        VeldeLixModel fromVeldeLix, toVeldeLix;
        boolean isStartFlight = item.isStartFlight();
        int w1Resource, w2Resource;
        // A flight-first row reads the origin as an airport and the destination as a rail station,
        // and puts the plane icon before the train icon. Otherwise both choices are reversed.
        if (isStartFlight) {
            fromVeldeLix = AppConfigHolder.getAppConfig().getVeldeLixModel(StringUtils2.toSafeString(item.org), "airport");
            toVeldeLix = AppConfigHolder.getAppConfig().getVeldeLixModel(StringUtils2.toSafeString(item.dst), "trainport");
            w1Resource = R.drawable.ic_path_plane_accent;
            w2Resource = R.drawable.ic_path_train_accent;
        } else {
            fromVeldeLix = AppConfigHolder.getAppConfig().getVeldeLixModel(StringUtils2.toSafeString(item.org), "trainport");
            toVeldeLix = AppConfigHolder.getAppConfig().getVeldeLixModel(StringUtils2.toSafeString(item.dst), "airport");
            w1Resource = R.drawable.ic_path_train_accent;
            w2Resource = R.drawable.ic_path_plane_accent;

        }
        String fromCity = fromVeldeLix.getCityName();
        String toCity = toVeldeLix.getCityName();
        String transCity = StringUtils2.toSafeString(item.transCityName);
        // Pieces are appended in order: origin city, first leg icon, transfer city, second leg
        // icon, destination city. The city texts are padded with two spaces.
        CharSequence spannedText = SpannedTextFactory.create(String.format("%s  ", fromCity))
                .setText("org").setDrawableRes(w1Resource).setImageCircle(true)
                .setText(String.format("  %s  ", transCity))
                .setText("dst").setDrawableRes(w2Resource).setImageCircle(true)
                .setText(String.format("  %s  ", toCity))
                .build();
        tvTransfer.setText(spannedText);

        // The lambda captures the models resolved in this bind, so a recycled row's button opens
        // the route of the item it currently shows.
        tvBook.setOnClickListener(v -> openVeldeLixFlight(fromVeldeLix, toVeldeLix, item, v));
    }

}
