package com.telsator;

import anywheresoftware.b4a.B4AClass;

/**
 * String functions used on file names.
 */
public class stringfunctions extends B4AClass.ImplB4AClass{
/**
 * Trims the surrounding spaces.
 */
public String  _vvvv3(String _s) throws Exception{
return _s.trim();
}
/**
 * Folds each run of spaces into one.
 */
public String  _vvvvvv1(String _s) throws Exception{
// Only spaces count; tabs stay. "a   b" gives "a b".
return _s.replaceAll(" {2,}"," ");
}
}
