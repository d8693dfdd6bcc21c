/*
 * Injects four dependencies into the receipt fragment's fields. It keeps one Provider per
 * dependency, and injectMembers asks each provider for a value and assigns it through the matching
 * static helper. The items adapter, ticket adapter, session and presenter are set in that order.
 * The fields are written directly, so they must stay non-private and in this package. The static
 * helpers can also set a single field without building a full injector.
 */
package com.renretix.activities.orderstatus.receipt;

import com.renretix.listadapters.orderstatus.receipt.ReceiptItemsAdapter;
import com.renretix.listadapters.orderstatus.receipt.ReceiptTicketAdapter;
import com.renretix.models.models.Session;
import com.renretix.presenters.orderstatus.receipt.OrderStatusReceiptPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStatusReceiptFragment_MembersInjector implements MembersInjector<OrderStatusReceiptFragment> {
    private final Provider<ReceiptItemsAdapter> receiptItemsAdapterProvider;
    
    private final Provider<ReceiptTicketAdapter> receiptTicketAdapterProvider;
    
    private final Provider<Session> sessionProvider;
    
    private final Provider<OrderStatusReceiptPresenter> orderStatusReceiptPresenterProvider;
    
    /**
     * The providers are stored as given; nothing is fetched until injectMembers runs.
     */
    public OrderStatusReceiptFragment_MembersInjector(final Provider<ReceiptItemsAdapter> receiptItemsAdapterProvider,
    final Provider<ReceiptTicketAdapter> receiptTicketAdapterProvider,
    final Provider<Session> sessionProvider,
    final Provider<OrderStatusReceiptPresenter> orderStatusReceiptPresenterProvider) {
        this.receiptItemsAdapterProvider = receiptItemsAdapterProvider;
        this.receiptTicketAdapterProvider = receiptTicketAdapterProvider;
        this.sessionProvider = sessionProvider;
        this.orderStatusReceiptPresenterProvider = orderStatusReceiptPresenterProvider;
    }
    
    /**
     * Equivalent to calling the constructor; the arguments must be given in the same order as its
     * parameters.
     */
    public static MembersInjector<OrderStatusReceiptFragment> create(
    final Provider<ReceiptItemsAdapter> receiptItemsAdapterProvider,
    final Provider<ReceiptTicketAdapter> receiptTicketAdapterProvider,
    final Provider<Session> sessionProvider,
    final Provider<OrderStatusReceiptPresenter> orderStatusReceiptPresenterProvider) {
        return new OrderStatusReceiptFragment_MembersInjector(receiptItemsAdapterProvider, receiptTicketAdapterProvider, sessionProvider, orderStatusReceiptPresenterProvider);
    }
    
    public static void injectOrderStatusReceiptPresenter(final OrderStatusReceiptFragment instance,
    final OrderStatusReceiptPresenter orderStatusReceiptPresenter) {
        instance.orderStatusReceiptPresenter = orderStatusReceiptPresenter;
    }
    
    public static void injectReceiptItemsAdapter(final OrderStatusReceiptFragment instance,
    final ReceiptItemsAdapter receiptItemsAdapter) {
        instance.receiptItemsAdapter = receiptItemsAdapter;
    }
    
    public static void injectReceiptTicketAdapter(final OrderStatusReceiptFragment instance,
    final ReceiptTicketAdapter receiptTicketAdapter) {
        instance.receiptTicketAdapter = receiptTicketAdapter;
    }
    
    public static void injectSession(final OrderStatusReceiptFragment instance, final Session session) {
        instance.session = session;
    }
    
    /**
     * Each call fetches a value from every provider; whether that value is a new object or a
     * shared one depends on how the provider is bound.
     */
    @Override
    public void injectMembers(final OrderStatusReceiptFragment instance) {
        OrderStatusReceiptFragment_MembersInjector.injectReceiptItemsAdapter(instance, receiptItemsAdapterProvider.get());
        OrderStatusReceiptFragment_MembersInjector.injectReceiptTicketAdapter(instance, receiptTicketAdapterProvider.get());
        OrderStatusReceiptFragment_MembersInjector.injectSession(instance, sessionProvider.get());
        OrderStatusReceiptFragment_MembersInjector.injectOrderStatusReceiptPresenter(instance, orderStatusReceiptPresenterProvider.get());
    }
}
