/*
 * Owns an InsightDatabaseHelper built from the given context, and a lastInsertId field that starts
 * at -1.
 */
package insight.db;

import android.content.Context;

public class InsightDatabaseManager {
    public InsightDatabaseHelper databaseHelper;
    public int lastInsertId = -1;

    public InsightDatabaseManager(Context context) {
        databaseHelper = new InsightDatabaseHelper(context);
    }


}
