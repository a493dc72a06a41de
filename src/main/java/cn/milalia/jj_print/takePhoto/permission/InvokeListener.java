package cn.milalia.jj_print.takePhoto.permission;

import cn.milalia.jj_print.takePhoto.model.InvokeParam;

/**
 * Asked before each TakePhoto call whether it may run now (see TakePhotoInvocationHandler).
 */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
