/*
 * Exposes a view proxy that JavaScript can create from this module; its native view is a composite
 * layout that fills its parent. createView builds the inner ExampleView, which reads the proxy's
 * "layout" property to pick a horizontal, vertical or default arrangement. The message property
 * keeps no state: the setter only logs, and the getter returns fixed text.
 */
package ti.isCameraOpen;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.appcelerator.titanium.view.TiUIView;

@Kroll.proxy(creatableInModule = IsCameraOpenModule.class)
public class ExampleProxy extends TiViewProxy
{
	// Standard Debugging variables
	private static final String LCAT = "ExampleProxy";
	private static final boolean DBG = TiConfig.LOGD;

	@Override
	public TiUIView createView(Activity activity) {
		TiUIView view = new ExampleView(this);
		// Both auto-fill flags make the view take its parent's full height and width.
		view.getLayoutParams().autoFillsHeight = true;
		view.getLayoutParams().autoFillsWidth = true;
		return view;
	}

	@Override
	public void handleCreationDict(KrollDict options) {
		// The superclass call comes first so the base proxy still applies the creation dictionary;
		// the "message" key is only logged here.
		super.handleCreationDict(options);

		if (options.containsKey("message")) {
			Log.d(LCAT, "example created with message: " + options.get("message"));
		}
	}
	
	// Methods
	@Kroll.method
	public void printMessage(String message) {
		Log.d(LCAT, "printing message: " + message);
	}
	
	// Setting a message programmatically
	@Kroll.setProperty @Kroll.method
	public void setMessage(String value) {
		Log.d(LCAT, "Tried setting module message to: " + value);
	}

	// Getting a message programmatically
	@Kroll.getProperty @Kroll.method
	public String getMessage() {
		return "Hello World from my module";
	}
	
	private class ExampleView extends TiUIView
	{
		public ExampleView(TiViewProxy proxy) {
			super(proxy);
			
			LayoutArrangement arrangement = LayoutArrangement.DEFAULT;
			// Any other value, such as "composite", or a missing property, leaves the DEFAULT
			// arrangement.
			if (proxy.hasProperty("layout")) {
				// TiConvert turns a non-string property value into a string before it is compared.
				String layout = TiConvert.toString(proxy.getProperty("layout"));
				if (layout.equals("horizontal"))    arrangement = LayoutArrangement.HORIZONTAL;
				else if (layout.equals("vertical")) arrangement = LayoutArrangement.VERTICAL;
			}
			
			setNativeView(new TiCompositeLayout(proxy.getActivity(), arrangement));
		}

		@Override
		public void processProperties(KrollDict d)
		{
			super.processProperties(d);
		}
	}
}
