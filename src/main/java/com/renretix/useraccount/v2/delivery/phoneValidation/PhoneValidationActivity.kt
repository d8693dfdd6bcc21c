/*
 * Hosts the phone validation screen. The intent built by getIntent carries a LocalizedPhone under
 * the "localizedPhone" key. On first creation, onCreate reads it back and adds a
 * ValidateNumberFragment to the fragment container. The toolbar's navigation icon closes the
 * keyboard and then goes back.
 */
package com.renretix.useraccount.v2.delivery.phoneValidation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.useraccount.R

import java.io.Serializable

internal class PhoneValidationActivity : BaseInitializedActivity(), PhoneValidationContract, CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
    companion object {
        fun getIntent(context: Context, localizedPhone: LocalizedPhone): Intent {
            return Intent(context, PhoneValidationActivity::class.java).apply {
                // This key must match the one read in getLocalizedPhoneFromIntent, or startup
                // throws PhoneNumberNotFoundException.
                putExtra("localizedPhone", localizedPhone)
            }
        }
    }

    private fun configureToolbar() {
        val headerToolbar = findViewById<CustomPrimaryToolbar>(R.id.collapsingToolbar)
        headerToolbar.setNavigationClickListener(this)
    }

    private fun getLocalizedPhoneFromIntent(): Serializable {
        return intent.extras?.getSerializable("localizedPhone") ?: throw PhoneNumberNotFoundException()
    }

    override fun goToValidateCode() {
        val fragmentManager = supportFragmentManager
        // The cast throws ClassCastException if the extra is Serializable but not a
        // LocalizedPhone.
        val localizedPhone = getLocalizedPhoneFromIntent() as LocalizedPhone
        ActivityUtils.addFragmentToActivity(
            fragmentManager,
            ValidateNumberFragment.newInstance(localizedPhone), R.id.fragment_container,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_validation_v2)
        // This is skipped on recreation because the fragment manager restores the fragment added
        // earlier, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            goToValidateCode()
        }
        configureToolbar()
    }

    override fun onNavigationIconClick() {
        KeyboardUtils.closeKeyboard(this)
        onBackPressed()
    }
}
