package com.zalnolia.talrarix.common.widget.specialservice;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ContextExtensionsKtKt;
import app.util.PriceFormatter;

import com.talrarix.base.model.common.CredentialModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePassengerModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;

/**
 * Fills the payment summary views inside rootView for one special-service order. It is not a View
 * itself, so binding happens in the constructor.
 */
public class SpecialServicePayDetials {
    @BindView(R.id.tv_pay_specials_service_name)
    TextView tv_pay_specials_service_name;
    @BindView(R.id.tv_pay_specials_service_date)
    TextView tv_pay_specials_service_date;
    @BindView(R.id.tv_pay_specials_service_cabin)
    TextView tv_pay_specials_service_cabin;
    @BindView(R.id.tv_pay_specials_service_from_time)
    TextView tv_pay_specials_service_from_time;
    @BindView(R.id.tv_pay_specials_service_to_time)
    TextView tv_pay_specials_service_to_time;
    @BindView(R.id.tv_pay_specials_service_from_airport)
    TextView tv_pay_specials_service_from_airport;
    @BindView(R.id.tv_pay_specials_service_to_airport)
    TextView tv_pay_specials_service_to_airport;
    @BindView(R.id.iv_pay_specials_service_company)
    ImageView iv_pay_specials_service_company;
    @BindView(R.id.tv_pay_specials_service_flight)
    TextView tv_pay_specials_service_flight;
    @BindView(R.id.tv_pay_specials_service_pass_name)
    TextView tv_pay_specials_service_pass_name;
    @BindView(R.id.tv_pay_specials_service_cert_type)
    AirTextView tv_pay_specials_service_cert_type;
    @BindView(R.id.tv_pay_specials_service_cert_id)
    AirTextView tv_pay_specials_service_cert_id;
    //时长
    @BindView(R.id.tv_pay_specials_service_format_time)
    TextView tv_pay_specials_service_format_time;
    @BindView(R.id.tv_pay_specials_service_pass_type)
    TextView tv_pay_specials_service_pass_type;
    @BindView(R.id.tv_pay_specials_service_day)
    TextView tv_pay_specials_service_day;

    public SpecialServicePayDetials(AppCompatActivity activity, View rootView, SpecialServiceInfoModel model, String upgradeName) {
        // This must run first, because every field below stays null until ButterKnife binds it
        // from rootView.
        ButterKnife.bind(this, rootView);

        // upgradeName is rendered as HTML, so any markup in it is interpreted instead of shown as
        // text.
        tv_pay_specials_service_name.setText(Html.fromHtml(upgradeName));
        tv_pay_specials_service_date.setText(model.departure_date + " " +
                DateUtils.getWeekdayNamesNow(model.departure_date, activity));
        tv_pay_specials_service_from_time.setText(TextHelper.orEmpty(model.departure_time));
        tv_pay_specials_service_to_time.setText(TextHelper.orEmpty(model.arrive_time));
        tv_pay_specials_service_from_airport.setText(AppConfigHolder.getInstance()
                .getAirportName(model.departure_code) + TextHelper.orEmpty(model.departure_terminal));
        tv_pay_specials_service_to_airport.setText(AppConfigHolder.getInstance().getAirportName(model.arrive_code) + TextHelper.orEmpty(model.arrive_terminal));
        tv_pay_specials_service_format_time.setText(TextHelper.orEmpty(model.formatTime));
        tv_pay_specials_service_day.setText(DateUtils.formatDayDifference(activity, model.departure_date, model.arrive_date));
        tv_pay_specials_service_pass_type.setVisibility(View.GONE);

        // The numeric type picks the upgrade path, while the train check below still compares the
        // raw string with "23".
        int registerType = PriceFormatter.parseIntFromString(model.register_type);
        // Type 3 needs special_model to be an UpgradeBookModel with at least one available cabin,
        // or the cast or get(0) throws. Only the first cabin's target name is shown.
        if (registerType == 3) {
            UpgradeBookModel.UpgradeInfoModel.AvailableCabinsBean availableCabinsBean = ((UpgradeBookModel)
                    model.special_model).upgradeInfoModel.getAvailableCabins().get(0);
            tv_pay_specials_service_cabin.setText(availableCabinsBean.getToCabinName());
        } else {
            tv_pay_specials_service_cabin.setText(TextHelper.orEmpty(model.tour_class_string));
        }

        iv_pay_specials_service_company.setImageResource(ContextExtensionsKtKt.getCompanyIconResId(model.airlinecode));
        //类型23单独格式化航班号
        if ("23".equals(model.register_type)) {
            // Type 23 hides the cabin line after its text was already set above.
            tv_pay_specials_service_cabin.setVisibility(View.GONE);
            tv_pay_specials_service_flight.setText(FlightTextUtils.formatTrainNo(activity,
                    model.getFlightNum(), model));
        } else if (registerType == 3) {
            tv_pay_specials_service_flight.setText(FlightTextUtils.formatUpgradeFlightNo(model.getFlightNum(), model));
        } else {
            tv_pay_specials_service_flight.setText(FlightTextUtils.formatFlightNo(model.getFlightNum(), model));
        }

        // passengerModel must be non-null, since its name, certificate number and certificate type
        // fill the passenger rows.
        SpecialServicePassengerModel action_passenger = model.passengerModel;

        //姓名
        tv_pay_specials_service_pass_name.setText(TextHelper.orEmpty(action_passenger.getName()));
        if ("C".equals(action_passenger.getCert_type())) {
            tv_pay_specials_service_cert_id.setText(TextHelper.orEmpty(action_passenger.getCert_num()));
        } else {
            tv_pay_specials_service_cert_id.setText(TextHelper.orEmpty(action_passenger.getCert_num()));
        }
        // Every credential with a matching id sets the type text, and the loop never breaks, so
        // the last match wins. With no match, the view keeps its earlier text. Each credentialId
        // must be non-null.
        for (CredentialModel credentialModel : AppConfigHolder.getInstance().getCredentialList()) {
            if (credentialModel.credentialId.equals(action_passenger.getCert_type())) {
                tv_pay_specials_service_cert_type.setText(credentialModel.credentialType);
            }
        }

    }


}
