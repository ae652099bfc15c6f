package com.talrarix.base.common.seat;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.seat.SeatModel;
import com.talrarix.base.model.seat.SeatRowModel;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.zalnolia.talrarix.common.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Seat map of one deck for the check-in seat screens. The cabins of the deck (SeatWrapModel) are
 * drawn one under the other as a single grid by CheckInOldSeatView; seatNoList holds the seats
 * already held by the passengers and is drawn as selected.
 */
public class FlightSeatView extends CheckInOldSeatView {
    private final List<SeatRowModel> deckRows;
    private final List<SeatWrapModel> cabins;
    private String defaultUnSelectSeats = "";

    /**
     * @param thumbnail true draws the map at half size (CheckInOldSeatView viewMode 2)
     */
    public FlightSeatView(AppCompatActivity activity, List<SeatWrapModel> list, List<String> seatNoList, boolean thumbnail) {
        super(activity, rowsOf(list), null, seatNoList, columnsOf(list), thumbnail ? 2 : 1);
        this.deckRows = rowsOf(list);
        this.cabins = list == null ? new ArrayList<>() : list;
    }

    /**
     * The cabins as maps (cols, rows, row, seatNO ...), the form SeatOverView draws.
     */
    public List<Map<String, Object>> getSeatList() {
        return JsonUtils.parseMapList(JsonUtils.toJsonString(cabins));
    }

    private static List<SeatRowModel> rowsOf(List<SeatWrapModel> list) {
        List<SeatRowModel> rows = new ArrayList<>();
        if (list != null) {
            for (SeatWrapModel cabin : list) {
                if (cabin.getRows() != null) {
                    rows.addAll(cabin.getRows());
                }
            }
        }
        return rows;
    }

    // 取最宽舱位的列标签，网格按它的列数排布
    private static String columnsOf(List<SeatWrapModel> list) {
        String cols = "";
        if (list != null) {
            for (SeatWrapModel cabin : list) {
                if (cabin.getCols() != null && cabin.getCols().length() > cols.length()) {
                    cols = cabin.getCols();
                }
            }
        }
        return cols;
    }

    /**
     * 点中座位时回调座位号及其座位
     */
    public interface SeatInfoListener {
        void onSeatInfo(String seatNo, SeatModel seatModel);
    }

    /**
     * A tapped seat, exit seats included, is handed on with its model; slot moves
     * (onSeatsLoaded) are not reported.
     */
    public void setSeatInfoListeners(SeatInfoListener listener) {
        setSeatChangeListener(new SeatCallback() {
            @Override
            public void onSeatStateChanged(String seatNo, String extraSeat, int x, int y, boolean isExit, String ecShow) {
                listener.onSeatInfo(seatNo, getSeatModel(seatNo));
            }

            @Override
            public void onSeatsLoaded(List<String> seatRowList) {
            }

            @Override
            public void onSeatClicked(int selectIndex, String seatNo, int x, int y, String ecShow) {
                listener.onSeatInfo(seatNo, getSeatModel(seatNo));
            }
        });
    }

    /**
     * "Y" when seatNo is a "V" seat the passenger may move to from the assigned asrSeatNo.
     */
    public String getSelectSeatInfo(String seatNo, String asrSeatNo) {
        return checkSeatChange(asrSeatNo, seatNo);
    }

    /** 是否为出口座位 */
    public boolean hasSeat(String seatNo) {
        return hasExit(seatNo);
    }

    /** 座位的 ifECShow 标识，未找到时为 "" */
    public String isEcSeat(String seatNo) {
        return getEcShow(seatNo);
    }

    public String getBigSpaceSeatPrice(String seatNo) {
        return getSeatPrice(seatNo);
    }

    /** 屏幕尺寸变化后重新计算尺寸并重新测量 */
    public void resetLayout() {
        refresh();
        requestLayout();
    }

    public void refreshLayout() {
        resetLayout();
    }

    /**
     * Upgrade seat choice. This view already draws booked seats and "." seats in every mode, the
     * way the premium seat view draws them when upgrading, so the flag changes no drawing here.
     */
    public void setUpgradeMode(boolean upgradeMode) {
    }

    /**
     * Seats ("12A,12B,") held by the other passengers of the booking; they can't be picked here.
     */
    public void setDefaultUnSelectSeats(String seatNos) {
        defaultUnSelectSeats = seatNos == null ? "" : seatNos;
    }

    @Override
    public boolean isSeatSelectable(SeatModel seatInfoJson) {
        String seatNo = seatInfoJson.getSeatNO();
        if (seatNo != null && !seatNo.isEmpty() && ("," + defaultUnSelectSeats).contains("," + seatNo + ",")) {
            return false;
        }
        return super.isSeatSelectable(seatInfoJson);
    }

    /**
     * Top of the first row holding a booked seat, in this view's pixels. 0 until the view has
     * been laid out, or when no booked seat is on this deck.
     */
    public float getFirstSelectSeatPosition() {
        List<SeatRowModel> rows = deckRows;
        if (getHeight() == 0 || bookSeatNoList == null) {
            return 0f;
        }
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getRow() == null) {
                continue;
            }
            for (SeatModel seat : rows.get(i).getRow()) {
                if (seat.getSeatNO() != null && bookSeatNoList.contains(seat.getSeatNO())) {
                    // onDraw puts row i one cell below the label header
                    return (i + 1) * (seatSize + seatMargin);
                }
            }
        }
        return 0f;
    }
}
