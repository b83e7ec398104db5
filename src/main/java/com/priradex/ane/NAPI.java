/*
 * Reads a manifest meta-data entry of the running app by name and returns it as text, or null when
 * the entry or the package info is missing.
 */
package com.priradex.ane;

import android.content.pm.PackageManager;
import android.os.Bundle;

public class NAPI {
    public static String getMetaDataValue(String name) {
        // This needs GameApplication.onCreate to have run already, since instance is null before
        // that.
        GameApplication app = GameApplication.instance;
        try {
            Bundle data = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = data == null ? null : data.get(name);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
