package app.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.reasons.DropReason;
import app.transport.EncodedEvent;
import app.transport.EventContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** SQLite store of events waiting for upload, their metadata, and counts of dropped events. */
public final class EventStore {
    public final QueryOptions options;
    private final SQLiteDatabase db;

    public EventStore(SQLiteDatabase db, QueryOptions options) {
        this.db = db;
        this.options = options;
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, extras TEXT, payload TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (event_id INTEGER NOT NULL, name TEXT NOT NULL,"
                + " value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL, reason TEXT NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    public SQLiteDatabase getDatabase() {
        return db;
    }

    /** Loads up to max events of the context's backend, priority and extras, oldest first. */
    public ArrayList loadEvents(SQLiteDatabase db, EventContext context, int max) {
        String extras = context.extras == null ? "extras IS NULL" : "extras = ?";
        String[] args = context.extras == null
                ? new String[] {context.backendName, String.valueOf(context.priority.ordinal())}
                : new String[] {context.backendName, String.valueOf(context.priority.ordinal()), context.extras};
        ArrayList events = new ArrayList();
        Cursor cursor = db.query("events", new String[] {"_id", "payload"},
                "backend_name = ? AND priority = ? AND " + extras, args, null, null, "_id", String.valueOf(max));
        try {
            while (cursor.moveToNext()) {
                events.add(new StoredEvent(cursor.getLong(0), context, new EncodedEvent(cursor.getString(1), new HashMap<>())));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** Ids 1, 2, 3 give "(1,2,3)". */
    public static String toInClause(Iterable ids) {
        StringBuilder clause = new StringBuilder("(");
        for (Iterator it = ids.iterator(); it.hasNext(); ) {
            clause.append(it.next());
            if (it.hasNext()) {
                clause.append(',');
            }
        }
        return clause.append(')').toString();
    }

    /** Adds count to the drops recorded for this log source and reason. */
    public void recordDrop(long count, DropReason reason, String logSource) {
        SQLiteStatement update = db.compileStatement("UPDATE log_event_dropped SET events_dropped_count ="
                + " events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, count);
        update.bindString(2, logSource);
        update.bindString(3, reason.name());
        if (update.executeUpdateDelete() == 0) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.name());
            values.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, values);
        }
    }
}
