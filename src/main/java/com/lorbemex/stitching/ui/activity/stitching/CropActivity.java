/*
 * Lets the user pick one image through the Boxing picker with a crop target, shows it, and saves
 * it through StitchingViewModel. The picker opens as soon as the view is set up, and again from
 * the add button. onActivityResult marks that an image is present and loads it into the ImageView.
 * Saving is gated by a stored count and a feature check, and the view model's LiveData drives the
 * progress dialog, the result toast and the finish.
 */
package com.lorbemex.stitching.ui.activity.stitching;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bumptech.glide.Glide;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.databinding.ActivityCropBinding;
import com.lorbemex.stitching.ui.viewmodel.StitchingViewModel;
import com.lorbemex.stitching.utils.Navigations;
import com.lorbemex.stitching.utils.PathUtil;
import com.lorbemex.stitching.utils.SPUtils;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.utils.CacheUtils;
import com.xbq.xbqcore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;

import me.kareluo.imaging.SavePictureEvent;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/stitching/act/crop")
public class CropActivity extends BaseActivity<ActivityCropBinding, StitchingViewModel> {

    /**
     * Request code 1 << 10 = 1024, used both to start the picker and to match its result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 0X01 << 10;

    /**
     * False until a picked image has been loaded; the save button refuses to save while it is
     * false.
     */
    private boolean isAdd;

    @Override
    protected void initView() {
        // The picker is launched at once, so the screen starts by asking for an image; isAdd is
        // reset after the call because the result only arrives later through onActivityResult.
        goSelectPicture();
        setTitle("图片剪裁");
        isAdd = false;
        viewBinding.fabSave.setOnClickListener(v -> {
            if (isAdd){
                // The value stored under sp_crop_times, read with a default of 2, decides the
                // route: above 0 saves directly; 0 or below saves only if CacheUtils.canUse allows
                // the feature, and otherwise opens the pay screen.
                int spTimes = (int) SPUtils.getParam("sp_crop_times",2);
                if (spTimes <= 0){
                    boolean use = CacheUtils.canUse(FeatureEnum.PINGTU);
                    if (!use){
                        Navigations.goActPay();
                    }else {
                        viewModel.saveImageView(viewBinding.ivPriture);
                    }
                }else {
                    viewModel.saveImageView(viewBinding.ivPriture);
                }
            }else {
                ToastUtils.showToast("请选择图片");
            }
        });

        viewBinding.fabAdd.setOnClickListener(v -> {
            goSelectPicture();
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop;
    }


    @Override
    protected void initObservers() {
        viewModel.progressDialogLiveData.observe(this, data -> {
            if (data){
                showProgressDialog();
            }else {
                hideProgressDialog();
            }
        });

        viewModel.saveResultLiveData.observe(this, data -> {
            if (data){
                // The event carries the same key that the save button reads, sp_crop_times.
                EventBus.getDefault().post(new SavePictureEvent("sp_crop_times"));
                String path = PathUtil.getFileStitchingDir();
                ToastUtils.showToast("保存成功，保存路径为："+path);
                finish();
            }else {
                ToastUtils.showToast("保存失败，请稍后再试");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with this activity's request code and non-null data is handled;
        // a cancelled picker leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                if (data != null) {
                    ArrayList<BaseMedia> medias = Boxing.getResult(data);
                    isAdd = true;
                    // Single-image mode was requested, so only the first entry is used.
                    BaseMedia baseMedia = medias.get(0);
                    Glide.with(viewBinding.ivPriture.getContext()).load(baseMedia.getPath()).into(viewBinding.ivPriture);
                    // After the first image, the add button shows a replace icon, since a new pick
                    // replaces the shown image.
                    viewBinding.fabAdd.setImageResource(R.drawable.ic_tab_replace);
                }
            }
        }
    }



    /**
     * Builds a crop destination in the picker's cache directory, named from the current time in
     * milliseconds (for example 1234.png), and starts the single-image picker with that crop
     * target. If the cache directory path is empty, a storage-denied toast is shown and no picker
     * starts.
     */
    private void goSelectPicture(){
        final String cachePath = BoxingFileHelper.getCacheDir(this);
        if (TextUtils.isEmpty(cachePath)) {
            Toast.makeText(getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(cachePath)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();

        BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .withCropOption(new BoxingCropOption(destUri))
                .withMediaPlaceHolderRes(R.drawable.iv_boxing_default_image);
        Boxing.of(singleCropImgConfig).withIntent(CropActivity.this, BoxingActivity.class).start(CropActivity.this, REQUEST_CODE);

    }
}
