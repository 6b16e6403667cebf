/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.melrorio.nameq.v3.adapter;

public class BoardAdapter {
}
