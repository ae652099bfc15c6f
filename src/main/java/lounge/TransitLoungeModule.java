package lounge;

import app.mvp.BasePresenter2;
import app.mvp.CommonView;

/**
 * 中转休息室办理页：办理经 TravelServiceApplyingActivity 进行，presenter 只持有页面
 */
public abstract class TransitLoungeModule extends BasePresenter2<CommonView> {
}
