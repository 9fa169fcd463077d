/*
 * Numbers message codes in declaration order at class load: MSG_ADD_CLIENT 2, MSG_TASK_START 3,
 * MSG_TASK_PAUSE 4, MSG_REGISTER_CLIENT 5, MSG_UNREGISTER_CLIENT 6 and MSG_LAST 7. Inserting or
 * reordering a field shifts every later code, and counter ends at 8.
 */
package app.download.model;

public class MessageCodes {
    public static final int MSG_ADD_CLIENT;

    public static final int MSG_TASK_START;

    public static final int MSG_TASK_PAUSE;

    public static final int MSG_REGISTER_CLIENT;

    public static final int MSG_UNREGISTER_CLIENT;

    public static final int MSG_LAST;
    public static int counter = 1;

    static {
        // Code 1 is taken by the create-task message, so numbering starts at 2.
        counter++;
        MSG_ADD_CLIENT = counter++;
        MSG_TASK_START = counter++;
        MSG_TASK_PAUSE = counter++;
        MSG_REGISTER_CLIENT = counter++;
        MSG_UNREGISTER_CLIENT = counter++;
        MSG_LAST = counter++;
    }
}
