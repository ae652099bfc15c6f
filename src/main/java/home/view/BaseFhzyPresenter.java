/*
 * Presenter contract for the member tab, bound to FhzyView; subclasses load home data, mileage and
 * mall points, and supply mileage entries.
 */
package home.view;

import com.zalnolia.talrarix.model.FhzyMileageModel;

import java.util.List;

import app.mvp.BasePresenter2;

/**
 * 会员 Tab 的 Presenter
 */
public abstract class BaseFhzyPresenter extends BasePresenter2<FhzyView> {

    /** 会员首页数据 */
    public abstract void loadFhzy();

    /** 可用、即将过期的里程 */
    public abstract void loadZhiyinMileage();

    /** 里程入口 */
    public abstract List<FhzyMileageModel> getMileageItems();

    public abstract void loadMallPoints();
}
