// Stand-in for the B4A runtime: the base of the view wrappers. Views sit in AbsoluteLayout parents,
// so left/top/width/height are the layout params B4A code sets and reads back.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

    /** Wires a click to "<event>_click" and a long click to "<event>_long_click", when those subs exist. */
    protected void innerInitialize(final BA ba, String eventName, T view) {
        setObject(view);
        final String event = eventName.toLowerCase(BA.cul);
        if (ba.subExists(event + "_click"))
            view.setOnClickListener(v -> ba.raiseEvent(v, event + "_click"));
        // This stub looks for a sub ending in _long_click, while B4A raises the LongClick event to
        // a sub ending in _longclick.
        if (ba.subExists(event + "_long_click"))
            view.setOnLongClickListener(v -> {
                ba.raiseEvent(v, event + "_long_click");
                return true;
            });
    }

    private AbsoluteLayout.LayoutParams lp() {
        return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
    }

    public void SetLayout(int left, int top, int width, int height) {
        getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public int getLeft() {
        return lp().x;
    }

    public void setLeft(int left) {
        AbsoluteLayout.LayoutParams lp = lp();
        lp.x = left;
        getObject().setLayoutParams(lp);
    }

    public int getTop() {
        return lp().y;
    }

    public void setTop(int top) {
        AbsoluteLayout.LayoutParams lp = lp();
        lp.y = top;
        getObject().setLayoutParams(lp);
    }

    public int getWidth() {
        return lp().width;
    }

    public void setWidth(int width) {
        AbsoluteLayout.LayoutParams lp = lp();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public int getHeight() {
        return lp().height;
    }

    public void setHeight(int height) {
        AbsoluteLayout.LayoutParams lp = lp();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void BringToFront() {
        getObject().bringToFront();
    }
}
