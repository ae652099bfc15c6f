// Stand-in for ARouter's LogisticsCenter (com.alibaba:arouter-api; see launcher.ARouter for why): the route
// table. A group comes in through ARouter.addRouteGroup or, on the first use of one of its paths, from the
// class that ARouter's annotation processor names com.alibaba.android.arouter.routes.ARouter$$Group$$<group>.
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LogisticsCenter {

    private static final Map<String, RouteMeta> ROUTES = new HashMap<>();
    private static final Set<String> LOADED_GROUPS = new HashSet<>();

    private LogisticsCenter() {
    }

    public static synchronized boolean addRouteGroup(IRouteGroup group) {
        if (group == null) {
            return false;
        }
        group.loadInto(ROUTES);
        return true;
    }

    /** "/app/HomeActivity" -> "app" */
    public static String extractGroup(String path) {
        if (path == null || !path.startsWith("/") || path.indexOf('/', 1) < 0) {
            throw new IllegalArgumentException("Extract the default group failed, the path must be like '/xxx/xxx': " + path);
        }
        return path.substring(1, path.indexOf('/', 1));
    }

    public static synchronized void completion(Postcard postcard) {
        RouteMeta meta = ROUTES.get(postcard.getPath());
        if (meta == null && LOADED_GROUPS.add(postcard.getGroup())) {
            try {
                Class<?> groupClass = Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + postcard.getGroup());
                addRouteGroup((IRouteGroup) groupClass.getConstructor().newInstance());
            } catch (ReflectiveOperationException ignored) {
                // no such group
            }
            meta = ROUTES.get(postcard.getPath());
        }
        if (meta == null) {
            throw new IllegalStateException("There is no route matched the path [" + postcard.getPath() + "]");
        }
        postcard.setDestination(meta.getDestination());
        postcard.setType(meta.getType());
    }
}
