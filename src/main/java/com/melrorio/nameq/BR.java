/*
 * Holds binding variable ids; only _all, zero, is declared as a field.
 */
package com.melrorio.nameq;

/**
 * Binding variable ids. The bindings compare against the literal ids they were built with
 * (13 is the view model that the base activities and fragments set); only _all is named.
 */
public class BR {
    public static final int _all = 0;
}
