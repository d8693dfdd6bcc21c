/*
 * Hosts the phone validation flow. It shows EnterNumberFragment first, swaps in
 * ValidateNumberFragment when asked through PhoneValidationContract, and closes with a result once
 * validation succeeds or fails. A global layout listener checks the keyboard state on every layout
 * and publishes only changes to isKeyboardOpen, which the entry fragment observes. Both exits send
 * a PhoneValidationEvent through the view model before setting the result and finishing.
 */
package com.renretix.useraccount.v1.delivery.phoneValidation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.lifecycle.MutableLiveData
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.extensions.getRootView
import com.renretix.baseui.extensions.isKeyboardOpen as isActivityKeyboardOpen
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.models.extensions.empty
import com.renretix.useraccount.R
import com.renretix.useraccount.v1.infrastructure.model.PhoneValidationEvent
import kotlinx.android.synthetic.main.activity_phone_validation_v1.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneValidationActivity : BaseInitializedActivity(), PhoneValidationContract, CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    private val vm: PhoneValidationViewModel by viewModel()
    /**
     * Created lazily and empty until the first keyboard change, so a new observer receives nothing
     * until a transition happens.
     */
    val isKeyboardOpen: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_validation_v1)
        getRootView().viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener())
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            goToEnterPhoneNumber()
        }
        configureToolbar()
    }

    private fun configureToolbar() {
        collapsingToolbar.setNavigationClickListener(this)
    }

    /**
     * Falls back to an empty string when the launching intent carries no origin.
     */
    private fun getOrigin(): String = intent.getStringExtra("phoneValidationOrigin") ?: String.empty()

    private fun globalLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener {
        return object : ViewTreeObserver.OnGlobalLayoutListener {
            /**
             * Seeded with the state at the time the listener is created, so only a later real
             * change is reported.
             */
            private var lastState: Boolean = isActivityKeyboardOpen()

            override fun onGlobalLayout() {
                val isKeyboardOpenS = isActivityKeyboardOpen()

                if (isKeyboardOpenS != lastState) {
                    // Published only on a transition, for example closed to open, so repeated
                    // layouts with the keyboard open do not trigger the fragment's scroll again.
                    isKeyboardOpen.value = isKeyboardOpenS
                    lastState = isKeyboardOpenS
                }
            }
        }
    }

    private fun goToEnterPhoneNumber() {
        ActivityUtils.addFragmentToActivity(supportFragmentManager, EnterNumberFragment.newInstance(getOrigin()), R.id.fragment_container)
    }

    override fun goToValidateCode() {
        ActivityUtils.slideFragmentToActivity(supportFragmentManager, ValidateNumberFragment(), R.id.fragment_container)
    }

    override fun finishWithError() {
        vm.sendEvent(PhoneValidationEvent(false))
        // -2 is the error result code that EnterNumberFragment also checks for after country
        // selection.
        setResult(-2)
        finish()
    }

    override fun onNavigationIconClick() {
        // The keyboard is closed before the back navigation.
        KeyboardUtils.closeKeyboard(this)
        onBackPressed()
    }

    override fun onValidationSuccess() {
        vm.sendEvent(PhoneValidationEvent(true))
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        fun getIntent(context: Context, origin: String): Intent {
            val intent = Intent(context, PhoneValidationActivity::class.java)
            intent.putExtra("phoneValidationOrigin", origin)
            return intent
        }
    }
}
