/*
 * Shows one hotel taken from the "hotelInfo" map in the launching intent's extras and lists its
 * rooms in a grid. Tapping a room selects it, and tapping it again clears the choice. The booking
 * button then opens OrderDetailActivity with the hotel and chosen room. The grid adapter and the
 * activity's click handler share roomInfoList and selectedRoomIndex. The adapter writes the
 * selection and the booking path reads it to pick the room type.
 */
package com.neu.airchina.orderservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.ui.customgridview.NoScrollGridView;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public class HotelDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Room maps read from hotelInfo's "hotelRoomInfo" entry; grid positions index straight into
     * this list, both when binding cells and when booking.
     */
    private List<Map<String, Object>> roomInfoList;

    /**
     * Booking only proceeds when this is greater than -1, so any negative value counts as no
     * selection.
     */
    private int selectedRoomIndex = -2;// -2 表示未选中房间

    private Map<String, Object> hotelInfo;

    public NBSTraceUnit traceUnit;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Shows the left action-bar area and sends its clicks to onClick, where that id finishes
        // the activity.
        View viewActionBar = actionBar.getCustomView();
        LinearLayout layout = (LinearLayout) viewActionBar.findViewById(R.id.layout_actionbar_left);
        TextView title = (TextView) viewActionBar.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.order_detail_info));
        layout.setVisibility(View.VISIBLE);
        layout.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The layout is inflated here, so every findViewById below depends on it. hotelName,
        // hotelPosition and hotelDesc must be present in hotelInfo because toString is called on
        // them directly, while hotelImage goes through toSafeString.
        setContentView(R.layout.hotel_gridview_item);
        findViewById(R.id.tv_book_hotel).setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        hotelInfo = (Map<String, Object>) extras.getSerializable("hotelInfo");
        roomInfoList = (List<Map<String, Object>>) hotelInfo.get("hotelRoomInfo");
        // 酒店图片
        ImageView ivHotelImage = (ImageView) findViewById(R.id.iv_grid_item);
        TextView tvHotelName = (TextView) findViewById(R.id.hotel_name);
        TextView tvHotelPosition = (TextView) findViewById(R.id.hotel_position);
        TextView tvHotelService = (TextView) findViewById(R.id.hotel_service);
        NoScrollGridView gridView = (NoScrollGridView) findViewById(R.id.gridview);
        tvHotelName.setFocusable(true);
        tvHotelName.setFocusableInTouchMode(true);
        tvHotelName.requestFocus();
        // Each value is wrapped in bold tags and parsed by Html.fromHtml, so any markup inside the
        // hotel text is rendered as well.
        tvHotelName.setText(Html.fromHtml("<b>" + hotelInfo.get("hotelName").toString() + "</b>"));
        // 地址
        tvHotelPosition.setText(Html.fromHtml("<b>" + getResources().getString(R.string.hotel_position) + "</b> "
                + hotelInfo.get("hotelPosition").toString()));
        // 服务
        tvHotelService.setText(Html.fromHtml("<b>" + getResources().getString(R.string.hotel_service) + "</b> "
                + hotelInfo.get("hotelDesc").toString()));
        ImageLoader2.load(StringUtil.toSafeString(hotelInfo.get("hotelImage")), ivHotelImage);
        // With an empty room list no adapter is set, so no room can be selected and booking only
        // shows the choose-a-room toast.
        if (roomInfoList.size() > 0) {
            gridView.setAdapter(new RoomAdapter());
        }
    }

    /**
     * One grid cell per room; getItem and getItemId return placeholders because every lookup uses
     * the position directly.
     */
    class RoomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return roomInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Map<String, Object> map = roomInfoList.get(position);
            final HotelInfoHolder holder;
            // A recycled view is reused only if it is a RelativeLayout, and its holder is taken
            // from the tag. Otherwise a fresh cell is inflated and its holder stored as the tag.
            if (convertView != null && convertView instanceof RelativeLayout) {
                holder = (HotelInfoHolder) convertView.getTag();
            } else {
                convertView = View.inflate(context, R.layout.hotel_grid_item, null);
                holder = new HotelInfoHolder();
                holder.tvInfo = (TextView) convertView.findViewById(R.id.tv_hotel_info);
                holder.ivImage = (ImageView) convertView.findViewById(R.id.iv_hotel_image);
                holder.ivBg = (ImageView) convertView.findViewById(R.id.iv_hotel_bg);
                convertView.setTag(holder);
            }
            // roomName must be non-null; a missing roomImageUrl loads an empty string.
            holder.tvInfo.setText(map.get("roomName").toString());
            ImageLoader2.load(map.get("roomImageUrl")!= null?map.get("roomImageUrl").toString():"", holder.ivImage);
            // The highlight is set on every bind because recycled cells keep the visibility of
            // whichever room they showed before.
            if (selectedRoomIndex == position) {
                holder.ivBg.setVisibility(View.VISIBLE);
            } else {
                holder.ivBg.setVisibility(View.GONE);
            }

            // 各个房间的点击事件
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Toggles the selection. With room 2 selected, tapping 2 sets -2 and tapping 3
                    // sets 3.
                    if (selectedRoomIndex == position) {
                        selectedRoomIndex = -2;
                        holder.ivBg.setVisibility(View.GONE);
                    } else {
                        selectedRoomIndex = position;
                        holder.ivBg.setVisibility(View.VISIBLE);
                    }
                    // Redraws all cells so the previously highlighted cell loses its background;
                    // without this two cells could stay highlighted.
                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            return convertView;
        }
    }

    @Override
    protected void initOther() {
        pageName = "\u4e2d\u8f6c\u9152\u5e97\u8be6\u60c5\u9875";
    }

    /**
     * Caches a cell's views in its tag so recycled cells skip findViewById.
     */
    class HotelInfoHolder {
        TextView tvInfo;
        ImageView ivImage;
        ImageView ivBg;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_book_hotel:
                // Example: with selectedRoomIndex 3, the room type comes from roomInfoList.get(3);
                // at -2 only the toast is shown.
                if (selectedRoomIndex > -1) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("hotelName", StringUtil.toSafeString(hotelInfo.get("hotelName")));
                    intent.putExtra("hotelRoomType", StringUtil.toSafeString(roomInfoList.get(selectedRoomIndex).get("roomType")));
                    intent.putExtra("hotelCode", StringUtil.toSafeString(hotelInfo.get("hotelCode")));
                    // All incoming extras are merged in after the three values above, so an
                    // incoming key of the same name replaces them. orderStyle is set afterwards
                    // and so always keeps "hotelBook".
                    intent.putExtras(getIntent().getExtras());
                    intent.putExtra("orderStyle", "hotelBook");
                    startActivity(intent);
                } else {
                    ToastUtil.show(context, getResources().getString(R.string.hotel_choice));
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onRestart() {
        // This and the other lifecycle overrides below wrap the framework call with the
        // NetworkBench agent's begin/end or start/stop hooks, keeping the super call between them.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
