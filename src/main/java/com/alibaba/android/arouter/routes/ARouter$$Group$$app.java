// The route table of the app group, as ARouter's annotation processor makes it from the @Route annotations.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import java.util.Map;

/**
 * ARouter looks up paths in the app group here; each path maps to the activity it launches.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // After the group name come no parameter types, priority -1 and extras Integer.MIN_VALUE,
        // the values ARouter uses for a route with no extra settings.
        atlas.put("/app/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/HomeActivity", "app", null, -1, Integer.MIN_VALUE));
        // The map is keyed by the full path, so a repeated path would replace the earlier entry.
        atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/LoginActivity", "app", null, -1, Integer.MIN_VALUE));
    }
}
