package com.norrolix.unity.permissioncheck;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

/**
 * What the game calls to check and request permissions. A request goes through a fragment of
 * this class added to the game's Activity, so its answer comes here.
 */
public class PermissionChecker extends Fragment {

	private PermissionResultListener resultListener;

	public static void check(Activity activity, int requestCode, String permission, PermissionCheckListener listener) {
		try {
			// Granted gives onAlready. If the rationale flag is set (asked and denied before),
			// onExplain. Otherwise, a first ask or a denial with "don't ask again", onNonExplain.
			if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
				listener.onAlready(requestCode, permission);
			} else if (activity.shouldShowRequestPermissionRationale(permission)) {
				listener.onExplain(requestCode, permission);
			} else {
				listener.onNonExplain(requestCode, permission);
			}
		} catch (Exception e) {
			// Any exception reaches the listener as text rather than being thrown into the game.
			listener.onFailed(requestCode, permission, e.toString());
		}
	}

	public static void request(Activity activity, int requestCode, String[] permissions, PermissionResultListener listener) {
		PermissionChecker checker = new PermissionChecker();
		checker.resultListener = listener;
		// commitNow attaches the fragment before the next line, as requestPermissions needs it
		// added to an Activity. Each request adds a new untagged fragment.
		activity.getFragmentManager().beginTransaction().add(checker, null).commitNow();
		checker.requestPermissions(permissions, requestCode);
	}

	/**
	 * Hands the answer to both result forms, each result as PERMISSION_GRANTED or PERMISSION_DENIED.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Parallel to permissions. An interrupted request can answer with empty arrays, giving an
		// empty results array.
		String[] results = new String[grantResults.length];
		for (int i = 0; i < results.length; i++) {
			results[i] = grantResults[i] == PackageManager.PERMISSION_GRANTED ? "PERMISSION_GRANTED" : "PERMISSION_DENIED";
		}
		// Both forms are called, so a listener gets the same answer twice, once per form.
		resultListener.onResult(new ResultData(requestCode, permissions, results));
		resultListener.onResult(requestCode, permissions, results);
		// Removes itself after answering, so each request's fragment is dropped.
		getFragmentManager().beginTransaction().remove(this).commit();
	}
}
