/*
 * Static helpers over the package manager and files. They read the manifest's agent id and version
 * name, start installation of a downloaded apk, and check whether a package is installed or an apk
 * path points at a file. Lookups that fail with NameNotFoundException fall back to "" or false
 * instead of throwing.
 */
package com.garvifen.gamebox.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.garvifen.gamebox.R;

import androidx.core.content.FileProvider;

import java.io.File;

public class APPUtil {
    /** The agent (channel) id from the manifest's AGENT_ID meta-data; "" when it has none. */
    public static String getAgentId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.get returns the raw value, so numeric meta-data comes back as its decimal
            // text through toString.
            Object agent = info.metaData == null ? null : info.metaData.get("AGENT_ID");
            return agent == null ? "" : agent.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The app's version name from the manifest; "" when unknown. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The screen's status bar in the title bar's colour. */
    public static void settoolbar(Window window, Activity activity) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    /** Opens the system installer on a downloaded apk (shared through the app's file provider). */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared for the app. A file outside the provider's paths makes getUriForFile throw.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK allows starting from a
        // context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isAPPInstalled(Context context, String packageName) {
        // A null or empty name counts as not installed, without asking the package manager.
        if (packageName == null || packageName.isEmpty()) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isApkFileExit(String path) {
        // True only for an existing regular file, so a directory at the path counts as absent.
        return path != null && new File(path).isFile();
    }
}
