// Stand-in for LitePal's entry point: keeps the context.
package org.litepal;

import android.content.Context;

public class LitePal {
    static Context context;

    public static void initialize(Context c) {
        context = c;
    }
}
