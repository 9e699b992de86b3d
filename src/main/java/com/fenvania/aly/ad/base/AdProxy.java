/*
 * Receives an adapter's load, error, display and close events; each one carries the source, the
 * unit id and the adapter's own index.
 */
package com.fenvania.aly.ad.base;

import com.fenvania.aly.ad.AdConfig;

/**
 * What an AdAdapter reports to.
 */
public interface AdProxy {

    void onAdLoaded(AdConfig.AdSource adSource, String unitId, int index);

    void onAdError(AdConfig.AdSource adSource, String unitId, int errorCode, int index);

    void onAdDisplayed(AdConfig.AdSource adSource, String unitId, int index);

    void onAdClosed(AdConfig.AdSource adSource, String unitId, int index);
}
