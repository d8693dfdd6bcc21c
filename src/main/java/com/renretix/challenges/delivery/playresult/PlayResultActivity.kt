/*
 * Shows the result of one play, looked up by the id in its intent, and closes itself when close is
 * tapped or no result is found.
 */
package com.renretix.challenges.delivery.playresult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renretix.baseui.extensions.setImage
import com.renretix.challenges.R
import com.renretix.challenges.databinding.ActivityPlayResultBinding
import com.renretix.challenges.delivery.model.PlayMessageInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * What opening a box gave: its picture, title and subtitle.
 */
class PlayResultActivity : AppCompatActivity() {

    private val viewModel: PlayResultViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the binding's root is kept; views are then found by id on the activity.
        setContentView(ActivityPlayResultBinding.inflate(layoutInflater, null, false).root)
        findViewById<TextView>(R.id.result_close).setOnClickListener { finish() }
        viewModel.viewState.observe(this) { viewState ->
            when (viewState) {
                is PlayResultViewModel.ViewState.PlayInfoLoaded -> show(viewState.info)
                is PlayResultViewModel.ViewState.PlayInfoNotFound -> finish()
            }
        }
        // A missing extra reads as 0, which is looked up like any other id; a miss finishes the
        // screen through PlayInfoNotFound.
        viewModel.loadPlayInfo(intent.getLongExtra(EXTRA_INFO_ID, 0))
    }

    private fun show(info: PlayMessageInfo) {
        // box_opened is passed for both drawable arguments of setImage.
        findViewById<ImageView>(R.id.result_image).setImage(info.image, R.drawable.box_opened, R.drawable.box_opened)
        findViewById<TextView>(R.id.result_title).text = info.title
        findViewById<TextView>(R.id.result_subtitle).text = info.subtitle
    }

    companion object {
        private const val EXTRA_INFO_ID = "extra_info_id"

        /**
         * Puts the id under the key that onCreate reads.
         */
        fun getIntent(context: Context, infoId: Long): Intent =
            Intent(context, PlayResultActivity::class.java).putExtra(EXTRA_INFO_ID, infoId)
    }
}
