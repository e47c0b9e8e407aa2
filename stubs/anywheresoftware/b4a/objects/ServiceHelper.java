// Stand-in for the app runtime's service helper. The app has no starter service, so the activity goes on at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** Returns true: no starter service runs first, so the caller posts its runnable itself. */
        public static boolean startFromActivity(BA ba, Runnable afterStart, boolean fromActivity) {
            return true;
        }
    }
}
