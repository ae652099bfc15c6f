/*
 * Wraps a list row's root view so adapters can fill it by id through chainable setters that each
 * return the holder. Every setter finds its child through getView, which memoizes findViewById
 * results in a per-holder SparseArray, so later binds of a recycled row skip the tree search. An
 * optional tag travels with the holder: the view-binding adapters store their binding there when
 * the holder is created and read it back when binding. The companion factories differ only in
 * which arguments they forward to the constructor.
 */
package com.talrarix.base.common.recycler

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrarix.base.common.layout.TextLayout
import image.glide.GlideImageLoader

open class RecyclerHolder(itemView: View,private val tag:Any? = null):RecyclerView.ViewHolder(itemView) {

    companion object{
        /**
         * Inflates with attachToRoot false, so the parent supplies layout params but RecyclerView
         * itself adds the row.
         */
        fun inflateWith(parent: ViewGroup,@LayoutRes layoutId:Int,tag:Any? = null):RecyclerHolder{
            val view = LayoutInflater.from(parent.context).inflate(layoutId,parent,false)
            return RecyclerHolder(view, tag)
        }

        @JvmStatic
        fun inflate2(parent: ViewGroup,@LayoutRes layoutRes:Int):RecyclerHolder{
            return inflateWith(parent, layoutRes, null)
        }

        @JvmStatic
        fun bind(itemView: View):RecyclerHolder{
            return RecyclerHolder(itemView)
        }

        fun wrap(itemView: View,tag:Any? = null):RecyclerHolder{
            return RecyclerHolder(itemView, tag)
        }

    }

    /**
     * Child views keyed by id, filled lazily and never cleared for the holder's lifetime.
     */
    private val viewCache = SparseArray<View>()

    val context: Context get() = itemView.context

    val activity: AppCompatActivity get() = if(context !is Activity && context is ContextWrapper){
        (context as ContextWrapper).baseContext as AppCompatActivity
    }else{
        context as AppCompatActivity
    }

    fun getTag(): Any? = tag

    /**
     * Searches the row only on a cache miss; T is an unchecked generic cast, so a wrong type
     * surfaces as a ClassCastException where the caller uses the result.
     */
    fun <T : View> getView(id: Int): T{
        var v: View? = viewCache.get(id)
        if (v == null) {
            v = itemView.findViewById(id)
            viewCache.append(id, v)
        }

        return v as T
    }

    /**
     * A missing id caches null, and since get then returns null again, the row is searched anew on
     * every call for that id.
     */
    fun <T : View> findView(id: Int): T? {
        var v = viewCache.get(id)
        if (v == null) {
            v = itemView.findViewById(id)
            viewCache.append(id, v)
        }

        return v as T?
    }


    fun getTextLayout(id: Int): TextLayout = getView(id)

    fun getTextView(id: Int):TextView = getView(id)

    fun getImageView(id: Int):ImageView = getView(id)

    fun getLinearLayout(id: Int) = getView<LinearLayout>(id)

    fun getRecyclerView(id:Int) = getView<RecyclerView>(id)


    fun getString3(res: Int):String = getFormattedString(res, "")

    /**
     * Spreads the varargs into Context.getString, which formats the resource string with
     * String.format rules.
     */
    fun getFormattedString(res: Int,vararg formatArgs: Any):String = context.getString(res, *formatArgs)

    fun getDimensionPixelSize2(resId: Int): Int {
        return context.resources.getDimensionPixelSize(resId)
    }

    /**
     * Passes the url, which may be null, together with the row's ImageView to the Glide loader.
     */
    fun loadImage(id:Int,url:String?) {
        GlideImageLoader.loadSimple(context,url,getImageView(id))
    }

    fun setText2(id:Int,text:CharSequence?) : RecyclerHolder {
        getTextView(id).text = text
        return this
    }

    fun setText3(id:Int,textRes:Int) : RecyclerHolder {
        getTextView(id).setText(textRes)
        return this
    }

    fun setTextColor2(id:Int,@ColorInt color:Int): RecyclerHolder{
        getTextView(id).setTextColor(color)
        return this
    }

    fun setTextColorRes(id:Int, textColorRes: Int): RecyclerHolder {
        getTextView(id).setTextColor(ContextCompat.getColor(context,textColorRes))
        return this
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels, so 14 means 14sp.
     */
    fun setTextSize2(id: Int, size: Int ) : RecyclerHolder {
        getTextView(id).setTextSize(size.toFloat())
        return this
    }

    fun setTitleAndText(id:Int,title:CharSequence?, text:CharSequence?):RecyclerHolder{
        getTextLayout(id).apply {
            setTitleText(title)
            setTextText(text)
        }
        return this
    }

    fun setVisibility2(id: Int, visibility: Int): RecyclerHolder{
        getView<View>(id).visibility = visibility
        return this
    }

    /**
     * setShownOrGone and setVisibleOrGone behave the same: true gives VISIBLE, and false gives
     * GONE, which also releases the view's layout space.
     */
    fun setShownOrGone(id:Int,show:Boolean): RecyclerHolder{
        getView<View>(id).visibility = if(show) View.VISIBLE else View.GONE
        return this
    }

    fun setVisibleOrGone(id:Int,visible:Boolean): RecyclerHolder {
        getView<View>(id).visibility = if(visible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Here true hides the view with INVISIBLE, keeping its space, and false shows it.
     */
    fun setVisibleOrInvisible(id:Int,invisible:Boolean): RecyclerHolder {
        getView<View>(id).visibility = if(invisible) View.INVISIBLE else View.VISIBLE
        return this
    }


    fun setImageRes(id:Int,@DrawableRes imageRes:Int): RecyclerHolder{
        getImageView(id).setImageResource(imageRes)
        return this
    }

    fun setBackgroundRes(id:Int,@DrawableRes backgroundRes:Int): RecyclerHolder{
        getView<View>(id).setBackgroundResource(backgroundRes)
        return this
    }


    /**
     * A null listener leaves any earlier listener in place instead of clearing it; the long-click
     * and child-click setters work the same way.
     */
    fun setItemClickListener(listener:View.OnClickListener?): RecyclerHolder {
        listener?.run { itemView.setOnClickListener(this) }
        return this
    }

    fun setItemLongClickListener(listener: View.OnLongClickListener?): RecyclerHolder{
        listener?.run { itemView.setOnLongClickListener(this) }
        return this
    }

    fun setChildClickListener(id:Int,listener: View.OnClickListener?): RecyclerHolder {
       listener?.let {
          getView<View>(id).setOnClickListener(it)
       }
        return this
    }

    fun setEnabled2(id: Int,enable: Boolean):RecyclerHolder{
        getView<View>(id).isEnabled = enable
        return this
    }

}
