// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by any registry): the headless fragment that
// asks the system for permissions and passes the answer on.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    private PublishSubject<Boolean> mResult;

    Observable<Boolean> request(String[] permissions) {
        mResult = PublishSubject.create();
        requestPermissions(permissions, REQUEST_CODE);
        return mResult;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mResult == null) {
            return;
        }
        // An interrupted request comes back with no results: not granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        PublishSubject<Boolean> result = mResult;
        mResult = null;
        result.onNext(granted);
        result.onComplete();
    }
}
