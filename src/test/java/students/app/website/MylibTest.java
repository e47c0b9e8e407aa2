/*
 * Checks mylib's static helpers one at a time under Robolectric. Each helper is called with null
 * as its first argument, after @Before has built a BA on the application context. The views the
 * helpers take are wrapped in ConcreteViewWrapper, and connectivity is switched through the
 * TelephonyManager shadow and the global wifi_on setting.
 */
package students.app.website;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class MylibTest {
    Context app;

    @Before
    public void process() {
        app = RuntimeEnvironment.getApplication();
        // The BA is built and then dropped, because only its construction matters here.
        new BA(app, null, null, "students.app.website", "students.app.website.mylib");
    }

    ConcreteViewWrapper wrap(android.view.View v) {
        // Wraps a plain Android view in the B4A wrapper type that the view helpers accept.
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(v);
        return w;
    }

    @Test
    public void menuOutsideOneToSevenFallsToTheDefault() throws Exception {
        // Number 8 is outside 1 to 7, so the default entry comes back as title, subtitle and image
        // file name, in that order.
        assertArrayEquals(new String[] {"آموزش برنامه نویسی Android", "شامل فیلم تصویری،پروژه،ابزار", "android.png"}, mylib._getmenu(null, 8));
    }

    @Test
    public void fileNameIsTheTextAfterTheLastSlash() throws Exception {
        assertEquals("c.png", mylib._getfilename(null, "a/b/c.png"));
        // A name with no slash comes back whole.
        assertEquals("c.png", mylib._getfilename(null, "c.png"));
    }

    @Test
    public void helpIsSplitOnNLine() throws Exception {
        String[] parts = mylib._splithelp(null);
        // Three parts with no marker left in any of them means the help text is cut at each NLine
        // and the markers are dropped.
        assertEquals(3, parts.length);
        assertFalse(String.join("", parts).contains("NLine"));
    }

    @Test
    public void labelSpaceSetsTheLineSpacing() throws Exception {
        TextView label = new TextView(app);
        mylib._labelspace(null, wrap(label));
        // The extra spacing of 1 and the multiplier of 1.5 must match exactly, since the delta is
        // 0.
        assertEquals(1f, label.getLineSpacingExtra(), 0);
        assertEquals(1.5f, label.getLineSpacingMultiplier(), 0);
    }

    @Test
    public void parentIsTheViewHoldingIt() throws Exception {
        FrameLayout parent = new FrameLayout(app);
        TextView child = new TextView(app);
        parent.addView(child);
        assertSame(parent, mylib._getparent(null, wrap(child)).getObject());
    }

    @Test
    public void delayWaitsWhileRunningPostedWork() throws Exception {
        boolean[] ran = {false};
        // Work posted before the call must run during the 50 ms wait, so _delay has to keep
        // handling main-thread messages rather than just sleep.
        BA.handler.post(() -> ran[0] = true);
        long start = Common.DateTime.getNow();
        mylib._delay(null, 50);
        assertTrue(Common.DateTime.getNow() - start >= 50);
        assertTrue(ran[0]);
    }

    @Test
    public void internetIsDataOrWifi() throws Exception {
        // Robolectric starts with neither mobile data nor wifi, so the first check is false.
        // Either DATA_CONNECTED or the global wifi_on flag is then enough to make it true.
        assertFalse(mylib._checkinternet(null));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataState(TelephonyManager.DATA_CONNECTED);
        assertTrue(mylib._checkinternet(null));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataState(TelephonyManager.DATA_DISCONNECTED);
        Settings.Global.putInt(app.getContentResolver(), "wifi_on", 1);
        assertTrue(mylib._checkinternet(null));
    }
}
