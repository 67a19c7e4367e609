/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.belrolor.erasebackground;

public class DataBindingTriggerClass {
}
