/*
 * Covers special meals in two ways. TicketBookHelper.filterMealList trims meal groups to what a
 * passenger type may get. The two meal activities are driven through Robolectric.
 * TicketFoodTripOldActivity lists the passengers of a segment and, when a row is tapped, starts
 * the meal page for a result. The meal comes back under "selectSpeclialFood", and the trip page
 * returns the passenger meals under "ticketPassengerFoodModels". TicketFoodSelectOldActivity
 * returns its chosen meal under the same "selectSpeclialFood" key. group builds meal groups from
 * type codes parsed as JSON.
 */
package app.ticket2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerFoodModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketFoodTripOldActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketFoodSelectOldActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Special meals offered to each passenger type: baby meals for infants only, child meals not for adults. */
@RunWith(RobolectricTestRunner.class)
public class SpecialMealOfferTest {

    @Test
    public void mealsFollowThePassengerType() {
        List<MealServiceListModel> groups = Arrays.asList(
                group("religious", "MOML", "HNML"),
                group("children", "BBML", "CHML"));

        // An adult keeps only the religious group. The children group, holding only BBML and CHML,
        // is dropped whole rather than left empty.
        List<MealServiceListModel> adult = TicketBookHelper.filterMealList(groups, "ADT");
        assertEquals(1, adult.size());
        assertEquals(Arrays.asList("MOML", "HNML"), types(adult.get(0)));

        // Type "CHD" keeps both groups, with BBML taken out of the children group.
        List<MealServiceListModel> child = TicketBookHelper.filterMealList(groups, "CHD");
        assertEquals(2, child.size());
        assertEquals(Arrays.asList("CHML"), types(child.get(1)));

        // An infant keeps only the children group, and within it only BBML.
        List<MealServiceListModel> infant = TicketBookHelper.filterMealList(groups, "INF");
        assertEquals(1, infant.size());
        assertEquals("children", infant.get(0).getBigName());
        assertEquals(Arrays.asList("BBML"), types(infant.get(0)));

        // A type the filter does not know gets no groups.
        assertTrue(TicketBookHelper.filterMealList(groups, "XXX").isEmpty());
        // The offer given in is left whole.
        assertEquals(2, groups.get(1).getList().size());
    }

    @Test
    public void aMealChosenEarlierIsKeptWhenConfirmedAgain() {
        List<MealServiceListModel> groups = Arrays.asList(group("religious", "MOML", "HNML"));
        Bundle extras = new Bundle();
        extras.putSerializable("allFoodList", new ArrayList<>(groups));
        // The second meal, HNML, is passed in as the earlier choice. Confirming without touching
        // the list must return it.
        extras.putParcelable("selectSpeclialFood", new PassengerFoodModel(groups.get(0).getList().get(1), null));
        extras.putString("tripLineName", "PEK - PVG");
        TicketFoodSelectOldActivity page = Robolectric.buildActivity(TicketFoodSelectOldActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketFoodSelectOldActivity.class).putExtras(extras)).setup().get();

        // After the click, the result intent the activity set is read through its shadow.
        page.findViewById(R.id.tv_confirm).performClick();
        MealServiceModel kept = shadowOf(page).getResultIntent().getParcelableExtra("selectSpeclialFood");
        assertEquals("HNML", kept.getMEAL_TYPE());
    }

    @Test
    public void theTripMealPageTakesTheMealTheOldMealPageReturns() {
        TicketBookTripSegModel segment = new TicketBookTripSegModel();
        // Departure, arrival and a 135-minute duration (08:00 to 10:15) are filled in as a full
        // segment has them, with one blank passenger added below.
        segment.speclialMeal = new ArrayList<>(Arrays.asList(group("religious", "MOML")));
        segment.departureDate = "2027-01-10 08:00";
        segment.arrivalDate = "2027-01-10 10:15";
        segment.totalFlightDuration = "135";
        TicketPassengerFoodModel trip = new TicketPassengerFoodModel(segment);
        trip.passengerModelList.add(new PassengerModel());
        TicketFoodTripOldActivity page = Robolectric.buildActivity(TicketFoodTripOldActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketFoodTripOldActivity.class)
                        .putParcelableArrayListExtra("ticketPassengerFoodModels", new ArrayList<>(Arrays.asList(trip)))).setup().get();

        RecyclerView list = page.findViewById(R.id.recycle_view);
        // Tapping the row at adapter position 1 is expected to start the meal page for a result,
        // read back through the shadow.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent mealPage = shadowOf(page).getNextStartedActivityForResult().intent;
        // receiveResult delivers the MOML meal as if the meal page had finished OK, after which
        // the confirm button is expected to be enabled.
        shadowOf(page).receiveResult(mealPage, Activity.RESULT_OK,
                new Intent().putExtra("selectSpeclialFood", (Parcelable) segment.speclialMeal.get(0).getList().get(0)));
        assertTrue(page.findViewById(R.id.btn_confirm).isEnabled());
    }

    @Test
    public void mealsAreConfirmedWhenOnlyOnePassengerChoseOne() {
        TicketBookTripSegModel segment = new TicketBookTripSegModel();
        segment.speclialMeal = new ArrayList<>(Arrays.asList(group("religious", "MOML")));
        segment.departureDate = "2027-01-10 08:00";
        segment.arrivalDate = "2027-01-10 10:15";
        segment.totalFlightDuration = "135";
        TicketPassengerFoodModel trip = new TicketPassengerFoodModel(segment);
        // Two passengers with distinct person ids; only the row that gets tapped receives a meal.
        for (String personId : new String[]{"1", "2"}) {
            PassengerModel passenger = new PassengerModel();
            passenger.setPersonId(personId);
            trip.passengerModelList.add(passenger);
        }
        TicketFoodTripOldActivity page = Robolectric.buildActivity(TicketFoodTripOldActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketFoodTripOldActivity.class)
                        .putParcelableArrayListExtra("ticketPassengerFoodModels", new ArrayList<>(Arrays.asList(trip)))).setup().get();

        RecyclerView list = page.findViewById(R.id.recycle_view);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent mealPage = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(mealPage, Activity.RESULT_OK,
                new Intent().putExtra("selectSpeclialFood", (Parcelable) segment.speclialMeal.get(0).getList().get(0)));
        // Confirming with one of the two passengers served succeeds, and the segment's food list
        // holds a single entry.
        page.findViewById(R.id.btn_confirm).performClick();

        List<TicketPassengerFoodModel> confirmed = shadowOf(page).getResultIntent().getParcelableArrayListExtra("ticketPassengerFoodModels");
        assertEquals(1, confirmed.get(0).getPassengerFoodList().size());
    }

    /**
     * Meals are parsed from JSON with only MEAL_TYPE set, the form in which the meal service
     * answers. The name fills both name slots of the group.
     */
    private static MealServiceListModel group(String name, String... mealTypes) {
        ArrayList<MealServiceModel> meals = new ArrayList<>();
        for (String type : mealTypes) {
            // As the meal service answers them.
            meals.add(JsonUtils.fromJson("{\"MEAL_TYPE\":\"" + type + "\"}", MealServiceModel.class));
        }
        return new MealServiceListModel(name, name, meals);
    }

    /**
     * Lists a group's meal type codes in order, for comparison with the expected lists.
     */
    private static List<String> types(MealServiceListModel group) {
        List<String> types = new ArrayList<>();
        for (MealServiceModel meal : group.getList()) {
            types.add(meal.getMEAL_TYPE());
        }
        return types;
    }
}
