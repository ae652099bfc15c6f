package com.talrarix.elder.ticketbook.ui;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.util.PreferenceStore;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.airport.AirportDataModel;
import com.talrarix.elder.dialog.airport.ui.DialogAirport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The elder booking's first screen: before a city is chosen, departure and arrival say what to pick, and each opens its picker. */
@RunWith(RobolectricTestRunner.class)
public class ETicketQryActivityTest {

    @Test
    public void cityFieldsShowTheirHintsAndOpenTheirPickers() {
        ETicketQryActivity activity = Robolectric.buildActivity(ETicketQryActivity.class).setup().visible().get();
        TextView start = activity.findViewById(R.id.tv_start_city);
        TextView end = activity.findViewById(R.id.tv_end_city);
        assertEquals(activity.getString(R.string.from_city), String.valueOf(start.getHint()));
        assertEquals(activity.getString(R.string.to_city), String.valueOf(end.getHint()));

        assertEquals(activity.getString(R.string.string_dep_city), pickerTitle(activity, R.id.start_city_view));
        assertEquals(activity.getString(R.string.string_arr_city), pickerTitle(activity, R.id.end_city_view));
    }

    /** After a rotation the system brings the picker back through its empty constructor and saved arguments, without the screen's callback: a pick still closes it. */
    @Test
    public void aPickerBroughtBackByTheSystemClosesOnAPick() {
        ETicketQryActivity activity = Robolectric.buildActivity(ETicketQryActivity.class).setup().visible().get();
        DialogAirport picker = new DialogAirport();
        Bundle arguments = new Bundle();
        arguments.putSerializable("airportModel", new AirportDataModel(1, false));
        picker.setArguments(arguments);
        picker.showIn(activity, DialogAirport.class.getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();

        picker.selectAirport(picker.getPresenterInstance().getDomesticAirports().get(1));
        PreferenceStore.remove("history_cities_new");   // the pick went into the history, which outlives a test
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(DialogAirport.class.getSimpleName()));
    }

    /** Taps the field and reads the title of the airport picker it opens, then closes the picker. */
    private static String pickerTitle(ETicketQryActivity activity, int field) {
        activity.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DialogAirport.class.getSimpleName());
        String title = ((TextView) picker.getDialog().findViewById(R.id.tv_toolbar_title)).getText().toString();
        picker.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return title;
    }
}
