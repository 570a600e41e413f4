/*
 * Holds process-wide state in static fields next to fixed permission arrays; the mutable fields
 * are neither final nor saved, so they return to null, false and 0 whenever the process starts
 * again.
 */
package com.syratra.ypcl.config;

import android.Manifest;

/**
 * Values shared across screens: the update apk, the cart badge, the AMap track terminal, first-load
 * flags and the runtime permission sets.
 */
public class AppConstants {
    public static String apkUrl;
    /**
     * Plain static fields with no synchronization; every screen reads and writes the same copies.
     */
    public static boolean isDownloading;
    public static int cartCount;
    public static String GAODE_TERMINAL_NAME;
    /**
     * Four flags on one line, all false at start; each stays set until some code clears it.
     */
    public static boolean versionChecked, isLoaded, isInitialized, dataLoaded;

    /** Camera and storage, for taking or picking pictures. */
    public static final String[] PICTURE_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /** Fine and coarse location, before AMap locates. */
    public static final String[] locationPermission = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /** Storage, before the update apk is downloaded. */
    public static final String[] storagePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
}
