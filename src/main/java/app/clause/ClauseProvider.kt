package app.clause

import com.talrarix.base.model.common.DbCommonModel
import com.talrarix.base.model.ticket_book.TicketRuleModel

/**
 * 条款配置来源。
 */
abstract class ClauseProvider {
    /** 隐私条款（privacy_clause.json） */
    abstract val privacyClause: DbCommonModel

    /** 银行条款（bank_clause.json） */
    abstract val bankClause: DbCommonModel

    /** 机票提示（ticket_flight_tip.json） */
    abstract val ticketFlightTip: TicketRuleModel
}
