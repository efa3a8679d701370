/*
 * Sells a membership product and pays for it through the Alipay app SDK, then has the server
 * confirm the payment. initView asks the view model for products, which come back through
 * productListLiveData and fill the adapter with the first one checked. The pay button builds an
 * order from the checked product and the entered phone; the confirmed order's payment data goes to
 * PayTask on a background thread, and its result returns through alipayResultLiveData. Unless a
 * listed failure status comes back, getOrderStatus polls the server until the order settles,
 * refreshes the cached user features and reports through orderStatusLiveData, which closes the
 * screen with RESULT_OK on success.
 */
package com.lorbemex.stitching.ui.activity.settings;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.databinding.ActivityPayBinding;
import com.lorbemex.stitching.utils.StatusBarUtil;
import com.xbq.xbqcore.base.AppExecutors;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.bean.CheckableBean;
import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.constants.PayTypeEnum;
import com.xbq.xbqcore.net.ApiResponse;
import com.xbq.xbqcore.net.BaseDto;
import com.xbq.xbqcore.net.DataResponse;
import com.xbq.xbqcore.net.HttpUtils;
import com.xbq.xbqcore.net.common.CommonApiService;
import com.xbq.xbqcore.net.common.dto.ConfirmOrderDto;
import com.xbq.xbqcore.net.common.dto.OrderStatusDto;
import com.xbq.xbqcore.net.common.vo.ConfirmOrderVO;
import com.xbq.xbqcore.net.common.vo.LoginVO;
import com.xbq.xbqcore.net.common.vo.OrderVO;
import com.xbq.xbqcore.net.common.vo.ProductVO;
import com.xbq.xbqcore.net.common.vo.UserFeatureVO;
import com.xbq.xbqcore.ui.CommonProductAdapter;
import com.xbq.xbqcore.ui.CommonProductViewModel;
import com.xbq.xbqcore.utils.CacheUtils;
import com.xbq.xbqcore.utils.Linq;
import com.xbq.xbqcore.utils.PayResult;
import com.xbq.xbqcore.utils.PublicUtils;
import com.xbq.xbqcore.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registered with ARouter under this path so it can be opened by path.
 */
@Route(path = "/stitching/act/pay")
public class PayActivity extends BaseActivity<ActivityPayBinding, CommonProductViewModel> {

    /**
     * Holds each product wrapped in a CheckableBean; aliAppPay reads the checked one from it.
     */
    CommonProductAdapter adapter;

    /**
     * Used both as the switch key in confirmOrder and as the pay type sent with the order.
     */
    PayTypeEnum payType = PayTypeEnum.ALIPAY_APP;

    /**
     * Keeps the polling loop in getOrderStatus running; the worker thread clears it when the order
     * reaches PAID, REFUNDED or CLOSED, so it is atomic to be seen across threads.
     */
    AtomicBoolean shouldLoading = new AtomicBoolean(true);

    /**
     * Set when the server confirms the order; the pay result observer later reads its order
     * number, so it depends on the confirm step having run first.
     */
    ConfirmOrderVO confirmOrderVO;

    @Override
    protected void initView() {
        // White status bar and toolbar, with the light-status-bar flag below so the system icons
        // are drawn dark and stay visible.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        setToolbarTitleRight("购买会员");
        toolbarTitleRight.setTextSize(18);
        toolbarTitleRight.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        toolbar.setNavigationIcon(R.drawable.ic_gray_back);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        adapter = new CommonProductAdapter(this);
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerview.setAdapter(adapter);


        // Products for the PINGTU feature load asynchronously and arrive in the
        // productListLiveData observer.
        viewModel.loadProducts(FeatureEnum.PINGTU);

        viewBinding.tvPay.setOnClickListener(v->{
            confirmOrder();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initObservers() {

        viewModel.productListLiveData.observe(this, new Observer<DataResponse<List<ProductVO>>>() {
            @Override
            public void onChanged(DataResponse<List<ProductVO>> listDataResponse) {
                if(listDataResponse.success()){
                    // Wraps each product so the adapter can track selection, e.g. three products
                    // give three beans with only the first checked.
                    List<CheckableBean<ProductVO>> checkableObjs = Linq.of(listDataResponse.getData())
                            .map(p->new CheckableBean<>(p)).toList();
                    // Guards an empty list, which leaves nothing selected and makes aliAppPay ask
                    // the user to choose.
                    if(checkableObjs.size()>0){
                        checkableObjs.get(0).setChecked(true);//默认选中第一个商品
                    }
                    adapter.setDatas(checkableObjs);
                }else{
                    showToast(listDataResponse.getMessage());
                }
            }
        });

        viewModel.confirmOrderLiveData.observe(this, new Observer<DataResponse<ConfirmOrderVO>>() {
            @Override
            public void onChanged(DataResponse<ConfirmOrderVO> response) {
                if(response.success()){
                    // Kept in a field because the pay result observer needs its order number.
                    confirmOrderVO = response.getData();

                    // payV2 blocks until the payment flow ends, so it runs off the main thread and
                    // hands its result back with postValue, which delivers it to the observer on
                    // the main thread.
                    AppExecutors.runNetworkIO(()-> {
                        PayTask alipay = new PayTask(PayActivity.this);
                        Map<String, String> result = alipay.payV2(confirmOrderVO.getPaymentData(), true);
                        viewModel.alipayResultLiveData.postValue(result);
                    });

                }else{
                    showToast(response.getMessage());
                }
            }
        });

        viewModel.alipayResultLiveData.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> payres) {
                PayResult payResult = new PayResult(payres);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签做验签
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                // The status string alone picks the branch; resultInfo is not used further here.
                String resultStatus = payResult.getResultStatus();
                // 已知的失败状态码直接提示，其余情况向服务器查询订单状态
                if (TextUtils.equals(resultStatus, "4000")){
                    showToast("订单支付失败");
                }
                else  if (TextUtils.equals(resultStatus, "5000")){
                    showToast("重复请求");
                }
                else  if (TextUtils.equals(resultStatus, "6001")){
                    showToast("用户取消");
                }
                else  if (TextUtils.equals(resultStatus, "6002")){
                    showToast("网络错误");
                }
                else  if (TextUtils.equals(resultStatus, "其它")){
                    showToast("其它支付错误");
                }else{
                    // Any other status, including success, is confirmed by querying the server
                    // rather than trusting the client result.
                    getOrderStatus(confirmOrderVO.getOrderNo());
                }
            }
        });

        viewModel.orderStatusLiveData.observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // Closes the dialog opened in getOrderStatus, whichever way the order ended.
                hideLoading();
                if(apiResponse.success()){
                    // RESULT_OK tells the caller that the purchase completed before this screen
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                }else{
                    showToast(apiResponse.getMessage());
                }
            }
        });
    }

    /**
     * Only ALIPAY_APP has a branch; any other pay type makes the button do nothing.
     */
    private void confirmOrder(){

        switch (payType){
            case ALIPAY_APP:aliAppPay();break;
        }
    }

    private void aliAppPay(){
        // Returns the first checked item, or null when none is checked.
        CheckableBean<ProductVO> product = Linq.of(adapter.getList()).first(c->c.isChecked());
        if(product==null){
            showToast("请选择商品");
            return;
        }

        String sku = product.getData().getSku();

        String phone = viewBinding.etContactPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showToast("请填写手机号");
            return;
        }

        // The order carries the SKU, pay type, phone and a note on which apps are installed.
        ConfirmOrderDto confirmOrderDto = new ConfirmOrderDto(sku,payType, phone, getPaydesc(), BigDecimal.ZERO);
        // The server's answer arrives in the confirmOrderLiveData observer.
        viewModel.confirmOrder(payType, confirmOrderDto);
    }

    private void getOrderStatus(String orderNo){
        // The dialog stays up until the orderStatusLiveData observer hides it.
        showLoading("温馨提示","正在同步支付数据,请稍后...");
        CommonApiService apiService = HttpUtils.getService(CommonApiService.class);

        // The order and feature requests are blocking calls, so the whole loop runs on the network
        // executor.
        AppExecutors.runNetworkIO(()->{
            // Repeats the query for PENDING or a failed response; only the three final statuses
            // clear the flag and end the loop.
            while (shouldLoading.get()){
                DataResponse<OrderVO> response = apiService.orderStatus(new OrderStatusDto(orderNo));
                if(response.success()){
                    switch (response.getData().getPayStatus()){
                        case PENDING:{
                            try {
                                // Waits three seconds between queries, e.g. an order paid seven
                                // seconds in is seen on about the third query.
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                        case PAID:{
                            shouldLoading.set(false);//结束循环
                            // After payment the feature list is fetched again and written into the
                            // cached login data, so the cache carries the new membership.
                            DataResponse<List<UserFeatureVO>> featureResponse = apiService.userFeatures(new BaseDto());
                            if(featureResponse.success()){
                                LoginVO loginData = CacheUtils.getLoginData();
                                loginData.setUserFeatures(featureResponse.getData());

                                CacheUtils.setLoginData(loginData);//更新功能数据

                                viewModel.orderStatusLiveData.postValue(ApiResponse.ok());
                            }else{
                                Log.d("lhp","获取功能出错");
                                // The payment itself succeeded here; only the feature refresh
                                // failed, and the message says so.
                                viewModel.orderStatusLiveData.postValue(ApiResponse.fail("支付成功,获取信息出错,请重启软件"));
                            }


                            break;
                        }
                        case REFUNDED:{
                            shouldLoading.set(false);//结束循环
                            // REFUNDED and CLOSED end the loop and report a failure message
                            // instead of finishing the screen.
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail("已退款"));
                            break;
                        }
                        case CLOSED:{
                            shouldLoading.set(false);//结束循环
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail("交易已关闭"));
                            break;
                        }
                    }
                }
            }
        });

    }



    /**
     * Describes whether each of two packages is installed; each part starts with 有 when the
     * package exists and 无 when it does not.
     */
    private String getPaydesc(){
        StringBuffer sb = new StringBuffer();
        if(PublicUtils.checkApkExist("com.eg.android.AlipayGphone")){
            sb.append("有 支付宝；");
        }else{
            sb.append("无 支付宝；");
        }

        if(PublicUtils.checkApkExist("com.tencent.mm")){
            sb.append("有 微信。");
        }else{
            sb.append("无 微信。");
        }

        return sb.toString();
    }
}
