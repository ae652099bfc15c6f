/*
 * A passenger card that inflates its own layout and shows one refund ticket holder: name,
 * passenger type, ID kind and masked ID number, and an insurance badge. Its selectable form adds a
 * selection icon and a label for a printed receipt. setData and setDataSelected are the only entry
 * points, and they differ only in the flags they pass to the shared bindData.
 */
package com.zalnolia.talrarix.refund.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;

public class RefundPersonLayout extends ConstraintLayout {

    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_type)
    MarqueeTextView tvPersonType;
    @BindView(R.id.tv_insurance)
    MarqueeTextView tvInsurance;
    @BindView(R.id.tl_person_id)
    TextLayout tlPersonId;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;

    public RefundPersonLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundPersonLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true returns this view itself, so ButterKnife binds the
        // annotated fields against the children just added. The fields stay null until this runs.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_refund_person, this, true);
        ButterKnife.bind(inflate);
    }

    /**
     * hasPrint shows the selection icon and mHasSelected sets its selected state. canShow shows
     * the voucher label only together with bean.isReceiptPrinted().
     */
    private void bindData(TicketRefundBean.NewRefundTicketInfosBean bean, boolean canShow, boolean hasPrint, boolean mHasSelected) {
        ivSelect.setVisibility(hasPrint ? View.VISIBLE : View.GONE);
        ivSelect.setSelected(mHasSelected);
        tvVoucher.setVisibility(canShow && bean.isReceiptPrinted() ? View.VISIBLE : View.GONE);
        tlPersonId.setTitleText(AppConfigHolder.getAppConfig().getIdentityKindName(bean.getIdentityKind()));
        // The ID number goes through TextHelper.maskTail, which also receives the identity kind.
        tlPersonId.setTextText(TextHelper.maskTail(TextHelper.emptyIfBlank(bean.getIdentityKind()), bean.getIdentityNo()));
        tvPersonName.setText(bean.getSurname());
        // "CHD" and "INF" give the child and infant labels. Any other ticket type, null included,
        // falls back to adult, which is the only case that leaves the label selected.
        if ("CHD".equals(bean.getTicketType())) {
            tvPersonType.setSelected(false);
            tvPersonType.setText(R.string.child_passenger);
        } else if ("INF".equals(bean.getTicketType())) {
            tvPersonType.setSelected(false);
            tvPersonType.setText(R.string.infancy_passenger);
        } else {
            tvPersonType.setSelected(true);
            tvPersonType.setText(R.string.adult_passenger);
        }
        // The insurance badge shows only when the flag equals "1".
        tvInsurance.setVisibility(StringUtils.contentEquals2(bean.getInsuranceFlag(), "1") ? View.VISIBLE : View.GONE);
    }

    public void setData(TicketRefundBean.NewRefundTicketInfosBean bean) {
        bindData(bean, false, false, false);
    }

    public void setDataSelected(TicketRefundBean.NewRefundTicketInfosBean bean, boolean mHasSelected) {
        bindData(bean, true, true, mHasSelected);
    }
}
