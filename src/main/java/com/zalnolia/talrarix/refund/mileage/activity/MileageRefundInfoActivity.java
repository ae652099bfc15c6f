/*
 * Runs the mileage refund form for tickets chosen on an earlier screen, taking a person model and
 * a fee/contact model from the intent built by start. handleIntent fills the flight, passenger,
 * contact and fee views, picks a starting reason index and then calls onTypedSelect with a null
 * anchor. onTypedSelect sets the reason-dependent views and the selectIndex in refundInfo.
 * onValidChanged uses that selectIndex to decide whether the submit button is enabled, and
 * onConfirm uses it to pick the presenter submit call. refundPerson and refundInfo are mutable
 * state shared by all of these handlers. Attachment images live in imageAdapter, whose list keeps
 * a trailing "add" placeholder while there is room.
 */
package com.zalnolia.talrarix.refund.mileage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.MileageRefundView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.utils.PhotoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.BottomSheetTextDialog;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogCameraFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceConnectPerson;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.FeedBackImageModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundConnectInfo;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;
import com.zalnolia.talrarix.personcenter.feedback.adapter.FeedBackImageAdapter;
import com.zalnolia.talrarix.refund.mileage.adapter.MileageRefundFlightAdapter;
import com.zalnolia.talrarix.refund.mileage.adapter.MileageRefundPassengerAdapter;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import app.permission.PermissionUtils;
import app.refund2.MileageRefundPresenter;
import app.ui.popup.GenericWheelPopupWindow;
import app.ui.popup.OnTypedSelectListener;
import refund.tracking.RefundTracker;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's MileageRefundView, the contact widget's listener and the wheel popup's
 * select listener. The lifecycle overrides at the end wrap each super call in instrumentation
 * trace calls.
 */
@NBSInstrumented
public class MileageRefundInfoActivity extends MvpBaseActivity<MileageRefundPresenter> implements MileageRefundView, SpecialServiceConnectPerson.ConnectPersonListener, OnTypedSelectListener<String> {
    /**
     * Its agreed state is required by every enable rule in onValidChanged and by the submit click
     * itself.
     */
    @BindView(R.id.cb_agree_instruction)
    public CheckBoxInstruction cb_agree_instruction;
    /**
     * Cleared on every reason change and hidden for position 2; its text is copied into refundInfo
     * as the remark on submit.
     */
    @BindView(R.id.et_refund_ticket_remark)
    AirEditText et_refund_ticket_remark;
    // reason option
    private List<String> reasonList;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    /**
     * Shows the chosen reason; taps open the reason picker unless the first ticket is an
     * irregular-flight ticket.
     */
    @BindView(R.id.tv_refund_reason)
    public TextView tv_refund_reason;
    // refund rules link
    @BindView(R.id.tv_refund_rule)
    public TextView tv_refund_rule;
    /**
     * Visible only after position 2 is chosen.
     */
    @BindView(R.id.tip_refund)
    View tip_refund;
    /**
     * Shows the raw mileage-fee and cash-fee strings without number formatting.
     */
    @BindView(R.id.tv_refund_expired)
    TextView tv_refund_expired;
    /**
     * Shows the formatted sums computed in updateFeeViews.
     */
    @BindView(R.id.tv_refund_fee_cn)
    TextView tv_refund_fee_cn;

    @BindView(R.id.tv_mileage_refund_refund_fee)
    TextView tv_mileage_refund_refund_fee;

    @BindView(R.id.recyclerview_refund_flight)
    RecyclerView recyclerview_refund_flight;

    @BindView(R.id.recyclerview_refund_passenger)
    RecyclerView recyclerview_refund_passenger;
    /**
     * Read from the "model" extra and mutated through setAllRefund. The first selected ticket is
     * read with get(0) in many places, so at least one selected ticket must be present.
     */
    private MileageRefundPersonModel refundPerson;
    /**
     * Read from the "info" extra and replaced wholesale in onRefundInfoLoaded. It carries
     * selectIndex, and the contact fields and remark are copied into it just before submit.
     */
    private MileageRefundConnectInfo refundInfo;

    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Receives this activity as its listener and as the activity used for contact picking; a
     * picked contact comes back through onActivityResult.
     */
    @BindView(R.id.refund_connect_person)
    SpecialServiceConnectPerson refund_connect_person;
    /**
     * Enabled or disabled only by onValidChanged; its click starts the submit confirmation.
     */
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;

    @BindView(R.id.tv_mileage_refund_chd_count)
    TextView tv_mileage_refund_chd_count;


    /**
     * Holds the reason-dependent notice; tapping it opens the online service dialog.
     */
    @BindView(R.id.tv_mileage_refund_trip)
    TextView tv_mileage_refund_trip;

    @BindView(R.id.tv_mileage_refund_adt_count)
    TextView tv_mileage_refund_adt_count;
    // image selection
    private FeedBackImageAdapter imageAdapter;
    /**
     * Attachment grid, shown for positions 1 and 2 and hidden for position 0.
     */
    @BindView(R.id.recycler_view_guahao)
    RecyclerView recycler_view_guahao;
    @BindView(R.id.ll_refund_all)
    View ll_refund_all;
    /**
     * Its title text depends on the reason: a clinic document for position 2, and a ticket-related
     * title for position 1.
     */
    @BindView(R.id.tv_guahao_title)
    AirHtmlFomatTextView tv_guahao_title;

    /**
     * This must run before onTypedSelect, which resets the image list through imageAdapter. The
     * grid starts with a single "add" placeholder.
     */
    private void initAdapter() {
        // The fresh list holds only the placeholder, so itemCount starts at 1, which the index 2
        // and 3 rules treat as having no attachment.
        imageAdapter = new FeedBackImageAdapter(createDefaultImageList());
        bindAdapter(recycler_view_guahao, imageAdapter);
        ll_refund_all.setVisibility(View.VISIBLE);
    }

    private void bindAdapter(RecyclerView rv, FeedBackImageAdapter adapter) {
        // Two columns, so the five-slot maximum fills three rows.
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.setAdapter(adapter);
        // Forwards the typed adapter along with the click, so onImageChildClick can read
        // FeedBackImageModel items from it directly.
        adapter.setOnItemChildClickListener((quickAdapter, view, pos) -> onImageChildClick(adapter, quickAdapter, view, pos));
    }

    /**
     * Builds every fee line from refundPerson counts and refundInfo strings. new BigDecimal throws
     * NumberFormatException if any fee string is not a plain number.
     */
    private void updateFeeViews() {
        // The "×" prefix gives quantity labels such as "×2" for two adults.
        tv_mileage_refund_adt_count.setText("\u00d7" + refundPerson.getAdtCount());
        tv_mileage_refund_chd_count.setText("\u00d7" + refundPerson.getChdCount());

        // toDisplayNumber output is parsed again below, so milage and cash are the numeric forms
        // of the displayed mileage fee and refund cash.
        String milageFee = StringUtils2.toDisplayNumber(refundInfo.getMileageFee());
        String cashFee = StringUtils2.toDisplayNumber(refundInfo.getRefundCash());
        BigDecimal milage = new BigDecimal(milageFee);
        BigDecimal cash = new BigDecimal(cashFee);
        String milageShow;
        if (milage.compareTo(BigDecimal.ZERO) > 0) {
            milageShow = getString(R.string.miles);
        } else {
            milageShow = getString(R.string.miles);
        }
        String cashShow;
        // Only a positive refund cash is shown as-is; zero or negative values display as "0". For
        // example, "-5" shows 0.
        if (cash.compareTo(BigDecimal.ZERO) > 0) {
            cashShow = " + " + getString(2131825332) + cashFee;
        } else {
            cashShow = " + " + getString(2131825332) + "0";
        }

        // This BigDecimal holds the cash fee, and the next one holds the refund mileage; they are
        // added to the parsed fee and refund cash values below.
        BigDecimal refundCash = new BigDecimal(refundInfo.getCashFee());

        BigDecimal refundMileage = new BigDecimal(refundInfo.getRefundMileage());

        // "#0.00" always prints two decimals with at least one integer digit, using
        // DecimalFormat's default HALF_EVEN rounding. For example, 4000 becomes "4000.00" and 0.5
        // becomes "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        // Worked example: refundMileage 3000 plus a mileage fee of 1000 gives 4000.00; cashFee 20
        // plus refund cash 50 gives 70.00. The sums are made in BigDecimal and converted to double
        // only for formatting.
        double refundMileageSum = refundMileage.add(milage).doubleValue();
        double refundCashSum = refundCash.add(cash).doubleValue();

        tv_refund_fee_cn.setText(df.format(refundMileageSum) + getString(R.string.miles) + " + " + getString(2131825332) + " " + df.format(refundCashSum));
        tv_refund_expired.setText(refundInfo.getMileageFee() + getString(R.string.miles) + " + " + getString(2131825332) + refundInfo.getCashFee());
        // The same text goes to tv_price, which navigateToSuccess later passes on to the success
        // screen.
        tv_mileage_refund_refund_fee.setText(refundInfo.getRefundMileage() + getString(R.string.miles) + cashShow);
        tv_price.setText(refundInfo.getRefundMileage() + getString(R.string.miles) + cashShow);
    }

    /**
     * Any change reported by the agreement widget re-runs the submit-enable rules.
     */
    private void onInstructionTextChanged(String reason) {
        onValidChanged(false);
    }

    /**
     * Only two child ids are handled: the delete icon of an image and the image or placeholder
     * cell itself.
     */
    private void onImageChildClick(FeedBackImageAdapter adapter, BaseQuickAdapter a, View view, int pos) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // delete
                adapter.remove(pos);
                // add another empty item
                if (adapter.getItem(adapter.getItemCount() - 1).isImagePath()) {
                    // A new placeholder is added only when the last remaining item is a real
                    // image, which happens only when the list was full. With the limit of 5,
                    // deleting one of five images leaves four images plus a new placeholder;
                    // deleting from [I, I, P] leaves [I, P] with nothing added.
                    FeedBackImageModel add = new FeedBackImageModel();
                    add.imageType = FeedBackImageModel.IMAGE_RES;
                    add.resId = R.drawable.add_certificates;
                    adapter.addData(add);
                }
                break;
            case R.id.iv_local:
                FeedBackImageModel item = adapter.getItem(pos);
                // The placeholder is the only item without an image path, so tapping it adds an
                // image and tapping any other cell previews that image.
                if (!item.isImagePath()) {
                    // empty placeholder -> open camera dialog
                    DialogLauncher.showCameraDialog(this,
                            new DialogCameraFragment.CameraCallback() {
                                @Override
                                public void onTakePhoto() {
                                    // The photo is taken only after the camera permission request
                                    // succeeds; the resulting file path fills the placeholder
                                    // slot.
                                    PermissionUtils.requestCameraPermission(MileageRefundInfoActivity.this, this::takePhoto);
                                }

                                private void takePhoto() {
                                    PhotoUtil.pickPhoto(MileageRefundInfoActivity.this, file -> handleCapturedPhoto(file));
                                }

                                private void handleCapturedPhoto(java.io.File file) {
                                    refundInfo.isIllness();
                                    // The limit of 5 is the most items the grid can hold; once
                                    // five images are present, no placeholder follows them.
                                    appendImagePath(imageAdapter, file.getAbsolutePath(), 5);
                                }

                                @Override
                                public void onPickAlbum() {
                                    // The album is opened only after the storage permission
                                    // request succeeds; the path is then appended like a captured
                                    // photo.
                                    PermissionUtils.requestStoragePermission(MileageRefundInfoActivity.this, this::pickFromAlbum);
                                }

                                private void pickFromAlbum() {
                                    PhotoUtil.pickPhotoDirect(MileageRefundInfoActivity.this, file -> handlePickedPhoto(file));
                                }

                                private void handlePickedPhoto(java.io.File file) {
                                    refundInfo.isIllness();
                                    appendImagePath(imageAdapter, file.getAbsolutePath(), 5);
                                }
                            });
                } else {
                    // Opens a full-screen preview of the stored url, animated from the tapped cell
                    // view.
                    ImageScaleActivity.startWithTransition(this, ((FeedBackImageModel) adapter.getItem(pos)).url, view);
                }
                break;
            default:
                break;
        }
    }

    private void onExitConfirmed(AlertDialog dialog) {
        // Runs only from the confirm button of the back-press dialog, so leaving the form always
        // needs confirmation.
        finish();
    }

    /**
     * Both models travel as extras "model" and "info", and handleIntent reads them back with
     * getSerializableExtra.
     */
    public static void start(Context context, MileageRefundPersonModel model, MileageRefundConnectInfo info) {
        Intent intent = new Intent(context, MileageRefundInfoActivity.class);
        context.startActivity(intent.putExtra("model", model).putExtra("info", info));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_refund_infomation;
    }

    /**
     * Only flights of the first selected ticket are considered. A coupon status of exactly "0" is
     * skipped, while a null or any other status is kept; statuses "0", "1" and "2" yield two
     * flights.
     */
    private List<MileageRefundPersonModel.RefundTicketInfosBean.RefundFlightInfosBean> collectRefundableFlights() {
        List<MileageRefundPersonModel.RefundTicketInfosBean.RefundFlightInfosBean> out = new ArrayList<>();
        for (MileageRefundPersonModel.RefundTicketInfosBean.RefundFlightInfosBean flight :
                refundPerson.getSelectRefundTicketInfos().get(0).getRefundFlightInfos()) {
            if (!"0".equals(flight.getCouponStatus())) {
                out.add(flight);
            }
        }
        return out;
    }

    /**
     * Returns a new list on each call, so setNewData never shares a list the adapter has already
     * changed.
     */
    private List<FeedBackImageModel> createDefaultImageList() {
        List<FeedBackImageModel> l = new ArrayList<>();
        FeedBackImageModel m = new FeedBackImageModel();
        m.imageType = FeedBackImageModel.IMAGE_RES;
        m.resId = R.drawable.add_certificates;
        l.add(m);
        return l;
    }

    @Override
    public void onTypedSelect(View anchor, int position, String data) {
        tv_refund_reason.setText(reasonList.get(position));
        // Each reason change discards earlier attachments and remark text, so they never carry
        // over to a different reason.
        imageAdapter.setNewData(createDefaultImageList());
        et_refund_ticket_remark.setContentText("");
        switch (position) {
            case 2:
                String tripNotice1 = getString(2131825730) + "\n" + getString(2131823018);
                // Positions 1 and 2 mark the refund as a full refund; position 0 clears that flag.
                refundPerson.setAllRefund(true);
                refundInfo.setSelectIndex(2);

                tip_refund.setVisibility(View.VISIBLE);
                tv_guahao_title.setVisibility(View.VISIBLE);
                tv_guahao_title.setText(getString(R.string.clinic_document));
                recycler_view_guahao.setVisibility(View.VISIBLE);
                tv_mileage_refund_trip.setText(tripNotice1);
                tv_mileage_refund_trip.setVisibility(View.VISIBLE);
                et_refund_ticket_remark.setVisibility(View.GONE);
                break;

            case 1:
                String tripNotice = getString(R.string.tip5);
                refundPerson.setAllRefund(true);
                // Index 1 is used only for irregular-flight tickets; onConfirm depends on this to
                // send them without attachments.
                if (refundPerson.getSelectRefundTicketInfos().get(0).isIrrFlag()) {
                    refundInfo.setSelectIndex(1);
                } else {
                    refundInfo.setSelectIndex(3);
                }

                tip_refund.setVisibility(View.GONE);
                tv_guahao_title.setVisibility(View.VISIBLE);
                tv_guahao_title.setText(getString(R.string.refund_contains_ticket1, getString(com.zalnolia.talrarix.base.R.string.base_name)));
                recycler_view_guahao.setVisibility(View.VISIBLE);
                // tip5 may contain markup, so it is rendered through Html.fromHtml, unlike the
                // plain text used for position 2.
                tv_mileage_refund_trip.setText(Html.fromHtml(tripNotice));
                tv_mileage_refund_trip.setVisibility(View.VISIBLE);
                et_refund_ticket_remark.setVisibility(View.VISIBLE);
                break;

            case 0:
                et_refund_ticket_remark.setVisibility(View.VISIBLE);
                refundPerson.setAllRefund(false);
                refundInfo.setSelectIndex(0);
                tip_refund.setVisibility(View.GONE);
                tv_guahao_title.setVisibility(View.GONE);
                recycler_view_guahao.setVisibility(View.GONE);
                tv_mileage_refund_trip.setText("");
                tv_mileage_refund_trip.setVisibility(View.GONE);
                break;

            default:
                break;
        }
        // A null anchor, as handleIntent passes, draws fees from the current refundInfo. Any other
        // call asks the presenter to recheck fees with the updated allRefund flag and selectIndex.
        if (anchor != null) {
            presenter.checkRefundFee(refundPerson, refundInfo);
        } else {
            updateFeeViews();
        }
        // Runs after the image reset, so an index that needs an attachment starts with submit
        // disabled.
        onValidChanged(false);
    }

    @Override
    public void onValidChanged(boolean isValid) {
        switch (refundInfo.getSelectIndex()) {
            case 0:
                tv_seat_chose_book_submit.setEnabled(refund_connect_person.isFormValid()
                        && cb_agree_instruction.isAgreed());
                break;
            case 2:
                // itemCount above 1 means at least one real image besides the placeholder. For
                // example, [I, P] gives 2 and enables, while [P] alone gives 1 and keeps the
                // button disabled.
                tv_seat_chose_book_submit.setEnabled(refund_connect_person.isFormValid()
                        && imageAdapter.getItemCount() > 1
                        && cb_agree_instruction.isAgreed());
                break;
            case 3:
                tv_seat_chose_book_submit.setEnabled(refund_connect_person.isFormValid()
                        && imageAdapter.getItemCount() > 1
                        && cb_agree_instruction.isAgreed());
                break;
            case 1:
                tv_seat_chose_book_submit.setEnabled(refund_connect_person.isFormValid()
                        && cb_agree_instruction.isAgreed());
                break;
            default:
                break;
        }
    }

    // region MileageRefundView

    @Override
    public void onRefundInfoLoaded(MileageRefundConnectInfo info) {
        // Every field comes from the new object, including selectIndex, and all fee views are
        // redrawn from it.
        this.refundInfo = info;
        updateFeeViews();
    }

    @Override
    public void navigateToSuccess(String reason, String contactName, String phone, String areaCode) {
        // A blank or null reason is replaced by a default string before the success screen is
        // started.
        String refundReason = StringUtils2.isBlankOrNull(reason) ? getString(R.string.refund_cancel_order_continue) : reason;
        MileageRefundSuccessActivity.start(this,
                refundPerson.getSrcRegisterNumber(),
                contactName,
                tv_price.getText().toString(),
                refundReason,
                refundPerson.getAcces(),
                phone, areaCode, refundPerson);
    }

    // endregion

    @Override
    protected void handleIntent(Intent data) {
        // Underlines the rule link text by setting the paint flags.
        tv_refund_rule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The presenter is attached before anything below can reach it, including the fee check in
        // onTypedSelect.
        presenter = new MileageRefundPresenter();
        presenter.attachView(this);
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.mileage_refund));
        tv_tag.setText(getString(R.string.key_information));
        tv_seat_chose_book_submit.setText(getString(R.string.reuse_ticket_continue));

        refundInfo = (MileageRefundConnectInfo) data.getSerializableExtra("info");

        // The order here is positions 0, 1 and 2 in onTypedSelect.
        reasonList = new ArrayList<>();
        reasonList.add(getString(R.string.involuntary_reissue));
        reasonList.add(getString(R.string.negative_information));
        reasonList.add(getString(R.string.voluntary_refund));

        refundPerson = (MileageRefundPersonModel) data.getSerializableExtra("model");
        // Starting index: 0 by default, 2 if the person model is already a full refund, and 1 for
        // an irregular-flight ticket, which overrides both. For example, allRefund true with
        // irrFlag true ends at 1.
        refundInfo.setSelectIndex(0);
        if (refundPerson.isAllRefund()) {
            refundInfo.setSelectIndex(2);
        }

        // An irregular-flight ticket locks the reason at position 1, so no dropdown arrow is shown
        // and onViewClick ignores taps on the reason.
        if (refundPerson.getSelectRefundTicketInfos().get(0).isIrrFlag()) {
            refundInfo.setSelectIndex(1);
            tv_refund_reason.setText(reasonList.get(1));
            refundPerson.setAllRefund(false);
        } else {
            tv_refund_reason.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
        }
        List<MileageRefundPersonModel.RefundTicketInfosBean.RefundFlightInfosBean> segs = collectRefundableFlights();
        // More than one refundable segment switches the flight list to the multi-segment item
        // layout.
        if (segs.size() > 1) {
            recyclerview_refund_flight.setAdapter(new MileageRefundFlightAdapter(R.layout.item_mileage_refund_flight_multiple, segs));
        } else {
            recyclerview_refund_flight.setAdapter(new MileageRefundFlightAdapter(R.layout.item_mileage_refund_flight, segs));
        }

        // Passengers are taken from all selected tickets, while flights come only from the first
        // ticket.
        recyclerview_refund_passenger.setAdapter(new MileageRefundPassengerAdapter(refundPerson.getSelectRefundTicketInfos()));

        ll_refund_all.setVisibility(View.VISIBLE);
        refund_connect_person.setSelectConnectActivity(this);
        refund_connect_person.setConnectPersonInputListerers(this);
        refund_connect_person.setName(refundPerson.getConnectPerson());
        refund_connect_person.setPhone(refundPerson.getConnectPhone());

        // The order matters: the image adapter must exist before onTypedSelect runs, and the
        // current index is passed as the position.
        initAdapter();
        onTypedSelect(null, refundInfo.getSelectIndex(), "");

        // The agreement listener is attached only after the initial onTypedSelect has run.
        cb_agree_instruction.setAirEditTextListener(this::onInstructionTextChanged);

        // For irregular-flight tickets, this hides the notice and image views that position 1 of
        // onTypedSelect just made visible.
        if (refundPerson.getSelectRefundTicketInfos().get(0).isIrrFlag()) {
            tip_refund.setVisibility(View.GONE);
            tv_guahao_title.setVisibility(View.GONE);
            recycler_view_guahao.setVisibility(View.GONE);
            tv_mileage_refund_trip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1241) {
            CommonContactsModel model = data.getParcelableExtra("data");
            refund_connect_person.setConnectPerson(model);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key only shows this dialog; cancel does
        // nothing and confirm finishes the activity.
        DialogUtils.showColoredDialog(
                this,
                "",
                -1,
                getString(R.string.quit_refund1),
                ContextCompat.getColor(this, R.color.color_normal_text3),
                getString(R.string.base_cancel),
                ContextCompat.getColor(this, R.color.color_deep_blue),
                MileageRefundInfoActivity::onExitCancelled,
                getString(R.string.base_confirm),
                ContextCompat.getColor(this, R.color.color_default_blue),
                this::onExitConfirmed
        );
    }

    // region ButterKnife & image helpers

    @OnClick({R.id.tv_refund_reason, R.id.tv_seat_chose_book_submit, R.id.tv_refund_rule,
            R.id.tv_mileage_refund_trip})
    public void onViewClick(View v) {
        // Click routing for the four ids bound by @OnClick.
        switch (v.getId()) {
            case R.id.tv_refund_reason:
                if (refundPerson.getSelectRefundTicketInfos().get(0).isIrrFlag()) {
                    break;
                }

                // The identity converter makes each reason string its own display text in the
                // wheel.
                GenericWheelPopupWindow<String> popup = new GenericWheelPopupWindow<>(this, data -> identity(data));
                popup.setTitle(getString(R.string.alh_reldatecal_refund));
                popup.setData(reasonList, false);
                // With anchor updating off, the reason text is written only by onTypedSelect.
                popup.setUpdateAnchorOnConfirm(false);
                // This activity is the select listener, so a choice goes through onTypedSelect.
                popup.setOnSelectListener(this);
                popup.showAtAnchor(v);
                break;
            case R.id.tv_seat_chose_book_submit:
                // Uses the loose form check, not the one behind the button state; an invalid form
                // or missing agreement silently ignores the tap.
                if (!refund_connect_person.isFormValidLoose() || !cb_agree_instruction.isAgreed()) {
                    break;
                }
                // Contact fields and the remark are copied into refundInfo before the dialog, so
                // every submit path sends the values that were current at tap time.
                refundInfo.setPhone(refund_connect_person.getConnectPersonPhone());
                refundInfo.setName(refund_connect_person.getConnectPersonName());
                refundInfo.setAreaCode(refund_connect_person.getAreaCode());
                refundInfo.setRemark(et_refund_ticket_remark.getContentText());
                RefundTracker.logConfirmClick(tv_toolbar_title.getText().toString(), refundPerson);
                RefundTracker.logPopupView(tv_toolbar_title.getText().toString());
                DialogUtils.showConfirm(this, new DialogInfoModel(
                                getString(R.string.request_a_refund_receipt), getString(R.string.reuse_ticket_continue)),
                        new DialogConfirmFragment.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Index 0 and irregular-flight tickets, which cover index 1, are
                                // submitted without images. Indexes 2 and 3 send the image paths
                                // as attachments.
                                if (refundInfo.getSelectIndex() == 0) {

                                    presenter.submitRefund(refundPerson, refundInfo);

                                } else if (refundPerson.getSelectRefundTicketInfos().get(0).isIrrFlag()) {

                                    presenter.submitRefund(refundPerson, refundInfo);

                                } else {
                                    // The paths are copied into a separate list before being
                                    // handed to the presenter.
                                    List<String> imgList = new ArrayList<>();
                                    imgList.addAll(imageAdapter.getImagePathList());
                                    presenter.submitRefundWithAttachments(refundPerson, refundInfo, imgList);
                                }
                            }

                            @Override
                            public void cancel() {
                                // Dismissing the confirmation only records a tracking event; the
                                // form stays as it is.
                                RefundTracker.logCancelPopupClick(tv_toolbar_title.getText().toString());
                            }
                        });

                break;
            case R.id.tv_refund_rule:
                // A blank rule description becomes empty text; the sheet opens expanded.
                new BottomSheetTextDialog(
                        this,
                        StringUtils2.emptyIfBlank(refundPerson.getTicketRuleDesc()),
                        R.string.rule_detail,
                        getString(R.string.miles_refund_rule)
                ).expand().show();
                break;
            case R.id.tv_mileage_refund_trip:
                // The notice text under the reason opens the online service dialog.
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the trailing placeholder with the path and then appends a new placeholder while the
     * count is below maxSize. With maxSize 5, [I, I, P] becomes [I, I, I, P], and [I, I, I, I, P]
     * becomes five images with no placeholder.
     */
    public void appendImagePath(FeedBackImageAdapter adapter, String path, int maxSize) {
        // The last item is always the placeholder here, because only a tap on the placeholder
        // leads to this call.
        adapter.getItem(adapter.getItemCount() - 1).imageType = FeedBackImageModel.IMAGE_PATH;
        adapter.getItem(adapter.getItemCount() - 1).url = path;
        adapter.notifyDataSetChanged();

        if (adapter.getItemCount() < maxSize) {
            FeedBackImageModel add = new FeedBackImageModel();
            add.imageType = FeedBackImageModel.IMAGE_RES;
            add.resId = R.drawable.add_certificates;
            adapter.addData(add);
        }
        // A new image can satisfy the attachment rule of index 2 or 3, so the submit state is
        // rechecked.
        onValidChanged(false);
    }

    /**
     * Cancel leaves the activity open.
     */
    private static void onExitCancelled(AlertDialog dialog) {
        // no-op
    }

    private static String identity(String d) {
        return d;
    }

    // endregion

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the time spent in the base activity setup is
        // included in the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key action, then returns the super result unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end trace calls bracket super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Begin and end trace calls bracket super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The started state is reported before super.onStart runs, and the end trace is recorded
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stopped state is reported before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
