/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.telsator;

public class downloadservice {
}
