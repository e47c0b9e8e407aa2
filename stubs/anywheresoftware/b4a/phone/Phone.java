// Stand-in for the app runtime's phone library: data state, settings and the browser intent.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
    private static final String[] DATA_STATES = {"DISCONNECTED", "CONNECTING", "CONNECTED", "SUSPENDED"};

    public String GetDataState() {
        int state = ((TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getDataState();
        return state >= 0 && state < DATA_STATES.length ? DATA_STATES[state] : "UNKNOWN";
    }

    /** The named setting, from the global table or else the system one; "" when it is unset. */
    public String GetSettings(String name) {
        String v = Settings.Global.getString(BA.applicationContext.getContentResolver(), name);
        if (v == null)
            v = Settings.System.getString(BA.applicationContext.getContentResolver(), name);
        return v == null ? "" : v;
    }

    /**
     * Only OpenBrowser here; the runtime's PhoneIntents also builds other intents, such as
     * PlayAudio and PlayVideo.
     */
    public static class PhoneIntents {
        public Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
