/*
 * Shows payment methods as tappable rows and passes the tapped PaymentMethod to the listener given
 * at construction. On each bind, getPaymentMethodName and getPaymentMethodImage pick a title and
 * an image file name by the same three-way rule. The file name is added to a fixed checkout image
 * path, and Coil loads the result into the row's icon.
 */
package com.renretix.paymentui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.request.LoadRequestBuilder

import com.renretix.models.models.payment.PaymentMethod
import com.renretix.paymentui.R

import org.koin.core.KoinComponent

class PaymentChooserAdapter(
    private val paymentMethods: List<PaymentMethod>,
    private val listener: (PaymentMethod) -> Unit,
) : RecyclerView.Adapter<PaymentChooserAdapter.PaymentChooserHolder>(), KoinComponent {

    override fun getItemCount() = paymentMethods.size

    class PaymentChooserHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentChooserHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.payment_chooser_item, parent, false
        )
        return PaymentChooserHolder(v)
    }

    override fun onBindViewHolder(holder: PaymentChooserHolder, position: Int) {
        val paymentMethod = paymentMethods[position]
        holder.view.findViewById<TextView>(R.id.tv_payment_chooser_title).text = getPaymentMethodName(paymentMethod)

        val imageView = holder.view.findViewById<ImageView>(R.id.iv_payment_chooser_icon)
        // A name such as pay-genericcard.png becomes pay-genericcard-and.png and is added to the
        // base path. A null name leaves the request data null, so no address is built.
        val paymentMethodImage = getPaymentMethodImage(paymentMethod)?.let {
            "https://images.cdn.example/image/app/payment-methods/online-payments/checkout/" +
                it.replace(".png", "-and.png")
        }

        val loader: ImageLoader = Coil.loader()
        val context: Context = imageView.context
        val request = LoadRequestBuilder(context, loader.defaults).data(paymentMethodImage)
        request.target(imageView)
        loader.load(request.build())

        // Setting the listener on each bind means a recycled row reports the method it currently
        // shows.
        holder.view.setOnClickListener { listener(paymentMethod) }
    }

    private fun getPaymentMethodName(paymentMethod: PaymentMethod): String? {
        // With more than one option the row gets a generic card label. Otherwise, the WebPay
        // one-click flag picks a fixed label, and if it is not set the single option's own name is
        // used.
        return if (paymentMethod.options.size > 1) {
            "Tarjeta de cr\u00e9dito"
        } else if (paymentMethod.isWebPayOneClick) {
            "Tarjeta de D\u00e9bito por Webpay"
        } else {
            paymentMethod.options.first().name
        }
    }

    private fun getPaymentMethodImage(paymentMethod: PaymentMethod): String? {
        return if (paymentMethod.options.size > 1) {
            "pay-genericcard.png"
        } else if (paymentMethod.isWebPayOneClick) {
            paymentMethod.options.first().image
        } else {
            paymentMethod.imageURL
        }
    }
}
