/*
 * Builds a plain list screen from the database. onCreate opens db with a BA bound to this activity
 * and asks _listitems for the rows that match the static _stype and _sgroup. It then shows each
 * row's sTitle in a full-screen ListView. Callers must set both static fields before starting the
 * activity, because the list is read only once, in onCreate.
 */
package students.app.website;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/** Lists the titles of the items of type _stype ("tutorial", "project", "module") in group _sgroup ("b4a", "b4i"). */
public class actchapters extends Activity {
public static String _sgroup = "";
public static String _stype = "";
public static Class<?> getObject() {
return actchapters.class;
}
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
ArrayList<String> _titles = new ArrayList<String>();
try {
db _db = new db();
_db._initialize(new BA(this, null, null, "students.app.website", "students.app.website.actchapters"));
anywheresoftware.b4a.objects.collections.List _items = _db._listitems(_stype, _sgroup);
for (int i = 0; i < _items.getSize(); i++) {
_titles.add(((db._sbase) _items.Get(i)).sTitle);
}
} catch (Exception e) {
throw new RuntimeException(e);
}
ListView _list = new ListView(this);
_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, _titles));
setContentView(_list);
}
}
