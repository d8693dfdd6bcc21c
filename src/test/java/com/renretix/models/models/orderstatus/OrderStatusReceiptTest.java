/*
 * Parses a receipt with nested details, option groups, payments, cashback and a discounted total
 * from JSON with Gson. It then writes the receipt through ObjectOutputStream and reads it back;
 * writeObject throws NotSerializableException if any nested object reached is not Serializable.
 * The assertions read one field from each nested level.
 */
package com.renretix.models.models.orderstatus;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class OrderStatusReceiptTest {

    /** A parsed receipt with its lines, totals and payments goes through Java serialization, as an extra does. */
    @Test
    public void aParsedReceiptWithItsTotalsAndPaymentsIsWrittenAndReadBack() throws Exception {
        OrderStatusReceipt receipt = new Gson().fromJson("{\"id\":42,"
                + "\"details\":[{\"productName\":\"Muzzarella\",\"quantity\":1,\"total\":510.0,"
                + "\"optionGroups\":[{\"category\":\"Tamaño\",\"options\":[{\"name\":\"Grande\",\"quantity\":1}]}]}],"
                + "\"paymentDetails\":[{\"description\":\"Efectivo\",\"amount\":600.0}],"
                + "\"cashbackDetails\":[{\"description\":\"Cashback\",\"amount\":12.0,\"information\":\"Next order\"}],"
                + "\"totalDetails\":{\"total\":600.0,\"discounts\":[{\"type\":\"VOUCHER\",\"amount\":50.0}]}}", OrderStatusReceipt.class);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes and flushes the stream before toByteArray copies the buffer,
        // so the bytes hold the whole object.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(receipt);
        }
        OrderStatusReceipt read = (OrderStatusReceipt) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        // A delta of 0.0 demands exact equality, which holds because a double read back from Java
        // serialization keeps every bit.
        assertEquals(600.0, read.getTotalDetails().getTotal(), 0.0);
        // The discount's amount is read through getAmountValue, the only one of these values not
        // read through a getter named after its JSON key.
        assertEquals(50.0, read.getTotalDetails().getDiscounts().get(0).getAmountValue(), 0.0);
        assertEquals("Efectivo", read.getPaymentDetails().get(0).getDescription());
        assertEquals("Next order", read.getCashbackDetails().get(0).getInformation());
        assertEquals("Grande", read.getDetails().get(0).getOptionGroups().get(0).getOptions().get(0).getName());
    }
}
