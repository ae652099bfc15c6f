package app.ecard;

import app.mvp.CommonView;

/**
 * MVP view contract reporting setup success, or failure with text.
 */
public interface EcardSetupView extends CommonView {
    void showSetupError(String message);

    void showSetupSuccess();
}
