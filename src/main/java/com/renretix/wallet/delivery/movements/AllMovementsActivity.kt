/*
 * The view model comes lazily from AllMovementsActivityMovementsViewModelProvider. The adapter
 * gets an AllMovementsActivityLoadMovements over it plus its movements request state, the same
 * pairing MovementsActivity uses for its list. Every liveMovements emission replaces the adapter's
 * items and redraws the whole list. The first page is requested after the observer is attached,
 * and the toolbar's navigation icon finishes the activity.
 */
package com.renretix.wallet.delivery.movements

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.wallet.R

/**
 * Lists all the wallet's movements page by page.
 */
class AllMovementsActivity : AppCompatActivity() {

    private val viewModel: MovementsViewModel by lazy(AllMovementsActivityMovementsViewModelProvider(this, null, null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_all_movements_activity)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        val adapter = MovementsAdapter(loader = AllMovementsActivityLoadMovements(viewModel), movementsRequestState = viewModel.movementsRequestState)
        findViewById<RecyclerView>(R.id.movementsList).apply {
            layoutManager = LinearLayoutManager(this@AllMovementsActivity)
            this.adapter = adapter
        }
        viewModel.liveMovements.observe(this, Observer {
            adapter.items = it
            adapter.notifyDataSetChanged()
        })
        viewModel.loadFirstPageMovements()
    }
}
