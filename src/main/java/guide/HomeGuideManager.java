/*
 * Thin singleton over ARouter: init once with the Application, register route groups, build a
 * Postcard for a path, and inject route arguments into a page. Every call goes to ARouter's own
 * instance, so this class holds no state of its own.
 */
package guide;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 页面路由：@Route 声明的路径经由 ARouter 找到页面并打开
 */
public final class HomeGuideManager {

    private static final HomeGuideManager INSTANCE = new HomeGuideManager();

    /**
     * Private so getInstance is the only way in.
     */
    private HomeGuideManager() {
    }

    /**
     * Application 启动时调用一次，之后才能 build 路径
     */
    public static void init(Application application) {
        ARouter.init(application);
    }

    public static HomeGuideManager getInstance() {
        return INSTANCE;
    }

    /**
     * 装入一个分组（如 elder）的路由表
     */
    public void register(IRouteGroup group) {
        ARouter.getInstance().addRouteGroup(group);
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    /**
     * 给页面注入路由带来的参数
     */
    public void show(Object target) {
        ARouter.getInstance().inject(target);
    }
}
