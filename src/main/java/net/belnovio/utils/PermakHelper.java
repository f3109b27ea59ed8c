/*
 * A thin pass-through to JsonUtils.getJSONString that returns its result unchanged.
 */
package net.belnovio.utils;

import android.content.Context;

public class PermakHelper {

    /** Loads url as JsonUtils.getJSONString does: the body, or null on failure. */
    public static String loadJSONFile(Context context, String url) {
        return JsonUtils.getJSONString(context, url);
    }
}
