/*
 * Shows the settings screen: rows that open history, about, purchase and share screens, the app
 * version code, the cached user ID and a membership badge. The badge and its label are set in
 * onResume rather than initView, so they are read again from the cache each time the screen
 * becomes visible, such as after coming back from the purchase screen.
 */
package com.lorbemex.stitching.ui.activity.settings;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.databinding.ActivitySettingBinding;
import com.lorbemex.stitching.utils.Navigations;
import com.lorbemex.stitching.utils.StatusBarUtil;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.base.EmptyViewModel;
import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.utils.CacheUtils;
import com.xbq.xbqcore.utils.PublicUtils;

/**
 * Registered with ARouter under this path so it can be opened by path.
 */
@Route(path = "/stitching/act/setting")
public class SettingActivity extends BaseActivity<ActivitySettingBinding, EmptyViewModel> {
    @Override
    protected void initView() {

        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.white), 0);
        toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        setToolbarTitleRight("设置");
        toolbarTitleRight.setTextColor(ContextCompat.getColor(this,R.color.colorBlack));
        toolbarTitleRight.setTextSize(18.0f);
        toolbar.setNavigationIcon(R.drawable.ic_gray_back);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        viewBinding.rlHistoryStitching.setOnClickListener(v-> Navigations.goActHistory());//查看历史
        viewBinding.rlAboutUs.setOnClickListener(v-> Navigations.goActAboutUs());//关于我们
        viewBinding.rlBuyVip.setOnClickListener(v-> Navigations.goActPay());//购买会员
        viewBinding.rlShape.setOnClickListener(v->Navigations.goActShape());//分享

        // The version code is an int shown with a V prefix, e.g. 12 becomes V12.
        int version = PublicUtils.getAppVersionCode();
        viewBinding.tvAppVersion.setText("V"+version);

        // The ID comes from the cached login data, the same cache PayActivity rewrites after a
        // purchase.
        String userId = CacheUtils.getLoginData().getUserId();
        viewBinding.tvUsername.setText("ID:"+userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initObservers() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the badge in step with membership changes made on other
        // screens.
        initData();
    }

    private void initData(){

        Drawable img;
        // Picks the badge and label from whether the cached features allow PINGTU.
        if(CacheUtils.canUse(FeatureEnum.PINGTU)){
            img = getResources().getDrawable(R.drawable.ic_have_vip);
            viewBinding.tvVipName.setText("会员用户");
        }else{
            img = getResources().getDrawable(R.drawable.ic_no_vip);
            viewBinding.tvVipName.setText("普通用户");
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        img.setBounds(0,0,img.getMinimumWidth(),img.getMinimumHeight());
        viewBinding.tvUsername.setCompoundDrawables(null,null,img,null);
    }
}
