/*
 * Opens the app's SQLite database file at schema version 1 and, on first creation, makes one
 * subtitles table of seven TEXT columns with no key or uniqueness constraint.
 */
package com.eltara.legendastv

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHandler(context: Context) : SQLiteOpenHelper(context, "legendastv.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE subtitles (title TEXT, permalink TEXT, downloadlink TEXT, pubDate TEXT, publisher TEXT, description TEXT, language TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
