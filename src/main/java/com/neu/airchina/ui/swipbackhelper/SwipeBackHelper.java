/*
 * Keeps one SwipeBackPage per activity on a static stack in creation order. onCreate adds the page
 * if it is absent, and onPostCreate, getPage and onDestroy need it already there or they throw.
 * onDestroy removes the page, and until then the stack holds the activity.
 */
package com.neu.airchina.ui.swipbackhelper;

import android.app.Activity;

import java.util.Stack;

/**
 * 侧滑返回：每个页面一个SwipeBackPage，按页面创建顺序保存
 */
public class SwipeBackHelper {

    /**
     * Pages sit in creation order, so the entry below a page is the one created before it.
     */
    private static final Stack<SwipeBackPage> pages = new Stack<>();

    public static void onCreate(Activity activity) {
        SwipeBackPage page = findPage(activity);
        if (page == null) {
            page = pages.push(new SwipeBackPage(activity));
        }
        page.onCreate();
    }

    public static void onPostCreate(Activity activity) {
        SwipeBackPage page = findPage(activity);
        if (page == null) {
            throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        }
        page.onPostCreate();
    }

    public static void onDestroy(Activity activity) {
        SwipeBackPage page = findPage(activity);
        if (page == null) {
            throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        }
        pages.remove(page);
    }

    public static SwipeBackPage getPage(Activity activity) {
        SwipeBackPage page = findPage(activity);
        if (page == null) {
            throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        }
        return page;
    }

    /**
     * 当前页面下面的一页，联动滑动时使用
     */
    static SwipeBackPage getPrePage(SwipeBackPage page) {
        // indexOf gives -1 for a page not on the stack and 0 for the first page, and both cases
        // return null.
        int index = pages.indexOf(page);
        return index > 0 ? pages.get(index - 1) : null;
    }

    private static SwipeBackPage findPage(Activity activity) {
        for (SwipeBackPage page : pages) {
            // Matches by identity, not equals.
            if (page.activity == activity) {
                return page;
            }
        }
        return null;
    }
}
