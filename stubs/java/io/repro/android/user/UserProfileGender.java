// Stand-in for the Repro SDK (not served): the user gender values.
package io.repro.android.user;

public enum UserProfileGender {
    MALE, FEMALE, OTHER
}
