package app.ticket2;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Special meals offered to each passenger type: baby meals for infants only, child meals not for adults. */
@RunWith(RobolectricTestRunner.class)
public class SpecialMealOfferTest {

    @Test
    public void mealsFollowThePassengerType() {
        List<MealServiceListModel> groups = Arrays.asList(
                group("religious", "MOML", "HNML"),
                group("children", "BBML", "CHML"));

        List<MealServiceListModel> adult = TicketBookHelper.filterMealList(groups, "ADT");
        assertEquals(1, adult.size());
        assertEquals(Arrays.asList("MOML", "HNML"), types(adult.get(0)));

        List<MealServiceListModel> child = TicketBookHelper.filterMealList(groups, "CHD");
        assertEquals(2, child.size());
        assertEquals(Arrays.asList("CHML"), types(child.get(1)));

        List<MealServiceListModel> infant = TicketBookHelper.filterMealList(groups, "INF");
        assertEquals(1, infant.size());
        assertEquals("children", infant.get(0).getBigName());
        assertEquals(Arrays.asList("BBML"), types(infant.get(0)));

        assertTrue(TicketBookHelper.filterMealList(groups, "XXX").isEmpty());
        // The offer given in is left whole.
        assertEquals(2, groups.get(1).getList().size());
    }

    private static MealServiceListModel group(String name, String... mealTypes) {
        ArrayList<MealServiceModel> meals = new ArrayList<>();
        for (String type : mealTypes) {
            // As the meal service answers them.
            meals.add(JsonUtils.fromJson("{\"MEAL_TYPE\":\"" + type + "\"}", MealServiceModel.class));
        }
        return new MealServiceListModel(name, name, meals);
    }

    private static List<String> types(MealServiceListModel group) {
        List<String> types = new ArrayList<>();
        for (MealServiceModel meal : group.getList()) {
            types.add(meal.getMEAL_TYPE());
        }
        return types;
    }
}
