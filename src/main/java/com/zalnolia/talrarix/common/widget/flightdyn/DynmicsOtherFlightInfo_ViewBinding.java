/*
 * Connects a DynmicsOtherFlightInfo to the views of its inflated layout. The constructor looks up
 * every bound id in source and stores the typed view in the matching field, and unbind clears them
 * all again. No click listeners are set here, so unbind only clears the target reference and the
 * fields. The binding holds its target until unbind, and unbind may run only once.
 */
package com.zalnolia.talrarix.common.widget.flightdyn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class DynmicsOtherFlightInfo_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null is how a repeated unbind is detected.
     */
    private DynmicsOtherFlightInfo target;

    @UiThread
    public DynmicsOtherFlightInfo_ViewBinding(DynmicsOtherFlightInfo target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or its view cannot be cast to the given class,
        // and the quoted text names the field in that error. For example, if tv_gate were missing,
        // construction would stop there, with the earlier fields set and the later ones unset.
        target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
        target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
        target.tv_boading_gate_num = Utils.findRequiredViewAsType(source, R.id.tv_boading_gate_num, "field 'tv_boading_gate_num'", TextView.class);
        target.tv_tianqi_content = Utils.findRequiredViewAsType(source, R.id.tv_tianqi_content, "field 'tv_tianqi_content'", TextView.class);
        target.tv_arrice_tianqi_content = Utils.findRequiredViewAsType(source, R.id.tv_arrice_tianqi_content, "field 'tv_arrice_tianqi_content'", TextView.class);
        target.tv_tianqi = Utils.findRequiredViewAsType(source, R.id.tv_tianqi, "field 'tv_tianqi'", TextView.class);
        target.tv_arrive_tianqi = Utils.findRequiredViewAsType(source, R.id.tv_arrive_tianqi, "field 'tv_arrive_tianqi'", TextView.class);
        target.tv_guitai = Utils.findRequiredViewAsType(source, R.id.tv_guitai, "field 'tv_guitai'", TextView.class);
        target.tv_package = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tv_package'", TextView.class);
        target.tv_arrive_gate_num = Utils.findRequiredViewAsType(source, R.id.tv_arrive_gate_num, "field 'tv_arrive_gate_num'", TextView.class);
        // These two are fetched as TextView to match their declared field type.
        target.iv_tianqi = Utils.findRequiredViewAsType(source, R.id.iv_tianqi, "field 'iv_tianqi'", TextView.class);
        target.iv_arrive_tianqi = Utils.findRequiredViewAsType(source, R.id.iv_arrive_tianqi, "field 'iv_arrive_tianqi'", TextView.class);
        // The AirTextView lookups require the layout views to be of that class.
        target.tv_start_termail = Utils.findRequiredViewAsType(source, R.id.tv_start_termail, "field 'tv_start_termail'", AirTextView.class);
        target.tv_end_termail = Utils.findRequiredViewAsType(source, R.id.tv_end_termail, "field 'tv_end_termail'", AirTextView.class);
        target.tv_arrive_baiduche = Utils.findRequiredViewAsType(source, R.id.tv_arrive_baiduche, "field 'tv_arrive_baiduche'", AirTextView.class);
        target.tv_qiaolang = Utils.findRequiredViewAsType(source, R.id.tv_qiaolang, "field 'tv_qiaolang'", AirTextView.class);
        target.tv_airport_delay = Utils.findRequiredViewAsType(source, R.id.tv_airport_delay, "field 'tv_airport_delay'", AirTextView.class);
        target.tv_end_airport_delay = Utils.findRequiredViewAsType(source, R.id.tv_end_airport_delay, "field 'tv_end_airport_delay'", AirTextView.class);
        target.tv_gate = Utils.findRequiredViewAsType(source, R.id.tv_gate, "field 'tv_gate'", AirTextView.class);
        // The list is bound like the text views; its adapter is not set here.
        target.recycler_view_flg_dyn = Utils.findRequiredViewAsType(source, R.id.recycler_view_flg_dyn, "field 'recycler_view_flg_dyn'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynmicsOtherFlightInfo target = this.target;
        // Throws on a second call, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself no longer points at the view.
        this.target = null;

        // Every field assigned in the constructor is set back to null, which releases the views
        // held by the target; this list must stay in step with the constructor's.
        target.tv_start_city = null;
        target.tv_end_city = null;
        target.tv_boading_gate_num = null;
        target.tv_tianqi_content = null;
        target.tv_arrice_tianqi_content = null;
        target.tv_tianqi = null;
        target.tv_arrive_tianqi = null;
        target.tv_guitai = null;
        target.tv_package = null;
        target.tv_arrive_gate_num = null;
        target.iv_tianqi = null;
        target.iv_arrive_tianqi = null;
        target.tv_start_termail = null;
        target.tv_end_termail = null;
        target.tv_arrive_baiduche = null;
        target.tv_qiaolang = null;
        target.tv_airport_delay = null;
        target.tv_end_airport_delay = null;
        target.tv_gate = null;
        target.recycler_view_flg_dyn = null;
    }
}
