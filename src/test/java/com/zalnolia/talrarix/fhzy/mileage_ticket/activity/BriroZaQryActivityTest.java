/*
 * Starts the award-ticket search with a company list in the "company_list" extra and checks which
 * parts of the form show for each trip type. The first test switches the RadioGroup from its
 * default one-way button to round trip and then to multi-city. It idles the main looper after each
 * change, so work posted by the check runs before isShown is read. The second test gives an empty
 * one-way list and checks that a click on the airline field still adds the picker fragment. Both
 * tests build their lists through airline().
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogCommonFragment;
import com.zalnolia.talrarix.model.mileage_ticket.MileageAirModel;
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The award ticket search: it opens on One way, and each trip type shows its own fields. */
@RunWith(RobolectricTestRunner.class)
public class BriroZaQryActivityTest {

    @Test
    public void opensOneWayAndEachTripTypeShowsItsFields() {
        MileageAirModel companies = new MileageAirModel();
        companies.OW = airline();
        companies.RT = airline();
        // Each trip type gets its own list, so the form has an airline for whichever type it
        // switches to.
        companies.MT = airline();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BriroZaQryActivity.class).putExtra("company_list", companies);
        BriroZaQryActivity form = Robolectric.buildActivity(BriroZaQryActivity.class, intent).setup().get();
        RadioGroup type = form.findViewById(R.id.rg_trip_select);
        View returnDate = form.findViewById(R.id.et_end_date);
        View multiCity = form.findViewById(R.id.ll_add_trip_info);
        assertEquals(R.id.rb_one_way, type.getCheckedRadioButtonId());
        // isShown is also false when an ancestor is hidden, so this holds whether the field itself
        // or its container is hidden.
        assertFalse(returnDate.isShown());
        assertFalse(multiCity.isShown());
        // Back and the title stand above the form.
        assertTrue(form.findViewById(R.id.iv_toolbar_back).getBottom() <= form.findViewById(R.id.btn_query).getTop());

        type.check(R.id.rb_go_back);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(returnDate.isShown());
        assertFalse(multiCity.isShown());

        type.check(R.id.rb_more);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(multiCity.isShown());
        // In multi-city the single origin and destination block is hidden, leaving only the added
        // trip rows.
        assertFalse(form.findViewById(R.id.layout_startend_info).isShown());
    }

    /** With no airline offered for one way, tapping the airline field still opens its picker. */
    @Test
    public void theAirlineFieldOpensWithNoAirlineOffered() {
        MileageAirModel companies = new MileageAirModel();
        // The one-way list is empty but not null, so the picker has no entries and must still
        // open.
        companies.OW = new ArrayList<>();
        companies.RT = airline();
        companies.MT = airline();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BriroZaQryActivity.class).putExtra("company_list", companies);
        BriroZaQryActivity form = Robolectric.buildActivity(BriroZaQryActivity.class, intent).setup().get();
        form.findViewById(R.id.layout_company_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up by its class's simple name, the tag this test expects the
        // screen to show it under.
        assertNotNull(form.getSupportFragmentManager().findFragmentByTag(DialogCommonFragment.class.getSimpleName()));
    }

    /**
     * Each call builds a new one-entry list, so the trip types never share a list instance.
     */
    private static List<CommonSelectModel> airline() {
        List<CommonSelectModel> list = new ArrayList<>();
        list.add(new CommonSelectModel("Talrarix", "TX"));
        return list;
    }
}
