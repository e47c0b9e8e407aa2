// Stand-in for the app runtime's BA: the sub table of a module, event dispatch by lower-case name,
// and the process and activity state the app's code reaches through it. Written from its callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public static Context applicationContext;
    public static String packageName;

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        Exception lastException;
    }

    public final Context context;
    public final Activity activity;
    public final BALayout layout;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    private final String className;
    private final Object target;
    private boolean paused;

    public BA(Context context, BALayout layout, BA processBA, String pkg, String cls) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.layout = layout;
        this.processBA = processBA;
        this.className = cls;
        this.target = null;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
            applicationContext = context.getApplicationContext();
            packageName = pkg;
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String cls) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.layout = parent.layout;
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs;
        this.className = cls;
        this.target = target;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean prompt, String event, boolean throwErrors, Object... params) {
        String sub = event.toLowerCase(cul);
        if ((processBA == null ? this : processBA).paused)
            return null;
        try {
            if (target instanceof SubDelegator) {
                Object r = ((SubDelegator) target).callSub(sub, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(sub);
            if (m == null)
                return null;
            senderHolder.set(sender);
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Binds a designer view: the module's field _name gets a wrapper of its type, and name_click / name_longclick are wired. */
    public void bindView(String name, View view) throws Exception {
        try {
            Field f = Class.forName(className).getField("_" + name);
            AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
            w.setObject(view);
            f.set(Modifier.isStatic(f.getModifiers()) ? null : target != null ? target : activity, w);
        } catch (NoSuchFieldException e) {
            // an event-only view has no field
        }
        if (subExists(name + "_click"))
            view.setOnClickListener(v -> raiseEvent(v, name + "_click"));
        if (subExists(name + "_longclick"))
            view.setOnLongClickListener(v -> {
                raiseEvent(v, name + "_longclick");
                return true;
            });
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        this.paused = paused;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the result, unlike the runtime, which passes it to the callback that started
        // the activity for a result.
        LogInfo("activity result " + requestCode + ": " + resultCode + " (no sub waits for it)");
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(double d) {
        return d == (long) d ? Long.toString((long) d) : Double.toString(d);
    }

    public static String TypeToString(Object o, boolean includeClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return (includeClass ? o.getClass().getName() : "") + sb.append(']');
    }
}
