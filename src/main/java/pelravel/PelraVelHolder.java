/*
 * Binds one cabin row. Shared cabin detail binding is delegated to TicketFlightCabinAdapter, and
 * the row shows remaining tickets, a price line rendered from HTML, and a fare-rules link. The
 * root view is kept so setArrowVisible can toggle the expand arrow after construction.
 */
package pelravel;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ticket2.TicketBookHelper;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFlightCabinAdapter;

public class PelraVelHolder {
    private final View rootView;

    public PelraVelHolder(final AppCompatActivity activity, final View view,
                             final PelraVelModel cabinModel,
                             final TicketFlightInfoModel fltModel) {
        // 保存root view
        this.rootView = view;
        // Used for string resources and their format patterns.
        final Context c = view.getContext();
        TextView tv_cabin_tag = view.findViewById(R.id.tv_cabin_tag);
        TextView tv_sy_tickets = view.findViewById(R.id.tv_sy_tickets);
        TextView tv_rule_detail = view.findViewById(R.id.tv_rule_detail);
        // fltModel.flightSegmentList must be available, because both this call and the rules click
        // read it.
        TicketFlightCabinAdapter.bindCabinDetails(activity, view, cabinModel, fltModel.flightSegmentList);
        // 显示舱位剩余
        String sy = StringUtils2.toSafeString(cabinModel.surplusTicket);
        // A blank remaining count clears the text, so the format pattern never shows an empty
        // number.
        if (TextHelper.isBlankOrNull(sy)) {
            tv_sy_tickets.setText("");
        } else {
            // The remaining count is inserted into the review_cabin_sytickets pattern as a string.
            tv_sy_tickets.setText(String.format(c.getString(R.string.review_cabin_sytickets), sy));
        }
        // 退票改签规则
        tv_rule_detail.setOnClickListener(v -> openDetailRules(activity, fltModel, cabinModel, v));
        // 设置价格
        tv_cabin_tag.setText(Html.fromHtml(String.format(c.getString(R.string.ticket_x_one_way_from),
                c.getString(R.string.ticket_unit), StringUtils2.toDisplayNumber(cabinModel.price), "")));
    }

    /**
     * 点击规则详情
     */
    private static void openDetailRules(AppCompatActivity activity, TicketFlightInfoModel fltModel, PelraVelModel cabinModel, View sender) {
        // Opens the default fare-rules entry with the flight segments and the chosen cabin.
        TicketBookHelper.openFfRulesDefault(activity, fltModel.flightSegmentList, cabinModel);
    }

    /**
     * INVISIBLE hides the arrow but keeps its layout space, unlike GONE.
     */
    public void setArrowVisible(boolean visible) {
        ((ImageView) this.rootView.findViewById(R.id.iv_show_more)).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


}
