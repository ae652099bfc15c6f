/*
 * Binds each tag string straight into its row's binding variable.
 */
package com.talrarix.elder.order.adapter

import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.databinding.ItemEOrderListTagsBinding

class EOrderListTagsAdapter: VBAdapter<String, ItemEOrderListTagsBinding>() {

    override fun ItemEOrderListTagsBinding.bindItem(holder: RecyclerHolder, data: String, position: Int) {
        tag = data
    }
}
