/*
 * Binds the voucher layout's fields to their views and routes taps on the show-more row to the
 * target's onClick. The constructor fills each field from source, keeps the show-more view and
 * gives it a click listener. unbind nulls the fields, then detaches that listener and drops the
 * kept view, and it can run only once.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class TravelServiceLoungeVoucherLayout_ViewBinding implements Unbinder {
  private TravelServiceLoungeVoucherLayout target;

  /**
   * This view is kept only so that unbind can remove the click listener installed on it.
   */
  private View showMoreView;

  @UiThread
  public TravelServiceLoungeVoucherLayout_ViewBinding(final TravelServiceLoungeVoucherLayout target,
      View source) {
    this.target = target;

    target.ivLoungeImage = Utils.findRequiredViewAsType(source, R.id.iv_lounge_image, "field 'ivLoungeImage'", ShapeImageView.class);
    target.tvLounge = Utils.findRequiredViewAsType(source, R.id.tv_lounge, "field 'tvLounge'", MarqueeTextView.class);
    target.tvLoungeAddress = Utils.findRequiredViewAsType(source, R.id.tv_lounge_address, "field 'tvLoungeAddress'", MarqueeTextView.class);
    target.tvLoungeOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_lounge_open_time, "field 'tvLoungeOpenTime'", MarqueeTextView.class);
    target.tvFreeStatus = Utils.findRequiredViewAsType(source, R.id.tv_free_status, "field 'tvFreeStatus'", TextView.class);
    target.tvLoungePrice = Utils.findRequiredViewAsType(source, R.id.tv_lounge_price, "field 'tvLoungePrice'", TextView.class);
    target.clLounge = Utils.findRequiredViewAsType(source, R.id.cl_lounge, "field 'clLounge'", ConstraintLayout.class);
    target.recVoucher = Utils.findRequiredViewAsType(source, R.id.rec_voucher, "field 'recVoucher'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivTransferClose = Utils.findRequiredViewAsType(source, R.id.iv_transfer_close, "field 'ivTransferClose'", ImageView.class);
    // The show-more row is looked up once as a plain view, so the same object can be cast into the
    // field and also receive the listener. The description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.ll_show_more, "field 'llShowMore' and method 'onClick'");
    target.llShowMore = Utils.castView(view, R.id.ll_show_more, "field 'llShowMore'", LinearLayout.class);
    showMoreView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks, on any view that uses it,
    // until its posted re-enable runs. This way a double tap cannot flip the list state twice at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The instrumentation enter and exit calls wrap the delegated onClick, which makes the
        // same pair of calls itself.
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
            NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelServiceLoungeVoucherLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoungeImage = null;
    target.tvLounge = null;
    target.tvLoungeAddress = null;
    target.tvLoungeOpenTime = null;
    target.tvFreeStatus = null;
    target.tvLoungePrice = null;
    target.clLounge = null;
    target.recVoucher = null;
    target.viewLine = null;
    target.ivTransferClose = null;
    target.llShowMore = null;
    target.tvShowMore = null;

    // Removing the listener releases the anonymous class's hold on the target.
    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
