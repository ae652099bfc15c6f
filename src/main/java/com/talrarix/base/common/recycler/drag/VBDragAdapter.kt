/*
 * Draggable version of the view-binding adapter. Each row's binding is inflated unattached in
 * onCreateHolder and stored as the holder tag, then cast back in onBindHolder and passed to
 * bindDragItem, while DragAdapter handles the moves.
 */
package com.talrarix.base.common.recycler.drag

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.talrarix.base.common.recycler.RecyclerHolder
import app.util.inflater
import app.util.ViewBindingUtil.inflateBinding

/**
 * RecyclerView ViewBinding 可拖动适配器
 */
abstract class VBDragAdapter<T, VB : ViewBinding> : DragAdapter<T>() {

    override fun onBindHolder(
        holder: RecyclerHolder,
        item: T,
        position: Int
    ) {
        val vb = holder.getTag() as VB
        bindDragItem(vb, holder, item, position)
        vb.run{
            // Flushes pending data-binding expressions so the row shows the new item at once
            // rather than on the next frame.
            if(this is ViewDataBinding){
                this.executePendingBindings()
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        val vb = inflateBinding<VB>(
            javaClass,
            parent.inflater,
            parent,
            false
        )
        return RecyclerHolder.wrap(vb.root,vb)
    }


    protected abstract fun bindDragItem(binding: VB, holder: RecyclerHolder, item:T, position:Int)
}
