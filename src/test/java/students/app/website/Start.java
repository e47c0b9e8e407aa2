/*
 * Native graphics mode and the w360dp-h830dp qualifier make the decor view draw real pixels at a
 * fixed size, which the snapshot then captures.
 */
package students.app.website;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import site.SiteServer;

/**
 * The app's start on its host (Robolectric), left out of the test run: starts the site stand-in, points the
 * app at it, launches the launcher activity, waits for the first ad, prints the texts on screen and saves
 * a picture of the screen as target/actmenu.png. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h830dp")
public class Start {
    @Test
    public void start() throws Exception {
        SiteServer site = new SiteServer(Paths.get("stubs/site/sample"));
        site.pointHere();
        actmenu menu = Robolectric.buildActivity(actmenu.class).setup().get();
        // Polls up to 200 times until the ad image has a drawable. Each round sleeps 20 ms of real
        // time for the network threads and advances the looper 200 ms for the app's timers.
        for (int i = 0; i < 200 && menu._imgad.getObject().getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // 800 ms more lets the ad panel finish sliding in before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // The decor view covers the whole window, title included, so both the printout and the
        // picture start there.
        View screen = menu.getWindow().getDecorView();
        print(screen);
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/actmenu.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/actmenu.png");
        site.stop();
    }

    private static void print(View v) {
        // Hidden views and everything under them are skipped, and empty TextViews print nothing.
        // Children are walked depth-first in child order.
        if (!v.isShown())
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i));
    }
}
