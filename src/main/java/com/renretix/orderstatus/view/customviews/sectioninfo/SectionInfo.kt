/*
 * A custom ConstraintLayout that inflates order_status_section_layout into itself and fills it
 * either from a Section model or from data-binding attributes. setData applies each non-null field
 * of the model through the same public setters that the binding attributes reach. setType picks
 * the icon and label of the action area. setAction reveals that area and routes its clicks to the
 * listener given through setOnSectionInfoClickListener. The listener is read only when a click
 * happens, so it may be set before or after setAction.
 */
package com.renretix.orderstatus.view.customviews.sectioninfo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.renretix.baseui.components.views.imageview.RoundedImageView
import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.setVisible
import com.renretix.orderstatus.R
import com.renretix.orderstatus.view.uimodels.Section
import org.koin.core.KoinComponent

/**
 * Maps each app: attribute in a layout to the setter of the same role, so a binding expression
 * such as app:setData calls setData on this view.
 */
@BindingMethods(
    BindingMethod(
        type = SectionInfo::class,
        attribute = "app:setTittle",
        method = "setTittle"
    ),
    BindingMethod(
        type = SectionInfo::class,
        attribute = "app:setDescription",
        method = "setDescription"
    ),
    BindingMethod(
        type = SectionInfo::class,
        attribute = "app:setImage",
        method = "setImage"
    ),
    BindingMethod(
        type = SectionInfo::class,
        attribute = "app:showAction",
        method = "showAction"
    ),
    BindingMethod(
        type = SectionInfo::class,
        attribute = "app:setType",
        method = "setType"
    ),
    BindingMethod(
        type = SectionInfo::class,
        attribute = "app:setVerticalPadding",
        method = "setVerticalPadding"
    ),
    BindingMethod(
        type = SectionInfo::class,
        attribute = "app:setData",
        method = "setData"
    ),
    BindingMethod(
        type = SectionInfo::class,
        attribute = "app:onSectionInfoClickListener",
        method = "setOnSectionInfoClickListener"
    )
)

class  SectionInfo : ConstraintLayout, KoinComponent {

    constructor(context: Context) : super(context) {
        init(context = context, attrs = null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Read on each click of the action area; while null, clicks are ignored.
     */
    private var sectionInfoClickListener: SectionInfoClickListener? = null

    /**
     * The layout is inflated before the attributes are read because setVerticalPadding looks up
     * R.id.content, which exists only after inflate.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.order_status_section_layout, this)

        // attrs is null when the view is built from code, and the padding is then left as the
        // layout defines it; an absent verticalPadding attribute gives 0.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.SectionInfo, 0, 0)
            setVerticalPadding(
                typedArray.getDimensionPixelOffset(
                    R.styleable.SectionInfo_verticalPadding, 0
                )
            )
            typedArray.recycle()
        }
    }

    private fun initForReceipt() = with(this) {
        findViewById<ImageView>(R.id.imageAction).setImageResource(R.drawable.ic_order_detail_module)
        findViewById<TextView>(R.id.textAction).setText(R.string.detail)
    }

    private fun initForPhone() = with(this) {
        findViewById<ImageView>(R.id.imageAction).setImageResource(R.drawable.ic_phone)
        findViewById<TextView>(R.id.textAction).setText(R.string.call)
    }

    private fun initForAddress() = with(this) {
        findViewById<ImageView>(R.id.imageAction).setImageResource(R.drawable.ic_map_module)
        findViewById<TextView>(R.id.textAction).setText(R.string.map)
    }

    /**
     * The flag is inverted. actionEnable(false) shows buttonActionEnable, and actionEnable(true)
     * hides it.
     */
    fun actionEnable(actionEnable: Boolean) = with(this) {
        val buttonDisable: View = findViewById(R.id.buttonActionEnable)
        buttonDisable.setVisible(!actionEnable)
    }
    /**
     * Each call replaces the click listener on contentAction, so only the last action passed is
     * reported.
     */
    fun setAction(action: Section.Action) = with(this) {
        showAction()
        findViewById<ConstraintLayout>(R.id.contentAction).setOnClickListener {
            sectionInfoClickListener?.onSectionInfoClickListener(action)
        }
    }

    /**
     * A null section changes nothing, and each null field leaves the view as an earlier call set
     * it. Fields are applied in this order: type, title, description, image, padding, action,
     * enable flag.
     */
    fun setData(sectionUI: Section?): Unit = with(this) {
        sectionUI?.let {
            it.type?.let { type ->
                setType(type)
            }
            it.tittle?.let { tittle ->
                setTittle(tittle)
            }
            it.description?.let { description ->
                setDescription(description)
            }
            it.imageUrl?.let { imageUrl ->
                setImage(imageUrl)
            }
            it.verticalPadding?.let { verticalPadding ->
                setVerticalPadding(verticalPadding)
            }
            it.action?.let { action ->
                setAction(action)
            }
            it.actionEnable?.let { actionEnable ->
                actionEnable(actionEnable)
            }
        }
    }

    fun setDescription(description: String) = with(this) {
        val textDescription: TextView = findViewById(R.id.textDescription)
        textDescription.text = description
    }

    /**
     * The image view is made visible before loading. Nothing here hides it again.
     */
    fun setImage(url: String) = with(this) {
        findViewById<RoundedImageView>(R.id.imageDescription).setVisible()
        findViewById<RoundedImageView>(R.id.imageDescription).load(url)

    }

    fun setOnSectionInfoClickListener(sectionInfoClickListener: SectionInfoClickListener) {
        this.sectionInfoClickListener = sectionInfoClickListener
    }

    fun setTittle(tittle: String) = with(this) {
        val textTitle: TextView = findViewById(R.id.textTittle)
        textTitle.text = tittle
    }

    /**
     * Any type other than RECEIPT, PHONE or ADDRESS leaves the action icon and label unchanged.
     */
    fun setType(type: Section.Type) = with(this) {
        when (type) {
            Section.Type.RECEIPT -> initForReceipt()
            Section.Type.PHONE -> initForPhone()
            Section.Type.ADDRESS -> initForAddress()
            else -> {}
        }
    }

    /**
     * Only top and bottom are padded. For example, 16 gives top 16 and bottom 16, with left and
     * right set to 0.
     */
    fun setVerticalPadding(padding: Int) = with(this) {
        findViewById<FrameLayout>(R.id.content).setPadding(0, padding, 0, padding)
    }

    /**
     * Only shows the action area. Its icon, label and click handling come from setType and
     * setAction.
     */
    fun showAction() = with(this) {
        findViewById<ConstraintLayout>(R.id.contentAction).setVisible()
    }

}
