package app.hotel.contract;

import app.mvp.CommonView;

/**
 * The review form: the presenter only uses the common prompts and the host activity.
 */
public interface EvaluationView extends CommonView {
}
