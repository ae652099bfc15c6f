/*
 * Turns bank codes into drawable resources and applies them to views. mapBankCode changes external
 * bank codes into the lowercase names used in icon resources. getBankIconResId looks up a drawable
 * by name from a prefix plus the lowercased code. The setters use that lookup to set an ImageView
 * image, a TextView start drawable, or a View background. The setters do not call mapBankCode, so
 * callers must pass an already mapped code when one is needed. The card-type checks are exact
 * string comparisons.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talrarix.base.R
import java.util.Locale

/**
 * 文件用途：银行图标资源 ID 工具
 *
 * 提供：
 * - mapBankCode() - 银行代码映射
 * - getBankIconResId() - 按 prefix + companyCode 动态获取 drawable ID
 * - isCreditCard / isDebitCard - 卡类型判断
 */
object BankIconUtils {

    // ── 卡类型判断 ────────────────────────────────────────

    @JvmStatic
    fun isCreditCard(cardType: String?): Boolean {
        // The match is exact and case-sensitive, and null gives false.
        return TextUtils.equals("CREDITCARD", cardType)
    }

    @JvmStatic
    fun isDebitCard(cardType: String?): Boolean {
        return TextUtils.equals("DEBITCARD", cardType)
    }

    // ── 银行代码映射 ──────────────────────────────────────

    /**
     * 映射银行代码
     * 将银行代码映射为图标资源名使用的小写代码
     */
    @JvmStatic
    fun mapBankCode(bankCode: String): String {
        // Uppercasing first makes the match case-insensitive, so "pingan" becomes "szpa". Codes
        // not in the list pass through lowercased, so "ICBC" becomes "icbc".
        var code = bankCode.uppercase(Locale.ROOT)
        if (TextUtils.equals(code, "CHINABANK")) {
            code = "boc"
        } else if (TextUtils.equals(code, "AC")) {
            code = "abc"
        } else if (TextUtils.equals(code, "CMBC")) {
            // "CMBC" maps to "cmbchina" while "MINSHENG" maps to "cmbc", so a raw "CMBC" never
            // produces "cmbc".
            code = "cmbchina"
        } else if (TextUtils.equals(code, "ZHONGXIN")) {
            code = "ecitic"
        } else if (TextUtils.equals(code, "MINSHENG")) {
            code = "cmbc"
        } else if (TextUtils.equals(code, "GUANGDA")) {
            code = "ceb"
        } else if (TextUtils.equals(code, "PINGAN")) {
            code = "szpa"
        } else if (TextUtils.equals(code, "GUANGFA")) {
            code = "gdb"
        } else if (TextUtils.equals(code, "XINGYE")) {
            code = "cib"
        } else if (TextUtils.equals(code, "BOCM")) {
            code = "boco"
        } else if (TextUtils.equals(code, "BOB")) {
            code = "bccb"
        } else if (TextUtils.equals(code, "HXB")) {
            code = "hx"
        } else if (TextUtils.equals(code, "PDB")) {
            code = "spdb"
        }
        return code.lowercase()
    }

    // ── 图标资源 ID 获取 ──────────────────────────────────

    /**
     * 按 prefix + companyCode 获取 drawable 资源 ID
     *
     * @param context            Context
     * @param startDrawableName  资源名前缀，如 "icon_" 或 "icon_wallet_bank_"
     * @param companyCode        公司代码，会转为小写
     * @return drawable 资源 ID，不存在时返回 0
     */
    @JvmStatic
    fun getBankIconResId(context: Context, startDrawableName: String, companyCode: String): Int {
        // getIdentifier returns 0 when no drawable has that name. For example, "icon_" with "BOC"
        // looks up "icon_boc".
        return context.resources.getIdentifier(
            startDrawableName + companyCode.lowercase(Locale.ROOT),
            "drawable",
            context.packageName
        )
    }

    // ── 便捷方法 ──────────────────────────────────────────

    /**
     * 设置银行图标（通过 ImageView）
     * 从 icon_xxx drawable 获取 bankIconId，设置到 ImageView
     */
    @JvmStatic
    fun setBankIcon(context: Context, bankCode: String, view: ImageView) {
        val bankIconId = getBankIconResId(context, "icon_", bankCode)
        // 0 means no icon was found, and the else branch clears any image the view showed before.
        if (bankIconId > 0) {
            view.setImageResource(bankIconId)
        } else {
            view.setImageDrawable(null)
        }
    }

    /**
     * 通过 TextView drawableStart 设置银行图标
     */
    @JvmStatic
    fun setBankIconCompound(context: Context, bankCode: String, view: TextView) {
        val bankIconId = getBankIconResId(context, "icon_", bankCode)
        // A result of 0 also passes this check, and 0 tells
        // setCompoundDrawablesWithIntrinsicBounds to show no start drawable, so a missing icon
        // clears it.
        if (bankIconId >= 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(bankIconId, 0, 0, 0)
        }
    }

    /**
     * 设置 wallet bank 按钮背景
     */
    @JvmStatic
    fun setWalletBankBackground(context: Context, companyCode: String, view: View) {
        val resId = getBankIconResId(context, "icon_wallet_bank_", companyCode)
        // When the code has no matching drawable, the default wallet background is used.
        view.setBackgroundResource(if (resId > 0) resId else R.drawable.icon_wallet_bank_default)
    }
}
