// Stand-in for RxPermissions (not served by Maven Central): the activity's real permission state, asked through the activity's result registry.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Runtime permissions as an Observable. request(...) emits one value and completes: true at once when every
 * permission is already granted; otherwise the missing ones are asked for (ActivityCompat.requestPermissions through
 * the activity's ActivityResultRegistry) and the answer is emitted when it comes back: true only if all are granted.
 * Subscribe on the main thread.
 */
public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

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

    private FragmentActivity host() {
        return activity != null ? activity : fragment.requireActivity();
    }

    /** Emits whether all the permissions are granted, asking the user for the missing ones first. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final FragmentActivity host = host();
                final List<String> missing = new ArrayList<>();
                for (String p : permissions) {
                    if (ContextCompat.checkSelfPermission(host, p) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(p);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                if (host.isFinishing()) {
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }
                ActivityResultRegistry registry = host.getActivityResultRegistry();
                final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
                holder[0] = registry.register("rxpermissions_standin_" + NEXT_KEY.incrementAndGet(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                boolean all = true;
                                for (String p : missing) {
                                    Boolean granted = result == null ? null : result.get(p);
                                    if (granted == null) {
                                        granted = ContextCompat.checkSelfPermission(host, p) == PackageManager.PERMISSION_GRANTED;
                                    }
                                    all &= granted;
                                }
                                if (holder[0] != null) {
                                    holder[0].unregister();
                                }
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(all);
                                    emitter.onComplete();
                                }
                            }
                        });
                holder[0].launch(missing.toArray(new String[0]));
            }
        });
    }
}
