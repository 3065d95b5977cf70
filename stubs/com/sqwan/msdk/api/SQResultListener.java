/*
 * Stand-in for the 37wan SDK: the result of one of its calls.
 */
package com.sqwan.msdk.api;

import android.os.Bundle;

public interface SQResultListener {
	void onSuccess(Bundle bundle);

	void onFailture(int status, String message);
}
