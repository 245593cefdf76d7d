package com.telnevel.ocp;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/**
 * This application's id and name, which the Titanium host reads.
 */
public final class LemonaidAppInfo implements ITiAppInfo {
       /**
        * The app is not kept; the id and name don't depend on it.
        */
       public LemonaidAppInfo(TiApplication app) {
       }

       @Override
       public String getId() {
               return "com.telnevel.ocp";
       }

       @Override
       public String getName() {
               return "Lemonaid";
       }
}
