package com.telsator;

/**
 * Declares no members, so initializeProcessGlobals has nothing to run here.
 */
public class starter {
}
