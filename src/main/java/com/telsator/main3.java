/*
 * Holds the process-wide list of link lines, which _process_globals creates empty; MediaTest adds
 * one line per track.
 */
package com.telsator;

public class main3 {
public static anywheresoftware.b4a.objects.collections.List _list_links = null;
public static Class<?> getObject() {
return main3.class;
}
public static String  _process_globals() throws Exception{
_list_links = new anywheresoftware.b4a.objects.collections.List();
_list_links.Initialize();
return "";
}
}
