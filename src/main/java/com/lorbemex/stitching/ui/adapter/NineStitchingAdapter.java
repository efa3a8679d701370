/*
 * Shows each selected picture in a SubsamplingScaleImageView loaded from its path, in rows sized
 * so that three of them fill the screen height left after a 78dp margin. Long presses on the
 * picture are registered as child long-clicks.
 */
package com.lorbemex.stitching.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.utils.UIUtils;

import java.util.List;

public class NineStitchingAdapter extends BaseQuickAdapter<BaseMedia, BaseViewHolder> {
    private FragmentActivity context;

    public NineStitchingAdapter(@Nullable List<BaseMedia> data, FragmentActivity context) {
        super(R.layout.item_nine_stitching, data);
        this.context = context;
        addChildLongClickViewIds(R.id.iv_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseMedia item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.rl_root).getLayoutParams();
        // Integer division: for example, a 1920px screen with 78dp at 234px gives (1920 - 234) / 3
        // = 562px per row.
        layoutParams.height = (UIUtils.getScreenHeight(context) - UIUtils.dip2px(getContext(), 78)) / 3;

        SubsamplingScaleImageView subsamplingScaleImageView = helper.getView(R.id.iv_picture);
        subsamplingScaleImageView.setImage(ImageSource.uri(item.getPath()));
    }
}
