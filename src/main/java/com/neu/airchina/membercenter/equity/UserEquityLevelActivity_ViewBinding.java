/*
 * Butter Knife binding for UserEquityLevelActivity: the constructor fills viewpager_member_equity
 * and magic_indicator_member_equity from the source view, each lookup failing when its id is
 * missing or has another type, and unbind clears both fields after releasing the base bindings.
 */
package com.neu.airchina.membercenter.equity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.neu.airchina.ui.magicindicator.MagicIndicator;
import com.neu.airchina.ui.superviewpager.SuperViewPager;
import com.zalnolia.talrarix.R;

public class UserEquityLevelActivity_ViewBinding<T extends UserEquityLevelActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public UserEquityLevelActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Looked up as SuperViewPager, so the layout's view must be that type.
        target.viewpager_member_equity = Utils.findRequiredViewAsType(source, R.id.viewpager_member_equity, "field 'viewpager_member_equity'", SuperViewPager.class);
        target.magic_indicator_member_equity = Utils.findRequiredViewAsType(source, R.id.magic_indicator_member_equity, "field 'magic_indicator_member_equity'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Cleared after super.unbind so the activity keeps no views once unbound.
        target.viewpager_member_equity = null;
        target.magic_indicator_member_equity = null;
    }
}
