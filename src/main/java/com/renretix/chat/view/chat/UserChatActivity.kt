/*
 * Starts from an Intent that carries the WrapperInfo, which onCreate hands to UserChatFragment in
 * chat_container.
 */
package com.renretix.chat.view.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renretix.chat.R
import com.renretix.chat.data.model.domain.WrapperInfo
import com.renretix.chat.view.chat.view.UserChatFragment

/** Hosts the chat with the rider of one order. */
class UserChatActivity : AppCompatActivity() {

    companion object {
        private const val WRAPPER_INFO = "WRAPPER_INFO"

        fun getIntent(context: Context, wrapperInfo: WrapperInfo): Intent =
            Intent(context, UserChatActivity::class.java).putExtra(WRAPPER_INFO, wrapperInfo)

        /**
         * A null context starts nothing.
         */
        fun newInstance(context: Context?, wrapperInfo: WrapperInfo) {
            context?.startActivity(getIntent(context, wrapperInfo))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_chat)
        val wrapperInfo = intent.getParcelableExtra<WrapperInfo>(WRAPPER_INFO)
        // Adding the fragment only on a fresh start keeps the FragmentManager from stacking a
        // second copy over the one it restores, and without a WrapperInfo the container stays
        // empty.
        if (savedInstanceState == null && wrapperInfo != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.chat_container, UserChatFragment.newInstance(wrapperInfo))
                .commit()
        }
    }

    override fun onBackPressed() {
        // Fragments that implement OnBackPressed hear the back press before super pops or
        // finishes.
        supportFragmentManager.fragments.filterIsInstance<OnBackPressed>().forEach { it.onBackPressed() }
        super.onBackPressed()
    }
}
