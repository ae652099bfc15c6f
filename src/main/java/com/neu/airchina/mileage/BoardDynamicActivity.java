/*
 * Shows the status of a mileage claim record that arrives as the serializable intent extra
 * "detail", along with the record's upload date and time. When the integer extra "flag" is 2, it
 * also fills in the flight details and shows up to two uploaded images. The layout is set and
 * filled in initListener, and initView wires up the action bar's back area so that tapping it
 * closes the screen. The lifecycle, click and key overrides wrap the superclass calls with tracing
 * agent begin/end or start/stop calls.
 */
package com.neu.airchina.mileage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.BoardDetail;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@NBSInstrumented
public class BoardDynamicActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        View contentView = actionBar.getCustomView();
        TextView titleWord = (TextView) contentView.findViewById(R.id.tv_actionbar_title);
        titleWord.setText(R.string.membership_service_mileage_fill);
        // The left action bar area starts hidden in this view. Making it visible and registering
        // this activity as its listener is what lets onClick finish the screen.
        LinearLayout layoutLeft = (LinearLayout) contentView.findViewById(R.id.layout_actionbar_left);
        layoutLeft.setVisibility(View.VISIBLE);
        layoutLeft.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The content view is set here rather than in initView, so every findViewById below
        // depends on this layout already being in place.
        setContentView(R.layout.layout_activity_board_dynamic);

        TextView text_board_dynamic = (TextView) findViewById(R.id
                .board_dynamic);
        TextView text_board_date = (TextView) findViewById(R.id
                .board_date);
        TextView text_board_time = (TextView) findViewById(R.id
                .board_time);

        // The extra may be missing. Status text is only set when detail is non-null, and statuses
        // other than the three checked leave the view's existing text unchanged.
        BoardDetail detail = (BoardDetail) getIntent().getSerializableExtra("detail");
        if (detail != null) {
            String str = detail.getStatus();
            if ("Dealing".equals(str)) {
                text_board_dynamic.setText(getString(R.string.board_dynamic_commit));
                // For the language codes "en" and "en_US", the commit text set just above is
                // replaced with the dealing text.
                if ("en".equals(LanguageUtil.getLanguage()) || "en_US".equals(LanguageUtil.getLanguage())) {
                    text_board_dynamic.setText(getString(R.string.board_dealing));
                }
            } else if ("Rejected".equals(str)) {
                String auditResult = detail.getAUDIT_RESULT();
                // The audit result is shown only when it is non-empty and not the literal string
                // "null". Otherwise the generic rejected text is used.
                if (auditResult == null || "".equals(auditResult) || "null".equals(auditResult))
                    text_board_dynamic.setText(getString(R.string.board_rejected));

                else
                    text_board_dynamic.setText(auditResult);

            } else if ("Validated".equals(str)) {
                text_board_dynamic.setText(getString(R.string.board_validated));
            }
        }

        // The current time is used as a fallback in the same pattern as the upload date, both when
        // detail is missing and when its upload date is empty.
        String date = "";
        if (detail != null) {
            date = detail
                    .getUploadDate();
            if (TextUtils.isEmpty(date)) {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date());
            }
        } else {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date());
        }
        // For a value in "yyyy-MM-dd HH:mm:ss" form, s[0] is the date part and s[1] is the time
        // part. The string must contain a space so that s has a second element.
        String s[] = date.split(" ");
        text_board_date.setText(s[0]);
        text_board_time.setText(s[1]);

        // The default of -1 falls to the empty default branch. Flag 0 shows loading and hides the
        // status text, and flag 2 shows the boarding details.
        int flag = getIntent().getIntExtra("flag", -1);
        switch (flag) {
            case 0:
                showLoading();
                findViewById(R.id
                        .board_dynamic).setVisibility(View.INVISIBLE);
                break;
            case 2:
                LinearLayout mBoardInfoLayout = (LinearLayout) findViewById(R.id.linear_board_info);
                TextView mTicketNo = (TextView) findViewById(R.id.txt_ticket_no);
                // This branch reads detail without a null check, so flag 2 requires the "detail"
                // extra to be present.
                if (detail.getTicketNo() != null) {
                    mTicketNo.setText(detail.getTicketNo());
                }
                TextView mFlightNo = (TextView) findViewById(R.id.txt_flight_no);
                if (detail.getFlightNo() != null) {
                    mFlightNo.setText(detail.getFlightNo());

                }
                TextView mCabinNo = (TextView) findViewById(R.id.txt_cabin_no);
                mCabinNo.setText(detail.getSeatClass());

                TextView mDepartureDate = (TextView) findViewById(R.id.txt_departure_date);
                mDepartureDate.setText(detail.getDepartureDate());

                // The airline and city lookups share one try block. If the airline lookup throws,
                // the two city fields stay unset, but the seat number and images below are still
                // filled.
                try {
                    TextView mAirCompany = (TextView) findViewById(R.id.txt_air_company);
                    String airCompnyCode = detail.getAirLineCode();
                    mAirCompany.setText(AirportManager.getInstance(context).getAirlineName(airCompnyCode));

                    TextView mDepartureCity = (TextView) findViewById(R.id.txt_departure_city);
                    String departCityCode = detail.getDepartureCity();
                    mDepartureCity.setText(AirportManager.getInstance(context).getCityName(departCityCode));

                    TextView mArrivalCity = (TextView) findViewById(R.id.txt_arrive_city);
                    if (detail.getArrivalCity().toString() != null) {
                        mArrivalCity.setText(AirportManager.getInstance(context).getCityName(detail.getArrivalCity()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TextView mSeatNo = (TextView) findViewById(R.id.txt_seat_no);
                mSeatNo.setText(detail.getSeatNum());

                mBoardInfoLayout.setVisibility(View.VISIBLE);
                List<String> imageList = detail.getPICTRUE_URL_LIST();
                ImageView mBoardImage = (ImageView) findViewById(R.id.iv_image);
                ImageView mBoardImage1 = (ImageView) findViewById(R.id.iv_image1);
                if (imageList != null && imageList.size() > 0) {

                    // only the first two images are shown
                    for (int i = 0; i < imageList.size(); i++) {
                        if (i == 0) {
                            mBoardImage.setVisibility(View.VISIBLE);
                            // Each list entry is treated as a path and appended to a fixed scheme,
                            // host and port before being loaded into the view.
                            ImageLoader2.displayImage("https://m.airline.example:9062" + imageList.get(i), mBoardImage);
                        } else if (i == 1) {
                            mBoardImage1.setVisibility(View.VISIBLE);
                            ImageLoader2.displayImage("https://m.airline.example:9062" + imageList.get(i), mBoardImage1);
                        } else {
                            break;
                        }
                    }
                }
                break;
            default:

        }
    }

    @Override
    protected void initOther() {
        // pageName is a field inherited from the base class. It is assigned here and not read in
        // this class.
        pageName = "里程补登页面";
    }

    @Override
    public void onClick(View view) {
        // The enter and exit instrumentation calls bracket the whole switch, so any new click case
        // should stay between them.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * NBS埋点
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class setup is inside the traced span,
        // and the end marker follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Unlike the other lifecycle overrides, onStop only reports the stop to the state monitor
        // and has no end call after super.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported before delegating, and the superclass result is returned
        // unchanged, so handling is left entirely to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
