/*
 * View contract for the task screen. It receives a task result, a LinearLayout container to show,
 * and the overall RalviRioModel information.
 */
package app.ralvirio;

import android.widget.LinearLayout;

import com.zalnolia.talrarix.model.enjoy_flying.RalviRioModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioTaskModel;

import app.mvp.CommonView;

public interface RalviRioTaskView extends CommonView {

    void showTaskResult(RalviRioTaskModel model);

    void showTaskContainer(LinearLayout layout);

    void showRalviRioInfo(RalviRioModel ralviRioModel);

}
