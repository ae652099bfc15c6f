/*
 * Builds the seat-service introduction with type 7 and a one-element list of public service info.
 * It taps the public button and reads the next started intent from the activity's shadow, which
 * must target UpgradeSeatActivity.
 */
package com.neu.airchina.servicemanage;

import android.content.Intent;
import android.os.Looper;

import com.neu.airchina.upgrade.UpgradeSeatActivity;
import com.neu.talrarix.model.ServiceOrderPublicInfo;
import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The upgrade's introduction: when the upgrade can be ordered, its button opens the upgrade screen. */
@RunWith(RobolectricTestRunner.class)
public class ChooseSeatServiceActivityTest {

    @Test
    public void handleButtonOpensTheUpgrade() {
        // Register type "3" with service status "10" is the entry the test expects the screen to
        // treat as an orderable upgrade. Its other fields keep their defaults.
        ServiceOrderPublicInfo upgrade = new ServiceOrderPublicInfo();
        upgrade.setREGISTER_TYPE("3");
        upgrade.setSERVICE_STATUS("10");
        ArrayList<ServiceOrderPublicInfo> services = new ArrayList<>();
        services.add(upgrade);
        // The list goes in as a Serializable ArrayList extra under the key spelled "PulicInfo";
        // the key must match the one the screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseSeatServiceActivity.class)
                .putExtra("type", 7)
                .putExtra("PulicInfo", services);
        ChooseSeatServiceActivity activity = Robolectric.buildActivity(ChooseSeatServiceActivity.class, intent).setup().get();

        activity.findViewById(R.id.public_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // If the tap started nothing, getNextStartedActivity returns null and the next line fails
        // with a NullPointerException rather than an assertion message.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpgradeSeatActivity.class.getName(), next.getComponent().getClassName());
    }
}
