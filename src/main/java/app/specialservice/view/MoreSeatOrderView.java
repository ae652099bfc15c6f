/*
 * Extends CommonView with two callbacks: one receives a MoreSeatOrderDetailsModel to display, and
 * the other signals a seat order refresh.
 */
package app.specialservice.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatOrderDetailsModel;

public interface MoreSeatOrderView extends CommonView {
    void showOrderDetails(MoreSeatOrderDetailsModel model);

    void onSeatOrderRefresh();
}
