package ti.stripe;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule
{
    /**
     * Bootstrap the module.
     */
    public void bootstrap() {
        // All bootstrap work happens in the native method declared below.
        nativeBootstrap();
    }

    /**
     * Native part of the module bootstrap.
     */
    private native void nativeBootstrap();
}
