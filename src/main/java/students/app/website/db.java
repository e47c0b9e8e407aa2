/*
 * Wraps a local SQLite database of tutorial items and turns its rows into _sbase records for the
 * rest of the app. _initialize must run first. It calls innerInitialize, which creates the shared
 * _sql1 and _b1 objects through class_globals. It then copies f1.db from assets to internal
 * storage when the file is missing and opens it in _sql1. Each query method opens a cursor on
 * _sql1, copies columns into records or lists, and closes the cursor before returning. Titles are
 * stored as blobs and decoded as UTF-8 through _b1.
 */
package students.app.website;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class db extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	/**
	 * Builds the BA only once per instance and caches the sub map in the static htSubs, so later
	 * instances reuse it. It then runs class_globals, by reflection in shell mode and otherwise as
	 * an event, which creates _sql1 and _b1.
	 */
	private void  innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
        ba = new BA(_ba, this, htSubs, "students.app.website.db");
        if (htSubs == null) {
			ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
		}
        
      }
      if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", db.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared connection used by every query method; it is only usable after _initialize has opened
 * f1.db.
 */
public anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Decodes the sTitle blob column into a String with UTF-8.
 */
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _b1 = null;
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
public students.app.website.mylib _mylib = null;
public students.app.website.httputils2service _httputils2service = null;
public students.app.website.imagedownloader _imagedownloader = null;
/**
 * Matches rows by sID. If no row matches, nothing changes, and the result is always an empty
 * string.
 */
public String  _changeprice(String _id) throws Exception{
// Marks the item as bought and free
_sql1.ExecNonQuery2("UPDATE tbl_tutorial set sPrice = 0,sBuy='done' WHERE sID = ?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_id}));
return "";
}
/**
 * Returns sAttachment from the first row of the chapter, or "" when no row matches, the value is
 * empty, or reading and measuring it throws (for instance on a null column, where length() fails
 * and the catch takes over).
 */
public String  _checkattachment(String _chapter) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _attach = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject(_sql1.ExecQuery2("select sAttachment from tbl_tutorial where sChapter = ?", new String[] {_chapter}));
if (_c.getRowCount()==0) { 
_c.Close();
return "";
 }else {
_c.setPosition(0);
try { if (_c.GetString("sAttachment").length()>0) { 
_attach = _c.GetString("sAttachment");
 }else {
_attach = "";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e); _attach = "";
 };
 };
_c.Close();
return _attach;
}
/**
 * Only creates the objects; the database is not opened until _initialize.
 */
public String  _class_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_b1 = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
return "";
}
/**
 * Returns every row for the given chapter and group as _sbase records ordered by sTitle, with
 * sChapterNumber left at its default "".
 */
public anywheresoftware.b4a.objects.collections.List  _getchapteritem(String _chapter,String _group) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
students.app.website.db._sbase _s = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_c.setObject(_sql1.ExecQuery2("select * from tbl_tutorial where sChapter = ? and sGroup = ? ORDER BY sTitle ASC", new String[] {_chapter, _group}));
// With zero rows the bound is -1, so the loop is skipped and an empty list is returned.
for (_i = 0; _i <= _c.getRowCount()-1; _i++) {
_c.setPosition(_i);
_s = new students.app.website.db._sbase();
_s.Initialize();
_s.sID = _c.GetInt("sID");
_s.sLink = _c.GetString("sLink");
_s.sPrice = _c.GetString("sPrice");
_s.sSize = _c.GetString("sSize");
_s.sTitle = _b1.StringFromBytes(_c.GetBlob("sTitle"),"UTF-8");
_s.sBuy = _c.GetString("sBuy");
_lst.Add(_s);
 }
_c.Close();
return _lst;
}
/**
 * The table name is built from _db, so "tutorial" reads tbl_tutorial. A match yields a one-element
 * list.
 */
public anywheresoftware.b4a.objects.collections.List  _getitem(String _id,String _db) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
students.app.website.db._sbase _fs = null;
anywheresoftware.b4a.objects.collections.List _l = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_fs = new students.app.website.db._sbase();
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_c.setObject(_sql1.ExecQuery2("select * from tbl_"+_db+" where sID = ?", new String[] {_id}));
if (_c.getRowCount()==0) { 
_c.Close();
// No matching row: hand back a list wrapping null
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), anywheresoftware.b4a.keywords.Common.Null);
 }else {
_c.setPosition(0);
_fs.Initialize();
_fs.sID = _c.GetInt("sID");
_fs.sLink = _c.GetString("sLink");
_fs.sPrice = _c.GetString("sPrice");
_fs.sSize = _c.GetString("sSize");
_fs.sTitle = _b1.StringFromBytes(_c.GetBlob("sTitle"),"UTF-8");
_fs.sBuy = _c.GetString("sBuy");
_l.Add(_fs);
 };
_c.Close();
return _l;
}
/**
 * The query lists group before chapter, the reverse of the parameter order, and the bound array
 * follows the query.
 */
public String  _getitemtitle(String _chapter,String _group) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _title = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject(_sql1.ExecQuery2("select sTitle from tbl_tutorial where sGroup = ? and sChapter = ?", new String[] {_group, _chapter}));
if (_c.getRowCount()==0) { 
_c.Close();
return "";
 }else {
_c.setPosition(0);
// Only the first match is returned.
_title = _b1.StringFromBytes(_c.GetBlob("sTitle"),"UTF-8");
_c.Close();
return _title;
 }
}
/**
 * Copy first, then open. Opening before the copy would find no file in internal storage on a first
 * run.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Copy the bundled database to internal storage on first run
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"f1.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"f1.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"f1.db");
 };
// The last argument is SQL's create-if-necessary flag. It is False because the file was copied
// just above.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"f1.db",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Yields one entry per distinct sChapter in the group as integers sorted ascending; sTitle is
 * selected but not read.
 */
public anywheresoftware.b4a.objects.collections.List  _listchapters(String _group) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.List _l = null;
String _q = "";
int _i = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_q = "select sChapter,sTitle from tbl_tutorial where sGroup = ? GROUP BY sChapter ";
_c.setObject(_sql1.ExecQuery2(_q, new String[] {_group}));
for (_i = 0; _i <= _c.getRowCount()-1; _i++) {
_c.setPosition(_i);
// Parsing through Double accepts values such as "3.0" (giving 3), and a non-numeric chapter
// throws. Sorting ints gives 1, 2, 10 for chapters "10", "2", "1", where string order would give
// 1, 10, 2.
_l.Add((int) Double.parseDouble(_c.GetString("sChapter")));
 }
_c.Close();
_l.Sort(anywheresoftware.b4a.keywords.Common.True);
return _l;
}
/**
 * Returns all rows of tbl_<_db> for the group in the order the database returns them, since no
 * ORDER BY is given.
 */
public anywheresoftware.b4a.objects.collections.List  _listitems(String _db,String _group) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
students.app.website.db._sbase _s = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_c.setObject(_sql1.ExecQuery2("select * from tbl_"+_db+" where sGroup = ?", new String[] {_group}));
for (_i = 0; _i <= _c.getRowCount()-1; _i++) {
_c.setPosition(_i);
_s = new students.app.website.db._sbase();
_s.Initialize();
_s.sID = _c.GetInt("sID");
_s.sLink = _c.GetString("sLink");
_s.sPrice = _c.GetString("sPrice");
_s.sBuy = _c.GetString("sBuy");
_s.sSize = _c.GetString("sSize");
_s.sTitle = _b1.StringFromBytes(_c.GetBlob("sTitle"),"UTF-8");
// Only the tutorial table has a chapter column
if ((_db).equals("tutorial")) { 
_s.sChapterNumber = _c.GetString("sChapter");
 };
_lst.Add(_s);
 }
_c.Close();
return _lst;
}

/**
 * Records the sender and then reports SubNotFound, so no sub is dispatched by name through this
 * path.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Record for one table row. Initialize sets IsInitialized and clears every field to 0 or "".
 * sChapterNumber is filled only by _listitems reading the tutorial table.
 */
public static class _sbase{
public boolean IsInitialized;
public int sID;
public String sTitle;
public String sLink;
public String sPrice;
public String sSize;
public String sChapterNumber;
public String sBuy;
public void Initialize() {
IsInitialized = true;
sID = 0;
sTitle = "";
sLink = "";
sPrice = "";
sSize = "";
sChapterNumber = "";
sBuy = "";
}
@Override
 public String toString() {
  // Formats the record's fields through BA.TypeToString.
  return BA.TypeToString(this, false);
}}
}
