/*
 * Shows one hotel booking's details together with the guest's review of it. handleIntent reads the
 * booking record from the "data" extra, fills the fixed hotel and stay fields, and sets up a
 * three-column image grid. refreshData asks the presenter for the review by register number.
 * showEvaluation, declared by the view interface this activity implements, takes a loaded review
 * and fills the text, rating and image grid, then switches from loading to content. The booking
 * record stays in dataMap because refreshData reads it after handleIntent has run. The lifecycle
 * overrides only wrap the base calls in NBS tracing.
 */
package com.zalnolia.talrarix.travelservice.hotel_reservation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.HotelReservationDetailsModel.DataMapModel;
import com.zalnolia.talrarix.model.HotelReservationEvaluationDetailsModel;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import app.hotel.contract.EvaluationDetailsPresenter;
import app.hotel.contract.EvaluationDetailsView;
import app.hotel.HotelEvaluationPresenter;

/**
 * 评价详情
 */
@NBSInstrumented
public class HotelReservationEvaluationDetailsActivity extends ActionBarActivity<EvaluationDetailsPresenter> implements EvaluationDetailsView {
    /**
     * The matching _ViewBinding class assigns these views from the layout returned by
     * getLayoutId4. They are null before binding and again after unbind.
     */
    @BindView(R.id.iv_hotel_image)
    ShapeImageView ivHotelImage;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_hotel_address)
    TextView tvHotelAddress;
    @BindView(R.id.tv_hotel_desc)
    TextView tvHotelDesc;
    @BindView(R.id.tv_hotel_time)
    TextView tvHotelTime;
    @BindView(R.id.tv_hotel_room)
    TextView tvHotelRoom;
    @BindView(R.id.rb_reservation_score)
    RatingBar rbReservationScore;
    @BindView(R.id.tv_hotel_evaluation_time)
    TextView tvHotelEvaluationTime;
    @BindView(R.id.tv_hotel_evaluation)
    TextView tvHotelEvaluation;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Booking record from the launching intent, kept so refreshData can read its register number
     * after handleIntent.
     */
    private DataMapModel dataMap;
    /**
     * Created in handleIntent and given the review's image paths in showEvaluation.
     */
    private PicAdapter picAdapter;

    @Override
    @SuppressLint("SetTextI18n")
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.hotel_evaluation);
        // Assigned here because refreshData calls presenter.loadEvaluation, so handleIntent must
        // run before any refresh.
        presenter = new HotelEvaluationPresenter();
        // start puts a DataMapModel under this same key. If the extra is missing, dataMap is null
        // and the field reads below throw.
        dataMap = (DataMapModel) intent.getSerializableExtra("data");

        picAdapter = new PicAdapter();
        picAdapter.setItemClickListener((holder, item, position) -> onPicClick(holder, item, position));
        recyclerView.setLayoutManager(new GridLayoutManager(self(), 3));
        recyclerView.setAdapter(picAdapter);

        // Only the first space-separated word of the room name goes here, e.g. "Deluxe King Room"
        // shows "Deluxe". A null room name is swallowed by the catch and leaves this view
        // unchanged.
        try {
            tvHotelRoom.setText(dataMap.getROOM_NAME().split(" ")[0]);
        } catch (Exception e) {
        }
        tvHotelName.setText(dataMap.getHOTEL_NAME());
        tvHotelAddress.setText(dataMap.getHOTEL_ADDRESS());
        // String concatenation turns a null room name or room info into the text "null".
        tvHotelDesc.setText(dataMap.getROOM_NAME() + " " + dataMap.getROOM_INFO());
        // Pieces are joined with no extra separators, so with 3 stay days the tail reads the total
        // string, then "3", then the day string.
        tvHotelTime.setText(dataMap.getCHECK_IN() + getString(R.string.to) +
                dataMap.getCHECK_OUT() + " " + getString(R.string.total) +
                dataMap.getSTAY_DAYS() + getString(R.string.day));
    }

    @Override
    protected void refreshData() {
        // The loading state stays on until showEvaluation calls showContent.
        showLoading();
        presenter.loadEvaluation(dataMap.getREGISTER_NUMBER());
    }

    /**
     * Passes the booking record as the Serializable "data" extra that handleIntent casts back.
     */
    public static void start(Activity activity, DataMapModel dataMap) {
        Intent intent = new Intent(activity, HotelReservationEvaluationDetailsActivity.class);
        intent.putExtra("data", dataMap);
        activity.startActivity(intent);
    }

    @Override
    public void showEvaluation(HotelReservationEvaluationDetailsModel model) {
        tvHotelEvaluation.setText(model.getContent());

        // Caps the bar's range at 5 and makes it display-only, so touch cannot change the score.
        rbReservationScore.setMax(5);
        rbReservationScore.setIsIndicator(true);
        rbReservationScore.setRating(model.getScore());

        // The grid gets relative paths; each cell adds the fixed host prefix when it loads the
        // image.
        picAdapter.setData2(model.getImages_url());

        showContent();
    }

    private void onPicClick(RecyclerHolder holder, String item, int position) {
        // Opens the tapped image full size and uses the cell view for the shared-element
        // transition. The host prefix here must match the one in PicAdapter.
        ImageScaleActivity.startWithTransition(self(), "https://m.airline.example:9062" + item, holder.itemView);
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller adds the
        // returned view.
        View bottomView = LayoutInflater.from(self()).inflate(R.layout.bottom_view_back, parent, false);
        bottomView.findViewById(R.id.btn_back).setOnClickListener(view -> onBackClick(view));
        return bottomView;
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_hotel_reservation_evaluation_details;
    }

    private void onBackClick(View view) {
        // Closes this screen without setting a result.
        finish();
    }

    /**
     * Each lifecycle override calls the NBS begin hook before the base call and the end hook after
     * it, so the base work falls inside the traced span.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Static, so it holds no reference to the activity. Items are relative image paths.
     */
    public static class PicAdapter extends CommonAdapter<String> {
        @Override
        protected int getLayoutId3() {
            return R.layout.item_hotel_reservation_evaluation_details;
        }

        @Override
        protected void convertItem(RecyclerHolder holder, String item, int position) {
            // Set on every bind, since a recycled holder keeps whatever visibility it had before.
            holder.setViewVisibility(R.id.fl_v, View.GONE);
            holder.setViewVisibility(R.id.av_play, View.GONE);
            holder.loadImage(R.id.iv_image, "https://m.airline.example:9062" + item);
        }
    }

}
