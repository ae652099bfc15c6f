/*
 * Books a premium cabin car for a ticket in cabin "C" against the test backend.
 * TwoCabinCarPresenter queries the ticket's cars into CarScreen, which records them. The test
 * fills the first car's product with an area path picked from the parsed area tree, an address, a
 * time and a car, then applies through ServiceApi twice; the second attempt must be refused. Each
 * asynchronous call reports into an AtomicReference that await polls while idling the main looper.
 * Finally the order's detail is fetched by its register number to check the pickup type and the
 * composed address.
 */
package backend;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.travel.TwoCabinCarView;
import app.user.UserSession;

import com.talrarix.base.model.common.ChinaAddressModel;
import com.zalnolia.talrarix.common.dialogfragment.two_cabin_car.TwoCabinCarAddressSelectorDialog;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceApplyingModel;
import com.zalnolia.talrarix.model.TwoCabinCarDetailsModel;
import com.zalnolia.talrarix.model.TwoCabinCarModel;
import com.zalnolia.talrarix.model.TwoCabinCarNoticeModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The premium cabin car of a Business ticket: its form's cars and areas, the order and its detail, through the app's presenter and transport. */
@RunWith(RobolectricTestRunner.class)
public class PremiumCarTest {

    /** The car form, writing down the cars it is given. */
    public static class CarScreen extends TripJobsTest.OrderListScreen implements TwoCabinCarView {
        /**
         * Stays null until showTwoCabinCar runs; the notices are dropped.
         */
        List<TwoCabinCarModel> cars;

        @Override public void showTwoCabinCar(List<TwoCabinCarModel> cars, ArrayList<TwoCabinCarNoticeModel> notices) { this.cars = cars; }
    }

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /** Runs the main looper until the request answers: the answer, or the error it failed with. */
    private static Object await(AtomicReference<Object> out) throws Exception {
        for (int i = 0; i < 400 && out.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no answer", out.get());
        return out.get();
    }

    /** The app's observer of a car order, which reads its answer's type from this class. */
    private static BaseErrorObserver<TravelServiceApplyingModel> applied(AtomicReference<Object> out) {
        // Success and failure both write the same reference, so await returns on either. A failure
        // where success was expected then throws ClassCastException at the caller's cast.
        return new BaseErrorObserver<TravelServiceApplyingModel>(false, false) {
            @Override public void onSuccess(TravelServiceApplyingModel result) { out.set(result); }
            @Override public void onFailure(GatewayException e) { out.set(e); }
        };
    }

    @Test
    public void aDropOffCarIsBookedOnceToTheAreaPicked() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345"))).toString());
        // Only flights with at least one seat left in cabin "C" are used, and get() throws if none
        // qualifies.
        Flights.Flight f = Flights.schedule("PEK", "SHA", LocalDate.now().plusDays(10)).stream().filter(x -> x.seatsLeft(x.cabin("C")) >= 1).findFirst().get();
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "classDesc", "C", "contactUser", "Zhao Min", "contactPhone", phone,
                "travelers", List.of(map("Surname", "Zhao", "GivenName", "Min", "Type", "ADT"))))).getString("orderId");
        TravelModel trip = new TravelModel();
        // Built the same way as the paid seat test's ticket number: "999", the order id minus its
        // first character, then "01".
        trip.setTicketNumber("999" + order.substring(1) + "01");
        trip.setAirlinecode(f.number.substring(0, 2));
        trip.setFlightnumber(f.number.substring(2));
        trip.setDepartureairportname("PEK");
        trip.setArrivalairportname("SHA");

        CarScreen screen = Robolectric.buildActivity(CarScreen.class).setup().get();
        travel.TwoCabinCarPresenter presenter = new travel.TwoCabinCarPresenter();
        presenter.attachView(screen);
        presenter.queryTwoCabinCar(trip);
        // Inline version of await for the view's field. If it runs out, assertNotNull fails with
        // "no cars".
        for (int i = 0; i < 400 && screen.cars == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no cars", screen.cars);
        TwoCabinCarModel car = screen.cars.get(0);
        TwoCabinCarModel.ProductInfoBean product = car.getProductInfo();
        // "S" here must match the pickup type the order detail reports at the end.
        assertEquals("S", product.getIsSend());
        // The area picker's levels, as the dialog reads them from the parsed answer: three down to a district.
        List<ChinaAddressModel> level = new TwoCabinCarAddressSelectorDialog().convertToModels(product.getTransportLines().get(0).getAreaInfo());
        ArrayList<TwoCabinCarModel.TwoAddressBean> path = new ArrayList<>();
        // Walks three levels down the area tree. Each step takes the last entry of the current
        // level and descends into its getListS children, so the path ends up holding three code
        // and name pairs. An empty level makes get throw.
        for (int i = 0; i < 3; i++) {
            ChinaAddressModel pick = level.get(level.size() - 1);
            path.add(new TwoCabinCarModel.TwoAddressBean(pick.getCode(), pick.getName()));
            level = pick.getListS();
        }
        product.setSelectedAddresssList(path);
        product.setDetailAddresss("12 Chaoyang Road");
        // The car time is two hours before departure in "yyyy-MM-dd HH:mm", so a departure at
        // 10:30 gives 08:30 that day.
        product.setSCarTime(f.dep.minusHours(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        // Takes the second car of the first transport line, so that line must offer at least two
        // cars.
        product.setSelectCarInfo(product.getTransportLines().get(0).getCarInfo().get(1));
        CommonContactsModel contact = new CommonContactsModel();
        contact.setContactLastName("Zhao");
        contact.setContactFirstName("Min");
        contact.setAreaCode("86");
        contact.setContactPhone(phone);

        AtomicReference<Object> applied = new AtomicReference<>();
        ServiceApi.getInstance().applyCarService(screen, trip, car, contact, applied(applied));
        String number = ((TravelServiceApplyingModel) await(applied)).getRegisterNumber();
        AtomicReference<Object> again = new AtomicReference<>();
        ServiceApi.getInstance().applyCarService(screen, trip, car, contact, applied(again));
        // The second apply sends the same trip, car and contact. Its recorded answer, whether
        // model or exception, must mention the existing booking.
        assertTrue(await(again).toString().contains("already has a car booked"));

        AtomicReference<Object> detail = new AtomicReference<>();
        ServiceApi.getInstance().getCarserviceByOrderNo(screen, new OrderExtraModel(6, number, number, trip.getTicketNumber(), ""),
                new BaseErrorObserver<TwoCabinCarDetailsModel>(false, false) {
                    @Override public void onSuccess(TwoCabinCarDetailsModel result) { detail.set(result); }
                });
        TwoCabinCarDetailsModel.OrderInfoBean info = ((TwoCabinCarDetailsModel) await(detail)).getOrderInfo();
        assertEquals("S", info.getPickUpType());
        // The address is the three picked area names followed by the street, joined with no
        // separators.
        assertEquals(path.get(0).getName() + path.get(1).getName() + path.get(2).getName() + "12 Chaoyang Road", info.getPassengerAddress());
    }
}
