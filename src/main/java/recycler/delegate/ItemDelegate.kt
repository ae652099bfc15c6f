/*
 * Contract for list items that build their own holder and then fill it.
 */
package recycler.delegate

import android.view.ViewGroup
import com.talrarix.base.common.recycler.RecyclerHolder

interface ItemDelegate {
    fun createHolder(parent: ViewGroup): RecyclerHolder
    fun bindHolder(holder: RecyclerHolder)
}
