/*
 * Looks up the search screen's views in a root view, stores some of them in fields of the target
 * fragment, and routes their clicks and check changes to the fragment's onClickView and
 * onCheckChaged methods. The constructor does all binding at once; if any required view is absent
 * or has the wrong type, it throws before the rest are bound. Each view that gets a listener is
 * also kept in a private field here so that unbind can later detach the listener, null the
 * fragment's view fields and mark this binding as used up. unbind must run at most once per
 * instance.
 */
package com.neu.airchina.elvelix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

/**
 * Implements the Unbinder contract: create one instance per inflated view tree, call unbind when
 * that tree goes away, and never call it twice.
 */
public class ElveLixSearchFragemnt_ViewBinding<T extends ElveLixSearchFragemnt> implements Unbinder {
  /**
   * Fragment that receives the views and callbacks; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each private View field holds a view that received a listener, so unbind can clear it; views
   * bound only as fields of the target get no entry here.
   */
  private View landDepartView;

  private View landDestinationView;

  private View numberCompanyView;

  private View numberRadio;

  private View landRadio;

  private View numberBottomView;

  private View numberQueryButton;

  private View numberSpeechButton;

  private View landChooseCityLayout;

  private View chooseDateLayout;

  private View landQueryButton;

  private View landSpeechButton;

  /**
   * Must run on the UI thread; source is the root of the inflated layout that contains all of
   * these ids.
   */
  @UiThread
  public ElveLixSearchFragemnt_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is not under source, so a
    // missing view fails here, not later as a null.
    view = Utils.findRequiredView(source, R.id.tv_dynamic_land_depart, "field 'tv_dynamic_land_depart' and method 'onClickView'");
    // castView checks the found view against TextView and throws on a mismatch, naming the field
    // in the message.
    target.tv_dynamic_land_depart = Utils.castView(view, R.id.tv_dynamic_land_depart, "field 'tv_dynamic_land_depart'", TextView.class);
    landDepartView = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, so a quick
    // double tap reaches onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The instrumentation enter and exit calls wrap the fragment callback so the click event
        // is recorded around it.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every click listener here calls the same onClickView, so the fragment has to tell the
        // views apart by v itself, for example by its id.
        target.onClickView(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic_land_destination, "field 'tv_dynamic_land_destination' and method 'onClickView'");
    target.tv_dynamic_land_destination = Utils.castView(view, R.id.tv_dynamic_land_destination, "field 'tv_dynamic_land_destination'", TextView.class);
    landDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClickView(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These two containers are bound as plain View with no listener and no cast, so no private
    // field is kept for them.
    target.ll_number = Utils.findRequiredView(source, R.id.ll_number, "field 'll_number'");
    target.ll_land = Utils.findRequiredView(source, R.id.ll_land, "field 'll_land'");
    view = Utils.findRequiredView(source, R.id.flight_dynamic_number_company, "field 'flight_dynamic_number_company' and method 'onClickView'");
    target.flight_dynamic_number_company = Utils.castView(view, R.id.flight_dynamic_number_company, "field 'flight_dynamic_number_company'", TextView.class);
    numberCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClickView(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // findRequiredViewAsType combines the lookup and the type check; these views get no listener,
    // so only the target field is set.
    target.flight_dynamic_number_text_date = Utils.findRequiredViewAsType(source, R.id.flight_dynamic_number_text_date, "field 'flight_dynamic_number_text_date'", TextView.class);
    target.flight_dynamic_number_edit = Utils.findRequiredViewAsType(source, R.id.flight_dynamic_number_edit, "field 'flight_dynamic_number_edit'", EditText.class);
    target.tv_start_off_date = Utils.findRequiredViewAsType(source, R.id.tv_start_off_date, "field 'tv_start_off_date'", TextView.class);
    // The radio buttons are used only for their callback and are not stored in the fragment, hence
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.rb_number, "method 'onCheckChaged'");
    numberRadio = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the button is forwarded; the isChecked flag is dropped, so onCheckChaged must read
        // the checked state from the button. This path is neither debounced nor instrumented.
        target.onCheckChaged(button);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_land, "method 'onCheckChaged'");
    landRadio = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChaged(button);
      }
    });
    // From here on, each view is bound only for its click listener, with the same debounced,
    // instrumented forwarding as above.
    view = Utils.findRequiredView(source, R.id.flight_dynamic_number_bottom, "method 'onClickView'");
    numberBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClickView(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.flight_dynamic_number_button_query, "method 'onClickView'");
    numberQueryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClickView(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_number_speech, "method 'onClickView'");
    numberSpeechButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClickView(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dynamic_land_choose_city_l, "method 'onClickView'");
    landChooseCityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClickView(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose_date, "method 'onClickView'");
    chooseDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClickView(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.flight_dynamic_land_button_query, "method 'onClickView'");
    landQueryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClickView(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_land_speech, "method 'onClickView'");
    landSpeechButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClickView(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call: the first call ends by nulling this.target, so calling unbind
    // again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the fragment's references so it no longer holds views from the discarded layout.
    target.tv_dynamic_land_depart = null;
    target.tv_dynamic_land_destination = null;
    target.ll_number = null;
    target.ll_land = null;
    target.flight_dynamic_number_company = null;
    target.flight_dynamic_number_text_date = null;
    target.flight_dynamic_number_edit = null;
    target.tv_start_off_date = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the fragment; then the stored field is cleared.
    landDepartView.setOnClickListener(null);
    landDepartView = null;
    landDestinationView.setOnClickListener(null);
    landDestinationView = null;
    numberCompanyView.setOnClickListener(null);
    numberCompanyView = null;
    ((CompoundButton) numberRadio).setOnCheckedChangeListener(null);
    // The radio buttons need the cast again because they are stored as plain View, and their
    // listener type differs from a click listener.
    numberRadio = null;
    ((CompoundButton) landRadio).setOnCheckedChangeListener(null);
    landRadio = null;
    numberBottomView.setOnClickListener(null);
    numberBottomView = null;
    numberQueryButton.setOnClickListener(null);
    numberQueryButton = null;
    numberSpeechButton.setOnClickListener(null);
    numberSpeechButton = null;
    landChooseCityLayout.setOnClickListener(null);
    landChooseCityLayout = null;
    chooseDateLayout.setOnClickListener(null);
    chooseDateLayout = null;
    landQueryButton.setOnClickListener(null);
    landQueryButton = null;
    landSpeechButton.setOnClickListener(null);
    landSpeechButton = null;

    // Cleared last, so if any step above throws, target is still set and the binding does not yet
    // count as cleared.
    this.target = null;
  }
}
