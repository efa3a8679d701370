package com.xbq.xbqcore.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xbq.xbqcore.bean.CheckableBean;
import com.xbq.xbqcore.net.common.vo.ProductVO;

import java.util.ArrayList;
import java.util.List;

public class CommonProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<CheckableBean<ProductVO>> list = new ArrayList<>();

    public CommonProductAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<CheckableBean<ProductVO>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<CheckableBean<ProductVO>> getList() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RadioButton row = new RadioButton(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(24, 24, 24, 24);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CheckableBean<ProductVO> bean = list.get(position);
        RadioButton row = (RadioButton) holder.itemView;
        row.setText(bean.getData().getName() + "  ￥" + bean.getData().getPrice());
        row.setChecked(bean.isChecked());
        row.setOnClickListener(v -> {
            for (CheckableBean<ProductVO> item : list) {
                item.setChecked(item == bean);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
