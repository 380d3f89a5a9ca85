/*
 * Callback for the outcome of a permission check, reported with the request code and permission
 * name, plus an error message on failure.
 */
package com.norrolix.unity.permissioncheck;

public interface PermissionCheckListener {

	void onExplain(int requestedCode, String requestedPermission);

	void onNonExplain(int requestedCode, String requestedPermission);

	void onAlready(int requestedCode, String requestedPermission);

	void onFailed(int requestedCode, String requestedPermission, String error);

}
