// Stand-in for the ti.playservices module's bootstrap (Titanium's Google Play services module), which no registry serves; its native part is not in this build.
package ti.playservices;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
