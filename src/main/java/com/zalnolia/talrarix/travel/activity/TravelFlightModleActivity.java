/*
 * Shows a live flight-mode screen: an AMap map with the route between two airports, plus the
 * device's position, speed, altitude, heading, air pressure and microphone level. onCreate
 * attaches the AirportMapPresenter and asks it to draw the route, and showRoute then stores the
 * two endpoints that showLocation and the plane arrow later read. Location and sensor helpers push
 * readings through the callback methods, which format them onto the bound views. onResume asks for
 * location and audio permission. On grant, location updates and recording start, and a Handler
 * polls the recording level every 100 ms until onPause or onDestroy removes the pending poll.
 */
package com.zalnolia.talrarix.travel.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.util.PermissionHelper;
import app.util.PriceFormatter;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.AudioRecorder;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.LocationHelper;
import com.zalnolia.talrarix.common.utils.OrientationSensor;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.chart.ClockView;
import com.zalnolia.talrarix.common.widget.textview.TopRedPointTextView;
import com.zalnolia.talrarix.common.widget.traveldetail.CompassView;
import com.zalnolia.talrarix.common.widget.wheelview.AltitudeView;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.trip.view.MapRouteView;

import app.travel.AirportMapPresenter;

@NBSInstrumented
public class TravelFlightModleActivity extends MvpBaseActivity<AirportMapPresenter> implements MapRouteView, OrientationSensor.SensorCallback, LocationHelper.LocationCallback {
    @BindView(R.id.tv_latlon)
    public TextView tv_latlon;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.compass_view)
    public CompassView compass_view;
    @BindView(R.id.tv_db)
    public TextView tv_db;
    @BindView(R.id.tv_qiya)
    public TextView tv_qiya;
    @BindView(R.id.clock_view)
    public ClockView clock_view;
    @BindView(R.id.altitude_view)
    public AltitudeView altitude_view;
    @BindView(R.id.mapView)
    public MapView mapView;
    /*速度*/
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    /*高度*/
    @BindView(R.id.tv_height)
    TextView tv_height;
    /*度*/
    @BindView(R.id.tv_du)
    TextView tv_du;
    /*GPS*/
    @BindView(R.id.tv_right)
    TopRedPointTextView tv_right;
    /*标题*/
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Formats to four decimal places and is set in handleIntent; for example 31.23456 shows as
     * 31.2346.
     */
    private DecimalFormat latLonFormat;
    /**
     * Created in handleIntent, given a file by startRecording, polled by amplitudeHandler and
     * cleared in onPause and onDestroy.
     */
    private AudioRecorder recorder;
    private DecimalFormat altitudeFormat;
    private AMap aMap;
    private LatLng[] routeEndpoints;
    /**
     * Route ends set by showRoute; showLocation draws from startPoint to the current point and on
     * to endPoint.
     */
    private LatLng startPoint;
    private LatLng endPoint;
    /**
     * The current polylines and plane marker are kept so showLocation can remove them before
     * drawing new ones, which leaves one of each on the map.
     */
    private Polyline startPolyline;
    private Polyline endPolyline;
    private Marker planeMarker;


    /**
     * Last sampled recorder amplitude; the first poll replaces the initial value.
     */
    float amplitude = 10000;

    // Polls the recorder amplitude every 100 ms and shows it in decibels
    private final Handler amplitudeHandler = new Handler(Looper.myLooper()) {
        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If another poll is already queued, this message is dropped, so only one polling
            // chain runs at a time.
            if (hasMessages(4097)) {
                return;
            }
            amplitude = recorder.getAmplitude();
            // Only amplitudes in (0, 1000000) are shown, which keeps log10 finite; for example
            // 1000 gives 20 × 3 = 60 before presenter.smoothZoom adjusts it.
            if (amplitude > 0 && amplitude < 1000000) {
                float db = presenter.smoothZoom((float) Math.log10(amplitude) * 20);
                tv_db.setText(getString(R.string.chart_voice_text) + db + "db");
            }
            // Re-queues itself; onPause and onDestroy end the chain by removing message 4097.
            amplitudeHandler.sendEmptyMessageDelayed(4097, 100);
        }
    };

    /**
     * Runs after permission is granted; if no file can be made, a toast is shown and nothing is
     * recorded or polled.
     */
    private void startRecordingToFile() {
        File outFile = AppFileUtils.createRecordFile("air_record.amr");
        if (outFile != null) {
            startRecording(outFile);
        } else {
            Toast.makeText(getApplicationContext(), "创建文件失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Needs endPoint, which is set in showRoute. The arrow is rotated to point at the
     * destination, and the centre anchor keeps it centred on the current position.
     */
    private MarkerOptions createPlaneMarkerOptions(LatLng currentPoint) {
        Bitmap originalBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_flightnumber_nowfly_arrow);
        Matrix matrix = new Matrix();
        float rotationAngle = calculateBearing(currentPoint, endPoint);
        matrix.postRotate(rotationAngle);

        Bitmap rotatedBitmap = Bitmap.createBitmap(
                originalBitmap, 0, 0,
                originalBitmap.getWidth(), originalBitmap.getHeight(),
                matrix, true);

        BitmapDescriptor planeIcon = BitmapDescriptorFactory.fromBitmap(rotatedBitmap);

        return new MarkerOptions()
                .position(currentPoint)
                .icon(planeIcon)
                .draggable(false)
                .infoWindowEnable(false)
                .setFlat(true)
                .anchor(0.5f, 0.5f);
    }

    /**
     * The title is whatever string the caller passes; showRoute passes the airport name
     * for the code.
     */
    private MarkerOptions createLabelMarkerOptions(LatLng point, String airportCode) {
        BitmapDescriptor labelDescriptor = BitmapDescriptorFactory.fromView(
                View.inflate(self(), R.layout.item_fly_modle_marker, null));
        return new MarkerOptions()
                .position(point)
                .title(airportCode)
                .icon(labelDescriptor)
                .draggable(false)
                .infoWindowEnable(false)
                .setFlat(true);
    }

    /**
     * On grant, location updates start and are delivered to this activity's callbacks, and
     * recording starts.
     */
    private Unit onPermissionGranted() {
        permissionRequested = false;
        LocationHelper.getInstance(self()).startLocation(this);
        startRecordingToFile();
        return null;
    }

    /**
     * Like the grant path, this clears permissionRequested, so the next onResume asks again.
     */
    private Unit onPermissionDenied() {
        permissionRequested = false;
        return null;
    }

    /**
     * The extra keys flightNo, start and end are the ones handleIntent and onCreate read back.
     */
    public static void launch(Context ctx, String flightNo, String depCode, String arrCode) {
        ctx.startActivity(new Intent(ctx, TravelFlightModleActivity.class)
                .putExtra("flightNo", flightNo)
                .putExtra("start", depCode)
                .putExtra("end", arrCode));
    }

    /**
     * Returns a heading in degrees clockwise from north, in [0, 360). atan2 of the absolute
     * longitude and latitude differences gives a 0 to 90 angle (the ×100 scale cancels out), and
     * the branches place it in the destination's quadrant. Example: current (30, 120) to
     * destination (31, 121) gives atan2(100, 100) = 45, kept as 45; the reverse trip gives 180 +
     * 45 = 225. Equal points give 0, and a due-west destination gives 360 − 90 = 270.
     */
    private float calculateBearing(LatLng current, LatLng destination) {
        double horizontalDistance = Math.abs(destination.latitude - current.latitude) * 100;
        double verticalDistance = Math.abs(destination.longitude - current.longitude) * 100;

        float bearing = (float) (Math.atan2(verticalDistance, horizontalDistance) * 180 / Math.PI);

        if (current.latitude > destination.latitude) {
            if (current.longitude > destination.longitude) {
                bearing = 180 + bearing;
            } else {
                bearing = 180 - bearing;
            }
        } else {
            if (current.longitude > destination.longitude) {
                bearing = 360 - bearing;
            }
        }

        return bearing;
    }

    /**
     * Both GPS-loss callbacks replace the coordinates with a hint and mark the GPS label as off;
     * they differ only in the hint string.
     */
    @Override
    public void onGpsDisabled() {
        this.tv_latlon.setText(R.string.location_permission_tip);
        tv_right.setText(R.string.gps_already_close);
    }


    @Override
    public void onOrientation(float azimuth) {
        // Rounds half up to two decimals, so 123.456 becomes 123.46, for both the compass and the
        // degree text.
        BigDecimal bigDecimal = new BigDecimal(azimuth);
        float result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        compass_view.setVal(result);
        tv_du.setText(result + "°");
    }

    @Override
    public void onGpsUnavailable() {
        this.tv_latlon.setText(R.string.location_permission_tip1);
        tv_right.setText(R.string.gps_already_close);
    }

    @Override
    public void showRoute(LatLng start, LatLng end, String depCode, String arrCode) {
        // Both points are kept because showLocation and the plane bearing read them. Tracks drawn
        // before this call have no endpoints to use.
        startPoint = start;
        endPoint = end;

        // Fits both airports in view with a 50 dp margin, converted to pixels.
        LatLngBounds bounds = LatLngBounds.builder().include(start).include(end).build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, DensityUtils2.dpToPx(this, 50f)));

        // Each airport gets a label marker titled with the name that the app config gives for its
        // code.
        aMap.addMarker(createLabelMarkerOptions(start, AppConfigHolder.getAppConfig().getAirportName(depCode)));
        aMap.addMarker(createLabelMarkerOptions(end, AppConfigHolder.getAppConfig().getAirportName(arrCode)));
    }

    @Override
    public void onLastKnownLocation(Location location) {
        // A null location leaves every view unchanged.
        if (null == location) {
            return;
        }
        try {
            // Updates run only while the presenter still holds this view; any exception while
            // formatting or drawing is swallowed.
            if (this.presenter.isViewAttached()) {
                tv_latlon.setText(latLonFormat.format(location.getLatitude()) + "°N , "
                        + latLonFormat.format(location.getLongitude()) + "°E");
                // Speed arrives in m/s and becomes km/h by multiplying the decimal strings by 3.6,
                // so 10 m/s becomes 36 km/h.
                String speedMs = String.valueOf(location.getSpeed());
                String speedKmh = PriceFormatter.multiplyStrings(speedMs, "3.6");
                tv_speed.setText(speedKmh + "km/h");
                clock_view.setCompleteDegree(location.getSpeed() / 1000);
                double altitudeMeters = location.getAltitude();
                // Negative altitudes are clamped to 0. The text rounds half up to two decimals
                // (123.456 shows as 123.46 m), while the altitude view takes whole metres, 123.
                if (altitudeMeters < 0) {
                    altitudeMeters = 0;
                }
                BigDecimal altBigDecimal = new BigDecimal(altitudeMeters);
                float roundedAltitude = altBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                tv_height.setText(roundedAltitude + " m");
                altitude_view.setHeight((int) altitudeMeters);
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onSignalLevelChanged(LocationHelper.SignalLevel level) {
        // WEEK and STRONGE get their own texts; any other level, including null, falls to the
        // good-signal text, because the constant is compared first and nothing throws.
        if (LocationHelper.SignalLevel.WEEK == level) {
            tv_right.setText(R.string.GPS_low_blood_signal_quality);
        } else if (LocationHelper.SignalLevel.STRONGE == level) {
            tv_right.setText(R.string.GPS_strong_signal_quality);
        } else {
            tv_right.setText(R.string.GPS_good_signal_quality);
        }
    }

    @Override
    public void onLocationUpdate(Location location) {
        // Always refreshes the readouts, then redraws the route and plane only while the
        // presenter's location flag is unset. A null location passes through onLastKnownLocation
        // but then throws at getLatitude, and the catch ends the call.
        try {
            onLastKnownLocation(location);
            if (!presenter.isLocationFlagSet()) {
                showLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPressure(boolean hasSensor, float pressure) {
        // Without a pressure sensor, a fixed text is shown. Otherwise pressure and "10" go through
        // divideStrings, and the result is rounded half up to two decimals before it is appended
        // to the label.
        if (hasSensor) {
            BigDecimal bigDecimal = new BigDecimal(PriceFormatter.divideStrings(String.valueOf(pressure), "10"));
            tv_qiya.setText(getString(R.string.chart_qiya) + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        } else {
            tv_qiya.setText(R.string.no_qiya);
        }
    }

    /**
     * True while a permission request is outstanding, so onResume does not ask again until a
     * callback answers.
     */
    private boolean permissionRequested = false;

    @Override
    protected void handleIntent(Intent intent) {
        final String flightNumber = intent.getStringExtra("flightNo");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, flightNumber);
        recorder = new AudioRecorder();
        altitudeFormat = new DecimalFormat("0.00");
        iv_toolbar_back.setImageResource(R.drawable.ic_toolbar_white_back);
        tv_toolbar_title.setTextColor(Color.WHITE);
        latLonFormat = new DecimalFormat("0.0000");
        tv_right.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_point_gps, 0, 0, 0);
        tv_right.setCompoundDrawablePadding(DensityUtils.dpToPx(5f));
        tv_right.setText("GPS 信号检索中..");
        tv_right.setTextColor(Color.WHITE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the trace covers the base class setup too.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor(ColorUtils.getThemeColor())
                .navigationBarDarkIcon(true)
                .init();//全屏沉浸式
        this.presenter = new AirportMapPresenter();
        this.presenter.attachView(this);
        AnalyticsUtils.trackEvent("XCA4");
        pageName = "XCC5";
        // The MapView must get onCreate before getMap returns a usable map. The presenter is
        // attached before drawRoute so it can call back into showRoute.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        presenter.configureMap(aMap);
        routeEndpoints = new LatLng[2];
        // The departure and arrival codes come from the start and end extras written by launch.
        String depCode = getIntent().getStringExtra("start");
        String arrCode = getIntent().getStringExtra("end");
        this.presenter.drawRoute(depCode, arrCode);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Releases the sensor, location updates, recorder output, pending level poll and map. They
        // share one try block, so a failure in any step skips the steps after it.
        super.onDestroy();
        try {
            OrientationSensor.getInstance(this).unregister();
            LocationHelper.getInstance(this).stopLocation();
            recorder.clearOutput();
            amplitudeHandler.removeMessages(4097);
            if (null != mapView) {
                mapView.onDestroy();
            }
        } catch (Exception ignore) {

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the level polling and recorder output while the activity is hidden; recording
        // restarts only through a new permission grant on a later resume.
        try {
            mapView.onPause();
            recorder.clearOutput();
            amplitudeHandler.removeMessages(4097);
        } catch (Exception ignore) {

        }

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // The MapView gets each lifecycle call this activity gets: onCreate, onResume, onPause,
        // onSaveInstanceState and onDestroy.
        mapView.onResume();
        try {
            if (!permissionRequested) {
                permissionRequested = true;
                PermissionHelper.requestLocationAndAudio(self(), true, this::onPermissionGranted, this::onPermissionDenied);
            }
        } catch (Exception ignore) {

        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Redraws the progress: a gradient line from startPoint to the current point, a single-colour
     * line from there to endPoint, and the plane arrow at the current point. Each old line and
     * marker is removed first, so repeated updates never stack copies.
     */
    @Override
    public void showLocation(LatLng currentPoint) {
        List<LatLng> travelledPoints = new ArrayList<>();
        travelledPoints.add(startPoint);
        travelledPoints.add(currentPoint);
        ArrayList<Integer> travelledColors = new ArrayList<>();
        travelledColors.add(Color.parseColor("#3EE7F9"));
        travelledColors.add(Color.parseColor("#02CF55"));
        PolylineOptions travelledOptions = new PolylineOptions()
                .addAll(travelledPoints)
                .width(DensityUtils.dpToPx(3f))
                .setDottedLine(false)
                .useGradient(true)
                .colorValues(travelledColors);

        if (startPolyline != null) {
            startPolyline.remove();
        }
        startPolyline = aMap.addPolyline(travelledOptions);

        List<LatLng> remainingPoints = new ArrayList<>();
        remainingPoints.add(currentPoint);
        remainingPoints.add(endPoint);
        ArrayList<Integer> remainingColors = new ArrayList<>();
        remainingColors.add(Color.parseColor("#C7D3FF"));
        remainingColors.add(Color.parseColor("#C7D3FF"));

        if (endPolyline != null) {
            endPolyline.remove();
        }
        endPolyline = aMap.addPolyline(new PolylineOptions()
                .addAll(remainingPoints)
                .width(DensityUtils.dpToPx(3f))
                .setDottedLine(false)
                .useGradient(true)
                .colorValues(remainingColors));

        if (planeMarker != null) {
            planeMarker.remove();
        }
        planeMarker = aMap.addMarker(createPlaneMarkerOptions(currentPoint));
    }

    /**
     * On a successful start, the first level poll is queued 100 ms later; a false return or an
     * exception only shows a toast, so no polling starts.
     */
    public void startRecording(File outFile) {
        try {
            recorder.setOutputFile(outFile);
            boolean isSuccess = recorder.startRecording();
            if (isSuccess) {
                amplitudeHandler.sendEmptyMessageDelayed(4097, 100);
            } else {
                Toast.makeText(this, "启动录音失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "录音机已被占用或录音权限被禁止", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        return false;
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_fly_module;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the restart, start and stop overrides below only wrap the superclass call with
        // tracing instrumentation calls.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
