/*
 * A change-date screen whose lifecycle hooks, view setup and data methods are all native, with
 * their bodies registered by fixHelper.fixfunc when the class loads. The only Java logic here is
 * that registration and the adapter constructor. The fields hold state those methods can share:
 * two Worklight response listeners, a Handler, many view references, the FlightClassDataModel and
 * presenter, a request parameter map, a tax and fee list, and the chosen cabin and fare index.
 * FlightClassAdapter is a BaseAdapter over a list of FlightClassInfo rows, with the row views
 * grouped in ViewHolder.
 */
package com.neu.airchina.changedate;

import a.does.not.Exists2;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.changedate.data.ChangeDateInfo;
import com.neu.airchina.changedate.data.FlightClassInfo;
import com.neu.airchina.changedate.model.FlightClassDataModel;
import com.neu.airchina.changedate.model.FlightClassPresenter;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class ChangeDateSelectFlightClassActivity extends BaseActivity implements TraceFieldInterface {
    static {
        // native method bodies are supplied through fixHelper
        fixHelper.fixfunc(new int[]{14639, 14640, 14641, 14642, 14643, 14644, 14645, 14646, 14647, 14648, 14649, 14650,
                14651, 14652, 14653});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Every override below is native. The static initializer that registers their bodies runs
     * before any instance exists, so Android can call these hooks in its usual order (onCreate,
     * onStart, onPostCreate, onPostResume, onStop, onDestroy) with no extra setup.
     */
    @Override
    protected native void initListeners();

    @Override
    protected native void initData();

    @Override
    protected native void initViews();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onPostCreate(Bundle savedInstanceState);

    @Override
    protected native void initActionBar();

    /**
     * Android passes back here the result of an activity this screen started: requestCode tells
     * the calls apart, resultCode carries the outcome, and data is null when the started screen
     * set no result Intent.
     */
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onPostResume();

    @Override
    public native void onStart();

    @Override
    public native void onStop();

    @Override
    protected native void onDestroy();

    private WLResponseListener wlListener;
    private WLResponseListener confirmListener;
    private Handler handler;
    /**
     * showTaxes and showFees start false on every new instance, so they reset whenever Android
     * recreates the activity unless they are restored from savedInstanceState.
     */
    private boolean showTaxes;
    private boolean showFees;
    private ScrollView scrollView;
    private LinearLayout secondLayout;
    private LinearLayout firstLayout;
    private LinearLayout contentLayout;
    private TextView tipView;
    private TextView amountView;
    private TextView taxView;
    private TextView totalView;
    private NoScrollListView feeListView;
    private TextView noteView;
    private TextView footerView;
    private NoScrollListView classListView;
    /**
     * Starts false on each new instance and, like the other fields, does not survive recreation on
     * its own.
     */
    private boolean dataLoaded;
    private FlightClassAdapter flightClassAdapter;
    private RelativeLayout headerLayout;
    private TextView feeView;
    private TextView dateLabel;
    private TextView cabinLabel;
    private TextView priceLabel;
    private TextView flightNoView;
    private TextView dateView;
    private TextView routeView;
    private TextView priceView;
    private TextView titleView;
    /**
     * Held as Strings, like the ffcabin and fareIndex fields of FlightClassInfo, and null until
     * assigned.
     */
    private String selectedCabin;
    private String selectedFareIndex;

    private FlightClassDataModel flightClassData;
    private FlightClassPresenter presenter;
    /**
     * Values are typed Object, so entries of different types can sit side by side; readers must
     * cast, and a wrong cast fails with ClassCastException only when the value is read.
     */
    private HashMap<String, Object> requestParams;
    /**
     * Uses the nested ChangeDateInfo.TaxesFees type, not the top-level TaxesFees class in the data
     * package; they are different types despite the shared simple name.
     */
    private List<ChangeDateInfo.TaxesFees> taxesFees;

    /**
     * ActionBar here is the platform android.app.ActionBar, not a support-library one.
     */
    private Context context;
    private Resources resources;
    private ActionBar actionBar;

    private native void bindFlightClassData(FlightClassDataModel flightClassData);

    private native void requestData();

    private native void refreshViews();

    /**
     * A non-static inner class, so each adapter keeps an implicit reference to the activity that
     * created it.
     */
    class FlightClassAdapter extends BaseAdapter {
        private List<FlightClassInfo> flightClassInfos;

        static {
            fixHelper.fixfunc(new int[]{6519, 6520, 6521, 6522, 6523, 6524});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        /**
         * Stores the caller's list reference without copying, so the adapter and the caller share
         * one list; a null list is accepted here.
         */
        FlightClassAdapter(List<FlightClassInfo> flightClassInfos) {
            this.flightClassInfos = flightClassInfos;
        }

        public native void setData(List<FlightClassInfo> flightClassInfos);

        @Override
        public native int getCount();

        @Override
        public native Object getItem(int position);

        @Override
        public native long getItemId(int position);

        @Override
        public native View getView(int position, View convertView, ViewGroup parent);

        /**
         * Groups one row's eight TextViews, each named after the FlightClassInfo field it matches:
         * title, ticketPrice, surplusTickets, limitWeight, backspace, conditionDesc,
         * accumulateMileage and cabinDifFee.
         */
        class ViewHolder {
            TextView titleView;
            TextView ticketPriceView;
            TextView surplusTicketsView;
            TextView limitWeightView;
            TextView backspaceView;
            TextView conditionDescView;
            TextView accumulateMileageView;
            TextView cabinDifFeeView;

            static {
                fixHelper.fixfunc(new int[]{11797, 1});
                if (Build.VERSION.SDK_INT <= 0) {
                    Exists2.class.toString();
                }
            }
        }
    }

}
