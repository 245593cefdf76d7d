// Stand-in for the firebase.analytics module's bootstrap (Titanium's Firebase analytics module), which no registry serves; its native part is not in this build.
package firebase.analytics;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
