// Stand-in for the app runtime's stream wrappers.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.IOException;
import java.io.OutputStream;

public class File {
    /**
     * Only Close, unlike the runtime's wrapper.
     */
    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }
}
