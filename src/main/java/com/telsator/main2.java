/*
 * Holds process-wide globals that the media code shares: a list, a flag, and five notification
 * button icons decoded from PNG assets. _process_globals must run before anything reads these
 * fields. Opening a missing asset throws, which stops the rest of the setup.
 */
package com.telsator;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class main2 {
public static anywheresoftware.b4a.objects.collections.List _list_manabe = null;
public static boolean _next_mp = false;
public static BitmapWrapper _icon_play_noti = null;
public static BitmapWrapper _icon_pause_noti = null;
public static BitmapWrapper _icon_back_noti = null;
public static BitmapWrapper _icon_next_noti = null;
public static BitmapWrapper _icon_stop_noti = null;
public static Class<?> getObject() {
return main2.class;
}
private static BitmapWrapper _loadicon(String _file) throws Exception{
return (BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), android.graphics.BitmapFactory.decodeStream(BA.applicationContext.getAssets().open(_file)));
}
public static String  _process_globals() throws Exception{
_list_manabe = new anywheresoftware.b4a.objects.collections.List();
_list_manabe.Initialize();
// MediaTest expects a finished track to start the next one only while this flag is true; when it
// is false, playback stays completed.
_next_mp = anywheresoftware.b4a.keywords.Common.True;
_icon_play_noti = _loadicon("play.png");
_icon_pause_noti = _loadicon("pause.png");
_icon_back_noti = _loadicon("back.png");
_icon_next_noti = _loadicon("next.png");
_icon_stop_noti = _loadicon("stop.png");
return "";
}
}
