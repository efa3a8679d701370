/*
 * Collects up to nine images in a horizontal RecyclerView and saves the strip through
 * StitchingViewModel. The add button opens a multi-select picker limited to the free slots, and a
 * long press on an item remembers its position and offers replace or delete. Adding and replacing
 * share one request code, so isAddPicture, set before each launch, tells onActivityResult whether
 * to append all results or overwrite the long-pressed slot. LiveData observers show the progress
 * dialog and, on a successful save, post an event, show the output folder and finish.
 */
package com.lorbemex.stitching.ui.activity.stitching;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.databinding.ActivityHorizontalStitchingBinding;
import com.lorbemex.stitching.ui.adapter.RecyclerViewAdapter;
import com.lorbemex.stitching.ui.viewmodel.StitchingViewModel;
import com.lorbemex.stitching.utils.Navigations;
import com.lorbemex.stitching.utils.PathUtil;
import com.lorbemex.stitching.utils.SPUtils;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.customize.dialog.DialogFragmentHelper;
import com.xbq.xbqcore.utils.CacheUtils;
import com.xbq.xbqcore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.imaging.SavePictureEvent;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/stitching/act/horizontal")
public class HorizontalStitchingActivity extends BaseActivity<ActivityHorizontalStitchingBinding, StitchingViewModel> {

    /**
     * 1 << 10 = 1024, used by both the add picker and the replace picker.
     */
    private static final int REQUEST_CODE = 0X01 << 10;
    private RecyclerViewAdapter adapter;
    private List<BaseMedia> list;
    /**
     * -1 until an item is long-pressed; after that, the index that replace and delete act on.
     */
    private int currentLongPosition;
    /**
     * True makes the next result append; false makes it replace the item at currentLongPosition.
     */
    private boolean isAddPicture;
    /**
     * Upper bound on images in the strip; the add picker gets the number of slots still free.
     */
    private static final int MAX = 9;

    @Override
    protected void initView() {
        isAddPicture = true;
        currentLongPosition = -1;
        list = new ArrayList<>();
        // The adapter gets the same list that onActivityResult writes to, and is notified after
        // each change.
        adapter = new RecyclerViewAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(layoutManager);

        adapter.setOnItemLongClickListener((view, position) -> {
            currentLongPosition = position;
            showDialog();
            // Returning true consumes the long press.
            return true;
        });

        viewBinding.fabAdd.setOnClickListener(v -> {
            isAddPicture = true;
            int size = list.size();
            // For example, with 3 images already chosen the picker allows 9 - 3 = 6 more.
            int maxCount = MAX - size;
            selectPicture(maxCount);
        });

        viewBinding.fabSave.setOnClickListener(v -> {
            int size = list.size();
            // Saving needs at least one image; otherwise a toast asks for a pick first.
            if (size == 0) {
                ToastUtils.showToast("请先选择图片");
            }else {
                // Gate keyed on sp_horizontal_times with a default of 2: above 0 saves; 0 or below
                // saves only if CacheUtils.canUse allows the feature, and otherwise the pay screen
                // opens.
                int spTimes = (int) SPUtils.getParam("sp_horizontal_times",2);
                if (spTimes <= 0){
                    boolean use = CacheUtils.canUse(FeatureEnum.PINGTU);
                    if (!use){
                        Navigations.goActPay();
                    }else {
                        viewModel.saveHorizontalRecyclerview(viewBinding.recyclerview);
                    }
                }else {
                    viewModel.saveHorizontalRecyclerview(viewBinding.recyclerview);
                }

            }
        });

        viewBinding.fabBack.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horizontal_stitching;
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
                EventBus.getDefault().post(new SavePictureEvent("sp_horizontal_times"));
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
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                if (data != null) {
                    ArrayList<BaseMedia> medias = Boxing.getResult(data);
                    if (isAddPicture) {
                        // All selected media are appended after the existing ones, in the order
                        // returned.
                        list.addAll(medias);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Single-image mode, so only the first entry replaces the long-pressed
                        // item, and just that row is refreshed.
                        BaseMedia baseMedia = medias.get(0);
                        list.set(currentLongPosition, baseMedia);
                        adapter.notifyItemChanged(currentLongPosition);
                    }

                }
            }
        }
    }


    private void showDialog(){
        // The dialog lists the two string resources, and the callback receives the id of the
        // chosen one.
        DialogFragmentHelper.showListAlertDialog(this, new int[]{R.string.dialog_replace, R.string.dialog_delete}, data -> {
            switch (data){
                case R.string.dialog_replace:
                    replacePicture();
                    break;
                // Deletion goes through the adapter's removeData with the long-pressed position.
                case R.string.dialog_delete:
                    //删除图片
                    adapter.removeData(currentLongPosition);
                    break;
            }
        });
    }


    private void selectPicture(int max) {
        // Multi-select with a camera entry, capped at max, the number of free slots computed by
        // the add button.
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_camera).withMaxCount(max);
        Boxing.of(config).withIntent(HorizontalStitchingActivity.this, BoxingActivity.class).start(HorizontalStitchingActivity.this, REQUEST_CODE);
    }

    private void replacePicture() {
        // Switches result handling to replacement before the picker starts.
        isAddPicture = false;
        BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .withMediaPlaceHolderRes(R.drawable.iv_boxing_default_image);
        Boxing.of(singleImgConfig).withIntent(HorizontalStitchingActivity.this, BoxingActivity.class).start(HorizontalStitchingActivity.this, REQUEST_CODE);

    }
}
