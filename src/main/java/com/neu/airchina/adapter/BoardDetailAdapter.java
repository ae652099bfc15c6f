/*
 * Binds each mileage record from an uploaded boarding pass to one row: the flight number (airline
 * code plus number), the departure date, a route built from city names looked up through
 * AirportManager, and a status label. Missing values and the literal string "null" are shown as
 * empty.
 */
package com.neu.airchina.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.BoardDetail;
import com.zalnolia.talrarix.R;

import java.util.List;

/**
 * 上传登机牌补登里程的记录列表：一行一条，显示航班号、航班日期、航线和审核状态
 */
public class BoardDetailAdapter extends BaseListAdapter<BoardDetail> {

    public BoardDetailAdapter(List<BoardDetail> boardDetails, Context context) {
        super(context, boardDetails, R.layout.item_board_detail);
    }

    @Override
    protected void bindView(ViewHolder holder, BoardDetail detail) {
        holder.setText(R.id.tv_board_flight_no, nullToEmpty(detail.getAirLineCode()) + nullToEmpty(detail.getFlightNo()));
        holder.setText(R.id.tv_board_departure_date, nullToEmpty(detail.getDepartureDate()));
        AirportManager airportManager = AirportManager.getInstance(context);
        // The route is shown only when both cities are present; otherwise the row shows an empty
        // route.
        String route = "";
        if (!TextUtils.isEmpty(detail.getDepartureCity()) && !TextUtils.isEmpty(detail.getArrivalCity())) {
            route = airportManager.getCityName(detail.getDepartureCity()) + " - " + airportManager.getCityName(detail.getArrivalCity());
        }
        holder.setText(R.id.tv_board_route, route);
        holder.setText(R.id.tv_board_status, statusText(detail));
    }

    /**
     * 审核状态：处理中、已驳回（有驳回原因时显示原因）、已通过，其余状态不显示
     */
    private String statusText(BoardDetail detail) {
        String status = detail.getStatus();
        if ("Dealing".equals(status)) {
            return context.getString(R.string.board_dealing);
        } else if ("Rejected".equals(status)) {
            // A rejected record shows the server's audit reason when there is one, and the generic
            // rejected text when the reason is empty or "null".
            String auditResult = detail.getAUDIT_RESULT();
            if (TextUtils.isEmpty(auditResult) || "null".equals(auditResult)) {
                return context.getString(R.string.board_rejected);
            }
            return auditResult;
        } else if ("Validated".equals(status)) {
            return context.getString(R.string.board_validated);
        }
        // Any other status, including null, gives an empty label.
        return "";
    }

    private static String nullToEmpty(String text) {
        return text == null || "null".equals(text) ? "" : text;
    }
}
