package com.telsator;

public class main3 {
public static anywheresoftware.b4a.objects.collections.List _list_links = null;
public static Class<?> getObject() {
return main3.class;
}
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 5;BA.debugLine="Dim list_links As List";
_list_links = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 6;BA.debugLine="list_links.Initialize";
_list_links.Initialize();
return "";
}
}
