package com.belvitra.hoot.hoot;

import java.io.File;
import java.util.Date;

public class CardUtils {
    public enum boxmove { back, forward }

    /** Makes the folder of LexData's card file; true when it exists afterwards. */
    public static boolean createCardFolder() {
        File folder = new File(LexData.getCardfile()).getParentFile();
        if (folder == null) return false;
        folder.mkdirs();
        return folder.isDirectory();
    }

    /** Card times are stored in seconds since the epoch. */
    public static Date dtDate(long seconds) {
        return new Date(seconds * 1000L);
    }
}
