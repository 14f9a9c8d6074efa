package com.talrivex.projectlib.entity;

/**
 * One number of a contact: its label (numberText), the number and the contact key (type).
 */
public class PhoneNumber {

    private String numberText;
    private String phoneNumber;
    private String type;

    public String getNumberText() {
        return numberText;
    }

    public void setNumberText(String numberText) {
        this.numberText = numberText;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
