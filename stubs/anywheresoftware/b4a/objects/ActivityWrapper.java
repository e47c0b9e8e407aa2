// Stand-in for the app runtime's activity wrapper: the activity's root layout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.layout);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.layout);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
