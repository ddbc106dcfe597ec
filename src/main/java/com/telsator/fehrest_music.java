/*
 * Holds process-wide static state for the music list activity: pause and next flags, position and
 * scroll counters, two timers and a string helper. _process_globals resets each field and
 * allocates new timers and a new helper. main.initializeProcessGlobals calls it once per process,
 * so before that call the object fields are null.
 */
package com.telsator;

import android.app.Activity;

/**
 * The music list screen; the notification opens it. Only the process globals the media service
 * uses are here.
 */
public class fehrest_music extends Activity{
public static boolean _act_pause = false;
public static boolean _yebar_next = false;
/**
 * Index into main3._list_links of the current track; MediaTest expects 2 after a next press lands
 * on the third entry.
 */
public static int _int_next = 0;
public static int _pr_position_int = 0;
public static int _position_bt_play = 0;
public static int _int_scrol = 0;
public static anywheresoftware.b4a.objects.Timer _tim_visible_icon = null;
public static anywheresoftware.b4a.objects.Timer _timer_media = null;
public static com.telsator.stringfunctions _sf = null;
public static Class<?> getObject() {
return fehrest_music.class;
}
public static String  _process_globals() throws Exception{
_act_pause = anywheresoftware.b4a.keywords.Common.False;
_yebar_next = anywheresoftware.b4a.keywords.Common.False;
_int_next = (int) (0);
_pr_position_int = (int) (0);
_position_bt_play = (int) (0);
_int_scrol = (int) (0);
_tim_visible_icon = new anywheresoftware.b4a.objects.Timer();
_timer_media = new anywheresoftware.b4a.objects.Timer();
_sf = new com.telsator.stringfunctions();
return "";
}
}
