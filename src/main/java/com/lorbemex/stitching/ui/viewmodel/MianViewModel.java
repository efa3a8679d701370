/*
 * Lowers a per-function counter stored through SPUtils by one, with both the read and the write
 * run on a background executor.
 */
package com.lorbemex.stitching.ui.viewmodel;

import com.lorbemex.stitching.utils.SPUtils;
import com.xbq.xbqcore.base.AppExecutors;
import com.xbq.xbqcore.base.BaseViewModel;

public class MianViewModel extends BaseViewModel {

    public void useStitchingTimes(String function) {
        AppExecutors.runNetworkIO(() -> {
            int times = (int) SPUtils.getParam(function, 2);
            SPUtils.setParam(function, times - 1);
        });
    }
}
