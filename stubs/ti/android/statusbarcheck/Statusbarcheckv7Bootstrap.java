// Stand-in for the ti.android.statusbarcheck module's bootstrap (a status bar check module), which no registry serves; its native part is not in this build.
package ti.android.statusbarcheck;

import org.appcelerator.kroll.KrollExternalModule;

public class Statusbarcheckv7Bootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
