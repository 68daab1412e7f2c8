package com.wiyun.common;

import android.content.Context;

import com.wiyun.common.utils.Utilities;

/**
 * The app's resource ids by name, looked up through the SDK context, so the SDK needs no R class.
 */
public final class Res {
    public static int id(String name) {
        return identifier(name, "id");
    }

    public static int layout(String name) {
        return identifier(name, "layout");
    }

    private static int identifier(String name, String type) {
        Context context = Utilities.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
