/*
 * Stores flag evaluations in one SQLite table, FWFFeature, and reads them back as FWFFeature
 * objects through a single process-wide instance from getInstance. Every public method locks that
 * instance. The query methods open the database, run one statement and close it again before
 * returning. A row is identified by its feature key and access token: insertOrUpdateFeature checks
 * for that pair and then updates or inserts, while the lookups filter by the pair, by a set of
 * keys, by subscription, or by attribute names inside relevant_context. Every row read goes
 * through getFeatureFromCursor, which turns a row it cannot decode into a feature keyed ERROR.
 */
package fwfd.com.fwfsdk.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import fwfd.com.fwfsdk.manager.FWFDataManager;
import fwfd.com.fwfsdk.util.FWFBytes;
import fwfd.com.fwfsdk.util.FWFLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

@Instrumented
public class FWFDbHelper extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "FWF.db";
    /**
     * Raising this number makes onUpgrade drop and recreate the table on devices that hold an
     * older file, so all stored rows are lost.
     */
    private static final int DATABASE_VERSION = 3;
    /**
     * Created lazily under the class lock in getInstance and never replaced afterwards.
     */
    private static FWFDbHelper instance;

    private FWFDbHelper(Context c) {
        super(c, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Builds a literal SQL list for rawQuery, which gets no bound arguments. For example, {"it's",
     * "b"} becomes ('it''s','b'), a null element becomes 'null', and an empty array becomes ().
     */
    private String createINClause(String[] values) {
        boolean first = true;
        String clause = "(";
        for (String value : values) {
            if (first) first = false;
            else clause += ",";
            // Quotes are doubled so a value cannot end the SQL literal
            clause += "'" + String.valueOf(value).replace("'", "''") + "'";
        }
        clause += ")";
        return clause;
    }

    /**
     * True when at least one row has this key and token, because moveToFirst is false on an empty
     * result. It is called only from inside the lock in insertOrUpdateFeature, so the answer still
     * holds when the following update or insert runs.
     */
    private synchronized boolean existsFeature(String key, String at) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        boolean result = false;

        String[] args = new String[]{key, at};
        // db is declared as SQLiteDatabase, so this test passes for any non-null database and the
        // instrumented call is the one that runs. The same pattern repeats in every method below.
        if (db instanceof SQLiteDatabase) {
            cursor = SQLiteInstrumentation.query(db, "FWFFeature", null, "feature_key = ? AND access_token = ?", args, null, null, null);
        } else {
            cursor = db.query("FWFFeature", null, "feature_key = ? AND access_token = ?", args, null, null, null);
        }
        if (cursor != null) {
            result = cursor.moveToFirst();
            if (!cursor.isClosed()) cursor.close();
        }

        db.close();
        return result;
    }

    /**
     * Placeholder for a row that cannot be decoded. Only the key is set, so variation, explanation
     * and token stay null, and getLastVariation returns null for such a row.
     */
    private FWFFeature featureError() {
        FWFFeature feature = new FWFFeature();
        feature.setKey("ERROR");
        return feature;
    }

    private FWFFeature getFeatureFromCursor(Cursor cursor) {
        FWFFeature feature;

        try {
            // abtest was written from a boolean, which SQLite stores as 1 or 0; that is why the
            // value is tested with != 0 further down.
            Integer abTest = cursor.getInt(cursor.getColumnIndex("abtest"));
            String key = cursor.getString(cursor.getColumnIndex("feature_key"));
            long date = cursor.getLong(cursor.getColumnIndex("date_feature"));
            String exp = cursor.getString(cursor.getColumnIndex("explanation"));
            String at = cursor.getString(cursor.getColumnIndex("access_token"));
            JsonObject jsonExp;
            JsonParser parser = new JsonParser();
            // Throws an unchecked exception when the stored text is null or is not a JSON object.
            // That failure lands in the second, broader catch.
            jsonExp = parser.parse(exp).getAsJsonObject();
            Integer subscribe = cursor.getInt(cursor.getColumnIndex("subscribe"));

            feature = new FWFFeature();
            feature.setKey(key);
            feature.setAbTest(abTest != 0);
            feature.setExplanation(jsonExp);
            feature.setAccessToken(at);
            feature.setDate(date);
            feature.setSubscribe(subscribe);
            // FWFBytes.toObject is the only call here that can raise ClassNotFoundException or
            // IOException, so the first catch covers a blob that cannot be deserialized.
            feature.setVariation(FWFBytes.toObject(cursor.getBlob(cursor.getColumnIndex("variation"))));

        } catch (ClassNotFoundException | IOException e) {
            FWFLogger.logError("FWFDbHelper: Cannot convert byte[] to Object");
            return featureError();
        } catch (Exception ex) {
            FWFLogger.logError("FWFDbHelper: Cannot convert string to json");
            return featureError();
        }

        return feature;
    }

    public static synchronized FWFDbHelper getInstance(Context c) {
        if (instance == null) {
            // Keeping the application context means the singleton does not hold on to whatever
            // short-lived context the first caller passed.
            instance = new FWFDbHelper(c.getApplicationContext());
        }
        return instance;
    }

    /**
     * Writes subscribe as well, because the schema declares that column NOT NULL. If insertOrThrow
     * fails, setTransactionSuccessful is skipped, endTransaction rolls the transaction back, and
     * the exception propagates to the catch in insertOrUpdateFeature.
     */
    private synchronized void insertFeature(FWFFeature feature) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = feature.contentValuesWithSubscribe();
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.insertOrThrow(db, "FWFFeature", null, values);
            } else {
                db.insertOrThrow("FWFFeature", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    private synchronized void updateFeature(FWFFeature feature) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = feature.contentValues();
        // contentValues leaves subscribe out, so an update writes it only when the new value is 1.
        // A stored 1 therefore stays 1 when the incoming feature carries 0.
        if (feature.getSubscribe() == 1) values = feature.contentValuesWithSubscribe();
        if (db instanceof SQLiteDatabase) {
            SQLiteInstrumentation.update(db, "FWFFeature", values, "feature_key = ? AND access_token = ?", new String[]{feature.getKey(), feature.getAccessToken()});
        } else {
            db.update("FWFFeature", values, "feature_key = ? AND access_token = ?", new String[]{feature.getKey(), feature.getAccessToken()});
        }
        db.close();
    }

    /**
     * Deletes every row but keeps the table. It logs the row count before the delete and again
     * after it, when the count is 0.
     */
    public synchronized void deleteTable() {
        SQLiteDatabase db = getReadableDatabase();
        long oldCount = DatabaseUtils.queryNumEntries(db, "FWFFeature");
        if (db instanceof SQLiteDatabase) {
            SQLiteInstrumentation.delete(db, "FWFFeature", null, null);
        } else {
            db.delete("FWFFeature", null, null);
        }
        long newCount = DatabaseUtils.queryNumEntries(db, "FWFFeature");
        FWFLogger.logInfo("FWF: Count of rows in table: " + oldCount);
        FWFLogger.logInfo("FWF: Data Base erased");
        FWFLogger.logInfo("FWF: Count of rows in table: " + newCount);
    }

    public synchronized ArrayList<FWFFeature> featuresThatEvaluateAttr(String attr) {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        ArrayList<FWFFeature> features = new ArrayList<>();

        // Matches only where attr sits between two commas in relevant_context. For example, attr
        // "city" matches ",country,city," but not "city,country". Only subscribed rows, those with
        // subscribe = 1, are returned.
        String[] args = new String[]{"%," + attr + ",%", "1"};
        if (db instanceof SQLiteDatabase) {
            cursor = SQLiteInstrumentation.query(db, "FWFFeature", null, "relevant_context LIKE ? and subscribe = ?", args, null, null, null);
        } else {
            cursor = db.query("FWFFeature", null, "relevant_context LIKE ? and subscribe = ?", args, null, null, null);
        }

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    features.add(getFeatureFromCursor(cursor));
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) cursor.close();
        }
        db.close();

        return features;
    }

    /**
     * Runs the single-attribute query once per attribute on one open database and merges the
     * results. A row matching several attributes appears once, at the position of its first match,
     * and an empty list returns an empty result.
     */
    public synchronized ArrayList<FWFFeature> featuresThatEvaluateAttrs(ArrayList<String> attrs) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        ArrayList<FWFFeature> features = new ArrayList<>();
        HashSet<String> hashSet = new HashSet<>();

        for (String attr : attrs) {
            String[] args = new String[]{"%," + attr + ",%", "1"};
            if (db instanceof SQLiteDatabase) {
                cursor = SQLiteInstrumentation.query(db, "FWFFeature", null, "relevant_context LIKE  ? and subscribe = ?", args, null, null, null);
            } else {
                cursor = db.query("FWFFeature", null, "relevant_context LIKE  ? and subscribe = ?", args, null, null, null);
            }
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        FWFFeature feature = getFeatureFromCursor(cursor);
                        // Rows are told apart by their key and token joined into one string, so
                        // the same row found again for a later attribute is skipped.
                        String hash = String.format("%s%s", feature.getKey(), feature.getAccessToken());
                        if (!hashSet.contains(hash)) {
                            hashSet.add(hash);
                            features.add(feature);
                        }
                    } while (cursor.moveToNext());
                }
                if (!cursor.isClosed()) cursor.close();
            }
        }
        db.close();

        return features;
    }

    public synchronized ArrayList<FWFFeature> getAllFeatures() {
        ArrayList<FWFFeature> features = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String query = "select * from FWFFeature";
        if (db instanceof SQLiteDatabase) {
            cursor = SQLiteInstrumentation.rawQuery(db, query, null);
        } else {
            cursor = db.rawQuery(query, null);
        }

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    features.add(getFeatureFromCursor(cursor));
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) cursor.close();
        }
        db.close();
        return features;
    }

    /**
     * Has no access-token filter, so a key stored under two tokens yields two features.
     */
    public synchronized ArrayList<FWFFeature> getFWFFeaturesIn(String[] keys) {

        ArrayList<FWFFeature> features = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String query = "select * from FWFFeature WHERE feature_key IN " + createINClause(keys);
        if (db instanceof SQLiteDatabase) {
            cursor = SQLiteInstrumentation.rawQuery(db, query, null);
        } else {
            cursor = db.rawQuery(query, null);
        }
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    features.add(getFeatureFromCursor(cursor));
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) cursor.close();
        }

        db.close();
        return features;
    }

    /**
     * Returns null when no row matches the pair; when several rows match, only the first is
     * decoded.
     */
    public synchronized FWFFeature getFeature(String key, String accessToken) {
        Cursor cursor = null;
        FWFFeature feature = null;
        SQLiteDatabase db = this.getReadableDatabase();

        String[] args = new String[]{key, accessToken};
        if (db instanceof SQLiteDatabase) {
            cursor = SQLiteInstrumentation.query(db, "FWFFeature", null, "feature_key = ? AND access_token = ?", args, null, null, null);
        } else {
            cursor = db.query("FWFFeature", null, "feature_key = ? AND access_token = ?", args, null, null, null);
        }
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                feature = getFeatureFromCursor(cursor);
            }
            if (!cursor.isClosed()) cursor.close();
        }

        db.close();
        return feature;
    }

    /**
     * Fetches the rows for many keys under one token and returns them in a map keyed by feature
     * key, so keys with no row are simply absent.
     */
    public synchronized HashMap<String, FWFFeature> getFeatures(Object[] keys, String accessToken) {
        Cursor cursor = null;
        HashMap<String, FWFFeature> features = new HashMap<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // in statement
        String statement = "(";
        // Builds one placeholder per key. For 3 keys, "\0\0\0" becomes "?,?,?,", the text becomes
        // "(?,?,?,)" of length 8, and deleting the character at index 6 removes the trailing
        // comma, giving "(?,?,?)".
        statement += new String(new char[keys.length]).replace("\0", "?,");
        statement += ")";
        StringBuilder stringBuilder = new StringBuilder(statement);
        stringBuilder.deleteCharAt(statement.length() - 2);
        statement = stringBuilder.toString();

        String selection = "feature_key in " + statement + " AND access_token = ?";

        // selection Args
        String[] selectionArgs = new String[keys.length + 1];
        for (int i = 0; i < keys.length; i++) {
            // Each element must be a String; any other type fails this cast with a
            // ClassCastException.
            selectionArgs[i] = ((String) (keys[i]));
        }
        selectionArgs[selectionArgs.length - 1] = accessToken;

        if (db instanceof SQLiteDatabase) {
            cursor = SQLiteInstrumentation.query(db, "FWFFeature", null, selection, selectionArgs, null, null, null);
        } else {
            cursor = db.query("FWFFeature", null, selection, selectionArgs, null, null, null);
        }

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    FWFFeature feature = getFeatureFromCursor(cursor);
                    // The token is fixed, so a later row with the same key replaces the earlier
                    // entry in the map.
                    features.put(feature.getKey(), feature);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) cursor.close();
        }

        db.close();
        return features;
    }

    /**
     * Returns null when no row matches, when the stored variation is null, or when the row cannot
     * be decoded, since the error placeholder has no variation.
     */
    public synchronized Object getLastVariation(String key, String at) {
        Object variation = null;
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();

        String[] args = new String[]{key, at};
        if (db instanceof SQLiteDatabase) {
            cursor = SQLiteInstrumentation.query(db, "FWFFeature", null, "feature_key = ? AND access_token = ?", args, null, null, null);
        } else {
            cursor = db.query("FWFFeature", null, "feature_key = ? AND access_token = ?", args, null, null, null);
        }
        if (cursor != null) {
            if (cursor.moveToFirst())
                variation = getFeatureFromCursor(cursor).getVariation();
            if (!cursor.isClosed()) cursor.close();
        }

        db.close();
        return variation;
    }

    public synchronized ArrayList<FWFFeature> getSubscribedFeatures() {
        ArrayList<FWFFeature> features = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        String query = "select * from FWFFeature WHERE subscribe = 1";
        if (db instanceof SQLiteDatabase) {
            cursor = SQLiteInstrumentation.rawQuery(db, query, null);
        } else {
            cursor = db.rawQuery(query, null);
        }
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    features.add(getFeatureFromCursor(cursor));
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) cursor.close();
        }
        db.close();
        return features;
    }

    /**
     * The existence check and the write both run under the same instance lock that the other
     * methods use, so no other call on this helper can insert the same pair between the two steps.
     * Any failure is logged and swallowed.
     */
    public void insertOrUpdateFeature(FWFFeature feature) {
        synchronized (this) {
            try {
                if (existsFeature(feature.getKey(), feature.getAccessToken())) {
                    updateFeature(feature);
                } else {
                    insertFeature(feature);
                }
            } catch (Exception e) {
                FWFLogger.logError("FWFDataManager: Error insert or update feature in DB.");
            }
        }

        // Runs outside the lock and also after a failed write, because the exception is caught
        // above. The key and token are concatenated with nothing between them.
        FWFDataManager.getInstance().removeUnfinished(feature.getKey().concat(feature.getAccessToken()));
    }

    /**
     * Called by SQLiteOpenHelper only when the database file does not exist yet.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        if (db instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(db, SQL_CREATE_TABLE_FEATURE);

        } else {
            db.execSQL(SQL_CREATE_TABLE_FEATURE);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // newVersion is always DATABASE_VERSION, which is 3, so every upgrade drops the table and
        // recreates it empty.
        if (newVersion > 1) {
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db, SQL_DELETE_TABLE_FEATURE);
            } else {
                db.execSQL(SQL_DELETE_TABLE_FEATURE);
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db, SQL_CREATE_TABLE_FEATURE);
            } else {
                db.execSQL(SQL_CREATE_TABLE_FEATURE);
            }
        }
    }

    private final static String SQL_DELETE_TABLE_FEATURE =
            "DROP TABLE IF EXISTS FWFFeature";

    /**
     * The key and token columns are not declared unique. At most one row per pair therefore
     * depends on every write going through insertOrUpdateFeature.
     */
    private final static String SQL_CREATE_TABLE_FEATURE =
            "CREATE TABLE FWFFeature(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "feature_key TEXT NOT NULL, " +
                    "access_token TEXT NOT NULL, " +
                    "variation BLOB, " +
                    "abtest INTEGER, " +
                    "explanation STRING, " +
                    "relevant_context STRING, " +
                    "date_feature LONG NOT NULL, " +
                    "subscribe INTEGER NOT NULL " +
                    ")";
}
