/*
 * Asks XXPermissions for the given permissions and turns its two callbacks into one outcome: the
 * caller's listener on a full grant, or a short toast on any denial.
 */
package hao.xiu.tu.util;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class MyPermissionsUtils {

    public interface HavePermissionListener {
        void havePermission();
    }

    /**
     * havePermission runs only when every permission is granted; otherwise a toast says why
     * nothing happens.
     */
    public static void requestPermissionsTurn(Activity activity, HavePermissionListener listener, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // A partial grant, where all is false, calls nothing here, so the listener never
                // runs with only some of the permissions granted.
                if (all) {
                    listener.havePermission();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                // The never flag is not read, so a permanent denial gets the same toast as a
                // one-time denial.
                Toast.makeText(activity, "需要存储权限才能继续", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
