package com.renretix.models.apidata;

/**
 * The phone number to validate, with the country's short name and the user; resetCode asks for a
 * new code.
 */
public class PhoneNumberValidationDT {

    private String shortName;
    private String phoneNumber;
    private Long userId;
    private Boolean resetCode;

    public PhoneNumberValidationDT(String shortName, String phoneNumber, Long userId, Boolean resetCode) {
        this.shortName = shortName;
        this.phoneNumber = phoneNumber;
        this.userId = userId;
        this.resetCode = resetCode;
    }

    public String getShortName() {
        return shortName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Long getUserId() {
        return userId;
    }

    public Boolean getResetCode() {
        return resetCode;
    }
}
