/*
 * Sends a contact message to the backend as one asynchronous service call. onPreExecute receives
 * the positional arguments and builds messageDT from them, and setServiceCall turns messageDT into
 * the POST call. doInBackground runs that call through callWS, which tries it up to three times.
 * The service name and URL come from the ServiceInfo annotation on ContactMessageInterface, and
 * any exception left after the retries is printed, so the task yields null.
 */
package com.renretix.services.contactmanager;

import android.app.Activity;
import android.os.Build;

import com.renretix.models.apidata.ContactMessageDT;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.results.ContactMessageResult;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.RenreTixClient;
import com.renretix.services.core.ServiceInfo;

public class ContactMessageTask extends RenreTixClient<ContactMessageResult> {

    // region - Members

    ContactMessageDT messageDT;

    // endregion

    // region - Constructors / Destructors

    public ContactMessageTask(Activity context) {
        super(context, ContactMessageResult.class);
    }

    public ContactMessageTask(Activity context, JSONClient.DialogType dialogType) {
        super(context, dialogType, ContactMessageResult.class);
    }

    // endregion

    // region - Methods

    @Override
    protected ContactMessageResult doInBackground(Object... params) {
        try {
            // callWS resets its counter and makes three attempts before rethrowing the last
            // exception, which the catch below absorbs.
            return super.callWS(params);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    protected String getServiceName() {
        // getAnnotation returns null when ContactMessageInterface lacks ServiceInfo, so that
        // annotation is required here and in getServiceUrl.
        return ContactMessageInterface.class.getAnnotation(ServiceInfo.class).name();
    }

    @Override
    protected String getServiceUrl() {
        return ContactMessageInterface.class.getAnnotation(ServiceInfo.class).url();
    }

    @Override
    protected void onPreExecute(Object[] params) {
        setParams(params);
    }

    /**
     * params[0] chooses how the remaining arguments are read. "city", "shop" and "rateno" expect
     * an email String, a Long country id and a text String at indices 1 to 3, while "product"
     * expects a MenuProduct and a Shop at indices 1 and 2. Any other type leaves messageDT empty,
     * and a null type throws NullPointerException.
     */
    private void setParams(Object... params) {
        String messageType;
        String text;
        Long countryId;
        MenuProduct product;
        Shop shop;
        String extraInfoInclude = "";   // The user's device specs.
        // Never changes; it is applied only to the "product" and "rateno" messages.
        Boolean badReview = true;

        messageDT = new ContactMessageDT();
        messageType = (String) params[0];
        String email;

        if (messageType.equals("city")) {
            email = (String) params[1];
            countryId = (Long) params[2];
            text = (String) params[3];
            try {
                // Produces "MANUFACTURER - MODEL - RELEASE"; if reading these values throws,
                // extraInfo stays the empty string.
                extraInfoInclude = Build.MANUFACTURER + " - " + Build.MODEL + " - " + Build.VERSION.RELEASE;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            messageDT.setFromUserEmail(email);
            messageDT.setCountryId(countryId);
            messageDT.setText(text);
            messageDT.setExtraInfo(extraInfoInclude);
        } else if (messageType.equals("shop")) {
            email = (String) params[1];
            countryId = (Long) params[2];
            text = (String) params[3];
            try {
                extraInfoInclude = Build.MANUFACTURER + " - " + Build.MODEL + " - " + Build.VERSION.RELEASE;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            messageDT.setFromUserEmail(email);
            messageDT.setCountryId(countryId);
            messageDT.setText(text);
            messageDT.setExtraInfo(extraInfoInclude);
        } else if (messageType.equals("product")) {
            product = (MenuProduct) params[1];
            shop = (Shop) params[2];
            try {
                extraInfoInclude = Build.MANUFACTURER + " - " + Build.MODEL + " - " + Build.VERSION.RELEASE;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            messageDT.setBadReview(badReview);
            // The text embeds the product name, id and section and the shop name. This branch sets
            // no country id and uses a fixed sender address instead of a user email.
            messageDT.setText(" Hay un error en el producto: " +
                    "Nombre: (" + product.getName() + ") ," +
                    " Id: (" + product.getId() + ") ," +
                    " Sección: (" + product.getSection() + ") ," +
                    " Nombre del resto: (" + shop.getName() + ")");
            messageDT.setExtraInfo(extraInfoInclude);
            messageDT.setFromUserEmail("contact@mail.example");
        } else if (messageType.equals("rateno")) {
            email = (String) params[1];
            countryId = (Long) params[2];
            text = (String) params[3];
            try {
                extraInfoInclude = Build.MANUFACTURER + " - " + Build.MODEL + " - " + Build.VERSION.RELEASE;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            messageDT.setBadReview(badReview);
            messageDT.setCountryId(countryId);
            messageDT.setFromUserEmail(email);
            // Only this branch adds a prefix to the user's text; the others send the text as
            // given.
            messageDT.setText(" Comentario negativo: " + text);
            messageDT.setExtraInfo(extraInfoInclude);
        }
    }

    @Override
    protected void setServiceCall() {
        // Uses the inherited retrofit field and the messageDT built in onPreExecute.
        serviceCall = retrofit.create(ContactMessageInterface.class).postMessage(messageDT);
    }

    // endregion

}
