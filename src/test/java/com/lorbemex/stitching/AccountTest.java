package com.lorbemex.stitching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lorbemex.stitching.ui.activity.settings.AboutUsActivity;
import com.lorbemex.stitching.ui.activity.settings.PayActivity;
import com.lorbemex.stitching.ui.activity.settings.SettingActivity;
import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.net.common.vo.LoginVO;
import com.xbq.xbqcore.ui.CommonProductAdapter;
import com.xbq.xbqcore.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends TestSupport {
    private SettingActivity settings() throws Exception {
        tile(startApp(), 7);
        return open(SettingActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowVersionIdAndPlainUser() throws Exception {
        SettingActivity settings = settings();
        assertEquals("V100", text(settings, R.id.tv_app_version));
        assertEquals("ID:10001", text(settings, R.id.tv_username));
        assertEquals("普通用户", text(settings, R.id.tv_vip_name));
    }

    @Test
    public void aboutUsNamesTheApp() throws Exception {
        settings().findViewById(R.id.rl_about_us).performClick();
        AboutUsActivity about = open(AboutUsActivity.class);
        String prompt = text(about, R.id.tv_prompt);
        assertTrue(prompt, prompt.contains(about.getString(R.string.app_name)));
    }

    @Test
    public void buyVipNeedsPhoneAndAPaidOrder() throws Exception {
        settings().findViewById(R.id.rl_buy_vip).performClick();
        PayActivity pay = open(PayActivity.class);
        CommonProductAdapter products = (CommonProductAdapter) ((RecyclerView) pay.findViewById(R.id.recyclerview)).getAdapter();
        until(() -> products.getItemCount() == 2);
        assertTrue(products.getList().get(0).isChecked());
        assertFalse(products.getList().get(1).isChecked());

        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) pay.findViewById(R.id.et_contact_phone)).setText("13800000000");
        pay.findViewById(R.id.tv_pay).performClick();
        until(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CacheUtils.canUse(FeatureEnum.PINGTU));

        PayTask.nextResult("9000");
        pay.findViewById(R.id.tv_pay).performClick();
        until(() -> {
            server.markAllPaid();
            return pay.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(CacheUtils.canUse(FeatureEnum.PINGTU));
    }

    @Test
    public void serverDownShowsTheConnectionError() throws Exception {
        SettingActivity settings = settings();
        server.stop();
        settings.findViewById(R.id.rl_buy_vip).performClick();
        open(PayActivity.class);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Connection refused"));
    }

    @Test
    public void anExpiredMembershipCountsForNothing() {
        CacheUtils.setLoginData(new Gson().fromJson(
                "{userId:'10001',userFeatures:[{feature:'PINGTU',expireTime:" + (System.currentTimeMillis() - 1000) + "}]}", LoginVO.class));
        assertFalse(CacheUtils.canUse(FeatureEnum.PINGTU));
    }
}
