/*
 * Designer layout script: sets scale rate 0.3, scales all views, then stretches "pr" to fill the
 * parent, overriding whatever size scaleAll gave it.
 */
package com.telsator.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_customlistview {
	
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.3d);
			LayoutBuilder.scaleAll(views);
			views.get("pr").vw.setLeft((int)((0d / 100) * width));
			views.get("pr").vw.setTop((int)((0d / 100) * height));
			views.get("pr").vw.setWidth((int)((100d / 100) * width));
			views.get("pr").vw.setHeight((int)((100d / 100) * height));
	}


}
