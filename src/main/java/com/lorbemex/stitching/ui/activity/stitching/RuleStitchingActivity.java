/*
 * Builds a puzzle from the pictures in the "list" extra. initView decodes each file at reduced
 * size, starts the PuzzleView on the first layout for that picture count, lists all layouts in one
 * row for switching, and hides the degree bar. onClick routes the tool buttons: replace opens a
 * single-picture picker whose result onActivityResult decodes into the selected piece, rotate
 * toggles the degree bar, and flips, frame and fillet act directly on the view. save checks free
 * saves or the PINGTU feature, and the observers react to the view model's progress and result.
 */
package com.lorbemex.stitching.ui.activity.stitching;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.databinding.ActivityRuleStitchingBinding;
import com.lorbemex.stitching.ui.viewmodel.StitchingViewModel;
import com.lorbemex.stitching.utils.Navigations;
import com.lorbemex.stitching.utils.PathUtil;
import com.lorbemex.stitching.utils.SPUtils;
import com.lorbemex.stitching.utils.UIUtils;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.utils.CacheUtils;
import com.xbq.xbqcore.utils.ToastUtils;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.imaging.SavePictureEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Puzzle of the pictures of the extra "list". A tap on a piece selects it for replace, rotate and
 * flip; frame and rounded corners apply to all pieces.
 */
@Route(path = "/stitching/act/rule")
public class RuleStitchingActivity extends BaseActivity<ActivityRuleStitchingBinding, StitchingViewModel>
        implements View.OnClickListener {

    /**
     * 0x01 << 10 is 1024, within the 16-bit range that AndroidX activities allow for request
     * codes. It only has to match the check in onActivityResult.
     */
    private static final int REQUEST_CODE = 0X01 << 10;
    /**
     * Both toggles start false, so the first tap on frame or fillet turns it on.
     */
    private boolean needFrame;
    private boolean needFillet;
    /**
     * Last value of the degree bar; the piece turns by the difference to the new value.
     */
    private int lastDegrees;

    @Override
    protected void initView() {
        ArrayList<BaseMedia> list = getIntent().getParcelableArrayListExtra("list");
        List<Bitmap> bitmaps = new ArrayList<>();
        for (BaseMedia media : list) {
            // Decoded in list order, so piece order matches the picked order when addPieces takes
            // them.
            bitmaps.add(decode(media.getPath()));
        }
        // The layout choices depend on the number of pictures. The same list feeds both the
        // starting layout and the switcher below.
        List<PuzzleLayout> layouts = PuzzleLayout.getAllPuzzleLayouts(list.size());
        viewBinding.puzzleview.setPuzzleLayout(layouts.get(0));
        viewBinding.puzzleview.addPieces(bitmaps);

        BaseQuickAdapter<PuzzleLayout, BaseViewHolder> adapter =
                new BaseQuickAdapter<PuzzleLayout, BaseViewHolder>(android.R.layout.simple_list_item_1, layouts) {
                    @Override
                    protected void convert(BaseViewHolder holder, PuzzleLayout item) {
                        holder.setText(android.R.id.text1, item.getName());
                    }
                };
        // A tap changes only the layout, and the pieces already added stay in the view.
        adapter.setOnItemClickListener((a, view, position) -> viewBinding.puzzleview.setPuzzleLayout(layouts.get(position)));
        // One row, a cell per layout.
        viewBinding.recyclerview.setLayoutManager(new GridLayoutManager(this, layouts.size()));
        viewBinding.recyclerview.setAdapter(adapter);

        // The bar spans -180 to 180 and starts hidden until ll_rotate shows it.
        viewBinding.degreseekbar.setDegreeRange(-180, 180);
        viewBinding.degreseekbar.setVisibility(View.GONE);
        viewBinding.degreseekbar.setScrollingListener(degrees -> {
            // Going from 30 to 45 turns the piece by 15 and stores 45. Without storing it, each
            // callback would add the whole angle again.
            viewBinding.puzzleview.rotate(degrees - lastDegrees);
            lastDegrees = degrees;
        });

        viewBinding.llReplace.setOnClickListener(this);
        viewBinding.llRotate.setOnClickListener(this);
        viewBinding.llHorizontalFlip.setOnClickListener(this);
        viewBinding.llVerticalFlip.setOnClickListener(this);
        viewBinding.llFrame.setOnClickListener(this);
        viewBinding.llFillet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_replace:
                // Opens the picker, and the pick returns to onActivityResult under REQUEST_CODE.
                BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                        .withMediaPlaceHolderRes(R.drawable.iv_boxing_default_image);
                Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
                break;
            case R.id.ll_rotate:
                boolean show = viewBinding.degreseekbar.getVisibility() != View.VISIBLE;
                // Resetting both lastDegrees and the bar to 0 together keeps the next difference
                // correct. A piece's earlier turn is kept rather than undone.
                lastDegrees = 0;
                viewBinding.degreseekbar.setCurrentDegrees(0);
                // Each tap toggles the bar, whichever piece is selected.
                viewBinding.degreseekbar.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_horizontal_flip:
                viewBinding.puzzleview.flipHorizontally();
                break;
            case R.id.ll_vertical_flip:
                viewBinding.puzzleview.flipVertically();
                break;
            case R.id.ll_frame:
                needFrame = !needFrame;
                // Padding is set in pixels, converted from 6 dp by UIUtils.dip2px; off means 0.
                viewBinding.puzzleview.setPiecePadding(needFrame ? UIUtils.dip2px(this, 6) : 0);
                break;
            case R.id.ll_fillet:
                needFillet = !needFillet;
                // 16 dp of corner radius when on and 0 when off, converted the same way as the
                // frame.
                viewBinding.puzzleview.setPieceRadian(needFillet ? UIUtils.dip2px(this, 16) : 0);
                break;
            default:
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("保存").setOnMenuItemClickListener(item -> {
            save();
            return true;
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    private void save() {
        // Free saves left under "sp_rule_times", default 2; past them the PINGTU feature is needed.
        int times = (int) SPUtils.getParam("sp_rule_times", 2);
        // With the default of 2 the check passes without the feature. At 0 free saves, only
        // CacheUtils.canUse decides.
        if (times > 0 || CacheUtils.canUse(FeatureEnum.PINGTU)) {
            // Drops the current piece selection before the view is handed over for saving.
            viewBinding.puzzleview.clearHandling();
            viewModel.savePuzzleView(viewBinding.puzzleview);
        } else {
            // No free saves and no feature: the pay screen opens and nothing is saved.
            Navigations.goActPay();
        }
    }

    /**
     * Decodes the file at about 1080 pixels on its longer side at most.
     */
    private Bitmap decode(String path) {
        // The first pass with inJustDecodeBounds reads only the size and allocates no pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // For 4000x3000, 4000/1080 is 3, and the decoder rounds the sample size down to a power of
        // two, so 2 gives 2000x1500. For 800x600 the ratio is 0, and max lifts it to 1, so there
        // is no scaling.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1080);
        options.inJustDecodeBounds = false;
        // If the file can't be read, the sizes come back as -1, the sample size stays 1, and this
        // returns null.
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule_stitching;
    }

    @Override
    protected void initObservers() {
        viewModel.progressDialogLiveData.observe(this, data -> {
            if (data) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });

        viewModel.saveResultLiveData.observe(this, data -> {
            if (data) {
                // The key matches the one save reads, so a listener can count this save against
                // "sp_rule_times".
                EventBus.getDefault().post(new SavePictureEvent("sp_rule_times"));
                ToastUtils.showToast("保存成功，保存路径为：" + PathUtil.getFileStitchingDir());
                // Closes only on success; a failed save leaves the puzzle open for another try.
                finish();
            } else {
                ToastUtils.showToast("保存失败，请稍后再试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks are needed, so a cancelled pick or another request code leaves the
        // pieces unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            // Single-image mode, so the first entry replaces the selected piece.
            viewBinding.puzzleview.replace(decode(Boxing.getResult(data).get(0).getPath()));
        }
    }
}
