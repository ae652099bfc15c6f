package app.order

import android.content.Context
import app.util.IntentUtils2
import com.talrarix.base.model.order.MileageRulesModel
import com.talrarix.elder.mileage_ticket.ui.EBriroZaRuleActivity

object ETicketRouter {
    @JvmStatic
    fun openETicketOrderDetails(context: Context, rulesModels: ArrayList<MileageRulesModel>) {
        // The list travels under the extra key "rulesModels"; the rules screen must read that
        // same key.
        IntentUtils2.startActivityWithExtras(
            context,
            EBriroZaRuleActivity::class.java,
            "rulesModels" to rulesModels
        )
    }
}
