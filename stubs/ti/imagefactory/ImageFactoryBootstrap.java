// Stand-in for the ti.imagefactory module's bootstrap (Titanium's image factory module), which no registry serves; its native part is not in this build.
package ti.imagefactory;

import org.appcelerator.kroll.KrollExternalModule;

public class ImageFactoryBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
