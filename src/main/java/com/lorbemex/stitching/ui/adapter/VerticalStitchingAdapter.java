/*
 * Shows each BaseMedia in a SubsamplingScaleImageView loaded from its path as a URI, using the
 * same item layout as RecyclerViewAdapter. Long presses on the picture are registered as child
 * long-clicks for the owning screen to handle.
 */
package com.lorbemex.stitching.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorbemex.stitching.R;

import java.util.List;

public class VerticalStitchingAdapter extends BaseQuickAdapter<BaseMedia, BaseViewHolder> {
    private Context context;

    public VerticalStitchingAdapter(@Nullable List<BaseMedia> data, Context context) {
        super(R.layout.item_vertical_stitching, data);
        this.context = context;
        addChildLongClickViewIds(R.id.iv_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseMedia item) {
        SubsamplingScaleImageView image = helper.getView(R.id.iv_picture);
        image.setImage(ImageSource.uri(item.getPath()));
    }
}
