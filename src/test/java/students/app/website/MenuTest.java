/*
 * Drives actmenu end to end under Robolectric. Each test starts a SiteServer on a folder of files,
 * points the app at it, creates the noad file unless ads are wanted, and builds the activity. It
 * then clicks items, side-menu entries, keys and dialog buttons, checking toasts, started intents,
 * static fields of the target activities and view positions. Network work runs on real threads, so
 * waitFor polls while idling the main looper. Dialogs are answered by a press that answer queues
 * before the click that shows them.
 */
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
import android.widget.ImageView;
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
    /**
     * This is the toast text expected whenever an entry needs the network and no connection has
     * been switched on. It is compared verbatim.
     */
    static final String NO_INTERNET = "لطفا اینترنت را فعال کنید";
    SiteServer site;
    actmenu menu;

    @Before
    public void reset() {
        // isFirst and previousOne are static fields of actmenu, so they are put back to their
        // start values before each launch.
        actmenu.isFirst = true;
        actmenu.previousOne = null;
        // Every MediaPlayer data source is reported as 500 ms long with no preparation delay, so
        // any player the app creates can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @After
    public void stopSite() {
        // JUnit builds a new instance per test, so site is still null in tests that never call
        // start.
        if (site != null)
            site.stop();
    }

    /** Serves the folder as the app's site, then launches the app; without ads unless asked. */
    actmenu start(Path siteFolder, boolean ads) throws Exception {
        site = new SiteServer(siteFolder);
        // pointHere must run before the activity is built, so that the app's first requests
        // already reach this server.
        site.pointHere();
        File noad = new File(Environment.getExternalStorageDirectory(), "noad");
        if (!ads)
            assertTrue(noad.getParentFile().mkdirs() | noad.createNewFile());
        // setup() runs create, start, postCreate, resume and visible, so the menu is laid out
        // before idle() runs the work it posted.
        menu = Robolectric.buildActivity(actmenu.class).setup().get();
        idle();
        return menu;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times at 10 ms intervals, which is about 5 s of real time. It idles the main
     * looper between checks so that callbacks posted from network threads can run, and it fails if
     * the condition is still false at the end.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void connect() {
        // Setting the global wifi_on value is how these tests make mylib._checkinternet report a
        // connection, as MylibTest shows.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "wifi_on", 1);
    }

    /** Posts, before the code that shows it, a press of the button of the next dialog with that button. */
    static void answer(int button) {
        Dialog before = ShadowDialog.getLatestDialog();
        // After 10 s the runnable stops reposting itself, so a dialog that never appears does not
        // keep it alive forever.
        long end = System.currentTimeMillis() + 10000;
        BA.handler.post(new Runnable() {
            public void run() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Only a dialog newer than the one seen at posting time counts, and only once it
                // is showing with the wanted button visible. Otherwise the runnable reposts itself
                // and looks again on the next handler turn.
                if (d != before && d instanceof AlertDialog && d.isShowing()
                        && ((AlertDialog) d).getButton(button).getVisibility() == View.VISIBLE)
                    ((AlertDialog) d).getButton(button).performClick();
                else if (System.currentTimeMillis() < end)
                    BA.handler.post(this);
            }
        });
    }

    static String dialogMessage() {
        // The latest dialog must be an AlertDialog, or the cast fails.
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    Intent started() {
        // Robolectric removes the intent it returns, so each call consumes one started activity,
        // and the call gives null when none is left.
        return shadowOf(menu).getNextStartedActivity();
    }

    View item(int number, int id) {
        // Items are numbered from 1. Child number minus 1 of the scroll view's panel is that
        // item's layout, which is searched for the given id.
        return ((ViewGroup) menu._sv1.getPanel().getObject().getChildAt(number - 1)).findViewById(id);
    }

    ListView sideList() {
        // The side menu's ListView is the first child of _sim's menu view.
        return (ListView) menu._sim.getMenu().getObject().getChildAt(0);
    }

    @Test
    public void startShowsSevenItemsAndTenSideEntries() throws Exception {
        start(Paths.get("stubs/site/sample"), false);
        for (int i = 1; i <= 7; i++) {
            String[] info = mylib._getmenu(null, i);
            assertEquals(info[0], ((TextView) item(i, R.id.lbltitle)).getText().toString());
            assertEquals(info[1], ((TextView) item(i, R.id.lblsubtitle)).getText().toString());
            // A non-null background on imgmenu shows that the item's picture was set.
            assertTrue(item(i, R.id.imgmenu).getBackground() != null);
        }
        // The side list must hold ten entries and start out hidden.
        assertEquals(10, sideList().getAdapter().getCount());
        assertFalse(menu._sim.getVisible());
    }

    @Test
    public void menuButtonAndMenuKeyToggleTheSideMenu() throws Exception {
        start(Paths.get("stubs/site/sample"), false);
        // The header's menu button is reached as the imgmenu sibling of imgtelegram. The items
        // also contain views with the id imgmenu, so findViewById on the activity alone could
        // return one of those.
        View button = ((ViewGroup) menu.findViewById(R.id.imgtelegram).getParent()).findViewById(R.id.imgmenu);
        button.performClick();
        assertTrue(menu._sim.getVisible());
        button.performClick();
        assertFalse(menu._sim.getVisible());
        // The menu key toggles the same visibility that the button does.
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
        // Opening actabout uses file2 as the enter animation and file1 as the exit animation.
        assertEquals(R.anim.file2, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.file1, shadowOf(menu).getPendingTransitionExitAnimationResourceId());
        // The press is queued before entry 1 shows its dialog. Only the last line of that dialog's
        // message is checked.
        answer(DialogInterface.BUTTON_POSITIVE);
        sideList().performItemClick(null, 1, 1);
        assertTrue(dialogMessage().endsWith("\nuser@mail.example"));
        // Entries 2, 6 and 7 open actweb. Each row gives the position, the expected _url and the
        // expected _t, which are read right after the click.
        String[][] web = {{"2", "http://www.forum.site.example", "تالار گفتمان دانشجو"},
                {"6", "http://www.mahak-charity.org/index.php", "حمایت از کودکان سرطانی"},
                {"7", "http://www.site.example/note", "دل نوشته های برنامه نویسان"}};
        for (String[] w : web) {
            sideList().performItemClick(null, Integer.parseInt(w[0]), 0);
            assertEquals(actweb.class.getName(), started().getComponent().getClassName());
            assertEquals(w[1], actweb._url);
            assertEquals(w[2], actweb._t);
        }
        String[] categories = {"android", "other-app", "ios"};
        // Entries 3 to 5 open actweblog, each with its own category left in _searchresume.
        for (int i = 0; i < 3; i++) {
            sideList().performItemClick(null, 3 + i, 0);
            assertEquals(actweblog.class.getName(), started().getComponent().getClassName());
            assertEquals(categories[i], actweblog._searchresume);
        }
        assertFalse(menu.isFinishing());
        // Entry 9 asks for confirmation first, and the positive button finishes the menu.
        answer(DialogInterface.BUTTON_POSITIVE);
        sideList().performItemClick(null, 9, 9);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void webEntriesWithoutConnectionShowTheToast() throws Exception {
        start(Paths.get("stubs/site/sample"), false);
        // Without connect(), entries 2 to 8 each show the no-internet toast and start nothing. The
        // toast is reset so that each entry is checked on its own.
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
        // Entry 8 asks before updating. After the positive press, the download runs off the main
        // thread, so waitFor waits until the success dialog appears.
        answer(DialogInterface.BUTTON_POSITIVE);
        sideList().performItemClick(null, 8, 8);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && dialogMessage().equals("بروز رسانی با موفقیت انجام شد"));
        // A fresh db reads the replaced file, which must hold the two b4a tutorials of the sample
        // site.
        db d = new db();
        d._initialize(new BA(menu, null, null, "students.app.website", "students.app.website.db"));
        assertEquals(2, d._listitems("tutorial", "b4a").getSize());
    }

    @Test
    public void itemTapsOpenTheirScreens() throws Exception {
        start(Paths.get("stubs/site/sample"), false);
        // Item 3 is tapped before connect() to check that it is blocked without a connection.
        item(3, R.id.pnlover).performClick();
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
        assertNull(started());
        connect();
        // Items 1 and 2 start nothing and show a fixed hint toast instead.
        for (int i = 1; i <= 2; i++) {
            ShadowToast.reset();
            item(i, R.id.pnlover).performClick();
            assertEquals("لطفا بر روی فلش سمت چپ کلیک کنید", ShadowToast.getTextOfLatestToast());
        }
        // Items 3 to 6 open these screens in order, and item 7 asks before closing the menu.
        Class<?>[] screens = {actweblog.class, actpack.class, actcontact.class, actabout.class};
        for (int i = 3; i <= 6; i++) {
            item(i, R.id.pnlover).performClick();
            assertEquals(screens[i - 3].getName(), started().getComponent().getClassName());
        }
        answer(DialogInterface.BUTTON_POSITIVE);
        item(7, R.id.pnlover).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void longPressFlashesTheItem() throws Exception {
        start(Paths.get("stubs/site/sample"), false);
        View panel = item(4, R.id.pnlmenu);
        // A long press paints the item's pnlmenu gray. Advancing the looper 700 ms is enough for
        // it to turn white again.
        item(4, R.id.pnlover).performLongClick();
        assertEquals(Common.Colors.Gray, ((android.graphics.drawable.ColorDrawable) panel.getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(Common.Colors.White, ((android.graphics.drawable.ColorDrawable) panel.getBackground()).getColor());
    }

    @Test
    public void arrowSlidesTheFirstTwoItemsOnly() throws Exception {
        start(Paths.get("stubs/site/sample"), false);
        for (int i = 1; i <= 7; i++) {
            item(i, R.id.imgopen).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Only items 1 and 2 slide, with their pnlmenu ending 270 dip from the left. The other
            // items stay at 0.
            assertEquals(i <= 2 ? Common.DipToCurrent(270) : 0, item(i, R.id.pnlmenu).getLeft());
        }
        item(1, R.id.imgopen).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second tap on item 1 slides it back only to 270 - 260 = 10 dip, not to 0.
        assertEquals(Common.DipToCurrent(270 - 260), item(1, R.id.pnlmenu).getLeft());
    }

    @Test
    public void buttonsOpenTheChaptersOfTheirGroupAndType() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The sample site's database is copied in as f1.db before launch, so the chapter screens
        // read known rows.
        Files.copy(Paths.get("stubs/site/sample/asset/upload/f1"), new File(app.getFilesDir(), "f1.db").toPath());
        start(Paths.get("stubs/site/sample"), false);
        int[] buttons = {R.id.btntutorial, R.id.btntools, R.id.btnmodule};
        String[] types = {"tutorial", "project", "module"};
        String[][] firstTitles = {{"آموزش نصب", "پروژه فروشگاه", "ماژول نقشه"}, {"شروع iOS", "پروژه دفترچه", "ماژول دوربین"}};
        for (int i = 1; i <= 2; i++)
            for (int b = 0; b < 3; b++) {
                // Each button sets actchapters' static group and type before starting it. The
                // intent it started is then used to build the chapter screen.
                item(i, buttons[b]).performClick();
                Intent intent = started();
                assertEquals(i == 1 ? "b4a" : "b4i", actchapters._sgroup);
                assertEquals(types[b], actchapters._stype);
                actchapters chapters = Robolectric.buildActivity(actchapters.class, intent).setup().get();
                // actchapters sets a bare ListView as its content, so that ListView is the first
                // child of android.R.id.content.
                ListView rows = (ListView) ((ViewGroup) chapters.findViewById(android.R.id.content)).getChildAt(0);
                assertEquals(firstTitles[i - 1][b], rows.getAdapter().getItem(0));
                // In the sample file, only the b4a tutorials have two rows, and every other list
                // has one.
                assertEquals(i == 1 && b == 0 ? 2 : 1, rows.getAdapter().getCount());
            }
    }

    @Test
    public void backKeyAsksBeforeLeaving() throws Exception {
        start(Paths.get("stubs/site/sample"), false);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back shows a dialog. The neutral button keeps the menu open and the positive button
        // finishes it. idle() lets the queued press run.
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        answer(DialogInterface.BUTTON_NEUTRAL);
        idle();
        assertFalse(menu.isFinishing());
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        answer(DialogInterface.BUTTON_POSITIVE);
        idle();
        assertTrue(menu.isFinishing());
    }

    /**
     * Moves the main looper's clock forward, running every timer and post that falls due within
     * that span.
     */
    void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void adsComeFromTheSiteAndSlideIn() throws Exception {
        start(Paths.get("stubs/site/sample"), true);
        // The ad list arrives from the site on a network thread, so the test waits until _listad
        // is set. The sample site serves two ads.
        waitFor(() -> menu._listad.IsInitialized());
        assertEquals(2, menu._listad.getSize());
        View panel = menu.findViewById(R.id.pnlad);
        ImageView image = menu.findViewById(R.id.imgad);
        // Panel positions are measured against the activity's height: a top of screen minus the
        // panel height means the ad is shown, and a top of screen plus the panel height means it
        // is off-screen.
        int screen = menu._activity.getObject().getHeight();
        // After 15 s the first ad's image is fetched. Once the image has a drawable, 700 ms more
        // lets the slide-in finish.
        advance(15000);
        waitFor(() -> image.getDrawable() != null);
        advance(700);
        assertEquals(screen - panel.getHeight(), panel.getTop());
        assertEquals("http://www.site.example/ad/1", menu._imgad.getTag());
        // Three seconds later the panel has slid back out, while the tag still holds the ad's
        // link.
        advance(3000);
        assertEquals(screen + panel.getHeight(), panel.getTop());
        image.performClick();
        // A tap opens the site's open_url page with the ad link URL-encoded as its url parameter.
        assertEquals("http://www.site.example/ads/open_url?url=http%3A%2F%2Fwww.site.example%2Fad%2F1", started().getDataString());
        advance(12000);
        // Twelve seconds later the tag has moved on to the second ad.
        assertEquals("http://www.site.example/ad/2", menu._imgad.getTag());
        // A long press turns ads off. A further 15 s brings no new ad, and the panel stays
        // off-screen.
        image.performLongClick();
        assertEquals("تبلیغات غیر فعال شد", ShadowToast.getTextOfLatestToast());
        advance(15000);
        assertEquals("http://www.site.example/ad/2", menu._imgad.getTag());
        assertEquals(screen + panel.getHeight(), panel.getTop());
    }

    @Test
    public void aSingleAdComesEveryThirtySeconds() throws Exception {
        Path folder = Files.createTempDirectory("site");
        Files.createDirectories(folder.resolve("ads/get"));
        // The temporary site serves only ads/get/ios with a single ad, and the folder holds no
        // file for that ad's image.
        Files.writeString(folder.resolve("ads/get/ios"), "[{\"sLink\":\"http://www.site.example/ad/1\",\"sImage\":\"http://www.site.example/none.png\"}]");
        start(folder, true);
        waitFor(() -> menu._listad.IsInitialized());
        View panel = menu.findViewById(R.id.pnlad);
        int screen = menu._activity.getObject().getHeight();
        // Worked timings: the ad is shown at 16 s, hidden at 31 s and shown again at 46 s, so a
        // single ad cycles in and out every 30 s.
        advance(16000);
        assertEquals(screen - panel.getHeight(), panel.getTop());
        advance(15000);
        assertEquals(screen + panel.getHeight(), panel.getTop());
        advance(15000);
        assertEquals(screen - panel.getHeight(), panel.getTop());
    }

    @Test
    public void noAdFileMeansNoAdRequest() throws Exception {
        start(Paths.get("stubs/site/sample"), false);
        // With the noad file present, 300 ms of real time plus an idle loop still leave _listad
        // uninitialized.
        Thread.sleep(300);
        idle();
        assertFalse(menu._listad.IsInitialized());
    }

    @Test
    public void telegramOpensTheBrowser() throws Exception {
        start(Paths.get("stubs/site/sample"), false);
        menu.findViewById(R.id.imgtelegram).performClick();
        Intent intent = started();
        // The Telegram image starts an ACTION_VIEW intent for the channel link.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://telegram.me/examplechannel", intent.getDataString());
    }
}
