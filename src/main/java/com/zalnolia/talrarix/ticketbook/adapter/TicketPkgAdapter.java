/*
 * Shows one free-baggage row per segment. Each row has a route line built from city names looked
 * up by the org and dst codes, and the allowance text, which becomes an underlined bold link to a
 * dialog when the model asks for one.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogPkgFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.NullSafeStrings;
import com.zalnolia.talrarix.model.ticket_book.TicketFreePkgModel;

import java.util.List;

/**
 * Kept only to host the baggage dialog.
 */
public class TicketPkgAdapter extends BaseQuickAdapter<TicketFreePkgModel, BaseViewHolder> {
	private AppCompatActivity activity;

	public TicketPkgAdapter(@Nullable List<TicketFreePkgModel> data, AppCompatActivity activity) {
		super(R.layout.adapter_ticket_pkg, data);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseViewHolder helper, final TicketFreePkgModel model) {
		TextView adapter_tv_pkg = helper.getView(R.id.adapter_tv_pkg);
		TextView adapter_tv_pkg_des = helper.getView(R.id.adapter_tv_pkg_des);
		String flightNo = model.flightNo;
		String cabinDes = model.cabinDes;
		String cabin = NullSafeStrings.toSafeString(model.cabin);
		String fromCity = AppConfigHolder.getAppConfig().getCityName(model.org);
		String toCity = AppConfigHolder.getAppConfig().getCityName(model.dst);
		// Built in order: route, then flight number, then cabin. Each optional part is skipped
		// when blank, giving for example "CityA - CityB | XX123 | Economy(Y)". The cabin part
		// appears only when the cabin description is non-blank.
		StringBuilder desStr = new StringBuilder();
		desStr.append(fromCity + " - " + toCity);
		if (!TextHelper.isBlankOrNull(flightNo)) desStr.append(" | " + flightNo);
		if (!TextHelper.isBlankOrNull(cabinDes))
			desStr.append(" | " + cabinDes + "(" + cabin + ")");
		String pkgStr = NullSafeStrings.toSafeString(model.freeBaggageAllow);
		if (model.isShowPkgDialog()) {
			// LinkMovementMethod is needed for the ClickableSpan to receive taps. The else branch
			// clears it because holders are reused across rows.
			adapter_tv_pkg.setMovementMethod(LinkMovementMethod.getInstance());
			adapter_tv_pkg.setText(TextBuilderUtils.fromSequence(pkgStr).setUnderline().setBold().setClickSpan(new ClickableSpan() {
				@Override
				public void onClick(@NonNull View widget) {
					// The dialog gets the model's URL, read at tap time.
					DialogPkgFragment.show(activity, model.freeBaggageAllowUrl);
				}
			}).build());
		} else {
			adapter_tv_pkg.setMovementMethod(null);
			adapter_tv_pkg.setText(pkgStr);
		}
		adapter_tv_pkg_des.setText(desStr.toString());
	}
}
