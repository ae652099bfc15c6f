/*
 * Fills a refund, change, mileage and voluntary-change comparison table from an
 * UpgradeRemarkModel, where each rule row shows a title, a before value and an after value. The
 * refund and change lists are mapped by position onto four fixed rows each. Mileage and voluntary
 * text fill one before/after pair each when present. After all data is written, upgradeType "1"
 * hides rows three and four of both tables and the whole voluntary block, whatever data those rows
 * received. All of the work happens in the constructor.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_book.UpgradeRemarkModel;

import java.util.List;

/**
 * Fields come in title/before/after triples, four rows for refunds and four for changes, plus
 * before/after pairs for mileage and the voluntary block.
 */
public class UpgradeViewHoler {

    // 退票规则
    @BindView(R.id.tv_refund_one_title)
    TextView tv_refund_one_title;
    @BindView(R.id.tv_refund_one_before)
    TextView tv_refund_one_before;
    @BindView(R.id.tv_refund_one_after)
    TextView tv_refund_one_after;
    @BindView(R.id.tv_refund_two_title)
    TextView tv_refund_two_title;
    @BindView(R.id.tv_refund_two_before)
    TextView tv_refund_two_before;
    @BindView(R.id.tv_refund_two_after)
    TextView tv_refund_two_after;
    @BindView(R.id.tv_refund_three_title)
    TextView tv_refund_three_title;
    @BindView(R.id.tv_refund_three_before)
    TextView tv_refund_three_before;
    @BindView(R.id.tv_refund_three_after)
    TextView tv_refund_three_after;
    @BindView(R.id.tv_refund_four_title)
    TextView tv_refund_four_title;
    @BindView(R.id.tv_refund_four_before)
    TextView tv_refund_four_before;
    @BindView(R.id.tv_refund_four_after)
    TextView tv_refund_four_after;

    // 改期规则
    @BindView(R.id.tv_change_one_title)
    TextView tv_change_one_title;
    @BindView(R.id.tv_change_one_before)
    TextView tv_change_one_before;
    @BindView(R.id.tv_change_one_after)
    TextView tv_change_one_after;
    @BindView(R.id.tv_change_two_title)
    TextView tv_change_two_title;
    @BindView(R.id.tv_change_two_before)
    TextView tv_change_two_before;
    @BindView(R.id.tv_change_two_after)
    TextView tv_change_two_after;
    @BindView(R.id.tv_change_three_title)
    TextView tv_change_three_title;
    @BindView(R.id.tv_change_three_before)
    TextView tv_change_three_before;
    @BindView(R.id.tv_change_three_after)
    TextView tv_change_three_after;
    @BindView(R.id.tv_change_four_title)
    TextView tv_change_four_title;
    @BindView(R.id.tv_change_four_before)
    TextView tv_change_four_before;
    @BindView(R.id.tv_change_four_after)
    TextView tv_change_four_after;

    // 里程
    @BindView(R.id.tv_mileage_before)
    TextView tv_mileage_before;
    @BindView(R.id.tv_mileage_after)
    TextView tv_mileage_after;

    // 自愿退改签
    @BindView(R.id.tv_voluntary_title)
    TextView tv_voluntary_title; // 标题
    /**
     * tv_voluntary_one and tv_voluntary_title never get text from the model; only their visibility
     * changes below.
     */
    @BindView(R.id.tv_voluntary_one)
    TextView tv_voluntary_one;
    @BindView(R.id.tv_voluntary_before)
    TextView tv_voluntary_before; // 退改前
    @BindView(R.id.tv_voluntary_after)
    TextView tv_voluntary_after; // 退改后

    /**
     * data itself must be non-null, since its fields are read directly. Each of its four parts may
     * be null, in which case that section keeps the layout's text.
     */
    public UpgradeViewHoler(View itemView, UpgradeRemarkModel data, String upgradeType) {
        ButterKnife.bind(this, itemView);
        // 退票改签后的文案
        List<UpgradeRemarkModel.RefounTextBean> refounText = data.refounText;
        // Each part is checked for null on its own, so one missing part does not stop the others
        // from being filled.
        List<UpgradeRemarkModel.ChangeTextBean> changeText = data.changeText;
        UpgradeRemarkModel.MileageBean mileageText = data.mileage;
        UpgradeRemarkModel.VoluntaryTextBean voluntaryText = data.voluntaryText;
        // 退票费用
        if (refounText != null) {
            // Position decides the row: index 0 maps to row one, through index 3 to row four.
            // Entries past index 3 are ignored, and a shorter list leaves the later rows as the
            // layout set them. For example, two entries fill rows one and two only.
            for (int i = 0; i < refounText.size(); i++) {
                UpgradeRemarkModel.RefounTextBean refounTextBean = refounText.get(i);
                String title = StringUtils2.toSafeString(refounTextBean.text);
                String before = StringUtils2.toSafeString(refounTextBean.before);
                String after = StringUtils2.toSafeString(refounTextBean.after);
                String bold = StringUtils2.toSafeString(refounTextBean.bold);
                if (i == 0) {
                    tv_refund_one_title.setText(title);
                    tv_refund_one_before.setText(before);
                    tv_refund_one_after.setText(after);
                    // A bold flag matching "0" makes only the after text bold. Nothing here sets
                    // the typeface back to normal.
                    if (TextHelper.contentEquals3(bold, "0")) {
                        // 粗体
                        tv_refund_one_after.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                } else if (i == 1) {
                    tv_refund_two_title.setText(title);
                    tv_refund_two_before.setText(before);
                    tv_refund_two_after.setText(after);
                    if (TextHelper.contentEquals3(bold, "0")) {
                        // 粗体
                        tv_refund_two_after.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                } else if (i == 2) {
                    // Row three sets before and after ahead of the title; the order has no effect
                    // because the three views are independent.
                    tv_refund_three_before.setText(before);
                    tv_refund_three_after.setText(after);
                    tv_refund_three_title.setText(title);
                    if (TextHelper.contentEquals3(bold, "0")) {
                        // 粗体
                        tv_refund_three_after.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                } else if (i == 3) {
                    tv_refund_four_title.setText(title);
                    tv_refund_four_before.setText(before);
                    tv_refund_four_after.setText(after);
                    if (TextHelper.contentEquals3(bold, "0")) {
                        // 粗体
                        tv_refund_four_after.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
            }
        }

        // 改期费用
        if (changeText != null) {
            // Same positional mapping as the refund list, with the same four-row limit.
            for (int i = 0; i < changeText.size(); i++) {
                UpgradeRemarkModel.ChangeTextBean changeTextBean = changeText.get(i);
                String title = StringUtils2.toSafeString(changeTextBean.text);
                String before = StringUtils2.toSafeString(changeTextBean.before);
                String after = StringUtils2.toSafeString(changeTextBean.after);
                String bold = StringUtils2.toSafeString(changeTextBean.bold);
                if (i == 0) {
                    tv_change_one_title.setText(title);
                    tv_change_one_before.setText(before);
                    tv_change_one_after.setText(after);
                    if (TextHelper.contentEquals3(bold, "0")) {
                        // 粗体
                        tv_change_one_after.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                } else if (i == 1) {
                    tv_change_two_title.setText(title);
                    tv_change_two_before.setText(before);
                    tv_change_two_after.setText(after);
                    if (TextHelper.contentEquals3(bold, "0")) {
                        // 粗体
                        tv_change_two_after.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                } else if (i == 2) {
                    tv_change_three_title.setText(title);
                    // Only change row three hides a blank before or after view instead of setting
                    // empty text. Those views are never made visible again here.
                    if (TextHelper.isBlankOrNull(before)) {
                        tv_change_three_before.setVisibility(View.GONE);
                    } else {
                        tv_change_three_before.setText(before);
                    }
                    if (TextHelper.isBlankOrNull(after)) {
                        tv_change_three_after.setVisibility(View.GONE);
                    } else {
                        tv_change_three_after.setText(after);
                    }
                    // The bold check still runs when the after view has just been hidden.
                    if (TextHelper.contentEquals3(bold, "0")) {
                        // 粗体
                        tv_change_three_after.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                } else if (i == 3) {
                    tv_change_four_title.setText(title);
                    tv_change_four_before.setText(before);
                    tv_change_four_after.setText(after);
                    if (TextHelper.contentEquals3(bold, "0")) {
                        // 粗体
                        tv_change_four_after.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }

            }
        }
        // 里程相关
        if (mileageText != null) {
            // Mileage has no row index or bold flag; both values are set as they come.
            String strBefore = StringUtils2.toSafeString(mileageText.before);
            String strAfter = StringUtils2.toSafeString(mileageText.after);
            tv_mileage_before.setText(strBefore);
            tv_mileage_after.setText(strAfter);
        }

        // 自愿退改签
        if (voluntaryText != null) {
            // Only the before and after texts come from the model.
            String strBeforeV = StringUtils2.toSafeString(voluntaryText.before);
            String strAfterV = StringUtils2.toSafeString(voluntaryText.after);
            tv_voluntary_before.setText(strBeforeV);
            tv_voluntary_after.setText(strAfterV);
        }
        // Runs last, after the rows are filled, so with upgradeType "1" the text written for rows
        // three and four and the voluntary block is set but not visible. Any other value leaves
        // visibility as set above, apart from change row three's hiding of blank values.
        if (TextHelper.contentEquals3(upgradeType, "1")) {
            // 第三第四项都不显示
            // 退票规则
            tv_refund_three_title.setVisibility(View.GONE);
            tv_refund_three_before.setVisibility(View.GONE);
            tv_refund_three_after.setVisibility(View.GONE);
            tv_refund_four_title.setVisibility(View.GONE);
            tv_refund_four_before.setVisibility(View.GONE);
            tv_refund_four_after.setVisibility(View.GONE);
            // 改期费用
            tv_change_three_title.setVisibility(View.GONE);
            tv_change_three_before.setVisibility(View.GONE);
            tv_change_three_after.setVisibility(View.GONE);
            tv_change_four_title.setVisibility(View.GONE);
            tv_change_four_before.setVisibility(View.GONE);
            tv_change_four_after.setVisibility(View.GONE);
            // 自愿退改签
            tv_voluntary_title.setVisibility(View.GONE);
            tv_voluntary_one.setVisibility(View.GONE);
            tv_voluntary_before.setVisibility(View.GONE);
            tv_voluntary_after.setVisibility(View.GONE);
        }
    }
}
