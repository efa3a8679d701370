package com.xbq.xbqcore.ui;

import androidx.lifecycle.MutableLiveData;

import com.xbq.xbqcore.base.AppExecutors;
import com.xbq.xbqcore.base.BaseViewModel;
import com.xbq.xbqcore.net.DataResponse;
import com.xbq.xbqcore.net.HttpUtils;
import com.xbq.xbqcore.net.common.CommonApiService;
import com.xbq.xbqcore.net.common.dto.LoginDto;
import com.xbq.xbqcore.net.common.vo.LoginVO;
import com.xbq.xbqcore.utils.CacheUtils;

public class LoginViewModel extends BaseViewModel {
    public final MutableLiveData<DataResponse<LoginVO>> loginLiveData = new MutableLiveData<>();

    public void login(String appId, String userName, String password) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<LoginVO> response = HttpUtils.getService(CommonApiService.class)
                    .login(new LoginDto(appId, userName, password));
            if (response.success()) {
                CacheUtils.setLoginData(response.getData());
            }
            loginLiveData.postValue(response);
        });
    }
}
