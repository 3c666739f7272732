package com.dormelin.weeye.utils;

import java.util.regex.Pattern;

public class LoginFormatUtils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    // An account made of digits only (optionally with a leading +) is a phone number
    private static final Pattern MOBILE = Pattern.compile("^\\+?\\d{6,15}$");

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isMobileNOs(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles.trim()).matches();
    }
}
