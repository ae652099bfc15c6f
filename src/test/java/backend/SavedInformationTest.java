/*
 * Each test registers and signs in a fresh member against a newly started backend, and signs out
 * afterwards. The test adds a contact through the backend and opens the saved information screen
 * on its second page. It then waits for the contact's email in the list, taps the row's Edit and
 * builds the edit screen from the recorded intent. There it changes the email, saves and confirms,
 * and hands the edit screen's result back to the list activity, which must then show the new
 * email. email() reads the first row's email text and returns null until that row is bound.
 */
package backend;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.api.ServiceApi;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.EmailLayout;
import com.zalnolia.talrarix.personcenter.common.activity.CommonInfoActivity;
import com.zalnolia.talrarix.personcenter.common.activity.ContactsEditActivity;
import com.zalnolia.talrarix.personcenter.common.fragment.ContactsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static backend.TripScreensTest.await;

/** Mine > Saved information: a saved row's Edit opens its edit screen with the saved values, and a change saved shows in the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SavedInformationTest {

    /**
     * Set in signIn. It is also used as the saved contact's phone.
     */
    private String phone;

    @Before
    public void signIn() throws Exception {
        // The backend is started and its setting published before register, so the ServiceApi
        // calls reach it.
        System.setProperty(Backend.SETTING, Backend.start());
        phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345"))).toString());
    }

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /** The contact row's Edit shows its word and opens the contact; the email changed there is listed (the entry was a bare 1dp view). */
    @Test
    public void aSavedContactsEditOpensItAndTheChangeIsListed() throws Exception {
        call(ServiceApi.getInstance().callProcedure("ACContact", "addContact",
                map("contactLastName", "赵敏", "areaCode", "86", "contactPhone", phone, "email", "zm@mail.example")));
        CommonInfoActivity info = Robolectric.buildActivity(CommonInfoActivity.class).setup().visible().get();
        ((ViewPager) info.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView list = null;
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactsFragment) list = f.getView().findViewById(R.id.list);
        }
        // The lambdas below need a variable that is not reassigned, and list is.
        RecyclerView rows = list;
        await(() -> "zm@mail.example".equals(email(rows)));

        // The Edit label lives in the view with id cl_delete. It must be laid out with a nonzero
        // size and show the edit string.
        TextView edit = rows.getChildAt(0).findViewById(R.id.cl_delete);
        assertTrue(edit.isShown() && edit.getWidth() > 0 && edit.getHeight() > 0);
        assertEquals(info.getString(R.string.edit), edit.getText().toString());
        edit.performClick();
        // Robolectric records the started activity instead of launching it, so the edit screen is
        // built from this intent.
        Intent opened = shadowOf(info).getNextStartedActivity();
        assertEquals(ContactsEditActivity.class.getName(), opened.getComponent().getClassName());

        ContactsEditActivity page = Robolectric.buildActivity(ContactsEditActivity.class, opened).setup().visible().get();
        EmailLayout email = page.findViewById(R.id.ilEmailAddress);
        assertEquals("zm@mail.example", email.getInputText().toString());
        email.setInputText("zhao@mail.example");
        page.findViewById(R.id.btnSave).performClick();
        // Saving shows a dialog. The test presses its tv_right view and then waits for the edit
        // screen to finish.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null);
        Dialog saved = ShadowDialog.getLatestDialog();
        saved.findViewById(R.id.tv_right).performClick();
        await(page::isFinishing);

        // Robolectric does not deliver activity results by itself, so the edit screen's result
        // code and intent are passed to the list activity here.
        shadowOf(info).receiveResult(opened, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        await(() -> "zhao@mail.example".equals(email(rows)));
    }

    /** The email the list's first row shows. */
    private static String email(RecyclerView rows) {
        // Returns null while the list is empty or the first row has no email view, so await keeps
        // polling instead of failing.
        if (rows.getChildCount() == 0) return null;
        View row = rows.getChildAt(0).findViewById(R.id.item_contacts_email);
        return row == null ? null : ((TextView) row.findViewById(R.id.text_view_center2)).getText().toString();
    }
}
