// The route table of the elder group, as ARouter's annotation processor makes it from the @Route annotations.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrarix.elder.home.ui.EHomeActivity;

import java.util.Map;

public class ARouter$$Group$$elder implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/elder/EHomeActivity", RouteMeta.build(RouteType.ACTIVITY, EHomeActivity.class, "/elder/EHomeActivity", "elder", null, -1, Integer.MIN_VALUE));
    }
}
