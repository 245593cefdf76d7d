/*
 * Supplies the module's JavaScript source to Kroll by reading a bundled asset under
 * Resources/com.android.mictest/.
 */
package com.android.mictest;

import org.appcelerator.kroll.common.KrollSourceCodeProvider;
import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Automatically Generated.
 */
public class CommonJsSourceProvider
        implements KrollSourceCodeProvider
{
    @Override
    public String getSourceCode()
    {
        return getSourceCode("com.android.mictest");
    }

    @Override
    public String getSourceCode(String moduleId)
    {
        // The "${moduleid}/com.android.mictest" id and the no-argument form both read
        // com.android.mictest.js, and any other id reads <id>.js.
        String assetName = "Resources/com.android.mictest/" + (moduleId.equals("${moduleid}/com.android.mictest") ? "com.android.mictest" : moduleId) + ".js";
        return KrollAssetHelper.readAsset(assetName);
    }
}
