/*
 * Shows a static share screen: it styles the status bar and toolbar in white like the other
 * settings screens, sets the title and inflates its layout, with no view model data or observers.
 */
package com.lorbemex.stitching.ui.activity.settings;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.databinding.ActivityShapeAppBinding;
import com.lorbemex.stitching.utils.StatusBarUtil;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.base.EmptyViewModel;

/**
 * Registered with ARouter under this path so it can be opened by path.
 */
@Route(path = "/stitching/act/shape")
public class ShapeAppActivity extends BaseActivity<ActivityShapeAppBinding, EmptyViewModel> {
    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.white), 0);
        toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        setToolbarTitleRight("分享");
        toolbarTitleRight.setTextColor(ContextCompat.getColor(this,R.color.colorBlack));
        toolbarTitleRight.setTextSize(18.0f);
        toolbar.setNavigationIcon(R.drawable.ic_gray_back);
        // Makes the status bar icons dark so they stay visible on the white background set above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shape_app;
    }

    @Override
    protected void initObservers() {
    }
}
