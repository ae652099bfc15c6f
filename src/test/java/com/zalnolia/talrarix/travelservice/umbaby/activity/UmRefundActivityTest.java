/*
 * Opens the refund screen with an order extra model and a details model parsed from JSON, then
 * calls onCancelSuccess directly in place of a cancel request's answer. It checks that the next
 * started activity is TravelServiceUSActivity and that it carries both models under the same extra
 * keys.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.DravofenDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceUSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A cancelled unaccompanied-child order opens the service result screen with the order's two models. */
@RunWith(RobolectricTestRunner.class)
public class UmRefundActivityTest {

    @Test
    public void cancelSuccessOpensResultScreen() {
        // The details model is cast to Parcelable so that putExtra takes its Parcelable overload;
        // the cast needs DravofenDetailsModel to implement Parcelable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UmRefundActivity.class)
                .putExtra("extraModel", new OrderExtraModel(1, "RN1234"))
                .putExtra("detailsModel", (Parcelable) JsonUtils.fromJson("{\"EMD_NO\":\"E42\"}", DravofenDetailsModel.class));
        UmRefundActivity activity = Robolectric.buildActivity(UmRefundActivity.class, intent).setup().get();

        // As DravofenCancelPresenter's request answers with success.
        activity.onCancelSuccess("ok");
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity hands back the oldest started intent not yet read and removes it
        // from the queue; here that is the first intent started after setup.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TravelServiceUSActivity.class.getName(), next.getComponent().getClassName());
        // The register number and EMD number are read back from the parceled extras, showing that
        // both models reach the result screen under the keys extraModel and detailsModel.
        assertEquals("RN1234", ((OrderExtraModel) next.getParcelableExtra("extraModel")).getREGISTER_NUMBER());
        assertEquals("E42", ((DravofenDetailsModel) next.getParcelableExtra("detailsModel")).getEMD_NO());
    }
}
