/*
 * Screen that hosts UsersListFragment for the WrapperInfo it was started with.
 */
package com.renretix.chat.view.users

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renretix.chat.R
import com.renretix.chat.data.model.domain.WrapperInfo
import com.renretix.chat.view.users.view.UsersListFragment

/** Lists the chat users to start a conversation with. */
class UsersListActivity : AppCompatActivity() {

    companion object {
        /**
         * Extra key shared by newInstance, which writes it, and onCreate, which reads it back.
         */
        private const val WRAPPER_INFO = "WRAPPER_INFO"

        fun newInstance(context: Context, wrapperInfo: WrapperInfo) {
            context.startActivity(Intent(context, UsersListActivity::class.java).putExtra(WRAPPER_INFO, wrapperInfo))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_chat)
        val wrapperInfo = intent.getParcelableExtra<WrapperInfo>(WRAPPER_INFO)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and a second replace would throw it away along with its
        // state. Without the extra, the container stays empty.
        if (savedInstanceState == null && wrapperInfo != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.chat_container, UsersListFragment.newInstance(wrapperInfo))
                .commit()
        }
    }
}
