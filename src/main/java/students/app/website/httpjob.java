/*
 * Performs one HTTP GET per _download call on a new thread and keeps the whole response body in
 * memory. When the request ends, it posts a call to the target module's JobDone sub, passing this
 * job, through Common.CallSubDelayed2. _initialize must run first so that ba, the job name and the
 * target are set. The receiver checks _success or _errormessage and then reads the body through
 * _getstring2 or _getinputstream.
 */
package students.app.website;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP GET: _download fetches off the main thread, then on the main thread calls the target
 * module's JobDone sub with this job, which tells _success or _errormessage.
 */
public class httpjob {
public boolean _success = false;
public String _jobname = "";
public String _errormessage = "";
private BA ba;
private Object _target;
private byte[] _body = new byte[0];
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
new Thread(() -> {
try {
HttpURLConnection _c = (HttpURLConnection) new URL(_link).openConnection();
try (InputStream _in = _c.getInputStream()) {
_body = _in.readAllBytes();
}
// _success is set only after the whole body has been read, so a failure during the connect or the
// read leaves it false and fills _errormessage instead.
_success = true;
} catch (Exception e) {
_errormessage = e.toString();
}
Common.CallSubDelayed2(ba, _target, "JobDone", this);
}).start();
return "";
}
public String  _getstring2(String _charset) throws Exception{
return new String(_body, _charset);
}
public AbsObjectWrapper<InputStream>  _getinputstream() throws Exception{
AbsObjectWrapper<InputStream> _in = new AbsObjectWrapper<InputStream>();
_in.setObject(new ByteArrayInputStream(_body));
return _in;
}
}
