/*
 * Runs the process globals of mylib and then actmenu at most once per process. The
 * processGlobalsRun flag makes any later call return at once, and an exception from either module
 * becomes a RuntimeException.
 */
package students.app.website;

/**
 * The process's first module: runs each module's _process_globals once per process. actmenu calls it
 * by reflection when its activity is created.
 */
public class main {
private static boolean processGlobalsRun = false;
public static void initializeProcessGlobals() {
if (processGlobalsRun)
return;
processGlobalsRun = true;
try {
mylib._process_globals();
actmenu._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
