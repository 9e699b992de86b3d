/*
 * Stores itself in app before starting the ad layer, then forwards lifecycle events: pause and
 * resume go to AdMob only, and destroy goes to AdMob and Facebook.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.fenvania.aly.ad.AdMgr;
import com.fenvania.aly.ad.admob.AdMobMgr;
import com.fenvania.aly.ad.facebook.FbAdMgr;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The activity the host launches. It starts the ad layer and hands its lifecycle to the networks.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before AdMgr.init, which builds the interstitial proxy from
        // ActivityUtils.getMainActivity(), and that reads this field.
        app = this;
        AdMgr.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdMobMgr.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdMobMgr.onPause(this);
    }

    @Override
    protected void onDestroy() {
        AdMobMgr.onDestroy(this);
        FbAdMgr.onDestroy(this);
        super.onDestroy();
    }
}
