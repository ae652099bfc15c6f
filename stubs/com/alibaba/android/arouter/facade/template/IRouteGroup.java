// Stand-in for ARouter's IRouteGroup (com.alibaba:arouter-api; see launcher.ARouter for why): one group's
// routes, put into the route table by path.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}
