/*
 * Keeps one shared handle to the app's private SQLite file and runs insert, query, delete and
 * update calls against three tables. Two tables hold word pairs in alien and korean text columns,
 * and the Test table holds integer i and score pairs. Callers get the single instance through
 * getInstance, which opens the file and creates any missing table on first use. Test rows must be
 * inserted before updateTestDB can change them.
 */
package com.belnoro.utility

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class DatabaseManager private constructor(context: Context) {

    private var myDataBase: SQLiteDatabase

    /**
     * IF NOT EXISTS lets this run on every launch without error; tables already on disk keep their
     * existing schema even if these statements change.
     */
    init {
        myDataBase = context.openOrCreateDatabase(DB_JFU, Context.MODE_PRIVATE, null)
        myDataBase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_FAVORITES + "("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "alien TEXT,"
                + "korean TEXT);")
        myDataBase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_INCORRECT + "("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "alien TEXT,"
                + "korean TEXT);")
        myDataBase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_TEST + "("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "i INTEGER,"
                + "score INTEGER);")
    }

    /**
     * Returns the new row id, or -1 when SQLite rejects the insert; keys in the ContentValues must
     * match the columns created in init.
     */
    fun insertFavoriteDB(addRowValue: ContentValues): Long {
        return myDataBase.insert(TABLE_FAVORITES, null, addRowValue)
    }

    fun insertIncorrectDB(addRowValue: ContentValues): Long {
        return myDataBase.insert(TABLE_INCORRECT, null, addRowValue)
    }

    fun insertTestDB(addRowValue: ContentValues): Long {
        return myDataBase.insert(TABLE_TEST, null, addRowValue)
    }

    /**
     * The caller owns the returned Cursor and must close it.
     */
    fun queryFavoriteDB(
            columns: Array<String>?, selection: String?, selectionArgs: Array<String>?,
            groupBy: String?, having: String?, orderBy: String?
    ):
            Cursor {
        return myDataBase.query(TABLE_FAVORITES, columns, selection, selectionArgs, groupBy, having, orderBy)
    }

    fun queryIncorrectDB(
            columns: Array<String>?, selection: String?, selectionArgs: Array<String>?,
            groupBy: String?, having: String?, orderBy: String?
    ):
            Cursor {
        return myDataBase.query(TABLE_INCORRECT, columns, selection, selectionArgs, groupBy, having, orderBy)
    }

    fun queryTestDB(
            columns: Array<String>?, selection: String?, selectionArgs: Array<String>?,
            groupBy: String?, having: String?, orderBy: String?
    ):
            Cursor {
        return myDataBase.query(TABLE_TEST, columns, selection, selectionArgs, groupBy, having, orderBy)
    }

    /**
     * Returns how many rows were removed; a null whereClause removes every row of the table.
     */
    fun deleteFavoriteDB(whereClause: String?, whereArgs: Array<String>): Int {
        return myDataBase.delete(TABLE_FAVORITES, whereClause, whereArgs)
    }

    fun deleteIncorrectDB(whereClause: String?, whereArgs: Array<String>): Int {
        return myDataBase.delete(TABLE_INCORRECT, whereClause, whereArgs)
    }

    /**
     * From (3, 80) this builds UPDATE Test SET score=80 WHERE i=3; i has no unique constraint, so
     * every row with that i changes, and nothing changes when no row has it.
     */
    fun updateTestDB(index_number: Int, score: Int) {
        val sql = "UPDATE " + TABLE_TEST + " SET " + "score=" + score + " WHERE i=" + index_number
        myDataBase.execSQL(sql)
    }

    companion object {

        private var myDBManager: DatabaseManager? = null
        const val DB_JFU = "JFU.db"
        const val TABLE_FAVORITES = "Favorites"
        const val TABLE_INCORRECT = "Incorrect"
        const val TABLE_TEST = "Test"

        /**
         * Only the first call's context opens the database; later calls return the same instance
         * and ignore their argument.
         */
        fun getInstance(context: Context): DatabaseManager {
            if (myDBManager == null) {
                myDBManager = DatabaseManager(context)
            }
            return myDBManager!!
        }
    }
}
