// Stand-in for ARouter's launcher (com.alibaba:arouter-api). The served library finds its route tables by
// scanning the APK's dex files or through its Gradle plugin; neither exists on the JVM host, so there it knows
// no route and its interceptor service stays null, and every page it opens throws. This one keeps the route
// table in LogisticsCenter and opens activity routes with an Intent.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

public final class ARouter {

    private static final ARouter INSTANCE = new ARouter();
    private static Context appContext;

    private ARouter() {
    }

    public static void init(Application application) {
        appContext = application;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public boolean addRouteGroup(IRouteGroup group) {
        return LogisticsCenter.addRouteGroup(group);
    }

    public Postcard build(String path) {
        return new Postcard(path, LogisticsCenter.extractGroup(path));
    }

    /** No page of the app declares @Autowired fields, so a page has nothing to be given. */
    public void inject(Object target) {
    }

    public Object navigation(Context context, Postcard postcard) {
        LogisticsCenter.completion(postcard);
        if (postcard.getType() != RouteType.ACTIVITY) {
            return null;
        }
        Context from = context == null ? appContext : context;
        Intent intent = new Intent(from, postcard.getDestination());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return null;
    }
}
