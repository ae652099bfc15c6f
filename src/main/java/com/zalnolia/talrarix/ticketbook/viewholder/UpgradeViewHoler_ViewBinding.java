/*
 * Looks up thirty text views in a row layout by resource id and stores them in the fields of an
 * UpgradeViewHoler, then clears those fields again on unbind. The constructor does all lookups at
 * once. unbind undoes them and may run only once per binding. The views fall into four groups:
 * four refund rows and four change rows, each with a title and a before and after value, one
 * mileage before/after pair, and one voluntary group of four views.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Keeps the holder it filled, so that unbind can clear the same fields later.
 */
public class UpgradeViewHoler_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the binding as cleared, and unbind uses it
   * as its guard.
   */
  private UpgradeViewHoler target;

  /**
   * Must run on the UI thread, and source must contain every id used below. Lookups run in order,
   * so the first missing or wrongly typed view throws an exception naming its field and leaves the
   * earlier fields already assigned.
   */
  @UiThread
  public UpgradeViewHoler_ViewBinding(UpgradeViewHoler target, View source) {
    this.target = target;

    // The twelve refund views are four rows of three: a title, a before value and an after value.
    target.tv_refund_one_title = Utils.findRequiredViewAsType(source, 2131367160, "field 'tv_refund_one_title'", TextView.class);
    target.tv_refund_one_before = Utils.findRequiredViewAsType(source, 2131367159, "field 'tv_refund_one_before'", TextView.class);
    target.tv_refund_one_after = Utils.findRequiredViewAsType(source, 2131367158, "field 'tv_refund_one_after'", TextView.class);
    target.tv_refund_two_title = Utils.findRequiredViewAsType(source, 2131367202, "field 'tv_refund_two_title'", TextView.class);
    target.tv_refund_two_before = Utils.findRequiredViewAsType(source, 2131367201, "field 'tv_refund_two_before'", TextView.class);
    target.tv_refund_two_after = Utils.findRequiredViewAsType(source, 2131367200, "field 'tv_refund_two_after'", TextView.class);
    target.tv_refund_three_title = Utils.findRequiredViewAsType(source, 2131367190, "field 'tv_refund_three_title'", TextView.class);
    target.tv_refund_three_before = Utils.findRequiredViewAsType(source, 2131367189, "field 'tv_refund_three_before'", TextView.class);
    target.tv_refund_three_after = Utils.findRequiredViewAsType(source, 2131367188, "field 'tv_refund_three_after'", TextView.class);
    target.tv_refund_four_title = Utils.findRequiredViewAsType(source, 2131367096, "field 'tv_refund_four_title'", TextView.class);
    target.tv_refund_four_before = Utils.findRequiredViewAsType(source, 2131367095, "field 'tv_refund_four_before'", TextView.class);
    target.tv_refund_four_after = Utils.findRequiredViewAsType(source, 2131367094, "field 'tv_refund_four_after'", TextView.class);

    // The change views repeat the refund pattern of title, before and after for four rows.
    target.tv_change_one_title = Utils.findRequiredViewAsType(source, 2131365634, "field 'tv_change_one_title'", TextView.class);
    target.tv_change_one_before = Utils.findRequiredViewAsType(source, 2131365633, "field 'tv_change_one_before'", TextView.class);
    target.tv_change_one_after = Utils.findRequiredViewAsType(source, 2131365632, "field 'tv_change_one_after'", TextView.class);
    target.tv_change_two_title = Utils.findRequiredViewAsType(source, 2131365645, "field 'tv_change_two_title'", TextView.class);
    target.tv_change_two_before = Utils.findRequiredViewAsType(source, 2131365644, "field 'tv_change_two_before'", TextView.class);
    target.tv_change_two_after = Utils.findRequiredViewAsType(source, 2131365643, "field 'tv_change_two_after'", TextView.class);
    target.tv_change_three_title = Utils.findRequiredViewAsType(source, 2131365640, "field 'tv_change_three_title'", TextView.class);
    target.tv_change_three_before = Utils.findRequiredViewAsType(source, 2131365639, "field 'tv_change_three_before'", TextView.class);
    target.tv_change_three_after = Utils.findRequiredViewAsType(source, 2131365638, "field 'tv_change_three_after'", TextView.class);
    target.tv_change_four_title = Utils.findRequiredViewAsType(source, 2131365629, "field 'tv_change_four_title'", TextView.class);
    target.tv_change_four_before = Utils.findRequiredViewAsType(source, 2131365628, "field 'tv_change_four_before'", TextView.class);
    target.tv_change_four_after = Utils.findRequiredViewAsType(source, 2131365627, "field 'tv_change_four_after'", TextView.class);

    // The mileage group has only a before and an after value, with no title view.
    target.tv_mileage_before = Utils.findRequiredViewAsType(source, 2131366644, "field 'tv_mileage_before'", TextView.class);
    target.tv_mileage_after = Utils.findRequiredViewAsType(source, 2131366643, "field 'tv_mileage_after'", TextView.class);

    // The voluntary group holds the before and after values, a title and one further view, unlike
    // the three-view rows above.
    target.tv_voluntary_before = Utils.findRequiredViewAsType(source, 2131367826, "field 'tv_voluntary_before'", TextView.class);
    target.tv_voluntary_after = Utils.findRequiredViewAsType(source, 2131367825, "field 'tv_voluntary_after'", TextView.class);
    target.tv_voluntary_title = Utils.findRequiredViewAsType(source, 2131367828, "field 'tv_voluntary_title'", TextView.class);
    target.tv_voluntary_one = Utils.findRequiredViewAsType(source, 2131367827, "field 'tv_voluntary_one'", TextView.class);
  }

  /**
   * Releases the view references so the holder no longer keeps the row's views reachable through
   * this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpgradeViewHoler target = this.target;
    // A second call finds the target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, and the local copy is used to reach the holder for
    // the rest of the method.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added there must also be
    // added to this list.
    target.tv_refund_one_title = null;
    target.tv_refund_one_before = null;
    target.tv_refund_one_after = null;
    target.tv_refund_two_title = null;
    target.tv_refund_two_before = null;
    target.tv_refund_two_after = null;
    target.tv_refund_three_title = null;
    target.tv_refund_three_before = null;
    target.tv_refund_three_after = null;
    target.tv_refund_four_title = null;
    target.tv_refund_four_before = null;
    target.tv_refund_four_after = null;

    target.tv_change_one_title = null;
    target.tv_change_one_before = null;
    target.tv_change_one_after = null;
    target.tv_change_two_title = null;
    target.tv_change_two_before = null;
    target.tv_change_two_after = null;
    target.tv_change_three_title = null;
    target.tv_change_three_before = null;
    target.tv_change_three_after = null;
    target.tv_change_four_title = null;
    target.tv_change_four_before = null;
    target.tv_change_four_after = null;

    target.tv_mileage_before = null;
    target.tv_mileage_after = null;

    target.tv_voluntary_before = null;
    target.tv_voluntary_after = null;
    target.tv_voluntary_title = null;
    target.tv_voluntary_one = null;
  }
}
