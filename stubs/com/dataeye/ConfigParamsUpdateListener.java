/*
 * Stand-in for the DataEye SDK's config listener: told whether the online config was updated.
 */
package com.dataeye;

public interface ConfigParamsUpdateListener {

    void onParamsUpdated(boolean updated);
}
