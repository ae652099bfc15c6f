/*
 * Drives PassengerEditActivity under Robolectric with a PassengerModel passed as the "data" extra,
 * then checks what the back press and the save button do. Every test opens the screen through
 * open(PassengerModel), which builds the activity and runs the main looper 300 ms ahead so the
 * screen's delayed snapshot exists before any edit. open(String) fills every field the form reads
 * back, so an untouched form compares equal to the passenger. Clicks and dialogs only take effect
 * once the main looper is idled, and shows searches a toast's view tree for the expected text.
 */
package com.zalnolia.talrarix.personcenter.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;

import com.talrarix.base.ui.dialog.DialogLoading;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.model.PassengerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing a saved passenger: leaving unchanged, and the check of the birthday against the ID card. */
@RunWith(RobolectricTestRunner.class)
public class PassengerEditActivityTest {

    @Test
    public void leavingAsksOnlyWhenSomethingChanged() {
        PassengerEditActivity unchanged = open("1949-12-31");
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());
        // An untouched form finishes at once with RESULT_OK, with no confirmation step in between.
        assertEquals(Activity.RESULT_OK, shadowOf(unchanged).getResultCode());

        PassengerEditActivity changed = open("1949-12-31");
        ((PhoneLayout) changed.findViewById(R.id.il_phone)).setInputText("13912345678");
        changed.onBackPressed();
        // Idling lets whatever the back press posted run; the activity still being open shows that
        // the back press was held up to ask the user.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(changed.isFinishing());
    }

    @Test
    public void leavingUntouchedDoesNotAskWhenFieldsAreUnset() {
        // Only the names are set here, so birthday, gender, phone and the others stay unset on the
        // model; the form reading those back as empty must still count as unchanged.
        PassengerModel passenger = new PassengerModel();
        passenger.setLastName("ZHANG");
        passenger.setFirstName("SAN");
        PassengerEditActivity unchanged = open(passenger);
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());
    }

    @Test
    public void birthdayThatDiffersFromTheIdCardIsNotSaved() {
        // 1950-01-01 is the birthday that disagrees with the ID card open(String) attaches, while
        // 1949-12-31 in the first test is the one that agrees.
        PassengerEditActivity edit = open("1950-01-01");
        edit.findViewById(R.id.btn_save).performClick();
        // Bound clicks are debounced until the main looper runs again.
        shadowOf(Looper.getMainLooper()).idle();

        // shows searches the whole toast view, so the match holds wherever the TextView sits in
        // the toast's layout.
        assertTrue(shows(ShadowToast.getLatestToast().getView(), edit.getString(R.string.scan_waring_right)));
        // Nothing was sent: a request shows its loading dialog.
        for (androidx.fragment.app.Fragment fragment : edit.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof DialogLoading);
        }
        // The screen stays open, so the user can correct the birthday.
        assertFalse(edit.isFinishing());
    }

    /**
     * Depth-first: a TextView matches on exact text, a ViewGroup matches if any child does, and
     * any other view, or null, gives false.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView) {
            return text.equals(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static PassengerEditActivity open(String birthday) {
        PassengerModel passenger = new PassengerModel();
        passenger.setLastName("ZHANG");
        passenger.setFirstName("SAN");
        passenger.setBirthday(birthday);
        passenger.setGender("M");
        passenger.setNationalityId("CN");
        // Filled the way the form reads them back, so an untouched form matches the passenger.
        passenger.setCnLastName("");
        passenger.setCnFirstName("");
        passenger.setNationalityName("");
        passenger.setPassengerPhone("");
        passenger.setAreaCode("86");
        passenger.setIsSelf("0");
        // A single identity of kind "C" whose number is what the birthday is checked against on
        // save.
        PassengerModel.IdentityInfosBean id = new PassengerModel.IdentityInfosBean();
        id.setIdentityKind("C");
        id.setIdentityNo("11010519491231002X");
        ArrayList<PassengerModel.IdentityInfosBean> ids = new ArrayList<>();
        ids.add(id);
        passenger.setIdentityInfos(ids);
        return open(passenger);
    }

    private static PassengerEditActivity open(PassengerModel passenger) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassengerEditActivity.class)
                .putExtra("data", (Parcelable) passenger);
        // setup() takes the activity through create, start and resume, so its views and its
        // delayed snapshot task already exist.
        PassengerEditActivity edit = Robolectric.buildActivity(PassengerEditActivity.class, intent).setup().get();
        // The screen takes its snapshot of the passenger 200 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return edit;
    }
}
