/*
 * Gates app start on runtime permissions, then logs in and moves to the main screen. initView asks
 * for six permissions through RxPermissions. When all of them are granted, the view model logs in
 * with a device-unique user name, and the login LiveData observer opens the main activity and
 * finishes this one. A refusal shows a dialog that either opens this app's system settings page or
 * exits. Choosing settings sets isGoSetting, so onResume asks for the permissions again when the
 * user comes back.
 */
package com.lorbemex.stitching.ui.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;

import com.lorbemex.stitching.R;
import com.lorbemex.stitching.databinding.ActivityLaunchBinding;
import com.lorbemex.stitching.utils.Navigations;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.customize.dialog.DialogFragmentHelper;
import com.xbq.xbqcore.ui.LoginViewModel;
import com.xbq.xbqcore.utils.PublicUtils;

public class LaunchActivity extends BaseActivity<ActivityLaunchBinding, LoginViewModel> {

    /**
     * Set only after the settings page is started; onResume reads it to repeat the permission
     * request once, then clears it.
     */
    private boolean isGoSetting;
    private String[] permissions;

    @Override
    protected void initView() {
        permissions = new String[]{CAMERA, READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE};
        initPermissions(permissions);
        isGoSetting = false;
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what the lint suppression covers.
     */
    @SuppressLint("CheckResult")
    private void initPermissions(String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single boolean that is true only when every requested permission
        // is granted, so one denial leads to the settings dialog.
        rxPermissions.request(permissions)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The device's unique id serves as the login user name.
                        String userName = PublicUtils.getUniqueId();
                        viewModel.login("YOUR_APP_ID", userName, "YOUR_PASSWORD");
                    } else {
                        showGoSettingDialog();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_launch;
    }

    @Override
    protected void initObservers() {
        // Any emission moves on to the main screen; the emitted value itself is not inspected.
        viewModel.loginLiveData.observe(this, data -> {
            Navigations.goActMain();
            finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without this flag every resume would re-request permissions; with it, only a return from
        // the settings page does.
        if (isGoSetting) {
            initPermissions(permissions);
            // Cleared so that later resumes, such as after the screen is locked, do not prompt
            // again.
            isGoSetting = false;
        }
    }

    private void showGoSettingDialog() {
        DialogFragmentHelper.showTitleConfirmDialog(getSupportFragmentManager(), "温馨提示", "在使用本软软件前需要开启以下权限，以保证能够正常使用软件。", "去设置", "退出",
                result -> {
                    // Settings asks for permissions again on return; exit closes the app.
                    if (result == DialogInterface.BUTTON_POSITIVE) {
                        Intent intent = getAppDetailSettingIntent(this);
                        startActivity(intent);
                        // Set after starting settings so that the next onResume, on return,
                        // repeats the request.
                        isGoSetting = true;
                    } else if (result == DialogInterface.BUTTON_NEGATIVE) {
                        finish();
                    }
                }, true);
    }

    /**
     * Builds an intent for this app's detail page in system settings; FLAG_ACTIVITY_NEW_TASK lets
     * it be started from any Context, not only an Activity.
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 the APPLICATION_DETAILS_SETTINGS action with a "package:" URI of this app's
        // package name opens the page.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return localIntent;
    }
}
