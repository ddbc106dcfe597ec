/*
 * Designer layout script: sets scale rate 0.3 and stretches "seek_lyric" to fill the parent.
 */
package com.telsator.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_seek_lyricseekbar {
	
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.3d);
			// Percent math: 0% of height gives top 0, 100% of width gives full width.
			views.get("seek_lyric").vw.setTop((int)((0d / 100) * height));
			views.get("seek_lyric").vw.setLeft((int)((0d / 100) * width));
			views.get("seek_lyric").vw.setHeight((int)((100d / 100) * height));
			views.get("seek_lyric").vw.setWidth((int)((100d / 100) * width));
	}


}
