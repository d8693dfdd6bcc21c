/*
 * Runs the billing-details step before checkout. start binds the view, fills the fields from the
 * session user's company name and number, and enables them when checkout state already holds
 * billing. On accept with the box ticked, input is validated. Unchanged values go straight into
 * checkout state and the session user, while changed ones are sent through PutUpdateUserTask on
 * the task scheduler and stored only in onSuccessUpdateUser. start must bind the view before any
 * other call, since every path uses it, and dropView nulls it and clears the scheduler.
 */
package com.renretix.presenters.billing;

import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.model.utils.CountryEnum;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.profile.User;
import com.renretix.models.models.profile.UserBilling;
import com.renretix.models.results.RegisterUpdateUserResult;
import com.renretix.models.utils.StringUtils;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.billing.task.PutUpdateUserTask;
import com.renretix.presenters.billing.task.PutUpdateUserTaskCallback;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.utils.documentvalidate.DocumentValidateStrategy;
import com.renretix.utils.documentvalidate.DocumentValidateStrategyInterface;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class BillingPresenter extends BasePresenter
        implements BillingContract.Presenter<BillingContract.View>,
        PutUpdateUserTaskCallback {

    /**
     * Chosen once in the constructor from the session's selected country code, and may be null.
     */
    private DocumentValidateStrategyInterface validateStrategy;
    /**
     * Holds the billing being edited. start fills it from the session user, and accept replaces it
     * with the entered values; onSuccessUpdateUser then stores it.
     */
    private UserBilling userBilling;

    private BillingContract.View view;

    private PutUpdateUserTask putUpdateUserTask;
    private CheckoutStateRepository checkoutStateRepository;

    @Inject
    public BillingPresenter(Session session, TaskScheduler taskScheduler) {
        super(session, taskScheduler);

        checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);

        putUpdateUserTask = KoinJavaComponent.get(PutUpdateUserTask.class);

        Lazy<DocumentValidateStrategy> documentValidate = KoinJavaComponent.inject(DocumentValidateStrategy.class);
        validateStrategy = documentValidate.getValue().getStrategy(session.getSelectedCountry().getCode());
    }

    @Override
    public void checkBoxBillingStateChange(boolean isChecked) {
        view.setEnableOrDisableFields(isChecked);
        if (!isChecked) {
            view.cleanErrors();
        }
    }

    @Override
    public void clearText(CharSequence s) {
        // Keeps the first dash and removes every later one. For example "12-34-5" finds the first
        // dash at index 2, so idx becomes 3, s1 is "12-" and s2 is "34-5", giving "12-345". With
        // no dash, idx ends at 0 and s2 is the whole string.
        String tmp = s.toString();
        int idx = 0;
        for (int i = 0; i < tmp.length(); i++) {
            if (tmp.charAt(i) == '-') {
                idx = i;
                if (tmp.length() > idx) {
                    idx = idx + 1;
                }
                break;
            }
            idx = 0;
        }

        String s1 = tmp.substring(0, idx);
        String s2 = tmp.substring(idx);

        // The view is rewritten only when a second dash exists, so text with zero or one dash is
        // left as typed.
        if (s2.contains("-")) {
            tmp = s1 + s2.replace("-", "");
            view.clearDocumentText(tmp);
        }
    }

    @Override
    public void dropView() {
        this.view = null;
        getTaskScheduler().clear();
    }

    public CountryEnum getSelectedCountry() {
        return CountryEnum.getEnum(getSession().returnCountryCode());
    }

    @Override
    public void onClickButtonAccept(String companyName,
                                    String companyNumber,
                                    boolean checkBoxBillingChecked) {
        // If the box is ticked but the data is invalid, neither branch runs; the only effect is
        // the errors validateData already showed.
        if (checkBoxBillingChecked && validateData(companyName, companyNumber)) {
            // Kept in the field so onSuccessUpdateUser stores exactly the values sent to the
            // server.
            userBilling = loadUserBilling(companyName, companyNumber);

            // If the values match what the session user already has, no network call is made.
            if (comparePreviusUserBilling(companyName, companyNumber)) {
                setUserBillingInCheckoutStateAndUser(loadUserBilling(companyName, companyNumber));
                view.gotoCheckout();
            } else {
                callUpdateUser(companyName, companyNumber);
            }

        } else if (!checkBoxBillingChecked) {
            // Unticking clears billing from checkout state only; the session user's company fields
            // stay as they were.
            cleanUserBilling();
            view.gotoCheckout();
        }
    }

    @Override
    public void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable) {
        view.hideLoading();
        view.onError(errorDialogConfiguration, retriable);
    }

    @Override
    public void onPreRetry() {
        view.showLoading();
    }

    @Override
    public void onSuccessUpdateUser(RegisterUpdateUserResult registerUpdateUserResult) {
        view.hideLoading();
        // Only after the server confirms are checkout state and the session user updated.
        setUserBillingInCheckoutStateAndUser(userBilling);
        view.gotoCheckout();
    }

    @Override
    public void processUnavailableError() {
        view.hideLoading();
    }

    @Override
    public void start(BillingContract.View view) {
        this.view = view;

        // This overload also stores its result in the userBilling field.
        this.view.loadFields(loadUserBilling(getSession().getUser()));
        setDefaultChecked();
    }

    private void callUpdateUser(String companyName, String companyNumber) {
        view.showLoading();

        executePostUpdateUser(loadUserBilling(companyName, companyNumber));
    }

    private void cleanUserBilling() {
        checkoutStateRepository.setUserBilling(null);
    }

    /**
     * True only when both stored values are non-null and equal the input exactly. For example,
     * stored "Acme"/"123" against input "Acme"/"123 " gives false, so an update is sent.
     */
    private boolean comparePreviusUserBilling(String companyName, String companyNumber) {

        return (getSession().getUser().getCompanyName() != null
                && getSession().getUser().getCompanyName().equals(companyName))
                && (getSession().getUser().getCompanyNumber() != null &&
                getSession().getUser().getCompanyNumber().equals(companyNumber));
    }

    private void executePostUpdateUser(UserBilling userBilling) {
        User user = getUser(userBilling);

        PutUpdateUserTask.RequestValues requestValues = new PutUpdateUserTask.RequestValues(user);
        // Registered with the scheduler so dropView can clear it along with other pending work.
        getTaskScheduler().add(putUpdateUserTask.execute(requestValues, this));
    }

    /**
     * Builds a partial User carrying only the id and company fields as the update payload.
     */
    private User getUser(UserBilling userBilling) {
        User user = new User();
        user.setId(getSession().getUserId());
        user.setCompanyName(userBilling.getCompanyName());
        user.setCompanyNumber(userBilling.getCompanyNumber());

        return user;
    }

    private UserBilling loadUserBilling(User user) {
        userBilling = new UserBilling(
                user.getCompanyName(), user.getCompanyNumber());

        return userBilling;
    }

    private UserBilling loadUserBilling(String companyName, String companyNumber) {
        return new UserBilling(companyName, companyNumber);
    }

    /**
     * The checkbox's initial state follows whether checkout state already holds billing.
     */
    private void setDefaultChecked() {
        if (checkoutStateRepository.getUserBilling() != null) {
            view.setEnableOrDisableFields(true);
        } else {
            view.setEnableOrDisableFields(false);
        }
    }

    /**
     * Also copies the values onto the session user, so a later accept with the same values counts
     * as unchanged.
     */
    private void setUserBillingInCheckoutStateAndUser(UserBilling userBilling) {
        checkoutStateRepository.setUserBilling(userBilling);
        getSession().getUser().setCompanyNumber(userBilling.getCompanyNumber());
        getSession().getUser().setCompanyName(userBilling.getCompanyName());
    }

    /**
     * Returns true when the name is invalid (blank after trimming), not when it is valid, and
     * shows the error on the view.
     */
    private boolean validateCompanyName(String companyName) {
        boolean valid = false;

        if (StringUtils.isNullOrEmptyString(companyName.trim())) {
            view.errorValidationCompanyName();
            valid = true;
        }

        return valid;
    }

    /**
     * The second parameter carries the name result in, with true meaning invalid. Each failing
     * check sets it and shows the matching strategy message.
     */
    private boolean validateCompanyNumber(String companyNumber, boolean valid) {

        if (null == validateStrategy) {
            valid = true;
        } else if (StringUtils.isNullOrEmptyString(companyNumber)) {
            view.errorValidationCompanyNumber(validateStrategy.getErrorValidationCompanyNumberEmpty());
            valid = true;
        } else if (!validateStrategy.validate(companyNumber)) {
            view.errorValidationCompanyNumber(validateStrategy.getErrorValidationCompanyNumber());
            valid = true;
        }

        return valid;
    }

    /**
     * Both checks always run, so errors for both fields can show at once. For example, a blank
     * name and a bad number give true then true, and the method returns false.
     */
    private boolean validateData(String companyName, String companyNumber) {
        boolean dataIsInvalid = validateCompanyName(companyName);
        dataIsInvalid = validateCompanyNumber(companyNumber, dataIsInvalid);
        return !dataIsInvalid;
    }
}
