/*
 * Binds each string in the list as the title of one program tag item.
 */
package com.talrarix.elder.travel.adapter

import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.databinding.ItemETravelProgramTagBinding

class ETravelProgramTagAdapter : VBAdapter<String, ItemETravelProgramTagBinding>() {

    override fun ItemETravelProgramTagBinding.bindItem(holder: RecyclerHolder, data: String, position: Int) {
        setTitle(data)
    }
}
