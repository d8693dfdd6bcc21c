/*
 * Shows coupons in a RecyclerView using a single row layout, and CouponViewHolder binds each row
 * with the optional click listener. setData swaps in the whole list and redraws every row. The
 * open properties and selectCoupon let subclasses change the data and selection behaviour.
 */
package com.renretix.vouchers.delivery.mycoupons

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renretix.baseui.utils.ui.LayoutInflaterHelper
import com.renretix.vouchers.R
import com.renretix.vouchers.delivery.coupon.list.CouponClickListener
import com.renretix.vouchers.delivery.coupon.list.CouponViewHolder
import com.renretix.vouchers.domain.model.Coupon

open class MyCouponsAdapter(
    protected open var coupons: List<Coupon> = ArrayList(),
    protected open val listener: CouponClickListener? = null
) : RecyclerView.Adapter<CouponViewHolder>() {

    private val layoutInflaterHelper = LayoutInflaterHelper()

    override fun getItemCount(): Int {
        return coupons.size
    }

    fun setData(coupons: List<Coupon>) {
        this.coupons = coupons
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bindView(coupons[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        return CouponViewHolder(layoutInflaterHelper.inflate(R.layout.row_user_coupon, parent, false))
    }

    /**
     * A hook with no behaviour here that subclasses may override to mark a chosen coupon.
     */
    open fun selectCoupon(coupon: Coupon?) {
        // NO-OP
    }
}
