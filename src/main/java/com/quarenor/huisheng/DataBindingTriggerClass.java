/*
 * Declares an empty class with no members, state or behavior.
 */
package com.quarenor.huisheng;

public class DataBindingTriggerClass {
}
