package ti.vonage;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

// This is a single @Kroll annotation instead of an
// @Kroll package-info for info required at registration time
@Kroll.module

public class TiVonageAndroidModule extends KrollModule {
    // Standard Debugging variables
    private static final String LCAT = "TiVonageAndroidModule";
    /**
     * Not read anywhere in this class; logging below goes through Log.d directly.
     */
    private static final boolean DBG = TiConfig.LOGD;

    public TiVonageAndroidModule() {
        super();
    }

    @Kroll.onAppCreate
    public static void onAppCreate(TiApplication app)
    {
        // Runs once per application start, before any module instance exists, so it may only touch
        // static state.
        Log.d(LCAT, "inside onAppCreate");
        // put module init code that needs to run when the application is created
    }

    // Methods
    @Kroll.method
    public String example() {
        Log.d(LCAT, "example called");
        return "hello world";
    }

    // Properties
    @Kroll.getProperty
    public String getExampleProp() {
        Log.d(LCAT, "get example property");
        return "hello world";
    }

    /**
     * The value is only logged and never stored, so the getter always returns "hello world".
     */
    @Kroll.setProperty
    public void setExampleProp(String value) {
        Log.d(LCAT, "set example property: " + value);
    }
}
