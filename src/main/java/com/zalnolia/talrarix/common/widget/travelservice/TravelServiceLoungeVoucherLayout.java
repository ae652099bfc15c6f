/*
 * Shows a lounge voucher order: the lounge image, name, open time, optional location and paid
 * price, plus a list of vouchers that can be collapsed. setLoungeVoucherDetailModel sorts the
 * vouchers, fills the header and builds a fresh adapter. It then uses the count of status-"1"
 * vouchers to decide whether to show the whole list or a leading part with a show-more toggle. The
 * click handler switches between that leading part and the full list, using the shared vouchers,
 * showMoreIndex and expand fields set by the setter.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.LoungeVoucherDetailModel;
import com.zalnolia.talrarix.travelservice.basic.adapter.TSDLoungeVoucherAdapter;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import app.imageload.ImageLoader;

import java.util.Collections;
import java.util.List;

@NBSInstrumented
public class TravelServiceLoungeVoucherLayout extends ConstraintLayout {

    @BindView(R.id.iv_lounge_image)
    ShapeImageView ivLoungeImage;
    @BindView(R.id.tv_lounge)
    MarqueeTextView tvLounge;
    @BindView(R.id.tv_lounge_address)
    MarqueeTextView tvLoungeAddress;
    @BindView(R.id.tv_lounge_open_time)
    MarqueeTextView tvLoungeOpenTime;
    @BindView(R.id.tv_free_status)
    TextView tvFreeStatus;
    @BindView(R.id.tv_lounge_price)
    TextView tvLoungePrice;
    @BindView(R.id.cl_lounge)
    ConstraintLayout clLounge;

    @BindView(R.id.rec_voucher)
    RecyclerView recVoucher;

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_transfer_close)
    ImageView ivTransferClose;
    @BindView(R.id.ll_show_more)
    LinearLayout llShowMore;
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;

    private TSDLoungeVoucherAdapter adapter;
    /**
     * This is the same list object as the model's voucherInfoList, sorted in place. The adapter
     * holds either all of it or a subList view of its front.
     */
    private List<LoungeVoucherDetailModel.VoucherInfoListDTO> vouchers;
    /**
     * This is the number of leading vouchers shown while collapsed, or -1 when no toggle is
     * needed; each set call recomputes it.
     */
    private int showMoreIndex = -1;
    private boolean expand = false;


    public TravelServiceLoungeVoucherLayout(Context context) {
        this(context, null);
    }

    public TravelServiceLoungeVoucherLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelServiceLoungeVoucherLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_travel_service_lounge_voucher, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Places vouchers whose status is "1" after all others. Two vouchers with the same status, or
     * with two different statuses that are not "1", compare as equal. Because Collections.sort is
     * stable, each group keeps its incoming order: statuses [1, 0, 1, 2] become [0, 2, 1, 1].
     */
    private static int compare(LoungeVoucherDetailModel.VoucherInfoListDTO f1, LoungeVoucherDetailModel.VoucherInfoListDTO f2) {
        if (StringUtils.equalsSequence(f1.voucherStatus, f2.voucherStatus)) {
            return 0;
        }
        if (StringUtils.contentEquals2("1", f1.voucherStatus)) {
            return 1;
        }
        if (StringUtils.contentEquals2("1", f2.voucherStatus)) {
            return -1;
        }
        return 0;
    }

    /**
     * The position indexes the full vouchers list. It still matches the adapter when collapsed,
     * because the shown data is always a prefix of that list starting at index 0.
     */
    private void onVoucherItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ImageScaleActivity.startFromContext(getContext(), vouchers.get(position).voucherCode, 1, false);
    }

    @OnClick(R.id.ll_show_more)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.ll_show_more) {
            // Each click toggles the state; collapsing cuts back to the first showMoreIndex
            // vouchers, as computed by the last set call.
            expand = !expand;
            if (expand) {
                ivTransferClose.setImageResource(R.mipmap.ico_transfer_open);
                tvShowMore.setText(getContext().getString(R.string.common_hide));
                adapter.setNewData(vouchers);
            } else {
                tvShowMore.setText(getContext().getString(R.string.series_hat_130));
                ivTransferClose.setImageResource(R.mipmap.ico_tool_down);
                adapter.setNewData(vouchers.subList(0, showMoreIndex));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setLoungeVoucherDetailModel(LoungeVoucherDetailModel loungeVoucherDetailModel) {
        tvLoungePrice.setVisibility(View.VISIBLE);
        tvFreeStatus.setVisibility(View.GONE);
        vouchers = loungeVoucherDetailModel.voucherInfoList;
        // Sorting also reorders the list owned by the passed model, because vouchers is the same
        // reference.
        Collections.sort(vouchers, (f1, f2) -> {
            return compare(f1, f2);
        });
        LoungeVoucherDetailModel.LoungeOrderInfoDTO orderInfo = loungeVoucherDetailModel.loungeOrderInfo;
        tvLoungePrice.setText(getContext().getString(R.string.AR_P_D01_0066) + orderInfo.payPrice);
        // The image address is the plain concatenation of loungeUrl and loungeImage, with no
        // separator added.
        ImageLoader.getInstance().loadSimple(getContext(), orderInfo.loungeUrl + orderInfo.loungeImage, ivLoungeImage);
        tvLounge.setText(orderInfo.loungeName);
        tvLoungeOpenTime.setText(orderInfo.openTime);
        if (!TextHelper.isBlankOrNull(orderInfo.specificLocation)) {
            tvLoungeAddress.setVisibility(VISIBLE);
            tvLoungeAddress.setText(orderInfo.specificLocation);
        } else {
            tvLoungeAddress.setVisibility(GONE);
        }
        //处理多余的card
        if (ListUtils.isNotEmpty(vouchers)) {
            recVoucher.setVisibility(View.VISIBLE);
            recVoucher.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter starts empty and gets its data below, once the collapse point is known.
            // The layout manager and adapter are replaced on every call.
            adapter = new TSDLoungeVoucherAdapter(Collections.emptyList());
            adapter.setOnItemChildClickListener(this::onVoucherItemChildClick);
            recVoucher.setAdapter(adapter);
            //判断多余的voucher
            int validTransferCount = 0;
            showMoreIndex = -1;
            // Only status-"1" vouchers are counted, and after sorting they sit at the end. When
            // the second one is found and it is not the last element, the cut falls just after it.
            // Statuses [0, 1, 1, 1] reach count 2 at i = 2, so showMoreIndex = 3 and three of four
            // vouchers are shown. Statuses [1, 1] reach count 2 only at the last index, so no cut
            // is made.
            for (int i = 0; i < vouchers.size(); i++) {
                if (StringUtils.equalsSequence(vouchers.get(i).voucherStatus, "1")) {
                    validTransferCount++;
                } else {
                    continue;
                }
                if (validTransferCount == 2 && i < vouchers.size() - 1) {
                    showMoreIndex = i + 1;
                    break;
                }
            }
            // A cut exists only when items would actually be hidden. In that case the toggle
            // starts collapsed with expand reset; otherwise the whole list is shown and the toggle
            // is hidden.
            if (showMoreIndex > 0) {
                viewLine.setVisibility(View.VISIBLE);
                llShowMore.setVisibility(View.VISIBLE);
                expand = false;
                tvShowMore.setText(getContext().getString(R.string.series_hat_130));
                ivTransferClose.setImageResource(R.mipmap.ico_tool_down);
                adapter.setNewData(vouchers.subList(0, showMoreIndex));
            } else {
                viewLine.setVisibility(View.GONE);
                llShowMore.setVisibility(View.GONE);
                adapter.setNewData(vouchers);
            }
        } else {
            recVoucher.setVisibility(GONE);
            viewLine.setVisibility(View.GONE);
            llShowMore.setVisibility(View.GONE);
        }
    }

}
