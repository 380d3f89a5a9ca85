package com.norrolix.unity.permissioncheck;

/**
 * A permission request's answer: its code, with parallel arrays of the permissions and their
 * results.
 */
public class ResultData {

	public final int requestCode;
	public final String[] permissions;
	public final String[] results;

	public ResultData(int requestCode, String[] permissions, String[] results) {
		this.requestCode = requestCode;
		// The arrays are kept as passed, not copied; results[i] is the answer for permissions[i].
		this.permissions = permissions;
		this.results = results;
	}
}
