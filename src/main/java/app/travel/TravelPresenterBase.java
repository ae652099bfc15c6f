package app.travel;

import app.mvp.BasePresenter2;
import app.mvp.CommonView;

/**
 * 两舱专车确认页：办理经 TravelServiceApplyingActivity 进行，presenter 只持有页面
 */
public abstract class TravelPresenterBase extends BasePresenter2<CommonView> {
}
