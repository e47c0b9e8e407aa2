/*
 * Starts one httpjob for each entry of the given map from ImageView to link, using the link as the
 * job name and keeping the view under that name in _tasks. _jobdone, which runs when a job
 * finishes, removes the view by the job name. It decodes the downloaded body into that view only
 * when the job succeeded and a view was still waiting.
 */
package students.app.website;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.util.HashMap;

/** Fetches images: Download takes a map from ImageView to image URL and sets each image when it arrives. */
public class imagedownloader {
private static final HashMap<String, ImageView> _tasks = new HashMap<String, ImageView>();
public static Class<?> getObject() {
return imagedownloader.class;
}
public static String  _download(anywheresoftware.b4a.objects.collections.Map _imageviewsmap) throws Exception{
for (Object _iv : _imageviewsmap.getObject().keySet()) {
String _link = String.valueOf(_imageviewsmap.Get(_iv));
_tasks.put(_link, (ImageView) _iv);
httpjob _j = new httpjob();
_j._initialize(null, _link, imagedownloader.getObject());
_j._download(_link);
}
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
ImageView _iv = _tasks.remove(_job._jobname);
if (_job._success && _iv != null) {
_iv.setImageBitmap(BitmapFactory.decodeStream(_job._getinputstream().getObject()));
}
return "";
}
}
