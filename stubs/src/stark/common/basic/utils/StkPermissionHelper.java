// Stand-in for the stark library's StkPermissionHelper: a chained runtime-permission request over
// utilcodex PermissionUtils, with an optional description shown before the system asks.
package stark.common.basic.utils;

import android.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

public class StkPermissionHelper {

    private final String[] permissions;
    private String desc;
    private ACallback callback;

    private StkPermissionHelper(String... permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /** Text shown in a dialog before permissions not yet granted are requested. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Calls back at once when every permission is granted; otherwise shows the description (if
     * any; cancelling it ends the request) and asks the system. Only a full grant calls back.
     */
    public void request() {
        PermissionUtils utils = PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        if (callback != null) callback.onGranted();
                    }

                    @Override
                    public void onDenied() {
                    }
                });
        if (desc != null) {
            utils.explain((activity, denied, shouldRequest) -> new AlertDialog.Builder(activity)
                    .setMessage(desc)
                    .setCancelable(false)
                    .setNegativeButton(android.R.string.cancel, (d, w) -> shouldRequest.start(false))
                    .setPositiveButton(android.R.string.ok, (d, w) -> shouldRequest.start(true))
                    .show());
        }
        utils.request();
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
