/*
 * Checks the balance test in a mileage ticket order for one adult and one child. The member holds
 * 15000 miles, the adult fare is 10000 and the child fare 5000, so the total equals the balance
 * and the order must not be refused. The test builds a one-flight search model and a signed-in
 * member, then starts the activity. It sets private fare and passenger fields by reflection and
 * calls the private createOrder directly. The after-method signs the member out.
 */
package com.neu.airchina.mileagebook;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.neu.airchina.common.UserManager;
import com.neu.airchina.model.AwardTransferee;
import com.neu.airchina.model.mileagebook.MileageSearchModel;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** A child is charged the child's miles when the order checks the member's balance. */
@RunWith(RobolectricTestRunner.class)
public class MileageBTicketActivityTest {

    @Test
    public void adultAndChildWithinBalanceAreNotRefused() throws Exception {
        MileageSearchModel go = new MileageSearchModel();
        go.carrier = "CA";
        go.flightNo = "1501";
        go.orgAirport = "PEK";
        go.dstAirport = "SHA";
        go.depDate = "2027-01-10";
        go.arriDate = "2027-01-10";
        go.depTime = "08:00";
        go.arriTime = "10:00";
        go.cabins = new ArrayList<>();
        // CabinsEntity is an inner class of the search model, so it is created through the go
        // instance.
        MileageSearchModel.CabinsEntity cabin = go.new CabinsEntity();
        cabin.classCode = "Y";
        cabin.classCodeFull = "Economy";
        go.cabins.add(cabin);
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setmId("m1");
        user.setZiYinNo("z1");
        // The balance is a string and equals 10000 + 5000 exactly: the edge where an equal balance
        // must pass.
        user.setMileage("15000");
        UserManager.getInstance().setUserInfo(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MileageBTicketActivity.class)
                .putExtra("goSearchInfo", go).putExtra("adt", "1").putExtra("cnn", "1").putExtra("flag", "0");
        MileageBTicketActivity activity = Robolectric.buildActivity(MileageBTicketActivity.class, intent).setup().get();
        // Idling here runs work the start-up posted, before the test overwrites the fields below.
        shadowOf(Looper.getMainLooper()).idle();

        // An adult costs 10000 miles and a child 5000: 15000 in all, the member's balance.
        set(activity, "onePeopleMileageTotal", 10000);
        set(activity, "childTotalMileage", 5000);
        List<AwardTransferee> passengers = new ArrayList<>();
        passengers.add(passenger("ADT"));
        passengers.add(passenger("CHD"));
        set(activity, "awardPassengers", passengers);

        Method createOrder = MileageBTicketActivity.class.getDeclaredMethod("createOrder", String.class);
        createOrder.setAccessible(true);
        // "123456" is the single String argument createOrder takes.
        createOrder.invoke(activity, "123456");
        shadowOf(Looper.getMainLooper()).idle();

        // The refusal text is the shortfall message formatted with "15000". If the child were
        // charged the adult's 10000, the total would be 20000, above 15000, and this message would
        // appear.
        String refused = String.format(activity.getString(R.string.mileage_booking_less), "15000");
        // Only alert dialogs are compared; if no dialog was shown at all, the test passes.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                assertNotEquals(refused, String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
            }
        }
    }

    @After
    public void logOut() {
        UserManager.getInstance().setUserInfo(null);
    }

    /**
     * Builds a passenger with the given type code and a one-element credential list holding an
     * empty entry.
     */
    private static AwardTransferee passenger(String type) {
        AwardTransferee passenger = new AwardTransferee();
        passenger.passangerType = type;
        passenger.CredentialInfos = new ArrayList<>();
        passenger.CredentialInfos.add(new AwardTransferee.CredentialInfos());
        return passenger;
    }

    /**
     * getDeclaredField searches only the target's own class, so a field declared on a superclass
     * would throw NoSuchFieldException.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
