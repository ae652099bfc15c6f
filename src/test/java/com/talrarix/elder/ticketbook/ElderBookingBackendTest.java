package com.talrarix.elder.ticketbook;

import app.network2.ElderApiService;

import com.talrarix.elder.common.model.ticketbook.TFlightEModel;
import com.talrarix.elder.common.model.ticketbook.TicketEFlightModel;
import com.talrarix.elder.common.model.ticketbook.TicketPriceRespModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The elder UI's one-way search and the price of the cabin it books, through its own requests, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ElderBookingBackendTest {

    @After
    public void tearDown() {
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void oneWaySearchFindsFlightsAndPricesTheChosenCabin() {
        System.setProperty(Backend.SETTING, Backend.start());
        // as TFlightPresenter sends a one-way search
        Map<String, Object> search = new HashMap<>();
        search.put("org", "PEK");
        search.put("dst", "PVG");
        search.put("date", LocalDate.now().plusDays(3).toString());
        search.put("adt", "1");
        TicketEFlightModel flights = ElderApiService.INSTANCE.getECabinInfo(search).blockingFirst();

        assertEquals("00000000", flights.getCode());
        List<TFlightEModel> list = flights.getGoto().getFlightInfomationList();
        assertFalse(list.isEmpty());

        // as TConfirmPresenter asks the price of a one-way cabin: the search id and the cabin's classDesc
        Map<String, Object> price = new HashMap<>();
        price.put("searchId", list.get(0).getFlightSegmentList().get(0).getSearchId());
        price.put("classDesc", "C");
        price.put("adt", "1");
        TicketPriceRespModel answer = ElderApiService.INSTANCE.queryPriceTotal(price).blockingFirst();

        assertEquals("C", answer.getCountPrice().getClassDesc());
    }
}
