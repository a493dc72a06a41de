// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions 0.9.5, not served): answers
// from the platform's permission state (ContextCompat.checkSelfPermission and
// ActivityCompat.shouldShowRequestPermissionRationale) instead of showing the system dialog.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.content.pm.PackageManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity activity() {
        return activity != null ? activity : fragment.requireActivity();
    }

    /** Emits one Permission per name, in the order given, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            Activity act = activity();
            List<Permission> list = new ArrayList<>();
            // With no names this completes at once with no items, whereas RxPermissions throws
            // IllegalArgumentException when given none.
            for (String name : permissions) {
                boolean granted = ContextCompat.checkSelfPermission(act, name) == PackageManager.PERMISSION_GRANTED;
                boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(act, name);
                list.add(new Permission(name, granted, rationale));
            }
            return Observable.fromIterable(list);
        });
    }
}
