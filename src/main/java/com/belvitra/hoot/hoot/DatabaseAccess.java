package com.belvitra.hoot.hoot;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The lexicon database: a table tblLexicons names the lexicons, and each lexicon's words are in the
 * table of its name. Word cursors are copies (MatrixCursor), so they stay readable after close().
 * Letter tests (blanks, subanagrams, misspells...) run in Java over rows that SQL picks by length.
 */
public class DatabaseAccess {
    private static final String COLUMNS = "WordID AS _id, Word, WordID, IFNULL(FrontHooks, '') AS FrontHooks,"
            + " IFNULL(InnerFront, '') AS InnerFront, IFNULL(InnerBack, '') AS InnerBack,"
            + " IFNULL(BackHooks, '') AS BackHooks, Anagrams, ProbFactor, OPlayFactor, Score, Alphagram";
    private static final List<String> WORD_TABLE_COLUMNS = Arrays.asList("WordID", "Word", "Alphagram", "Definition",
            "FrontHooks", "InnerFront", "InnerBack", "BackHooks", "Anagrams", "ProbFactor", "OPlayFactor", "Score");
    private static final String[] ROW_COLUMNS = {"_id", "Word", "WordID", "FrontHooks", "BackHooks",
            "InnerFront", "InnerBack", "Anagrams", "ProbFactor", "OPlayFactor", "Score"};
    private static final String SAMPLE_SQL = "sample.sql";

    private final Context context;
    private File file;
    private boolean internal;
    private SQLiteDatabase database;

    /** Returns the word to list (blank letters lowercase), or null to leave the row out. */
    private interface WordTest {
        String match(String word);
    }

    private DatabaseAccess(Context context, File file, boolean internal) {
        this.context = context;
        this.file = file;
        this.internal = internal;
    }

    /** path "" is the internal database, built from the sample lexicon; otherwise path + name is a file. */
    public static DatabaseAccess getInstance(Context context, String path, String name) {
        Context app = context.getApplicationContext();
        if (path == null || path.isEmpty()) {
            if (name == null || name.isEmpty()) {
                Flavoring.addflavoring(app);
                name = LexData.getDatabase();
            }
            return new DatabaseAccess(app, app.getDatabasePath(name), true);
        }
        return new DatabaseAccess(app, new File(path + name), false);
    }

    /** Opens the database if it isn't open; a missing file is never created, except the internal one. */
    public void open() {
        if (database != null && database.isOpen()) return;
        if (internal && !file.exists()) build();
        // A file that is not a database must stay as it is: no handler deletes it.
        database = SQLiteDatabase.openDatabase(file.getPath(), null,
                SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS,
                new DatabaseErrorHandler() {
                    public void onCorruption(SQLiteDatabase db) {
                    }
                });
    }

    public void close() {
        if (database != null) database.close();
        database = null;
    }

    /** Runs the sample lexicon's SQL into a temporary file, then renames it, so no half-built file stays. */
    private void build() {
        File tmp = new File(file.getPath() + ".tmp");
        file.getParentFile().mkdirs();
        SQLiteDatabase.deleteDatabase(tmp);
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(tmp, null);
        db.beginTransaction();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getAssets().open(SAMPLE_SQL), StandardCharsets.UTF_8))) {
            StringBuilder statement = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("--")) continue;
                statement.append(line).append('\n');
                if (line.endsWith(";")) {
                    db.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
            db.setTransactionSuccessful();
        } catch (IOException e) {
            throw new SQLiteException("Can't read " + SAMPLE_SQL, e);
        } finally {
            db.endTransaction();
            db.close();
        }
        if (!tmp.renameTo(file)) throw new SQLiteException("Can't create " + file);
        SQLiteDatabase.deleteDatabase(tmp);
    }

    private SQLiteDatabase db() {
        open();
        return database;
    }

    /** The current lexicon's word table, or the first valid lexicon's when none is set. */
    private String table() {
        String lexicon = LexData.getLexName(context);
        if (lexicon == null || lexicon.isEmpty()) lexicon = get_firstValidLexicon();
        return quote(lexicon);
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    /**
     * Word rows meeting where (letters as ? args) plus the callers' fragments in tail, passed
     * through test when given; limit and offset 0 mean all.
     */
    private Cursor words(String where, String tail, String[] args, WordTest test, int limit, int offset) {
        Cursor c = db().rawQuery("SELECT " + COLUMNS + " FROM " + table() + " WHERE " + where + " " + tail, args);
        MatrixCursor result = new MatrixCursor(c.getColumnNames());
        int iWord = c.getColumnIndex("Word");
        try {
            while (c.moveToNext() && (limit <= 0 || result.getCount() < limit)) {
                String word = c.getString(iWord);
                if (test != null && (word = test.match(word)) == null) continue;
                if (offset > 0) {
                    offset--;
                    continue;
                }
                Object[] row = new Object[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) row[i] = value(c, i);
                row[iWord] = word;
                result.addRow(row);
            }
        } finally {
            c.close();
        }
        return result;
    }

    private static Object value(Cursor c, int i) {
        switch (c.getType(i)) {
            case Cursor.FIELD_TYPE_NULL:
                return null;
            case Cursor.FIELD_TYPE_INTEGER:
                return c.getLong(i);
            case Cursor.FIELD_TYPE_FLOAT:
                return c.getDouble(i);
            case Cursor.FIELD_TYPE_BLOB:
                return c.getBlob(i);
            default:
                return c.getString(i);
        }
    }

    private static String upper(String s) {
        return s.trim().toUpperCase(Locale.US);
    }

    /** The word made from the rack's letters, a '?' standing for any letter (shown lowercase); null if it can't be. */
    private static String spell(String word, String rack) {
        int[] counts = new int[26];
        int blanks = 0;
        for (char ch : rack.toCharArray()) {
            if (ch == '?') blanks++;
            else if (ch >= 'A' && ch <= 'Z') counts[ch - 'A']++;
        }
        StringBuilder sb = new StringBuilder();
        for (char ch : word.toCharArray()) {
            if (ch >= 'A' && ch <= 'Z' && counts[ch - 'A'] > 0) {
                counts[ch - 'A']--;
                sb.append(ch);
            } else if (blanks-- > 0) {
                sb.append(Character.toLowerCase(ch));
            } else {
                return null;
            }
        }
        return sb.toString();
    }

    /** One letter changed, added or dropped. */
    private static boolean oneOff(String a, String b) {
        if (a.length() < b.length()) return oneOff(b, a);
        if (a.equals(b) || a.length() > b.length() + 1) return false;
        int i = 0;
        while (i < b.length() && a.charAt(i) == b.charAt(i)) i++;
        return a.substring(i + 1).equals(b.substring(a.length() == b.length() ? i + 1 : i));
    }

    /** Words of exactly these letters, each '?' any letter. */
    public Cursor getCursor_blankAnagrams(String letters, String filters, String ordering, int limit, int offset, boolean b) {
        final String rack = upper(letters);
        return words("Length(Word) = CAST(? AS INTEGER) " + filters, ordering,
                new String[]{String.valueOf(rack.length())}, w -> spell(w, rack), limit, offset);
    }

    /** Words made from some of the letters (Word Builder). */
    public Cursor getCursor_subanagrams(String letters, String filters, String ordering, int limit, int offset, boolean b) {
        final String rack = upper(letters);
        return words("Length(Word) <= CAST(? AS INTEGER) " + filters, ordering,
                new String[]{String.valueOf(rack.length())}, w -> spell(w, rack), limit, offset);
    }

    /** Words holding all the letters, in any order. */
    public Cursor getCursor_superanagrams(String s, String filters, String ordering, boolean b) {
        final String letters = upper(s);
        final String needed = letters.replace("?", "");
        return words("Length(Word) >= CAST(? AS INTEGER) " + filters, ordering,
                new String[]{String.valueOf(letters.length())}, w -> spell(needed, w) == null ? null : w, 0, 0);
    }

    /** Words made by adding one letter in front or at the back. */
    public Cursor getCursor_hookwords(String word, String filters, String ordering, String limits, boolean b) {
        String w = upper(word);
        return words("Length(Word) = CAST(? AS INTEGER) AND (substr(Word, 2) = ? OR substr(Word, 1, ?) = ?) " + filters,
                ordering + " " + limits,
                new String[]{String.valueOf(w.length() + 1), w, String.valueOf(w.length()), w}, null, 0, 0);
    }

    /** Words found inside the word, of length min to max. */
    public Cursor getCursor_subwords(int min, int max, String word) {
        return words("Length(Word) BETWEEN CAST(? AS INTEGER) AND CAST(? AS INTEGER) AND instr(?, Word) > 0",
                " ORDER BY Length(Word), Word", new String[]{String.valueOf(min), String.valueOf(max), upper(word)}, null, 0, 0);
    }

    public Cursor getCursor_contains(String s, String filters, String ordering, String limits, boolean b) {
        return words("instr(Word, ?) > 0 " + filters, ordering + " " + limits, new String[]{upper(s)}, null, 0, 0);
    }

    public Cursor getCursor_begins(String s, String filters, String ordering, String limits, boolean b) {
        String start = upper(s);
        return words("substr(Word, 1, ?) = ? " + filters, ordering + " " + limits,
                new String[]{String.valueOf(start.length()), start}, null, 0, 0);
    }

    public Cursor getCursor_ends(String s, String filters, String ordering, String limits, boolean b) {
        String end = upper(s);
        return words("substr(Word, ?) = ? " + filters, ordering + " " + limits,
                new String[]{String.valueOf(-end.length()), end}, null, 0, 0);
    }

    /** Words one letter off: one letter changed, added or dropped. */
    public Cursor getCursor_misspells(String word, String ordering, boolean b) {
        final String w = upper(word);
        return words("Length(Word) BETWEEN CAST(? AS INTEGER) AND CAST(? AS INTEGER)", ordering,
                new String[]{String.valueOf(w.length() - 1), String.valueOf(w.length() + 1)},
                x -> oneOff(w, x) ? x : null, 0, 0);
    }

    /** Words made by swapping two neighbouring letters. */
    public Cursor getCursor_transpositions(String word) {
        String w = upper(word);
        Set<String> swaps = new LinkedHashSet<>();
        for (int i = 0; i + 1 < w.length(); i++) {
            char[] chars = w.toCharArray();
            chars[i] = w.charAt(i + 1);
            chars[i + 1] = w.charAt(i);
            swaps.add(new String(chars));
        }
        swaps.remove(w);
        return inList(swaps.toArray(new String[0]), "", " ORDER BY Word", "");
    }

    public Cursor getCursor_findWord(String word) {
        return words("Word = ?", "", new String[]{upper(word)}, null, 0, 0);
    }

    /** The words of a list given as 'A', 'B'; a is a further filter, b a limit. */
    public Cursor getCursor_getWords(String quotedList, String ordering, String a, String b) {
        List<String> list = new ArrayList<>();
        Matcher m = Pattern.compile("'([^']*)'").matcher(quotedList);
        while (m.find()) list.add(upper(m.group(1)));
        return inList(list.toArray(new String[0]), a, ordering, b);
    }

    private Cursor inList(String[] list, String filters, String ordering, String limits) {
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < list.length; i++) marks.append(i == 0 ? "?" : ", ?");
        return words("Word IN (" + marks + ") " + filters, ordering + " " + limits, list, null, 0, 0);
    }

    public String getDefinition(String word) {
        Cursor c = db().rawQuery("SELECT Definition FROM " + table() + " WHERE Word = ?", new String[]{upper(word)});
        try {
            return c.moveToFirst() && !c.isNull(0) ? c.getString(0) : "";
        } finally {
            c.close();
        }
    }

    /** Front hooks, the word and back hooks on one line, hooks lowercase: "bcefhmoprsv AT e". */
    public String getWordAndHooks(String word) {
        String w = upper(word);
        StringBuilder front = new StringBuilder();
        StringBuilder back = new StringBuilder();
        Cursor c = getCursor_hookwords(w, "", " ORDER BY Word", "", false);
        int iWord = c.getColumnIndex("Word");
        while (c.moveToNext()) {
            String hook = c.getString(iWord);
            if (hook.substring(1).equals(w)) front.append(Character.toLowerCase(hook.charAt(0)));
            if (hook.startsWith(w)) back.append(Character.toLowerCase(hook.charAt(w.length())));
        }
        c.close();
        return (front + " " + w + " " + back).trim();
    }

    /** The alphagram: the letters in alphabetical order. */
    public String sortString(String letters) {
        char[] chars = upper(letters).toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    /** The distinct alphagrams of the words, in order. */
    public String[] getAnagrams(String[] words) {
        Set<String> alphagrams = new LinkedHashSet<>();
        for (String w : words) alphagrams.add(sortString(w));
        return alphagrams.toArray(new String[0]);
    }

    public List<String> wordsFromCursor(Cursor cursor) {
        List<String> list = new ArrayList<>();
        int iWord = cursor.getColumnIndex("Word");
        for (cursor.moveToPosition(-1); cursor.moveToNext(); ) list.add(cursor.getString(iWord).toUpperCase(Locale.US));
        cursor.close();
        return list;
    }

    /** The cursor's current row, in the columns of the quiz's MatrixCursor. */
    public Object[] get_CursorRow(Cursor c) {
        Object[] row = new Object[ROW_COLUMNS.length];
        for (int i = 0; i < row.length; i++) {
            int index = c.getColumnIndex(ROW_COLUMNS[i]);
            row[i] = index < 0 ? null : value(c, index);
        }
        return row;
    }

    /** As get_CursorRow, with a negative _id: a word the player missed, listed in red. */
    public Object[] get_RedCursorRow(Cursor c) {
        Object[] row = get_CursorRow(c);
        long id = c.getLong(c.getColumnIndex("_id"));
        row[0] = id > 0 ? -id : id - 1;
        return row;
    }

    /** The file opens as SQLite and has the lexicon table. */
    public boolean isValidDatabase() {
        try {
            Cursor c = db().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{"tblLexicons"});
            boolean valid = c.getCount() > 0;
            c.close();
            return valid;
        } catch (SQLiteException e) {
            close();
            return false;
        }
    }

    public String[] get_lexiconNames() {
        Cursor c = db().rawQuery("SELECT LexiconName FROM tblLexicons ORDER BY rowid", null);
        String[] names = new String[c.getCount()];
        for (int i = 0; c.moveToNext(); i++) names[i] = c.getString(0);
        c.close();
        return names;
    }

    /** The first lexicon whose word table checks out; "" when none does. */
    public String get_firstValidLexicon() {
        for (String name : get_lexiconNames()) {
            if (checkLexicon(new Structures.Lexicon(name))) return name;
        }
        return "";
    }

    public Structures.Lexicon get_lexicon(String name) {
        return new Structures.Lexicon(name == null ? "" : name);
    }

    public boolean lexiconExists(String name) {
        Cursor c = db().rawQuery("SELECT 1 FROM tblLexicons WHERE LexiconName = ?", new String[]{name});
        boolean exists = c.getCount() > 0;
        c.close();
        return exists;
    }

    /** The lexicon's word table exists and holds the columns the screens read. */
    public boolean checkLexicon(Structures.Lexicon lexicon) {
        if (lexicon == null || lexicon.LexiconName == null || lexicon.LexiconName.isEmpty()) return false;
        Set<String> columns = new HashSet<>();
        Cursor c = db().rawQuery("PRAGMA table_info(" + quote(lexicon.LexiconName) + ")", null);
        int iName = c.getColumnIndex("name");
        while (c.moveToNext()) columns.add(c.getString(iName));
        c.close();
        return columns.containsAll(WORD_TABLE_COLUMNS);
    }

    /** Back to the internal database and its first lexicon, this instance too. */
    public void defaultDBLexicon(Context context) {
        Flavoring.addflavoring(context);
        LexData.setDatabasePath(context, "");
        DatabaseAccess internalDb = getInstance(context, "", LexData.getDatabase());
        LexData.setLexicon(context, internalDb.get_firstValidLexicon());
        internalDb.close();
        close();
        file = internalDb.file;
        internal = true;
    }
}
