package app.booking

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

object CompanyIconUtils {
    
    /**
     * 获取航空公司图标资源ID
     * @param context 上下文
     * @param companyCode 航空公司编码
     * @return 图标资源ID，如果找不到则返回0
     */
    @JvmStatic
    fun getCompanyIconRes(context: Context, companyCode: String?): Int {
        return try {
            // A null code yields just the prefix; getIdentifier returns 0 when no drawable has
            // that name.
            val resName = "icon_air_company_${(companyCode?.toString() ?: "").lowercase()}"
            context.resources.getIdentifier(resName, "drawable", context.packageName)
        } catch (_: Exception) {
            0
        }
    }
    
    /**
     * 设置航空公司图标到ImageView
     * @param context 上下文
     * @param companyCode 航空公司编码
     * @param imageView 目标ImageView
     */
    @JvmStatic
    fun setCompanyIcon(context: Context, companyCode: String, imageView: ImageView) {
        val iconRes = getCompanyIconRes(context, companyCode)
        // With no matching icon, the current image is left unchanged.
        if (iconRes > 0) {
            imageView.setImageResource(iconRes)
        }
    }
    
    /**
     * 设置航空公司图标到drawableStart
     * @param context 上下文
     * @param companyCode 航空公司编码
     * @param view 目标TextView
     */
    @JvmStatic
    fun setCompanyIconToView(context: Context, companyCode: String?, view: android.widget.TextView) {
        val iconRes = getCompanyIconRes(context, companyCode)
        if (iconRes > 0) {
            // Sets all four compound drawables at once, so any top, end or bottom drawable is
            // cleared.
            view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
    }
}
