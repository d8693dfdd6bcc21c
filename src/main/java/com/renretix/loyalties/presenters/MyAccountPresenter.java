/*
 * Drives the account screen: it fills the form from the stored session, sends profile updates,
 * uploads a cropped photo, loads loyalty subscriptions and runs logout. A profile update builds a
 * User from session values, plus edited names when there are any, and schedules a task on the base
 * task scheduler; the success callback copies the pending names into the session. A photo is
 * copied to a file, cropped by the view, then decoded, JPEG-compressed, Base64-encoded and
 * uploaded, and the returned path becomes the session avatar. Subscriptions load only after a
 * feature-flag request says the module is on, and the result is filtered before it is shown or
 * used for deeplinks. Logout clears local checkout and payment state and the session, then
 * requests an app token and finishes through the view on either outcome. start must supply the
 * view before any other call, because every path dereferences it and dropView sets it back to
 * null.
 */
package com.renretix.loyalties.presenters;

import android.graphics.Bitmap;
import android.util.Base64;

import com.google.common.base.Strings;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.access.AppInitManager;
import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.commons.flows.chat.ChatFlows;
import com.renretix.configuration.ConfigMigration;
import com.renretix.funwithflags.Features;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.loyalties.callbacks.UploadUserPhotoCallback;
import com.renretix.loyalties.contracts.MyAccountFormContract;
import com.renretix.loyalties.tasks.UploadUserPhotoTask;
import com.renretix.loyalties.tracking.handlers.MyAccountTrackingHandler;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.enums.Origin;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.profile.User;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.results.ProgramSubscriptionResult;
import com.renretix.models.results.RegisterUpdateUserResult;
import com.renretix.models.results.SubscriptionsResult;
import com.renretix.models.utils.StringUtils;
import com.renretix.paymentmethods.presenter.PaymentMethodsCCDataHelper;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.billing.task.PutUpdateUserTask;
import com.renretix.presenters.billing.task.PutUpdateUserTaskCallback;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.servicecore.repositories.AlliancesRepository;
import com.renretix.servicecore.repositories.AppInitRepository;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import static org.koin.java.KoinJavaComponent.get;

@Instrumented
public class MyAccountPresenter extends BasePresenter
        implements MyAccountFormContract.Presenter<MyAccountFormContract.View>, PutUpdateUserTaskCallback, UploadUserPhotoCallback {
    /**
     * Replaced by getUserSubscriptions; success runs deeplink handling only when this is
     * SUBSCRIPTION_DEEPLINK.
     */
    private Origin origin = Origin.MY_ACCOUNT;
    private static final String JPG = "jpg";
    private MyAccountFormContract.View view;
    /**
     * Written only when the subscription module flag is enabled and the success flag key is
     * present, so otherwise it keeps its previous value; when true, a successful load may show the
     * program note.
     */
    private boolean enabledSubscriptionSuccess;
    /**
     * Stays null until the first successful subscriptions load, which is what getFilterList
     * returns before then.
     */
    private List<ProgramSubscriptionResult> filterList;
    private String deeplinkProgramId;
    private MyAccountTrackingHandler trackingHandler;
    /**
     * Set only by the overload that takes edited names, and cleared by onSuccessUpdateUser, so the
     * session is rewritten only for name edits; the overload that resends session data leaves it
     * untouched.
     */
    private boolean updateSession;
    /**
     * Resolved from the Koin container at field initialisation, before the constructor body runs.
     */
    private PutUpdateUserTask updateUserTask = get(PutUpdateUserTask.class);
    private AlliancesRepository allianceRepository;
    private ConfigMigration configMigration;
    private CurrentState currentState;
    private AppInitRepository appInitRepository;
    private CheckoutStateRepository checkoutStateRepository;
    private PaymentMethodsCCDataHelper paymentMethodsCCDataHelper;
    private UploadUserPhotoTask uploadUserPhotoTask = get(UploadUserPhotoTask.class);
    private AppInitManager appInitManager;
    /**
     * Filled by setProgramNameSuccess and consumed by showSubscriptionNote, which resets it to ""
     * so the note is shown once per name.
     */
    private String programName = null;
    /**
     * These three hold the submitted names until the update succeeds, because the session must
     * keep the old values while the request is in flight.
     */
    private String userName;
    private String userLastName;
    private String userNickName;
    private FwfExecutor fwfExecutor;
    private ChatFlows chatFlows;

    /**
     * Dependencies listed as parameters come from injection; the repositories, the card-data
     * helper and the init manager are looked up in the Koin container instead.
     */
    @Inject
    public MyAccountPresenter(final Session session,
                              final TaskScheduler taskScheduler,
                              final MyAccountTrackingHandler trackingHandler,
                              final ConfigMigration configMigration,
                              final CurrentState currentState,
                              FwfExecutor fwfExecutor,
                              ChatFlows chatFlows) {

        super(session, taskScheduler);
        this.trackingHandler = trackingHandler;
        this.configMigration = configMigration;
        this.currentState = currentState;
        this.allianceRepository = get(AlliancesRepository.class);
        this.appInitRepository = get(AppInitRepository.class);
        this.checkoutStateRepository = get(CheckoutStateRepository.class);
        this.paymentMethodsCCDataHelper = get(PaymentMethodsCCDataHelper.class);
        this.appInitManager = get(AppInitManager.class);
        this.fwfExecutor = fwfExecutor;
        this.chatFlows = chatFlows;
    }

    /**
     * Requests both subscription flags in one call, each built with false; the answer map goes to
     * onFwfResponse, so getUserSubscriptions continues only from that callback.
     */
    private void executeFwf() {
        List<FwfFeature> listInitInputs = new ArrayList<>();
        listInitInputs.add(new FwfFeature(Features.SUBSCRIPTION_MODULE.getValue(), false));
        listInitInputs.add(new FwfFeature(Features.SUBSCRIPTION_SUCCESS.getValue(), false));

        fwfExecutor.getListFeatures(listInitInputs, true,
                answer -> {
                    onFwfResponse(answer);
                    return null;
                });
    }

    @Override
    public void updateUserData(final boolean isNationalIdentityCard) {
        User user = new User();
        user.setId(getSession().getUserId());
        user.setName(getSession().getUserName());
        user.setMobile(getSession().getUserMobile());
        user.setAvatar(getSession().getUserAvatar());
        user.setLastName(getSession().getUserLastName());

        user.setNickname(getSession().getUserNickname());

        user.setIdentityCard(getSession().getUserIdentityCard());
        user.setReceivesNewsletter(getSession().isUserReceivesNewsletter());
        user.setReceivesReviewReminder(getSession().isUserReceivesReviewReminder());
        user.setReceivesPushNewsletter(getSession().isUserReceivesPushNewsletter());
        user.setReceivesPushReviewReminder(getSession().isUserReceivesPushReviewReminder());
        user.setReceivesPushOrderConfirmation(getSession().isUserReceivesPushOrderConfirmation());
        user.setOrderNotificationSMS(getSession().getUserOrderNotificationSMS());

        // receiveSMS follows whether a mobile is stored: null or "" gives false, and any other
        // value such as "555" gives true.
        if ((getSession().getUserMobile() != null) && (!getSession().getUserMobile().equals(""))) {
            user.setReceiveSMS(true);
        } else {
            user.setReceiveSMS(false);
        }
        if (getSession().isUserFacebookAutoShare()) {
            user.setFacebookAutoShare(true);
        } else {
            user.setFacebookAutoShare(false);
        }
        callUpdateTask(user);
    }

    @Override
    public void validateData(final String name, final String lastName, final String nickname, final boolean isNationalIdentityCard) {
        if (Strings.isNullOrEmpty(name) || Strings.isNullOrEmpty(lastName)) {
            view.showIncompleteDataDialog();
        } else {
            updateUserData(name, lastName, nickname, isNationalIdentityCard);
        }
    }

    @Override
    public void start(final MyAccountFormContract.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
        getTaskScheduler().clear();
    }

    @Override
    public void updateUserData(final String newName,
                               final String newLastName,
                               final String newNickname,
                               final boolean isNationalIdentityCard) {
        this.updateSession = true;
        this.userName = newName;
        this.userLastName = newLastName;
        this.userNickName = newNickname;
        User user = new User();
        user.setId(getSession().getUserId());
        user.setName(newName);
        user.setMobile(getSession().getUserMobile());
        user.setAvatar(getSession().getUserAvatar());
        user.setLastName(newLastName);
        user.setNickname(newNickname);
        user.setIdentityCard(getSession().getUserIdentityCard());
        user.setReceivesNewsletter(getSession().isUserReceivesNewsletter());
        user.setReceivesReviewReminder(getSession().isUserReceivesReviewReminder());
        user.setReceivesPushNewsletter(getSession().isUserReceivesPushNewsletter());
        user.setReceivesPushReviewReminder(getSession().isUserReceivesPushReviewReminder());
        user.setReceivesPushOrderConfirmation(getSession().isUserReceivesPushOrderConfirmation());
        user.setOrderNotificationSMS(getSession().getUserOrderNotificationSMS());
        if ((getSession().getUserMobile() != null) && (!getSession().getUserMobile().equals(""))) {
            user.setReceiveSMS(true);
        } else {
            user.setReceiveSMS(false);
        }
        if (getSession().isUserFacebookAutoShare()) {
            user.setFacebookAutoShare(true);
        } else {
            user.setFacebookAutoShare(false);
        }
        callUpdateTask(user);
    }

    @Override
    public void initView() {
        view.updateHeader(getSession().getUserName(),
                getSession().getUserLastName(),
                getSession().getUserEmail());
        view.updateData(getSession().getUserName(),
                getSession().getUserLastName(),
                getSession().getUserNickname(),
                getSession().getUserAvatar());
    }

    @Override
    public void onSuccessUpdateUser(final RegisterUpdateUserResult response) {
        // Update user session
        if (updateSession) {
            appInitManager.clearCache();
            updateSession = false;
            getSession().setUserName(userName);
            getSession().setUserLastName(userLastName);
            getSession().setUserNickname(userNickName);
            view.updateHeader(userName, userLastName, getSession().getUserEmail());
        }
        view.cancelProgressDialog();
    }

    @Override
    public void onError(final ErrorDialogConfiguration errorDialogConfiguration, final Retriable retriable) {
        view.hideMySubscriptionsSection();
        view.cancelProgressDialog();
    }

    @Override
    public void processImageFromGallery(final InputStream inputStream,
                                        final File photoFile) {
        try {
            try (InputStream source = inputStream;
                 OutputStream outputStream = new FileOutputStream(photoFile)) {
                if (source != null) {
                    copyStream(source, outputStream);
                }
            }
            view.startCropImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void imageCropped(final String photoPath) {
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(photoPath);
        view.setHeaderImage(bitmap);
        uploadUserPhoto(bitmap);
        view.showProgressDialog();
    }

    @Override
    public void onUploadSuccess(final String amazonPath) {
        view.cancelProgressDialog();
        appInitManager.clearCache();
        getSession().setUserAvatar(amazonPath);
    }

    @Override
    public void onUploadFailure() {
        view.cancelProgressDialog();
    }

    @Override
    public void onPreRetry() {
        view.showProgressDialog();
    }

    @Override
    public void logout() {
        view.showProgressDialog();
        chatFlows.logoutEvent();
        trackingHandler.trackLogout(getSession().getUserId());
        clearData();
        getSession().setUserHash(null);
        getSession().logout();
        getApplicationToken();
    }

    @Override
    public void textChangeName(final String newName) {
        textChange(getSession().getUserName(), newName);
    }

    @Override
    public void textChangeLastName(final String newLastName) {
        textChange(getSession().getUserLastName(), newLastName);
    }

    @Override
    public void textChangeAlias(final String newAlias) {
        textChange(getSession().getUserAlias(), newAlias);
    }

    @Override
    public void textChange(final String originalText, final String newText) {
        if (originalText.equals(newText)) {
            view.hideSaveChangesButton();
        } else {
            view.showSaveChangesButton();
        }
    }

    @Override
    public void trackFormLoaded() {
        // The session user id must not be null, since longValue is called on it.
        trackingHandler.trackMyAccountLoaded(getSession().getUserId().longValue());
    }

    @Override
    public void trackFormLoaded(final List<ProgramSubscriptionResult> subscriptions) {
        trackingHandler.trackMyAccountLoaded(getSession().getUserId().longValue(), subscriptions);
    }

    @Override
    public void getUserSubscriptions(final String deeplinkProgramId, final Origin originFromSubscription) {
        this.deeplinkProgramId = deeplinkProgramId;
        this.origin = originFromSubscription;
        view.showProgressDialog();
        executeFwf();
    }

    @Override
    public void processUnavailableError() {
        view.processUnavailableError();
    }

    @Override
    public void setProgramNameSuccess(final String programName) {
        this.programName = programName;
    }

    /**
     * Both the success and the error callbacks call proceedLogout, so logout finishes whether or
     * not a token is obtained.
     */
    private void getApplicationToken() {
        appInitRepository.getToken(
                tokenResult -> {
                    proceedLogout();
                    return Unit.INSTANCE;
                },
                (connectionError, s1, aBoolean) -> {
                    proceedLogout();
                    return Unit.INSTANCE;
                });
    }

    private void proceedLogout() {
        view.cancelProgressDialog();
        view.proceedLogout();
    }

    /**
     * Compresses at quality 100 and encodes with Base64.DEFAULT, which inserts line breaks into
     * the string; the result comes back through onUploadSuccess or onUploadFailure on this
     * presenter.
     */
    private void uploadUserPhoto(final Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArrayVar = baos.toByteArray();
        String image64 = Base64.encodeToString(byteArrayVar, Base64.DEFAULT);

        UploadUserPhotoTask.RequestValues requestValues = new UploadUserPhotoTask.RequestValues(image64, JPG);
        getTaskScheduler().add(uploadUserPhotoTask.execute(requestValues, this));
    }

    /**
     * Copies in 1024-byte chunks and writes only bytesRead each time, so 2500 bytes go out as
     * 1024, 1024 and 452.
     */
    private void copyStream(final InputStream inputStream, final OutputStream output) throws IOException {
        byte[] buffer = new byte[1024]; // Adjust if you want
        int bytesRead;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Hides the save button and shows progress before scheduling; the outcome arrives in
     * onSuccessUpdateUser or onError.
     */
    private void callUpdateTask(final User user) {
        view.hideSaveChangesButton();
        view.showProgressDialog();
        PutUpdateUserTask.RequestValues requestValues = new PutUpdateUserTask.RequestValues(user);
        getTaskScheduler().add(updateUserTask.execute(requestValues, MyAccountPresenter.this));
    }

    /**
     * Subscriptions load only when the module key is present and enabled; otherwise the section is
     * hidden and the dialog closed. The reset-password check runs on both branches.
     */
    private void onFwfResponse(@NotNull HashMap<String, FwfResult> listResponse) {
        if (listResponse.containsKey(Features.SUBSCRIPTION_MODULE.getValue()) &&
                listResponse.get(Features.SUBSCRIPTION_MODULE.getValue()).isEnabled()) {
            if (listResponse.containsKey(Features.SUBSCRIPTION_SUCCESS.getValue())) {
                enabledSubscriptionSuccess = listResponse.get(Features.SUBSCRIPTION_SUCCESS.getValue()).isEnabled();
            }
            executeGetSubscriptions();
        } else {
            view.hideMySubscriptionsSection();
            view.cancelProgressDialog();
        }
        setHideResetPassword();
    }

    /**
     * A false state shows the reset-password option, and a true state leaves the view as it is.
     */
    private void setHideResetPassword() {
        configMigration.hideResetPasswordOption(state -> {
            if (!state) {
                view.showResetPasswordOption();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Subscriptions are requested for the session's country; on error the dialog is closed but the
     * section is left as it is.
     */
    private void executeGetSubscriptions() {
        allianceRepository.getSubscriptions(getSession().returnCountryId(),
                subscriptionResult -> {
                    success(subscriptionResult);
                    return Unit.INSTANCE;
                }, (connectionError, s, aBoolean) -> {
                    view.cancelProgressDialog();
                    return Unit.INSTANCE;
                }, null);
    }

    /**
     * Each holder is null-checked before it is cleared.
     */
    private void clearData() {
        if (this.paymentMethodsCCDataHelper != null) {
            this.paymentMethodsCCDataHelper.clear();
        }
        if (this.currentState != null) {
            this.currentState.clear();
        }
        if (this.checkoutStateRepository != null) {
            this.checkoutStateRepository.clear();
        }
    }

    /**
     * A non-empty filtered list is shown with the country banner, and an empty one hides the
     * section; the dialog closes before the one-time note can appear.
     */
    private void success(@NotNull final SubscriptionsResult subscriptionsResult) {
        filterList = filterKnowledgePrograms(subscriptionsResult.getSubscriptions());
        if (filterList.size() > 0) {
            view.showMySubscriptionsSection(filterList, subscriptionsResult.getCountryBannerUrl());
            if (Origin.SUBSCRIPTION_DEEPLINK == this.origin) {
                processDeepLink(filterList);
            }
        } else {
            view.hideMySubscriptionsSection();
        }
        view.cancelProgressDialog();
        if (enabledSubscriptionSuccess) {
            showSubscriptionNote();
        }
    }

    /**
     * An empty or null program name shows nothing, and the name is reset after use so a later load
     * does not repeat the note.
     */
    private void showSubscriptionNote() {
        if (!StringUtils.isNullOrEmptyString(programName)) {
            view.showCustomViewNote(getSession().getUserName(), programName);
            programName = "";
        }
    }

    /**
     * With no program id the whole list goes to the view; otherwise only the first matching
     * program that is not yet subscribed is opened, so for id "7" whose program is already
     * subscribed nothing happens.
     */
    private void processDeepLink(List<ProgramSubscriptionResult> subscriptionResults) {
        if (StringUtils.isNullOrEmptyString(deeplinkProgramId) && Origin.SUBSCRIPTION_DEEPLINK == origin) {
            view.deeplinkListSubscription(subscriptionResults);
        } else {
            for (ProgramSubscriptionResult programSubscriptionResult : subscriptionResults) {
                if (programSubscriptionResult.getProgram().getId().equals(deeplinkProgramId) && !programSubscriptionResult.getSubscribed()) {
                    view.deeplinkSubscription(subscriptionResults, programSubscriptionResult);
                    break;
                }
            }
        }
    }

    /**
     * Keeps entries whose program is non-null and has a true status; a null input yields an empty
     * list, never null.
     */
    private List<ProgramSubscriptionResult> filterKnowledgePrograms(final List<ProgramSubscriptionResult> programs) {
        List<ProgramSubscriptionResult> subscriptionResultList = new ArrayList<>();
        if (programs != null) {
            for (ProgramSubscriptionResult programSubscriptionResult : programs) {
                if (programSubscriptionResult.getProgram() != null && programSubscriptionResult.getProgram().getStatus()) {
                    subscriptionResultList.add(programSubscriptionResult);
                }
            }
        }
        return subscriptionResultList;
    }

    /**
     * Returns null until a subscriptions load has succeeded.
     */
    public List<ProgramSubscriptionResult> getFilterList() {
        return filterList;
    }

}
