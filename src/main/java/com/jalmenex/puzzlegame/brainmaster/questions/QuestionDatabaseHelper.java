/*
 * Keeps a small SQLite store of question rows, each with two TEXT columns, and reads them back as
 * Counter objects. The table is created on first open and dropped and rebuilt when the schema
 * version rises. loadSolvedQuestions opens the database, reads every row and closes it again in
 * one call.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalmenex.puzzlegame.brainmaster.Counter;

import java.util.ArrayList;

public final class QuestionDatabaseHelper extends SQLiteOpenHelper {

    public QuestionDatabaseHelper(Context context) {
        // Raising this version from 3 runs onUpgrade on existing installs, which discards every
        // stored row.
        super(context, "Question.db", null, 3);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Questions(Question_No TEXT,Solved TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Questions");
        db.execSQL("CREATE TABLE Questions(Question_No TEXT,Solved TEXT)");
    }

    public final ArrayList loadSolvedQuestions() {
        ArrayList solvedCounterList = new ArrayList();
        SQLiteDatabase database = this.getWritableDatabase();
        // Question_No is TEXT, so the descending order compares characters: "9" sorts before "10".
        Cursor cursor = database.rawQuery("SELECT  * FROM Questions ORDER BY Question_No DESC", null);
        // On an empty table moveToFirst returns false, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                Counter counter = new Counter();
                cursor.getInt(cursor.getColumnIndex("Question_No"));
                // Solved is declared TEXT; getInt lets SQLite convert it, so "1" becomes 1 and
                // non-numeric text becomes 0.
                counter.count = cursor.getInt(cursor.getColumnIndex("Solved"));
                solvedCounterList.add(counter);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return solvedCounterList;
    }
}
