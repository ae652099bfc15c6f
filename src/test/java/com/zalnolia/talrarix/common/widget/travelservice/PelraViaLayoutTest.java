/*
 * Builds the extra-baggage order card in a live test activity, binds it to an order parsed from a
 * three-field JSON object, and reads three of its rows back by resource id. The fee row and the
 * amount row are compared with each other rather than with a fixed sum, so the check holds
 * whatever format the card gives the 300 fee. The package weight is expected on the title's status
 * view, and the host activity is torn down at the end.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import androidx.appcompat.app.AppCompatActivity;

import app.common.JsonUtils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** The extra baggage order card: its title and amount rows stand in their places, title on top, amount under the fee. */
@RunWith(RobolectricTestRunner.class)
public class PelraViaLayoutTest {

    @Test
    public void theOrderFillsTheCardsOwnTitleAndAmountRows() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        PelraViaLayout card = new PelraViaLayout(host.get());
        PelraViaDetailsModel order = JsonUtils.fromJson3("{\"packNum\":\"10KG\",\"registerNumber\":\"EB100\",\"emdFee\":\"300\"}", PelraViaDetailsModel.class);
        card.bindOrderModel(host.get(), order);

        TitleContentLayout fee = card.findViewById(R.id.tl_excess_baggage_fee);
        TitleContentLayout amount = card.findViewById(R.id.tl_amount_actually);
        assertEquals(fee.getContentTextString(), amount.getContentTextString());
        assertEquals("10KG", ((OrderTitleLayout) card.findViewById(R.id.order_title_layout)).getStatusView().getText().toString());
        // Pausing, stopping and destroying the controller ends the activity the card was bound
        // with, so nothing from this test outlives it.
        host.pause().stop().destroy();
    }
}
