package com.renretix.presenters.search.resultstrategies

import android.content.Intent
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Street
import com.renretix.models.utils.Pair

/**
 * A result that came back to the search or map screen, with the extras the result strategies read.
 */
class SearchInstanceWrapper(val requestCode: Int, val resultCode: Int, val data: Intent?) {
    val accountAction: String? get() = data?.getStringExtra("my_account_action")
    val coordinates: Pair<*, *>? get() = data?.getSerializableExtra("coordinates") as? Pair<*, *>
    val street: Street? get() = data?.getParcelableExtra("extra_street")
    val address: Address? get() = data?.getSerializableExtra("extra_address") as? Address
}
