/*
 * Robolectric tests of the passenger add forms opened from an order. open() builds the domestic
 * form with an OppBundleModel, a start date a week ahead and one child, then makes it visible so
 * its views get screen positions. The class starts a local backend once before its tests and
 * clears three URL system properties after them. The save test polls the main looper until the
 * confirmation dialog shows, presses its OK, then reads the passenger list from the result intent.
 * The two static layout checks compare the on-screen coordinates of a field's parts and are public
 * so other tests can reuse them.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.OneCnEnEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.OnePhoneEditText;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.OppBundleModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add passenger on the order form, signed out: the passenger handed back to the order is what was typed into the form. */
@RunWith(RobolectricTestRunner.class)
public class TicketOppChinaAddActivityTest {

    @BeforeClass
    public static void startBackend() {
        // The backend is started once for the whole class, not once per test.
        backend.Backend.serve();
    }

    @AfterClass
    public static void forgetBackend() {
        // Clearing these properties after the class keeps their values from reaching test classes
        // that run later in the same JVM.
        System.clearProperty("backend.url");
        System.clearProperty("worklight.server.url");
        System.clearProperty("mobilepayment.url");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void namesTypedIntoTheFormAreThePassengersNames() throws InterruptedException {
        TicketOppChinaAddActivity form = open();
        // The name fields as the user sees them, surname first.
        List<OneCnEnEditText> names = new ArrayList<>();
        // collect walks the view tree depth first and keeps only shown fields, so index 0 and
        // index 1 follow layout order and hidden name fields are skipped.
        collect(form.getWindow().getDecorView(), names);
        names.get(0).setContentText("王");
        names.get(1).setContentText("小雨");
        ((OnePhoneEditText) form.findViewById(R.id.et_user_phone)).setContentText("13935350003");
        ((OneCreditEditText) form.findViewById(R.id.et_credit_no)).setContentText("11010520180308234X");
        View save = form.findViewById(R.id.btn_opportunity_save);
        // Save must already be enabled with a surname, a given name, a phone and an ID number
        // filled in.
        assertTrue(save.isEnabled());
        save.performClick();

        // Saved: the alert's OK hands the passenger back to the order.
        View ok = null;
        // Saving does not finish within a single idle. Each pass sleeps 50 ms and drains the main
        // looper, for at most 100 passes (about five seconds), until a DialogFragment with a view
        // shows tv_confirm. If no dialog appears, ok stays null and the test fails at the click.
        for (int i = 0; i < 100 && ok == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // f.getView() is checked for null because a dialog fragment has no view until it has
            // been created.
            for (Fragment f : form.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null) ok = f.getView().findViewById(R.id.tv_confirm);
            }
        }
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The result intent holds the passengers as a serializable List under "passengerList"; the
        // added passenger is its first entry.
        PassengerModel passenger = ((List<PassengerModel>) shadowOf(form).getResultIntent().getSerializableExtra("passengerList")).get(0);
        assertEquals("王", passenger.getCnLastName());
        assertEquals("小雨", passenger.getCnFirstName());
        // No birthday is typed into this form; the expected 2018-03-08 matches the digits 20180308
        // inside the ID number that was entered.
        assertEquals("2018-03-08", passenger.getBirthday());
        assertEquals("11010520180308234X", passenger.getIdentityInfos().get(0).getIdentityNo());
        // The area code is stored as "86", without the plus sign that the phone field displays.
        assertEquals("86", passenger.getAreaCode());
    }

    @Test
    public void anInternationalPassengerWithTheFirstNameTypedLastCanBeSaved() {
        // The international form gets only a one-date dateList a week ahead, while open() passes
        // an OppBundleModel, a start date and a child count.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketOppOverAddActivity.class)
                .putExtra("dateList", new ArrayList<>(Collections.singletonList(LocalDate.now().plusDays(7).toString())));
        TicketOppOverAddActivity form = Robolectric.buildActivity(TicketOppOverAddActivity.class, intent).setup().visible().get();
        ((GenderLayout) form.findViewById(R.id.layout_gender)).setGender("M");
        ((NationLayout) form.findViewById(R.id.layout_nation)).setNationalityId("US");
        ((NationLayout) form.findViewById(R.id.layout_nation_issue)).setNationalityId("US");
        ((DateLayout) form.findViewById(R.id.layout_card_date)).setContentText("2030-01-01");
        ((BirthdayLayout) form.findViewById(R.id.layout_birthday)).setContentText("1990-01-01");
        ((OnePhoneEditText) form.findViewById(R.id.et_user_phone)).setContentText("13935350003");
        ((OneCreditEditText) form.findViewById(R.id.et_credit_no)).setContentText("E12345678");
        ((OneEnglishEditText) form.findViewById(R.id.et_last_name)).setContentText("SMITH");
        ((OneEnglishEditText) form.findViewById(R.id.et_first_name)).setContentText("JOHN");
        // Every required field is filled, with the last name typed before the first name; save
        // being enabled shows that this order does not block saving.
        assertTrue(form.findViewById(R.id.btn_opportunity_save).isEnabled());
    }

    @Test
    public void aSevenDigitPhoneIsRefusedUnderThePrefixShownFirst() {
        // The domestic form opens with +86 as the prefix shown, and the check below confirms it
        // before the short number is entered.
        TicketOppChinaAddActivity form = open();
        OnePhoneEditText phone = form.findViewById(R.id.et_user_phone);
        assertEquals("+86", ((TextView) phone.findViewById(R.id.tv_phone_area)).getText().toString());
        // 1398318 has seven digits, against the eleven-digit number 13935350003 that the save test
        // accepts.
        phone.setContentText("1398318");
        ((OneCreditEditText) form.findViewById(R.id.et_credit_no)).setContentText("11010520180308234X");
        form.findViewById(R.id.btn_opportunity_save).performClick();
        // Draining the looper lets any dialog or error tip from the click appear before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();

        // The refusal shows up in two ways: the phone field's error tip holds the string with this
        // resource id, and no DialogFragment is open, so the save never reached its confirmation.
        assertEquals(form.getString(2131823517), ((TextView) phone.findViewById(R.id.tv_error_tip)).getText().toString());
        for (Fragment f : form.getSupportFragmentManager().getFragments()) assertFalse(f instanceof DialogFragment);
    }

    @Test
    public void thePhoneFieldShowsItsTitleThenThePrefixBesideTheNumberThenTheLineThenTheError() {
        // The same layout check is public and static so other test classes can call it on their
        // own phone fields.
        assertPhoneFieldInOrder(open().findViewById(R.id.et_user_phone));
    }

    /** A phone field on screen, from the top: its title, the prefix beside the number, the line under them, the error. */
    public static void assertPhoneFieldInOrder(View phone) {
        // Each array is an [x, y] pair of screen coordinates for the top-left corner of a part.
        int[] title = at(phone, R.id.tv_title), area = at(phone, R.id.tv_phone_area), number = at(phone, R.id.ed_edit_text_content);
        int[] line = at(phone, R.id.line_edit_text_bottom), error = at(phone, R.id.tv_error_tip);
        // below is the bottom edge of the number input. For example, a top of 300 and a height of
        // 120 give 420, so the prefix's top must fall in [300, 420) and the line must sit at 420
        // or lower.
        int below = number[1] + phone.findViewById(R.id.ed_edit_text_content).getHeight();
        // The title must be above the input, and the prefix must be to its left with its top
        // inside the input's vertical span.
        assertTrue(title[1] < number[1] && area[0] < number[0] && area[1] >= number[1] && area[1] < below);
        assertTrue(below <= line[1] && line[1] < error[1]);
    }

    @Test
    public void theIdNumberFieldShowsItsTitleThenTheNumberBesideTheScanThenTheLineThenTheError() {
        OneCreditEditText id = open().findViewById(R.id.et_credit_no);
        // validate() is called first so that the error tip can be shown, which lets
        // assertFieldInOrder include it.
        id.validate();
        assertFieldInOrder(id, R.id.tv_scan);
    }

    /** A text field on screen, from the top: its title, the field with what stands beside it (0: none), the line under them, a shown error. */
    public static void assertFieldInOrder(View field, int beside) {
        // The title must sit above the input, and the bottom line must start at or below the
        // input's bottom edge.
        int[] title = at(field, R.id.tv_title), content = at(field, R.id.ed_edit_text_content), line = at(field, R.id.line_edit_text_bottom);
        int below = content[1] + field.findViewById(R.id.ed_edit_text_content).getHeight();
        assertTrue(title[1] < content[1] && below <= line[1]);
        // A part beside the input must be to its right, with its top inside the input's vertical
        // span; passing 0 skips this check.
        if (beside != 0) assertTrue(at(field, beside)[0] > content[0] && at(field, beside)[1] >= content[1] && at(field, beside)[1] < below);
        View error = field.findViewById(R.id.tv_error_tip);
        // The error is placed only when the field has an error tip and it is on screen, so a field
        // with no error still passes.
        if (error != null && error.isShown()) assertTrue(line[1] < at(field, R.id.tv_error_tip)[1]);
    }

    /**
     * at() returns the screen position of the child with the given id under parent; if that id is
     * missing, findViewById returns null and the call throws.
     */
    private static int[] at(View parent, int id) {
        int[] at = new int[2];
        parent.findViewById(id).getLocationOnScreen(at);
        return at;
    }

    private static TicketOppChinaAddActivity open() {
        // These extras are all the domestic form is given in these tests: an empty OppBundleModel,
        // a start date a week from today, and a child count of "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketOppChinaAddActivity.class)
                .putExtra("OppBundleModel", new OppBundleModel())
                .putExtra("startDate", LocalDate.now().plusDays(7).toString())
                .putExtra("childNumber", "1");
        // visible() attaches the window and lays out the views, which the layout checks need to
        // get real screen coordinates.
        return Robolectric.buildActivity(TicketOppChinaAddActivity.class, intent).setup().visible().get();
    }

    /**
     * The walk is pre-order and depth first, so fields are added in the order the layout declares
     * them.
     */
    private static void collect(View view, List<OneCnEnEditText> names) {
        if (view instanceof OneCnEnEditText && view.isShown()) names.add((OneCnEnEditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), names);
        }
    }
}
