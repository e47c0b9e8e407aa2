/*
 * Sets the activity's title to the first string that mylib._getmenu returns for menu number 4. Any
 * exception from that lookup ends onCreate as a RuntimeException.
 */
package students.app.website;

import android.app.Activity;
import android.os.Bundle;

/** The screen of the mail-order pack, titled with its menu caption. Its further content is not in the code. */
public class actpack extends Activity {
public static Class<?> getObject() {
return actpack.class;
}
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
try {
setTitle(mylib._getmenu(null, 4)[0]);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
