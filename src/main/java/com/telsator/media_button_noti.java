/*
 * Runs an Android service that posts a media-style playback notification with back, play/pause,
 * stop and next buttons, and turns each button press into a call on the media module. The nested
 * receiver forwards broadcasts to this service. onStartCommand passes the start to handleStart,
 * which raises service_start, and that handler dispatches on the intent's action. The static
 * processBA and mostCurrent are shared by every path and are set in onCreate, so the static
 * helpers depend on onCreate having run first.
 */
package com.telsator;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class media_button_noti extends Service {

	/**
	 * Forwards each broadcast to the service, packing a non-null original intent under
	 * "b4a_internal_intent" so the start path can recover it; a null intent still starts the
	 * service, just without that extra.
	 */
	public static class media_button_noti_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (media_button_noti) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, media_button_noti.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver 
					(context, in, false, BA.class);
		}

	}
    /**
     * The live instance, through which the static helpers reach _service and the module fields; it
     * is set in onCreate and cleared in onDestroy.
     */
    static media_button_noti mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return media_button_noti.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // processBA is built only once per process; later creations skip this block and only
        // rebuild the ServiceHelper and relink processBA.service.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.telsator", "com.telsator.media_button_noti");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
                // Process globals are initialized by reflection on the package's main class, and
                // any failure is rethrown unchecked, so the service cannot be created without
                // them.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
				c.getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Fills htSubs, which handleStart later searches for service_start.
			processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA))
				processBA.raiseEvent2(null, true, "CREATE", true, "com.telsator.media_button_noti", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		// service_create is raised here only when startFromServiceCreate returns true; otherwise
		// the runnable queued in onStartCommand raises it.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (media_button_noti) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		/**
		 * Delegates with flags and startId both passed as 0.
		 */
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper.onStartCommand returns false, the start is queued with
    	// addWaitForLayout, and that runnable raises service_create before handleStart, so create
    	// comes before start on this path too.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (media_button_noti) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY stops the system from recreating the service with a null intent after
		// killing it.
		return Service.START_NOT_STICKY;
    }
    @Override
   public void onTaskRemoved(android.content.Intent rootIntent) {
	   super.onTaskRemoved(rootIntent);
   }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (media_button_noti) Start **");
    	// If service_start takes a parameter, the raw intent is first turned into an
    	// IntentWrapper; if no such sub is registered, nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
            else {
                processBA.raiseEvent(null, "service_start");
            }
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (media_button_noti) Destroy **");
		// service_destroy is raised while processBA.service and mostCurrent are still set, so the
		// handler can still use them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the most recently built notification; it is created empty in _process_globals, replaced by
 * each _pause or _play, and cancelled by _cancel_noti.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper _n = null;
public b4a.example.dateutils _dateutils = null;
public com.telsator.main _main = null;
public com.telsator.act_link _act_link = null;
public com.telsator.downloadservice _downloadservice = null;
public com.telsator.fehrest_music _fehrest_music = null;
public com.telsator.firebasemessaging _firebasemessaging = null;
public com.telsator.httputils2service2 _httputils2service2 = null;
public com.telsator.main2 _main2 = null;
public com.telsator.main3 _main3 = null;
public com.telsator.media _media = null;
public com.telsator.starter _starter = null;
public com.telsator.tokens _tokens = null;
public com.telsator.httputils2service _httputils2service = null;
public com.telsator.xuiviewsutils _xuiviewsutils = null;
/**
 * Leaves the foreground and cancels notification id 1, the same id that Notify and StartForeground
 * use.
 */
public static String  _cancel_noti() throws Exception{
mostCurrent._service.StopForeground((int) (1));
_n.Cancel((int) (1));
return "";
}
/**
 * Builds the notification shown while music plays, so its toggle button carries the action
 * "pause". Each button targets this service class with an action string, which comes back through
 * the start path to _service_start.
 */
public static String  _pause() throws Exception{
com.telsator.nb6 _builder = new com.telsator.nb6();
_builder._initialize(processBA,"default","","LOW");
_builder._smallicon(mostCurrent._main2._icon_play_noti);
if (mostCurrent._media._covermusic) { 
// With a cover, the cover bitmap is resized to the app icon's size; for example, a 96×96 icon
// gives a 96×96 large icon.
_builder._largeicon(mostCurrent._media._bm.Resize((float) (anywheresoftware.b4a.keywords.Common.Application.getIcon().getWidth()),(float) (anywheresoftware.b4a.keywords.Common.Application.getIcon().getHeight()),anywheresoftware.b4a.keywords.Common.True));
 }else {
_builder._largeicon(anywheresoftware.b4a.keywords.Common.Application.getIcon());
 };
_builder._color(0xff00aeff);
_builder._addbuttonaction(mostCurrent._main2._icon_back_noti,"",media_button_noti.getObject(),"backmusic");
_builder._addbuttonaction(mostCurrent._main2._icon_pause_noti,"",media_button_noti.getObject(),"pause");
_builder._addbuttonaction(mostCurrent._main2._icon_stop_noti,"",media_button_noti.getObject(),"stop");
_builder._addbuttonaction(mostCurrent._main2._icon_next_noti,"",media_button_noti.getObject(),"nextmusic");
_builder._mediastyle();
_n = _builder._build(mostCurrent._media._name_music_noti,"","tag",(Object)(mostCurrent._fehrest_music.getObject()));
// Notify and StartForeground share id 1, so the foreground notification replaces the posted one
// instead of adding a second.
_n.Notify((int) (1));
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_n.getObject()));
return "";
}
/**
 * Mirrors _pause, except that the small icon is the pause icon and the toggle button sends "play";
 * a change to one builder needs the same change in the other.
 */
public static String  _play() throws Exception{
com.telsator.nb6 _builder = new com.telsator.nb6();
_builder._initialize(processBA,"default","","LOW");
_builder._smallicon(mostCurrent._main2._icon_pause_noti);
if (mostCurrent._media._covermusic) { 
_builder._largeicon(mostCurrent._media._bm.Resize((float) (anywheresoftware.b4a.keywords.Common.Application.getIcon().getWidth()),(float) (anywheresoftware.b4a.keywords.Common.Application.getIcon().getHeight()),anywheresoftware.b4a.keywords.Common.True));
 }else {
_builder._largeicon(anywheresoftware.b4a.keywords.Common.Application.getIcon());
 };
_builder._color(0xff00aeff);
_builder._addbuttonaction(mostCurrent._main2._icon_back_noti,"",media_button_noti.getObject(),"backmusic");
_builder._addbuttonaction(mostCurrent._main2._icon_play_noti,"",media_button_noti.getObject(),"play");
_builder._addbuttonaction(mostCurrent._main2._icon_stop_noti,"",media_button_noti.getObject(),"stop");
_builder._addbuttonaction(mostCurrent._main2._icon_next_noti,"",media_button_noti.getObject(),"nextmusic");
_builder._mediastyle();
_n = _builder._build(mostCurrent._media._name_music_noti,"","tag",(Object)(mostCurrent._fehrest_music.getObject()));
_n.Notify((int) (1));
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_n.getObject()));
return "";
}
/**
 * Creates the wrapper up front, so _cancel_noti has an object to call even before any notification
 * is built.
 */
public static String  _process_globals() throws Exception{
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Dispatches on the intent's action. For example, pressing the toggle on a notification built by
 * _pause sends "pause", so _play rebuilds it with a play button and then the media module's
 * pause_music runs. An uninitialized intent or an unknown action skips every branch.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
if (_startingintent.IsInitialized()) { 
if (_startingintent.getAction().equals("nextmusic")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._media.getObject()),"next_music");
 }else if(_startingintent.getAction().equals("backmusic")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._media.getObject()),"back_music");
 }else if(_startingintent.getAction().equals("play")) { 
 // Playback starts, so the notification switches to its pause button
_pause();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._media.getObject()),"play_music");
 }else if(_startingintent.getAction().equals("pause")) { 
 // Playback pauses, so the notification switches to its play button
_play();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._media.getObject()),"pause_music");
 }else if(_startingintent.getAction().equals("stop")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._media.getObject()),"stop_music");
 };
 };
// Runs after every start, whatever the action was.
mostCurrent._service.StopAutomaticForeground();
return "";
}
}
