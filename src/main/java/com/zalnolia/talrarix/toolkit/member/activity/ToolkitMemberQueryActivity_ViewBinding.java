/*
 * Assigns ToolkitMemberQueryActivity's card number layout and confirm button from a root view by
 * resource ID; Utils.findRequiredViewAsType throws if either view is missing or of another type.
 * unbind clears target before nulling the two fields, so a second call throws
 * IllegalStateException instead of reaching the activity again.
 */
package com.zalnolia.talrarix.toolkit.member.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.MemberCardLayout;
import com.zalnolia.talrarix.R;

public class ToolkitMemberQueryActivity_ViewBinding implements Unbinder {
  private ToolkitMemberQueryActivity target;

  @UiThread
  public ToolkitMemberQueryActivity_ViewBinding(ToolkitMemberQueryActivity target, View source) {
    this.target = target;

    target.tlMemberCardNumber = Utils.findRequiredViewAsType(source, R.id.tl_member_card_number, "field 'tlMemberCardNumber'", MemberCardLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolkitMemberQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMemberCardNumber = null;
    target.btnConfirm = null;
  }
}
