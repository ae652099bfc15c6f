/*
 * Looks up the five child views of a TicketOppNameEdittext by id in the source view and stores
 * them in its fields. Any missing id or view of another type fails while the binding is built. No
 * listeners are set here, because the view registers its own radio group listener. unbind nulls
 * the fields, and a second call throws because the target is cleared first.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.OneCnEnEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneEnglishEditText;

public class TicketOppNameEdittext_ViewBinding implements Unbinder {
  private TicketOppNameEdittext target;

  @UiThread
  public TicketOppNameEdittext_ViewBinding(TicketOppNameEdittext target, View source) {
    this.target = target;

    // The quoted description appears only in the exception message when the lookup fails.
    target.et_cnlast_name = Utils.findRequiredViewAsType(source, R.id.et_cnlast_name, "field 'et_cnlast_name'", OneCnEnEditText.class);
    target.et_cnfirst_name = Utils.findRequiredViewAsType(source, R.id.et_cnfirst_name, "field 'et_cnfirst_name'", OneCnEnEditText.class);
    target.et_last_name = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'et_last_name'", OneEnglishEditText.class);
    target.et_first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'et_first_name'", OneEnglishEditText.class);
    target.rg_language = Utils.findRequiredViewAsType(source, R.id.rg_language, "field 'rg_language'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketOppNameEdittext target = this.target;
    // A cleared target means unbind already ran, so repeating it is reported instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_cnlast_name = null;
    target.et_cnfirst_name = null;
    target.et_last_name = null;
    target.et_first_name = null;
    target.rg_language = null;
  }
}
