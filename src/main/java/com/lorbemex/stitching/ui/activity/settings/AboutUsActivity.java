/*
 * Shows the about-us screen: it gives the toolbar and status bar a white look, then fills a string
 * resource template with the app name.
 */
package com.lorbemex.stitching.ui.activity.settings;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.databinding.ActivityAboutUsBinding;
import com.lorbemex.stitching.utils.StatusBarUtil;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.base.EmptyViewModel;
import com.xbq.xbqcore.utils.PublicUtils;

@Route(path = "/stitching/act/aboutus")
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, EmptyViewModel> {

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        setToolbarTitleRight("关于我们");
        toolbarTitleRight.setTextSize(18);
        toolbarTitleRight.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        toolbar.setNavigationIcon(R.drawable.ic_gray_back);
        // The light status bar flag draws dark status icons, which keeps them readable on the
        // white status bar set above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The app name fills the format argument of tv_about_us_prompt.
        String prompt = getResources().getString(R.string.tv_about_us_prompt, PublicUtils.getAppName());
        viewBinding.tvPrompt.setText(prompt);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initObservers() {

    }
}
