/*
 * Collects the details of one flight by hand and submits them as a mileage claim. Ticket and seat
 * numbers are typed in. Cabin and airline come from PickerDialog, the date from DatePickerDialog2,
 * and the airports from SelectAirPortNewActivity. Each choice is written into the shared
 * boardDetail and a matching *Selected flag, and the submit click reads them back into
 * submitParams. When the picture section is visible, every attached bitmap is first written to a
 * temporary JPEG and uploaded one at a time, and the returned URLs go out with the claim. Network
 * replies arrive off the UI thread and reach the screen through the handler's message codes.
 */
package com.neu.airchina.mileage;

import app.network.BackendUrl;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.SelectAirPortNewActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.BoardDetail;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single activity handles both the form clicks and the picker callbacks, so onClick and
 * onPickerSelected dispatch on view ids and on the TYPE_ constants.
 */
@NBSInstrumented
public class ManualBoardactivity extends BaseActivity implements OnClickListener, PickerDialog.OnPickerSelectListener {

    /**
     * Picker type values are handed to PickerDialog in showSelectDialog and come back as the
     * second argument of onPickerSelected. Only TYPE_CABIN and TYPE_AIR_COMPANY are acted on
     * there.
     */
    private static final int TYPE_CABIN = 1;
    private static final int TYPE_DEPARTURE_CITY = 2;
    private static final int TYPE_ARRIVE_CITY = 3;
    private static final int TYPE_AIR_COMPANY = 4;

    public NBSTraceUnit traceUnit;
    private LinearLayout cabinLayout, departureCityLayout, arriveCityLayout, companyLayout, departureDateLayout;
    private Button submitButton;
    private TextView companyText, cabinText, departureDateText, departureCityText, arriveCityText;
    private EditText ticketNoEdit, seatNoEdit, flightNoEdit;
    /**
     * Each flag becomes true when its field is picked, and onClick checks them in turn before
     * building the request. companySelected starts out false but is set true in onCreate together
     * with a default airline code, and dateSelected is reset whenever the airline changes.
     */
    private boolean dateSelected = false, cabinSelected = false, departureSelected = false,
            arriveSelected = false, companySelected = false;
    /**
     * Holds the values entered so far. The click handler copies it into submitParams, and on
     * success it is passed as a Serializable extra to the next screen.
     */
    BoardDetail boardDetail = null;
    /**
     * Filled by cabinListener from the cabin query. Positions in this list are the indexes
     * PickerDialog returns for TYPE_CABIN.
     */
    List<String> cabinNames = new ArrayList<>();
    /**
     * Request body for the claim. It is reused across submits, so each key is overwritten on every
     * attempt, not rebuilt.
     */
    Map<String, Object> submitParams = new HashMap<>();
    /**
     * Sent as the argument map of the cabin query. Nothing is ever added to it, so the query goes
     * out with an empty parameter map.
     */
    Map<String, Object> cabinParams = new HashMap<>();
    private Map<String, Object> departureAirport = new HashMap<>(); // 选择的出发机场
    private Map<String, Object> arriveAirport = new HashMap<>();    // 选择的到达机场
    private List<String> companyNames = new ArrayList<>();

    private final int REQUEST_CODE_CAMERA = 101; // 拍照请求码
    private final int REQUEST_CODE_GALLERY = 102; // 相册请求码

    private LinearLayout pictureLayout;
    /**
     * The two picture slots. Index 0 or 1 matches picIndex and the key under which the bitmap is
     * stored in pictureBitmaps.
     */
    private ImageView[] pictureViews; // 图片控件
    private InputMethodManager inputMethodManager;
    private Uri photoUri; // 包含图片的uri
    /**
     * Folder for full-size camera captures on external storage. onDestroy deletes it recursively.
     */
    private String photoDir = Environment.getExternalStorageDirectory() +
            "/sampleair/com.zalnolia.talrarix/photo/"; // 拍照存放路径
    private Bitmap currentBitmap; // 最后拿到的图片
    /**
     * Set by the picture-slot click before the camera or gallery is opened, so onActivityResult
     * knows which slot the returned image fills.
     */
    private int picIndex = 0; // 当前图片的索引位置

    /**
     * Airline entries with companyId and companyName keys, already filtered and extended in
     * onCreate. Positions here must line up with companyNames.
     */
    private List<Map<String, Object>> companyList = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // The loading indicator is hidden for every message, so each path that posts here also
            // ends the spinner started by submitMileageApply or uploadNextPicture.
            hideLoading();
            switch (what) {
                case 1:
                    DialogUtils.showTip(context, msg.obj.toString());
                    break;
                case 2:
                    DialogUtils.showTip(context, getStringRes(R.string.request_fail));
                    break;
                // On success, BoardDynamicActivity receives flag 2 and the filled boardDetail, and
                // this activity finishes so that Back does not return to the submitted form.
                case 3:
                    EventTracker.onEvent(context, "040508");
                    Intent intent = new Intent(ManualBoardactivity.this, BoardDynamicActivity.class);
                    intent.putExtra("flag", 2);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail", boardDetail);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    /**
     * 已经拍过几张照片，转换成bitmap，保存在map中
     */
    private Map<String, Bitmap> pictureBitmaps = new HashMap<>();

    /**
     * Loads the airline list, removes three codes, appends the local extras, defaults the airline
     * code to "CA" and starts the cabin query. The instrumentation calls bracket the creation for
     * tracing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.layout_activity_manual_board);
        super.onCreate(savedInstanceState);
        boardDetail = new BoardDetail();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The default code "CA" is set on boardDetail without touching companyText, so no airline
        // name is shown until the user picks one.
        companyList = AirportManager.getInstance(context).getCompanies();
        // 移除 LY、KY、G5 航司
        List<Map<String, Object>> companys = new ArrayList<>(companyList);
        // The loop walks a copy while removing from companyList itself, so removals don't shift
        // the indexes being iterated.
        for (int i = 0; i < companys.size(); i++) {
            String s = companys.get(i).get("companyId").toString();
            if ("LY".equals(s) || "KY".equals(s) || "G5".equals(s)) {
                companyList.remove(companys.get(i));
            }
        }
        // Appends to companyList in place, so the names derived on the next line include the added
        // entries.
        fillCompanyList(companyList);
        try {
            // With a default airline set, submit does not require a company pick, and the date
            // window starts out using this code's six-day rule.
            companySelected = true;
            boardDetail.setAirLineCode("CA");
        } catch (Exception e) {
            e.printStackTrace();
        }
        companyNames = ListUtils.getValues(companyList, "companyName");
        // Starts the cabin request in the background. cabinNames stays empty until cabinListener
        // has filled it.
        loadCabins();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView() {
        // Fills the custom action bar with the page title and a back button that just finishes the
        // activity.
        View actionBarView = actionBar.getCustomView();
        TextView title = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        title.setText(R.string.membership_service_mileage_fill);
        LinearLayout back = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Sets the page name used by tracking and binds every view with its click and focus
        // listeners. The two picture slots are gathered into pictureViews in index order.
        tcPageName = "040404";
        cabinLayout = (LinearLayout) findViewById(R.id.manual_board_cabin);
        cabinLayout.setOnClickListener(this);
        departureCityLayout = (LinearLayout) findViewById(R.id.manual_board_departure_city);
        departureCityLayout.setOnClickListener(this);
        arriveCityLayout = (LinearLayout) findViewById(R.id.manual_board_arrive_city);
        arriveCityLayout.setOnClickListener(this);
        companyLayout = (LinearLayout) findViewById(R.id.manual_board_air_company);
        companyLayout.setOnClickListener(this);
        departureDateLayout = (LinearLayout) findViewById(R.id.manual_board_departrue_date);
        departureDateLayout.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.comit);
        submitButton.setOnClickListener(this);
        ticketNoEdit = (EditText) findViewById(R.id.manual_board_ticket_no);
        flightNoEdit = (EditText) findViewById(R.id.manual_board_flight_no);
        seatNoEdit = (EditText) findViewById(R.id.manual_board_seat_no);
        companyText = (TextView) findViewById(R.id.txt_company);
        cabinText = (TextView) findViewById(R.id.txt_cabin);
        departureDateText = (TextView) findViewById(R.id.txt_departure_date);
        departureCityText = (TextView) findViewById(R.id.txt_departure_city);
        arriveCityText = (TextView) findViewById(R.id.txt_arrive_city);
        // 上传图片布局
        pictureLayout = (LinearLayout) findViewById(R.id.ll_upload_picture);
        ImageView p1 = (ImageView) findViewById(R.id.iv_upload_picture);
        ImageView p2 = (ImageView) findViewById(R.id.iv_upload_picture1);
        pictureViews = new ImageView[]{p1, p2};
        p1.setOnClickListener(this);
        p2.setOnClickListener(this);

        findViewById(R.id.iv_flight).setOnClickListener(this);
        // Each focus-loss listener sends a tracking event when the user leaves the field. It does
        // not validate the field.
        ticketNoEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.onEvent(context, "A0405060201");
                }
            }
        });
        flightNoEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.onEvent(context, "A0405060203");
                }
            }
        });

        // Strips unwanted leading characters from the flight number while it is typed, using
        // KeyboardUtils.getStartIndex.
        flightNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.toString();
                if (s1.length() >= 1) {
                    int i = KeyboardUtils.getStartIndex(s1);
                    // An index of -1 clears the field. An index of 1 or more keeps only the tail
                    // from that index and moves the cursor to its end. Since setText calls this
                    // watcher again, text for which the index is 0 is left unchanged, which ends
                    // the re-entry.
                    if (i == -1) {
                        flightNoEdit.setText("");
                    } else if (i >= 1) {
                        String num = s1.substring(i);
                        flightNoEdit.setText(num);
                        flightNoEdit.setSelection(num.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        seatNoEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EventTracker.onEvent(context, "A0405060208");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Dispatches on the clicked view id. Each branch but the help-image and picture ones sends
        // a tracking event first.
        int id = v.getId();
        if (id == R.id.iv_flight) {
            DialogUtils.showImage(context, R.drawable.iv_mileage_boarding_pass);
        } else if (id == R.id.iv_upload_picture) {
            picIndex = 0;
            showPhotoDialog();
        } else if (id == R.id.iv_upload_picture1) {
            picIndex = 1;
            showPhotoDialog();
        } else if (id == R.id.comit) {
            EventTracker.onEvent(context, "A0405060209");
            // The ticket number must be exactly 13 characters. With this check, an empty ticket is
            // already stopped here with the length tip.
            final String ticketNo = ticketNoEdit.getText().toString();
            if (ticketNo.length() != 13) {
                DialogUtils.showTip(this, getString(R.string.string_limit_13));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (!TextUtils.isEmpty(ticketNo)) {
                // Required fields are checked in a fixed order: company, flight number, cabin,
                // date, departure, arrival, seat. Only the first missing one is reported, as a
                // toast.
                if (companySelected) {
                    String flightNoString = flightNoEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(flightNoString)) {
                        if (cabinSelected) {
                            if (dateSelected) {
                                if (departureSelected) {
                                    if (arriveSelected) {
                                        String seatNoString = seatNoEdit.getText().toString().trim();
                                        if (!TextUtils.isEmpty(seatNoString)) {
                                            // Member ids are added only when a user is logged in;
                                            // otherwise the request goes out without them.
                                            UserInfo sUser = UserManager.getInstance().getUserInfo();
                                            if (sUser != null) {
                                                submitParams.put("CRMMemberId", sUser.getmId());
                                                submitParams.put("userId", sUser.getUserId());
                                            }
                                            String ticketString = ticketNoEdit.getText().toString().trim();
                                            submitParams.put("TicketNumber", ticketString);
                                            boardDetail.setTicketNo(ticketString);
                                            submitParams.put("AirlineCode", boardDetail.getAirLineCode());
                                            String flightNumber = flightNoEdit.getText().toString().trim();
                                            boardDetail.setFlightNo(flightNumber);
                                            submitParams.put("FlightNum", flightNumber);
                                            submitParams.put("DepartureDate", boardDetail.getDepartureDate());
                                            submitParams.put("Origin", boardDetail.getDepartureCity());
                                            submitParams.put("Destination", boardDetail.getArrivalCity());
                                            String seatNumber = seatNoEdit.getText().toString().trim();
                                            // The seat number must be 2 or 3 characters, one or
                                            // more digits followed by exactly one letter. For
                                            // example "12A" and "3C" pass, while "A12" and "123"
                                            // get the re-enter toast and stop the submit.
                                            if (seatNumber.length() == 2 || seatNumber.length() == 3) {
                                                if (seatNumber.matches("[0-9]+[a-zA-Z]")) {
                                                    boardDetail.setSeatNum(seatNumber);
                                                } else {
                                                    ToastUtil.show(context, getString(R.string.check_and_reenter));
                                                    NBSActionInstrumentation.onClickEventExit();
                                                    return;
                                                }
                                            } else {
                                                ToastUtil.show(context, getString(R.string.check_and_reenter));
                                                NBSActionInstrumentation.onClickEventExit();
                                                return;
                                            }
                                            submitParams.put("SeatNum", seatNumber);
                                            // Some submitParams entries are filled before the seat
                                            // check above, so a rejected seat leaves earlier
                                            // values in the map until the next attempt overwrites
                                            // them.
                                            submitParams.put("BoardingNumber", "");
                                            submitParams.put("BookingClass", boardDetail.getSeatClass());
                                            EventTracker.onEvent(context, "040507");
                                            // Pictures are required only while the picture section
                                            // is visible, which onPickerSelected turns on for one
                                            // airline code. In that case the claim is sent from
                                            // uploadHandler after the last upload, not from here.
                                            if (pictureLayout.getVisibility() == View.VISIBLE) {
                                                if (pictureBitmaps.size() > 0) {
                                                    // Clearing the URL array makes uploadHandler size it
                                                    // again for this run's picture count.
                                                    uploadedUrls = null;
                                                    collectPicturePaths();
                                                    uploadNextPicture();
                                                } else {
                                                    DialogUtils.showTip(context, getString(R.string.upload_photo_));
                                                }
                                            } else {
                                                submitMileageApply();
                                            }
                                        } else {
                                            ToastUtil.show(context, getStringRes(R.string.please_write_seat_no));
                                        }
                                    } else {
                                        ToastUtil.show(context, getStringRes(R.string.et_surarrviecity_hint));
                                    }
                                } else {
                                    ToastUtil.show(context, getStringRes(R.string.et_surfromcity_hint));
                                }
                            } else {
                                ToastUtil.show(context, getStringRes(R.string.please_choose_flight_date));
                            }
                        } else {
                            ToastUtil.show(context, getStringRes(R.string.please_choose_cabin));
                        }
                    } else {
                        ToastUtil.show(context, getStringRes(R.string.please_input_flight_no));
                    }
                } else {
                    ToastUtil.show(context, getStringRes(R.string.please_choose_air_company));
                }
            } else {
                ToastUtil.show(context, getStringRes(R.string.please_write_ticket_no));
            }
        } else if (id == R.id.manual_board_cabin) {
            EventTracker.onEvent(context, "A0405060204");
            // 隐藏软键盘
            if (inputMethodManager.isActive()) {
                // The soft keyboard is hidden before the picker opens so that it does not cover
                // the dialog.
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // If the cabin query has not returned yet, the picker opens on an empty list, and
            // onPickerSelected then ignores the selection.
            showSelectDialog(cabinLayout, getStringRes(R.string.please_select_class), cabinNames, TYPE_CABIN);
        } else if (id == R.id.manual_board_air_company) {
            EventTracker.onEvent(context, "A0405060202");
            // 隐藏软键盘
            if (getWindow().peekDecorView() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            showSelectDialog(companyLayout, getStringRes(R.string.please_choose_air_company), companyNames, TYPE_AIR_COMPANY);
        } else if (id == R.id.manual_board_departrue_date) {
            EventTracker.onEvent(context, "A0405060205");
            // Turns the picked yyyy-MM-dd text into MM/dd/yyyy for boardDetail. For example, a
            // value with year part Y, month M and day D is split on "-" and stored as "M/D/Y".
            DatePickerDialog2 datePickerDialog = new DatePickerDialog2(context);
            datePickerDialog.setTitle(getStringRes(R.string.activity_message_selected_date));
            datePickerDialog.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String date, int show) {
                    Logger.log("data", date + "");
                    Logger.log("request", show + "");
                    departureDateText.setText(date);
                    String[] times = date.split("-");
                    boardDetail.setDepartureDate(times[1] + "/" + times[2] + "/" + times[0]);
                    dateSelected = true;
                }
            });
            // 可选的最近日期：以下航司为6天前，其余航司为15天前
            Calendar calendar = Calendar.getInstance();
            // The latest selectable date depends on the current airline code. For the five listed
            // codes it is six days before today, so a flight three days ago cannot be picked,
            // while any other code moves the limit back to fifteen days before today.
            String airLine = boardDetail.getAirLineCode();
            if ("CA".equals(airLine) || "SC".equals(airLine) || "TV".equals(airLine) || "NX".equals(airLine) || "ZH".equals(airLine)) {
                calendar.add(Calendar.DATE, -6);
            } else {
                calendar.add(Calendar.DATE, -15);
            }
            // The earliest selectable date is six months before today.
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.add(Calendar.MONTH, -6);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String endDate = format.format(calendar.getTime());
            String startDate = format.format(calendarStart.getTime());
            // The dialog opens on the latest allowed date, which is also the upper limit of its
            // range.
            datePickerDialog.setSelectedDate(endDate);
            datePickerDialog.setEndDate(endDate);
            datePickerDialog.setStartDate(startDate);
            datePickerDialog.show(departureDateText);
        } else if (id == R.id.manual_board_departure_city) {
            EventTracker.onEvent(context, "A0405060206");
            // Both airport choices use the same picker screen. The "which" extra separates them,
            // and the request codes 3 for departure and 2 for arrival are matched again in
            // onActivityResult.
            Intent intent = new Intent(context, SelectAirPortNewActivity.class);
            intent.putExtra("which", 0);
            startActivityForResult(intent, 3);
        } else if (id == R.id.manual_board_arrive_city) {
            EventTracker.onEvent(context, "A0405060207");
            Intent intent = new Intent(context, SelectAirPortNewActivity.class);
            intent.putExtra("which", 1);
            startActivityForResult(intent, 2);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 展示一个选择框
     */
    public void showSelectDialog(View view, String title, List<String> list, int type) {
        // The picker's type is the caller's TYPE_ value, and this activity is the listener, so the
        // chosen position comes back in onPickerSelected with that type.
        PickerDialog picker = new PickerDialog(context, type);
        picker.setTitle(title);
        picker.setListener(ManualBoardactivity.this);
        picker.setData(list, 1);
        picker.show(view);
    }

    /**
     * 获取舱位回调
     */
    private WLResponseListener cabinListener = new WLResponseListener() {
        // Appends one description per entry in resp.infos to cabinNames when both the transport
        // status and the body code report success. Any other reply leaves the list as it was.
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject json = response.getResponseJSON();
            if ("200".equals(json.optString("statusCode"))) {
                JSONObject body = json.optJSONObject("resp");
                Logger.log("respsuccess", body.toString());
                if (AppConstants.SUCCESS_CODE.equals(body.optString("code"))) {
                    JSONArray infos = body.optJSONArray("infos");
                    for (int i = 0; i < infos.length(); i++) {
                        JSONObject object = infos.optJSONObject(i);
                        cabinNames.add(object.optString("CABIN_DESC"));
                    }
                }
            }
            // Both outcomes hide the loading indicator on the main thread through the handler's
            // post queue.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            });
        }

        @Override
        public void onFailure(WLFailResponse arg0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            });
        }
    };

    /**
     * 补登回调
     */
    private WLResponseListener submitListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            Logger.info("信息补登：" + response.getResponseText());
            JSONObject json = response.getResponseJSON();
            if ("200".equals(json.optString("statusCode"))) {
                JSONObject body = json.optJSONObject("resp");
                Logger.log("respsuccess", body.toString());
                String code = body.optString("code");
                if (AppConstants.SUCCESS_CODE.equals(code) ||
                        "06100063".equals(code) || "06100065".equals(code)) {
                    Message msg = handler.obtainMessage();
                    msg.what = 3;
                    msg.sendToTarget();
                } else {
                    String string = body.optString("msg");
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = string;
                    msg.sendToTarget();
                }
            } else {
                Logger.log("resperror", response.toString());
                Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse arg0) {
            Message msg = handler.obtainMessage();
            msg.what = 2;
            msg.sendToTarget();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled camera, gallery or airport pick
        // leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    if (null != data) {
                        // The picked airport map shows its cityCode, while its "par" value is
                        // stored as the arrival city in boardDetail and saved to the city history.
                        arriveAirport = (Map<String, Object>) data
                                .getSerializableExtra("airport");
                        arriveCityText.setText(arriveAirport.get("cityCode").toString());
                        arriveSelected = true;
                        boardDetail.setArrivalCity(arriveAirport.get("par").toString());
                        TravelUtils.LanguageUtil.saveHistoryCity(this, arriveAirport.get("par").toString());
                        Logger.print(arriveAirport.toString());
                    }
                    break;
                case 3:
                    if (null != data) {
                        departureAirport = (Map<String, Object>) data
                                .getSerializableExtra("airport");
                        departureCityText.setText(departureAirport.get("cityCode")
                                .toString());
                        departureSelected = true;
                        boardDetail.setDepartureCity(departureAirport.get("par").toString());
                        TravelUtils.LanguageUtil.saveHistoryCity(this, departureAirport.get("par").toString());
                        Logger.print(departureAirport.toString());
                    }
                    break;
                // No Intent data is needed for the camera result, because the image was written to
                // photoUri given in openCamera.
                case REQUEST_CODE_CAMERA:  // 上传图片（相机）
                    // Decodes a downscaled, recompressed copy of the image. It shows the copy in
                    // the current slot and stores it under the slot's index, so retaking a slot
                    // replaces its earlier picture.
                    currentBitmap = decodeUri(photoUri);
                    pictureViews[picIndex].setImageBitmap(currentBitmap);
                    pictureBitmaps.put(String.valueOf(picIndex), currentBitmap);
                    // The second slot appears once any picture has been attached.
                    if (pictureViews[1].getVisibility() != View.VISIBLE) {
                        pictureViews[1].setVisibility(View.VISIBLE);
                    }
                    break;
                case REQUEST_CODE_GALLERY:
                    if (data != null) {
                        Uri uri = data.getData();
                        currentBitmap = decodeUri(uri);
                        pictureViews[picIndex].setImageBitmap(currentBitmap);
                        pictureBitmaps.put(String.valueOf(picIndex), currentBitmap);
                        if (pictureViews[1].getVisibility() != View.VISIBLE) {
                            pictureViews[1].setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onPickerSelected(int position, int position1) {
        // The second argument is the TYPE_ value given to the picker in showSelectDialog, and
        // position indexes the list the picker showed.
        switch (position1) {
            case TYPE_CABIN:
                String cabin = "";
                // A cabin pick is ignored while cabinNames is empty. Otherwise the first character
                // of the description becomes the booking class; for example, a description
                // starting with "Y" gives "Y".
                if (cabinNames != null && cabinNames.size() > 0) {
                    cabin = cabinNames.get(position);
                    Logger.log("cabin", position + cabin);
                    cabinText.setText(cabin);
                    cabinSelected = true;
                    boardDetail.setSeatClass(cabin.substring(0, 1));
                }
                break;
            case TYPE_AIR_COMPANY:
                // Reloads the airline list and names if either is empty. position then indexes
                // both lists, which relies on companyNames having been built from companyList in
                // the same order.
                if (companyList.size() == 0) {
                    companyList = AirportManager.getInstance(context).getCompanies();
                }
                if (companyNames.size() == 0) {
                    companyNames = ListUtils.getValues(companyList, "companyName");
                }
                String company = "";
                if (companyNames.size() > 0) {
                    company = companyNames.get(position);
                    companyText.setText(company);
                }
                companySelected = true;
                if (companyList.size() > 0) {
                    Map<String, Object> objMap = companyList.get(position);
                    boardDetail.setAirLineCode(objMap.get("companyId").toString());
                }
                // The allowed date window depends on the airline code, so the shown date is
                // cleared when the airline changes, and a new date must be picked.
                departureDateText.setText("");
                dateSelected = false;
                // Only this airline code shows the picture section, which then becomes required at
                // submit. Any other code hides it again.
                if ("VS".equals(boardDetail.getAirLineCode())) {
                    pictureLayout.setVisibility(View.VISIBLE);
                    DialogUtils.showTip(context, getString(R.string.please_upload_attachment));
                } else {
                    pictureLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Shows the loading indicator and sends the cabin query from a new thread. The result is
     * handled by cabinListener.
     */
    private void loadCabins() {
        showLoading();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo",
                        "getCabins", cabinListener, "zh_CN", cabinParams);
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Runs the claim request on a new thread. The request is handled by submitListener, which
     * hides the loading indicator via the handler.
     */
    private void submitMileageApply() {
        showLoading();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Adds the uploaded picture URLs only when an upload run has produced some.
                if (uploadedUrls != null && uploadedUrls.length > 0) {
                    submitParams.put("PictureUrl", Arrays.asList(uploadedUrls));
                }
                WlRequestHelper.request("ACMileage",
                        "alternateMileageApply", submitListener, "zh_CN", submitParams);
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Plain lookup of a string resource by id.
     */
    public String getStringRes(int id) {
        return getResources().getString(id);
    }

    /**
     * Opens a bottom-sheet dialog offering camera, gallery or cancel. The window layout is set
     * after show() so the settings apply to the window that is already created.
     */
    private void showPhotoDialog() {
        View v = View.inflate(context, R.layout.item_dialog_select, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        dialog.setContentView(v);
        v.findViewById(R.id.item_btn_take_photo).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The camera or gallery opens at once only if the permission check passes.
                // Otherwise onRequestPermissionsResult opens it later once the permission is
                // granted. The dialog is dismissed in every case.
                if (PermissionChecker.checkCameraPermission(ManualBoardactivity.this)) {
                    openCamera();
                }
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        v.findViewById(R.id.item_btn_choose_picture).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PermissionChecker.checkStoragePermission(ManualBoardactivity.this)) {
                    openGallery();
                }
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        v.findViewById(R.id.item_btn_cancel_photo).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Edits the given list in place according to the app language. For en_US it renames any "JJ"
     * entry. It then always appends four extra entries plus two more with companyId "CA", using
     * localized display names for zh_CN and English ones for any other language.
     */
    private void fillCompanyList(List<Map<String, Object>> companyList) {
        if ("en_US".equals(TravelUtils.LanguageUtil.getLanguage())) {
            for (Map<String, Object> mapC : companyList) {
                if ("JJ".equals(mapC.get("companyId"))) {
                    mapC.put("companyName", "TAM Linhas Aéreas(JJ)");
                }
            }
        }
        if ("zh_CN".equals(TravelUtils.LanguageUtil.getLanguage())) {
            Map<String, Object> mapTA = new HashMap<String, Object>();
            mapTA.put("companyId", "TA");
            mapTA.put("companyName", "TA TA");
            companyList.add(mapTA);
            Map<String, Object> mapLR = new HashMap<String, Object>();
            mapLR.put("companyId", "LR");
            mapLR.put("companyName", "LR LR");
            companyList.add(mapLR);
            Map<String, Object> mapT0 = new HashMap<String, Object>();
            mapT0.put("companyId", "T0");
            mapT0.put("companyName", "T0 T0");
            companyList.add(mapT0);
            Map<String, Object> mapK = new HashMap<String, Object>();
            mapK.put("companyId", "2K");
            mapK.put("companyName", "2K 2K");
            companyList.add(mapK);

            // The two added entries share companyId "CA", so picking either of them stores code
            // "CA" and only the shown name differs.
            Map<String, Object> mapCA = new HashMap<String, Object>();
            mapCA.put("companyId", "CA");
            mapCA.put("companyName", "CA  大连航空公司");
            companyList.add(mapCA);
            Map<String, Object> mapCA1 = new HashMap<String, Object>();
            mapCA1.put("companyId", "CA");
            mapCA1.put("companyName", "CA  内蒙古航空公司");
            companyList.add(mapCA1);
        } else {
            Map<String, Object> mapTA = new HashMap<String, Object>();
            mapTA.put("companyId", "TA");
            mapTA.put("companyName", "TA");
            companyList.add(mapTA);
            Map<String, Object> mapLR = new HashMap<String, Object>();
            mapLR.put("companyId", "LR");
            mapLR.put("companyName", "LR");
            companyList.add(mapLR);
            Map<String, Object> mapT0 = new HashMap<String, Object>();
            mapT0.put("companyId", "T0");
            mapT0.put("companyName", "T0");
            companyList.add(mapT0);
            Map<String, Object> mapK = new HashMap<String, Object>();
            mapK.put("companyId", "2K");
            mapK.put("companyName", "2K");
            companyList.add(mapK);

            Map<String, Object> mapCA = new HashMap<String, Object>();
            mapCA.put("companyId", "CA");
            mapCA.put("companyName", "Dalian Airlines");
            companyList.add(mapCA);
            Map<String, Object> mapCA1 = new HashMap<String, Object>();
            mapCA1.put("companyId", "CA");
            mapCA1.put("companyName", "Sample Air Northern");
            companyList.add(mapCA1);
        }
    }

    /**
     * 选择相册的图片
     */
    private void openGallery() {
        // Opens the system image picker on external media. The chosen Uri is read in
        // onActivityResult under REQUEST_CODE_GALLERY.
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_GALLERY);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Creates the capture folder if it is missing and names the file by the current time, so
        // each capture gets a new file.
        File fileUploadPhoto = new File(photoDir);
        if (!fileUploadPhoto.exists()) {
            fileUploadPhoto.mkdirs();
        }
        String fileName = "/feedback" + System.currentTimeMillis() + ".jpg";
        File fileUploadImg = new File(fileUploadPhoto, fileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(context, "com.zalnolia.talrarix.fileprovider", fileUploadImg);
        } else {
            photoUri = Uri.fromFile(fileUploadImg);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When a permission grant arrives, the camera or gallery is opened as if its dialog button
        // had been pressed again. A denial shows the denied-permission tip.
        if (PermissionUtil.isGranted(grantResults)) {
            switch (requestCode) {
                case 6:  // 图片权限
                    openGallery();
                    break;
                case 7:  // 相机权限
                    openCamera();
                    break;
                default:
                    break;
            }
        } else {
            PermissionUtil.showDeniedTip(this,
                    permissions, false, false);
        }
    }

    /**
     * Loads the image in two passes: first only the bounds, to choose a sample size for a 720 by
     * 1280 target, then a scaled decode. The result is recompressed as JPEG under 300 KB and
     * decoded again. Any exception is logged and null is returned.
     */
    private Bitmap decodeUri(Uri selectedImage) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
            // returns no bitmap, so the stream has to be opened again for the real decode.
            o.inJustDecodeBounds = true;
            InputStream boundsStream = getContentResolver().openInputStream(selectedImage);
            NBSBitmapFactoryInstrumentation.decodeStream(boundsStream, null, o);
            boundsStream.close();
            int width = 720;
            int height = 1280;
            int REQUIRED_SIZE = calculateSampleSize(o, width, height);
            o.inJustDecodeBounds = false;
            o.inSampleSize = REQUIRED_SIZE;
            InputStream imageStream = getContentResolver().openInputStream(selectedImage);
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(imageStream, null, o);
            imageStream.close();
            int REQUIRED_MAX_KBYTE = 300;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            // Quality starts at 100 and drops by 10 per pass until the JPEG fits. For example, a
            // 450 KB result at quality 100 is retried at 90, then 80, and so on until it is 300 KB
            // or less.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while (baos.toByteArray().length / 1024 > REQUIRED_MAX_KBYTE) {  //循环判断如果压缩后图片是否大于300kb,大于继续压缩
                baos.reset();           //重置baos即清空baos
                options -= 10;          //每次都减少10
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            // The returned bitmap is decoded from the compressed bytes, so it carries the JPEG
            // quality loss, not the sampled original.
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            Bitmap mBitmap = NBSBitmapFactoryInstrumentation.decodeStream(isBm);
            baos.close();
            isBm.close();
            return mBitmap;
        } catch (Exception e) {
            Log.e("[Android]", e.getMessage());
            Log.e("[Android]", "目录为：" + selectedImage);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns 1 when the image fits within the requested size. Otherwise it takes the larger of
     * the rounded height and width ratios. For example, a 3000 wide by 4000 high image gives
     * round(4000/1280)=3 and round(3000/720)=4, so the sample size is 4.
     */
    private int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int heightCorp;
        int widthCorp;
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            heightCorp = Math.round((float) height / (float) reqHeight);
            widthCorp = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightCorp < widthCorp ? widthCorp : heightCorp;
        }
        return inSampleSize;
    }

    /**
     * Receives each upload reply in turn. It stores the first URL from the reply's "fs" array at
     * the current index, then either uploads the next path or, after the last one, submits the
     * claim and removes the temporary files.
     */
    AsyncHttpResponseHandler uploadHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, String content) {
            Logger.info("上传成功," + uploadIndex + "====" + statusCode + "------" + content);
            try {
                JSONObject object = NBSJSONObjectInstrumentation.init(content);
                JSONArray array = object.getJSONArray("fs");
                String url = (String) array.get(0);
                if (uploadedUrls == null) {
                    // Sized on the first success of each submit, to the number of collected paths.
                    uploadedUrls = new String[picturePaths.length];
                }
                // A reply that fails to parse leaves this slot null, and the run still moves on to
                // the next picture.
                uploadedUrls[uploadIndex] = url;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            uploadIndex++;
            if (uploadIndex < picturePaths.length) {
                uploadNextPicture();
            } else {
                // The index is reset after the last upload so that the next submit starts again
                // from the first path.
                submitMileageApply();
                Logger.info("上传完成");
                uploadIndex = 0;
                deletePictureFiles();
            }
        }

        @Override
        public void onFailure(Throwable error, String content) {
            Logger.info("上传失败");
            // Any upload failure stops the run. It shows the server-busy text through handler code
            // 1, resets the index and deletes the temporary files, so the claim is not sent.
            Message.obtain(handler, 1, getString(R.string.tip_error_server_busy)).sendToTarget();
            uploadIndex = 0;
            deletePictureFiles();
        }
    };

    /**
     * Temporary JPEG paths for this run, one per attached bitmap in the map's value order.
     */
    private String[] picturePaths;
    /**
     * Position of the picture currently being uploaded. It is advanced by uploadHandler and reset
     * to 0 when a run ends.
     */
    private int uploadIndex;
    /**
     * URLs returned by the uploads, indexed like picturePaths. It is null until the first
     * successful upload of a run.
     */
    private String[] uploadedUrls;

    /**
     * 上传照片
     */
    private void uploadNextPicture() {
        // Posts the file at uploadIndex as multipart form data, with the file under "files" and a
        // "type" field. The reply comes back to uploadHandler.
        showLoading();
        RequestParams params = new RequestParams();
        try {
            params.put("files", new File(picturePaths[uploadIndex]));
            params.put("type", "lc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(BackendUrl.INSTANCE.map("https://m.sampleair.example:9061/up/up/fu.json"), params, uploadHandler);
    }

    /**
     * 提取bitmap生成的图片路径赋予picturePaths
     */
    private void collectPicturePaths() {
        // Writes every attached bitmap to its own temporary JPEG. A slot stays null when saving
        // fails.
        if (pictureBitmaps.values().size() > 0) {
            Object[] objects = pictureBitmaps.values().toArray();
            picturePaths = new String[objects.length];
            for (int i = 0; i < objects.length; i++) {
                String filePath = saveBitmapToFile((Bitmap) objects[i]);
                if (!TextUtils.isEmpty(filePath)) {
                    picturePaths[i] = filePath;
                    Logger.info(i + "图片的路径是 ====== " + picturePaths[i]);
                }
            }
        }
    }

    /**
     * 将bitmap生成文件，返回文件路径，失败时返回null
     */
    private String saveBitmapToFile(Bitmap bitmap) {
        // Saves the bitmap as a quality-100 JPEG in a tempimg folder under external storage, named
        // by system uptime. It returns the path, or null for a null bitmap or an I/O error.
        if (bitmap == null)
            return null;
        FileOutputStream fos = null;
        try {
            String sdCardPath = Environment.getExternalStorageDirectory().toString()
                    + "/" + getPackageName() + "/tempimg";
            File dir = new File(sdCardPath);
            if (!dir.exists())
                dir.mkdirs();
            String filePath = sdCardPath + "/" + "Bitmap[" + SystemClock.uptimeMillis() + "]" + ".jpg";
            fos = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            return filePath;
        } catch (IOException e) {
            Logger.info(e.toString());
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 删除图片文件
     */
    private void deletePictureFiles() {
        // Null slots are skipped, and only files that exist and are non-empty are deleted.
        if (picturePaths != null) {
            for (int i = 0; i < picturePaths.length; i++) {
                if (picturePaths[i] == null) {
                    continue;
                }
                File picture = new File(picturePaths[i]);
                if (picture.exists() && picture.length() > 0) {
                    picture.delete();
                }
            }
        }
    }

    /**
     * On close, removes the temporary upload files and the whole camera capture folder.
     */
    @Override
    protected void onDestroy() {
        deletePictureFiles();
        deleteRecursively(new File(photoDir));
        super.onDestroy();
    }

    /**
     * Deletes depth-first. A directory's children are removed before the directory itself, because
     * a non-empty directory cannot be deleted.
     */
    private void deleteRecursively(File currentFile) {
        if (!currentFile.exists()) {
            return;
        } else if (currentFile.isFile()) {
            currentFile.delete();
            return;
        } else if (currentFile.isDirectory()) {
            File[] files = currentFile.listFiles();
            if (files == null || files.length == 0) {
                currentFile.delete();
                return;
            }
            for (File f : files) {
                deleteRecursively(f);
            }
            currentFile.delete();
            return;
        }
    }

    /**
     * Sets the page name used by the base activity.
     */
    @Override
    protected void initOther() {
        pageName = "手动录入补登信息页面";
    }

    /**
     * The remaining overrides only add instrumentation calls around the base lifecycle and key
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


}
