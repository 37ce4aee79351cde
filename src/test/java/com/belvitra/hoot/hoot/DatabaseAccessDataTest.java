/*
 * Runs DatabaseAccess against the internal database with the SAMPLE lexicon under Robolectric.
 * Every search method gets one input that finds words and one that finds none. The tests also
 * cover the rows for blanks, hooks and quizzes, and the checks that pick a usable database and
 * lexicon, with the fall back to the internal one. setUp points LexData at the internal database
 * (an empty path) and opens a DatabaseAccess on it; tearDown closes it.
 */
package com.belvitra.hoot.hoot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAccessDataTest {
    private Application app;
    private DatabaseAccess db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Flavoring.addflavoring(app);
        LexData.setDatabasePath(app, "");
        LexData.setLexicon(app, "SAMPLE");
        db = DatabaseAccess.getInstance(app, "", LexData.getDatabase());
        db.open();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private List<String> words(Cursor c) {
        // Gets word lists the way DatabaseAccess itself reads them, for comparison with the
        // expected words.
        return db.wordsFromCursor(c);
    }

    /**
     * Reads the Word column as stored in the cursor, keeping the case of each letter.
     */
    private List<String> raw(Cursor c) {
        String[] w = new String[c.getCount()];
        for (int i = 0; c.moveToNext(); i++) w[i] = c.getString(c.getColumnIndex("Word"));
        return Arrays.asList(w);
    }

    @Test
    public void eachSearchFindsWordsForOneInputAndNoneForAnother() {
        // Ordering and limit strings are raw SQL clauses passed straight through. Input case does
        // not matter, as "tesa" and "plan" show.
        String byLength = " ORDER BY Length(Word), Word ";
        assertEquals(Arrays.asList("EAST", "EATS", "ETAS", "SATE", "SEAT", "TEAS"),
                words(db.getCursor_blankAnagrams("tesa", "", " ORDER BY Word ", 0, 0, false)));
        assertEquals(0, db.getCursor_blankAnagrams("QXZ", "", "", 0, 0, false).getCount());
        // The hook words of AT include words one letter longer at either end, such as CAT and ATE;
        // " LIMIT 3" cuts the count to 3.
        assertTrue(words(db.getCursor_hookwords("AT", "", byLength, "", false)).containsAll(Arrays.asList("CAT", "SAT", "ATE")));
        assertEquals(3, db.getCursor_hookwords("AT", "", byLength, " LIMIT 3", false).getCount());
        assertEquals(0, db.getCursor_hookwords("QUIZ", "", "", "", false).getCount());
        assertEquals(Arrays.asList("AN", "NET", "LANE", "NETS", "PLAN", "PLANE", "PLANET", "PLANETS"),
                words(db.getCursor_subwords(2, 15, "PLANETS")));
        assertEquals(0, db.getCursor_subwords(2, 15, "XYZZY").getCount());
        // The two numbers act as a row count and an offset. 2 and 0 give the first two rows, the
        // six-letter STRAIN and TRAINS; 2 and 2 skip those rows and give SAINT and SATIN.
        assertEquals(Arrays.asList("STRAIN", "TRAINS"), words(db.getCursor_subanagrams("TRAINS",
                " AND Length(Word) >= 5 ", " ORDER BY Length(Word) DESC, Word ", 2, 0, false)));
        assertEquals(Arrays.asList("SAINT", "SATIN"), words(db.getCursor_subanagrams("TRAINS",
                " AND Length(Word) >= 5 ", " ORDER BY Length(Word) DESC, Word ", 2, 2, false)));
        assertEquals(0, db.getCursor_subanagrams("QZ", "", "", 0, 0, false).getCount());
        // Results are ordered by length, then by word, and " LIMIT 3 " keeps the first three.
        assertEquals(Arrays.asList("ATE", "DATE", "GATE"), words(db.getCursor_contains("ATE", "", byLength, " LIMIT 3 ", false)));
        assertEquals(0, db.getCursor_contains("QQ", "", "", "", false).getCount());
        // Superanagrams of GLEAN contain all of its letters, so its own five-letter anagrams come
        // first, then the eight-letter words.
        assertEquals(Arrays.asList("ANGEL", "ANGLE", "GLEAN", "ALERTING", "ALTERING", "INTEGRAL", "RELATING", "STEALING", "TRIANGLE"),
                words(db.getCursor_superanagrams("GLEAN", "", byLength, false)));
        assertEquals(0, db.getCursor_superanagrams("QX", "", "", false).getCount());
        assertEquals(Arrays.asList("PLAN", "PLANE", "PLANS", "PLANT", "PLANES", "PLANET", "PLANTS", "PLANETS"),
                words(db.getCursor_begins("plan", "", byLength, "", false)));
        assertEquals(0, db.getCursor_begins("XY", "", "", "", false).getCount());
        assertEquals(Arrays.asList("KING", "RING", "SING", "WING"),
                words(db.getCursor_ends("ING", " AND Length(Word) = 4 ", byLength, "", false)));
        assertEquals(0, db.getCursor_ends("QZ", "", "", "", false).getCount());
        // Misspellings are words one letter off by a deletion, change or insertion, such as AT,
        // BAT and CATS; the word itself and its anagram ACT are left out.
        List<String> misspells = words(db.getCursor_misspells("CAT", byLength, false));
        assertTrue(misspells.containsAll(Arrays.asList("AT", "BAT", "CAR", "COT", "CUT", "CATS", "SCAT")));
        assertFalse(misspells.contains("CAT") || misspells.contains("ACT"));
        assertEquals(0, db.getCursor_misspells("QWZXV", "", false).getCount());
        // Transpositions swap two neighbouring letters, so FORM gives FROM and DIARY gives DAIRY.
        assertEquals(Arrays.asList("FROM"), words(db.getCursor_transpositions("FORM")));
        assertEquals(Arrays.asList("DAIRY"), words(db.getCursor_transpositions("DIARY")));
        assertEquals(0, db.getCursor_transpositions("ZOO").getCount());
        assertEquals(1, db.getCursor_findWord("cat").getCount());
        assertEquals(0, db.getCursor_findWord("CATX").getCount());
        // getWords takes a quoted, comma-separated word list. NOTAWORD is not in the lexicon and
        // drops out, and Word DESC puts TRIAL before TRAIL among the five-letter words.
        assertEquals(Arrays.asList("TRIAL", "TRAIL", "TRIANGLE"),
                words(db.getCursor_getWords("'TRAIL', 'TRIAL', 'TRIANGLE', 'NOTAWORD'", " ORDER BY Length(Word), Word DESC ", "", "")));
    }

    @Test
    public void blanksComeBackLowercaseAndCursorsOutliveClose() {
        Cursor blank = db.getCursor_blankAnagrams("CAT?", "", "ORDER BY Alphagram, Word", 0, 0, false);
        // Closing before reading shows that the cursor can still be read once the database is
        // closed.
        db.close();
        // The blank's letter comes back in lowercase, as the h in ChAT. Results are grouped by
        // alphagram: ACHT, then ACOT, then the four words with ACST.
        assertEquals(Arrays.asList("ChAT", "CoAT", "ACTs", "CAsT", "CATs", "sCAT"), raw(blank));
        Cursor cat = db.getCursor_findWord("CAT");
        cat.moveToFirst();
        assertEquals("", cat.getString(cat.getColumnIndex("InnerBack")));
        assertEquals("\u00b7", cat.getString(cat.getColumnIndex("InnerFront")));
        // Two anagrams, CAT and ACT, with the word itself counted.
        assertEquals(2, cat.getInt(cat.getColumnIndex("Anagrams")));
        assertEquals(5, cat.getInt(cat.getColumnIndex("Score")));
        // Front hooks in lowercase, the word in capitals, then back hooks, separated by spaces;
        // lowercase input is accepted.
        assertEquals("bcefhmoprsv AT e", db.getWordAndHooks("at"));
        assertEquals("a small furry pet", db.getDefinition("CAT"));
        // An unknown word gets an empty definition rather than null.
        assertEquals("", db.getDefinition("CATX"));
        // Puts the letters in alphabetical order, in capitals, which gives the word's alphagram.
        assertEquals("AEST", db.sortString("seat"));
        // EAST and SEAT share AEST, which appears once, in the order it was first met.
        assertArrayEquals(new String[]{"AEST", "ACT"}, db.getAnagrams(new String[]{"EAST", "SEAT", "CAT"}));
    }

    @Test
    public void quizRowsKeepTheirColumnsAndMarkMissedWords() {
        Cursor c = db.getCursor_getWords("'CAT'", "", "", "");
        c.moveToFirst();
        Object[] row = db.get_CursorRow(c);
        Object[] red = db.get_RedCursorRow(c);
        assertEquals("CAT", row[1]);
        assertEquals("s", row[3]);
        assertEquals("s", row[4]);
        assertEquals("\u00b7", row[5]);
        assertTrue(((Number) row[0]).longValue() > 0);
        // The red row differs only in its first value, which is negative where the plain row's is
        // positive; the last assertion checks that every other column matches.
        assertTrue(((Number) red[0]).longValue() < 0);
        assertEquals(Arrays.asList(row).subList(1, row.length), Arrays.asList(red).subList(1, red.length));
    }

    @Test
    public void lexiconChecksAndFallBacks() throws Exception {
        assertTrue(db.isValidDatabase());
        assertArrayEquals(new String[]{"SAMPLE"}, db.get_lexiconNames());
        assertEquals("SAMPLE", db.get_firstValidLexicon());
        assertTrue(db.lexiconExists("SAMPLE"));
        assertFalse(db.lexiconExists("NOPE"));
        // An unknown name still yields a Lexicon with that name, so lexiconExists or checkLexicon,
        // not get_lexicon, tells whether the lexicon is real.
        assertEquals("NOPE", db.get_lexicon("NOPE").toString());
        assertFalse(db.checkLexicon(db.get_lexicon("NOPE")));

        File dir = app.getExternalFilesDir(null);
        File missing = new File(dir, "missing.db");
        // The name is joined to the folder path and begins with its own "/".
        assertFalse(DatabaseAccess.getInstance(app, dir.getPath(), "/missing.db").isValidDatabase());
        // Checking a missing file does not create it.
        assertFalse(missing.exists());
        File junk = new File(dir, "junk.db");
        try (FileWriter w = new FileWriter(junk)) {
            w.write("not a database, just some text that is long enough to look like a header");
        }
        assertFalse(DatabaseAccess.getInstance(app, dir.getPath(), "/junk.db").isValidDatabase());
        // A file that is not a database is rejected but left in place.
        assertTrue(junk.exists());

        SQLiteDatabase bad = SQLiteDatabase.openOrCreateDatabase(new File(dir, "bad.db"), null);
        bad.execSQL("CREATE TABLE tblLexicons (LexiconName TEXT)");
        bad.execSQL("INSERT INTO tblLexicons VALUES ('BARE')");
        // A lexicon table with only a Word column is listed in tblLexicons. The database is
        // therefore valid and the lexicon exists, yet checkLexicon refuses it, so no lexicon is
        // usable.
        bad.execSQL("CREATE TABLE BARE (Word TEXT)");
        bad.close();
        // The database is set before defaultDBLexicon runs, so that call starts from the external
        // database.
        LexData.setDatabase(app, "/bad.db");
        LexData.setDatabasePath(app, dir.getPath());
        DatabaseAccess external = DatabaseAccess.getInstance(app, dir.getPath(), "/bad.db");
        assertTrue(external.isValidDatabase());
        assertTrue(external.lexiconExists("BARE"));
        assertFalse(external.checkLexicon(external.get_lexicon("BARE")));
        assertEquals("", external.get_firstValidLexicon());
        // With no usable lexicon, defaultDBLexicon moves LexData back to the internal database (an
        // empty path) and its SAMPLE lexicon; setDatabasePreference then saves that as "Internal".
        external.defaultDBLexicon(app);
        external.close();
        assertEquals("", LexData.getDatabasePath());
        assertEquals("SAMPLE", LexData.getLexName(app));
        Utils.setDatabasePreference(app);
        assertEquals("Internal", PreferenceManager.getDefaultSharedPreferences(app).getString("database", ""));
    }
}
