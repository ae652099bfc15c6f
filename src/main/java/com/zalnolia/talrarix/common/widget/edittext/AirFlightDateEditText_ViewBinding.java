/*
 * Connects an AirFlightDateEditText to the child views found under a source view, and sends clicks
 * on the source to the target's onClick(). The constructor fills the target's three view fields
 * and sets the click listener. unbind() clears both.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class AirFlightDateEditText_ViewBinding implements Unbinder {

    private AirFlightDateEditText target;

    private View source;

    @UiThread
    public AirFlightDateEditText_ViewBinding(AirFlightDateEditText target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, so the
        // layout must contain all three ids.
        target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        this.source = source;
        // The debouncing listener drops repeat clicks that arrive before the first one has been
        // handled.
        source.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onClick();
          }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirFlightDateEditText target = this.target;
        // unbind() works only once. target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_content = null;
        target.tv_title = null;
        target.iv_arrow = null;

        source.setOnClickListener(null);
        source = null;
    }
}
