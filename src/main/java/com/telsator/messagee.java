/*
 * Builds and drives a custom message box laid over an activity: a dimmed full-screen panel holding
 * a framed card with an optional icon, a title, a message, a checkbox and three buttons.
 * _initialize must run first; it creates every view, sizes it from the activity's dimensions and
 * hides it. _show then fills in the texts, rearranges the buttons for the captions given and makes
 * the box visible. A button click stores a result in the shared _result field and hides the box.
 * In modal mode _show pumps events until that field turns nonzero and returns it; otherwise _show
 * returns 0 at once and the click delivers the result to the caller's <event>_results sub.
 */
package com.telsator;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implementing SubDelegator lets the runtime reach show by name through callSub.
 */
public class messagee extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Shared by all instances: filled from the first instance's class in innerInitialize and handed to
 * every later BA.
 */
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public Object _mmodule = null;
public anywheresoftware.b4a.objects.PanelWrapper _background = null;
public anywheresoftware.b4a.objects.PanelWrapper _frame = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _line = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _msglbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
/**
 * Last button result; 0 means no click yet, and the modal wait loop in _show depends on that.
 */
public int _result = 0;
/**
 * Current layout factor, equal to _sf times the factor last passed to _setscale.
 */
public float _scale = 0f;
/**
 * Base factor derived from the screen size in _initialize; _setscale multiplies this value, never
 * the current _scale.
 */
public float _sf = 0f;
/**
 * True makes _show block and return the result; false makes _show return 0 and the click raise the
 * callback instead.
 */
public boolean _modalmsg = false;
public String _event = "";
/**
 * Activity width and height captured at initialization, used to centre the frame in both
 * _initialize and _setscale.
 */
public int _aw = 0;
public int _ah = 0;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb = null;
public dateutils _dateutils = null;
public com.telsator.main _main = null;
public com.telsator.act_link _act_link = null;
public com.telsator.downloadservice _downloadservice = null;
public com.telsator.fehrest_music _fehrest_music = null;
public com.telsator.firebasemessaging _firebasemessaging = null;
public com.telsator.httputils2service2 _httputils2service2 = null;
public com.telsator.main2 _main2 = null;
public com.telsator.main3 _main3 = null;
public com.telsator.media _media = null;
public com.telsator.media_button_noti _media_button_noti = null;
public com.telsator.starter _starter = null;
public com.telsator.tokens _tokens = null;
public com.telsator.httputils2service _httputils2service = null;
public com.telsator.xuiviewsutils _xuiviewsutils = null;
/**
 * Creates the BA context only once per instance, then runs _class_globals every time it is called,
 * so calling _initialize again resets every field before rebuilding the views.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.telsator.messagee");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode the globals sub is invoked directly by reflection; otherwise it is raised as an
// event through the BA.
if (BA.isShellModeRuntimeCheck(ba))
this.getClass().getMethod("_class_globals", com.telsator.messagee.class).invoke(this, new Object[] {null});
else
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Exposes the dimmed background panel, the root of the whole box, as a generic view.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview() throws Exception{
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_background.getObject()));
}
/**
 * The background is initialized with event prefix "bg", so its click and long-click events arrive
 * at these two subs, which do nothing.
 */
public String  _bg_click() throws Exception{
return "";
}
public String  _bg_long_click() throws Exception{
return "";
}
/**
 * Shared handler for all three buttons, because each is initialized with event prefix "button";
 * Sender identifies which one fired.
 */
public String  _button_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// A checked checkbox flips the sign of the button's tag, so the caller can tell both the button
// and the checkbox state from one integer.
if (_cb.getChecked()) { 
_result = (int) (BA.ObjectToNumber(_b.getTag())*-1);
 }else {
_result = (int) (BA.ObjectToNumber(_b.getTag()));
 };
// Only non-modal boxes raise the callback; a modal box hands the result back through the wait loop
// in _show.
if (__c.Not(_modalmsg)) { 
__c.CallSubNew2(ba,_mmodule,_event+"_results",(Object)(_result));};
_background.setVisible(__c.False);
return "";
}
public String  _class_globals() throws Exception{
_mmodule = new Object();
_background = new anywheresoftware.b4a.objects.PanelWrapper();
_frame = new anywheresoftware.b4a.objects.PanelWrapper();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_line = new anywheresoftware.b4a.objects.PanelWrapper();
// Three buttons: index 0 gets the positive response tag, 1 cancel and 2 negative.
_btn = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (3)];
{
int d0 = _btn.length;
for (int i0 = 0;i0 < d0;i0++) {
_btn[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
_titlelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_msglbl = new anywheresoftware.b4a.objects.LabelWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_result = 0;
_scale = 0f;
_sf = 0f;
// Boxes start modal unless set_type(false) is called.
_modalmsg = __c.True;
_event = "";
_aw = 0;
_ah = 0;
_cb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
public String  _frame_color(int _clr) throws Exception{
_frame.setColor(_clr);
return "";
}
/**
 * Builds the view tree background, frame, inner panel p, then icon, title, line, message, checkbox
 * and buttons, with every offset given in dip and multiplied by _scale. The background is added to
 * the activity here, so it must be called before _show or _setscale.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mmodule,String _event,int _backgroundcolor,int _titlecolor,int _titletextsize,int _messagecolor,int _messagesize,int _linecolor,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _clrs = null;
int _i = 0;
this._aw = _activity.getWidth();
this._ah = _activity.getHeight();
_clrs = new int[(int) (2)];
;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Screen factor: for a 1080x1920 activity at density 3, 1.2*1920/800/3 gives 0.96.
_sf = (float) (1.2*__c.Max(this._aw,this._ah)/(double)800/(double)__c.Density);
_scale = _sf;
this._mmodule = _mmodule;
this._event = _event;
_background.Initialize(ba,"bg");
_activity.AddView((android.view.View)(_background.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_frame.Initialize(ba,"");
_iv.Initialize(ba,"");
_p.Initialize(ba,"");
_line.Initialize(ba,"");
_titlelbl.Initialize(ba,"");
_msglbl.Initialize(ba,"");
// Alpha 170 of 255 dims the activity behind the box without hiding it.
_background.setColor(__c.Colors.ARGB((int) (170),(int) (0),(int) (0),(int) (0)));
_frame.setColor(_backgroundcolor);
_p.setColor(__c.Colors.DarkGray);
_titlelbl.setTextSize((float) (_titletextsize*_scale));
_titlelbl.setTextColor(_titlecolor);
_titlelbl.setGravity(__c.Gravity.CENTER);
_msglbl.setTextSize((float) (_messagesize*_scale));
_msglbl.setTextColor(_messagecolor);
_msglbl.setGravity(__c.Gravity.CENTER_HORIZONTAL);
_line.setColor(_linecolor);
_clrs[(int) (1)] = __c.Colors.RGB((int) (80),(int) (80),(int) (80));
_clrs[(int) (0)] = __c.Colors.White;
// Vertical gradient from white at the top to dark grey at the bottom, used as the background of
// every button.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_clrs);
_gd.setCornerRadius((float) (__c.DipToCurrent((int) (5))));
{
final int step15 = 1;
final int limit15 = (int) (2);
// Runs for indices 0, 1 and 2 inclusive, covering the whole button array.
for (_i = (int) (0); (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
_btn[_i].Initialize(ba,"button");
_btn[_i].setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_btn[_i].setTextSize((float) (_messagesize*_scale));
_btn[_i].setTextColor(__c.Colors.Black);
 }
};
// These tags are what _button_click turns into the result value.
_btn[(int) (0)].setTag((Object)(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE));
_btn[(int) (1)].setTag((Object)(anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL));
_btn[(int) (2)].setTag((Object)(anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE));
_iv.setGravity(__c.Gravity.FILL);
_cb.Initialize(ba,"cb");
// Fixed caption; its text is drawn 4 units smaller than the message text.
_cb.setText(BA.ObjectToCharSequence("\u062f\u06cc\u06af\u0631 \u0627\u06cc\u0646 \u067e\u06cc\u063a\u0627\u0645 \u0631\u0627 \u0646\u0645\u0627\u06cc\u0634 \u0646\u062f\u0647"));
_cb.setChecked(__c.False);
_cb.setTextSize((float) (_messagesize*_scale-4));
// Frame is 250 by 210 dip scaled, offset from the centre. With aw 1080, density 3 and scale 0.96:
// 130 dip is 390 px, times 0.96 gives 374, so left is 540-374=165 and width is 750*0.96=720.
_background.AddView((android.view.View)(_frame.getObject()),(int) (this._aw/(double)2-__c.DipToCurrent((int) (130))*_scale),(int) (this._ah/(double)2-__c.DipToCurrent((int) (105))*_scale),(int) (__c.DipToCurrent((int) (250))*_scale),(int) (__c.DipToCurrent((int) (210))*_scale));
_frame.AddView((android.view.View)(_p.getObject()),(int) (__c.DipToCurrent((int) (5))*_scale),(int) (__c.DipToCurrent((int) (5))*_scale),(int) (__c.DipToCurrent((int) (240))*_scale),(int) (__c.DipToCurrent((int) (200))*_scale));
_p.AddView((android.view.View)(_iv.getObject()),(int) (__c.DipToCurrent((int) (15))*_scale),(int) (__c.DipToCurrent((int) (5))*_scale),(int) (__c.DipToCurrent((int) (40))*_scale),(int) (__c.DipToCurrent((int) (40))*_scale));
_p.AddView((android.view.View)(_titlelbl.getObject()),(int) (__c.DipToCurrent((int) (70))*_scale),(int) (__c.DipToCurrent((int) (5))*_scale),(int) (__c.DipToCurrent((int) (165))*_scale),(int) (__c.DipToCurrent((int) (40))*_scale));
_p.AddView((android.view.View)(_line.getObject()),(int) (0),(int) (__c.DipToCurrent((int) (50))*_scale),_p.getWidth(),(int) (__c.DipToCurrent((int) (3))*_scale));
_p.AddView((android.view.View)(_msglbl.getObject()),(int) (__c.DipToCurrent((int) (5))*_scale),(int) (__c.DipToCurrent((int) (60))*_scale),(int) (__c.DipToCurrent((int) (230))*_scale),(int) (__c.DipToCurrent((int) (50))*_scale));
_p.AddView((android.view.View)(_btn[(int) (0)].getObject()),(int) (__c.DipToCurrent((int) (5))*_scale),(int) (__c.DipToCurrent((int) (145))*_scale),(int) (__c.DipToCurrent((int) (73))*_scale),(int) (__c.DipToCurrent((int) (50))*_scale));
_p.AddView((android.view.View)(_btn[(int) (1)].getObject()),(int) (__c.DipToCurrent((int) (83))*_scale),(int) (__c.DipToCurrent((int) (145))*_scale),(int) (__c.DipToCurrent((int) (74))*_scale),(int) (__c.DipToCurrent((int) (50))*_scale));
_p.AddView((android.view.View)(_btn[(int) (2)].getObject()),(int) (__c.DipToCurrent((int) (162))*_scale),(int) (__c.DipToCurrent((int) (145))*_scale),(int) (__c.DipToCurrent((int) (73))*_scale),(int) (__c.DipToCurrent((int) (50))*_scale));
_p.AddView((android.view.View)(_cb.getObject()),(int) (__c.DipToCurrent((int) (10))*_scale),(int) (__c.DipToCurrent((int) (100))*_scale),(int) (__c.DipToCurrent((int) (230))*_scale),(int) (__c.DipToCurrent((int) (30))*_scale));
// Kept hidden until _show makes it visible.
_background.setVisible(__c.False);
return "";
}
public String  _line_color(int _clr) throws Exception{
_line.setColor(_clr);
return "";
}
/**
 * Applies the size through the current _scale, so the result depends on the last _setscale call.
 */
public String  _set_button_font_size(int _sz) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (2);
for (_i = (int) (0); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_btn[_i].setTextSize((float) (_sz*_scale));
 }
};
return "";
}
/**
 * Switches between the blocking and the callback style described on _modalmsg.
 */
public String  _set_type(boolean _t) throws Exception{
_modalmsg = _t;
return "";
}
/**
 * Factors do not accumulate: two calls to _setscale(1.5) both leave _scale at _sf*1.5. Only
 * positions and sizes change; text sizes keep their earlier values.
 */
public String  _setscale(float _newscale) throws Exception{
_scale = (float) (_sf*_newscale);
_frame.SetLayout((int) (_aw/(double)2-__c.DipToCurrent((int) (130))*_scale),(int) (_ah/(double)2-__c.DipToCurrent((int) (105))*_scale),(int) (__c.DipToCurrent((int) (250))*_scale),(int) (__c.DipToCurrent((int) (210))*_scale));
_p.SetLayout((int) (__c.DipToCurrent((int) (5))*_scale),(int) (__c.DipToCurrent((int) (5))*_scale),(int) (__c.DipToCurrent((int) (240))*_scale),(int) (__c.DipToCurrent((int) (200))*_scale));
_iv.SetLayout((int) (__c.DipToCurrent((int) (15))*_scale),(int) (__c.DipToCurrent((int) (5))*_scale),(int) (__c.DipToCurrent((int) (40))*_scale),(int) (__c.DipToCurrent((int) (40))*_scale));
_titlelbl.SetLayout((int) (__c.DipToCurrent((int) (70))*_scale),(int) (__c.DipToCurrent((int) (5))*_scale),(int) (__c.DipToCurrent((int) (165))*_scale),(int) (__c.DipToCurrent((int) (40))*_scale));
_line.SetLayout((int) (0),(int) (__c.DipToCurrent((int) (50))*_scale),_p.getWidth(),(int) (__c.DipToCurrent((int) (3))*_scale));
_msglbl.SetLayout((int) (__c.DipToCurrent((int) (5))*_scale),(int) (__c.DipToCurrent((int) (60))*_scale),(int) (__c.DipToCurrent((int) (230))*_scale),(int) (__c.DipToCurrent((int) (80))*_scale));
_btn[(int) (0)].SetLayout((int) (__c.DipToCurrent((int) (5))*_scale),(int) (__c.DipToCurrent((int) (145))*_scale),(int) (__c.DipToCurrent((int) (73))*_scale),(int) (__c.DipToCurrent((int) (50))*_scale));
_btn[(int) (1)].SetLayout((int) (__c.DipToCurrent((int) (83))*_scale),(int) (__c.DipToCurrent((int) (145))*_scale),(int) (__c.DipToCurrent((int) (74))*_scale),(int) (__c.DipToCurrent((int) (50))*_scale));
_btn[(int) (2)].SetLayout((int) (__c.DipToCurrent((int) (162))*_scale),(int) (__c.DipToCurrent((int) (145))*_scale),(int) (__c.DipToCurrent((int) (73))*_scale),(int) (__c.DipToCurrent((int) (50))*_scale));
_cb.SetLayout((int) (__c.DipToCurrent((int) (10))*_scale),(int) (__c.DipToCurrent((int) (100))*_scale),(int) (__c.DipToCurrent((int) (230))*_scale),(int) (__c.DipToCurrent((int) (30))*_scale));
return "";
}
/**
 * Returns the signed button result in modal mode and 0 in non-modal mode. An empty button2 or
 * button3 caption hides that button; button1 is always shown.
 */
public int  _show(String _title,String _msg,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,String _button1,String _button2,String _button3) throws Exception{
_titlelbl.setText(BA.ObjectToCharSequence(_title));
_msglbl.setText(BA.ObjectToCharSequence(_msg));
_btn[(int) (0)].setText(BA.ObjectToCharSequence(_button1));
// With button2 empty there are two layouts: one centred button, or buttons 0 and 2 at 110 dip
// each.
if ((_button2).equals("")) { 
_btn[(int) (1)].setVisible(__c.False);
if ((_button3).equals("")) { 
_btn[(int) (2)].setVisible(__c.False);
// Single button: left 65 dip and width 110 dip put its middle at 120 dip, the centre of the 240
// dip panel; top and height stay as last laid out.
_btn[(int) (0)].setLeft((int) (__c.DipToCurrent((int) (65))*_scale));
_btn[(int) (0)].setWidth((int) (__c.DipToCurrent((int) (110))*_scale));
 }else {
// Two buttons: 5 to 115 and 125 to 235 dip, leaving a 10 dip gap.
_btn[(int) (0)].SetLayout((int) (__c.DipToCurrent((int) (5))*_scale),(int) (__c.DipToCurrent((int) (145))*_scale),(int) (__c.DipToCurrent((int) (110))*_scale),(int) (__c.DipToCurrent((int) (50))*_scale));
_btn[(int) (2)].SetLayout((int) (__c.DipToCurrent((int) (125))*_scale),(int) (__c.DipToCurrent((int) (145))*_scale),(int) (__c.DipToCurrent((int) (110))*_scale),(int) (__c.DipToCurrent((int) (50))*_scale));
_btn[(int) (2)].setText(BA.ObjectToCharSequence(_button3));
_btn[(int) (2)].setVisible(__c.True);
 };
 }else {
// Three captions restore the default thirds layout from _initialize, undoing any earlier
// two-button or one-button arrangement.
_btn[(int) (0)].SetLayout((int) (__c.DipToCurrent((int) (5))*_scale),(int) (__c.DipToCurrent((int) (145))*_scale),(int) (__c.DipToCurrent((int) (73))*_scale),(int) (__c.DipToCurrent((int) (50))*_scale));
_btn[(int) (1)].SetLayout((int) (__c.DipToCurrent((int) (83))*_scale),(int) (__c.DipToCurrent((int) (145))*_scale),(int) (__c.DipToCurrent((int) (74))*_scale),(int) (__c.DipToCurrent((int) (50))*_scale));
_btn[(int) (2)].SetLayout((int) (__c.DipToCurrent((int) (162))*_scale),(int) (__c.DipToCurrent((int) (145))*_scale),(int) (__c.DipToCurrent((int) (73))*_scale),(int) (__c.DipToCurrent((int) (50))*_scale));
_btn[(int) (1)].setText(BA.ObjectToCharSequence(_button2));
_btn[(int) (2)].setText(BA.ObjectToCharSequence(_button3));
_btn[(int) (1)].setVisible(__c.True);
_btn[(int) (2)].setVisible(__c.True);
 };
// With an icon the title shares the row with it and aligns left; without one it spans the panel
// and is centred.
if (_icon.IsInitialized()) { 
_iv.setBitmap((android.graphics.Bitmap)(_icon.getObject()));
_iv.setVisible(__c.True);
_titlelbl.setLeft((int) (__c.DipToCurrent((int) (70))*_scale));
_titlelbl.setWidth((int) (__c.DipToCurrent((int) (165))*_scale));
_titlelbl.setGravity(__c.Gravity.LEFT);
 }else {
_iv.setVisible(__c.False);
_titlelbl.setLeft((int) (__c.DipToCurrent((int) (5))*_scale));
_titlelbl.setWidth((int) (__c.DipToCurrent((int) (230))*_scale));
_titlelbl.setGravity(__c.Gravity.CENTER_HORIZONTAL);
 };
_background.setVisible(__c.True);
// Raises the box above views added to the activity after _initialize.
_background.BringToFront();
if (_modalmsg) { 
// Cleared first so a result left from an earlier click cannot end the wait at once.
_result = (int) (0);
// block here, pumping events, until a button click sets the result
while (_result==0) {
__c.DoEvents();
 }
;
return _result;
 }else {
// Non-modal callers get 0 here and the real result later through <event>_results.
return (int) (0);
 }
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((String) args[0], (String) args[1], (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) args[2], (String) args[3], (String) args[4], (String) args[5]);
return BA.SubDelegator.SubNotFound;
}
}
