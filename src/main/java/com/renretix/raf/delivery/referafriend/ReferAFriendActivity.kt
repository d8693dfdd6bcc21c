/*
 * Binds the referral layout to ReferAFriendViewModel and turns its LiveData into UI. The UI model
 * fills the code, description and share label, messages become short toasts, and status strings
 * trigger an error toast or the terms dialog. Clicks forward to the view model with this activity
 * as context. getRAFData runs last, after every observer is attached.
 */
package com.renretix.raf.delivery.referafriend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.renretix.raf.R
import com.renretix.raf.databinding.FragmentReferafriendBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The refer-a-friend screen: the user's gift code, copying it, sharing it and its terms.
 */
class ReferAFriendActivity : AppCompatActivity() {

    private val viewModel: ReferAFriendViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: FragmentReferafriendBinding = DataBindingUtil.setContentView(this, R.layout.fragment_referafriend)
        // Needed so the layout's LiveData bindings update and stop with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.viewCodeContainer.setOnClickListener { viewModel.copyCode(this) }
        binding.buttonShare.setOnClickListener { viewModel.callShare(this) }
        binding.viewTermsConditions.setOnClickListener { viewModel.showTermsConditions() }
        // Also fires after a rotation with the retained value, refilling the views.
        viewModel.rafUIModel.observe(this, Observer {
            binding.textCode.text = it.advocate.giftCode
            binding.textDescription.text = it.advocate.description
            binding.buttonShare.setText(it.buttonTitleResId)
        })
        viewModel.message.observe(this, Observer { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() })
        viewModel.status.observe(this, Observer { onStatus(it) })
        viewModel.getRAFData()
    }

    private fun onStatus(status: String) {
        // Other status values are ignored.
        when (status) {
            ReferAFriendViewModel.SHOW_ERROR -> Toast.makeText(this, R.string.generic_error, Toast.LENGTH_LONG).show()
            ReferAFriendViewModel.SHOW_TERMS_CONDITIONS -> {
                // Taken from the current UI model; with none loaded yet, the list is empty and the
                // message is blank. Example: terms A/x and B/y give "A\nx\n\nB\ny".
                val terms = viewModel.rafUIModel.value?.advocate?.termsAndConditions.orEmpty()
                AlertDialog.Builder(this)
                    .setTitle(R.string.terms_and_conditions_title)
                    .setMessage(terms.joinToString("\n\n") { "${it.title}\n${it.description}" })
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    companion object {
        /**
         * The activity reads no extras, so a bare explicit intent is enough.
         */
        fun getIntent(context: Context): Intent = Intent(context, ReferAFriendActivity::class.java)
    }
}
