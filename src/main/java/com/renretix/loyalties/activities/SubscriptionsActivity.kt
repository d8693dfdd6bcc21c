/*
 * Runs the loyalty-program subscription flow in one activity, swapping fragments inside a single
 * container under the control of AccountAlliancesViewModel. The launch intent from either
 * getIntent overload carries the program list and origin, and may also carry one program to open
 * directly. onCreate seeds the view model, shows the alliances list, and attaches observers for
 * the keyboard, toolbar title, toolbar collapse and error events. It then starts direct validation
 * if a program was given. Navigation codes from the view model slide in validation fragments or
 * finish the activity. A finished subscription returns RESULT_OK with the program name, while back
 * returns RESULT_FIRST_USER or RESULT_CANCELED depending on the view model.
 */
package com.renretix.loyalties.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.renretix.R
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.utils.ActivityActions
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.extensions.ContextUtils
import com.renretix.loyalties.fragments.AccountAlliancesFragment
import com.renretix.loyalties.fragments.AccountSubscribedFragment
import com.renretix.loyalties.fragments.AccountValidationFragment
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel
import com.renretix.models.enums.Origin
import com.renretix.models.models.loyalty.LoyaltyDocument
import com.renretix.models.models.loyalty.LoyaltyProgram
import com.renretix.models.results.ProgramSubscriptionResult

class SubscriptionsActivity : BaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    /**
     * Null when neither saved state nor the intent has a program list; in that case no list
     * fragment is added.
     */
    private var subscriptionItems: List<ProgramSubscriptionResult>? = null

    private var subscriptionItem: ProgramSubscriptionResult? = null

    private lateinit var viewModel: AccountAlliancesViewModel

    private var origin: Origin = Origin.MY_ACCOUNT

    private var pushed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.subscription_activity)
        findViewById<CustomPrimaryToolbar>(R.id.custom_primary_toolbar).setNavigationClickListener(this)
        subscriptionItems = savedInstanceState?.getParcelableArrayList("program_list") ?: intent.getParcelableArrayListExtra("program_list")
        subscriptionItem = savedInstanceState?.getParcelable("program_info") ?: intent.getParcelableExtra("program_info")
        // Unlike the two values above, origin has no null fallback: the intent must carry
        // program_origin, or the cast throws.
        origin = (savedInstanceState?.getSerializable("program_origin") as Origin?) ?: intent.getSerializableExtra("program_origin") as Origin
        // The view model gets the list and origin before goToAlliancesList, and the alliances
        // fragment is added only when a list exists.
        subscriptionItems?.let {
            viewModel.setAlliancesList(it)
            viewModel.origin = origin
            viewModel.goToAlliancesList()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, AccountAlliancesFragment.newInstance(Origin.MY_ACCOUNT), com.mobmedianet.appetito24.R.id.fragment_container)
        }
        hideKeyboard()
        titleObserver()
        titleBehaviour()
        errorDialog()
        // This runs after the observers above are attached, so events from the direct validation
        // path reach them. A result without a program skips it.
        subscriptionItem?.let {
            it.program?.let { program ->
                viewModel.goToProgramValidationDeeplink(program)
            }
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(AccountAlliancesViewModel::class.java)
    }

    override fun initializeInjector() {
        ContextUtils.getUiComponent(this).inject(this)
    }

    override fun onNavigationIconClick() {
        onBackPressed()
    }

    private fun goToMyAccount(programName: String) {
        val data = Intent()
        data.putExtra("program_name", programName)
        setResult(Activity.RESULT_OK, data)
        finish()
        overridePendingTransition(R.anim.no_change, R.anim.out_to_right)
    }

    private fun errorDialog() {
        // Any emission shows the error dialog; the emitted value itself is ignored.
        viewModel.errorDialogEvent.observe(this, Observer { loadErrorDialog(true) })
    }

    private fun hideKeyboard() {
        viewModel.keyboardEvent.observe(this, Observer {
            // The fragment container's window token is used to close the keyboard, whichever
            // fragment is showing.
            val view = findViewById<FrameLayout>(R.id.fragment_container)
            KeyboardUtils.forceCloseKeyboard(this, view.windowToken)
        })
    }

    private fun titleObserver() {
        viewModel.title.observe(this, Observer {
            findViewById<CustomPrimaryToolbar>(R.id.custom_primary_toolbar).setTitle(it)
        })
    }

    private fun titleBehaviour() {
        viewModel.titleBehaviour.observe(this, Observer {
            // true collapses the toolbar and false expands it.
            if (it) {
                findViewById<CustomPrimaryToolbar>(R.id.custom_primary_toolbar).collapseToolbar()
            } else {
                findViewById<CustomPrimaryToolbar>(R.id.custom_primary_toolbar).expandToolbar()
            }
        })
    }

    override fun navigation(it: NavigationEvent<*>) {
        when (it.code) {
            // validation flow for a program
            1 -> {
                // Slides in the validation fragment. Code 9 builds the same fragment, differing
                // only in passing true instead of false as the second argument.
                ActivityUtils.slideFragmentToActivity(supportFragmentManager, AccountValidationFragment.newInstance(it.data as LoyaltyProgram, false, Origin.MY_ACCOUNT), com.mobmedianet.appetito24.R.id.fragment_container, true, true)
            }

            // subscription finished
            8 -> goToMyAccount(it.data as String)

            // program already subscribed
            9 -> {
                ActivityUtils.slideFragmentToActivity(supportFragmentManager, AccountValidationFragment.newInstance(it.data as LoyaltyProgram, true, Origin.MY_ACCOUNT), com.mobmedianet.appetito24.R.id.fragment_container, true, true)
            }

            // back to my account
            7 -> onBackPressed()

            // unavailable service page
            5 -> viewModel.navigationUtils.gotoUnavailableServicePage(this)
        }
    }

    /**
     * The toolbar icon and navigation code 7 also come through here, so every back path gets the
     * tracking and the result code.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.fragments.isNotEmpty()) {
            val fragment = supportFragmentManager.fragments.last()
            // Compares the class name of the last fragment in the manager's list, so tracking
            // fires only when the subscribed-confirmation fragment is on top.
            if (fragment.javaClass.toString() == AccountSubscribedFragment::class.java.toString()) {
                viewModel.trackConfirmationBack()
            }
        }
        // The result must be set before super.onBackPressed finishes the activity. For example,
        // invalidateDataOnResult true gives RESULT_FIRST_USER, a code distinct from a plain
        // RESULT_CANCELED.
        setResult(if (viewModel.invalidateDataOnResult) Activity.RESULT_FIRST_USER else Activity.RESULT_CANCELED)
        super.onBackPressed()
        overridePendingTransition(R.anim.no_change, R.anim.out_to_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == Activity.RESULT_OK && requestCode == ActivityActions.GO_TO_SUBSCRIPTION_DOCUMENTS -> {
                // The key matches the one SubscriptionDocumentActivity puts in its RESULT_OK data.
                // The cast throws if data or the extra is null.
                val selectedDocType = data?.getParcelableExtra<LoyaltyDocument>("program_doc_type_selected") as LoyaltyDocument
                viewModel.changeSelectedDocType(selectedDocType)
            }
        }
    }

    companion object {

        @JvmStatic
        fun getIntent(sourceActivity: Activity, isPush: Boolean, items: List<ProgramSubscriptionResult>, origin: Origin): Intent {
            val intent = Intent(sourceActivity, SubscriptionsActivity::class.java)
            intent.putExtra("program_origin", origin)
            // The cast requires items to be an ArrayList at runtime; any other List type throws
            // ClassCastException.
            intent.putParcelableArrayListExtra("program_list", items as ArrayList<out Parcelable?>)
            if (isPush) {
                // For pushes, the activity starts in a new task and the existing task is cleared,
                // so it becomes the task root.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            return intent
        }

        @JvmStatic
        fun getIntent(sourceActivity: Activity, isPush: Boolean, items: List<ProgramSubscriptionResult>, item: ProgramSubscriptionResult, origin: Origin): Intent {
            val intent = Intent(sourceActivity, SubscriptionsActivity::class.java)
            intent.putExtra("program_info", item)
            intent.putExtra("program_origin", origin)
            intent.putParcelableArrayListExtra("program_list", items as ArrayList<out Parcelable?>)
            if (isPush) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            return intent
        }
    }
}
