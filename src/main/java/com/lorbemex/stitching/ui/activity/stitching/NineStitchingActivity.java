/*
 * Lays out the pictures from the "list" extra in a three-column grid and saves that grid through
 * StitchingViewModel. The menu's save item checks the free-save count under "sp_nine_times" or the
 * PINGTU feature, and otherwise opens the pay screen. initObservers links the view model's
 * progress and result data to the dialog, to a toast and to finishing the screen.
 */
package com.lorbemex.stitching.ui.activity.stitching;

import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.databinding.ActivityNineStitchingBinding;
import com.lorbemex.stitching.ui.adapter.NineStitchingAdapter;
import com.lorbemex.stitching.ui.viewmodel.StitchingViewModel;
import com.lorbemex.stitching.utils.Navigations;
import com.lorbemex.stitching.utils.PathUtil;
import com.lorbemex.stitching.utils.SPUtils;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.utils.CacheUtils;
import com.xbq.xbqcore.utils.ToastUtils;

import java.util.ArrayList;

import me.kareluo.imaging.SavePictureEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the nine pictures of the extra "list" as a 3x3 grid and saves the grid as one picture.
 */
@Route(path = "/stitching/act/nine")
public class NineStitchingActivity extends BaseActivity<ActivityNineStitchingBinding, StitchingViewModel> {

    @Override
    protected void initView() {
        // If the extra is missing, list is null and goes to the adapter unchanged.
        ArrayList<BaseMedia> list = getIntent().getParcelableArrayListExtra("list");
        // Three columns, so nine items fill a 3x3 grid and fewer items leave the last row short.
        viewBinding.recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        viewBinding.recyclerview.setAdapter(new NineStitchingAdapter(list, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Always shown in the action bar. Returning true marks the click as handled.
        menu.add("保存").setOnMenuItemClickListener(item -> {
            save();
            return true;
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    private void save() {
        // Free saves left under "sp_nine_times", default 2; past them the PINGTU feature is needed.
        int times = (int) SPUtils.getParam("sp_nine_times", 2);
        // With the default of 2, times > 0 holds and no feature check happens. Once the stored
        // value reaches 0, only CacheUtils.canUse decides.
        if (times > 0 || CacheUtils.canUse(FeatureEnum.PINGTU)) {
            // The outcome comes back through saveResultLiveData, handled in initObservers.
            viewModel.saveNineView(viewBinding.recyclerview);
        } else {
            // Neither free saves nor the feature: the pay screen opens and nothing is saved.
            Navigations.goActPay();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nine_stitching;
    }

    @Override
    protected void initObservers() {
        viewModel.progressDialogLiveData.observe(this, data -> {
            // True shows the blocking dialog while the save runs, and false hides it.
            if (data) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });

        viewModel.saveResultLiveData.observe(this, data -> {
            if (data) {
                // Posted with the same key that save reads, so a listener can count this save
                // against "sp_nine_times".
                EventBus.getDefault().post(new SavePictureEvent("sp_nine_times"));
                ToastUtils.showToast("保存成功，保存路径为：" + PathUtil.getFileStitchingDir());
                // The screen closes only on success; after a failure the grid stays for another
                // try.
                finish();
            } else {
                ToastUtils.showToast("保存失败，请稍后再试");
            }
        });
    }
}
