package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for XXPermissions (not served). It checks each permission for real (storage from
 * Android 11 on through Environment.isExternalStorageManager), asks the system for the missing
 * ones (the all-files settings screen, or the runtime permission dialog before Android 11), and
 * reports what is then granted.
 */
public class XXPermissions {

    private static int requests;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = denied();
        if (denied.isEmpty() || !(context instanceof ComponentActivity)) {
            report(callback);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && denied.get(0).endsWith("_EXTERNAL_STORAGE")) {
            ask(activity, new ActivityResultContracts.StartActivityForResult(),
                    new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.getPackageName())), callback);
        } else {
            ask(activity, new ActivityResultContracts.RequestMultiplePermissions(), denied.toArray(new String[0]), callback);
        }
    }

    /** Asks the system once, then reports what is granted. */
    private <I, O> void ask(ComponentActivity activity, ActivityResultContract<I, O> contract, I input, OnPermissionCallback callback) {
        ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissions" + requests++, contract, result -> {
            launcher[0].unregister();
            report(callback);
        });
        launcher[0].launch(input);
    }

    private boolean granted(String permission) {
        // From Android 11 on, storage access of every kind comes with all-files access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permission.endsWith("_EXTERNAL_STORAGE")) {
            return Environment.isExternalStorageManager();
        }
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void report(OnPermissionCallback callback) {
        List<String> denied = denied();
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // In this stub never is always false, while XXPermissions passes true for a permission
            // denied for good.
            callback.onDenied(denied, false);
        }
    }
}
