/*
 * Exposes a view proxy that JavaScript can create from the module; its view is an empty composite
 * layout, arranged horizontally or vertically from the layout property. The message property is
 * only logged on creation and on set, and reading it returns a fixed greeting.
 */
package ti.stripe;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;

@Kroll.proxy(creatableInModule=TiStripeAndroidModule.class)
public class ExampleProxy extends TiViewProxy
{
    // Standard Debugging variables
    private static final String LCAT = "ExampleProxy";
    private static final boolean DBG = TiConfig.LOGD;

    // Constructor
    public ExampleProxy()
    {
        super();
    }

    @Override
    public TiUIView createView(Activity activity) {
        TiUIView view =  new ExampleView(this);
        // Both auto-fill flags are set on the layout params so that, when sized automatically, the
        // view fills its parent's height and width.
        view.getLayoutParams().autoFillsHeight = true;
        view.getLayoutParams().autoFillsWidth = true;
        return view;
    }

    @Override
    public void handleCreationDict(KrollDict dict) {
        super.handleCreationDict(dict);

        // Only the presence of message is checked; its value is logged, not stored, so it has no
        // effect on getMessage.
        if (dict.containsKey("message")) {
            Log.d(LCAT, "example created with message: " + dict.get("message"));
        }
    }

    @Kroll.method
    public void printMessage(String message) {
        Log.d(LCAT, "printing message: " + message);
    }

    @Kroll.setProperty @Kroll.method
    public void setMessage(String message) {
        // Nothing is stored here, so getMessage keeps returning the fixed string whatever was set.
        Log.d(LCAT, "Tried setting module message to: " + message);
    }

    @Kroll.getProperty @Kroll.method
    public String getMessage() {
        return "Hello World from my module";
    }

    private class ExampleView extends TiUIView {
        public ExampleView(TiViewProxy proxy) {
            super(proxy);

            // With no layout property, or any value other than horizontal or vertical, the DEFAULT
            // arrangement is kept.
            TiCompositeLayout.LayoutArrangement arrangement = TiCompositeLayout.LayoutArrangement.DEFAULT;

            if (proxy.hasProperty("layout")) {
                String layout = TiConvert.toString(proxy.getProperty("layout"));
                if (layout.equals("horizontal")) {
                    arrangement = TiCompositeLayout.LayoutArrangement.HORIZONTAL;
                } else if (layout.equals("vertical")) {
                    arrangement = TiCompositeLayout.LayoutArrangement.VERTICAL;
                }
            }

            TiCompositeLayout layout = new TiCompositeLayout(proxy.getActivity(), arrangement);

            // The composite layout becomes the native view, with no children added here.
            setNativeView( layout );
        }

        @Override
        public void processProperties(KrollDict d)
        {
            super.processProperties(d);
        }
    }
}
