/*
 * View contract for a rule list with an extra model, a rule error message, and a callback for a
 * successful delay.
 */
package rules;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ExtRuleListModel;
import com.zalnolia.talrarix.model.ExtRuleOtherModel;

import java.util.List;

public interface ExtRuleListView extends CommonView{

    void showRuleList(List<ExtRuleListModel> models, ExtRuleOtherModel otherModel);

    void showRuleError(String message);

    void onDelaySuccess();
}
