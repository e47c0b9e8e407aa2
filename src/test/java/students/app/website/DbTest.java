/*
 * Exercises db against the database file f1.db in the app's files folder. Each test first calls
 * db._initialize, then opens that file directly with SQLiteDatabase to insert rows, and then
 * checks what db's readers and writers return. The tutorial() helper stores titles as UTF-8 bytes,
 * so the readers have to turn that blob back into text.
 */
package students.app.website;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import anywheresoftware.b4a.BA;

@RunWith(RobolectricTestRunner.class)
public class DbTest {
    BA ba;
    db data;
    SQLiteDatabase sql;

    @Before
    public void open() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ba = new BA(app, null, null, "students.app.website", "students.app.website.db");
        data = new db();
        data._initialize(ba);
        // OPEN_READWRITE without the create flag fails when the file is missing, so this also
        // checks that _initialize left f1.db in the files folder.
        sql = SQLiteDatabase.openDatabase(new File(app.getFilesDir(), "f1.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Inserts one tutorial row with sLink "link" plus the id, price "500", size "1MB" and an empty
     * sBuy. The attachment may be null.
     */
    void tutorial(int id, String title, String chapter, String group, String attachment) {
        sql.execSQL("INSERT INTO tbl_tutorial (sID, sTitle, sLink, sPrice, sSize, sChapter, sGroup, sBuy, sAttachment) VALUES (?,?,?,?,?,?,?,?,?)",
                new Object[] {id, title.getBytes(UTF_8), "link" + id, "500", "1MB", chapter, group, "", attachment});
    }

    db._sbase row(anywheresoftware.b4a.objects.collections.List list, int i) {
        return (db._sbase) list.Get(i);
    }

    @Test
    public void initializeCopiesTheBundledDatabaseOnlyOnce() throws Exception {
        // A row written after the first _initialize must still be there after a second
        // _initialize, which shows that the second call did not replace the file.
        tutorial(1, "نصب", "1", "b4a", "");
        db again = new db();
        again._initialize(ba);
        assertEquals(1, again._listitems("tutorial", "b4a").getSize());
    }

    @Test
    public void chaptersAreListedOnceEachInNumericOrder() throws Exception {
        tutorial(1, "a", "10", "b4a", "");
        tutorial(2, "b", "9", "b4a", "");
        tutorial(3, "c", "9", "b4a", "");
        tutorial(4, "d", "3.0", "b4a", "");
        tutorial(5, "e", "1", "b4i", "");
        // Only b4a rows count. Their chapters "10", "9", "9" and "3.0" come back once each, as
        // integers in numeric order, so "3.0" is read as 3 and 10 sorts after 9.
        assertEquals(Arrays.asList(3, 9, 10), data._listchapters("b4a").getObject());
    }

    @Test
    public void readersDecodeTheStoredTitles() throws Exception {
        tutorial(1, "دوم", "2", "b4a", "");
        tutorial(2, "اول", "2", "b4a", "");
        tutorial(3, "دیگر", "2", "b4i", "");
        sql.execSQL("INSERT INTO tbl_project (sID, sTitle, sGroup) VALUES (?,?,?)", new Object[] {7, "پروژه".getBytes(UTF_8), "b4a"});
        // Both b4a rows of chapter 2 are returned, and the row with sID 2 is expected first even
        // though it was inserted second.
        anywheresoftware.b4a.objects.collections.List chapter = data._getchapteritem("2", "b4a");
        assertEquals(2, chapter.getSize());
        assertEquals("اول", row(chapter, 0).sTitle);
        assertEquals(2, row(chapter, 0).sID);
        assertEquals("link2", row(chapter, 0).sLink);
        assertEquals("2", row(data._listitems("tutorial", "b4i"), 0).sChapterNumber);
        // A project row has no chapter, so its sChapterNumber is expected to be the empty string.
        assertEquals("", row(data._listitems("project", "b4a"), 0).sChapterNumber);
        assertEquals("پروژه", row(data._listitems("project", "b4a"), 0).sTitle);
        assertEquals("دیگر", row(data._getitem("3", "tutorial"), 0).sTitle);
        // An unknown sID yields a List that is not initialized, rather than an initialized empty
        // one.
        assertFalse(data._getitem("99", "tutorial").IsInitialized());
        // Here the first argument is matched as a chapter together with the group: chapter 2 of
        // b4i is row 3. Chapter 5 has no row, which gives an empty string.
        assertEquals("دیگر", data._getitemtitle("2", "b4i"));
        assertEquals("", data._getitemtitle("5", "b4i"));
    }

    @Test
    public void attachmentIsEmptyWhenMissingOrNull() throws Exception {
        tutorial(1, "a", "1", "b4a", "lesson1.zip");
        tutorial(2, "b", "2", "b4a", "");
        tutorial(3, "c", "3", "b4a", null);
        assertEquals("lesson1.zip", data._checkattachment("1"));
        assertEquals("", data._checkattachment("2"));
        assertEquals("", data._checkattachment("3"));
        // An empty attachment, a null attachment and a row that does not exist (sID 4) all read
        // back as the empty string.
        assertEquals("", data._checkattachment("4"));
    }

    @Test
    public void changePriceMarksTheItemBoughtAndFree() throws Exception {
        tutorial(5, "a", "1", "b4a", "");
        data._changeprice("5");
        db._sbase item = row(data._getitem("5", "tutorial"), 0);
        assertEquals("0", item.sPrice);
        assertEquals("done", item.sBuy);
    }
}
