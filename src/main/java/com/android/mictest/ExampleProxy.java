/*
 * Defines a view proxy that JavaScript can create from the module, backed by a native composite
 * layout. createView builds the inner view, which reads the proxy's layout property to choose a
 * horizontal, vertical or default arrangement, and sets the view to auto-fill width and height.
 * The message hooks only log: setMessage stores nothing, and getMessage returns a fixed greeting.
 */
package com.android.mictest;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;

@Kroll.proxy(creatableInModule = Androidmictestmodulev6Module.class, propertyAccessors = {"message"})
public class ExampleProxy extends TiViewProxy {
  private static final String LCAT = "ExampleProxy";
  private static final boolean DBG = TiConfig.LOGD;

  private class ExampleView extends TiUIView {
    public ExampleView(final TiViewProxy proxy) {
      super(proxy);
      TiCompositeLayout.LayoutArrangement arrangement = TiCompositeLayout.LayoutArrangement.DEFAULT;

      // The match is case-sensitive, and a missing layout property or any other value keeps the
      // default arrangement.
      if (proxy.hasProperty("layout")) {
        String layoutProperty = TiConvert.toString(proxy.getProperty("layout"));
        if (layoutProperty.equals("horizontal")) {
            arrangement = TiCompositeLayout.LayoutArrangement.HORIZONTAL;
        } else if (layoutProperty.equals("vertical")) {
            arrangement = TiCompositeLayout.LayoutArrangement.VERTICAL;
        }
      }
      setNativeView(new TiCompositeLayout(proxy.getActivity(), arrangement));
    }

   @Override
    public void processProperties(KrollDict d) {
        super.processProperties(d);
    }
  }

  @Override
  public TiUIView createView(Activity activity) {
    TiUIView view = new ExampleView(this);
    view.getLayoutParams().autoFillsHeight = true;
    view.getLayoutParams().autoFillsWidth = true;
    return view;
  }

  @Override
  public void handleCreationDict(KrollDict options) {
    super.handleCreationDict(options);

    // The message is logged only when the creation options contain it.
    if (options.containsKey("message")) {
      Log.d(LCAT, "example created with message: " + options.get("message"));
    }
  }

  @Kroll.method
  public void printMessage(String message) {
    Log.d(LCAT, "printing message: " + message);
  }

  @Kroll.method
  public void setMessage(String message) {
    Log.d(LCAT, "Tried setting module message to: " + message);
  }

  @Kroll.method
  public String getMessage() {
	return "Hello World from my module";
  }

}
