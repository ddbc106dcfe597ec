/*
 * Designer layout script: sets scale rate 0.3, then scaleAll resizes every view; no positions set.
 */
package com.telsator.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_searchtemplate {
	
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.3d);
			LayoutBuilder.scaleAll(views);
	}


}
