package com.weldatra.advodroid.login.authentication.datavalidators;

import org.apache.commons.lang3.StringUtils;

/**
 * Checks only what StringUtils.isNotBlank accepts; no address format is examined.
 */
public class EmailValidator {

    public static boolean isValid(String email){
        return StringUtils.isNotBlank(email);
    }
}
