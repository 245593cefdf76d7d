package com.telnevel.ocp;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * This build ships no encrypted assets: every path answers null, so KrollAssetHelper reads the
 * plain asset.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
       @Override
       public String readAsset(String path) {
               // The path is ignored, so even a missing asset gets null.
               return null;
       }
}
