/*
 * Checks each permission in a fixed list against its current grant state and collects the missing
 * ones in list order, so the caller can request exactly those.
 */
package com.melrorio.nameq.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * The permissions the app asks for at start (camera for card photos, contacts for saving cards,
 * storage for attachments).
 */
public class PermissionUtil {

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns the permissions not yet granted, or null when all are granted (Splash and
     * PermissionActivity read null as "nothing to ask").
     */
    public static String[] getDeniedPermissions(Context context) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // checkSelfPermission only reads the current grant; it never prompts the user.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // If only CAMERA and WRITE_CONTACTS are denied, the result is those two in that order.
        return denied.isEmpty() ? null : denied.toArray(new String[0]);
    }
}
