/*
 * Shows lounge vouchers as two row kinds registered in the constructor. View type 0 shows the
 * voucher id and a status label, and type 1 shows the id with a QR code built from the voucher
 * code. The multi-item base adapter takes each row's type from the item itself. Taps on the QR
 * image are registered as child clicks for the host screen to handle.
 */
package com.zalnolia.talrarix.travelservice.basic.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils3;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.LoungeVoucherDetailModel;

import app.util.QrCodeUtil;

import java.util.List;

public class TSDLoungeVoucherAdapter extends BaseMultiItemQuickAdapter<LoungeVoucherDetailModel.VoucherInfoListDTO, BaseViewHolder> {

    public TSDLoungeVoucherAdapter(List<LoungeVoucherDetailModel.VoucherInfoListDTO> data) {
        super(data);
        // These codes must match the type each voucher reports, because a code with no registered
        // layout cannot be inflated.
        addItemType(0, R.layout.item_lounge_voucher_text);
        addItemType(1, R.layout.item_lounge_voucher_code);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoungeVoucherDetailModel.VoucherInfoListDTO item) {
        // Only the first row hides its top connector line.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.viewTopLine, false);
        } else {
            helper.setVisible(R.id.viewTopLine, true);
        }
        // The voucher id is filled into a string resource template.
        helper.setText(R.id.tvVoucherId, mContext.getString(R.string.work_organization_moduleGas_summary1553, item.voucherId));
        if (helper.getItemViewType() == 0) {
            helper.setVisible(R.id.tvStatus, true);
            // The status codes "0", "3" and "6" each map to a label; any other value hides the
            // label.
            if (StringUtils.equalsSequence(item.voucherStatus, "0")) {
                helper.setText(R.id.tvStatus, R.string.work_manage_stay_check);
            } else if (StringUtils.equalsSequence(item.voucherStatus, "3")) {
                helper.setText(R.id.tvStatus, R.string.basic_information_order_status7);
            } else if (StringUtils.equalsSequence(item.voucherStatus, "6")) {
                helper.setText(R.id.tvStatus, R.string.sever_loung_already_used);
            } else {
                helper.setVisible(R.id.tvStatus, false);
            }
        }
        if (helper.getItemViewType() == 1) {
            // Renders the QR code at 130dp square, converted to pixels for the current screen
            // density.
            QrCodeUtil.showQrCode(helper.getView(R.id.ivQr), item.voucherCode, DensityUtils3.dpToPx(mContext, 130), DensityUtils3.dpToPx(mContext, 130));
            // Registers the QR image for the adapter's child-click callback.
            helper.addOnClickListener(R.id.ivQr);
        }
    }
}
