/*
 * Marker view contract that adds nothing to CommonView.
 */
package app.trip.view;

import app.mvp.CommonView;

public interface RefundView extends CommonView {
}
