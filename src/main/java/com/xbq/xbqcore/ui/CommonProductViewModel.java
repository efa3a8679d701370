package com.xbq.xbqcore.ui;

import androidx.lifecycle.MutableLiveData;

import com.xbq.xbqcore.base.AppExecutors;
import com.xbq.xbqcore.base.BaseViewModel;
import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.constants.PayTypeEnum;
import com.xbq.xbqcore.net.ApiResponse;
import com.xbq.xbqcore.net.DataResponse;
import com.xbq.xbqcore.net.HttpUtils;
import com.xbq.xbqcore.net.common.CommonApiService;
import com.xbq.xbqcore.net.common.dto.ConfirmOrderDto;
import com.xbq.xbqcore.net.common.vo.ConfirmOrderVO;
import com.xbq.xbqcore.net.common.vo.ProductVO;

import java.util.List;
import java.util.Map;

public class CommonProductViewModel extends BaseViewModel {
    public final MutableLiveData<DataResponse<List<ProductVO>>> productListLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataResponse<ConfirmOrderVO>> confirmOrderLiveData = new MutableLiveData<>();
    public final MutableLiveData<Map<String, String>> alipayResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> orderStatusLiveData = new MutableLiveData<>();

    private final CommonApiService apiService = HttpUtils.getService(CommonApiService.class);

    public void loadProducts(FeatureEnum feature) {
        AppExecutors.runNetworkIO(() -> productListLiveData.postValue(apiService.productList(feature)));
    }

    /**
     * The pay type already travels inside the order.
     */
    public void confirmOrder(PayTypeEnum payType, ConfirmOrderDto dto) {
        AppExecutors.runNetworkIO(() -> confirmOrderLiveData.postValue(apiService.confirmOrder(dto)));
    }
}
