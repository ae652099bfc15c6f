// Stand-in for ARouter's Postcard (com.alibaba:arouter-api; see launcher.ARouter for why): a route's path and
// group, and after LogisticsCenter.completion its destination and type.
package com.alibaba.android.arouter.facade;

import android.content.Context;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard extends RouteMeta {

    public Postcard(String path, String group) {
        setPath(path);
        setGroup(group);
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }
}
