/*
 * Shows a bottom-sheet dialog where the user either picks a coupon from a list or types a coupon
 * code, and reports the outcome to a CouponSelectListener. showDialog packs the coupon list, the
 * flags and any preset code into the arguments. bindContent then sizes the sheet from the list
 * length, creates the bottom-sheet behavior, builds the tabs and the presenter, and fills the code
 * input, in that order because each step reads what the one before it set. The active mode is held
 * only by the code input's visibility, which the tabs toggle and isCodeMode reads. Coupon picks
 * close the dialog directly, while codes are checked through CouponCodePresenter, whose answers
 * come back through the CouponCodeView callbacks; every close runs through dismiss, which reports
 * any code the input holds.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogTipFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DimenUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtil;
import com.zalnolia.talrarix.common.utils.TrackUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.indicator.MyViewAdapter;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponCodeModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.ticketbook.adapter.TicketCouponAdapter;
import com.zalnolia.talrarix.ticketbook.view.TicketCouponCodeEditText;

import app.network.rx.RxTaskHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.input.CouponCodeView;

import app.ticket.presenter.CouponCodePresenter;

import navigator.CommonNavigator;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import indicators.LinePagerIndicator;
import com.zalnolia.talrarix.common.utils.DensityUtils;

import app.user.UserSession;

/**
 * Serves as three callback targets at once: the coupon adapter reports taps through
 * onCouponSelected(String), the code input reports its check state and the fetch request, and the
 * presenter delivers code results to it as a CouponCodeView.
 */
@com.networkbench.agent.impl.instrumentation.NBSInstrumented
public class DialogTCouponAndCodeFragment extends MvpDialogFragment<CouponCodePresenter> implements
        TicketCouponAdapter.CouponSelectListener, TicketCouponCodeEditText.CouponCodeListener, CouponCodeView {

    /**
     * Acts as the height of one coupon row in the sheet height math, not as a width: setupRecycler
     * multiplies it by a row count, and applySheetHeight uses 2.5 of it.
     */
    private static final int couponItemWidth = DimenUtils.dpToPx(110.0F);
    /**
     * A fixed allowance added once on top of the rows, e.g. 55 + 110 × 3 = 385 dp for three rows.
     */
    private static final int couponItemHeight = DimenUtils.dpToPx(55.0F);
    /**
     * setupRecycler sets these before setupBottomSheet reads them; peekHeight is the collapsed
     * height and expandedHeight is the sheet's layout height.
     */
    protected int expandedHeight = 0;
    protected int peekHeight = 0;
    /**
     * Kept free below the top bar when the expanded height is capped against the screen.
     */
    private static final int bottomReserve = DimenUtils.dpToPx(80.0F);
    /**
     * Created in setupBottomSheet. applySheetHeight needs it, so it must exist before
     * setupIndicator runs.
     */
    protected BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;

    /*
    机票确认页 选择优惠券、优惠码弹框
     */
    private CouponSelectListener selectListener;

    /**
     * Built in setupRecycler. confirmSelection reads its selectedPosition, and clearSelection runs
     * on it before any close that has no pick.
     */
    private TicketCouponAdapter couponAdapter;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.layout_coupon_code)
    TicketCouponCodeEditText layout_coupon_code;
    @BindView(R.id.tv_coupon_dialog_confirm)
    TextView tv_coupon_dialog_confirm;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_couponcode_tip)
    TextView tv_couponcode_tip;
    @BindView(R.id.rl_bottom_sheet)
    RelativeLayout rl_bottom_sheet;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.iv_help_tip_code)
    ImageView iv_help_tip_code;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bottom_coupon_and_code;
    }

    /**
     * With reset true, both the peek height and the layout height become 2.5 rows, e.g. 110 dp ×
     * 2.5 = 275 dp, which is the size for the code input. With false they go back to the list
     * sizes computed in setupRecycler. The int cast drops any fraction of a pixel.
     */
    private void applySheetHeight(boolean reset) {
        ViewGroup.MarginLayoutParams params =
                (CoordinatorLayout.LayoutParams) rl_bottom_sheet.getLayoutParams();
        if (reset) {
            int halfAndOne = (int) (couponItemWidth * 2.5);
            bottomSheetBehavior.setPeekHeight(halfAndOne);
            params.height = halfAndOne;
        } else {
            bottomSheetBehavior.setPeekHeight(peekHeight);
            params.height = expandedHeight;
        }
    }

    /**
     * Switches the mode from the tabs: page 0 shows the coupon list and any other page shows the
     * code input.
     */
    @NBSInstrumented
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            NBSActionInstrumentation.onPageSelectedEnter(arg0,(ViewPager.OnPageChangeListener)this);
            if (arg0 == 0) showCouponList();
            else showCodeInput();
            // The code page gets the fixed 2.5-row size, and the list page gets its own computed
            // sizes.
            applySheetHeight(arg0 != 0);
            NBSActionInstrumentation.onPageSelectedExit();
        }
    }

    /**
     * Clears the tip text because showCodeInput may have set it, and the list mode shows no tip.
     */
    private void showCouponList() {
        recycle_view.setVisibility(View.VISIBLE);
        layout_coupon_code.setVisibility(View.GONE);
        iv_help_tip_code.setVisibility(View.GONE);
        tv_couponcode_tip.setText("");
    }

    /**
     * states[0] controls the coupon tab and states[1] the code tab, so the array needs at least
     * two entries. The list is cast to Serializable to go into the bundle, so it has to be a
     * serializable list type such as ArrayList.
     */
    private Bundle buildArguments(List<TicketCouponModel> couponList, boolean isStudentFlag, boolean[] states, String pcCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponList", (Serializable) couponList);
        bundle.putBoolean("isStudentFlag", isStudentFlag);
        bundle.putString("pcCode", pcCode);
        bundle.putBoolean("couponVisible",states[0]);
        bundle.putBoolean("couponCodeVisible",states[1]);
        return bundle;
    }

    /**
     * Runs for the code-input confirm button. In code mode it resets the input's selection with
     * flag "0" and closes. In list mode it clears the pick, and after 200 ms onDelayedDismiss
     * passes nulls to the listener and closes.
     */
    private void handleConfirm() {
        if (isCodeMode()) {
            layout_coupon_code.setCouponSelection(null, "0");
            AnalyticsUtils.trackEventAsync("JPYD30D");
            dismiss();
        } else {
            couponAdapter.clearSelection();
            RxTaskHelper.subscribeAfterMillis(this, 200, this::onDelayedDismiss);
        }
    }

    /**
     * Presenter callback for a rejected code: the message shows in the code input and the dialog
     * stays open.
     */
    @Override
    public void showCouponError(String error) {
        layout_coupon_code.showError(error);
    }

    /**
     * Presenter callback with a code's details. The input shows them, and a tracking label is sent
     * only for a non-null model; the label joins the fixed coupon prefix with the code.
     */
    @Override
    public void showCouponResult(TicketCouponCodeModel couponCodeModel) {
        layout_coupon_code.showCouponInfo(couponCodeModel);
        if (couponCodeModel != null) {
            String couponInfo = "A::" + "优惠券" + "_B::" + couponCodeModel.couponcode;
            TrackUtils.trackFlightDetailPreferentialClick(hostActivity, couponInfo);
        }
    }

    /**
     * Presenter callback for an accepted code. It is stored as the selection with flag "1", and
     * the dismiss that follows reports it through onCodeSelected when the input then holds a code.
     */
    @Override
    public void showCouponCode(TicketCouponCodeModel couponCodeModel) {
        layout_coupon_code.setCouponSelection(couponCodeModel, "1");
        dismiss();
    }

    /**
     * This also creates the presenter, so validateCode and onGetCouponClick only work after
     * bindContent has run.
     */
    private void setupIndicator() {
        presenter = new CouponCodePresenter();
        boolean couponVisible = getArguments().getBoolean("couponVisible");
        boolean couponCodeVisible = getArguments().getBoolean("couponCodeVisible");
        List<String> titles = new ArrayList<>();
        // Tabs are built only when both modes are allowed. With a single mode the header title
        // names that mode. With neither mode no title is set and the indicator is hidden.
        if (couponVisible && couponCodeVisible) {
            titles.add(getString(R.string.coupon));
            titles.add(getString(R.string.coupon_code));
        } else {
            // only one of the two pages is shown
            if (couponVisible) {
                tv_title.setText(R.string.coupon);
            } else if (couponCodeVisible) {
                tv_title.setText(R.string.coupon_code);
                // A code-only dialog starts straight in code mode at the fixed code-input height,
                // which needs bottomSheetBehavior from setupBottomSheet.
                showCodeInput();
                applySheetHeight(true);
            }
        }
        // titles holds either zero or two entries here, so this hides the indicator for every
        // single-mode or no-mode case.
        if (titles.size() <= 1) {
            magic_indicator.setVisibility(View.GONE);
            return;
        }
        // The pager pages are empty placeholder views, one per tab. The pager only drives the tab
        // indicator and the page listener, while the real content is recycle_view or
        // layout_coupon_code.
        List<View> inflate_frame_titles = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            inflate_frame_titles.add(new View(hostActivity));
        }
        view_pager.setAdapter(new MyViewAdapter(inflate_frame_titles));
        view_pager.addOnPageChangeListener(new PageChangeListener());
        CommonNavigator commonNavigator = new CommonNavigator(hostActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter() {

            // clickView is unused. A tap only moves the pager, and the page listener does the mode
            // switch.
            private void selectPage(int pos, View clickView) {
                view_pager.setCurrentItem(pos);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(hostActivity, true);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(hostActivity, R.color.c_262626));
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // fixed line width mode
                linePagerIndicator.setMode(2);
                // The indicator line is a fixed 50 dp wide with 3 dp rounded ends.
                linePagerIndicator.setLineWidth(DensityUtils.dpToPx(context, 50.0F));
                linePagerIndicator.setColors(getResources().getColor(R.color.c_1adb1414));
                linePagerIndicator.setRoundRadius(DensityUtils.dpToPx(context, 3.0F));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.f));
                return linePagerIndicator;
            }
        });

        magic_indicator.setNavigator(commonNavigator);
        // Keeps the indicator following the pager's scrolls and selections.
        ViewPagerHelper.bind(magic_indicator, view_pager);
        // A preset code opens on the code tab. setCurrentItem fires onPageSelected, which switches
        // to code mode and its height. The size check keeps index 1 in range.
        if (!StringUtil.isBlankOrNull(getArguments().getString("pcCode"))) {
            if (inflate_frame_titles.size() >= 2)
                view_pager.setCurrentItem(1);
        }
    }

    /*
    点击领取，调用优惠码列表接口
     */
    @Override
    public void onGetCouponClick() {
        // The host must be TicketBookConfirmActivity or this cast throws. An empty code string is
        // passed to queryPcCodeList.
        TicketBookConfirmActivity flightTicketActivity = (TicketBookConfirmActivity) hostActivity;
        presenter.queryPcCodeList(flightTicketActivity.buildPcCodeParams(""));
    }

    /**
     * Static entry point. The listener goes into a field rather than the arguments bundle, while
     * the list, the flags and the preset code go through buildArguments.
     */
    public static void showDialog(AppCompatActivity appCompatActivity,
                              CouponSelectListener selectListener,
                              List<TicketCouponModel> couponList,
                              boolean isStudentFlag,
                              boolean[] states,
                              String pcCode) {
        DialogTCouponAndCodeFragment dialogFragment = new DialogTCouponAndCodeFragment();
        dialogFragment.setSelectListener(selectListener);
        dialogFragment.setArguments(dialogFragment.buildArguments(couponList, isStudentFlag,states, pcCode));
        dialogFragment.showIn(appCompatActivity, DialogTCouponAndCodeFragment.class.getSimpleName());
    }

    public void setSelectListener(CouponSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected void bindContent() {
        setupRecycler();
        setupBottomSheet();
        setupIndicator();
        initCodeInput();
    }

    private void setupRecycler() {
        Bundle arguments = getArguments();
        List<TicketCouponModel> couponList = (List<TicketCouponModel>) arguments.getSerializable("couponList");
        // No coupons or up to two gets a fixed 3-row sheet of 385 dp for both the peek height and
        // the expanded height.
        if (couponList == null || couponList.size() <= 2) {
            this.peekHeight = this.expandedHeight = couponItemHeight + couponItemWidth * 3;
        } else {
            // With more coupons the expanded height grows one row per coupon but stops at the
            // screen height minus the top bar and the 80 dp reserve; e.g. 5 coupons ask for 55 +
            // 550 = 605 dp. The peek height stays at 3 rows.
            int screenHeight = com.zalnolia.talrarix.common.utils.DeviceUtils.getScreenHeight(hostActivity) - com.zalnolia.talrarix.common.utils.DeviceUtils.getTopBarHeight() - bottomReserve;
            this.expandedHeight = Math.min(screenHeight, couponItemHeight + couponItemWidth * couponList.size());
            this.peekHeight = couponItemHeight + couponItemWidth * 3;
        }

        recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
        couponAdapter = new TicketCouponAdapter(hostActivity, couponList, this);
        // A null or empty list shows an empty-state layout inside the recycler's parent.
        if (!ListUtils.isNotEmpty(couponList)) {
            couponAdapter.setEmptyView(R.layout.layout_ticket_coupon_empty, (ViewGroup) recycle_view.getParent());
        }
        boolean isStudentFlag = arguments.getBoolean("isStudentFlag");
        couponAdapter.setAdditionalService(isStudentFlag);
        DividerItemDecoration divider = new DividerItemDecoration(hostActivity, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.shape_item_divider_ffffff));
        recycle_view.addItemDecoration(divider);
        recycle_view.setAdapter(couponAdapter);
    }

    /**
     * Sends the typed code through the host's parameter builder. The result arrives as
     * showCouponCode or showCouponError.
     */
    private void validateCode() {
        TicketBookConfirmActivity bookConfirmActivity = (TicketBookConfirmActivity) hostActivity;
        presenter.queryCouponCode(bookConfirmActivity.buildPcCodeParams(layout_coupon_code.getCouponCode()));
    }

    /**
     * In code mode nothing closes here. The dialog waits for showCouponCode or
     * showCouponError. In list mode a negative selectedPosition means no choice, and the dialog
     * closes without calling onCouponSelected.
     */
    private void confirmSelection() {
        if (isCodeMode()) {
            validateCode();
        } else {
            List<TicketCouponModel> data = couponAdapter.getData();
            int selectedPosition = couponAdapter.selectedPosition;
            if (selectedPosition >= 0) {
                // selectedPosition indexes getData(), so it must lie within the adapter's current
                // data. selectListener must be set whenever a coupon is picked, because it is
                // called here without a null check.
                TicketCouponModel selectedItem = couponAdapter.getData().get(couponAdapter.selectedPosition);
                AnalyticsUtils.trackEventWithValue("JPYD29", selectedItem.couponType);
                selectListener.onCouponSelected(data, selectedItem);
            }
            dismiss();
        }
    }

    /**
     * Registers this fragment for the input's callbacks and fills in the preset code from the
     * arguments. The code may be null when showDialog got none.
     */
    private void initCodeInput() {
        layout_coupon_code.setCouponCodeListener(this);
        layout_coupon_code.setCouponCode(getArguments().getString("pcCode"));
    }

    /**
     * Every close path goes through here. The code input's keyboard is put away first, and a code the input
     * still holds is reported to the listener only when a listener is set.
     */
    @Override
    public void dismiss() {
        ViewUtils.hideKeyboardFrom(layout_coupon_code);
        if (selectListener != null && layout_coupon_code.hasCouponCode()) {
            selectListener.onCodeSelected(layout_coupon_code.getCouponSelectInfo());
        }
        super.dismiss();
    }

    /**
     * The timer value is ignored. The listener gets null for both the list and the item, and then
     * the dialog closes.
     */
    private void onDelayedDismiss(Long aLong) throws Exception {
        selectListener.onCouponSelected(null, null);
        dismiss();
    }

    protected void setupBottomSheet() {
        this.window.setGravity(Gravity.BOTTOM);
        this.bottomSheetBehavior = BottomSheetBehavior.from(rl_bottom_sheet);
        this.bottomSheetBehavior.setPeekHeight(peekHeight);
        ViewGroup.MarginLayoutParams params =
                (CoordinatorLayout.LayoutParams) rl_bottom_sheet.getLayoutParams();
        params.height = expandedHeight;
        this.bottomSheetBehavior.setBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View view, int state) {
                        // A swipe that would hide the sheet is turned back into the collapsed
                        // state, so the sheet stays on screen. Closing goes through the close
                        // button or the outside area instead.
                        if (state == BottomSheetBehavior.STATE_HIDDEN) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View view, float v) {
                    }
                });
    }

    /**
     * Enables confirm only while the code input reports a checked code.
     */
    @Override
    public void onCouponCodeChecked(boolean name) {
        tv_coupon_dialog_confirm.setEnabled(name);
    }

    /**
     * Adapter callback for a tapped coupon. Confirm becomes enabled, and the pick is tracked with
     * the same label format as showCouponResult.
     */
    @Override
    public void onCouponSelected(String name) {
        tv_coupon_dialog_confirm.setEnabled(true);
        String couponInfo = "A::" + "优惠券" + "_B::" + name;
        TrackUtils.trackFlightDetailPreferentialClick(hostActivity, couponInfo);
    }

    private void showCodeInput() {
        recycle_view.setVisibility(View.GONE);
        layout_coupon_code.setVisibility(View.VISIBLE);
        iv_help_tip_code.setVisibility(View.VISIBLE);
        // The tip text is set only for a signed-in user. Otherwise the old text stays, and
        // showCouponList clears it to empty.
        if (UserSession.isLogin()) {
            tv_couponcode_tip.setText(R.string.password_navigation_title);
        }
    }

    /**
     * The mode comes from the code input's visibility, not the pager index, so it also holds in
     * the single-mode layouts that have no tabs.
     */
    public boolean isCodeMode() {
        return layout_coupon_code.getVisibility() == View.VISIBLE;
    }

    /**
     * onCouponSelected gets the full list and the picked item, or two nulls after handleConfirm in
     * list mode. onCodeSelected is called from dismiss with the input's current code selection.
     */
    public interface CouponSelectListener {
        void onCouponSelected(List<TicketCouponModel> list, TicketCouponModel selectItem);

        void onCodeSelected(TicketCouponCodeModel selectItem);
    }

    @OnClick({R.id.iv_help_tip_code, R.id.iv_close, R.id.tv_coupon_dialog_confirm,R.id.btn_coupon_code_confirm,R.id.ll_outside})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Close and outside taps clear the list pick without telling the listener, but dismiss
            // still reports any code the input holds.
            case R.id.ll_outside:
            case R.id.iv_close:
                couponAdapter.clearSelection();
                dismiss();
                break;
            // Opens a tip dialog titled with the coupon code label.
            case R.id.iv_help_tip_code:
                String title = getString(R.string.coupon_code_help_content);
                String dialog_cancel = getString(R.string.done);
                String code_name = getString(R.string.coupon_code);
                DialogTipFragment.showTip(hostActivity, new DialogInfoModel(code_name, title, dialog_cancel, true));
                break;
            // There are two confirm buttons: this one runs handleConfirm, and the dialog's main
            // confirm runs confirmSelection.
            case R.id.btn_coupon_code_confirm:
                handleConfirm();
                break;
            case R.id.tv_coupon_dialog_confirm:
                confirmSelection();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
