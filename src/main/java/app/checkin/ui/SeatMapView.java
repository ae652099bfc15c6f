/*
 * Callbacks for the paged check-in record list: the first page replaces the rows and later pages
 * append, while flights and passengers travel as raw maps.
 */
package app.checkin.ui;

import app.mvp.CommonView;
import java.util.List;
import java.util.Map;

/**
 * 值机记录列表：记录分页、取消值机、查看行程
 */
public interface SeatMapView extends CommonView {

    /**
     * 第一页记录，替换列表
     */
    void showSeatRows(List<Map<String, Object>> records);

    /**
     * 后续页记录，追加到列表
     */
    void showSeatLegend(List<Map<String, Object>> records);

    void showSeatMapEmpty();

    void hideSeatMapLoading();

    /**
     * 取消值机成功，row 为乘机人位置，col 为其所在列表的位置
     */
    void scrollToSeat(int row, int col);

    /**
     * 加载下一页
     */
    void refreshSeatMap();

    void showSeatMapError();

    void clearSeatMap();

    /**
     * The only query in this view; every other member is a one-way callback.
     */
    boolean isSeatMapReady();

    void showSeatDetails(Map<String, Object> flight, Map<String, Object> passenger);

    void showSeatPicked(Map<String, Object> flight, Map<String, Object> passenger, int row, int col);
}
