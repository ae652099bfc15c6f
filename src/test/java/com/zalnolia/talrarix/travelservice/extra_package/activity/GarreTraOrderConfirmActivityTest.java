package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.widget.travelservice.TSPayMethodLayout;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.user.SpecialServiceCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Extra baggage by weight: the chosen weight sets the price, in money or in miles the member must have. */
@RunWith(RobolectricTestRunner.class)
public class GarreTraOrderConfirmActivityTest {

    @Test
    public void chosenWeightSetsThePrice() {
        SpecialServiceInfoModel flight = new SpecialServiceInfoModel();
        flight.departure_code = "PEK";
        flight.arrive_code = "SHA";
        flight.departure_date = "2022-03-01";
        flight.arrive_date = "2022-03-01";
        SpecialServiceCache.getInstance().replaceServiceInfos(new ArrayList<>(Arrays.asList(flight)));
        // As the price query answers it.
        GarreTraPriceModel price = JsonUtils.fromJson("{\"baggageType\":\"KG\",\"disMoney\":\"200\",\"mileageMoney\":\"2000\","
                + "\"weightFeeList\":[{\"description\":\"10KG\",\"disMoney\":\"200\",\"mileageMoney\":\"2000\",\"weight\":\"10\"},"
                + "{\"description\":\"20KG\",\"disMoney\":\"380\",\"mileageMoney\":\"3800\",\"weight\":\"20\"}]}", GarreTraPriceModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarreTraOrderConfirmActivity.class)
                .putExtra("garreTraPriceModel", price);
        GarreTraOrderConfirmActivity activity = Robolectric.buildActivity(GarreTraOrderConfirmActivity.class, intent).setup().get();

        TextView fee = activity.findViewById(R.id.tv_package_fee);
        TextView total = activity.findViewById(R.id.tv_pay_info);
        assertTrue(fee.getText().toString().endsWith("200"));
        assertTrue(total.getText().toString().contains("200"));

        // Paying in miles with no miles on the account: the order can't be placed.
        ((TSPayMethodLayout) activity.findViewById(R.id.cl_payment_method)).selectMileagePay();
        assertTrue(fee.getText().toString().startsWith("2000"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_mileage_less).getVisibility());
        assertFalse(activity.findViewById(R.id.tv_handle).isEnabled());

        RecyclerView weights = activity.findViewById(R.id.recycler_view_fee);
        weights.measure(0, 0);
        weights.layout(0, 0, 1080, 600);
        weights.findViewHolderForLayoutPosition(1).itemView.performClick();
        assertTrue(fee.getText().toString().startsWith("3800"));
        assertEquals("20", price.weight);
        assertEquals("380", price.disMoney);
    }
}
