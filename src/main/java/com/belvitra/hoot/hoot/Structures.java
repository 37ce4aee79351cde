package com.belvitra.hoot.hoot;

public class Structures {

    /** A lexicon of the current database, known by its name (also the name of its word table). */
    public static class Lexicon {
        public String LexiconName;

        public Lexicon() {
            this("");
        }

        public Lexicon(String name) {
            LexiconName = name;
        }

        @Override
        public String toString() {
            return LexiconName;
        }
    }
}
