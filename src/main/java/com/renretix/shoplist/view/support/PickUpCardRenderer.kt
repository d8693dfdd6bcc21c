/*
 * Adapter renderer that creates a PickUpCardComponent for each PickUpCardUiModel. The renderer
 * registers itself as each card's listener and forwards the show-map and remove events to the
 * single listener set through addInteraction.
 */
package com.renretix.shoplist.view.support

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.shoplist.view.customviews.PickUpCardComponent
import com.renretix.shoplist.view.uimodels.PickUpCardUiModel

class PickUpCardRenderer : ViewRenderer<PickUpCardUiModel, PickUpCardComponent>(
  PickUpCardUiModel::class
), PickUpCardComponent.PickUpCardComponentInteraction {

  /**
   * This stays null until addInteraction is called, and the safe calls drop any event that arrives
   * before then.
   */
  private var interaction: PickUpCardRendererInteraction? = null

  fun addInteraction(interaction: PickUpCardRendererInteraction) {
    this.interaction = interaction
  }

  override fun bind(view: PickUpCardComponent, model: PickUpCardUiModel, position: Int) {
    // Every bound card reports to this one renderer, so forwarded events carry no position or
    // model.
    view.addOnPickUpCardComponentInteraction(this)
    view.bind(model)
  }

  override fun create(parent: ViewGroup): PickUpCardComponent {
    return PickUpCardComponent(parent.context)
  }

  override fun onShowMap() {
    interaction?.onShowMap()
  }

  override fun onRemove() {
    interaction?.onRemove()
  }

  interface PickUpCardRendererInteraction {

    fun onShowMap()

    fun onRemove()
  }
}
