/*
 * Builds one Android notification in steps on a single Notification.Builder. _initialize registers
 * the channel and creates the builder. The setters add icons, colour, buttons and media style, and
 * _build adds the texts and the tap intent and returns the result. _initialize must run first,
 * because every other method uses _nbuilder. The builder is reused, so actions added by earlier
 * calls stay on later builds.
 */
package com.telsator;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

/**
 * Notification builder: one channel, icons, colour, buttons and media style.
 */
public class nb6 extends B4AClass.ImplB4AClass{
public Notification.Builder _nbuilder = null;
public String  _initialize(BA _ba,String _channelid,String _channelname,String _importance) throws Exception{
ba = _ba;
// "MIN", "LOW", "DEFAULT" and "HIGH" are NotificationManager's importances 1 to 4
NotificationChannel _channel = new NotificationChannel(_channelid,_channelname,java.util.Arrays.asList("MIN","LOW","DEFAULT","HIGH").indexOf(_importance)+1);
((NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(_channel);
_nbuilder = new Notification.Builder(ba.context,_channelid);
return "";
}
public String  _smallicon(BitmapWrapper _icon) throws Exception{
// The icon is built from the bitmap itself, not from a resource id, so any decoded bitmap can
// serve.
_nbuilder.setSmallIcon(Icon.createWithBitmap((Bitmap) _icon.getObject()));
return "";
}
public String  _largeicon(BitmapWrapper _icon) throws Exception{
_nbuilder.setLargeIcon((Bitmap) _icon.getObject());
return "";
}
public String  _color(int _clr) throws Exception{
_nbuilder.setColor(_clr);
return "";
}
/**
 * The button starts the target service with the action as the intent's action.
 */
public String  _addbuttonaction(BitmapWrapper _icon,String _title,Object _target,String _action) throws Exception{
Intent _in = new Intent(ba.context,(Class<?>) _target).setAction(_action);
// Every button uses request code 0 with FLAG_UPDATE_CURRENT. The action takes part in intent
// equality, so buttons with different actions still get separate pending intents; two buttons with
// the same action and target share one.
PendingIntent _pi = PendingIntent.getService(ba.context,0,_in,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
_nbuilder.addAction(new Notification.Action.Builder(Icon.createWithBitmap((Bitmap) _icon.getObject()),_title,_pi).build());
return "";
}
public String  _mediastyle() throws Exception{
_nbuilder.setStyle(new Notification.MediaStyle());
return "";
}
/**
 * A tap opens the activity, with the tag as the intent's "Notification_Tag" extra.
 */
public anywheresoftware.b4a.objects.NotificationWrapper  _build(String _title,String _content,String _tag,Object _activity) throws Exception{
Intent _in = new Intent(ba.context,(Class<?>) _activity).putExtra("Notification_Tag",_tag);
// Extras are not part of intent equality, so a later build for the same activity, with request
// code 0 and FLAG_UPDATE_CURRENT, replaces the tag in the earlier pending intent.
_nbuilder.setContentTitle(_title).setContentText(_content).setContentIntent(PendingIntent.getActivity(ba.context,0,_in,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
// The built Notification goes back inside B4A's NotificationWrapper so that B4A code can show it.
return (anywheresoftware.b4a.objects.NotificationWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.NotificationWrapper(),_nbuilder.build());
}
}
