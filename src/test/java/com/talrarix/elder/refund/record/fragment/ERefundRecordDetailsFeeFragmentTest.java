/*
 * Opens ERefundRecordDetailsFeeFragment over a refund details activity with one adult's fees. It
 * then scans the sheet's rows, matching them by title, to find the fuel surcharge and airport fee
 * amounts. The expected strings come from the same PriceFormatter call, so the test checks which
 * amount lands in which row, not the price format.
 */
package com.talrarix.elder.refund.record.fragment;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.recycler.RecyclerAdapter;
import com.talrarix.base.model.common.TypeModel;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel;
import com.talrarix.elder.refund.record.activity.ERefundRecordDetailsActivity;

import app.booking3.AppTypeManager;
import app.util.PriceFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A refund record's fee sheet: the fuel surcharge and the airport fee each show their own amount. */
@RunWith(RobolectricTestRunner.class)
public class ERefundRecordDetailsFeeFragmentTest {

    @After
    public void backToTheNormalApp() {
        // AppTypeManager keeps process-wide state, so it is set back to NORMAL after each test;
        // later tests then never see a value set while this one ran.
        AppTypeManager.setAppType("NORMAL");
    }

    @Test
    public void fuelSurchargeAndAirportFeeShowTheirOwnAmounts() {
        ERefundRecordDetailsActivity host = Robolectric.buildActivity(ERefundRecordDetailsActivity.class).setup().get();
        LinkedHashMap<String, RefundRecordDetailsModel.FeeDetailsModel> fees = new LinkedHashMap<>();
        // one adult: airport fee (CN) 50, fuel surcharge (YQ) 120
        fees.put("ADT", new RefundRecordDetailsModel.FeeDetailsModel(50, 1, 0, 0, 1000, 120, 0, 0, 0, 0));
        // The 1170 equals 1000 + 120 + 50, the adult entry's amounts added up.
        ERefundRecordDetailsFeeFragment.Launcher.show(host, new RefundRecordDetailsModel.FeeModel(fees, 0, 1170, 0), false);
        shadowOf(Looper.getMainLooper()).idle();

        ERefundRecordDetailsFeeFragment sheet = (ERefundRecordDetailsFeeFragment) host.getSupportFragmentManager()
                .findFragmentByTag(ERefundRecordDetailsFeeFragment.class.getSimpleName());
        RecyclerView rows = sheet.requireView().findViewById(R.id.recycler_view);
        String fuel = null, airport = null;
        for (Object row : ((RecyclerAdapter<?, ?>) rows.getAdapter()).getData()) {
            TypeModel model = (TypeModel) row;
            // getTitle returns a CharSequence, so contentEquals compares its text; a title
            // matching neither string leaves fuel or airport null, which fails the asserts below.
            if (host.getString(R.string.fuel_surcharge).contentEquals(model.getTitle())) fuel = model.getContent().toString();
            if (host.getString(R.string.airport_fee_and_surcharge).contentEquals(model.getTitle())) airport = model.getContent().toString();
        }
        assertEquals(PriceFormatter.formatRmbFromIntGlobal(120, "", 0.7f).toString(), fuel);
        assertEquals(PriceFormatter.formatRmbFromIntGlobal(50, "", 0.7f).toString(), airport);
    }
}
