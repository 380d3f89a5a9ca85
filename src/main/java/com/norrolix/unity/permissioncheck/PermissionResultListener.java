/*
 * Receives a permission request's outcome, either as a ResultData or as a result code with string
 * arrays.
 */
package com.norrolix.unity.permissioncheck;

public interface PermissionResultListener {
	
	void onResult(ResultData resultData);
	
	void onResult(int resultCode, String[] permissions, String[] resultAuth);
	
}
