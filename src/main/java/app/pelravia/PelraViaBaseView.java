/*
 * Marker view contract that adds nothing to CommonView's members.
 */
package app.pelravia;

import app.mvp.CommonView;

public interface PelraViaBaseView extends CommonView {

}
