/*
 * Each test reaches one user of the reference tables bundled in the app's raw resources through
 * real screens or holders run in Robolectric, and checks the values that user offers. These are
 * airport search, the ID type picker, the city line a flight search sends on, a new passenger's
 * nation, a US address's state and the debit card banks. Screens are built with setup(), and where
 * a dialog opens the main looper is idled before ShadowDialog is read. The US state table is first
 * loaded by handing the raw resource's contents to DbDownloadCallback.onSuccess.
 */
package app.reference;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrarix.base.model.common.DbUrlModel;
import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.common.BankModel;
import com.talrarix.base.model.common.CredentialModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.adapter.SelectorAdapter;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.widget.textview.AirCitySelectTextView;
import com.zalnolia.talrarix.model.ticket_book.UsAddressModel;
import com.zalnolia.talrarix.personcenter.credential.activity.CredentialActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookFlightActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketUSEditActivity;
import com.zalnolia.talrarix.unility.airport.dialogfragment.AirportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.DbDownloadCallback;
import app.util.FileManager;
import personcenter.presenter.PassengerPresenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that read the bundled reference tables (res/raw): airports, nations, banks, ticket rules. */
@RunWith(RobolectricTestRunner.class)
public class BundledReferenceDataTest {

    /**
     * setup() takes the activity through create, start and resume, so its layout and click
     * handlers exist before views are found.
     */
    private TicketBookQryActivity openFlightSearch() {
        return Robolectric.buildActivity(TicketBookQryActivity.class).setup().get();
    }

    @Test
    public void airportPickerFindsACityByPartOfItsName() {
        TicketBookQryActivity activity = openFlightSearch();
        // The callback does nothing because only the search results are checked.
        AirportFragment.showAirportPickerWithType(activity, 1, false, airport -> { });
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        ((EditText) dialog.findViewById(R.id.et_search)).setText("cheng");

        // Typing cheng fills the results without idling; both CTU and TFU match by part of a name,
        // in that order.
        RecyclerView results = dialog.findViewById(R.id.recyclerview_search);
        List<String> found = new ArrayList<>();
        for (Object airport : ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData()) {
            found.add(((AirPortModel) airport).par);
        }
        assertEquals("[CTU, TFU]", found.toString());
    }

    /** My IDs' Add offers the ID types of a member's own documents (use flag K): the identity card and the passport. */
    @Test
    public void myIdsAddOffersTheIdCardAndPassport() {
        CredentialActivity myIds = Robolectric.buildActivity(CredentialActivity.class).setup().get();
        // The add button opens a dialog; idling lets it show before its selector list is read.
        myIds.findViewById(R.id.tv_add_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_selector);
        List<String> ids = new ArrayList<>();
        for (Object type : ((SelectorAdapter<?>) types.getAdapter()).getData()) {
            ids.add(((CredentialModel) type).credentialId);
        }
        // Only the identity card and passport types pass the use-flag filter, in this order.
        assertEquals("[C, P]", ids.toString());
    }

    @Test
    public void oneWaySearchGoesOutWithTheChosenCities() {
        TicketBookQryActivity activity = openFlightSearch();
        // Clicking two-way and then one-way sets the trip type through the radio buttons'
        // handlers.
        activity.findViewById(R.id.rg_trip_select).findViewById(R.id.rb_trip_type_twoway).performClick();
        activity.findViewById(R.id.rg_trip_select).findViewById(R.id.rb_trip_type_oneway).performClick();
        AirCitySelectTextView cities = activity.findViewById(R.id.tv_city_start_end);
        cities.setStartCity("CTU");
        cities.setEndCity("PVG");

        activity.findViewById(R.id.btn_query).performClick();

        // The query click starts the flight list; its intent carries the chosen codes and a city
        // line name from the tables, Chengdu-Shanghai for CTU to PVG.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TicketBookFlightActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CTU", next.getStringExtra("departCityCode"));
        assertEquals("PVG", next.getStringExtra("arriveCityCode"));
        assertEquals("Chengdu-Shanghai", next.getStringExtra("cityLineName"));
    }

    @Test
    public void newPassengerHasTheDefaultNationNamed() {
        // The default nationality's display name comes from the bundled nation table.
        assertEquals("China", new PassengerPresenter().getCurrentPassenger().getNationalityName());
    }

    @Test
    public void usAddressEditShowsTheStateOnceTheStateTableIsFetched() {
        // Loads the state table first so the code-to-name lookup has data before the screen opens.
        new DbDownloadCallback(new DbUrlModel("america_states.json", "america_state", 1))
                .onSuccess(FileManager.INSTANCE.readRawResource(R.raw.america_states));
        UsAddressModel address = new UsAddressModel();
        // Only the state code is set; the form is expected to show the full name, NEW YORK.
        address.STATE_CODE = "NY";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketUSEditActivity.class)
                .putExtra("addressInfo", address);

        TicketUSEditActivity activity = Robolectric.buildActivity(TicketUSEditActivity.class, intent).setup().get();

        // The state field is a compound view whose text lives in its inner et_text_content view.
        assertEquals("NEW YORK", ((TextView) activity.findViewById(R.id.et_mail_state).findViewById(R.id.et_text_content)).getText().toString());
    }

    @Test
    public void debitCardFormOffersTheDomesticBanks() {
        List<String> ids = new ArrayList<>();
        for (BankModel bank : AppConfigHolder.getInstance().getDebitBankList()) {
            ids.add(bank.bankid);
        }
        // Eight banks compared as one ordered string, so both the set and the order must match.
        assertEquals("[ICBC, ABC, BOC, CCB, BOCOM, CMB, PSBC, CITIC]", ids.toString());
    }
}
