/*
 * Base class for items whose views come from a ViewBinding of type VB. createHolder inflates the
 * binding through ViewBindingUtil using the concrete subclass and stores it on the holder.
 * bindHolder reads it back with getTag and passes it to the subclass's bindBinding.
 */
package recycler.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.util.ViewBindingUtil
import com.talrarix.base.common.recycler.RecyclerHolder

abstract class ViewBindingDelegate<VB : ViewBinding> : ItemDelegate {
    override fun createHolder(parent: ViewGroup): RecyclerHolder {
        val binding =
            ViewBindingUtil.inflateBinding<VB>(
                javaClass,
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return RecyclerHolder.wrap(binding.root, binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindHolder(holder: RecyclerHolder) {
        val binding = holder.getTag() as ViewBinding?
        if (binding != null) {
            (binding as VB).bindBinding(holder)
        }
        // Data bindings are flushed immediately so the bound values apply now instead of on the
        // next frame.
        if (binding is ViewDataBinding || binding == null) {
            (binding as? ViewDataBinding)?.executePendingBindings()
        }
    }

    protected abstract fun VB.bindBinding(holder: RecyclerHolder)
}
