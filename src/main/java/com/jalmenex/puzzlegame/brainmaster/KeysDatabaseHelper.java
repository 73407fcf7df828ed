package com.jalmenex.puzzlegame.brainmaster;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class KeysDatabaseHelper extends SQLiteOpenHelper {
    public KeysDatabaseHelper(Context context) {
        // Version 1; raising it triggers onUpgrade.
        super(context, "Keys.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE Keys_Table(Index_ TEXT,Keys TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int i, int i2) {
        // Any version change drops Keys_Table and every stored row, then recreates it empty.
        database.execSQL("DROP TABLE IF EXISTS Keys_Table");
        database.execSQL("CREATE TABLE Keys_Table(Index_ TEXT,Keys TEXT)");
    }
}
