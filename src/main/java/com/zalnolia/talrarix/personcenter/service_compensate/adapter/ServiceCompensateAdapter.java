/*
 * Binds one row of the service compensation list, choosing its layout from two string flags:
 * ifShowDescentFlag ("0", "1" or "2") and, for "0" and "1", claimFlag. With claimFlag "1" the row
 * shows an amount box, which for flag "0" opens a selector of compensation types and keeps the
 * pick on the model in selectCompensationInfo. Any other claimFlag shows the progress line and a
 * status icon, and a tap opens the history detail screen only for claimFlag "0" or "2". Flag "2"
 * shows the price difference and its message, with no progress line.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.SelectorDialogFragment;
import com.zalnolia.talrarix.common.utils.ColorResolver;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.compensate.CompensateInfoModel;
import com.zalnolia.talrarix.model.compensate.CompensateTypeModel;
import com.zalnolia.talrarix.personcenter.service_compensate.activity.ServiceCompensateHisDetailActivity;

/**
 * 服务补偿列表--适配器
 */
public class ServiceCompensateAdapter extends CommonAdapter<CompensateInfoModel.CompensationListBean> {

	@Override
	protected void convertItem(RecyclerHolder holder, CompensateInfoModel.CompensationListBean item, int position) {
		holder.getTextView(R.id.tvDefaultAmount);
		// Flags "0" and "1" share one branch: under "0" the amount box opens the type selector,
		// and under "1" it shows descentPriceDifference.
		boolean isOverWeight = StringUtils.equalsAny(item.ifShowDescentFlag, "0", "1");
		boolean overWeight0 = StringUtils.contentEquals(item.ifShowDescentFlag, "0");
		if (isOverWeight) {
			holder.setVisibility(R.id.tvOverWeightInfo, View.GONE);
			if (overWeight0) {
				holder.setTextRes(R.id.tvOverWeightSubTitle, R.string.please_choose);
			} else if (StringUtils.contentEquals(item.ifShowDescentFlag, "1")) {
				holder.setTextRes(R.id.tvOverWeightSubTitle, R.string.service_compensate_overweight_1);
			}
			// claimFlag "1" hides the tips, progress line and status icon and shows only the
			// amount box; every other value reverses all four visibilities.
			if (StringUtils.contentEquals(item.claimFlag, "1")) {
				holder.setVisibility(R.id.tvAmountTips, View.GONE);
				holder.setVisibility(R.id.tclCompensationProcess, View.GONE);
				holder.setVisibility(R.id.ivCompensationAction, View.GONE);
				holder.setVisibility(R.id.tvDefaultAmount, View.VISIBLE);
				if (StringUtils.contentEquals(item.ifShowDescentFlag, "0")) {
					holder.setOnClickListener(R.id.tvDefaultAmount, v -> showTypeSelector(holder, item, v));
					// With no choice yet, the choose-type prompt appears in the waiting style
					// (normal weight, trailing waiting icon); after a pick, the choice's
					// getUnitCostDesc appears in bold.
					boolean isPleaseChoose = item.selectCompensationInfo == null;
					styleAmountText(holder.getTextView(R.id.tvDefaultAmount), isPleaseChoose, isPleaseChoose
							? holder.getString(R.string.service_compensate_choose_compensation_type) : item.selectCompensationInfo.getUnitCostDesc());
				} else if (StringUtils.contentEquals(item.ifShowDescentFlag, "1")) {
					// A no-op listener replaces the selector listener that a recycled row may
					// carry from a flag "0" binding, so a tap on the fixed amount does nothing.
					holder.setOnClickListener(R.id.tvDefaultAmount, ServiceCompensateAdapter::onIgnoredClick);
					styleAmountText(holder.getTextView(R.id.tvDefaultAmount), false,
							ColorResolver.getString(R.string.unit_money_mark) + item.descentPriceDifference);
				}
			} else {
				holder.setVisibility(R.id.tvAmountTips, View.VISIBLE);
				holder.setVisibility(R.id.tclCompensationProcess, View.VISIBLE);
				holder.setVisibility(R.id.ivCompensationAction, View.VISIBLE);
				holder.setVisibility(R.id.tvDefaultAmount, View.GONE);
				holder.setOnClickListener(R.id.tvDefaultAmount, ServiceCompensateAdapter::onIgnoredClick);
				// Status icon by claimFlag: "0" and "2" get an arrow plus a waiting icon on the
				// progress line, while "3", "4" and "5" get their own icons with no right icon.
				// Any other value clears the icon and hides the progress line again.
				if (StringUtils.equalsAny(item.claimFlag, "0", "2")) {
					holder.setImageResource(R.id.ivCompensationAction, R.drawable.base_widget__arrow);
					holder.getTitleContentLayout(R.id.tclCompensationProcess).setRightIcon(ContextCompat.getDrawable(holder.getContext(), R.drawable.service_compensate_overweight_waite));
				} else if (StringUtils.contentEquals(item.claimFlag, "3")) {
					holder.setImageResource(R.id.ivCompensationAction, R.drawable.service_compensate_list_rejected);
					holder.getTitleContentLayout(R.id.tclCompensationProcess).setRightIcon(null);
				} else if (StringUtils.contentEquals(item.claimFlag, "4")) {
					holder.setImageResource(R.id.ivCompensationAction, R.drawable.service_compensate_list_refunding);
					holder.getTitleContentLayout(R.id.tclCompensationProcess).setRightIcon(null);
				} else if (StringUtils.contentEquals(item.claimFlag, "5")) {
					holder.setImageResource(R.id.ivCompensationAction, R.drawable.service_compensate_list_completed);
					holder.getTitleContentLayout(R.id.tclCompensationProcess).setRightIcon(null);
				} else {
					holder.setImageResource(R.id.ivCompensationAction, 0);
					holder.getTitleContentLayout(R.id.tclCompensationProcess).setRightIcon(null);
					holder.setVisibility(R.id.tclCompensationProcess, View.GONE);
				}
				// Progress text by receiveType: "1", "2" and "3" show receiveNumber with the money
				// mark and the coupon, mile or refund label, while "5" shows
				// descentPriceDifference as a refund. Any other value blanks the line. For
				// example, receiveType "2" with receiveNumber 300 gives "300 " followed by the
				// mile name.
				if (StringUtils.contentEquals(item.receiveType, "1")) {
					holder.setTextPair(R.id.tclCompensationProcess, holder.getString(R.string.unit_money_mark) + item.receiveNumber + holder.getString(R.string.merge_couponZYK),
							"");
				} else if (StringUtils.contentEquals(item.receiveType, "2")) {
					holder.setTextPair(R.id.tclCompensationProcess, item.receiveNumber + " " + holder.getString(R.string.service_compensate_history_mile_name), "");
				} else if (StringUtils.contentEquals(item.receiveType, "3")) {
					holder.setTextPair(R.id.tclCompensationProcess, holder.getString(R.string.unit_money_mark) + item.receiveNumber + holder.getString(R.string.service_compensate_history_refund),
							"");
				} else if (StringUtils.contentEquals(item.receiveType, "5")) {
					holder.setTextPair(R.id.tclCompensationProcess,
							holder.getString(R.string.unit_money_mark) + item.descentPriceDifference + holder.getString(R.string.service_compensate_history_refund), "");
				} else {
					holder.setTextPair(R.id.tclCompensationProcess, "", "");
				}
				// Every row in this branch gets the listener, but openHisDetail acts only for
				// claimFlag "0" or "2", the same rows that show the arrow.
				holder.setOnClickListener(R.id.tclCompensationProcess, v -> openHisDetail(item, holder, v));
			}
		} else if (StringUtils.contentEquals(item.ifShowDescentFlag, "2")) {
			holder.setVisibility(R.id.tvAmountTips, View.VISIBLE);
			holder.setVisibility(R.id.tclCompensationProcess, View.GONE);
			holder.setVisibility(R.id.ivCompensationAction, View.GONE);
			holder.setVisibility(R.id.tvDefaultAmount, View.VISIBLE);
			holder.setVisibility(R.id.tvOverWeightInfo, View.VISIBLE);
			holder.setTextRes(R.id.tvOverWeightSubTitle, R.string.service_compensate_overweight_1);
			holder.setOnClickListener(R.id.tvDefaultAmount, ServiceCompensateAdapter::onIgnoredDescentClick);
			styleAmountText(holder.getTextView(R.id.tvDefaultAmount), false, holder.getString(R.string.unit_money_mark) + item.descentPriceDifference);
			holder.setText(R.id.tvOverWeightInfo, item.descentPriceDifferenceMsg);
		}
		holder.setText(R.id.tvCompensationTitle, "NO." + item.compensationCode);
		// The title reads "NO." plus the code and is hidden when the code is empty.
		holder.setVisibility(R.id.tvCompensationTitle, StringUtils.isNotEmpty(item.compensationCode) ? View.VISIBLE : View.GONE);
		holder.setText(R.id.tvCompensationDesc, item.compensationReason);
	}

	/**
	 * isWaiteFlag true gives normal weight, the overweight color and a trailing waiting icon;
	 * false gives bold gray with no icon. Both paths set all three, so a recycled view never keeps
	 * the other style.
	 */
	private void styleAmountText(TextView tvDefaultAmount, boolean isWaiteFlag, String text) {
		if (isWaiteFlag) {
			tvDefaultAmount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			tvDefaultAmount.setTextColor(ContextCompat.getColor(tvDefaultAmount.getContext(), R.color.overweight_text));
			tvDefaultAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.service_compensate_overweight_waite, 0);
		} else {
			tvDefaultAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			tvDefaultAmount.setTextColor(ContextCompat.getColor(tvDefaultAmount.getContext(), R.color.gray_737987));
			tvDefaultAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		tvDefaultAmount.setText(text);
	}

	/**
	 * Empty handlers, installed on the amount box where a tap must do nothing.
	 */
	private static void onIgnoredClick(View view) {
	}

	private static void onIgnoredDescentClick(View view) {
	}

	private static void openHisDetail(CompensateInfoModel.CompensationListBean item, RecyclerHolder holder, View v) {
		if (StringUtils.equalsAny(item.claimFlag, "0", "2")) {
			// Builds the detail model from receiveStatus, compensationCode and approvalStatus; the
			// third argument to start is null.
			CompensateTypeModel model = new CompensateTypeModel(item.receiveStatus, item.compensationCode, item.approvalStatus);
			ServiceCompensateHisDetailActivity.start(holder.getActivity(), model, null);
		}
	}

	private void showTypeSelector(RecyclerHolder holder, CompensateInfoModel.CompensationListBean item, View v) {
		// The preselected index is the position of the current choice in compensationInfoList,
		// which is -1 when nothing has been chosen and the list holds no null.
		SelectorDialogFragment.showWithPosition(holder.getActivity(), holder.getString(R.string.service_compensate_choose_compensation_type),
				item.compensationInfoList, item.compensationInfoList.indexOf(item.selectCompensationInfo), (selectItem, selectedIndex) -> {
					// The pick is stored on the list item itself, so later binds of this row show
					// it through convertItem; the host activity is then told through
					// onContentChanged.
					item.selectCompensationInfo = selectItem;
					styleAmountText(holder.getTextView(R.id.tvDefaultAmount), false, item.selectCompensationInfo.getUnitCostDesc());
					holder.getActivity().onContentChanged();
				});
	}

	@Override
	protected int getLayoutId3() {
		return R.layout.item_service_compensate;
	}
}
