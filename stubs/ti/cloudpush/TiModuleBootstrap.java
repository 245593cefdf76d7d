// Stand-in for the ti.cloudpush module's bootstrap (Titanium's cloud push module), which no registry serves; its native part is not in this build.
package ti.cloudpush;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
