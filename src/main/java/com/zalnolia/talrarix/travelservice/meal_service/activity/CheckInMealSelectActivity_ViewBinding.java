/*
 * Connects CheckInMealSelectActivity's fields to views found by id in a source view, checking each
 * view's type. It attaches debouncing click listeners to the title text, the confirm button and
 * the help view, and every listener forwards to the activity's onClick between instrumentation
 * hooks. unbind works only once: it nulls all 11 view fields, then removes the 3 listeners through
 * the references kept here.
 */
package com.zalnolia.talrarix.travelservice.meal_service.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class CheckInMealSelectActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared in unbind; a null value marks the bindings as already released.
	 */
	private CheckInMealSelectActivity target;

	/**
	 * These keep the clickable views so their listeners can be removed even after the activity's
	 * fields are nulled. helpView has no activity field at all, so this is its only reference.
	 */
	private View titleContentView;
	private View confirmView;
	private View helpView;

	@UiThread
	public CheckInMealSelectActivity_ViewBinding(final CheckInMealSelectActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws at bind time if the id is missing from the source or the
		// view is not the named type.
		target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
		target.title_parent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'title_parent'", LinearLayout.class);
		// The title text is both a field and a click target, so it is found once as a View and
		// then cast, letting both uses share one instance.
		view = Utils.findRequiredView(source, R.id.title_content, "field 'title_content' and method 'onClick'");
		target.title_content = Utils.castView(view, R.id.title_content, "field 'title_content'", TextView.class);
		titleContentView = view;
		// All three listeners call the same onClick, which tells the views apart by id. Debouncing
		// drops a click that arrives while an earlier one is still being handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				NBSActionInstrumentation.onClickEventEnter(clicked, this);
				target.onClick(clicked);
				NBSActionInstrumentation.onClickEventExit();

			}
		});
		target.tv_select_food_info = Utils.findRequiredViewAsType(source, R.id.tv_select_food_info, "field 'tv_select_food_info'", TextView.class);
		target.recycle_view_menu = Utils.findRequiredViewAsType(source, R.id.recycle_view_menu, "field 'recycle_view_menu'", RecyclerView.class);
		target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
		// The confirm view is handled like the title text: one lookup, then the cast field and the
		// listener share the instance.
		view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
		target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
		confirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				NBSActionInstrumentation.onClickEventEnter(clicked, this);
				target.onClick(clicked);
				NBSActionInstrumentation.onClickEventExit();

			}
		});
		target.tv_toolbar_title_small = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_small, "field 'tv_toolbar_title_small'", AirTextView.class);
		target.tv_meal_food = Utils.findRequiredViewAsType(source, R.id.tv_meal_food, "field 'tv_meal_food'", TextView.class);
		// The help view is looked up only to attach a listener, since the activity declares no
		// field for it; only the method name appears in the error text.
		view = Utils.findRequiredView(source, R.id.tv_help_help, "method 'onClick'");
		helpView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				NBSActionInstrumentation.onClickEventEnter(clicked, this);
				target.onClick(clicked);
				NBSActionInstrumentation.onClickEventExit();

			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CheckInMealSelectActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling the reference before any other work makes a second unbind throw at the check
		// above.
		this.target = null;

		target.iv_toolbar_back = null;
		target.toolbar = null;
		target.tv_toolbar_title = null;
		target.title_parent = null;
		target.title_content = null;
		target.tv_select_food_info = null;
		target.recycle_view_menu = null;
		target.recycler_view = null;
		target.tv_confirm = null;
		target.tv_toolbar_title_small = null;
		target.tv_meal_food = null;

		// Removing each listener drops the views' references to the anonymous listeners, which
		// hold the activity; the stored views are then released.
		titleContentView.setOnClickListener(null);
		titleContentView = null;
		confirmView.setOnClickListener(null);
		confirmView = null;
		helpView.setOnClickListener(null);
		helpView = null;
	}
}
