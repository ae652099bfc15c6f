package contract;

import app.mvp.CommonView;

/**
 * 航空险确认页
 */
public interface InsuranceConfirmView extends CommonView {
}
