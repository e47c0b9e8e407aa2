// Stand-in for the app runtime's panel wrapper: an absolute layout that loads layout files and binds their views.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void Initialize(BA ba, String eventName) {
        setObject(new BALayout(ba.context));
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    /** Inflates res/layout/name into this panel and binds each view with an id to the module's field and subs. */
    public void LoadLayout(String name, BA ba) throws Exception {
        ViewGroup parent = getObject();
        int first = parent.getChildCount();
        // Inflates an Android layout resource of that name, unlike the runtime, which reads the
        // designer layout file name.bal from the assets.
        LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(name, "layout", BA.packageName), parent, true);
        for (int i = first; i < parent.getChildCount(); i++)
            bind(parent.getChildAt(i), ba);
    }

    private static void bind(View view, BA ba) throws Exception {
        if (view.getId() != View.NO_ID)
            ba.bindView(view.getResources().getResourceEntryName(view.getId()), view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                bind(((ViewGroup) view).getChildAt(i), ba);
    }
}
