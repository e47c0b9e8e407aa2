package students.app.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    static final String NO_INTERNET = "لطفا اینترنت را فعال کنید";
    SiteServer site;
    actmenu menu;

    @Before
    public void reset() {
        actmenu.isFirst = true;
        actmenu.previousOne = null;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @After
    public void stopSite() {
        if (site != null)
            site.stop();
    }

    /** Serves the folder as the app's site, then launches the app; without ads unless asked. */
    actmenu start(Path siteFolder, boolean ads) throws Exception {
        site = new SiteServer(siteFolder);
        site.pointHere();
        File noad = new File(Environment.getExternalStorageDirectory(), "noad");
        if (!ads)
            assertTrue(noad.getParentFile().mkdirs() | noad.createNewFile());
        menu = Robolectric.buildActivity(actmenu.class).setup().get();
        idle();
        return menu;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void connect() {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "wifi_on", 1);
    }

    /** Posts, before the code that shows it, a press of the button of the next dialog with that button. */
    static void answer(int button) {
        Dialog before = ShadowDialog.getLatestDialog();
        long end = System.currentTimeMillis() + 10000;
        BA.handler.post(new Runnable() {
            public void run() {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != before && d instanceof AlertDialog && d.isShowing()
                        && ((AlertDialog) d).getButton(button).getVisibility() == View.VISIBLE)
                    ((AlertDialog) d).getButton(button).performClick();
                else if (System.currentTimeMillis() < end)
                    BA.handler.post(this);
            }
        });
    }

    static String dialogMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    Intent started() {
        return shadowOf(menu).getNextStartedActivity();
    }

    View item(int number, int id) {
        return ((ViewGroup) menu._sv1.getPanel().getObject().getChildAt(number - 1)).findViewById(id);
    }

    ListView sideList() {
        return (ListView) menu._sim.getMenu().getObject().getChildAt(0);
    }

    @Test
    public void startShowsSevenItemsAndTenSideEntries() throws Exception {
        start(Paths.get("stubs/site/sample"), false);
        for (int i = 1; i <= 7; i++) {
            String[] info = mylib._getmenu(null, i);
            assertEquals(info[0], ((TextView) item(i, R.id.lbltitle)).getText().toString());
            assertEquals(info[1], ((TextView) item(i, R.id.lblsubtitle)).getText().toString());
            assertTrue(item(i, R.id.imgmenu).getBackground() != null);
        }
        assertEquals(10, sideList().getAdapter().getCount());
        assertFalse(menu._sim.getVisible());
    }

    @Test
    public void menuButtonAndMenuKeyToggleTheSideMenu() throws Exception {
        start(Paths.get("stubs/site/sample"), false);
        View button = ((ViewGroup) menu.findViewById(R.id.imgtelegram).getParent()).findViewById(R.id.imgmenu);
        button.performClick();
        assertTrue(menu._sim.getVisible());
        button.performClick();
        assertFalse(menu._sim.getVisible());
        menu.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(menu._sim.getVisible());
        menu.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(menu._sim.getVisible());
    }

    @Test
    public void sideMenuEntriesOpenTheirScreens() throws Exception {
        start(Paths.get("stubs/site/sample"), false);
        connect();
        sideList().performItemClick(null, 0, 0);
        assertEquals(actabout.class.getName(), started().getComponent().getClassName());
        assertEquals(R.anim.file2, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
        answer(DialogInterface.BUTTON_POSITIVE);
        sideList().performItemClick(null, 1, 1);
        assertTrue(dialogMessage().endsWith("\nuser@mail.example"));
        String[][] web = {{"2", "http://www.forum.site.example"}, {"6", "http://www.mahak-charity.org/index.php"},
                {"7", "http://www.site.example/note"}};
        for (String[] w : web) {
            sideList().performItemClick(null, Integer.parseInt(w[0]), 0);
            assertEquals(actweb.class.getName(), started().getComponent().getClassName());
            assertEquals(w[1], actweb._url);
        }
        String[] categories = {"android", "other-app", "ios"};
        for (int i = 0; i < 3; i++) {
            sideList().performItemClick(null, 3 + i, 0);
            assertEquals(actweblog.class.getName(), started().getComponent().getClassName());
            assertEquals(categories[i], actweblog._searchresume);
        }
        assertFalse(menu.isFinishing());
        answer(DialogInterface.BUTTON_POSITIVE);
        sideList().performItemClick(null, 9, 9);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void webEntriesWithoutConnectionShowTheToast() throws Exception {
        start(Paths.get("stubs/site/sample"), false);
        for (int position = 2; position <= 8; position++) {
            sideList().performItemClick(null, position, position);
            assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
            assertNull(started());
            ShadowToast.reset();
        }
    }

    @Test
    public void updateReplacesTheDatabase() throws Exception {
        start(Paths.get("stubs/site/sample"), false);
        connect();
        answer(DialogInterface.BUTTON_POSITIVE);
        sideList().performItemClick(null, 8, 8);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && dialogMessage().equals("بروز رسانی با موفقیت انجام شد"));
        db d = new db();
        d._initialize(new BA(menu, null, null, "students.app.website", "students.app.website.db"));
        assertEquals(2, d._listitems("tutorial", "b4a").getSize());
    }
}
