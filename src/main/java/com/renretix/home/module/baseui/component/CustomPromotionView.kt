/*
 * Shows a promotion entry from a SimpleItem: a title that is hidden when empty, and a click target
 * that reports the item's extra value. The constructors inflate the binding into this layout, so
 * setData can be called on any instance. setData builds the click callback before it loads the
 * item, because setImage installs a handler that forwards to that callback.
 */
package com.renretix.home.module.baseui.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.renretix.home.databinding.LayoutCustomPromotionBinding
import com.renretix.home.module.baseui.OnPromotionListener
import com.renretix.home.ui.vo.SimpleItem

class CustomPromotionView : ConstraintLayout {
    
    private lateinit var _binding: LayoutCustomPromotionBinding
    private var _item: Any? = null
    private var _onClick: View.OnClickListener? = null
    
    constructor(context: Context) : super(context) {
        initUI()
    }
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initUI()
    }
    
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initUI()
    }
    
    private fun initUI() {
        _binding = LayoutCustomPromotionBinding.inflate(LayoutInflater.from(context), this, true)
    }
    
    /**
     * The title is set whatever the image is. For example, an item with no image and the title
     * "Sale" shows the title but installs no click handler.
     */
    private fun <I, T : SimpleItem<I>> load(item: T) {
        setImage(item.image)
        setTitle(item.title)
    }
    
    private fun setImage(image: String?) {
        if (!TextUtils.isEmpty(image)) {
            _binding.setOnClick(object : OnClickListener {
                override fun onClick(view: View) {
                    _onClick?.onClick(view)
                }
            })
        }
    }
    
    private fun setTitle(title: String?) {
        // TextUtils.isEmpty is true for null as well as for "", so either value hides the title.
        _binding.setShowTitle(!TextUtils.isEmpty(title))
        _binding.setTitle(title)
    }
    
    public fun <I, T : SimpleItem<I>> setData(item: T, listener: OnPromotionListener<I>? = null) {
        _item = item
        // Clicks report the item's extra to the listener. A null listener makes clicks do nothing.
        _onClick = object : OnClickListener {
            override fun onClick(view: View) {
                item.extra?.let { listener?.onClick(it) }
            }
        }
        load(item)
    }
}
