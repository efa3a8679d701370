/*
 * Opens with the file path from the intent and shows it in the zoomable view. The layout id and an
 * empty observer hook are all the base activity needs from this screen.
 */
package com.lorbemex.stitching.ui.activity.settings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.databinding.ActivitySwichImageBinding;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.base.EmptyViewModel;

/**
 * Zoomable view of the saved picture whose file path comes in the extra "path".
 */
@Route(path = "/stitching/act/swich")
public class SwichImageActivity extends BaseActivity<ActivitySwichImageBinding, EmptyViewModel> {

    @Override
    protected void initView() {
        // The "path" extra is passed to ImageSource.uri as it stands. The base activity supplies
        // viewBinding before initView uses it.
        viewBinding.ivImage.setImage(ImageSource.uri(getIntent().getStringExtra("path")));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_swich_image;
    }

    @Override
    protected void initObservers() {

    }
}
