/*
 * View contract of the date-change calendar, with a finished-load signal and the revalidation
 * data.
 */
package contract;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.changedate.ChangeDateRevalidationModel;

/**
 * 改期：日历与重新确认
 */
public interface ChangeDateRevalidateView extends CommonView {

    /**
     * Carries no data; the data arrives through onRevalidationLoaded.
     */
    void onLoadFinished();

    void onRevalidationLoaded(ChangeDateRevalidationModel revalidationModel);
}
