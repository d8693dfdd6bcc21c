/*
 * Hosts the versioning screen and passes everything to VersionPresenter. onCreate attaches this
 * view with start, then hands init the Versioning carried in the intent, and the presenter fills
 * the screen through the View calls below. The back key and the close icon both reach backPressed,
 * told apart by their location strings, while the button reaches updateClick. Of the View calls,
 * onUpdateClick opens a link and close finishes the activity.
 */
package com.renretix.versioning

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.renretix.R
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.extensions.ContextUtils
import com.renretix.models.models.versioning.Versioning
import com.renretix.utils.imageloader.ImageLoader
import javax.inject.Inject

/**
 * Full-screen update message; VersioningDialog opens it for UPDATE popups that ask to update.
 */
class VersioningActivity : BaseInitializedActivity(), VersionContract.View {
    @Inject
    lateinit var presenter: VersionPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun initializeInjector() {
        ContextUtils.getUiComponent(this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_versioning)
        presenter.start(this)
        // The intent must carry the Versioning under "versioning", as getIntent puts it. If the
        // screen is started any other way, the !! throws a NullPointerException here.
        presenter.init(intent.getParcelableExtra<Versioning>(VERSIONING_EXTRA)!!)
    }

    override fun onDestroy() {
        // Pairs with start in onCreate; the view is dropped before super.onDestroy() runs.
        presenter.dropView()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // super is not called, so the back key does not finish the activity by itself; in this
        // class the activity finishes only when close() is called.
        presenter.backPressed(BACK)
    }

    override fun loadTitle(title: String) {
        findViewById<TextView>(R.id.versioning_title).text = title
    }

    override fun loadMessage(message: String) {
        findViewById<TextView>(R.id.versioning_message).text = message
    }

    override fun loadImage(url: String) {
        imageLoader.load(url).into(findViewById<ImageView>(R.id.versioning_image))
    }

    override fun loadCloseAction() {
        findViewById<View>(R.id.versioning_close).apply {
            visibility = View.VISIBLE
            // The cross reports VersioningContextWrapper.CROSS, so the presenter can tell it apart
            // from the back key's "back".
            setOnClickListener { presenter.backPressed(VersioningContextWrapper.CROSS) }
        }
    }

    override fun removeCloseAction() {
        findViewById<View>(R.id.versioning_close).visibility = View.GONE
    }

    override fun loadButton(label: String) {
        findViewById<Button>(R.id.versioning_button).apply {
            text = label
            setOnClickListener { presenter.updateClick() }
        }
    }

    override fun onUpdateClick(action: String) {
        try {
            // action is parsed as a URI and opened with ACTION_VIEW. If no installed app can
            // handle it, the exception is only printed and the screen stays as it is.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action)))
        } catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()
        }
    }

    override fun close() {
        finish()
    }

    companion object {
        private const val VERSIONING_EXTRA = "versioning"
        private const val BACK = "back"

        /**
         * Stores the Versioning under the same key onCreate reads, so this is the way to build an
         * intent for this screen.
         */
        @JvmStatic
        fun getIntent(context: Context, versioning: Versioning): Intent =
            Intent(context, VersioningActivity::class.java).putExtra(VERSIONING_EXTRA, versioning)
    }
}
