/*
 * Wraps Android runtime permission checks and requests in a fluent builder. with() captures either
 * an Activity or a Fragment. has() checks one permission at once. request() produces a
 * PermissionRequestObject that keeps the granted and denied callbacks and the request code given
 * to ask(). The system's answer arrives in the caller's onRequestPermissionsResult, which must
 * forward it to that same object for the matching callback to run. The callbacks have to be set
 * before that answer comes back.
 */
package com.dormelin.weeye.permission_utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permissions: PermissionUtil.with(this).request(..).onAllGranted(..).onAnyDenied(..).ask(code);
 * the caller hands its onRequestPermissionsResult to the returned request object.
 */
public class PermissionUtil {

    public static PermissionObject with(Activity activity) {
        return new PermissionObject(activity, null);
    }

    public static PermissionObject with(Fragment fragment) {
        return new PermissionObject(null, fragment);
    }

    public static class PermissionObject {
        private final Activity mActivity;
        private final Fragment mFragment;

        PermissionObject(Activity activity, Fragment fragment) {
            mActivity = activity;
            mFragment = fragment;
        }

        public boolean has(String permission) {
            // With no Activity, the Fragment must be attached, because requireContext throws
            // otherwise.
            Context context = mActivity != null ? mActivity : mFragment.requireContext();
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }

        public PermissionRequestObject request(String... permissions) {
            return new PermissionRequestObject(mActivity, mFragment, permissions);
        }
    }

    public static class PermissionRequestObject {
        private final Activity mActivity;
        private final Fragment mFragment;
        private final String[] mPermissions;
        private Func mGranted;
        private Func mDenied;
        private int mRequestCode;

        PermissionRequestObject(Activity activity, Fragment fragment, String[] permissions) {
            mActivity = activity;
            mFragment = fragment;
            mPermissions = permissions;
        }

        public PermissionRequestObject onAllGranted(Func func) {
            mGranted = func;
            return this;
        }

        public PermissionRequestObject onAnyDenied(Func func) {
            mDenied = func;
            return this;
        }

        public PermissionRequestObject ask(int requestCode) {
            // The code is stored before the request goes out, so the later result can be matched
            // against it.
            mRequestCode = requestCode;
            if (mActivity != null) {
                ActivityCompat.requestPermissions(mActivity, mPermissions, requestCode);
            } else {
                // When the request goes through the Fragment, the framework delivers the answer to
                // the Fragment's own onRequestPermissionsResult, not to the Activity's.
                mFragment.requestPermissions(mPermissions, requestCode);
            }
            return this;
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Results for any other request code are ignored, so several requests can pass through
            // one callback method.
            if (requestCode != mRequestCode) {
                return;
            }
            // Starting from length > 0 makes an empty result array count as denied. Otherwise a
            // single non-granted entry clears the flag. Example: {GRANTED, DENIED} gives false and
            // runs mDenied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            Func func = granted ? mGranted : mDenied;
            // Either callback may be left unset, and then nothing runs.
            if (func != null) {
                func.call();
            }
        }
    }
}
