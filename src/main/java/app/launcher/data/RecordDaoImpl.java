/*
 * Reads and writes SortKey rows through Room. Insert, delete and delete-all run as blocking
 * transactions, and the two lookups map cursor rows back to SortKey objects. Every public method
 * hands its work to CoroutinesRoom.execute as a Callable and returns whatever that call returns,
 * so each is a suspending call delivering its result through the Continuation. All of them share
 * the one RoomDatabase and the adapters built in the constructor.
 */
package app.launcher.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecordDaoImpl implements AppDao {

    /**
     * Shared by every adapter, statement and Callable below, which all reach it through
     * RecordDaoImpl.this.
     */
    public final RoomDatabase database;
    /**
     * Writes lastIndex, timestamp and index into bind positions 1 to 3 of the SQL text that
     * createQuery returns.
     */
    public final EntityInsertionAdapter<SortKey> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<SortKey> deleteAdapter;
    /**
     * Acquired for each deleteAll call and released afterwards, so Room can reuse the compiled
     * statement.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only builds the adapters here; nothing runs against the database until a DAO method is
     * called.
     */
    public RecordDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;

        insertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 172);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                SortKey sortItem = (SortKey) obj;
                Integer num = sortItem.lastIndex;
                // lastIndex is a nullable Integer, so null becomes SQL NULL rather than being
                // unboxed. For example, lastIndex null, timestamp 1000 and index 3 bind as (NULL,
                // 1000, 3).
                if (num == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, num);
                }
                statement.bindLong(2, sortItem.timestamp);
                statement.bindLong(3, sortItem.index);
            }
        };

        // Binds only position 1, from lastIndex, so a row to delete is picked by that value alone;
        // timestamp and index play no part.
        deleteAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 157);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                Integer num = ((SortKey) obj).lastIndex;
                if (num == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, num);
                }
            }
        };

        deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 22);
                return o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(new byte[]{}, 227);
            }
        };
    }

    @Override
    public Object getByKey(long key, Continuation<? super List<SortKey>> continuation) {
        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 201);
        // The 1 is the number of bind arguments, which must match the single key bound at position
        // 1 below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 54), 1);
        query.bindLong(1, key);
        // The false runs the read outside a transaction, and the CancellationSignal is handed to
        // Room together with the continuation.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<SortKey>>() {
            @Override
            public List<SortKey> call() throws Exception {
                Integer num;
                Cursor cursor = DBUtil.query(RecordDaoImpl.this.database, query, false, null);
                try {
                    // Each column position is resolved by name once, before the loop, rather than
                    // for every row.
                    int lastIndexColumn = CursorUtil.getColumnIndex(cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 17));
                    int timestampColumn = CursorUtil.getColumnIndex(cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 63));
                    int indexColumn = CursorUtil.getColumnIndex(cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 42));
                    // Sized by the row count; when no row matches, the method returns an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The constructor takes only timestamp and index; lastIndex is filled in
                        // afterwards because it may be absent.
                        SortKey monthItem = new SortKey(cursor.getLong(timestampColumn), cursor.getInt(indexColumn));
                        // The isNull check keeps a stored NULL as null instead of reading it as a
                        // number.
                        if (cursor.isNull(lastIndexColumn)) {
                            num = null;
                        } else {
                            num = Integer.valueOf(cursor.getInt(lastIndexColumn));
                        }
                        monthItem.lastIndex = num;
                        arrayList.add(monthItem);
                    }
                    return arrayList;
                } finally {
                    // Runs even if mapping throws, closing the cursor and returning the query to
                    // Room's pool; the query must not be used after release.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final SortKey[] monthItemArr, Continuation<? super Unit> continuation) {
        // The true marks this as a write transaction; unlike the reads, no CancellationSignal is
        // passed.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Guards against starting this blocking transaction inside a coroutine-based
                // transaction that Room already has open.
                RecordDaoImpl.this.database.assertNotSuspendingTransaction();
                // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls
                // back and none of the array is kept.
                RecordDaoImpl.this.database.beginTransaction();
                try {
                    RecordDaoImpl.this.insertAdapter.insert(monthItemArr);
                    RecordDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final SortKey[] monthItemArr, Continuation<? super Unit> continuation) {
        // Deletes the whole array atomically in one transaction; an empty array commits without
        // changing any row.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                RecordDaoImpl.this.database.assertNotSuspendingTransaction();
                RecordDaoImpl.this.database.beginTransaction();
                try {
                    // binds and executes each item on one acquired statement, then releases it
                    RecordDaoImpl.this.deleteAdapter.handleMultiple(monthItemArr);
                    RecordDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction begins and released in the finally block after
                // endTransaction, so the shared statement is returned even when the delete fails.
                SupportSQLiteStatement acquire = RecordDaoImpl.this.deleteAllStatement.acquire();
                RecordDaoImpl.this.database.assertNotSuspendingTransaction();
                RecordDaoImpl.this.database.beginTransaction();
                try {
                    // The count of affected rows returned here is dropped; callers get only Unit.
                    acquire.executeUpdateDelete();
                    RecordDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordDaoImpl.this.database.endTransaction();
                    // Releasing after endTransaction lets the next deleteAll call reuse the same
                    // compiled statement.
                    RecordDaoImpl.this.deleteAllStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<SortKey>> continuation) {
        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 82);
        // Zero bind arguments: this query takes no parameters, unlike the one in getByKey.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 51), 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<SortKey>>() {
            @Override
            public List<SortKey> call() throws Exception {
                Integer num;
                Cursor cursor = DBUtil.query(RecordDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name, so the mapping below does not depend on the
                    // column order of the result.
                    int lastIndexColumn = CursorUtil.getColumnIndex(cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 55));
                    int timestampColumn = CursorUtil.getColumnIndex(cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 41));
                    int indexColumn = CursorUtil.getColumnIndex(cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 18));
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each row is mapped the same way as in getByKey, with lastIndex staying
                        // null where the column is NULL.
                        SortKey monthItem = new SortKey(cursor.getLong(timestampColumn), cursor.getInt(indexColumn));
                        if (cursor.isNull(lastIndexColumn)) {
                            num = null;
                        } else {
                            num = Integer.valueOf(cursor.getInt(lastIndexColumn));
                        }
                        monthItem.lastIndex = num;
                        arrayList.add(monthItem);
                    }
                    return arrayList;
                } finally {
                    // Cursor and query are released on success and on error alike; the returned
                    // list holds no reference to either.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
