/*
 * Shows a screen for editing drop-off notes on an Address and returns RESULT_OK or RESULT_CANCELED
 * to the caller. The address comes from saved state or from the launch intent built by getIntent
 * and is passed to DropOffNotesViewModel, which is data-bound to the layout. The activity watches
 * two LiveData streams from the view model: loading visibility drives a progress dialog, and
 * navigation events with integer codes choose between an error dialog, a successful finish, a
 * cancel and back handling. When the user accepts the error dialog, the view model is asked to try
 * again.
 */
package com.renretix.location.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.renretix.R
import com.renretix.activities.dialogs.RetriableErrorDialog
import com.renretix.activities.dialogs.RetriableErrorDialogListener
import com.renretix.baseui.components.mvvm.ViewModelAccessor
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.databinding.ActivityDropOffNotesBinding
import com.renretix.models.models.location.Address
import com.renretix.presenters.base.ErrorDialogConfiguration

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import org.koin.android.ext.android.inject

class DropOffNotesActivity : BaseInitializedActivity(), ViewModelAccessor,
    CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    /**
     * Supplies this activity as the lifecycle owner required by ViewModelAccessor.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this

    companion object {
        const val EXTRA_ADDRESS = "extra_address"

        @JvmStatic
        @JvmOverloads
        fun getIntent(activity: Activity, address: Address): Intent {
            // The address is read back in onCreate with getSerializableExtra under the same key.
            return Intent(activity, DropOffNotesActivity::class.java).putExtra(
                EXTRA_ADDRESS, address
            )
        }
    }

    private val dropOffNotesViewModel: DropOffNotesViewModel by inject()
    private lateinit var binding: ActivityDropOffNotesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved-state address takes precedence over the intent extra; if neither is present,
        // start is never called on the view model.
        val address = savedInstanceState?.getSerializable(EXTRA_ADDRESS) as Address?
            ?: intent.getSerializableExtra(EXTRA_ADDRESS) as Address?
        address?.let {
            dropOffNotesViewModel.start(address)
        }
        binding =
            DataBindingUtil.setContentView<ActivityDropOffNotesBinding>(
                this,
                R.layout.activity_drop_off_notes
            ).apply {
                viewModel = dropOffNotesViewModel
                // The binding needs a lifecycle owner so that LiveData used in the layout
                // refreshes the views.
                lifecycleOwner = this@DropOffNotesActivity
            }
        initView()
        initObservers()
    }

    private fun initObservers() {
        dropOffNotesViewModel.loadingVisibility.observe(this, Observer { visibility ->
            visibility?.let {
                // Only VISIBLE and GONE are handled; INVISIBLE or any other value leaves the
                // progress dialog unchanged.
                when (it) {
                    View.VISIBLE -> showProgressDialog()
                    View.GONE -> cancelProgressDialog()
                }
            }
        })

        dropOffNotesViewModel.navigation.observe(this, Observer {
            navigation(it)
        })
    }

    fun navigation(it: NavigationEvent<*>) {
        // Codes outside 0 to 3 are ignored, and the activity stays open.
        when (it.code) {
            2 -> showErrorDialog()
            1 -> onAddressNoteUpdateSuccess()
            3 -> finishAndCancel()
            0 -> onBackPressed()
        }
    }

    private fun initView() {
        // The toolbar's navigation icon runs the same back handling as the system back button.
        findViewById<CustomPrimaryToolbar>(R.id.customPrimaryToolbar).setNavigationClickListener(
            object :
                CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
                override fun onNavigationIconClick() {
                    this@DropOffNotesActivity.onBackPressed()
                }

            }
        )
    }

    private fun onAddressNoteUpdateSuccess() {
        finishWithResult(Activity.RESULT_OK)
    }

    private fun finishAndCancel() {
        finishWithResult(Activity.RESULT_CANCELED)
    }

    private fun finishWithResult(result: Int) {
        // The keyboard is closed before finishing, and the result carries an empty Intent with no
        // extras.
        KeyboardUtils.closeKeyboard(this)
        setResult(result, Intent())
        finish()
    }

    override fun onBackPressed() {
        // The view model is notified of every back press, including a code 0 event, before the
        // activity finishes with a canceled result.
        super.onBackPressed()
        dropOffNotesViewModel.onBackPressed()
        finishAndCancel()
    }

    override fun onNavigationIconClick() {
        onBackPressed()
    }

    override fun showErrorDialog() {
        // The configuration picks the drop-off update error content, and the simple class name is
        // used as the fragment tag.
        val retriableErrorDialog =
            RetriableErrorDialog.newInstance(ErrorDialogConfiguration.DROP_OFF_UPDATE_ERROR)
        retriableErrorDialog.setListener(object :
            RetriableErrorDialogListener {
            override fun onClickAcceptButton() {
                retry()
            }
        })
        retriableErrorDialog.show(
            supportFragmentManager,
            RetriableErrorDialog::class.java.simpleName
        )
    }

    private fun retry() {
        // The retry is delegated to the view model; the outcome arrives later through the
        // navigation observer.
        dropOffNotesViewModel.onAcceptClick()
    }
}
