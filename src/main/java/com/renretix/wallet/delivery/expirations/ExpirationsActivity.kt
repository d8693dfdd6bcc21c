/*
 * The view model comes lazily from ExpirationsViewModelProvider, and the adapter gets an
 * ExpirationsLoader over it together with its request state. Each liveExpirations emission
 * replaces the adapter's whole item list and redraws every row. The first page is requested only
 * after that observer is attached, and the toolbar's navigation icon finishes the activity.
 */
package com.renretix.wallet.delivery.expirations

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.wallet.R

/**
 * Lists the wallet's expirations page by page.
 */
class ExpirationsActivity : AppCompatActivity() {

    private val viewModel: ExpirationsViewModel by lazy(ExpirationsViewModelProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_expirations_activity)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        val adapter = ExpirationsAdapter(loader = ExpirationsLoader(viewModel), movementsRequestState = viewModel.expirationsRequestState)
        findViewById<RecyclerView>(R.id.expirationsList).apply {
            layoutManager = LinearLayoutManager(this@ExpirationsActivity)
            this.adapter = adapter
        }
        viewModel.liveExpirations.observe(this, Observer {
            adapter.items = it
            adapter.notifyDataSetChanged()
        })
        viewModel.loadFirstPageExpirations()
    }
}
