/*
 * Receives WeChat pay results: the SDK client is built when the activity is created and handed
 * each incoming intent, which calls back onReq or onResp on this activity. onResp turns a payment
 * response's error code into a PayResult posted on FlowBus, then closes the activity.
 */
package com.brilavio.carjiji.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorritix.extensions.FlowBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brilavio.carjiji.common.event.PayResult;

import me.jessyan.autosize.internal.CancelAdapt;

import timber.log.Timber;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler, CancelAdapt {
    /**
     * Created in onCreate; onNewIntent relies on it already being set.
     */
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one, not the launch
        // intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Timber.d("Pay onReq %s", baseReq.openId);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Timber.d("Pay finish, errCode = %d", baseResp.errCode);
        // 5: WeChat pay command type
        if (baseResp.getType() == 5) {
            // Codes other than 0, -1 and -2 post nothing, but the activity still finishes.
            switch (baseResp.errCode) {
                case 0:
                    Timber.d("Pay onResp: resp.errCode = 0 支付成功");
                    FlowBus.INSTANCE.post(PayResult.class, PayResult.Succeed);
                    break;
                case -1:
                    Timber.d("Pay onResp: resp.errCode = -1 支付错误");
                    FlowBus.INSTANCE.post(PayResult.class, PayResult.Failed);
                    break;
                case -2:
                    Timber.d("Pay onResp: resp.errCode = -2 用户取消");
                    FlowBus.INSTANCE.post(PayResult.class, PayResult.Canceled);
                    break;
            }
            // Runs only for pay responses; other response types leave the activity open.
            finish();
        }
    }
}
