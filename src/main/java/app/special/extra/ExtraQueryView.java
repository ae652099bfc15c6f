/*
 * View contract that receives the register number produced by an extra query.
 */
package app.special.extra;

import app.mvp.CommonView;

public interface ExtraQueryView extends CommonView {

    void showExtraResult(String registerNumber);
}
