/*
 * A checked exception whose message joins module, tag and text. For example, ("pay", "init",
 * "timeout") gives "pay init: timeout".
 */
package app.report2;

/** An error a module caught and reports to the crash service, named by module and tag. */
public class ModuleException extends Exception {
    public final String moduleName;
    public final String tag;

    public ModuleException(String moduleName, String tag, String msg) {
        super(moduleName + " " + tag + ": " + msg);
        this.moduleName = moduleName;
        this.tag = tag;
    }
}
