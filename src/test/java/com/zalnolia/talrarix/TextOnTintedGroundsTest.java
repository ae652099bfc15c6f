/*
 * Checks that text drawn on coloured backgrounds reaches a contrast of at least 4.5 to 1. Each
 * test builds the view or screen, reads the ground colour from its GradientDrawable or
 * ColorDrawable, and passes text and ground to assertReads, which uses the contrast helper from
 * ChangeDateAddTravelActivityTest. Screen tests use page() to take the first child of the content
 * root as the header and the last as the toolbar, so they rely on that layout order. The voucher
 * test also requires the two voucher kinds to have different outline colours.
 */
package com.zalnolia.talrarix;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.checkin.CheckInBPPModel;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateAddTravelActivityTest;
import com.zalnolia.talrarix.checkin.activity.CheckInBoardingPassActivity;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.widget.travelservice.DrateVelDetailsLayout;
import com.zalnolia.talrarix.model.DrateVelDetailsModel;
import com.zalnolia.talrarix.refund.normal.activity.RefundTravelActivity;
import com.zalnolia.talrarix.ticketbook.view.TicketItineraryButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Text on tinted grounds reads at 4.5 to 1 or more: the voucher order's kind tag, the refund list's toolbar on its header,
 *  the booking form's Itinerary block, the boarding pass's Back and title on the card-level header, the passenger type tags
 *  and the passenger form's ID type rows. */
@RunWith(RobolectricTestRunner.class)
public class TextOnTintedGroundsTest {

    @Test
    public void voucherKindTagsReadAndDiffer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DrateVelDetailsLayout details = new DrateVelDetailsLayout(activity);
        // One stroke colour per voucher kind, compared once the loop is done.
        int[] edges = new int[2];
        String[] kinds = {"1", "4"};   // a discount voucher gets one background, an upgrade voucher the other
        for (int i = 0; i < kinds.length; i++) {
            // The same layout is populated twice and restyled in place; the JSON sets only the
            // coupon status.
            details.populate(activity, JsonUtils.parseObject("{\"COUPON_CARD_STATUS\":\"" + kinds[i] + "\"}", DrateVelDetailsModel.class));
            TextView tag = details.findViewById(R.id.tv_coupon_status);
            // The tag background has to be a GradientDrawable; any other drawable fails the test
            // with a ClassCastException.
            GradientDrawable ground = (GradientDrawable) tag.getBackground();
            assertReads(tag, ground.getColor().getDefaultColor());
            // The outline colour can only be read through the Robolectric shadow of the drawable.
            edges[i] = shadowOf(ground).getStrokeColor();
        }
        assertNotEquals("the two kinds' tags look alike", edges[0], edges[1]);
    }

    @Test
    public void refundListToolbarReadsOnItsHeader() {
        ViewGroup page = page(Robolectric.buildActivity(RefundTravelActivity.class).setup().get());
        // The header is an ImageView whose drawable carries the fill colour that the toolbar text
        // sits on.
        GradientDrawable header = (GradientDrawable) ((ImageView) page.getChildAt(0)).getDrawable();
        View toolbar = page.getChildAt(page.getChildCount() - 1);
        // The back and title texts are checked separately, since each has its own text colour.
        assertReads(toolbar.findViewById(R.id.tv_toolbar_back), header.getColor().getDefaultColor());
        assertReads(toolbar.findViewById(R.id.tv_toolbar_title), header.getColor().getDefaultColor());
    }

    @Test
    public void itineraryTitleReadsOnItsBlock() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TicketItineraryButton itinerary = new TicketItineraryButton(activity, null);
        // The block's background is a plain ColorDrawable, so its colour is read directly.
        assertReads(itinerary.findViewById(R.id.tv_itinerary_title), ((ColorDrawable) itinerary.getBackground()).getColor());
    }

    @Test
    public void boardingPassBackAndTitleReadOnTheHeader() {
        CheckInBPPModel group = new CheckInBPPModel();
        group.setBpList(new ArrayList<>(List.of(new CheckInBPModel())));   // no card level: the gold header
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInBoardingPassActivity.class)
                .putExtra("checkInBPPModels", new ArrayList<>(List.of(group)));
        // Only create() runs here, so the checks see the header as onCreate left it.
        ViewGroup page = page(Robolectric.buildActivity(CheckInBoardingPassActivity.class, intent).create().get());
        // Unlike the refund screen, the header colour here comes from the first child's
        // background, not from an image drawable.
        int header = ((GradientDrawable) page.getChildAt(0).getBackground()).getColor().getDefaultColor();
        View toolbar = page.getChildAt(page.getChildCount() - 1);
        assertReads(toolbar.findViewById(R.id.tv_toolbar_back), header);
        assertReads(toolbar.findViewById(R.id.tv_toolbar_title), header);
    }

    @Test
    public void passengerTypeTagsReadOnTheirTags() {
        for (String type : new String[]{"ADT", "CHD", "INF"}) {
            TextView tag = new TextView(RuntimeEnvironment.getApplication());
            // The Kotlin object's INSTANCE styles the tag for each type code.
            app.ticket.ui.TicketViewBinder.INSTANCE.setPassengerTypeStyle(tag, type);
            assertReads(tag, ((GradientDrawable) tag.getBackground()).getColor().getDefaultColor());
            // the booking form's selected passengers (PassengerSelectedAdapter) style theirs through ViewUtils3
            com.zalnolia.talrarix.common.utils.ViewUtils3.setStatusStyle(tag, type);
            // The same tag is restyled the second way, so both styling paths must pass for every
            // type.
            assertReads(tag, ((GradientDrawable) tag.getBackground()).getColor().getDefaultColor());
        }
    }

    @Test
    public void idTypeRowsReadOnTheirGround() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        com.zalnolia.talrarix.ticketbook.view.PassengerCreditTypeView idType = new com.zalnolia.talrarix.ticketbook.view.PassengerCreditTypeView(activity, null);
        // Type "C" is set before the label's contrast is read.
        idType.setType("C");
        assertReads(idType.findViewById(R.id.tv_content), ((GradientDrawable) idType.getBackground()).getColor().getDefaultColor());
        View card = new com.zalnolia.talrarix.ticketbook.view.PassengerCardTypeView(activity, null);
        assertReads(card.findViewById(R.id.tv_title), ((GradientDrawable) card.getBackground()).getColor().getDefaultColor());
    }

    /** The screen's root: its header picture first, the toolbar last. */
    private static ViewGroup page(AppCompatActivity screen) {
        // The content frame's first child is the root of the layout the screen set.
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void assertReads(TextView text, int ground) {
        double contrast = ChangeDateAddTravelActivityTest.contrast(text.getCurrentTextColor(), ground);
        // Empty text fails as well, so a label cannot pass just by showing nothing; black on
        // white, for example, gives 21 and passes.
        assertTrue(text.getText() + " reads at " + contrast, text.length() > 0 && contrast >= 4.5);
    }
}
