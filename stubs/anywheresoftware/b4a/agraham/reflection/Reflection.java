// Stand-in for the reflection library: methods and static fields by name, with "java.lang.int"-style primitive type names.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Object RunMethod(String method) throws Exception {
        return Target.getClass().getMethod(method).invoke(Target);
    }

    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        return RunMethod4(method, new Object[] {arg1, arg2}, new String[] {type1, type2});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < types.length; i++) {
            classes[i] = type(types[i]);
            values[i] = value(args[i], classes[i]);
        }
        return Target.getClass().getMethod(method, classes).invoke(Target, values);
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        // Only int and float are mapped to primitives here, so other names such as
        // "java.lang.boolean" go to Class.forName and fail, unlike the library, which maps every
        // primitive.
        switch (name) {
            case "java.lang.int": return int.class;
            case "java.lang.float": return float.class;
            default: return Class.forName(name);
        }
    }

    private static Object value(Object v, Class<?> type) {
        String s = String.valueOf(v);
        if (type == int.class) return Integer.valueOf(s);
        if (type == float.class) return Float.valueOf(s);
        return v;
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    /** The activity of the BA, or for a process BA the activity that is current. */
    public Activity GetActivity(BA ba) {
        return ba.activity != null ? ba.activity : ba.sharedProcessBA.activityBA.get().activity;
    }
}
