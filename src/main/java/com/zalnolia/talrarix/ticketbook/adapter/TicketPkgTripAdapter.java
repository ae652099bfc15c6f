/*
 * Lists each passenger of a trip with the package chosen for them, and tells the host activity
 * which row was tapped and whether any package is chosen. The host picks a package for the
 * reported row and hands it back through setPassengerPkg, which writes into the row recorded by
 * the last tap. collectPackages then gathers the packages for the booked passengers.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.TPackageModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerPkgModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPkgTripModel;

import app.passenger.FlagChecks;

import java.util.List;

public class TicketPkgTripAdapter extends BaseQuickAdapter<TicketPkgTripModel, BaseViewHolder> {
	/**
	 * The activity itself, cast at construction, so the activity must implement
	 * TripActionListener.
	 */
	private final TripActionListener listener;
	private final Activity activity;
	/**
	 * Data index of the last tapped or cleared row, computed as adapter position minus header
	 * count. It is -1 until the first tap, and setPassengerPkg writes to it.
	 */
	private int selectedIndex = -1;

	public TicketPkgTripAdapter(Activity activity, List data) {
		super(R.layout.item_ticket_single_abcd, data);
		this.activity = activity;
		this.listener = (TripActionListener) activity;
	}

	/**
	 * Reports true when at least one row has a package and false when none do.
	 */
	private void notifyPkgSelectionState() {
		List<TicketPkgTripModel> item = getData();
		boolean w = false;
		for (TicketPkgTripModel i : item) if (i.passengerPkg != null) {
			w = true;
			break;
		}
		listener.onPkgStateChanged(w);
	}

	private void onItemClick(BaseViewHolder helper, View view) {
		selectedIndex = helper.getAdapterPosition() - getHeaderLayoutCount();
		listener.onTripSelected(selectedIndex);
	}

	/**
	 * pkg is the row's package captured at bind time. Clearing happens only when the row had one,
	 * and the host is then told the new overall state.
	 */
	private void onPkgClearClick(TPackageModel pkg, BaseViewHolder helper, View view) {
		if (pkg != null) {
			selectedIndex = helper.getAdapterPosition() - getHeaderLayoutCount();
			setPassengerPkg(null);
			notifyPkgSelectionState();
		}
	}

	@Override
	protected void convert(BaseViewHolder helper, TicketPkgTripModel item) {
		TextView a_tv_name = helper.getView(R.id.adapter_tv_name);
		TextView a_tv_extra = helper.getView(R.id.adapter_tv_extra);

		ImageView a_iv_cb = helper.getView(R.id.adapter_iv_cb);

		PassengerModel p = item.passengerModel;
		TPackageModel pp = item.passengerPkg;

		a_tv_name.setText(p.getTicketLastName() + p.getTicketFirstName());

		if (pp != null) {
			a_tv_extra.setText(pp.getSelectPkgNum());
			a_tv_extra.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			// Each bind of a row with a package re-reports the overall state.
			notifyPkgSelectionState();
			a_iv_cb.setVisibility(View.VISIBLE);
		} else {
			a_tv_extra.setText("");
			a_tv_extra.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_next_arrow6, 0);
			a_iv_cb.setVisibility(View.GONE);
		}

		helper.setGone(R.id.adapter_tv_self, FlagChecks.isChild(p.getRealPassengerType()));
		helper.itemView.setOnClickListener((view) -> onItemClick(helper, view));
		a_iv_cb.setOnClickListener((view) -> onPkgClearClick(pp, helper, view));

		// items alternate between left and right padding
		int index = (helper.getAdapterPosition() - getHeaderLayoutCount()) % 2;
		// index is the parity of the data position. With one header, adapter position 2 is data
		// index 1 and gets the 8 dp left padding; data index 0 gets 8 dp right padding.
		if (index == 1) {
			ViewUtils2.setPadding(helper.itemView, DensityUtils.dp(8.0F), 0, 0, 0);
		} else {
			ViewUtils2.setPadding(helper.itemView, 0, 0, DensityUtils.dp(8.0F), 0);
		}
	}

	/**
	 * Refills bookPkg's package list in row order with the package of every row whose passenger id
	 * matches a booked passenger. A row without a package adds null, and a passenger listed twice
	 * in bookPkg adds its row twice. The same object is returned.
	 */
	public TicketPassengerPkgModel collectPackages(TicketPassengerPkgModel bookPkg) {
		List<TicketPkgTripModel> data = getData();
		List<TPackageModel> mPackages = bookPkg.mTPackageModels;
		mPackages.clear();
		for (TicketPkgTripModel pkg : data) {
			List<PassengerModel> bookPassengers = bookPkg.passengerModelList;
			for (int z = 0; z < bookPassengers.size(); z++) {
				String id = bookPassengers.get(z).getPersonId();
				PassengerModel passenger = pkg.passengerModel;
				if (passenger != null && TextHelper.contentEquals(id, passenger.getPersonId())) {
					mPackages.add(pkg.passengerPkg);
				}
			}
		}
		return bookPkg;
	}

	public void setPassengerPkg(TPackageModel pkg) {
		// Uses the row recorded by the last tap, and adds the header count back to get the adapter
		// position for the redraw.
		getData().get(selectedIndex).passengerPkg = pkg;
		notifyItemChanged(selectedIndex + getHeaderLayoutCount());
	}

	/**
	 * Callbacks to the host activity: the tapped row's data index, and whether any package is
	 * chosen.
	 */
	public interface TripActionListener {
		void onTripSelected(int p);

		void onPkgStateChanged(boolean d);
	}
}
