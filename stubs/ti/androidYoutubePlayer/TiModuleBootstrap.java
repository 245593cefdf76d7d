// Stand-in for the ti.androidYoutubePlayer module's bootstrap (a YouTube player module), which no registry serves; its native part is not in this build.
package ti.androidYoutubePlayer;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
