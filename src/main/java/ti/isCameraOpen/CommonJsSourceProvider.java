/*
 * Reads a JavaScript file bundled under the module's asset folder and returns its text; the
 * no-argument form loads the script named after the module id.
 */
package ti.isCameraOpen;

import org.appcelerator.kroll.common.KrollSourceCodeProvider;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class CommonJsSourceProvider implements KrollSourceCodeProvider {

    public String getSourceCode()
    {
        return getSourceCode(BuildConfig.TI_MODULE_ID);
    }

    public String getSourceCode(String data)
    {
		// Replace template placeholders for the module id.
		if (data.equals("${moduleid}/" + BuildConfig.TI_MODULE_ID)) {
			data = BuildConfig.TI_MODULE_ID;
		}
        // For example, "foo" reads "Resources/ti.isCameraOpen/foo.js".
        return KrollAssetHelper.readAsset("Resources/" + BuildConfig.TI_MODULE_ID + "/" + data + ".js");
    }

}
