/*
 * Loads whatever page the static _url holds into a full-screen WebView and titles the screen with
 * _t. Both fields must be set before the activity starts.
 */
package students.app.website;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows the page _url in a WebView, titled _t. */
public class actweb extends Activity {
public static String _url = "";
public static String _t = "";
public static Class<?> getObject() {
return actweb.class;
}
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setTitle(_t);
WebView _web = new WebView(this);
setContentView(_web);
_web.loadUrl(_url);
}
}
