/*
 * Shows a list of file paths as history rows with the file's last-modified date formatted as year,
 * month and day, its size through FileUtils.formatFileSize, and a Glide image of the path. Taps on
 * the image are registered as child clicks for the owning screen to handle.
 */
package com.lorbemex.stitching.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.utils.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class HistoryStitchingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public HistoryStitchingAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.item_hostory, data);
        mContext = context;
        addChildClickViewIds(R.id.iv_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        File file = new File(item);
        // For a missing file, File.lastModified and File.length both return 0, so the row still
        // binds without throwing.
        long time = file.lastModified();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        String result = formatter.format(time);

        String size = FileUtils.formatFileSize(file.length());

        helper.setText(R.id.tv_date, result).setText(R.id.tv_size, size);
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_image));
    }
}
