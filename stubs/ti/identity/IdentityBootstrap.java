// Stand-in for the ti.identity module's bootstrap (Titanium's identity module), which no registry serves; its native part is not in this build.
package ti.identity;

import org.appcelerator.kroll.KrollExternalModule;

public class IdentityBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
