/*
 * Runtime bootstrap hook for the module, handing all the work to a native method.
 */
package ti.isCameraOpen;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule
{
    @Override
    public void bootstrap() {
        nativeBootstrap();
    }
    private native void nativeBootstrap();
}
