package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.ad.AdManager;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity, the launcher entry of the manifest. It hands itself to AdManager, which
 * loads the ads of the network chosen by remote config.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.loadAds(this);
    }
}
