/*
 * On bootstrap, hands module start-up to a native JNI method.
 */
package ti.vonage;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {

        @Override
        public void bootstrap() {
            nativeBootstrap();
        }

        private native void nativeBootstrap();
}
