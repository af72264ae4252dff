/*
 * Declares an empty public class with no fields or methods.
 */
package com.quarenor.huisheng.Bean;

public class UserHousPeopleBean {
}
