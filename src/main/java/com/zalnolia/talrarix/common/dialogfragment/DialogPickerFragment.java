/*
 * Shows a bottom-anchored dialog with a title and a non-cyclic wheel of items, and reports the
 * picked item through a PickerListener. show packs the title and the list into the fragment
 * arguments. bindContent later reads them back and wraps the list in a PickerAdapter, which feeds
 * display strings to the WheelView. On the confirm click the element at the wheel's current
 * position goes to the listener, and every handled click ends in dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ShowContentProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.widget.wheelview.WheelView;

import app.itemprovider.ItemProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 可滚动挑选器
 */
@NBSInstrumented
public class DialogPickerFragment extends BaseDialogFragment {
	@BindView(2131368207)
	public WheelView wheelView;
	@BindView(R.id.tv_title)
	public TextView tv_title;
	/**
	 * Stays null when show was given a null listener; onClick checks for that before calling it.
	 */
	private PickerListener listener;

	/**
	 * items must be a List that is also Serializable, because buildArguments casts it, and its
	 * elements must be ShowContentProvider, because PickerAdapter calls getShowContent on them.
	 */
	public static void show(AppCompatActivity activity, String s, List items, PickerListener listener) {
		DialogPickerFragment dialogPickerFragment = new DialogPickerFragment();
		dialogPickerFragment.setArguments(dialogPickerFragment.buildArguments(s, items));
		if (listener != null) {
			dialogPickerFragment.setListener(listener);
		}
		dialogPickerFragment.showDialog(activity, dialogPickerFragment.getClass().getSimpleName());
	}

	public void setListener(PickerListener listener) {
		this.listener = listener;
	}

	@Override
	protected void bindContent() {
		window.setGravity(Gravity.BOTTOM);
		windowAnimation = R.style.BottomInOutAnimation;
		Bundle arguments = getArguments();
		String title = arguments.getString("title");
		// Unchecked cast. A missing or null list still reaches PickerAdapter, which replaces it
		// with an empty one.
		List<ShowContentProvider> displays = (List<ShowContentProvider>) arguments.getSerializable("pickerList");
		tv_title.setText(title);
		wheelView.setCyclic(false);
		wheelView.setLineSpacingMultiplier(3.5f);
		wheelView.setCurrentItem(0);
		wheelView.setAdapter(new PickerAdapter<>(displays));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_picker;
	}

	private Bundle buildArguments(String s, List items) {
		Bundle args = new Bundle();
		args.putString("title", s);
		args.putSerializable("pickerList", (Serializable) items);
		return args;
	}

	@OnClick({R.id.tv_confirm, 2131365520, 2131368120})
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case 2131368120:
			case 2131365520:
				dismiss();
				break;
			case R.id.tv_confirm:
				int currentItem = wheelView.getCurrentItem();
				PickerAdapter adapter = (PickerAdapter) wheelView.getAdapter();
				int count = adapter.getCount();
				// The count check keeps getItemAt from running on an empty list, where index 0
				// would throw. Otherwise the listener receives the position and the raw element,
				// not its display string.
				if (listener != null && count >= 1) {
					listener.onItemPicked(currentItem, adapter.getItemAt(currentItem));
				}
				// Dismisses even when nothing was reported, for example with an empty list or no
				// listener.
				dismiss();
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	public interface PickerListener<T> {
		void onItemPicked(int position, T item);
	}

	/**
	 * Inner, non-static adapter. It gives the wheel each element's getShowContent text and keeps
	 * the elements themselves for getItemAt on confirm.
	 */
	public class PickerAdapter<T extends ShowContentProvider> implements ItemProvider<String> {
		private List<T> items;

		public PickerAdapter(List<T> items) {
			this.items = items;
			if (this.items == null) {
				this.items = new ArrayList<>();
			}
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public String getItem(int index) {
			return items.get(index).getShowContent();
		}

		public T getItemAt(int index) {
			return items.get(index);
		}
	}
}
