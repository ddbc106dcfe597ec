/*
 * Runs music playback as an Android service. A single static MediaPlayer plays mp3 files found
 * under Music/ plus main.st_esm_folder on external storage, and a media-style notification with
 * back, pause, stop and next buttons keeps the service in the foreground. Track changes start from
 * next_music or back_music: they walk main3.list_links, turn each entry into a file name through
 * escapeurl, and act on the first file that exists, then update the notification and queue subs in
 * fehrest_music. The position is fehrest_music.int_next, shared with that module. Every static sub
 * reaches other modules through mostCurrent, so it needs a live instance, and process_globals and
 * service_create must have run to build and initialize the player and helpers.
 */
package com.telsator;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

public class media extends Service{

    /**
     * Set in onCreate and cleared in onDestroy. Static subs read module references through it, so
     * calling them while it is null throws a NullPointerException.
     */
    static com.telsator.media mostCurrent;
	/**
	 * Shared BA context created by the first onCreate in the process and reused by later
	 * instances; it dispatches service_create, service_start and service_destroy by name through
	 * raiseEvent.
	 */
	public static BA processBA;
    /**
     * Single player for the process. The event prefix "player" given in service_create routes its
     * completion to player_complete.
     */
    public static MediaPlayerWrapper _mp = null;
    /**
     * True after back_music or next_music started playback themselves; false when they only
     * changed the selection because fehrest_music.act_pause was false.
     */
    public static boolean _ejra_mp = false;
    public static int _valueskb = 0;
    /**
     * Reads the file chosen by a track change; its embedded picture becomes the notification's
     * large icon when covermusic is true.
     */
    public static cmediadata _mediadata = null;
    /**
     * Notification builder that notification_button initializes again on every call.
     */
    public static nb6 _nb61 = null;
    /**
     * Large-icon bitmap: the app icon after service_create, then replaced on each track change by
     * the embedded cover or the app icon, depending on covermusic.
     */
    public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
    /**
     * Chooses cover art over the app icon, both in the track changes and in notification_button;
     * process_globals starts it at false.
     */
    public static boolean _covermusic = false;
    /**
     * Notification title: the chosen file name with ".mp3" removed.
     */
    public static String _name_music_noti = "";
	private anywheresoftware.b4a.objects.ServiceHelper _service;
    public Common __c = null;
    public b4a.example.dateutils _dateutils = null;
    public main _main = null;
    public act_link _act_link = null;
    public downloadservice _downloadservice = null;
    public fehrest_music _fehrest_music = null;
    public firebasemessaging _firebasemessaging = null;
    public httputils2service2 _httputils2service2 = null;
    public main2 _main2 = null;
    public main3 _main3 = null;
    public media_button_noti _media_button_noti = null;
    public starter _starter = null;
    public tokens _tokens = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Class reference that other modules pass as the target of CallSub calls into this service.
     */
    public static Class<?> getObject() {
        return media.class;
    }
	/**
	 * mostCurrent is set before anything is raised, so subs run during creation can already reach
	 * other modules through it.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;

        // Only the first instance in the process builds processBA; later instances reuse it and
        // skip the reflective setup and the sub loading.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.telsator", "com.telsator.media");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			// If main.initializeProcessGlobals cannot be invoked, the service fails with a
			// RuntimeException. loadHtSubs then fills the sub table that handleStart reads.
			try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
                throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(media.this);
        processBA.service = this;
		
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.telsator.media", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When startFromServiceCreate returns false, service_create is not raised here; the
        // runnable queued in onStartCommand raises it instead, still before service_start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
                processBA.setActivityPaused(false);
                BA.LogInfo("*** Service (media) Create ***");
                processBA.raiseEvent(null, "service_create");
            }
        processBA.runHook("oncreate", this, null);
	}
		/**
		 * Older start entry point, forwarded to onStartCommand with zero flags and a zero start
		 * id.
		 */
		@Override
	public void onStart(final android.content.Intent intent, final int startId) {
		onStartCommand(intent, 0, 0);
	}
    /**
     * When StarterHelper cannot run handleStart at once, the queued runnable raises service_create
     * first and then the start, which keeps create before start, and removes its wait entry
     * afterwards. START_NOT_STICKY means the system does not recreate the service after killing
     * it, so playback resumes only from a new start.
     */
    @Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
               handleStart(intent);
            }})) {
        ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
            public void run() {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Service (media) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
            }
        });
               }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}
    /**
     * Raises service_start with a wrapped intent only when that sub declares a parameter, so subs
     * with and without the intent argument both work. If the sub is absent, nothing is raised.
     */
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (media) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper jo = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", jo);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	/**
	 * service_destroy is raised before processBA.service and mostCurrent are cleared, so that sub
	 * can still reach other modules. After this, any static sub here that uses mostCurrent fails.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (media) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

/**
 * Returning null makes the service start-only; clients cannot bind to it.
 */
@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
/**
 * Moves to the previous playable track without wrapping: the position stops at 0, whereas
 * next_music wraps to the start. ejra_mp is set from act_pause first and again once a file is
 * found. If no earlier file exists, the position still drops by one and nothing else changes.
 */
public static String  _back_music() throws Exception{
int _i = 0;
String _index = "";
String _mediapath = "";
anywheresoftware.b4j.object.JavaObject _jo = null;
 //BA.debugLineNum = 280;BA.debugLine="ejra_mp = False";
_ejra_mp = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 281;BA.debugLine="If Act_Pause = True Then ejra_mp = True";
if (mostCurrent._fehrest_music._act_pause==anywheresoftware.b4a.keywords.Common.True) { 
_ejra_mp = anywheresoftware.b4a.keywords.Common.True;};
 //BA.debugLineNum = 283;BA.debugLine="yebar_next = True";
mostCurrent._fehrest_music._yebar_next = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 284;BA.debugLine="If int_next <= 0 Then";
if (mostCurrent._fehrest_music._int_next<=0) { 
 //BA.debugLineNum = 285;BA.debugLine="int_next = 0";
mostCurrent._fehrest_music._int_next = (int) (0);
 }else {
 //BA.debugLineNum = 287;BA.debugLine="int_next = int_next - 1";
mostCurrent._fehrest_music._int_next = (int) (mostCurrent._fehrest_music._int_next-1);
 };
 //BA.debugLineNum = 292;BA.debugLine="For i = -int_next To 0";
{
// Worked example: int_next 3 becomes 2, so i runs -2, -1, 0 and indexes 2, 1, 0 are tried, nearest
// earlier track first. With int_next at 0, only index 0 is tried.
final int step7 = 1;
final int limit7 = (int) (0);
_i = (int) (-mostCurrent._fehrest_music._int_next) ;
// Each list_links entry must split on four spaces into at least two fields, and the second field
// goes through escapeurl; an entry without that separator throws at the [1] index. The loop keeps
// running after a match, but yebar_next is then false, so only the first existing file is acted
// on.
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
// the loop runs over negative values; the list index is the value without its sign
_index = BA.NumberToString(_i).replace("-","");
 //BA.debugLineNum = 294;BA.debugLine="Dim mediapath As String = _escapeurl(Split(CRL";
_mediapath = _escapeurl(anywheresoftware.b4a.keywords.Common.Regex.Split("    ",BA.ObjectToString(mostCurrent._main3._list_links.Get((int)(Double.parseDouble(_index))))) [(int) (1)]);
 //BA.debugLineNum = 296;BA.debugLine="If File.Exists(File.DirRootExternal, \"Music/\"";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Music/"+mostCurrent._main._st_esm_folder+_mediapath)) { 
 //BA.debugLineNum = 297;BA.debugLine="If yebar_next = True Then";
if (mostCurrent._fehrest_music._yebar_next==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 298;BA.debugLine="yebar_next = False";
mostCurrent._fehrest_music._yebar_next = anywheresoftware.b4a.keywords.Common.False;
// The found index becomes the new position, so the next back or next call starts from this track,
// not from where the scan began.
mostCurrent._fehrest_music._int_next = (int)(Double.parseDouble(_index));
anywheresoftware.b4a.keywords.Common.LogImpl("14942235","i "+_index,0);
 //BA.debugLineNum = 304;BA.debugLine="name_music_noti = mediapath";
_name_music_noti = _mediapath;
 //BA.debugLineNum = 305;BA.debugLine="name_music_noti = name_music_noti.Replace(\".m";
_name_music_noti = _name_music_noti.replace(".mp3","");
 //BA.debugLineNum = 307;BA.debugLine="Try";
try {
 //BA.debugLineNum = 308;BA.debugLine="mediadata.processmediafile(File.DirRootExtern";
_mediadata._processmediafile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Music/"+mostCurrent._main._st_esm_folder+_mediapath);
 //BA.debugLineNum = 309;BA.debugLine="mediadata.getembeddedpicture()";
_mediadata._getembeddedpicture();
 //BA.debugLineNum = 310;BA.debugLine="If covermusic =True Then";
if (_covermusic==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 311;BA.debugLine="Dim Jo As JavaObject";
_jo = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLineNum = 312;BA.debugLine="Jo.InitializeContext";
_jo.InitializeContext(processBA);
// Cover art replaces bm only when covermusic is true. If processmediafile or getembeddedpicture
// throws, the catch below leaves bm at its previous value, so the notification can show the
// previous picture.
_bm = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _mediadata._getembeddedpicture().getBitmap()));
 }else {
_bm = anywheresoftware.b4a.keywords.Common.Application.getIcon();
 };
 } 
catch (Exception e) {
// A metadata failure is only logged; the notification and playback steps below still run.
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("14942251",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 //BA.debugLineNum = 324;BA.debugLine="notification_button";
_notification_button();
// fehrest_music reads pr_position_int when the queued pr_position sub runs, so it is set before
// that call.
mostCurrent._fehrest_music._pr_position_int = (int)(Double.parseDouble(_index));
 //BA.debugLineNum = 327;BA.debugLine="CallSubDelayed(fehrest_music,\"pr_position\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._fehrest_music.getObject()),"pr_position");
// position_bt_play follows the new position, as in next_music.
mostCurrent._fehrest_music._position_bt_play = (int)(Double.parseDouble(_index));
 //BA.debugLineNum = 331;BA.debugLine="If Act_Pause= True Then";
if (mostCurrent._fehrest_music._act_pause==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 332;BA.debugLine="mp.Load(File.DirRootExternal,\"Music/\"& esm_fol";
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Music/"+mostCurrent._main._st_esm_folder+_mediapath);
 //BA.debugLineNum = 333;BA.debugLine="mp.Play";
_mp.Play();
 //BA.debugLineNum = 334;BA.debugLine="ejra_mp = True";
_ejra_mp = anywheresoftware.b4a.keywords.Common.True;
 }else {
// When act_pause is false nothing is loaded here, and ejra_mp records that the service did not
// start playback.
_ejra_mp = anywheresoftware.b4a.keywords.Common.False;
 };
 //BA.debugLineNum = 339;BA.debugLine="CallSubDelayed(fehrest_music,\"tim_next_play_tic";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._fehrest_music.getObject()),"tim_next_play_tick");
 //BA.debugLineNum = 340;BA.debugLine="fehrest_music.tim_visible_icon.Enabled = True";
mostCurrent._fehrest_music._tim_visible_icon.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 341;BA.debugLine="fehrest_music.timer_media.Enabled = True";
mostCurrent._fehrest_music._timer_media.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 342;BA.debugLine="If Act_Pause= True Then";
if (mostCurrent._fehrest_music._act_pause==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 343;BA.debugLine="mp.Load(File.DirRootExternal,\"Music/\"& esm_fol";
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Music/"+mostCurrent._main._st_esm_folder+_mediapath);
 //BA.debugLineNum = 345;BA.debugLine="mp.Play";
_mp.Play();
 };
 };
 };
 }
};
 //BA.debugLineNum = 348;BA.debugLine="End Sub";
return "";
}
/**
 * Turns a link field into the file name looked up under Music/. It first removes every source site
 * name from main2.list_manabe, then strips bitrate tags, URL characters and extensions, then
 * passes the text through two calls on fehrest_music's sf and appends ".mp3". Example:
 * "Song-Name_(320).mp3" loses "(320)", and "-" and "_" become spaces, giving "Song Name .mp3";
 * then " ." and "mp3" are removed, leaving "Song Name". Both track changes compare the result with
 * files on disk.
 */
public static String  _escapeurl(String _lop) throws Exception{
int _lo = 0;
String _domain = "";
 //BA.debugLineNum = 350;BA.debugLine="Sub escapeurl(Lop As String) As String";
 //BA.debugLineNum = 351;BA.debugLine="For lo = 0 To main2.list_manabe.Size - 1";
{
final int step1 = 1;
// With an empty list_manabe the limit is -1, so no site name is removed.
final int limit1 = (int) (mostCurrent._main2._list_manabe.getSize()-1);
_lo = (int) (0) ;
for (;(step1 > 0 && _lo <= limit1) || (step1 < 0 && _lo >= limit1) ;_lo = ((int)(0 + _lo + step1))  ) {
// strip each source site's name from the file name
_domain = BA.ObjectToString(mostCurrent._main2._list_manabe.Get(_lo)).replace("//dl.","//").replace("https://","").replace("http://","").replace("//","").replace("/","").replace("www.","").replace("wWw.","").replace(".ir","").replace(".iR","").replace(".IR","").replace(".net","").replace(".com","").replace(".org","").replace(".co","").replace(".xyz","").replace(".in","").replace(".pw","").replace(".us","").replace(".info","").replace(".in","").replace(".ne","");
_lop = anywheresoftware.b4a.keywords.Common.Regex.Replace2(_domain,anywheresoftware.b4a.keywords.Common.Regex.CASE_INSENSITIVE,_lop,"");
 }
};
 //BA.debugLineNum = 358;BA.debugLine="Lop = Lop.Replace(\"_2C\",\"\").Replace(\"https://\",\"\")";
_lop = _lop.replace("_2C","").replace("https://","").replace("http://","").replace("www.","").replace("wWw.","").replace("//","").replace(".ir","").replace(".iR","").replace(".IR","").replace(".net","").replace(".com","").replace(".org","").replace(".co","").replace(".xyz","").replace(".in","").replace(".pw","").replace(".us","").replace(".info","").replace(".in","").replace(".ne","").replace("[320]","").replace("[128]","").replace("[256]","").replace("_5B320_5D","").replace("_5B128_5D","").replace("(320)","").replace("(256)","").replace("(128)","").replace(")320(","").replace(")256(","").replace(")128(","").replace("%","").replace("<","").replace(">","").replace("#","").replace("{","").replace("}","").replace("|","").replace("\\","").replace("^","").replace("~","").replace("[","").replace("]","").replace("`","").replace(";","").replace("/","").replace("?","").replace(":","").replace("@","").replace("=","").replace("&","").replace("$","").replace("+","").replace(" - "," ").replace("-"," ").replace(" _ "," ").replace("_"," ").replace(" . ","").replace(" .","").replace(". ","").replace("."," ").replace(" 320 ","").replace(" 128 ","").replace(" 320","").replace(" 128","").replace("320 ","").replace("128 ","").replace("320","").replace("128","").replace("\n","").replace("MP3","").replace("mp3","").replace("5b35d","").replace(" 5B ","").replace(" 5D ","").replace(" 7C ","").replace(" 7D ","").replace("()","");
 //BA.debugLineNum = 361;BA.debugLine="Lop=sf.vvvv3(Lop).As(String)";
_lop = mostCurrent._fehrest_music._sf._vvvv3(_lop);
 //BA.debugLineNum = 362;BA.debugLine="Return sf.vvvvvv1(Lop).As(String)&\".mp3\"";
return mostCurrent._fehrest_music._sf._vvvvvv1(_lop)+".mp3";
}
/**
 * Moves to the next playable track. The position advances by one, wrapping to 0 when it is already
 * at or past the last entry, and then entries are scanned forward to the end of the list. With 5
 * links, int_next 4 wraps to 0 and indexes 0 to 4 are scanned. int_next 2 becomes 3 and only 3 and
 * 4 are scanned, so if neither file exists nothing plays and the scan does not restart at 0. With
 * an empty list, a non-negative position resets to 0 and the loop does not run.
 */
public static String  _next_music() throws Exception{
int _i = 0;
String _mediapath = "";
anywheresoftware.b4j.object.JavaObject _jo = null;
 //BA.debugLineNum = 183;BA.debugLine="yebar_next = True";
mostCurrent._fehrest_music._yebar_next = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 185;BA.debugLine="If int_next >= list_links.Size - 1 Then";
if (mostCurrent._fehrest_music._int_next>=mostCurrent._main3._list_links.getSize()-1) { 
 //BA.debugLineNum = 186;BA.debugLine="int_next = 0";
mostCurrent._fehrest_music._int_next = (int) (0);
 }else {
 //BA.debugLineNum = 188;BA.debugLine="int_next = int_next + 1";
mostCurrent._fehrest_music._int_next = (int) (mostCurrent._fehrest_music._int_next+1);
 };
 //BA.debugLineNum = 193;BA.debugLine="For i = int_next To list_links.Size - 1";
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._main3._list_links.getSize()-1);
_i = mostCurrent._fehrest_music._int_next ;
// Only the first existing file is acted on, because yebar_next is cleared at the match and later
// iterations only compute names. Each entry must hold two fields separated by four spaces, as in
// back_music.
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
 //BA.debugLineNum = 194;BA.debugLine="Dim mediapath As String = _escapeurl(Split(CRL";
_mediapath = _escapeurl(anywheresoftware.b4a.keywords.Common.Regex.Split("    ",BA.ObjectToString(mostCurrent._main3._list_links.Get(_i))) [(int) (1)]);
 //BA.debugLineNum = 196;BA.debugLine="If File.Exists(File.DirRootExternal, \"Music/\"";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Music/"+mostCurrent._main._st_esm_folder+_mediapath)) { 
 //BA.debugLineNum = 197;BA.debugLine="If yebar_next = True Then";
if (mostCurrent._fehrest_music._yebar_next==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 198;BA.debugLine="yebar_next = False";
mostCurrent._fehrest_music._yebar_next = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 200;BA.debugLine="int_next = i";
mostCurrent._fehrest_music._int_next = _i;
 //BA.debugLineNum = 201;BA.debugLine="Log(mediapath)";
anywheresoftware.b4a.keywords.Common.LogImpl("14876690",_mediapath,0);
 //BA.debugLineNum = 202;BA.debugLine="Log(\"i \" &i)";
anywheresoftware.b4a.keywords.Common.LogImpl("14876691","i "+BA.NumberToString(_i),0);
 //BA.debugLineNum = 203;BA.debugLine="Log(\"meidia \" & i)";
anywheresoftware.b4a.keywords.Common.LogImpl("14876692","meidia "+BA.NumberToString(_i),0);
 //BA.debugLineNum = 204;BA.debugLine="name_music_noti = mediapath";
_name_music_noti = _mediapath;
 //BA.debugLineNum = 205;BA.debugLine="name_music_noti = name_music_noti.Replace(\".m";
_name_music_noti = _name_music_noti.replace(".mp3","");
 //BA.debugLineNum = 207;BA.debugLine="Try";
try {
 //BA.debugLineNum = 208;BA.debugLine="mediadata.processmediafile(File.DirRootExtern";
_mediadata._processmediafile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Music/"+mostCurrent._main._st_esm_folder+_mediapath);
 //BA.debugLineNum = 209;BA.debugLine="mediadata.getembeddedpicture()";
_mediadata._getembeddedpicture();
 //BA.debugLineNum = 210;BA.debugLine="If covermusic =True Then";
if (_covermusic==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 211;BA.debugLine="Dim Jo As JavaObject";
_jo = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLineNum = 212;BA.debugLine="Jo.InitializeContext";
_jo.InitializeContext(processBA);
// As in back_music, a failure before this line leaves bm at its previous picture.
_bm = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _mediadata._getembeddedpicture().getBitmap()));
 }else {
_bm = anywheresoftware.b4a.keywords.Common.Application.getIcon();
 };
 } 
catch (Exception e) {
// The track change continues after a metadata failure; only the exception is logged.
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("14876708",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 //BA.debugLineNum = 224;BA.debugLine="notification_button";
_notification_button();
 //BA.debugLineNum = 226;BA.debugLine="pr_position_int=i";
mostCurrent._fehrest_music._pr_position_int = _i;
 //BA.debugLineNum = 227;BA.debugLine="CallSubDelayed(fehrest_music,\"pr_position\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._fehrest_music.getObject()),"pr_position");
 //BA.debugLineNum = 229;BA.debugLine="position_bt_play = int_next";
mostCurrent._fehrest_music._position_bt_play = mostCurrent._fehrest_music._int_next;
 //BA.debugLineNum = 230;BA.debugLine="If Act_Pause= True Then";
if (mostCurrent._fehrest_music._act_pause==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 231;BA.debugLine="mp.Load(File.DirRootExternal,\"Music/\"& esm_fo";
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Music/"+mostCurrent._main._st_esm_folder+_mediapath);
 //BA.debugLineNum = 232;BA.debugLine="mp.Play";
_mp.Play();
 //BA.debugLineNum = 233;BA.debugLine="ejra_mp = True";
_ejra_mp = anywheresoftware.b4a.keywords.Common.True;
 }else {
// Without act_pause the file is not loaded here, and ejra_mp records that the service did not
// start playback.
_ejra_mp = anywheresoftware.b4a.keywords.Common.False;
 };
// The tick sub and both timers are started whether or not the service itself started playback.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._fehrest_music.getObject()),"tim_next_play_tick");
 //BA.debugLineNum = 239;BA.debugLine="fehrest_music.tim_visible_icon.Enabled = True";
mostCurrent._fehrest_music._tim_visible_icon.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 240;BA.debugLine="fehrest_music.timer_media.Enabled = True";
mostCurrent._fehrest_music._timer_media.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }
};
// Returns an empty string in every case, so callers get no sign of whether a track was found.
return "";
}
/**
 * Rebuilds and reposts the playback notification under id 1 and makes it the foreground
 * notification under the same id, which stop_music later stops and cancels. The four buttons send
 * the events backmusic, pause, stop and nextmusic to media_button_noti, and the notification's own
 * target is fehrest_music. When covermusic is true the large icon is bm scaled to the app icon's
 * width and height; otherwise it is the app icon itself.
 */
public static String  _notification_button() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
 //BA.debugLineNum = 156;BA.debugLine="Sub notification_button";
 //BA.debugLineNum = 158;BA.debugLine="nb6.Initialize(\"default\",\"\",\"LOW\")";
_nb61._initialize(processBA,"default","","LOW");
 //BA.debugLineNum = 159;BA.debugLine="nb6.SmallIcon = main2.icon_play_noti";
_nb61._smallicon(mostCurrent._main2._icon_play_noti);
 //BA.debugLineNum = 163;BA.debugLine="If covermusic = True Then";
if (_covermusic==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 164;BA.debugLine="nb6.LargeIcon = bm.Resize(Application.Icon.Wi";
_nb61._largeicon(_bm.Resize((float) (anywheresoftware.b4a.keywords.Common.Application.getIcon().getWidth()),(float) (anywheresoftware.b4a.keywords.Common.Application.getIcon().getHeight()),anywheresoftware.b4a.keywords.Common.True));
 }else {
 //BA.debugLineNum = 166;BA.debugLine="nb6.LargeIcon = Application.Icon";
_nb61._largeicon(anywheresoftware.b4a.keywords.Common.Application.getIcon());
 };
 //BA.debugLineNum = 169;BA.debugLine="nb6.color(0xFF00AEFF)";
_nb61._color((int) (0xff00aeff));
 //BA.debugLineNum = 171;BA.debugLine="nb6.addbuttonaction(main2.icon_back_noti,\"\",media";
_nb61._addbuttonaction(mostCurrent._main2._icon_back_noti,"",(Object)(mostCurrent._media_button_noti.getObject()),"backmusic");
 //BA.debugLineNum = 172;BA.debugLine="nb6.addbuttonaction(main2.icon_pause_noti,\"\",media";
_nb61._addbuttonaction(mostCurrent._main2._icon_pause_noti,"",(Object)(mostCurrent._media_button_noti.getObject()),"pause");
 //BA.debugLineNum = 173;BA.debugLine="nb6.addbuttonaction(main2.icon_stop_noti,\"\",media";
_nb61._addbuttonaction(mostCurrent._main2._icon_stop_noti,"",(Object)(mostCurrent._media_button_noti.getObject()),"stop");
 //BA.debugLineNum = 174;BA.debugLine="nb6.addbuttonaction(main2.icon_next_noti,\"\",media";
_nb61._addbuttonaction(mostCurrent._main2._icon_next_noti,"",(Object)(mostCurrent._media_button_noti.getObject()),"nextmusic");
 //BA.debugLineNum = 176;BA.debugLine="nb6.mediastyle";
_nb61._mediastyle();
 //BA.debugLineNum = 178;BA.debugLine="Dim n As Notification = nb6.Build(name_music_noti";
// The title is name_music_noti, so it must be set before this method runs, as both track-change
// methods do.
_n = _nb61._build(_name_music_noti,"","tag",(Object)(mostCurrent._fehrest_music.getObject()));
 //BA.debugLineNum = 179;BA.debugLine="n.Notify(1)";
_n.Notify((int) (1));
 //BA.debugLineNum = 180;BA.debugLine="Service.StartForeground(1,n)";
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_n.getObject()));
 //BA.debugLineNum = 181;BA.debugLine="End Sub";
return "";
}
/**
 * Pauses the player only when act_pause is true; pause_media_player in fehrest_music is queued in
 * either case.
 */
public static String  _pause_music() throws Exception{
 //BA.debugLineNum = 267;BA.debugLine="Sub pause_music()";
 //BA.debugLineNum = 268;BA.debugLine="If Act_Pause= True Then mp.Pause";
if (mostCurrent._fehrest_music._act_pause==anywheresoftware.b4a.keywords.Common.True) { 
_mp.Pause();};
 //BA.debugLineNum = 269;BA.debugLine="CallSubDelayed(fehrest_music, \"pause_media_player";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._fehrest_music.getObject()),"pause_media_player");
 //BA.debugLineNum = 270;BA.debugLine="Log(\"CallSubDelayed(pause_music)\")";
anywheresoftware.b4a.keywords.Common.LogImpl("15073286","CallSubDelayed(pause_music)",0);
 //BA.debugLineNum = 271;BA.debugLine="End Sub";
return "";
}
/**
 * Mirrors pause_music: it plays only when act_pause is true and always queues play_media_player in
 * fehrest_music.
 */
public static String  _play_music() throws Exception{
 //BA.debugLineNum = 263;BA.debugLine="Sub play_music()";
 //BA.debugLineNum = 264;BA.debugLine="If Act_Pause= True Then mp.Play";
if (mostCurrent._fehrest_music._act_pause==anywheresoftware.b4a.keywords.Common.True) { 
_mp.Play();};
 //BA.debugLineNum = 265;BA.debugLine="CallSubDelayed(fehrest_music, \"play_media_player\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._fehrest_music.getObject()),"play_media_player");
 //BA.debugLineNum = 266;BA.debugLine="Log(\"CallSubDelayed(play_music)\")";
anywheresoftware.b4a.keywords.Common.LogImpl("15007751","CallSubDelayed(play_music)",0);
 //BA.debugLineNum = 267;BA.debugLine="End Sub";
return "";
}
/**
 * Raised when mp finishes a file, because service_create gave mp the event prefix "player". It
 * queues loop_mp_And_next_mp in fehrest_music and, when main2.next_mp is true, also advances at
 * once through next_music, then resets fehrest_music.int_scrol to 0.
 */
public static String  _player_complete() throws Exception{
 //BA.debugLineNum = 257;BA.debugLine="Sub player_Complete";
 //BA.debugLineNum = 258;BA.debugLine="CallSubDelayed(fehrest_music,\"loop_mp_And_next_mp\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._fehrest_music.getObject()),"loop_mp_And_next_mp");
 //BA.debugLineNum = 260;BA.debugLine="If next_mp = True Then";
if (mostCurrent._main2._next_mp==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 261;BA.debugLine="next_music";
_next_music();
 };
 //BA.debugLineNum = 264;BA.debugLine="int_scrol=0";
mostCurrent._fehrest_music._int_scrol = (int) (0);
 //BA.debugLineNum = 267;BA.debugLine="End Sub";
return "";
}
/**
 * Creates the process-wide objects with their starting values. mp and mediadata are only
 * constructed here and cannot be used until service_create initializes them.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 5;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 7;BA.debugLine="Private mp As MediaPlayer";
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLineNum = 8;BA.debugLine="Private ejra_mp As Boolean=False";
_ejra_mp = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 9;BA.debugLine="Private valueskb As Int=0";
_valueskb = (int) (0);
 //BA.debugLineNum = 10;BA.debugLine="Dim mediadata As cmediadata";
_mediadata = new cmediadata();
 //BA.debugLineNum = 11;BA.debugLine="Private nb6 As nb6";
_nb61 = new nb6();
 //BA.debugLineNum = 12;BA.debugLine="Private bm As Bitmap";
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLineNum = 13;BA.debugLine="Dim covermusic As Boolean = False";
_covermusic = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 14;BA.debugLine="Dim name_music_noti As String";
_name_music_noti = "";
 //BA.debugLineNum = 16;BA.debugLine="End Sub";
return "";
}
/**
 * Gives bm the app icon as a default for notifications built before any cover is read, then
 * initializes the metadata reader and the player. Initialize2 with "player" ties mp's completion
 * event to player_complete.
 */
public static String  _service_create() throws Exception{
 //BA.debugLineNum = 18;BA.debugLine="Sub Service_Create";
 //BA.debugLineNum = 21;BA.debugLine="bm  = Application.Icon";
_bm = anywheresoftware.b4a.keywords.Common.Application.getIcon();
 //BA.debugLineNum = 22;BA.debugLine="mediadata.Initialize";
_mediadata._initialize(processBA);
 //BA.debugLineNum = 23;BA.debugLine="mp.Initialize2(\"player\")";
_mp.Initialize2(processBA,"player");
 //BA.debugLineNum = 24;BA.debugLine="End Sub";
return "";
}
/**
 * Empty sub; onDestroy still raises it before clearing the service references.
 */
public static String  _service_destroy() throws Exception{
 //BA.debugLineNum = 176;BA.debugLine="Sub Service_Destroy";
 //BA.debugLineNum = 178;BA.debugLine="End Sub";
return "";
}
/**
 * Drops the automatic foreground state applied on start, so the service stays in the foreground
 * only through the notification that notification_button posts.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
 //BA.debugLineNum = 30;BA.debugLine="Sub Service_Start (StartingIntent As Intent)";
 //BA.debugLineNum = 34;BA.debugLine="Service.StopAutomaticForeground";
mostCurrent._service.StopAutomaticForeground();
 //BA.debugLineNum = 35;BA.debugLine="End Sub";
return "";
}
/**
 * Stops the player only when act_pause is true, then leaves the foreground and cancels
 * notification id 1, the id notification_button uses; a new NotificationWrapper is enough because
 * Cancel works by id. cancel_noti in media_button_noti runs through CallSubNew, directly and not
 * queued, while stop_media_player in fehrest_music is queued with CallSubDelayed.
 */
public static String  _stop_music() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
 //BA.debugLineNum = 273;BA.debugLine="Sub stop_music()";
 //BA.debugLineNum = 275;BA.debugLine="If Act_Pause= True Then mp.Stop";
if (mostCurrent._fehrest_music._act_pause==anywheresoftware.b4a.keywords.Common.True) { 
_mp.Stop();};
 //BA.debugLineNum = 277;BA.debugLine="Dim n As Notification";
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
 //BA.debugLineNum = 278;BA.debugLine="Service.StopForeground(1)";
mostCurrent._service.StopForeground((int) (1));
 //BA.debugLineNum = 279;BA.debugLine="n.Cancel(1)";
_n.Cancel((int) (1));
 //BA.debugLineNum = 281;BA.debugLine="CallSubNew(media_button_noti, \"cancel_noti\")";
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._media_button_noti.getObject()),"cancel_noti");
 //BA.debugLineNum = 284;BA.debugLine="CallSubDelayed(fehrest_music, \"stop_media_player\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._fehrest_music.getObject()),"stop_media_player");
 //BA.debugLineNum = 287;BA.debugLine="End Sub";
return "";
}
/**
 * Receives broadcasts addressed to this service and starts it, attaching the received intent under
 * the extra "b4a_internal_intent" so the start handling can see the broadcast that caused it. A
 * null intent starts the service without that extra.
 */
public static class media_BR extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        BA.LogInfo("** Receiver (media) OnReceive **");
        android.content.Intent in = new android.content.Intent(context, media.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
                (context, in, false, BA.class);
    }

}
}
