package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talrarix.elder.home.ui.EHomeActivity;

import java.util.Map;

/**
 * elder 分组的路由表：代替 arouter-compiler 按 @Route(path = "/elder/...") 生成的同名类
 */
public class ARouter$$Group$$elder implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/elder/EHomeActivity", RouteMeta.build(RouteType.ACTIVITY, EHomeActivity.class, "/elder/ehomeactivity", "elder", null, -1, Integer.MIN_VALUE));
    }
}
