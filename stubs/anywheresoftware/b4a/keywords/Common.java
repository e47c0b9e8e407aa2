// Stand-in for the app runtime's keywords: dialogs, activities, units, files and constants, on the Android API.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1f;
    private static ProgressDialog progress;

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.layout.getWidth());
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.layout.getHeight());
    }

    public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String file) throws IOException {
        AbsObjectWrapper<Bitmap> b = new AbsObjectWrapper<>();
        try (InputStream in = File.open(dir, file)) {
            b.setObject(BitmapFactory.decodeStream(in));
        }
        return b;
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void StartActivity(BA ba, Object activity) {
        ba.context.startActivity(activity instanceof Class ? new Intent(ba.context, (Class<?>) activity) : (Intent) activity);
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void Msgbox(String message, String title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** Shows a modal dialog and returns the DialogResponse of the button pressed (CANCEL when it is cancelled). */
    public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        int[] result = {DialogResponse.CANCEL};
        android.content.DialogInterface.OnClickListener answer = (d, which) -> result[0] = which;
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
        if (!positive.isEmpty())
            b.setPositiveButton(positive, answer);
        if (!cancel.isEmpty())
            b.setNeutralButton(cancel, answer);
        if (!negative.isEmpty())
            b.setNegativeButton(negative, answer);
        if (icon != null)
            b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
        Msgbox.showAndWait(b.create());
        return result[0];
    }

    public static void ProgressDialogShow2(BA ba, String text, boolean cancelable) {
        ProgressDialogHide();
        progress = ProgressDialog.show(ba.context, "", text, true, cancelable);
    }

    public static void ProgressDialogHide() {
        if (progress != null)
            progress.dismiss();
        progress = null;
    }

    public static void Log(String text) {
        BA.LogInfo(text);
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    /** Posts to the main thread a call of the component module's sub with one argument. */
    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        // The sub is called only as a static method of a Class, and the component is never
        // started, unlike the runtime, which first starts a component that is not running.
        BA.handler.post(() -> {
            try {
                for (Method m : ((Class<?>) component).getMethods())
                    if (m.getName().equalsIgnoreCase("_" + sub)) {
                        m.invoke(null, arg);
                        return;
                    }
                BA.LogInfo("sub not found: " + sub);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static List ArrayToList(Object[] items) {
        List l = new List();
        l.setObject(new ArrayList<>(Arrays.asList(items)));
        return l;
    }

    /** Dispatches the messages that are due now, then returns. */
    public static void DoEvents() {
        while (!Looper.myQueue().isIdle())
            Msgbox.dispatchNext();
    }

    public static class File {
        public static String getDirAssets() {
            return "AssetsDir";
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().getAbsolutePath();
        }

        public static String getDirRootExternal() {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        public static boolean Exists(String dir, String file) {
            return new java.io.File(dir, file).exists();
        }

        static InputStream open(String dir, String file) throws IOException {
            return dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(file)
                    : new FileInputStream(new java.io.File(dir, file));
        }

        public static void Copy(String dirFrom, String fileFrom, String dirTo, String fileTo) throws IOException {
            try (InputStream in = open(dirFrom, fileFrom); OutputStream out = new FileOutputStream(new java.io.File(dirTo, fileTo))) {
                Copy2(in, out);
            }
        }

        public static void Copy2(InputStream in, OutputStream out) throws IOException {
            // Leaves both streams open, unlike the runtime's Copy2, which closes the input stream
            // once the copy ends.
            in.transferTo(out);
        }

        public static anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
            anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper w = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
            w.setObject(new FileOutputStream(new java.io.File(dir, file), append));
            return w;
        }

        public static String ReadString(String dir, String file) throws IOException {
            try (InputStream in = open(dir, file)) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }

    public static class Colors {
        public static final int Gray = 0xFF888888;
        public static final int White = 0xFFFFFFFF;

        public static int RGB(int r, int g, int b) {
            return android.graphics.Color.rgb(r, g, b);
        }
    }

    public static class Gravity {
        public static final int RIGHT = android.view.Gravity.RIGHT;
    }

    public static class Typeface {
        public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;

        public static android.graphics.Typeface LoadFromAssets(String file) {
            return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), file);
        }
    }

    public static class DateTime {
        public static long getNow() {
            return System.currentTimeMillis();
        }
    }

    public static class Regex {
        public static String[] Split(String pattern, String text) {
            return Pattern.compile(pattern).split(text);
        }
    }

    public static class KeyCodes {
        public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
        public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
    }

    public static class DialogResponse {
        public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
        public static final int NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
        public static final int CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
    }
}
