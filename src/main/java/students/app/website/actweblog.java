/*
 * Titles the screen with the first string that mylib._getmenu returns for menu number 3. It then
 * fills the whole content with a TextView that shows the static _searchresume, which the caller
 * sets before starting the activity.
 */
package students.app.website;

import android.app.Activity;
import android.os.Bundle;

/** The blog screen, titled with its menu caption; it shows the category _searchresume that it was handed. Its further content is not in the code. */
public class actweblog extends Activity {
public static String _searchresume = "";
public static Class<?> getObject() {
return actweblog.class;
}
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
try {
setTitle(mylib._getmenu(null, 3)[0]);
} catch (Exception e) {
throw new RuntimeException(e);
}
android.widget.TextView _category = new android.widget.TextView(this);
_category.setText(_searchresume);
setContentView(_category);
}
}
