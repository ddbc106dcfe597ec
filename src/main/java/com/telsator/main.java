/*
 * The launcher activity creates the process-wide BA on its first start and runs the process
 * globals of every module once. It then raises activity_create through that BA, and
 * _activity_create starts the media service. mostCurrent and processBA are static, so they outlive
 * a recreated activity within the same process.
 */
package com.telsator;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;

/**
 * The app's start: the launcher activity.
 */
public class main extends Activity{
public static main mostCurrent;
public static BA processBA;
public static boolean processGlobalsRun = false;
public static String _st_esm_folder = "";
public static Class<?> getObject() {
return main.class;
}
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
// isFirst is true only when no earlier instance in this process has made processBA; it is passed
// on to activity_create as its argument.
boolean isFirst = processBA == null;
if (isFirst) {
processBA = new BA(this.getApplicationContext(), null, null, "com.telsator", "com.telsator.main");
processBA.loadHtSubs(this.getClass());
}
initializeProcessGlobals();
BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
}
/**
 * Runs the process globals of every module once per process.
 */
public static void initializeProcessGlobals() {
// The flag is set before the calls run, so a second call does nothing even if the first one threw;
// the checked exception is rethrown unchecked.
if (main.processGlobalsRun == false) {
main.processGlobalsRun = true;
try {
main._process_globals();
main2._process_globals();
main3._process_globals();
fehrest_music._process_globals();
media._process_globals();
media_button_noti._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
public static String  _process_globals() throws Exception{
// Folder name with a trailing slash; MediaTest places the track files under Music/ plus this name
// on external storage.
_st_esm_folder = "Telsator/";
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
processBA.context.startService(new android.content.Intent(processBA.context, media.class));
return "";
}
}
