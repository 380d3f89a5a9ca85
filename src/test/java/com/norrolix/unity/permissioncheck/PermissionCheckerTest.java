/*
 * Checks PermissionChecker's two entry points on a plain activity. Each listener callback is
 * written into calls as text, and the whole list is compared at the end. check should answer four
 * cases through different callbacks: granted, denied with rationale, denied without it, and a null
 * permission. request should report one shadowed permission result through both forms of onResult.
 */
package com.norrolix.unity.permissioncheck;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Checking and requesting permissions. */
@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {

    /**
     * JUnit makes a new test object per test, so these initializers run again and calls starts
     * empty every time.
     */
    private final Activity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
    private final List<String> calls = new ArrayList<>();

    private final PermissionCheckListener checkListener = new PermissionCheckListener() {
        public void onExplain(int code, String permission) {
            calls.add("explain " + code + " " + permission);
        }

        public void onNonExplain(int code, String permission) {
            calls.add("nonExplain " + code + " " + permission);
        }

        public void onAlready(int code, String permission) {
            calls.add("already " + code + " " + permission);
        }

        public void onFailed(int code, String permission, String error) {
            // Records the error text instead of the permission; for a null permission that text is
            // the exception's toString.
            calls.add("failed " + code + " " + error);
        }
    };

    @Test
    public void checkAnswersByGrantAndRationale() {
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        PermissionChecker.check(activity, 1, CAMERA, checkListener);
        // The same permission is denied after being granted, and the rationale flag alone then
        // tells codes 2 and 3 apart.
        shadowOf(activity.getApplication()).denyPermissions(CAMERA);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        PermissionChecker.check(activity, 2, CAMERA, checkListener);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        PermissionChecker.check(activity, 3, CAMERA, checkListener);
        PermissionChecker.check(activity, 4, null, checkListener);
        assertEquals(Arrays.asList("already 1 " + CAMERA, "explain 2 " + CAMERA, "nonExplain 3 " + CAMERA,
                "failed 4 java.lang.IllegalArgumentException: permission is null"), calls);
    }

    @Test
    public void requestAnswersBothResultForms() {
        String[] permissions = {CAMERA, RECORD_AUDIO};
        PermissionChecker.request(activity, 7, permissions, new PermissionResultListener() {
            public void onResult(ResultData data) {
                calls.add(data.requestCode + " " + Arrays.toString(data.permissions) + " " + Arrays.toString(data.results));
            }

            public void onResult(int code, String[] names, String[] results) {
                calls.add(code + " " + Arrays.toString(names) + " " + Arrays.toString(results));
            }
        });
        // Robolectric records Activity.requestPermissions as an activity started for result, and
        // answering that intent delivers the result back to the activity.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED, which the listener gets as those
        // names, in the order of the permission array.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {0, -1}));
        String answer = "7 " + Arrays.toString(permissions) + " [PERMISSION_GRANTED, PERMISSION_DENIED]";
        // Each onResult form is called once with the same answer, so the two entries are equal and
        // their order does not matter.
        assertEquals(Arrays.asList(answer, answer), calls);
    }
}
