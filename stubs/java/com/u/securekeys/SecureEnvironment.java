/*
 * Stand-in for the SecureKeys library's SecureEnvironment, which no registry here serves (the real
 * one decrypts, through JNI, values stored at build time from annotations the sources don't hold).
 * Nothing is decoded here: a key's value is whatever the running environment configures in the
 * Java system property "securekeys.<key>", and "" when none is set.
 */
package com.u.securekeys;

public class SecureEnvironment {

    public static String getString(String key) {
        return System.getProperty("securekeys." + key, "");
    }
}
