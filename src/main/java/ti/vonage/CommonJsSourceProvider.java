/*
 * Supplies the module's JavaScript source by reading .js assets under Resources/ti.vonage; the
 * main file is ti.vonage.js.
 */
package ti.vonage;

import org.appcelerator.kroll.common.KrollSourceCodeProvider;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class CommonJsSourceProvider implements KrollSourceCodeProvider {
    @Override
    public String getSourceCode() {
        String jsSourcePath = "Resources/ti.vonage" + "/" + "ti.vonage" + ".js";
        return KrollAssetHelper.readAsset(jsSourcePath);
    }
    @Override
    public String getSourceCode(String ref) {
        String bundlePath = "Resources/ti.vonage";
        // The literal ref "${moduleid}/ti.vonage" maps to the main file, while any other ref is a
        // relative path, so "lib/x" reads Resources/ti.vonage/lib/x.js.
        String jsSourcePath = bundlePath + "/" + (ref.equals("${moduleid}/ti.vonage") ? "ti.vonage" : ref) + ".js";
        return KrollAssetHelper.readAsset(jsSourcePath);
    }
}
