package com.belvitra.hoot.hoot;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context where classes without one (LexData's getters) can read the
 * settings.
 */
public class Hoot extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        LexData.readFlags(this);
    }
}
