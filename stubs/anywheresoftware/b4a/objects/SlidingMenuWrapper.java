// Stand-in for the side-menu library: a panel over the activity's content, shown and hidden on request.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class SlidingMenuWrapper {
    public static final int LEFT = 0;
    private BA ba;
    private BALayout menu;
    private int behindOffset;
    private int mode = LEFT;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        menu = new BALayout(ba.context);
        menu.setVisibility(View.GONE);
        ba.layout.addView(menu);
        place();
    }

    /** The menu covers the content but for behindOffset pixels on the side away from the menu. */
    private void place() {
        int width = ba.layout.getWidth() - behindOffset;
        menu.setLayoutParams(new AbsoluteLayout.LayoutParams(width, -1, mode == LEFT ? 0 : behindOffset, 0));
    }

    public void setBehindOffset(int offset) {
        behindOffset = offset;
        place();
    }

    public void setMode(int mode) {
        this.mode = mode;
        place();
    }

    public PanelWrapper getMenu() {
        PanelWrapper p = new PanelWrapper();
        p.setObject(menu);
        return p;
    }

    public boolean getVisible() {
        return menu.getVisibility() == View.VISIBLE;
    }

    /**
     * The menu opens only through this call, with no drag or animation, unlike the library, where
     * the user can also open it by dragging.
     */
    public void ShowMenu() {
        menu.setVisibility(View.VISIBLE);
        menu.bringToFront();
    }

    public void HideMenus() {
        menu.setVisibility(View.GONE);
    }
}
