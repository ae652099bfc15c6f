package com.zalnolia.talrarix.travelservice;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.special_serivce.CymeNoModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatTravelModel;
import com.zalnolia.talrarix.travelservice.kvcheckin.adapter.KvCheckFlightAdapter;
import com.zalnolia.talrarix.travelservice.more_seat.adapter.MoreSeatFlightAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The service trip row (layout_7f0d060f) as the VIP check-in and extra seat lists bind it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTripRowTest {

    @Test
    public void theVipCheckInAndExtraSeatRowsShowTheirStatusAndSeat() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);

        CymeNoModel agreed = new CymeNoModel();
        agreed.fiter_flag = "2";
        agreed.seat_no = "12A";
        KvCheckFlightAdapter vip = new KvCheckFlightAdapter(screen, new LinearLayoutHelper(), R.layout.layout_7f0d060f,
                new ArrayList<>(List.of(agreed)), null, false);
        BaseViewHolder row = vip.onCreateViewHolder(list, 1);
        vip.onBindViewHolder(row, 0);
        assertEquals("12A", ((TextView) row.getView(R.id.tv_item_seat)).getText().toString());
        assertEquals(screen.getString(R.string.agreed), ((TextView) row.getView(R.id.tv_value_kv_status)).getText().toString());

        MoreSeatTravelModel booking = new MoreSeatTravelModel();
        booking.seatFlag = "3";
        booking.seat_no = "31C";
        MoreSeatFlightAdapter extra = new MoreSeatFlightAdapter(screen, new LinearLayoutHelper(), R.layout.layout_7f0d060f,
                new ArrayList<>(List.of(booking)), null, false);
        row = extra.onCreateViewHolder(list, 1);
        extra.onBindViewHolder(row, 0);
        assertEquals("31C", ((TextView) row.getView(R.id.etSeat)).getText().toString());
        assertEquals(screen.getString(R.string.ordering), ((TextView) row.getView(R.id.tvNoSubscribe)).getText().toString());
    }
}
