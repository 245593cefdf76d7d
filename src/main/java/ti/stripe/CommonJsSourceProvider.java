/*
 * Supplies the module's bundled JavaScript to the Kroll runtime by reading
 * Resources/ti.stripe/<name>.js from the app assets, mapping the placeholder name to ti.stripe.
 */
package ti.stripe;

import org.appcelerator.kroll.common.KrollSourceCodeProvider;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class CommonJsSourceProvider implements KrollSourceCodeProvider {
  public CommonJsSourceProvider() {
  }

  public String getSourceCode() {
    return getSourceCode("ti.stripe");
  }

  public String getSourceCode(String name) {
    return KrollAssetHelper.readAsset("Resources/" + "ti.stripe" + "/" + (name.equals("${moduleid}/ti.stripe") ? "ti.stripe" : name) + ".js");
  }
}
