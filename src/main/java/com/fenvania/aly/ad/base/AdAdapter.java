/*
 * Holds what every network's unit needs: the host activity, the AdProxy it reports to, its unit
 * id, and the index it echoes back in callbacks. The constructor leaves adSource null, so a
 * subclass assigns it.
 */
package com.fenvania.aly.ad.base;

import android.app.Activity;

import com.fenvania.aly.ad.AdConfig;

/**
 * One network's ad unit. Subclasses call setAdListener themselves, once their ad exists.
 */
public abstract class AdAdapter {
    protected Activity activity;
    protected AdProxy adProxy;
    protected String unitId;
    protected int index;
    protected AdConfig.AdSource adSource;

    public AdAdapter(Activity activity, AdProxy adProxy, String unitId, int index) {
        this.activity = activity;
        this.adProxy = adProxy;
        this.unitId = unitId;
        this.index = index;
    }

    protected abstract void setAdListener();

    public abstract void load();

    public abstract boolean isReady();

    public abstract void show();
}
