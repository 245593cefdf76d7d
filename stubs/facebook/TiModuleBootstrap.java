// Stand-in for the facebook module's bootstrap (Titanium's Facebook module), which no registry serves; its native part is not in this build.
package facebook;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
