// Stand-in for the app runtime's modal dialogs: shows a real dialog and runs the main loop until it is answered.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog current;

    /** Shows the dialog and dispatches messages until it is dismissed. */
    public static void showAndWait(Dialog dialog) {
        current = dialog;
        dialog.show();
        try {
            while (current == dialog && dialog.isShowing())
                dispatchNext();
        } finally {
            if (current == dialog)
                current = null;
        }
    }

    private static Method next;

    /** Takes the next message of this thread's queue, waiting for it, and dispatches it. */
    public static void dispatchNext() {
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
            }
            Message msg = (Message) next.invoke(Looper.myQueue());
            msg.getTarget().dispatchMessage(msg);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void dismiss(boolean closing) {
        isDismissing = closing;
        if (current != null)
            current.dismiss();
        current = null;
    }
}
