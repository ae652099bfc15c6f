/*
 * Shows a finished hotel stay and collects the user's review of it: a star score, free text and up
 * to five photos, which it then hands to the presenter for upload. handleIntent fills the header
 * from the reservation passed as the "data" extra and sets up the text watcher and the photo grid.
 * The grid ends with an empty-path placeholder that opens the camera or album dialog. New photos
 * are inserted at position 0 so the placeholder stays last, and both the count label and the
 * submit call subtract that one entry. The lifecycle overrides only report to the instrumentation
 * agent around the superclass calls.
 */
package com.zalnolia.talrarix.travelservice.hotel_reservation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.ResponseMap;

import com.talrarix.base.model.user.UserInfo;
import com.talrarix.base.utils.PhotoUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogCameraFragment;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.HotelReservationDetailsModel;
import com.zalnolia.talrarix.travelservice.hotel_reservation.adapter.HotelReservationEvaluationPicAdapter;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import app.hotel.HotelUploadPresenter;
import app.permission.PermissionUtils;
import app.user.UserSession;

import watcher.SimpleTextWatcher;

import java.io.File;

import app.hotel.contract.EvaluationPresenter;
import app.hotel.contract.EvaluationView;

@NBSInstrumented
public class HotelReservationEvaluationActivity extends ActionBarActivity<EvaluationPresenter> implements EvaluationView {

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
    @BindView(R.id.rb_reservation_score)
    RatingBar rbReservationScore;
    @BindView(R.id.et_reservation_content)
    EditText etReservationContent;
    @BindView(R.id.tv_reservation_count)
    TextView tvReservationCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_image_count)
    TextView tvImageCount;
    @BindView(R.id.btn_submit_evaluation)
    AirButton btnSubmitEvaluation;

    /**
     * The reservation read from the intent in handleIntent. It supplies the header texts and the
     * ids sent with the review.
     */
    private HotelReservationDetailsModel.DataMapModel reservationData;
    /**
     * Holds the picked photo files followed by the placeholder, so its size minus one is the photo
     * count.
     */
    private HotelReservationEvaluationPicAdapter picAdapter;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_hotel_reservation_evaluation;
    }

    /**
     * This reads the bound views, so the base class must bind them before calling it.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.hotel_reservation_evaluation);
        // The presenter is created here, so onClick relies on handleIntent having run first.
        presenter = new HotelUploadPresenter();
        // The caller must pass a DataMapModel under "data", as start does. It is dereferenced on
        // the next line, so a missing extra fails at once.
        reservationData = (HotelReservationDetailsModel.DataMapModel) intent.getSerializableExtra("data");
        tvHotelName.setText(reservationData.getHOTEL_NAME());
        tvHotelAddress.setText(reservationData.getHOTEL_ADDRESS());
        tvHotelDesc.setText(reservationData.getROOM_NAME());
        // The time line joins check-in, the hotel_to text, check-out, a space, the common_total
        // text, the stay length and the night text, with no other separators.
        tvHotelTime.setText(reservationData.getCHECK_IN() + getString(R.string.hotel_to) + reservationData.getCHECK_OUT() + " "
                + getString(R.string.common_total) + reservationData.getSTAY_DAYS() + getString(R.string.night));
        etReservationContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 100, so typing four characters
                // shows 4/100.
                tvReservationCount.setText(s.length() + "/100");
                //如果输入的评价内容不为空的时候 按钮可以点击
                btnSubmitEvaluation.setEnabled(StringUtils.isNotEmpty(s.toString()));
            }
        });
        picAdapter = new HotelReservationEvaluationPicAdapter();
        picAdapter.setItemClickListener((holder, data, position) -> onPhotoItemClick(holder, data, position));
        // With three columns, five photos plus the placeholder fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(self(), 3));
        recyclerView.setAdapter(picAdapter);
        // the empty file is the "add photo" item, kept last
        picAdapter.addData(new File(""));
        // The observer is registered after the placeholder is added, so that first add does not
        // update the label. Only onChanged and range removals refresh the label, and each shows
        // the entry count minus the placeholder, so three entries read 2/5.
        picAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                tvImageCount.setText(picAdapter.getDataCount() - 1 + "/5");
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                tvImageCount.setText(picAdapter.getDataCount() - 1 + "/5");
            }
        });
    }

    /**
     * This does nothing unless the user is logged in. The images sent are every list entry
     * except the last one, the placeholder, so with no photos the list is empty.
     */
    @OnClick(R.id.btn_submit_evaluation)
    public void onClick() {
        if (!UserSession.isLogin()) return;
        UserInfo userInfo = UserSession.getUserInfo();
        ResponseMap params = new ResponseMap();
        params.putString("user_id", userInfo.getUserId());
        params.putString("register_number", reservationData.getREGISTER_NUMBER());
        params.putString("order_no", reservationData.getORDER_NO());
        params.putString("hotel_id", reservationData.getHOTEL_ID());
        params.putString("content", etReservationContent.getText().toString());
        // getCNFirstName is used when it is not empty, otherwise getFirstName. The last name
        // follows the same rule.
        params.putString("first_name", StringUtils.isNotEmpty(userInfo.getCNFirstName()) ? userInfo.getCNFirstName() : userInfo.getFirstName());
        params.putString("last_name", StringUtils.isNotEmpty(userInfo.getCNLastName()) ? userInfo.getCNLastName() : userInfo.getLastName());
        params.putFloat("score", rbReservationScore.getRating());
        params.putString("room_name", reservationData.getROOM_NAME());
        // subList returns a view over the list that getData returns, not a copy. With three
        // entries it covers indices 0 and 1, which are the two photos.
        presenter.uploadImages(params, picAdapter.getData().subList(0, picAdapter.getData().size() - 1));
    }

    private void onPhotoItemClick(RecyclerHolder holder, File data, int position) {
        // A real photo has a non-empty path and opens full-screen from the tapped cell. Only the
        // placeholder's empty path reaches the else branch.
        if (!StringUtils.isEmptyOrNull(data.toString())) {
            ImageScaleActivity.startWithTransition((Activity) holder.getContext(), data.getAbsolutePath(), holder.itemView);
        } else {
            // five images plus the "add photo" item
            if (picAdapter.getDataCount() >= 5 + 1) {
                // The limit is checked before the dialog opens, and each insert below goes through
                // this dialog.
                ToastUtils.showStringResToast(R.string.max_image_count);
                return;
            }
            DialogLauncher.showCameraDialog(self(), new DialogCameraFragment.CameraCallback() {
                @Override
                public void onTakePhoto() {
                    PermissionUtils.requestCameraPermission(self(), () -> launchCamera());
                }

                private void launchCamera() {
                    PhotoUtil.pickPhoto(self(), capture -> {
                        onCameraFileReady(capture);
                    });
                }

                private void onCameraFileReady(File file) {
                    // Position 0 puts the newest photo first and keeps the placeholder at the end.
                    picAdapter.insertItem(file, 0);
                }

                @Override
                public void onPickAlbum() {
                    // The album path goes through the same PermissionUtils request as the camera
                    // path before picking.
                    PermissionUtils.requestCameraPermission(self(), () -> launchAlbum());
                }

                private void launchAlbum() {
                    PhotoUtil.pickPhotoDirect(self(), capture -> {
                        onAlbumFileReady(capture);
                    });
                }

                private void onAlbumFileReady(File image) {
                    picAdapter.insertItem(image, 0);
                }
            });
        }
    }

    /**
     * This puts the reservation under the "data" key that handleIntent reads and starts the
     * activity for a result. The caller's onActivityResult therefore sees request code 9872.
     */
    public static void start(Activity from, HotelReservationDetailsModel.DataMapModel data) {
        Intent to = new Intent(from, HotelReservationEvaluationActivity.class);
        to.putExtra("data", data);
        from.startActivityForResult(to, 9872);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, so the timing covers
        // the whole base class setup.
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
        // Start and stop are reported to the state monitor before the superclass runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
