package com.didi.unifylogin.utils.phone;

/** Shows a phone number with its middle hidden: 13812345678 becomes 138****5678. */
public final class PhoneMasker {

    private PhoneMasker() {
    }

    /** Keeps the first three and last four digits; a number too short for that is shown as it is. */
    public static String maskPhone(String phone) {
        if (phone == null) {
            return "";
        }
        // Below 8 characters, keeping 3 + 4 would hide nothing. 8 hides one.
        if (phone.length() < 8) {
            return phone;
        }
        StringBuilder masked = new StringBuilder(phone.substring(0, 3));
        // One star for each hidden character, so 11 digits give 4 stars.
        for (int i = 3; i < phone.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(phone.substring(phone.length() - 4)).toString();
    }
}
