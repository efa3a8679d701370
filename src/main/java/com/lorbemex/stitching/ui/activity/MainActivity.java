/*
 * Home screen of the stitching app, showing eight features in a two-column grid. A tapped position
 * either navigates straight to a feature screen or opens the Boxing image picker with its own
 * request code. onActivityResult matches that code to route the picked media to the nine-grid,
 * editor or rule screen. Between initView and onDestroy the activity is registered with EventBus,
 * so each SavePictureEvent reaches the view model's usage counter.
 */
package com.lorbemex.stitching.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.bean.FeaturesBean;
import com.lorbemex.stitching.databinding.ActivityMainBinding;
import com.lorbemex.stitching.ui.adapter.FeaguresAdapter;
import com.lorbemex.stitching.ui.viewmodel.MianViewModel;
import com.lorbemex.stitching.utils.Navigations;
import com.lorbemex.stitching.utils.PathUtil;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.kareluo.imaging.IMGEditActivity;
import me.kareluo.imaging.SavePictureEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼图首页
 */

@Route(path = "/stitching/act/main")
public class MainActivity extends BaseActivity<ActivityMainBinding, MianViewModel> {

    /**
     * The three request codes tell onActivityResult which picker returned, and so which screen
     * gets the media.
     */
    private static final int REQUEST_NINE_CODE = 110;
    private static final int REQUEST_EDIT_CODE = 111;
    private static final int REQUEST_RULE_CODE = 112;

    private FeaguresAdapter adapter;
    /**
     * Order must match the features_name string array and the switch positions below: icons[i] is
     * paired with names[i].
     */
    private final int[] icons = {R.drawable.ic_main_vertical_image, R.drawable.ic_main_horizontal_iamge,
            R.drawable.ic_main_edit_image, R.drawable.ic_main_crop_iamge, R.drawable.ic_main_free_iamge,
            R.drawable.ic_main_rule1_iamge, R.drawable.ic_main_nine_image, R.drawable.ic_main_setting};
    private List<FeaturesBean> list;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        String[] names = getResources().getStringArray(R.array.features_name);
        list = new ArrayList<>();
        // Fixed count of eight, so both icons and the string array need at least eight entries, or
        // an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < 8; i++) {
            FeaturesBean bean = new FeaturesBean();
            bean.setImage(icons[i]);
            bean.setName(names[i]);
            list.add(bean);
        }
        adapter = new FeaguresAdapter(list, this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        viewBinding.recyclerView.setLayoutManager(manager);
        viewBinding.recyclerView.setAdapter(adapter);
        // Positions follow list order; for example, position 2 (the third cell) opens the
        // single-image picker for editing, and position 7 opens settings.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    Navigations.goActVertical();
                    break;
                case 1:
                    Navigations.goActHorizontal();
                    break;
                case 2:
                    selectEditPicture();
                    break;
                case 3:
                    Navigations.goActCrop();
                    break;
                case 4:
                    Navigations.goActFree();
                    break;
                case 5:
                    selectRulePicture();
                    break;
                case 6:
                    selectNinePicture();
                    break;
                case 7:
                    Navigations.goActSettings();
                    break;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initObservers() {

    }


    /**
     * Delivered on the main thread; the event's type string is passed to the view model to record
     * one use of stitching.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUseStitching(SavePictureEvent event) {
        if (event != null) {
            String type = event.getType();
            viewModel.useStitchingTimes(type);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK and non-null data, so a cancelled picker falls through all
        // branches and nothing happens.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_NINE_CODE && data != null) {
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            // Exactly nine images are required; picking 8 or 10, for example, only shows a toast
            // and stays on this screen.
            if (medias.size() == 9) {
                Navigations.goActNine(medias);
            } else {
                ToastUtils.showToast("必须选择九张照片，才能组成九宫格");
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_CODE && data != null) {
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            // The picker ran in single-image mode, so the first item is the chosen picture.
            final BaseMedia baseMedia = medias.get(0);
            Intent intent = new Intent(this, IMGEditActivity.class);
            String path = baseMedia.getPath();
            File file = new File(path);
            // The editor receives a file URI of the picked image and the stitching folder as its
            // save path, through its IMAGE_URI and IMAGE_SAVE_PATH extras.
            Uri uri = Uri.fromFile(file);
            intent.putExtra("IMAGE_URI", uri);
            intent.putExtra("IMAGE_SAVE_PATH", PathUtil.getFileStitchingDir());
            startActivity(intent);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_RULE_CODE && data != null) {
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            // Unlike the nine-grid, the rule screen is given all the picked media, whatever their
            // count.
            Navigations.goActRule(medias);
        }
    }

    //选择九宫格数据
    private void selectNinePicture() {
        // Multi-image mode with a camera entry, so the user can pick any number; the count is
        // checked only in onActivityResult.
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_camera);
        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_NINE_CODE);
    }

    //选择拼接规则
    private void selectRulePicture() {
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_camera);
        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_RULE_CODE);
    }

    //选择图片编辑
    private void selectEditPicture() {
        // Single-image mode limits the editor flow to one picture, with a placeholder shown while
        // thumbnails load.
        BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withMediaPlaceHolderRes(R.drawable.iv_boxing_default_image);
        Boxing.of(singleImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_EDIT_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so the bus stops delivering events to the
        // destroyed activity and drops its reference.
        EventBus.getDefault().unregister(this);
    }
}
