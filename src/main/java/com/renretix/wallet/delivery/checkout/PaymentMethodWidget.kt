/*
 * A checkout widget with a switch that decides whether the wallet balance is used. When the switch
 * changes, the toggle text's height grows from zero to TOGGLE_HEIGHT_DP or shrinks back to zero.
 * The new state is posted to isCheked, and WalletTracking records it. setSwitchCheck lets code set
 * the state without that animation by clearing _showAnim just before flipping the switch.
 * setContent picks the title the same way the row widget does.
 */
package com.renretix.wallet.delivery.checkout

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renretix.commons.util.extensions.toFormatted
import com.renretix.model.utils.CountryEnum
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.wallet.R
import com.renretix.wallet.domain.tracking.WalletTracking
import com.renretix.wallet.infrastructure.FlavourManager

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.java.KoinJavaComponent

class PaymentMethodWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), KoinComponent {

    private val location: LocationDataRepository by inject()
    /**
     * This is a one-shot flag. When it is false, the next listener call skips the animation and
     * sets it back to true.
     */
    private var _showAnim = true
    /**
     * The height is converted from 60 dp to pixels using the screen density, then truncated. For
     * example, at density 2.0 this gives 120 px.
     */
    private val _toggleHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        TOGGLE_HEIGHT_DP,
        resources.displayMetrics
    ).toInt()
    private val _isChecked = MutableLiveData<Boolean>()
    /**
     * This exposes the switch state as read-only LiveData and is fed only by the switch listener.
     */
    val isCheked: LiveData<Boolean> = _isChecked

    private val walletTracking: WalletTracking by KoinJavaComponent.inject(WalletTracking::class.java)

    init {
        inflate(context, R.layout.payment_method_widget, this)
        // Tracking reports the wallet balance as used from the start, before any switch event.
        walletTracking.setUseWalletBalance(true)

        findViewById<SwitchCompat>(R.id.pmSwitch).setOnCheckedChangeListener { _, changedToCheck ->
            if (_showAnim) {
                triggerAnimation(changedToCheck)
            } else {
                _showAnim = true
            }
            // postValue queues the value for the main thread, so observers get it after this
            // callback returns.
            _isChecked.postValue(changedToCheck)
            walletTracking.setUseWalletBalance(changedToCheck)
        }
        FlavourManager.setDrawable(findViewById(R.id.walletLogoOld), "ic_wallet")
    }

    private fun getToggleAnimator(from: Int, to: Int): ValueAnimator {
        ValueAnimator.ofInt(from, to).apply {
            duration = ANIMATION_DURATION
            addUpdateListener {
                // The toggle text's height is set on every animation frame. requestLayout is then
                // called so the parent measures the text again.
                findViewById<TextView>(R.id.toggleText).height = it.animatedValue as Int
                findViewById<TextView>(R.id.toggleText).requestLayout()
            }
            return this
        }
    }

    /**
     * Checking the switch expands the text from 0 to _toggleHeight. Unchecking it collapses the
     * text back to 0.
     */
    private fun triggerAnimation(isChecked: Boolean) {
        AnimatorSet().apply {
            play(
                if (isChecked)
                    getToggleAnimator(0, _toggleHeight)
                else
                    getToggleAnimator(_toggleHeight, 0)
            )
            start()
        }
    }

    fun setContent(walletBalanceToUse: Double, newLogo: Boolean) {
        val walletAmount = walletBalanceToUse.toFormatted("$##.##", ',', ',')

        when {
            newLogo -> {
                findViewById<TextView>(R.id.title).text = resources.getString(R.string.payment_method_title_new,
                    walletAmount,
                    FlavourManager.walletName)
            }
            CountryEnum.BOLIVIA.code == location.countryCode -> findViewById<TextView>(R.id.title).text = resources.getString(R.string.payment_method_title_bo, walletAmount)
            else -> findViewById<TextView>(R.id.title).text = resources.getString(R.string.payment_method_title, walletAmount)
        }
    }

    fun setToggleText(text: String) {
        findViewById<TextView>(R.id.toggleText).text = text
    }

    fun setSwitchCheck(isChecked: Boolean) {
        // A state change made from code sets the height directly, so the listener skips the animation once
        _showAnim = isChecked == findViewById<SwitchCompat>(R.id.pmSwitch).isChecked
        if (isChecked)
            findViewById<TextView>(R.id.toggleText).height = _toggleHeight
        else
            findViewById<TextView>(R.id.toggleText).height = 0
        findViewById<SwitchCompat>(R.id.pmSwitch).isChecked = isChecked
    }

    /**
     * Both enabled and clickable are set, so a disabled switch ignores taps.
     */
    fun setSwitchEnabled(isEnabled: Boolean) {
        findViewById<SwitchCompat>(R.id.pmSwitch).isEnabled = isEnabled
        findViewById<SwitchCompat>(R.id.pmSwitch).isClickable = isEnabled
    }

    companion object {
        /**
         * Each expand or collapse takes 500 ms.
         */
        private const val ANIMATION_DURATION: Long = 500
        const val TOGGLE_HEIGHT_DP = 60f
    }
}
