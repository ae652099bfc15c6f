/*
 * Adapter base that inflates a view binding for each row and keeps it as the holder's tag, so
 * subclasses bind through typed fields instead of id lookups. onCreateHolder stores the binding,
 * and onBindHolder casts it back to VB and calls bindItem.
 */
package com.talrarix.base.common.recycler

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.util.inflater
import app.util.ViewBindingUtil.inflateBinding

/**
 * RecyclerView ViewBinding 适配器
 */
abstract class VBAdapter<T, VB : ViewBinding> : RecyclerAdapter<T, RecyclerHolder>(){


    override fun onBindHolder(
        holder: RecyclerHolder,
        item: T,
        position: Int
    ) {
        val vb = holder.getTag() as VB
        vb.bindItem(holder, item, position)
        vb.run{
            // Data-binding layouts then apply pending expressions at once rather than on the next
            // frame.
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

    protected abstract fun VB.bindItem(holder: RecyclerHolder, item: T, position: Int)
}
