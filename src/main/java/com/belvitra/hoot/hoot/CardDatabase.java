package com.belvitra.hoot.hoot;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A card box file (LexData.getCardfile()). Times are seconds since the epoch. Schedule: a right
 * answer moves a card from box b to b + 1, due in 2^b days (at most 1024); a miss sends it back
 * to box 0, due in 10 minutes.
 */
public class CardDatabase extends SQLiteOpenHelper {
    private static final long DAY = 24 * 60 * 60;
    private static final long RETRY = 10 * 60;
    private static final String CARD_COLUMNS = "question, cardbox, correct, streak, last_correct, next_scheduled";

    public CardDatabase(Context context, String path, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, path, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS cards (question TEXT PRIMARY KEY, cardbox INTEGER, correct INTEGER,"
                + " streak INTEGER, last_correct INTEGER, next_scheduled INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS lists (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT UNIQUE, quiz_type INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS listwords (list_id INTEGER, question TEXT, cardbox INTEGER, correct INTEGER,"
                + " streak INTEGER, last_correct INTEGER, next_scheduled INTEGER, PRIMARY KEY (list_id, question))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Adds the questions not there yet as new cards (box 0, due now); returns how many. */
    public static int addWords(SQLiteDatabase db, String[] words) {
        return insert(db, 0, Arrays.asList(words));
    }

    public static int addCards(SQLiteDatabase db, String[] alphagrams) {
        return insert(db, 0, Arrays.asList(alphagrams));
    }

    /** Adds the words to the list of that title, making the list first if it is new; returns how many were added. */
    public static int addList(SQLiteDatabase db, LexData.HList hlist, List<String> words) {
        LexData.HList existing = getList(db, hlist.title);
        if (existing == null) {
            ContentValues v = new ContentValues();
            v.put("title", hlist.title);
            v.put("quiz_type", hlist.quiz_type);
            hlist.id = (int) db.insert("lists", null, v);
        } else {
            hlist.id = existing.id;
        }
        return insert(db, hlist.id, words);
    }

    /** Into cards when listId is 0, else into that list's words. */
    private static int insert(SQLiteDatabase db, int listId, List<String> questions) {
        SQLiteStatement insert = db.compileStatement("INSERT OR IGNORE INTO " + (listId > 0 ? "listwords" : "cards")
                + " (" + CARD_COLUMNS + (listId > 0 ? ", list_id) VALUES (?, 0, 0, 0, 0, ?, ?)" : ") VALUES (?, 0, 0, 0, 0, ?)"));
        int added = 0;
        db.beginTransaction();
        try {
            for (String q : questions) {
                insert.bindString(1, q);
                insert.bindLong(2, now());
                if (listId > 0) insert.bindLong(3, listId);
                added += insert.executeUpdateDelete();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            insert.close();
        }
        return added;
    }

    /** The list of that title, or null when there is none. */
    public static LexData.HList getList(SQLiteDatabase db, String title) {
        Cursor c = db.rawQuery("SELECT id, title, quiz_type FROM lists WHERE title = ?", new String[]{title});
        try {
            if (!c.moveToFirst()) return null;
            LexData.HList list = new LexData.HList();
            list.id = c.getInt(0);
            list.title = c.getString(1);
            list.quiz_type = c.getInt(2);
            return list;
        } finally {
            c.close();
        }
    }

    public static String[] getListTitles(SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT title FROM lists ORDER BY title", null);
        List<String> titles = new ArrayList<>();
        while (c.moveToNext()) titles.add(c.getString(0));
        c.close();
        return titles.toArray(new String[0]);
    }

    /** The card, or null when the box doesn't hold it. */
    public static LexData.ZWord getCard(SQLiteDatabase db, String q) {
        return read(db.rawQuery("SELECT " + CARD_COLUMNS + " FROM cards WHERE question = ?", new String[]{q}),
                new LexData.ZWord());
    }

    /** The list's word, or null when the list doesn't hold it. */
    public static LexData.HListWord getListWord(SQLiteDatabase db, int listId, String q) {
        LexData.HListWord card = read(db.rawQuery("SELECT " + CARD_COLUMNS + " FROM listwords WHERE list_id = ? AND question = ?",
                new String[]{String.valueOf(listId), q}), new LexData.HListWord());
        if (card != null) card.list_id = listId;
        return card;
    }

    /** Fills the card from the cursor's first row of CARD_COLUMNS and closes it; null when there is no row. */
    private static <T extends LexData.ZWord> T read(Cursor c, T card) {
        try {
            if (!c.moveToFirst()) return null;
            card.question = c.getString(0);
            card.cardbox = c.getInt(1);
            card.correct = c.getInt(2);
            card.streak = c.getInt(3);
            card.last_correct = c.getLong(4);
            card.next_scheduled = c.getLong(5);
            return card;
        } finally {
            c.close();
        }
    }

    private static ContentValues moved(int cardbox, int correct, int streak, long lastCorrect, int direction) {
        boolean forward = direction == CardUtils.boxmove.forward.ordinal();
        long now = now();
        ContentValues v = new ContentValues();
        v.put("cardbox", forward ? cardbox + 1 : 0);
        v.put("correct", forward ? correct + 1 : correct);
        v.put("streak", forward ? streak + 1 : 0);
        v.put("last_correct", forward ? now : lastCorrect);
        v.put("next_scheduled", now + (forward ? DAY << Math.min(cardbox, 10) : RETRY));
        return v;
    }

    /** Moves the card forward or back (CardUtils.boxmove ordinal) and returns it as it now stands. */
    public static LexData.ZWord moveCard(SQLiteDatabase db, String q, int direction) {
        LexData.ZWord card = getCard(db, q);
        if (card == null) return null;
        db.update("cards", moved(card.cardbox, card.correct, card.streak, card.last_correct, direction),
                "question = ?", new String[]{q});
        return getCard(db, q);
    }

    public static LexData.HListWord moveListWord(SQLiteDatabase db, int listId, String q, int direction) {
        LexData.HListWord card = getListWord(db, listId, q);
        if (card == null) return null;
        db.update("listwords", moved(card.cardbox, card.correct, card.streak, card.last_correct, direction),
                "list_id = ? AND question = ?", new String[]{String.valueOf(listId), q});
        return getListWord(db, listId, q);
    }

    /** Questions (column "question"): filter "Due" for the cards due now, else all; order "Random" or by due date; count "" for all. */
    public Cursor getScheduledCards(SQLiteDatabase db, String order, String count, String filter) {
        List<String> args = new ArrayList<>();
        String where = "";
        if ("Due".equals(filter)) {
            where = " WHERE next_scheduled <= ?";
            args.add(String.valueOf(now()));
        }
        return db.rawQuery("SELECT question FROM cards" + where + orderAndLimit(order, count, args), args.toArray(new String[0]));
    }

    /** All words of the list, ordered and counted as getScheduledCards. */
    public Cursor getScheduledListCards(SQLiteDatabase db, String listname, String order, String count) {
        List<String> args = new ArrayList<>();
        args.add(listname);
        return db.rawQuery("SELECT question FROM listwords WHERE list_id = (SELECT id FROM lists WHERE title = ?)"
                + orderAndLimit(order, count, args), args.toArray(new String[0]));
    }

    private static String orderAndLimit(String order, String count, List<String> args) {
        String sql = "Random".equals(order) ? " ORDER BY RANDOM()" : " ORDER BY next_scheduled, question";
        if (count != null && Utils.isParsable(count.trim()) && Integer.parseInt(count.trim()) > 0) {
            args.add(count.trim());
            sql += " LIMIT CAST(? AS INTEGER)";
        }
        return sql;
    }
}
