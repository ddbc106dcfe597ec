package com.telsator;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Reads a track's tags and embedded cover.
 */
public class cmediadata extends B4AClass.ImplB4AClass{
public MediaMetadataRetriever _mmr = null;
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
// One retriever per instance, reused for every track; processmediafile has to run before
// getembeddedpicture reads anything.
_mmr = new MediaMetadataRetriever();
return "";
}
public String  _processmediafile(String _dir,String _file) throws Exception{
// Points the retriever at dir/file; later reads describe this track until the next call.
_mmr.setDataSource(new java.io.File(_dir,_file).toString());
return "";
}
/**
 * The cover of the last processed track; its bitmap is null when the track has none.
 */
public BitmapDrawable  _getembeddedpicture() throws Exception{
byte[] _b = _mmr.getEmbeddedPicture();
return new BitmapDrawable(ba.context.getResources(),_b == null ? null : BitmapFactory.decodeByteArray(_b,0,_b.length));
}
}
