/*
 * Backs the vertical stitching list with the BaseMedia list passed to the constructor, so changes
 * the caller makes to that list show up after a notify call. Each bound row decodes its bitmap off
 * the main thread through getBitMap, with a plain Glide load as the fallback. onBindViewSync
 * performs the same load but blocks the calling thread. Long presses on a picture go to a single
 * OnItemLongClickListener together with the bound position.
 */
package com.lorbemex.stitching.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bumptech.glide.Glide;
import com.lorbemex.stitching.BasicApp;
import com.lorbemex.stitching.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 照片拼接 的 RecyclerView 适配器
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.VH> {
    private OnItemLongClickListener onItemLongClickListener = null;
    private List<BaseMedia> listData;

    public RecyclerViewAdapter(List<BaseMedia> data) {
        listData = data;
    }

    public void removeData(int position) {
        // The two notify calls serve different needs: notifyItemRemoved signals the removal, and
        // notifyDataSetChanged rebinds the remaining rows so that their long-click lambdas capture
        // their new positions.
        listData.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With a null parent, the layout_ attributes on the item root are not applied.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vertical_stitching, null);
        return new VH(inflate);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull VH holder, int position) {

        BaseMedia item = listData.get(position);
        // The bitmap is decoded on a computation thread and set on the main thread. A null result
        // or an error falls back to a plain Glide load of the path. A rebound row drops its
        // earlier load, so a late result cannot show the old picture.
        if (holder.load != null) {
            holder.load.dispose();
            Glide.with(holder.ivPicture.getContext()).clear(holder.ivPicture);
        }
        holder.load = Observable.fromCallable(() -> getBitMap(item))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    //  这个不为空的情况下，图片没有失败
                    if (bitmap != null) {
                        holder.ivPicture.setImageBitmap(bitmap);
                    }
                }, throwable -> Glide.with(holder.ivPicture.getContext())
                        .load(item.getPath())
                        .into(holder.ivPicture));

        // The position is captured at bind time, so it stays correct only as long as rows are
        // rebound after the list shifts.
        holder.ivPicture.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null){
                return onItemLongClickListener.onItemLongClick(v, position);
            }
            return false;
        });
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Blocks on Glide's future until the download finishes. Any failure is only printed and leaves
     * the image unchanged.
     */
    public void onBindViewSync(@NonNull VH holder, int position){
        BaseMedia item = listData.get(position);
        File file = null;
        try {
            file = Glide.with(holder.ivPicture.getContext()).load(item.getPath())
                    .downloadOnly(0, 0).get();
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            holder.ivPicture.setImageBitmap(bitmap);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return listData == null ? 0 : listData.size();
    }

    public class VH extends RecyclerView.ViewHolder{
        private final ImageView ivPicture;
        /**
         * The pending decode for this row, disposed when the holder is rebound.
         */
        private Disposable load;

        public VH(@NonNull View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_picture);
        }
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    /**
     * Downloads through the application context and decodes the file. Any exception gives null,
     * and decodeFile also returns null for data it cannot decode.
     */
    private Bitmap getBitMap(BaseMedia item) {
        try {
            File file = Glide.with(BasicApp.getContext())
                    .load(item.getPath())
                    .downloadOnly(0, 0)
                    .get();
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
