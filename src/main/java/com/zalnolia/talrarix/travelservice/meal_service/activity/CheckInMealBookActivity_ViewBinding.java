/*
 * Connects CheckInMealBookActivity's fields to the views in a given source view by id, checking
 * each view's type. It gives the transact button a debouncing click listener that calls
 * onViewClick between instrumentation enter and exit hooks. unbind releases all of this once: it
 * nulls the fields, removes the listener and refuses a second call.
 */
package com.zalnolia.talrarix.travelservice.meal_service.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceMealLayout;

public class CheckInMealBookActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
	 */
	private CheckInMealBookActivity target;

	/**
	 * Keeps the button apart from target.btn_transact so unbind can still remove its listener
	 * after nulling the activity field.
	 */
	private View transactButton;

	@UiThread
	public CheckInMealBookActivity_ViewBinding(final CheckInMealBookActivity target, View source) {
		this.target = target;

		View view;
		// Utils.findRequiredViewAsType throws if the id is absent from the source or the view has
		// another type, so a layout change that drops or retypes a view fails here at bind time.
		target.mealLayout = Utils.findRequiredViewAsType(source, R.id.meal_layout, "field 'mealLayout'", TravelServiceMealLayout.class);
		target.flightLayout = Utils.findRequiredViewAsType(source, R.id.flight_layout, "field 'flightLayout'", TravelServiceFlightLayout.class);
		target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", ContactAddLayout.class);
		target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
		// The button is looked up once as a plain View, so the same instance can be both cast into
		// the field and given the click listener.
		view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btn_transact' and method 'onViewClick'");
		target.btn_transact = Utils.castView(view, R.id.btn_transact, "field 'btn_transact'", AirButton.class);
		transactButton = view;
		// DebouncingOnClickListener drops a click that arrives while an earlier one is still being
		// handled, which keeps a quick double tap from submitting twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				NBSActionInstrumentation.onClickEventEnter(clicked, this);
				target.onViewClick(clicked);
				NBSActionInstrumentation.onClickEventExit();

			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CheckInMealBookActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before any other work, so a second unbind hits the check above
		// and throws.
		this.target = null;

		target.mealLayout = null;
		target.flightLayout = null;
		target.contactLayout = null;
		target.tv_toolbar_title = null;
		target.toolbar = null;
		target.iv_toolbar_back = null;
		target.btn_transact = null;

		// Removing the listener lets the button stop referring to the anonymous listener, which
		// holds the activity.
		transactButton.setOnClickListener(null);
		transactButton = null;
	}
}
