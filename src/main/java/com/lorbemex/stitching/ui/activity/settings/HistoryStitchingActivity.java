/*
 * Lists earlier stitched pictures, newest first. initView shows a loading view, binds an empty
 * list to the adapter and asks the view model for all pictures. allPictureLiveData then hides the
 * loader and fills that same list, or shows a toast when there are none. Tapping an item's child
 * view opens the picture at that path.
 */
package com.lorbemex.stitching.ui.activity.settings;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.databinding.ActivityHistoryStitchingBinding;
import com.lorbemex.stitching.ui.adapter.HistoryStitchingAdapter;
import com.lorbemex.stitching.ui.viewmodel.HistoryViewModel;
import com.lorbemex.stitching.utils.Navigations;
import com.lorbemex.stitching.utils.StatusBarUtil;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/stitching/act/history")
public class HistoryStitchingActivity extends BaseActivity<ActivityHistoryStitchingBinding, HistoryViewModel> {

    private HistoryStitchingAdapter adapter;
    /**
     * Same list instance the adapter was built with; the click handler reads paths from it by
     * position.
     */
    private List<String> list;

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        setToolbarTitleRight("历史拼接");
        toolbarTitleRight.setTextSize(18);
        toolbarTitleRight.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        toolbar.setNavigationIcon(R.drawable.ic_gray_back);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        viewBinding.loadingView.setVisibility(View.VISIBLE);
        viewBinding.tvRecoveredPath.setText("拼接照片保存在：手机存储/ImageStitching");
        list = new ArrayList<>();
        adapter = new HistoryStitchingAdapter(list, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(linearLayoutManager);
        // The load starts only after the adapter is bound; its results arrive through
        // allPictureLiveData in initObservers.
        viewModel.getAllPicture();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes the reversed list, so it matches the row the user sees.
            String path = list.get(position);
            Navigations.goActSwich(path);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_stitching;
    }

    @Override
    protected void initObservers() {
        // The view model drives the progress dialog: true shows it, false hides it.
        viewModel.progressDialogLiveData.observe(this, data -> {
            if (data) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });
        viewModel.allPictureLiveData.observe(this, data -> {
            viewBinding.loadingView.setVisibility(View.GONE);
            // The loader is hidden in both cases; the toast covers both a null and an empty
            // result.
            if (data == null || data.size() == 0) {
                ToastUtils.showToast("还没有拼接图片哦");
            } else {
                list.addAll(data);
                // Reversed so the last entry from the view model is shown first; for example, [a,
                // b, c] is displayed as c, b, a.
                Collections.reverse(list);
                adapter.setList(list);
            }
        });
    }
}
