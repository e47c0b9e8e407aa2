/*
 * Static helper routines shared by the app's screens: transition animations, a fade-in effect, a
 * connectivity check, building a sliding side menu, a busy-wait delay, a sound, line spacing set
 * through reflection, and lookups of menu captions and an asset help text. The only static state
 * is _url_path, which _process_globals assigns. Each method takes the caller's BA, so it acts on
 * the calling activity or process. Both transition methods route through _setanimation, which
 * overrides the pending transition of the current activity and so belongs right after an activity
 * is started or finished.
 */
package students.app.website;

import anywheresoftware.b4a.BA;

public class mylib {
private static mylib mostCurrent = new mylib();
/**
 * Empty until _process_globals assigns it, so reads made before that call see "".
 */
public static String _url_path = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public students.app.website.main _main = null;
public students.app.website.actwelcome _actwelcome = null;
public students.app.website.actmenu _actmenu = null;
public students.app.website.actchapters _actchapters = null;
public students.app.website.actchapteritem _actchapteritem = null;
public students.app.website.actweblog _actweblog = null;
public students.app.website.actpack _actpack = null;
public students.app.website.actcontact _actcontact = null;
public students.app.website.actweb _actweb = null;
public students.app.website.actabout _actabout = null;
public students.app.website.notification _notification = null;
public students.app.website.downloadservice _downloadservice = null;
public students.app.website.httputils2service _httputils2service = null;
public students.app.website.imagedownloader _imagedownloader = null;




/**
 * Always throws, so no instance object can be obtained from this module.
 */
public static java.lang.Object  getObject() {
  throw new RuntimeException("Code module does not support this method.")  ;
}
/**
 * Hands the animation resource names "file3" (enter) and "file4" (exit) to _setanimation; the
 * mirror method below uses "file2" and "file1".
 */
public static String  _animationfromleft2right(anywheresoftware.b4a.BA _ba) throws Exception{
_setanimation(_ba,"file3","file4");
return "";
}
public static String  _animationfromright2left(anywheresoftware.b4a.BA _ba) throws Exception{
_setanimation(_ba,"file2","file1");
return "";
}
public static String  _animationview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view1,boolean _persist,int _duration) throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _ani = null;
// fade the view in from fully transparent to opaque
_ani = new flm.b4a.animationplus.AnimationPlusWrapper();
_ani.InitializeAlpha(_ba,"ani",0,1);
_ani.setDuration(_duration);
// With persist true, the view keeps full opacity after the animation ends; _duration is in
// milliseconds.
_ani.setPersistAfter(_persist);
_ani.Start(_view1.getObject());
return "";
}
/**
 * True when mobile data reports "CONNECTED" or the wifi_on setting is 1, so Wi-Fi merely switched
 * on also counts as online, whether or not a network is reachable.
 */
public static boolean  _checkinternet(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p1 = null;
_p1 = new anywheresoftware.b4a.phone.Phone();
if ((_p1.GetDataState()).equals("CONNECTED")) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
// GetSettings yields a string, so 1 is turned into "1" before the comparison.
if ((_p1.GetSettings("wifi_on")).equals(BA.NumberToString(1))) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Sets up the given sliding menu with event prefix "Menu", fills a ListView (event prefix
 * "PanelMenu") with ten icon rows, and places it in the menu panel.
 */
public static String  _createmenu(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SlidingMenuWrapper _slidingmenu) throws Exception{
int _back = 0;
anywheresoftware.b4a.objects.ListViewWrapper _plist = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
_slidingmenu.Initialize(_ba,"Menu");
// This 100 dip offset is the strip of the activity left showing; the list added at the end is
// sized to screen width minus it so it fills exactly the revealed menu.
_back = anywheresoftware.b4a.keywords.Common.DipToCurrent(100);
_slidingmenu.setBehindOffset(_back);
_slidingmenu.setMode(_slidingmenu.LEFT);
_plist = new anywheresoftware.b4a.objects.ListViewWrapper();
_plist.Initialize(_ba,"PanelMenu");
_panel = _slidingmenu.getMenu();
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(4,150,180));
// The label spans 0 to 52% of screen width, right-aligned, and the icon starts at 55%, 8% wide, so
// text and icon sit side by side with a 3% gap.
_plist.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_plist.getTwoLinesAndBitmap().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(52,_ba));
_plist.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(8,_ba));
// The height copies the width, which keeps the icon square.
_plist.getTwoLinesAndBitmap().ImageView.setHeight(_plist.getTwoLinesAndBitmap().ImageView.getWidth());
_plist.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent(55,_ba));
_plist.getTwoLinesAndBitmap().ImageView.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(16));
_plist.getTwoLinesAndBitmap().Label.setLeft(0);
_plist.getTwoLinesAndBitmap().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(15));
_plist.getTwoLinesAndBitmap().Label.setTextSize(14);
_plist.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Replaces the bold default typeface set just before, so rows end up in byekan.ttf from assets.
_plist.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("byekan.ttf"));
// The last argument is the value passed with a clicked row: "about" for every row except the final
// one, which carries "exit".
_plist.AddTwoLinesAndBitmap2("آکادمی نمونه","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"about1.png").getObject(),"about");
_plist.AddTwoLinesAndBitmap2("درخواست پروژه","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"project.png").getObject(),"about");
_plist.AddTwoLinesAndBitmap2("تالار گفتمان","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"forum.png").getObject(),"about");
_plist.AddTwoLinesAndBitmap2("نمونه کار اندروید","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"android1.png").getObject(),"about");
_plist.AddTwoLinesAndBitmap2("نمونه کار ویندوز","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"windows.png").getObject(),"about");
_plist.AddTwoLinesAndBitmap2("نمونه کار آی او اس","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ios1.png").getObject(),"about");
_plist.AddTwoLinesAndBitmap2("حمایت از سرطانی ها","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help.png").getObject(),"about");
_plist.AddTwoLinesAndBitmap2("دلنوشته های شما","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"del.png").getObject(),"about");
_plist.AddTwoLinesAndBitmap2("بروز رسانی","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"update.png").getObject(),"about");
_plist.AddTwoLinesAndBitmap2("خروج از برنامه","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit1.png").getObject(),"exit");
// Example: a 1080 px wide screen at density 3 gives a 300 px offset, so the list is 780 px wide
// and full screen height.
_panel.AddView(_plist.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,_ba)-_back,anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,_ba));
return "";
}
public static String  _delay(anywheresoftware.b4a.BA _ba,long _time) throws Exception{
long _endtime = 0L;
// busy-wait for the given milliseconds while still processing events
_endtime = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_time;
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_endtime) {
if (_endtime<anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
break;};
// DoEvents lets queued UI messages run on each pass, so the screen keeps drawing while the caller
// is held; with now 1000 and _time 500 the loop spins until 1500.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
public static String  _ding(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.MediaPlayerWrapper _m = null;
_m = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
// Uses the process-level BA when one exists, so the player belongs to the process rather than one
// activity; a new player is created on each call.
_m.Initialize2((_ba.processBA == null ? _ba : _ba.processBA),"");
_m.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ding.mp3");
_m.Play();
return "";
}
public static String  _getfilename(anywheresoftware.b4a.BA _ba,String _file) throws Exception{
// Returns the text after the last slash: "a/b/c.jpg" gives "c.jpg", a string with no slash comes
// back whole because lastIndexOf gives -1, and a trailing slash gives "".
return _file.substring(_file.lastIndexOf("/")+1);
}
/**
 * Maps a menu row number 1 to 7 to its caption, comment and image name; any other number,
 * including 0, falls to the default row, which reuses android.png like row 1.
 */
public static String[]  _getmenu(anywheresoftware.b4a.BA _ba,int _num) throws Exception{
String _caption = "";
String _comment = "";
String _image = "";
switch (_num) {
case 1: {
_caption = "برنامه نویسی Android";
_comment = "شامل فیلم تصویری،پروژه،ابزار";
_image = "android.png";
 break; }
case 2: {
_caption = "برنامه نویسی iOS";
_comment = "شامل فیلم تصویری،پروژه،ابزار";
_image = "ios.png";
 break; }
case 3: {
_caption = "وبلاگ آکادمی نمونه";
_comment = "آخرین موضوعات ارسالی،سورس ها";
_image = "blog.png";
 break; }
case 4: {
_caption = "خرید پستی پک آموزشی";
_comment = "ارسال به صورت رایگان در قالب DVD";
_image = "basket.png";
 break; }
case 5: {
_caption = "ارتباط با آکادمی نمونه";
_comment = "ارسال پیشنهادات و انتقادات به ما";
_image = "contact.png";
 break; }
case 6: {
_caption = "درباره آکادمی نمونه";
_comment = "آکادمی نمونه،فعالیت خود را از سال...";
_image = "about.png";
 break; }
case 7: {
_caption = "خروج از برنامه";
_comment = "آکادمی نمونه در خدمت شماست";
_image = "exit.png";
 break; }
default: {
_caption = "آموزش برنامه نویسی Android";
_comment = "شامل فیلم تصویری،پروژه،ابزار";
_image = "android.png";
 break; }
}
;
// The order caption, comment, image is what callers index into.
return new String[]{_caption,_comment,_image};
}
/**
 * Calls getParent through reflection and casts the result to View, so this fits views nested
 * inside a layout, not a window's root view.
 */
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _getparent(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _viewc) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _viewc.getObject();
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_r.RunMethod("getParent")));
}
public static String  _labelspace(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _view.getObject();
// setLineSpacing takes an added spacing and a multiplier; here 1 px is added and lines are scaled
// by 1.5, with both passed as strings plus type names so Reflection converts them to float.
_r.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
return "";
}
public static String  _labelspace1(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _view.getObject();
// Same as _labelspace but with a tighter multiplier of 1.2.
_r.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString(1.2),"java.lang.float");
return "";
}
public static String  _process_globals() throws Exception{
// Sets the base address that other modules read through _url_path; it runs when process globals
// are initialized.
_url_path = "http://www.app.example/common";
return "";
}
public static String  _setanimation(anywheresoftware.b4a.BA _ba,String _in,String _out) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _packagename = "";
int _inid = 0;
int _outid = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packagename = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
// look up the animation resource ids of the app's R.anim class by name
_inid = (int) (BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_in)));
_outid = (int) (BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_out)));
// The override is applied to the calling activity's pending transition, which takes effect only if
// that transition has just been started.
_r.Target = _r.GetActivity((_ba.processBA == null ? _ba : _ba.processBA));
_r.RunMethod4("overridePendingTransition",new Object[]{_inid,_outid},new String[]{"java.lang.int","java.lang.int"});
return "";
}
public static String[]  _splithelp(anywheresoftware.b4a.BA _ba) throws Exception{
String[] _txt = null;
// Splits guide.txt on the marker "NLine", given as a regular expression; a file without the marker
// comes back as a single element.
_txt = anywheresoftware.b4a.keywords.Common.Regex.Split("NLine",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"guide.txt"));
return _txt;
}
}
