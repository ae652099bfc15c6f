/*
 * Binds single rows from several list adapters, plus the change-of-date passenger layout, and
 * checks that each row shows only its own content. row() creates and binds one holder the way a
 * RecyclerView would. shown() walks the visible view tree and collects every TextView's text in
 * order. count() counts views of one class anywhere in the tree. Assertions compare those text
 * lists, or look for strings that must be absent, so a stray or blank line shows up in the failure
 * message.
 */
package com.zalnolia.talrarix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.changedate.view.PassengerLayout;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.AirTransportModel;
import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.mall.MallListModel;
import com.zalnolia.talrarix.personcenter.mall.adapter.MallListAdapter;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.sign.SignUpCoinHistroyModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.personcenter.signactivity.adapter.SignUpCoinHistoryAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.MileageDetailAdapter;
import com.zalnolia.talrarix.travelservice.air_transport.adapter.AirTransportAdapter;
import com.zalnolia.talrarix.travelservice.transit_hotel.adapter.QuaviZoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Rows whose layout the old version's screens name too show only what their own screen puts in them. */
@RunWith(RobolectricTestRunner.class)
public class SharedLayoutRowsTest {

    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own activity,
     * used as the context and for string lookups.
     */
    private final AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void aChangeOfDatesPassengerRowShowsThePassengerOnly() {
        ChangeDateTravelModel traveler = new ChangeDateTravelModel();
        traveler.setSurname("赵");
        traveler.setGivenName("敏");
        traveler.setCertType("NI");
        traveler.setCertId("110105199003071234");
        PassengerLayout passengers = new PassengerLayout(screen, null);
        // Binds the single traveler at index 0 with an empty price-check model, then reads row 0
        // from the layout's inner list.
        passengers.bindPassengers(screen, 0, traveler, new ChangeDateCheckPriceModel());
        View row = row(((RecyclerView) passengers.findViewById(R.id.recyclerView)).getAdapter(), 0);
        List<String> shown = shown(row);
        // Surname and given name are expected joined with no space as the first visible text: "赵"
        // + "敏" gives "赵敏".
        assertEquals(shown.toString(), "赵敏", shown.get(0));
        assertEquals(shown.toString(), -1, shown.indexOf(screen.getString(R.string.add_passenger)));
        // A nested RecyclerView in the passenger row would mean it still carries another screen's
        // list.
        assertEquals(shown.toString(), 0, count(row, RecyclerView.class));
    }

    @Test
    public void serviceAndMallRowsShowTheirOwnLinesOnly() {
        QuaviZoAdapter hotels = new QuaviZoAdapter();
        QuaviZoModel.HotelModel hotel = new QuaviZoModel.HotelModel();
        hotel.setHotelName("Gateway Hotel");
        hotel.setHotelAdress("Airport Road 1");
        hotel.setBreakfastFlag("1");
        hotels.addData(hotel);
        View hotelRow = row(hotels, 0);
        // The breakfast flag "1" is expected to add the breakfast label as the third and last
        // visible text, after name and address.
        assertEquals(List.of("Gateway Hotel", "Airport Road 1", screen.getString(R.string.detail_breakfast)), shown(hotelRow));
        // CompoundButton covers check boxes, switches and radio buttons, so none of these may
        // appear in the hotel row.
        assertEquals(0, count(hotelRow, CompoundButton.class));

        AirTransportAdapter transports = new AirTransportAdapter();
        AirTransportModel bus = JsonUtils.parseObject("{\"serType\":\"BUS\",\"oriCityName\":\"Beijing\",\"desCityName\":\"Tianjin\",\"serCount\":\"2\"}",
                AirTransportModel.class);
        transports.addData(bus);
        View busRow = row(transports, 0);
        // Only two visible texts are allowed for a bus row built from this JSON; the message
        // prints the list when the count is off.
        assertEquals(shown(busRow).toString(), 2, shown(busRow).size());
        assertEquals(0, count(busRow, CompoundButton.class));

        MallListModel order = new MallListModel();
        order.storeName = "Talrarix shop";
        order.storeOrderStatus = "1";
        order.createdStamp = "2026-12-17 10:00";
        // The adapter gets a mutable copy of the one-order list; the second argument is null.
        List<String> header = shown(row(new MallListAdapter(new ArrayList<>(List.of(order)), null), 0));
        assertEquals(header.toString(), -1, header.indexOf(screen.getString(R.string.mall_return_goods)));
        // The shop header row should hold exactly four texts and no return-goods label.
        assertEquals(header.toString(), 4, header.size());
    }

    @Test
    public void mileageAndGoldCoinRowsHaveNoBlankLines() {
        PelraVelModel.MileageInfo leg = new PelraVelModel.MileageInfo();
        leg.org = "PEK";
        leg.dst = "CTU";
        leg.meilge = "980";
        leg.airLeg = "Beijing - Chengdu";
        leg.addMileage = "+200 for members";
        List<PelraVelModel.MileageInfo> legs = new ArrayList<>(List.of(leg));
        // An empty string in the list means a TextView is visible but shows nothing, so
        // indexOf("") must be -1.
        assertEquals(-1, shown(row(new MileageDetailAdapter(legs), 0)).indexOf(""));

        SignUpCoinHistroyModel month = new SignUpCoinHistroyModel();
        // TYPE "1" makes a month header and TYPE "2" a day entry, so the adapter gives the two
        // rows different view types.
        month.setTYPE("1");
        month.setOPERMONTH("202612");
        SignUpCoinHistroyModel day = new SignUpCoinHistroyModel();
        day.setTYPE("2");
        day.setRULE_NAME("Daily sign-in");
        day.setOPERDATE("12-17");
        day.setCOINTYPE("1");
        day.setCOMMNUM(5);
        SignUpCoinHistoryAdapter coins = new SignUpCoinHistoryAdapter(new ArrayList<>(List.of(month, day)));
        assertEquals(2, shown(row(coins, 0)).size());
        // A day entry of COMMNUM 5 with COINTYPE "1" is expected to read "+5" after its rule name
        // and date.
        assertEquals(List.of("Daily sign-in", "12-17", "+5"), shown(row(coins, 1)));
    }

    /** Row N as the list makes and binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private View row(RecyclerView.Adapter adapter, int n) {
        // The FrameLayout is only the parent the inflater needs for layout params; it is never
        // attached or measured.
        FrameLayout parent = new FrameLayout(screen);
        // The view type is taken from position n, so adapters with several row kinds create the
        // holder that matches the item.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(n));
        adapter.bindViewHolder(holder, n);
        return holder.itemView;
    }

    /** The texts a user sees in the row, in order ("" for a line that shows nothing). */
    private static List<String> shown(View v) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view adds nothing, and neither do its children, even if they are marked
        // visible.
        if (v.getVisibility() != View.VISIBLE) return texts;
        // Buttons, EditTexts and CheckBoxes are TextViews too, so their labels count; an empty
        // text adds "".
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        // Nested lists are skipped because their rows are not bound here; count() is what detects
        // a nested RecyclerView.
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts.addAll(shown(((ViewGroup) v).getChildAt(i)));
        }
        return texts;
    }

    private static int count(View v, Class<?> type) {
        // Unlike shown(), this counts the view itself and every descendant whatever its
        // visibility; for example, a LinearLayout holding one CheckBox gives 1 for CompoundButton.
        int n = type.isInstance(v) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), type);
        }
        return n;
    }
}
