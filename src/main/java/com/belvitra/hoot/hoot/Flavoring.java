package com.belvitra.hoot.hoot;

import android.content.Context;

/** Names the internal database, which DatabaseAccess builds from the sample lexicon. */
public class Flavoring {
    public static void addflavoring(Context context) {
        LexData.setDatabase(context, "hoot.db");
    }
}
