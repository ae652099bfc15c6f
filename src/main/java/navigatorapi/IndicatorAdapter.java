/*
 * Data source for CommonNavigator: subclasses give the page count and build each title and the
 * indicator, while the base class keeps a DataSetObservable so the navigator rebuilds when
 * notifyDataSetChanged is called.
 */
package navigatorapi;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * CommonNavigator 的数据源：页数、每页的标题和指示器
 */
public abstract class IndicatorAdapter {

    /**
     * Shared by all registered observers; DataSetObservable throws on a null or already registered
     * observer, and on removing one that is not registered.
     */
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * 返回 null 时不画指示器
     */
    public abstract IPagerIndicator getIndicator(Context context);

    public final void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    /**
     * 页数或标题变化后调用，导航器重新生成标题
     */
    public final void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }
}
