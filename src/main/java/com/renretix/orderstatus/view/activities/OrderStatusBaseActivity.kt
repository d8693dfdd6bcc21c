/*
 * Sets a data-binding layout as the activity's content, ties the binding's lifecycle to the
 * activity, then passes the binding to a subclass hook. Subclasses supply the layout id and the
 * two-argument onCreate, which runs only after the binding exists.
 */
package com.renretix.orderstatus.view.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.renretix.baseui.views.BaseMVVMActivity

abstract class OrderStatusBaseActivity<B : ViewDataBinding> : BaseMVVMActivity() {

    /**
     * Set in onCreate, so reading it earlier throws.
     */
    lateinit var binding: B

    @get:LayoutRes
    protected abstract val layoutResourceId: Int

    protected abstract fun onCreate(savedInstanceState: Bundle?, binding: B)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutResourceId)
        // Lets LiveData used in the layout update views only while this activity's lifecycle is
        // active.
        binding.lifecycleOwner = this

        // Runs after the binding is ready, so subclasses can use it at once.
        onCreate(savedInstanceState, binding)
    }

    /** Lets the content draw behind a translucent status bar, with no tint of its own. */
    protected fun translucentStatusBarNoTint() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}
