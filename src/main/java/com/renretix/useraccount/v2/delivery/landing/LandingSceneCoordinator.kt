/*
 * Switches a landing screen between two scenes by sliding one guideline and cross-fading two
 * registered groups of views. Callers register views for each scene and must call setBaseGuideLine
 * before any show or toggle call. The guideline's percent at that moment becomes the first scene's
 * position. Each move starts from the guideline's current percent.
 */
package com.renretix.useraccount.v2.delivery.landing

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.renretix.useraccount.v2.delivery.animations.AnimationExtensions.fadeInAll
import com.renretix.useraccount.v2.delivery.animations.AnimationExtensions.fadeOutAll
import com.renretix.useraccount.v2.delivery.animations.AnimationExtensions.moveAnimatedly

internal class LandingSceneCoordinator {
    private val firstSceneViews: ArrayList<View> = arrayListOf()
    private val secondSceneViews: ArrayList<View> = arrayListOf()
    private var baseGuideline: Guideline? = null
    private var firstGuideLinePosition: Float? = null

    fun addViewsToFirstScene(vararg view: View) {
        firstSceneViews.addAll(view)
    }

    fun addViewsToSecondScene(vararg view: View) {
        secondSceneViews.addAll(view)
    }

    fun removeViewFromSecondScene(view: View) {
        when (secondSceneViews.contains(view)) {
            true -> secondSceneViews.remove(view)
            else -> {}
        }
    }

    fun setBaseGuideLine(guideline: Guideline) {
        baseGuideline = guideline
        // Captured once here, so later moves do not change it.
        firstGuideLinePosition = getBaseLinePosition()
    }

    private fun getBaseLinePosition(): Float? {
        // Null when no guideline is set or its layout params are not ConstraintLayout ones, and
        // either case turns every move into a no-op.
        return (baseGuideline?.layoutParams as? ConstraintLayout.LayoutParams)?.guidePercent
    }

    private fun hideFirstFlowViews() =
        firstSceneViews.fadeOutAll(GUIDELINE_ANIMATION_DURATION)

    private fun hideSecondFlowViews() =
        secondSceneViews.fadeOutAll(GUIDELINE_ANIMATION_DURATION * 2)

    private fun showFirstFlowViews() =
        firstSceneViews.fadeInAll(GUIDELINE_ANIMATION_DURATION * 2 + GUIDELINE_ANIMATION_DURATION / 2)

    private fun showSecondFlowViews() =
        secondSceneViews.fadeInAll(GUIDELINE_ANIMATION_DURATION * 2)

    private fun animateBaseGuideline(to: Float?, duration: Long) {
        // Skips the move without notice when the start or target percent is unknown.
        val from = getBaseLinePosition() ?: return
        to ?: return
        baseGuideline?.moveAnimatedly(from, to, duration)
    }

    fun showFirstScene() {
        animateBaseGuideline(firstGuideLinePosition, 350L)
        showFirstFlowViews()
        hideSecondFlowViews()
    }

    fun showSecondScene() {
        animateBaseGuideline(SECOND_POSITION, GUIDELINE_ANIMATION_DURATION)
        hideFirstFlowViews()
        showSecondFlowViews()
    }

    fun toggleGuideline() {
        // Only an exact match of the current percent triggers a move, so a position in the middle
        // of an animation does nothing.
        when (getBaseLinePosition()) {
            firstGuideLinePosition -> animateBaseGuideline(
                SECOND_POSITION,
                GUIDELINE_ANIMATION_DURATION
            )
            SECOND_POSITION -> animateBaseGuideline(
                firstGuideLinePosition,
                GUIDELINE_ANIMATION_DURATION
            )
        }
    }

    companion object {
        /*If guideline percent is equals to this value then the landing is on the second scene*/
        private const val SECOND_POSITION = 0.15F
        private const val GUIDELINE_ANIMATION_DURATION = 200L
    }
}
