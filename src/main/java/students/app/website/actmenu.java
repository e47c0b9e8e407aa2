/*
 * Runs the app's main menu screen. It has two parts: an Android activity lifecycle shell that
 * passes each stage to processBA as named events, and static handler methods that build and drive
 * the screen. onCreate installs the layout and polls through WaitForLayout until the layout has a
 * size. Then afterFirstLayout runs _globals and _activity_create before raising the resume event.
 * _activity_create builds seven slide-out item panels in a scroll view and starts an ad request;
 * its reply in _jobdone starts a rotating ad banner moved by two timers. Item panels, the sliding
 * menu and the buttons open other activities after setting public fields on them, and the static
 * handlers reach the views only through mostCurrent.
 */
package students.app.website;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actmenu extends Activity implements B4AActivity{
	/**
	 * Set to the running instance in onCreate and onResume and cleared in onPause. The static
	 * handlers below dereference it, and WaitForLayout and ResumeMessage compare against it to
	 * drop work meant for an instance that is no longer in front.
	 */
	public static actmenu mostCurrent;
	/**
	 * Whether WaitForLayout has already finished. onCreate resets it, so each new instance waits
	 * for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in the process. It decides whether onCreate builds
	 * processBA, and it is passed to activity_create as that event's first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it if it is still alive and is not the new instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Y position in pixels for the next item panel. _globals resets it to 6 dip and each item adds 94
 * dip, so it must be reset before every _activity_create.
 */
public static int _top = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
/**
 * Item number of the panel being animated. _imgopen_click sets it, and the animation handlers use
 * it as the key into _manimation.
 */
public static int _currentoffset = 0;
public anywheresoftware.b4a.objects.PanelWrapper _currentclick = null;
/**
 * Maps item number to whether that item's panel is slid open (True) or closed (False). Every item
 * starts False.
 */
public anywheresoftware.b4a.objects.collections.Map _manimation = null;
public flm.b4a.animationplus.AnimationPlusWrapper _ani1 = null;
public flm.b4a.animationplus.AnimationPlusWrapper _ani2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsubtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgopen = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlover = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmenu = null;
public anywheresoftware.b4a.objects.SlidingMenuWrapper _sim = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntutorial = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntools = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmodule = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltelegram = null;
public static int _defaultadtop = 0;
public anywheresoftware.b4a.objects.Timer _timerdelayad = null;
public anywheresoftware.b4a.objects.Timer _timerad = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgad = null;
public anywheresoftware.b4a.objects.collections.List _listad = null;
/**
 * Index into _listad of the next ad to show. _tmrad_tick wraps it back to 0 after the last entry.
 */
public static int _offsetad = 0;
public students.app.website.main _main = null;
public students.app.website.actwelcome _actwelcome = null;
public students.app.website.actchapters _actchapters = null;
public students.app.website.actchapteritem _actchapteritem = null;
public students.app.website.actweblog _actweblog = null;
public students.app.website.actpack _actpack = null;
public students.app.website.actcontact _actcontact = null;
public students.app.website.actweb _actweb = null;
public students.app.website.actabout _actabout = null;
public students.app.website.notification _notification = null;
public students.app.website.downloadservice _downloadservice = null;
public students.app.website.mylib _mylib = null;
public students.app.website.httputils2service _httputils2service = null;
public students.app.website.imagedownloader _imagedownloader = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first instance in the process creates processBA and sets the display density
        // scale. Later instances reuse processBA and instead finish a lingering earlier instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "students.app.website", "students.app.website.actmenu");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actmenu).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView below, otherwise Android throws, so the
		// title bar is removed first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Cleared here and set again in afterFirstLayout, once the new activity-level activityBA
        // exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first WaitForLayout poll is posted with a 5 ms delay only when startFromActivity
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true)) {
            BA.handler.postDelayed(wl, 5);
        }
		
	}
	/**
	 * Runs once the root layout has a size. It builds activityBA and the activity wrapper,
	 * initializes process and activity globals, raises activity_create with isFirst, then raises
	 * activity_resume. The order matters: _globals must create the view wrappers and reset _top
	 * before _activity_create loads layouts into them.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one waited for layout; in that
        // case the stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "students.app.website", "students.app.website.actmenu");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "students.app.website.actmenu", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // initializeProcessGlobals calls main.initializeProcessGlobals through reflection, and any
        // failure there is rethrown as a RuntimeException that ends the create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actmenu) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs this screen's own code. If the instance was paused meanwhile,
		// onPause has set mostCurrent to null, so the resume event is skipped here and left to
		// onResume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actmenu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// invalidateOptionsMenu is reached through reflection, so onCreateOptionsMenu runs
				// again and can read items added through addMenuItem during create. Failures are
				// only printed.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The item list is created lazily, so it stays null when no item is added and
		// onCreateOptionsMenu then returns false, which shows no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. ActionBar is reached through reflection, and any failure is printed
            // while menu creation continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
            // A hook that returns true takes over menu creation completely, and the items below
            // are not added.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar go into the action bar when there is room, and only
                    // on Honeycomb or later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises its lower-cased event name plus "_click"; for example, an item with
			// event name "Mnu" raises "mnu_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises its own event instead of the item listeners, and is reported as
    // handled.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Listener bound to one menu item's event name. It passes the item title as the sender and
	 * always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return actmenu.class;
	}
    /**
     * Cached results of the handler-existence lookups. Null means not looked up yet, so each
     * lookup happens at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// When a key press handler exists, the back key on API 18 or later is reported as
			// consumed at once and the handler runs on a later message. Other keys run the handler
			// now and fall through to default handling only when it returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. False on the back key finishes the activity;
			// false on any other key returns false, so onKeyDown lets default handling run. This
			// screen's _activity_keypress always returns True for back, so finishing happens only
			// through its dialog.
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key down, a null or true result from activity_keyup consumes the key; only
			// false or a missing handler reaches the default handling.
			if (res == null || res == true)
                return true;
            
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the latest intent after the running instance receives a
		// new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before the first layout
        // raises no event.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actmenu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives isFinishing as its UserClosed flag.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs return without
        // work.
        mostCurrent = null;
        
        // Only a paused instance that is not finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later message, but only if the instance that posted it is still
     * mostCurrent. The weak reference keeps the message from holding a finished activity in
     * memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actmenu) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first; the hooks receive only the request and result codes,
		// not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then calls afterFirstLayout on
	 * the current instance. It stops early when the layout is already done or when no instance is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured size into the layout params pins the root layout to that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
/**
 * End of the close animation. A translate animation moves only the drawing, so the panel's real
 * left is moved by the same 260 dip; for example, a panel at 270 dip ends at 10 dip. The item is
 * then marked closed, and the scroll view, disabled while the animation ran, is enabled again.
 */
public static String  _a1_animationend() throws Exception{
mostCurrent._currentclick.setLeft((int) (mostCurrent._currentclick.getLeft()-Common.DipToCurrent((int) (260))));
mostCurrent._manimation.Put((Object)(_currentoffset),(Object)(Common.False));
mostCurrent._sv1.setEnabled(Common.True);
return "";
}
/**
 * End of the open animation. The panel's left is set to 270 dip as an absolute position, and the
 * item is marked open so the next arrow tap closes it.
 */
public static String  _a2_animationend() throws Exception{
mostCurrent._currentclick.setLeft(Common.DipToCurrent((int) (270)));
mostCurrent._manimation.Put((Object)(_currentoffset),(Object)(Common.True));
return "";
}
/**
 * Loads the main layout, fills the sliding menu through _mylib._createmenu, sets up the 3000 ms
 * banner-hide timer and requests ads, then builds the item panels in the scroll view.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String[] _info = null;
anywheresoftware.b4a.objects.PanelWrapper _pmenu = null;
mostCurrent._activity.LoadLayout("frmmenu",mostCurrent.activityBA);
mostCurrent._manimation.Initialize();
mostCurrent._mylib._createmenu(mostCurrent.activityBA,mostCurrent._sim);
_defaultadtop = mostCurrent._pnlad.getTop();
mostCurrent._timerdelayad.Initialize(processBA,"tmrDelayAD",(long) (3000));
_loadad();
// Builds items 1 to 7. Each is a full-width, 98 dip tall panel placed at _top, and _top grows by
// 94 dip, so neighbours overlap by 4 dip. Starting from 6 dip, item 7 sits at 570 dip and _top
// ends at 664 dip.
for (int i = 1; i <= 7; i++) {
_pmenu = new anywheresoftware.b4a.objects.PanelWrapper();
_pmenu.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv1.getPanel().AddView((android.view.View)(_pmenu.getObject()),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (98)));
// Loading frm_menu_item points _imgmenu, _lbltitle, _lblsubtitle, _pnlover, _pnlmenu, _imgopen and
// the buttons at this item's views, so the lines below configure the item just added.
_pmenu.LoadLayout("frm_menu_item",mostCurrent.activityBA);
// info holds title, subtitle and the image asset of the menu item
_info = mostCurrent._mylib._getmenu(mostCurrent.activityBA,i);
// _info[2] names an image file in the assets folder; a missing file makes LoadBitmap fail and
// stops the create.
mostCurrent._imgmenu.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),_info[(int) (2)]).getObject()));
mostCurrent._lbltitle.setText(_info[(int) (0)]);
mostCurrent._lblsubtitle.setText(_info[(int) (1)]);
// The two tags use different orders: _pnlover holds {menu panel, item number} while _imgopen holds
// {item number, menu panel, arrow image}. The click handlers read them by these positions.
mostCurrent._pnlover.setTag((Object)(new Object[]{mostCurrent._pnlmenu.getObject(),(Object)(i)}));
mostCurrent._imgopen.setTag((Object)(new Object[]{(Object)(i),(Object)(mostCurrent._pnlmenu.getObject()),(Object)(mostCurrent._imgopen.getObject())}));
_top = (int) (_top+Common.DipToCurrent((int) (94)));
mostCurrent._manimation.Put((Object)(i),(Object)(Common.False));
// Only items 1 and 2 give their three buttons a group tag; the button handlers pass that tag on as
// the chapter group.
if (i==1) { 
mostCurrent._btnmodule.setTag((Object)("b4a"));
mostCurrent._btntools.setTag((Object)("b4a"));
mostCurrent._btntutorial.setTag((Object)("b4a"));
 }else if(i==2) { 
mostCurrent._btnmodule.setTag((Object)("b4i"));
mostCurrent._btntools.setTag((Object)("b4i"));
mostCurrent._btntutorial.setTag((Object)("b4i"));
 };
 }
// After the loop the scroll content is 664 + 30 = 694 dip tall.
mostCurrent._sv1.getPanel().setHeight((int) (_top+Common.DipToCurrent((int) (30))));
return "";
}
/**
 * The menu key toggles the sliding menu and falls through to return False, so default handling
 * still runs for it.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _result = 0;
if (_keycode==Common.KeyCodes.KEYCODE_MENU) { 
if (mostCurrent._sim.getVisible()==Common.False) { 
mostCurrent._sim.ShowMenu();
 }else {
mostCurrent._sim.HideMenus();
 };
 }else if(_keycode==Common.KeyCodes.KEYCODE_BACK) { 
// The back key is always consumed by returning True, and the activity finishes only when the
// dialog returns POSITIVE.
_result = Common.Msgbox2("آیا مایل به خروج از برنامه هستید؟","خروج","آری","خیر","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==Common.DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();
 };
return Common.True;
 };
return Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Slides the tapped panel over 700 ms. An open panel moves 260 dip left through _ani1, raising a1
 * events, with the scroll view disabled until it ends. A closed panel first gets _mylib._ding and
 * a white colour, then moves 270 dip right through _ani2. The open state is read with
 * _currentoffset, which _imgopen_click sets to the same value as _offset before calling.
 */
public static String  _animationview(int _offset,anywheresoftware.b4a.objects.PanelWrapper _item) throws Exception{
// an opened item slides back, a closed one slides open
if (mostCurrent._manimation.Get((Object)(_currentoffset)).equals((Object)(Common.True))) { 
mostCurrent._ani1.InitializeTranslate(mostCurrent.activityBA,"a1",(float) (0),(float) (0),(float) (-Common.DipToCurrent((int) (260))),(float) (0));
mostCurrent._ani1.setDuration((long) (700));
mostCurrent._ani1.SetInterpolator(7);
mostCurrent._ani1.Start((android.view.View)(_item.getObject()));
mostCurrent._sv1.setEnabled(Common.False);
 }else {
mostCurrent._mylib._ding(mostCurrent.activityBA);
_item.setColor(Common.Colors.White);
mostCurrent._ani2.InitializeTranslate(mostCurrent.activityBA,"a2",(float) (0),(float) (0),(float) (Common.DipToCurrent((int) (270))),(float) (0));
mostCurrent._ani2.setDuration((long) (700));
mostCurrent._ani2.SetInterpolator(7);
mostCurrent._ani2.Start((android.view.View)(_item.getObject()));
 };
return "";
}
/**
 * Takes the sender's tag (b4a or b4i from _activity_create) as actchapters._sgroup and sets _stype
 * to "module". Both fields are set before StartActivity so the started screen can read them.
 */
public static String  _btnmodule_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._actchapters._sgroup /*String*/  = BA.ObjectToString(_btn.getTag());
mostCurrent._actchapters._stype /*String*/  = "module";
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actchapters.getObject()));
mostCurrent._mylib._animationfromright2left(mostCurrent.activityBA);
return "";
}
/**
 * Same flow as _btnmodule_click, with _stype set to "project".
 */
public static String  _btntools_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._actchapters._sgroup /*String*/  = BA.ObjectToString(_btn.getTag());
mostCurrent._actchapters._stype /*String*/  = "project";
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actchapters.getObject()));
mostCurrent._mylib._animationfromright2left(mostCurrent.activityBA);
return "";
}
/**
 * Same flow as _btnmodule_click, with _stype set to "tutorial".
 */
public static String  _btntutorial_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._actchapters._sgroup /*String*/  = BA.ObjectToString(_btn.getTag());
mostCurrent._actchapters._stype /*String*/  = "tutorial";
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actchapters.getObject()));
mostCurrent._mylib._animationfromright2left(mostCurrent.activityBA);
return "";
}
/**
 * Starts the update download as job "downloadupdate" behind a cancelable progress dialog that
 * _jobdone hides. Because the job name is not "AD", _jobdone writes the reply into f1.db.
 */
public static String  _downloadupdate() throws Exception{
httpjob _j = null;
_j = new httpjob();
_j._initialize(processBA,"downloadupdate",actmenu.getObject());
Common.ProgressDialogShow2(mostCurrent.activityBA,"در حال دانلود آپدیت",Common.True);
_j._download /*String*/ ("http://www.site.example/asset/upload/f1");
return "";
}
/**
 * Runs through initializeGlobals before every _activity_create, so each instance gets fresh
 * wrappers and _top, _currentoffset and _offsetad restart. Without it, the items of a recreated
 * activity would continue below the old _top.
 */
public static String  _globals() throws Exception{
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_top = Common.DipToCurrent((int) (6));
mostCurrent._currentclick = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._manimation = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._ani1 = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._ani2 = new flm.b4a.animationplus.AnimationPlusWrapper();
_currentoffset = (int) (0);
mostCurrent._imgmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsubtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgopen = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlover = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sim = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
mostCurrent._btntutorial = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntools = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmodule = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltelegram = new anywheresoftware.b4a.objects.LabelWrapper();
_defaultadtop = (int) (0);
mostCurrent._timerdelayad = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timerad = new anywheresoftware.b4a.objects.Timer();
mostCurrent._pnlad = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgad = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._listad = new anywheresoftware.b4a.objects.collections.List();
_offsetad = (int) (0);
return "";
}
public static String  _imgad_click() throws Exception{
try {
// The ad link that _tmrad_tick stored in the image tag is URL-encoded as a query value of a
// redirect address. Any failure is recorded as the last exception, and no browser opens.
Common.StartActivity(mostCurrent.activityBA,(Object)(new Phone.PhoneIntents().OpenBrowser("http://www.site.example/ads/open_url?url="+java.net.URLEncoder.encode(BA.ObjectToString(mostCurrent._imgad.getTag()),"UTF-8"))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 }
return "";
}
/**
 * A long press stops both ad timers and slides the banner below the screen bottom over 500 ms,
 * with its top at 100%y plus its height. The timers start again only when another AD job
 * completes.
 */
public static String  _imgad_longclick() throws Exception{
mostCurrent._timerad.setEnabled(Common.False);
mostCurrent._timerdelayad.setEnabled(Common.False);
mostCurrent._pnlad.SetLayoutAnimated((int) (500),mostCurrent._pnlad.getLeft(),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)+mostCurrent._pnlad.getHeight(),mostCurrent._pnlad.getWidth(),mostCurrent._pnlad.getHeight());
Common.ToastMessageShow("تبلیغات غیر فعال شد",Common.False);
return "";
}
/**
 * Toggles the sliding menu, the same way the menu key does.
 */
public static String  _imgmenu_click() throws Exception{
if (mostCurrent._sim.getVisible()==Common.False) { 
mostCurrent._sim.ShowMenu();
 }else {
mostCurrent._sim.HideMenus();
 };
return "";
}
public static String  _imgopen_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
Object[] _getarrays = null;
int _offset = 0;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
// Slot 0 of the tag is the item number and slot 1 the menu panel; taps on items above 2 do
// nothing.
_getarrays = (Object[])(_img.getTag());
_offset = (int) (BA.ObjectToNumber(_getarrays[(int) (0)]));
// only the first two items can slide open
if (_offset<=2) { 
_currentoffset = _offset;
mostCurrent._currentclick.setObject((android.view.ViewGroup)(_getarrays[(int) (1)]));
_animationview(_offset,mostCurrent._currentclick);
 };
return "";
}
public static String  _imgtelegram_click() throws Exception{
// Opens a fixed link in the browser without first checking for a connection.
Common.StartActivity(mostCurrent.activityBA,(Object)(new Phone.PhoneIntents().OpenBrowser("https://telegram.me/examplechannel")));
return "";
}
/**
 * One reply handler for both download jobs, told apart by job name. The progress dialog is hidden
 * first for either job, and a failed job is only logged.
 */
public static String  _jobdone(httpjob _j) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.collections.JSONParser _jsp = null;
Common.ProgressDialogHide();
if (_j._success /*boolean*/ ) { 
if (_j._jobname /*String*/ .equals("AD")) { 
try {
_jsp = new anywheresoftware.b4a.objects.collections.JSONParser();
// The AD reply must be a JSON array whose entries _tmrad_tick later reads as maps with sLink and
// sImage. A parse error is recorded, and no banner starts.
_jsp.Initialize(_j._getstring2("UTF8"));
mostCurrent._listad = _jsp.NextArray();
// Ad rotation starts with a 15 s interval, and only when the array has at least one entry.
if (mostCurrent._listad.IsInitialized()==Common.True && mostCurrent._listad.getSize()!=0) { 
mostCurrent._timerad.Initialize(processBA,"tmrAD",(long) (15000));
mostCurrent._timerad.setEnabled(Common.True);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 }else {
try {
// Any successful job other than AD is taken as the update. Its body overwrites f1.db in internal
// storage, since append is False.
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.setObject((java.io.OutputStream)(Common.File.OpenOutput(Common.File.getDirInternal(),"f1.db",Common.False).getObject()));
Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
Common.Msgbox("بروز رسانی با موفقیت انجام شد","توجه",mostCurrent.activityBA);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// A failed copy is recorded and logged; the user sees no message in that case.
Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
 };
 };
 }else {
Common.Log(_j._errormessage /*String*/ );
 };
return "";
}
/**
 * The ad request is skipped while a file named noad exists in the external storage root. Otherwise
 * job "AD" starts, and _jobdone handles its reply.
 */
public static String  _loadad() throws Exception{
httpjob _j = null;
if (Common.File.Exists(Common.File.getDirRootExternal(),"noad")==Common.False) { 
_j = new httpjob();
_j._initialize(processBA,"AD",actmenu.getObject());
_j._download /*String*/ ("http://www.site.example/ads/get/ios");
 };
return "";
}
/**
 * Handles sliding menu entries by position 0 to 9, hiding the menu first. Entries 2 to 8 check
 * connectivity and return early with a toast when offline. Web entries set actweb._url and _t, and
 * blog entries set actweblog._searchresume, always before StartActivity. Any position outside 0 to
 * 9 only hides the menu.
 */
public static String  _panelmenu_itemclick(int _position,Object _value) throws Exception{
int _result = 0;
mostCurrent._sim.HideMenus();
switch (_position) {
case 0: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actabout.getObject()));
mostCurrent._mylib._animationfromright2left(mostCurrent.activityBA);
 break; }
case 1: {
Common.Msgbox("برای درخواست پروژه به آدرس الکترونیکی زیر پیام ارسال کنید"+"\n"+"user@mail.example","توجه",mostCurrent.activityBA);
 break; }
case 2: {
if (mostCurrent._mylib._checkinternet(mostCurrent.activityBA)==Common.False) { 
Common.ToastMessageShow("لطفا اینترنت را فعال کنید",Common.False);
return "";
 };
mostCurrent._actweb._url /*String*/  = "http://www.forum.site.example";
mostCurrent._actweb._t /*String*/  = "تالار گفتمان دانشجو";
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actweb.getObject()));
mostCurrent._mylib._animationfromright2left(mostCurrent.activityBA);
 break; }
case 3: {
if (mostCurrent._mylib._checkinternet(mostCurrent.activityBA)==Common.False) { 
Common.ToastMessageShow("لطفا اینترنت را فعال کنید",Common.False);
return "";
 };
mostCurrent._actweblog._searchresume /*String*/  = "android";
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actweblog.getObject()));
mostCurrent._mylib._animationfromright2left(mostCurrent.activityBA);
 break; }
case 4: {
if (mostCurrent._mylib._checkinternet(mostCurrent.activityBA)==Common.False) { 
Common.ToastMessageShow("لطفا اینترنت را فعال کنید",Common.False);
return "";
 };
mostCurrent._actweblog._searchresume /*String*/  = "other-app";
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actweblog.getObject()));
mostCurrent._mylib._animationfromright2left(mostCurrent.activityBA);
 break; }
case 5: {
if (mostCurrent._mylib._checkinternet(mostCurrent.activityBA)==Common.False) { 
Common.ToastMessageShow("لطفا اینترنت را فعال کنید",Common.False);
return "";
 };
mostCurrent._actweblog._searchresume /*String*/  = "ios";
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actweblog.getObject()));
mostCurrent._mylib._animationfromright2left(mostCurrent.activityBA);
 break; }
case 6: {
if (mostCurrent._mylib._checkinternet(mostCurrent.activityBA)==Common.False) { 
Common.ToastMessageShow("لطفا اینترنت را فعال کنید",Common.False);
return "";
 };
mostCurrent._actweb._url /*String*/  = "http://www.mahak-charity.org/index.php";
mostCurrent._actweb._t /*String*/  = "حمایت از کودکان سرطانی";
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actweb.getObject()));
mostCurrent._mylib._animationfromright2left(mostCurrent.activityBA);
 break; }
case 7: {
if (mostCurrent._mylib._checkinternet(mostCurrent.activityBA)==Common.False) { 
Common.ToastMessageShow("لطفا اینترنت را فعال کنید",Common.False);
return "";
 };
mostCurrent._actweb._url /*String*/  = "http://www.site.example/note";
mostCurrent._actweb._t /*String*/  = "دل نوشته های برنامه نویسان";
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actweb.getObject()));
mostCurrent._mylib._animationfromright2left(mostCurrent.activityBA);
 break; }
case 8: {
if (mostCurrent._mylib._checkinternet(mostCurrent.activityBA)==Common.False) { 
Common.ToastMessageShow("لطفا اینترنت را فعال کنید",Common.False);
return "";
 };
// Starts the update download; the menu is already hidden and the reply arrives later in _jobdone.
_downloadupdate();
 break; }
case 9: {
// The activity finishes only when the dialog returns POSITIVE.
_result = Common.Msgbox2("آیا مایل به خروج از برنامه هستید؟","خروج","آری","خیر","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==Common.DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();
 };
 break; }
}
;
return "";
}
/**
 * Flashes the item's menu panel from gray to white over 600 ms, then acts on the item number in
 * tag slot 1. Items 1 and 2 show a toast, 3 to 5 open screens after a connectivity check, 6 opens
 * actabout, and 7 asks before finishing.
 */
public static String  _pnlover_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
Object[] _getarrays = null;
int _result = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(Common.Sender(mostCurrent.activityBA)));
// the tag holds the menu panel and the item number
_getarrays = (Object[])(_pnl.getTag());
_pnl.setObject((android.view.ViewGroup)(_getarrays[(int) (0)]));
_pnl.SetColorAnimated((int) (600),Common.Colors.Gray,Common.Colors.White);
// equals compares against a boxed Integer, so the tag must hold an Integer, as _activity_create
// stores with (Object)(i).
if (_getarrays[(int) (1)].equals((Object)(1))) { 
Common.ToastMessageShow("لطفا بر روی فلش سمت چپ کلیک کنید",Common.False);
 }else if(_getarrays[(int) (1)].equals((Object)(2))) { 
Common.ToastMessageShow("لطفا بر روی فلش سمت چپ کلیک کنید",Common.False);
 }else if(_getarrays[(int) (1)].equals((Object)(3))) { 
if (mostCurrent._mylib._checkinternet(mostCurrent.activityBA)==Common.False) { 
Common.ToastMessageShow("لطفا اینترنت را فعال کنید",Common.False);
 }else {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actweblog.getObject()));
mostCurrent._mylib._animationfromright2left(mostCurrent.activityBA);
 };
 }else if(_getarrays[(int) (1)].equals((Object)(4))) { 
if (mostCurrent._mylib._checkinternet(mostCurrent.activityBA)==Common.False) { 
Common.ToastMessageShow("لطفا اینترنت را فعال کنید",Common.False);
 }else {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actpack.getObject()));
mostCurrent._mylib._animationfromright2left(mostCurrent.activityBA);
 };
 }else if(_getarrays[(int) (1)].equals((Object)(5))) { 
if (mostCurrent._mylib._checkinternet(mostCurrent.activityBA)==Common.False) { 
Common.ToastMessageShow("لطفا اینترنت را فعال کنید",Common.False);
 }else {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actcontact.getObject()));
mostCurrent._mylib._animationfromright2left(mostCurrent.activityBA);
 };
 }else if(_getarrays[(int) (1)].equals((Object)(6))) { 
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._actabout.getObject()));
mostCurrent._mylib._animationfromright2left(mostCurrent.activityBA);
 }else if(_getarrays[(int) (1)].equals((Object)(7))) { 
_result = Common.Msgbox2("آیا مایل به خروج از برنامه هستید؟","خروج","آری","خیر","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==Common.DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();
 };
 };
return "";
}
/**
 * A long press only flashes the panel and opens nothing.
 */
public static String  _pnlover_longclick() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
Object[] _getarrays = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_getarrays = (Object[])(_pnl.getTag());
_pnl.setObject((android.view.ViewGroup)(_getarrays[(int) (0)]));
_pnl.SetColorAnimated((int) (600),Common.Colors.Gray,Common.Colors.White);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Shows the next ad. It stores the entry's sLink in the image tag and hands imagedownloader a map
 * from _imgad to the sImage address. It then slides the banner up over 700 ms until its bottom
 * meets the screen bottom, and enables the 3000 ms timer that hides it again.
 */
public static String  _tmrad_tick() throws Exception{
anywheresoftware.b4a.objects.collections.Map _item = null;
anywheresoftware.b4a.objects.collections.Map _wrapper = null;
_item = new anywheresoftware.b4a.objects.collections.Map();
_wrapper = new anywheresoftware.b4a.objects.collections.Map();
_wrapper.Initialize();
// start again from the first ad after the last one
if (_offsetad>mostCurrent._listad.getSize()-1) { 
_offsetad = (int) (0);};
try {
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._listad.Get(_offsetad)));
_offsetad = (int) (_offsetad+1);
mostCurrent._imgad.setTag(_item.Get((Object)("sLink")));
_wrapper.Put((Object)(mostCurrent._imgad.getObject()),_item.Get((Object)("sImage")));
// The download is requested through CallSubDelayed2, so imagedownloader's Download runs on a later
// message, not during this tick.
Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._imagedownloader.getObject()),"Download",(Object)(_wrapper));
mostCurrent._pnlad.SetLayoutAnimated((int) (700),mostCurrent._pnlad.getLeft(),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlad.getHeight(),mostCurrent._pnlad.getWidth(),mostCurrent._pnlad.getHeight());
mostCurrent._timerdelayad.setEnabled(Common.True);
// With a single ad, the interval grows from 15 s to 30 s.
if (mostCurrent._listad.getSize()==1) { 
mostCurrent._timerad.setInterval((long) (30000));
 };
 } 
       catch (Exception e) {
			// A failing entry is recorded as the last exception. If it fails before the increment,
			// the same offset is tried on the next tick.
			processBA.setLastException(e); };
return "";
}
/**
 * Slides the banner back below the screen over 500 ms and disables itself, so it fires once for
 * each ad shown.
 */
public static String  _tmrdelayad_tick() throws Exception{
mostCurrent._pnlad.SetLayoutAnimated((int) (500),mostCurrent._pnlad.getLeft(),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)+mostCurrent._pnlad.getHeight(),mostCurrent._pnlad.getWidth(),mostCurrent._pnlad.getHeight());
mostCurrent._timerdelayad.setEnabled(Common.False);
return "";
}
}
