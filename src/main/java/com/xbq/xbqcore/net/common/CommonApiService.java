package com.xbq.xbqcore.net.common;

import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.net.BaseDto;
import com.xbq.xbqcore.net.DataResponse;
import com.xbq.xbqcore.net.common.dto.ConfirmOrderDto;
import com.xbq.xbqcore.net.common.dto.LoginDto;
import com.xbq.xbqcore.net.common.dto.OrderStatusDto;
import com.xbq.xbqcore.net.common.vo.ConfirmOrderVO;
import com.xbq.xbqcore.net.common.vo.LoginVO;
import com.xbq.xbqcore.net.common.vo.OrderVO;
import com.xbq.xbqcore.net.common.vo.ProductVO;
import com.xbq.xbqcore.net.common.vo.UserFeatureVO;

import java.util.List;

public interface CommonApiService {
    DataResponse<LoginVO> login(LoginDto dto);

    DataResponse<List<ProductVO>> productList(FeatureEnum feature);

    DataResponse<ConfirmOrderVO> confirmOrder(ConfirmOrderDto dto);

    DataResponse<OrderVO> orderStatus(OrderStatusDto dto);

    DataResponse<List<UserFeatureVO>> userFeatures(BaseDto dto);
}
