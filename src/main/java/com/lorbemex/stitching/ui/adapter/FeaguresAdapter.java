/*
 * Binds each FeaturesBean to a card showing its name and its image loaded by Glide. The card at
 * layout position 7 gets the color5F5570 background and every other card gets colorPrimary.
 */
package com.lorbemex.stitching.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.bean.FeaturesBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class FeaguresAdapter extends BaseQuickAdapter<FeaturesBean, BaseViewHolder> {
    private Context mContext;

    public FeaguresAdapter(@Nullable List<FeaturesBean> data, Context context) {
        super(R.layout.item_main_features, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeaturesBean item) {
        helper.setText(R.id.tv_features, item.getName());
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_features));

        CardView cardView = helper.getView(R.id.cv_root);

        // Both branches set a color because a recycled card would otherwise keep the highlight
        // color from an earlier position.
        if (helper.getLayoutPosition() == 7){
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.color5F5570));
        }else {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        }
    }
}
