package com.renretix.baseui.views

import com.renretix.baseui.utils.UseCommonLifecycleObservers
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.renretix.activities.RenreTix
import com.renretix.baseui.GO_TO_ERROR503
import com.renretix.baseui.R
import com.renretix.baseui.deprecated.dialog.error.ErrorDialog
import com.renretix.baseui.deprecated.interfaces.LocalUtilsI
import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.baseui.di.ViewModelFactoryInjector
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.baseui.utils.ui.StatusBarUtil
import com.renretix.logger.businesslogic.report.ReportHandlerInterface

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Base of every screen: injection, status bar mode, progress and error dialogs. The helpers are
 * taken from Koin when the activity is built, so Koin must be started by then.
 */
abstract class BaseInitializedActivity : AppCompatActivity(), UseCommonLifecycleObservers {

    @JvmField
    protected val fontsUtil: FontsUtil = get()

    @JvmField
    protected val navigationUtils: NavigationCommandI = get()

    @JvmField
    protected val localeUtils: LocalUtilsI = get()

    @JvmField
    protected val viewModelFactoryInjector: ViewModelFactoryInjector = get()

    private val reportHandler: ReportHandlerInterface by inject()

    protected var errorDialog: ErrorDialog? = null

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Members are injected before the fragments are restored in super.onCreate.
        initializeInjector()
        super.onCreate(savedInstanceState)
        if (useLightMode) loadStatusBarLight()
    }

    override fun onStart() {
        super.onStart()
        RenreTix.uiInForeground = true
        if (this is EventBusRegistration) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        if (this is EventBusRegistration) EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        RenreTix.uiInForeground = true
        reportHandler.setInteractionScreenName(javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        RenreTix.uiInForeground = false
    }

    /**
     * Screens injected by Dagger override this; Koin screens leave it empty.
     */
    open fun initializeInjector() {}

    /**
     * White status bar with dark icons.
     */
    protected fun loadStatusBarLight() {
        StatusBarUtil.setUpActivityStatusBar(this, R.color.white)
        StatusBarUtil.setStatusBarLightTextColor(this)
    }

    open fun showProgressDialog() {
        val dialog = progressDialog ?: ProgressDialog(this, R.style.ProgressDialogTheme).apply {
            isIndeterminate = true
            setCancelable(false)
            progressDialog = this
        }
        dialog.show()
        dialog.setContentView(R.layout.common_progressdialog)
    }

    open fun cancelProgressDialog() {
        try {
            progressDialog?.takeIf { it.isShowing }?.dismiss()
        } catch (e: Exception) {
            progressDialog = null
        }
    }

    /**
     * One error dialog per activity is reused across shows; while it is showing, a second error shows nothing more.
     */
    open fun showErrorDialog() {
        val dialog = errorDialog ?: ErrorDialog.newInstance().also { errorDialog = it }
        if (!dialog.isAdded) dialog.showNow(supportFragmentManager, DIALOG_ERROR.toString())
    }

    /**
     * A service answered that it is unavailable.
     */
    open fun processUnavailableError() {
        navigationUtils.gotoUnavailableServicePage(this)
    }

    /**
     * The unavailable-service screen closed with "Try again": this screen starts again with its
     * intent, as BaseActivity's screens do before they hand the result on here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (GO_TO_ERROR503 == requestCode && RESULT_OK == resultCode && !isFinishing) {
            finish()
            startActivity(intent)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Id and tag of the connection error dialog.
         */
        const val DIALOG_ERROR = 59

        /**
         * Set by the splash once the app is initialized; a later splash only forwards.
         */
        var initialized = false

        /**
         * Read in onCreate: a screen created while it is true gets a light status bar.
         */
        var useLightMode = true
    }
}
