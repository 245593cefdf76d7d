// Stand-in for the ti.map module's bootstrap (Titanium's map module), which no registry serves; its native part is not in this build.
package ti.map;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
