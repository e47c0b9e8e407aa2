// Stand-in for the app runtime's view wrapper base: absolute placement, tag, colour and animated layout.
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Offers only part of the runtime's view wrapper; the real one also has members such as Visible,
 * RemoveView and BringToFront.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    private ViewGroup.LayoutParams lp() {
        if (getObject().getLayoutParams() == null)
            getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(-2, -2, 0, 0));
        return getObject().getLayoutParams();
    }

    private AbsoluteLayout.LayoutParams place() {
        return (AbsoluteLayout.LayoutParams) lp();
    }

    private void relayout() {
        getObject().setLayoutParams(getObject().getLayoutParams());
    }

    public int getLeft() {
        return place().x;
    }

    public void setLeft(int left) {
        place().x = left;
        relayout();
    }

    public int getTop() {
        return place().y;
    }

    public void setTop(int top) {
        place().y = top;
        relayout();
    }

    public int getWidth() {
        return lp().width;
    }

    public void setWidth(int width) {
        lp().width = width;
        relayout();
    }

    public int getHeight() {
        return lp().height;
    }

    public void setHeight(int height) {
        lp().height = height;
        relayout();
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    /** Moves and resizes the view to the given place over ms milliseconds. */
    public void SetLayoutAnimated(int ms, int left, int top, int width, int height) {
        AbsoluteLayout.LayoutParams p = place();
        int l0 = p.x, t0 = p.y, w0 = p.width, h0 = p.height;
        ValueAnimator a = ValueAnimator.ofFloat(0, 1).setDuration(ms);
        a.addUpdateListener(an -> {
            float f = an.getAnimatedFraction();
            p.x = l0 + Math.round((left - l0) * f);
            p.y = t0 + Math.round((top - t0) * f);
            p.width = w0 + Math.round((width - w0) * f);
            p.height = h0 + Math.round((height - h0) * f);
            relayout();
        });
        a.start();
    }

    public void SetColorAnimated(int ms, int fromColor, int toColor) {
        ValueAnimator a = ValueAnimator.ofArgb(fromColor, toColor).setDuration(ms);
        a.addUpdateListener(an -> setColor((Integer) an.getAnimatedValue()));
        a.start();
    }
}
