package com.renretix.detail.views.component.demand

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.baseui.extensions.setVisible
import com.renretix.detail.R
import com.renretix.detail.businesslogic.viewmodel.ShopDemandViewModel
import com.renretix.detail.databinding.LayoutShopDemandBinding
import com.renretix.detail.entities.ui.DemandCapacity
import com.renretix.detail.entities.ui.ShopDemandUIModel
import com.renretix.detail.entities.ui.ShopDemandUIModelRenderer
import com.renretix.models.extensions.empty
import org.koin.core.KoinComponent
import org.koin.core.inject

internal class ShopDemandView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : BaseDataBindingComponent<ShopDemandUIModel, ShopDemandUIModel, LayoutShopDemandBinding>(context, attrs, defStyleAttr),
    KoinComponent {

    /**
     * Resolved through Koin the first time it is read, which happens in initComponent.
     */
    val viewModel: ShopDemandViewModel by inject()

    private var onCloseClick: () -> Unit = {}
    private var onResponse: (DemandCapacity) -> Unit = {}
    private val animDuration = 500L
    private var animStartOffset: Long = 0L
    private var attachedOwner: LifecycleOwner? = null

    init {
        defaultConfiguration()
        // Set here so a view built only from a context, as the renderer does, still fills the
        // parent's width.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun bindView(model: ShopDemandUIModel) {
        // FULL capacity leaves the container untouched, so nothing is shown or faded in for it.
        if (model.capacity != DemandCapacity.FULL) {
            showContainer()

            // A missing message yields empty title and subtitle rather than leaving earlier text.
            binding.title.text = model.message?.title ?: String.empty()
            binding.subtitle.text = model.message?.description ?: String.empty()

            setIconResource(model.capacity)
        }
    }

    private fun initView() {
        binding.closeButton.setOnClickListener { onCloseClick() }
    }

    private fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        // Observers tied to the given owner are added once per owner. They are removed when that
        // owner is destroyed.
        if (attachedOwner === lifecycleOwner) return
        attachedOwner = lifecycleOwner
        viewModel.shopDemandUIModel.observe(lifecycleOwner, Observer { bindView(it) })

        viewModel.shopDemandTrackingModel.observe(lifecycleOwner, Observer {
            // A tracking model with null capacity never reaches onResponse.
            it.capacity?.let { capacity -> onResponse(capacity) }
        })
    }

    /**
     * Sets proper icon according on the capacity.
     *
     * @param value Capacity of shop demand.
     */
    private fun setIconResource(value: DemandCapacity?){
        // Only MEDIUM swaps the icon and background. Other capacities keep whatever the layout
        // already shows.
        when(value){
            DemandCapacity.MEDIUM -> {
                binding.timer.setImageDrawable(resources.getDrawable(R.drawable.ic_timer_blue))
                binding.background.background = resources.getDrawable(R.drawable.rounded_demand_background_blue)
            }
            else -> Unit
        }
    }

    /**
     * Makes the container visible on user interface.
     */
    private fun showContainer() {
        val animation = AlphaAnimation(0F, 1F)
        animation.duration = animDuration
        animation.startOffset = animStartOffset
        // Keeps the final alpha of 1 after the 500 ms fade, so the container does not snap back to
        // transparent.
        animation.fillAfter = true
        binding.container.startAnimation(animation)
        binding.container.setVisible()
    }

    /**
     * Initializes shop demand component and load data in viewModel with created view.
     *
     * @param lifecycleOwner Lifecycle executed when ShopDemandView binds.
     * @param renderModel Model that contains the shop ID to request.
     *
     */
    fun initComponent(lifecycleOwner: LifecycleOwner, renderModel: ShopDemandUIModelRenderer) {
        initView()
        // Observers are registered before the request so the result of getData is received.
        onLifecycleOwnerAttached(lifecycleOwner)
        viewModel.getData(renderModel.shopId)
    }

    /**
     * Callback function to be called when shop demand component's close button is clicked.
     *
     * @param onClick Function to be executed when clicked.
     */
    fun onCloseClick(onClick: () -> Unit) {
        onCloseClick = onClick
    }

    /**
     * Callback function to be called when shop demand component response is parsed.
     *
     * @param onResponse Function to be executed with the parsed capacity.
     */
    fun onResponse(onResponse: (DemandCapacity) -> Unit){
        this.onResponse = onResponse
    }

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view.
     */
    override fun inflateLayout(from: LayoutInflater) = LayoutShopDemandBinding.inflate(from, this, true)
}
