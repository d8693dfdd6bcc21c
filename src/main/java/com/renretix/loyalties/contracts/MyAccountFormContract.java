/*
 * Pairs the two interfaces that a my-account screen and its presenter implement, and holds no
 * state or logic itself. The Presenter takes form text, picked or cropped images, save,
 * subscription and logout requests. It answers by calling back into the View, whose methods show
 * or hide progress, dialogs, the save button and the subscriptions section, fill the header and
 * form, and start navigation such as cropping, deeplinks, finish or logout. Presenter is typed on
 * a BaseView subtype through PresenterContract, so each implementation is declared against the
 * view type it drives.
 */
package com.renretix.loyalties.contracts;

import android.graphics.Bitmap;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.enums.Origin;
import com.renretix.models.results.ProgramSubscriptionResult;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/**
 * Only a namespace for the nested View and Presenter interfaces; it declares no fields or methods
 * of its own.
 */
public class MyAccountFormContract {
    public interface View extends BaseView {
        void showProgressDialog();
        void cancelProgressDialog();
        void updateHeader(String name, String lastName, String aliasName);
        void updateData(String name, String lastName, String aliasName, String email);
        void showResetPasswordOption();
        void finish();
        void showCustomViewNote(String message, String source);
        void showIncompleteDataDialog();
        void showSaveChangesButton();
        void hideSaveChangesButton();
        void hideMySubscriptionsSection();
        void showMySubscriptionsSection(List<ProgramSubscriptionResult> programSubscriptionResults, String programId);
        void deeplinkSubscription(List<ProgramSubscriptionResult> programSubscriptionResults, ProgramSubscriptionResult programSubscriptionResult);
        void deeplinkListSubscription(List<ProgramSubscriptionResult> programSubscriptionResults);
        void fromSubscriptionSuccess(String programId);
        void proceedLogout();
        void startCropImage();
        void setHeaderImage(Bitmap image);
    }

    /**
     * T is bounded by BaseView, so any View implementation here qualifies as the presenter's
     * target.
     */
    public interface Presenter<T extends BaseView> extends PresenterContract<T> {
        /**
         * Overloaded with the no-argument form below; this one receives the user's program
         * subscriptions along with the tracking call.
         */
        void trackFormLoaded(List<ProgramSubscriptionResult> programSubscriptionResult);
        void trackFormLoaded();
        void processImageFromGallery(InputStream imageStream, File imageFile);
        void imageCropped(String uri);
        void updateUserData(boolean trackError);
        /**
         * The four-argument form passes explicit field values, while the one above passes only the
         * trackError flag.
         */
        void updateUserData(String name, String lastName, String aliasName, boolean trackError);
        void validateData(String name, String lastName, String aliasName, boolean trackError);
        void initView();
        void textChange(String name, String lastName);
        void textChangeName(String name);
        void textChangeLastName(String lastName);
        void textChangeAlias(String alias);
        void setProgramNameSuccess(String programId);
        void getUserSubscriptions(String source, Origin origin);
        void logout();
    }
}
