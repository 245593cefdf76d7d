// Stand-in for the firebase.core module's bootstrap (Titanium's Firebase core module), which no registry serves; its native part is not in this build.
package firebase.core;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
