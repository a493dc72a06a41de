package cn.milalia.jj_print.takePhoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.takePhoto.activities.TakePhoto;
import cn.milalia.jj_print.takePhoto.model.InvokeParam;
import cn.milalia.jj_print.takePhoto.model.TContextWrap;
import cn.milalia.jj_print.takePhoto.model.TImage;
import cn.milalia.jj_print.takePhoto.model.TResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The permissions TakePhoto's calls need: the camera for onPickFromCapture, reading pictures for
 * the gallery picks. Missing ones are asked for with REQUEST_CODE; the answer comes back through the
 * activity's onRequestPermissionsResult.
 */
public class PermissionManager {
    public static final int REQUEST_CODE = 2000 + 0x54;

    public enum TPermissionType {
        /** all the call's permissions are granted */
        GRANTED,
        /** a permission was refused */
        DENIED,
        /** the permissions were asked for; the call waits for the answer */
        WAIT,
        /** the call needs no permission */
        NOT_NEED
    }

    private static String[] permissionsOf(Method method) {
        String name = method.getName();
        if ("onPickFromCapture".equals(name)) {
            return Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? new String[]{Manifest.permission.CAMERA}
                    : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if (name.startsWith("onPickMultiple")) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return null;
    }

    /**
     * GRANTED or NOT_NEED: the call may run. WAIT: the missing permissions have been asked for.
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String[] permissions = permissionsOf(method);
        if (permissions == null) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return grantResults.length > 0 ? TPermissionType.GRANTED : TPermissionType.DENIED;
    }

    /**
     * GRANTED: runs the call that waited. DENIED: tells the user and the listener.
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
        if (TPermissionType.GRANTED.equals(type)) {
            if (invokeParam == null) {
                return;
            }
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (Exception e) {
                e.printStackTrace();
                listener.takeFail(TResult.of(new ArrayList<TImage>()), e.toString());
            }
        } else if (TPermissionType.DENIED.equals(type)) {
            String msg = activity.getString(R.string.photos_permission_denied);
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            listener.takeFail(TResult.of(new ArrayList<TImage>()), msg);
        }
    }
}
