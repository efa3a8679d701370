/*
 * Lets the user pick up to nine pictures through the Boxing picker, shows them in a vertical list,
 * and saves that list as one stitched image through the view model. The add button and the
 * long-press replace both launch the same picker with REQUEST_CODE. The isAddPicture flag, set
 * before each launch, tells onActivityResult whether to append the results or swap the item at
 * currentLongPosition. Saving runs only while the stored "sp_vertical_times" count is above zero
 * or the PINGTU feature can be used; otherwise the pay screen opens. Progress and the save result
 * come back through LiveData observed in initObservers.
 */
package com.lorbemex.stitching.ui.activity.stitching;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.databinding.ActivityVerticalStitchingBinding;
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

/**
 * 照片拼接 页面
 * <p>
 * 1、长按删除
 * <p>
 * 2、保存
 */
@Route(path = "/stitching/act/vertical")
public class VerticalStitchingActivity extends BaseActivity<ActivityVerticalStitchingBinding, StitchingViewModel> {
    /**
     * Both picker launches use this one code, so onActivityResult cannot tell them apart by code;
     * isAddPicture does that instead.
     */
    private static final int REQUEST_CODE = 1024;
    /**
     * Cap on the total number of pictures: the add button asks the picker for MAX minus the
     * current size, so with 4 already chosen the picker allows 5 more.
     */
    private static final int MAX = 9;

    private List<BaseMedia> list;
    private RecyclerViewAdapter adapter;
    /**
     * True means picker results are appended, false means the first result replaces the item at
     * currentLongPosition; it must be set before every picker launch.
     */
    private boolean isAddPicture;
    /**
     * Adapter position of the last long-pressed row, -1 until a long press; delete and replace
     * both act on it.
     */
    private int currentLongPosition;

    @Override
    protected void initView() {
        isAddPicture = true;
        currentLongPosition = -1;

        list = new ArrayList<>();
        // The adapter keeps this same list object, so the later addAll and set calls on list
        // change what it shows once it is notified.
        adapter = new RecyclerViewAdapter(list);

        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(layoutManager);

        // Records the pressed row before opening the replace/delete dialog, and returns true so
        // the long press is consumed.
        adapter.setOnItemLongClickListener((view, position) -> {
            currentLongPosition = position;
            showDialog();
            return true;
        });

        viewBinding.fabAdd.setOnClickListener(v -> {
            isAddPicture = true;

            int size = list.size();
            int maxCount = MAX - size;
            selectPicture(maxCount);
        });

        viewBinding.fabSave.setOnClickListener(v -> {
            int size = list.size();
            if (size == 0) {
                ToastUtils.showToast("请先选择图片");
                return;
            }

            // Falls back to 2 when nothing is stored; the cast expects the stored value to be an
            // Integer.
            int times = (int) SPUtils.getParam("sp_vertical_times", 2);
            if (times > 0 || CacheUtils.canUse(FeatureEnum.PINGTU)) {
                viewModel.saveVerticalRecyclerview(viewBinding.recyclerview);
            }else {
                Navigations.goActPay();
            }
        });

        viewBinding.fabBack.setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vertical_stitching;
    }

    @Override
    protected void initObservers() {
        viewModel.progressDialogLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });

        viewModel.saveResultLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                // The event carries the same preference key that the save button reads.
                EventBus.getDefault().post(new SavePictureEvent("sp_vertical_times"));
                String fileStitchingDir = PathUtil.getFileStitchingDir();
                ToastUtils.showToast("保存成功，保存路径为：" + fileStitchingDir);
                finish();
            } else {
                ToastUtils.showToast("保存失败，请稍后再试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // Boxing.getResult below needs the returned Intent, so a result without data is
            // ignored.
            if (data == null) return;

            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (isAddPicture) {
                //  添加图片
                list.addAll(medias);
                adapter.notifyDataSetChanged();

            } else {
                //  替换图片
                BaseMedia baseMedia = medias.get(0);
                // Only the first picked item is used; the replace picker runs in single-image
                // mode, so at most one is expected.
                list.set(currentLongPosition, baseMedia);
                adapter.notifyItemChanged(currentLongPosition);
            }


        }
    }

    private void showDialog() {
        // The listener receives the string resource id of the chosen entry, and that id picks the
        // action.
        DialogFragmentHelper.showListAlertDialog(this, new int[]{R.string.dialog_replace, R.string.dialog_delete},
                input -> {
                    switch (input) {
                        case R.string.dialog_delete:
                            adapter.removeData(currentLongPosition);
                            break;
                        case R.string.dialog_replace:
                            replacePicture();
                            break;
                        default:
                    }
                });
    }

    private void selectPicture(int maxCount) {
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                .needCamera(R.drawable.ic_camera)
                .withMaxCount(maxCount);

        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
    }

    private void replacePicture() {
        // Cleared before launching so that onActivityResult replaces rather than appends; the add
        // button sets it back to true.
        isAddPicture = false;
        BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .withMediaPlaceHolderRes(R.drawable.iv_boxing_default_image);
        Boxing.of(singleImgConfig).withIntent(VerticalStitchingActivity.this, BoxingActivity.class)
                .start(VerticalStitchingActivity.this, REQUEST_CODE);
    }
}
