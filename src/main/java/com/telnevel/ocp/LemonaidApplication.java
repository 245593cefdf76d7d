/*
 * Starts the Titanium application: before the base class starts, it installs the app info object,
 * an asset decryptor and the asset cache. It then registers fourteen native module bootstrap
 * classes on a new V8 runtime and hands that runtime to KrollRuntime. After the runtime is
 * initialised, it calls a static onAppCreate hook on the modules that provide one and records
 * descriptive metadata for every module through KrollModule.addCustomModuleInfo. Every class is
 * found by name through reflection, so a class absent from the build is only detected at launch.
 * Any failure is logged and rethrown as an unchecked exception, which ends onCreate and skips
 * every later step.
 */
package com.telnevel.ocp;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

/**
 * Application subclass whose work is the start-up sequence in onCreate; Android creates one
 * instance per process before any activity or service of the app.
 */
public final class LemonaidApplication extends TiApplication {
       /**
        * Log tag used by every error message written during start-up.
        */
       private static final String TAG = "LemonaidApplication";

       @Override
       public void onCreate() {
               // Assigned before super.onCreate, so the field is already filled when the base
               // class start-up runs.
               appInfo = new LemonaidAppInfo(this);
               // The asset decryptor is installed first, then the asset cache is initialised, and
               // both come before super.onCreate, so they are in place for the whole base class
               // start-up.
               KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
               KrollAssetCache.init(this);
               super.onCreate();

               // Runs after the base start-up has finished and before any native module is
               // registered.
               postAppInfo();

               // A local runtime collects the module bootstraps; it reaches KrollRuntime.init only
               // if every registration below succeeds.
               V8Runtime runtime = new V8Runtime();
               try {
                   // Each block loads a bootstrap class by its fully qualified name and registers
                   // it under the module id that forms its package prefix; the raw Class cast lets
                   // the loaded Class<?> pass as the parameter type addExternalModule takes.
                   runtime.addExternalModule("ti.vonage", (Class) Class.forName("ti.vonage" + ".TiModuleBootstrap"));
               } catch (Throwable e) {
                   // Catching Throwable covers ClassNotFoundException when the class is absent and
                   // linkage errors such as NoClassDefFoundError when something it depends on is
                   // absent.
                   Log.e(TAG, "Failed to add external module: " + "ti.vonage" + ".TiModuleBootstrap");
                   // A RuntimeException is rethrown unchanged and anything else is wrapped, so a
                   // missing ti.vonage.TiModuleBootstrap becomes
                   // RuntimeException(ClassNotFoundException), onCreate ends here and none of the
                   // later modules are registered.
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               try {
                   runtime.addExternalModule("ti.map", (Class) Class.forName("ti.map" + ".TiModuleBootstrap"));
               } catch (Throwable e) {
                   Log.e(TAG, "Failed to add external module: " + "ti.map" + ".TiModuleBootstrap");
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               try {
                   // This module uses its own bootstrap class name instead of TiModuleBootstrap,
                   // so the string must match the class present in the build exactly or start-up
                   // fails here.
                   runtime.addExternalModule("ti.imagefactory", (Class) Class.forName("ti.imagefactory" + ".ImageFactoryBootstrap"));
               } catch (Throwable e) {
                   Log.e(TAG, "Failed to add external module: " + "ti.imagefactory" + ".ImageFactoryBootstrap");
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               try {
                   runtime.addExternalModule("com.android.mictest", (Class) Class.forName("com.android.mictest" + ".TiModuleBootstrap"));
               } catch (Throwable e) {
                   Log.e(TAG, "Failed to add external module: " + "com.android.mictest" + ".TiModuleBootstrap");
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               try {
                   // Another module-specific bootstrap name; the id before the dot must still
                   // match the package that holds the class.
                   runtime.addExternalModule("ti.identity", (Class) Class.forName("ti.identity" + ".IdentityBootstrap"));
               } catch (Throwable e) {
                   Log.e(TAG, "Failed to add external module: " + "ti.identity" + ".IdentityBootstrap");
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               try {
                   // Registration follows the order written here; a failure at any step leaves the
                   // earlier modules added to a runtime that is never initialised, because the
                   // local variable is dropped when the exception leaves onCreate.
                   runtime.addExternalModule("ti.cloudpush", (Class) Class.forName("ti.cloudpush" + ".TiModuleBootstrap"));
               } catch (Throwable e) {
                   Log.e(TAG, "Failed to add external module: " + "ti.cloudpush" + ".TiModuleBootstrap");
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               try {
                   runtime.addExternalModule("ti.stripe", (Class) Class.forName("ti.stripe" + ".TiModuleBootstrap"));
               } catch (Throwable e) {
                   Log.e(TAG, "Failed to add external module: " + "ti.stripe" + ".TiModuleBootstrap");
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               try {
                   // Bootstrap name with a version-like suffix; changing the module build means
                   // keeping this string in step with the class it provides.
                   runtime.addExternalModule("ti.android.statusbarcheck", (Class) Class.forName("ti.android.statusbarcheck" + ".Statusbarcheckv7Bootstrap"));
               } catch (Throwable e) {
                   Log.e(TAG, "Failed to add external module: " + "ti.android.statusbarcheck" + ".Statusbarcheckv7Bootstrap");
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               try {
                   runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices" + ".TiModuleBootstrap"));
               } catch (Throwable e) {
                   Log.e(TAG, "Failed to add external module: " + "ti.playservices" + ".TiModuleBootstrap");
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               try {
                   runtime.addExternalModule("firebase.core", (Class) Class.forName("firebase.core" + ".TiModuleBootstrap"));
               } catch (Throwable e) {
                   Log.e(TAG, "Failed to add external module: " + "firebase.core" + ".TiModuleBootstrap");
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               try {
                   runtime.addExternalModule("firebase.analytics", (Class) Class.forName("firebase.analytics" + ".TiModuleBootstrap"));
               } catch (Throwable e) {
                   Log.e(TAG, "Failed to add external module: " + "firebase.analytics" + ".TiModuleBootstrap");
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               try {
                   runtime.addExternalModule("facebook", (Class) Class.forName("facebook" + ".TiModuleBootstrap"));
               } catch (Throwable e) {
                   Log.e(TAG, "Failed to add external module: " + "facebook" + ".TiModuleBootstrap");
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               try {
                   runtime.addExternalModule("ti.isCameraOpen", (Class) Class.forName("ti.isCameraOpen" + ".TiModuleBootstrap"));
               } catch (Throwable e) {
                   Log.e(TAG, "Failed to add external module: " + "ti.isCameraOpen" + ".TiModuleBootstrap");
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               try {
                   // Last bootstrap; once it succeeds all fourteen are registered and the runtime
                   // is ready to be handed over.
                   runtime.addExternalModule("ti.androidYoutubePlayer", (Class) Class.forName("ti.androidYoutubePlayer" + ".TiModuleBootstrap"));
               } catch (Throwable e) {
                   Log.e(TAG, "Failed to add external module: " + "ti.androidYoutubePlayer" + ".TiModuleBootstrap");
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }

               // Initialisation runs only after every bootstrap has been added, so KrollRuntime
               // receives a runtime that already holds all fourteen.
               KrollRuntime.init(this, runtime);
               // Runs after the runtime initialisation and before any module hook, so the hooks
               // below run after both steps.
               postOnCreate();
               try {
                   // Hook classes have their own names, separate from the bootstrap classes; both
                   // must exist for start-up to get past this module.
                   Class<?> moduleClass = Class.forName("ti.vonage" + ".TiVonageAndroidModule");
                   // getMethod finds only public methods, and invoke with a null target works only
                   // for a static method, so onAppCreate must be public static and take a
                   // TiApplication; otherwise NoSuchMethodException or a NullPointerException is
                   // caught below.
                   Method onAppCreate = moduleClass.getMethod("onAppCreate", TiApplication.class);
                   onAppCreate.invoke(null, this);
               } catch (Throwable e) {
                   Log.e(TAG, "Error invoking: " + "ti.vonage" + "." + "TiVonageAndroidModule" + "." + "onAppCreate" + "()");
                   // Method.invoke wraps anything the hook throws in InvocationTargetException;
                   // unwrapping it means an IllegalStateException thrown by onAppCreate is
                   // rethrown as itself, while a checked cause is still wrapped in a
                   // RuntimeException.
                   if (e instanceof InvocationTargetException && e.getCause() != null) {
                       e = e.getCause();
                   }
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               // Metadata records need no class lookup and cannot fail through reflection; the
               // second argument is the same package prefix used for the module's bootstrap, here
               // ti.vonage.
               KrollModule.addCustomModuleInfo(new KrollModuleInfo("ti-vonage-android", "ti.vonage", "3d0cfb03-961a-42e8-ba38-1ad78e78cbfd", "2.0.0", "ti-vonage-android", "developer@mail.example", "Specify your license", "Copyright (c) 2020 by Your Company"));
               // Modules without an onAppCreate hook, like this one and the next, only get their
               // metadata record.
               KrollModule.addCustomModuleInfo(new KrollModuleInfo("map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee", "5.0.1", "External version of Map module using native Google Maps library", "Appcelerator", "Apache Public License v2", "Copyright (c) 2013-present by Axway, Inc."));
               KrollModule.addCustomModuleInfo(new KrollModuleInfo("imagefactory", "ti.imagefactory", "0aab25d7-0486-40ab-94a3-ed4f9a293414", "4.0.0", "Image Factory", "Sam Porter", "Apache License, Version 2.0", "Copyright (c) 2013-2017 by Appcelerator,  Inc."));
               try {
                   Class<?> moduleClass = Class.forName("com.android.mictest" + ".Androidmictestmodulev6Module");
                   Method onAppCreate = moduleClass.getMethod("onAppCreate", TiApplication.class);
                   // Same hook pattern as above, passing this application as the only argument.
                   onAppCreate.invoke(null, this);
               } catch (Throwable e) {
                   Log.e(TAG, "Error invoking: " + "com.android.mictest" + "." + "Androidmictestmodulev6Module" + "." + "onAppCreate" + "()");
                   if (e instanceof InvocationTargetException && e.getCause() != null) {
                       e = e.getCause();
                   }
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               KrollModule.addCustomModuleInfo(new KrollModuleInfo("androidmictestmodulev6", "com.android.mictest", "fe51e0c4-2ef1-401a-8dc3-16b84c91f9ce", "6.0.0", "androidmictestmodulev6", "Chris Dalton", "Specify your license", "Copyright (c) 2017 by Your Company"));
               KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-identity", "ti.identity", "c3d987a8-8bd4-42cd-a3e4-2a75952d1ea0", "3.0.0", "titanium-identity", "Lee Morgan", "Specify your license", "Copyright (c) 2017 by Your Company"));
               // Three modules in a row with records only, added with no hook calls between them.
               KrollModule.addCustomModuleInfo(new KrollModuleInfo("cloudpush", "ti.cloudpush", "2d542783-c83c-4597-bd61-1073aa16ece2", "7.1.0", "ACS Push notifications for Android", "Taylor Reed, Sam Porter, Jordan Ash and Casey Lane", "Appcelerator Commercial License", "Copyright (c) 2012-2020 by Axway, Inc."));
               try {
                   // Each hooked module's record is added right after its hook returns, so a hook
                   // that throws leaves its own record and all later ones unregistered.
                   Class<?> moduleClass = Class.forName("ti.stripe" + ".TiStripeAndroidModule");
                   Method onAppCreate = moduleClass.getMethod("onAppCreate", TiApplication.class);
                   onAppCreate.invoke(null, this);
               } catch (Throwable e) {
                   Log.e(TAG, "Error invoking: " + "ti.stripe" + "." + "TiStripeAndroidModule" + "." + "onAppCreate" + "()");
                   if (e instanceof InvocationTargetException && e.getCause() != null) {
                       e = e.getCause();
                   }
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               KrollModule.addCustomModuleInfo(new KrollModuleInfo("ti_stripe_android", "ti.stripe", "dc024f4b-4055-4e0f-b529-e89e1a1ed339", "4.0", "ti_stripe_android", "developer@mail.example", "Specify your license", "developer@mail.example"));
               try {
                   Class<?> moduleClass = Class.forName("ti.android.statusbarcheck" + ".Statusbarcheckv7Module");
                   Method onAppCreate = moduleClass.getMethod("onAppCreate", TiApplication.class);
                   // The hook receives this application after the runtime is initialised and after
                   // every earlier hook has run.
                   onAppCreate.invoke(null, this);
               } catch (Throwable e) {
                   Log.e(TAG, "Error invoking: " + "ti.android.statusbarcheck" + "." + "Statusbarcheckv7Module" + "." + "onAppCreate" + "()");
                   if (e instanceof InvocationTargetException && e.getCause() != null) {
                       e = e.getCause();
                   }
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               KrollModule.addCustomModuleInfo(new KrollModuleInfo("statusbarcheckv7", "ti.android.statusbarcheck", "59ff0823-47af-456b-a25c-ca92736a8110", "3.0.0", "statusbarcheckv7", "Your Name", "Specify your license", "Copyright (c) 2018 by Your Company"));
               // Records for the next four modules follow with no hooks between them.
               KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "17.5.0", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017-2020 by Axway Appcelerator"));
               KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-core", "firebase.core", "ab3474fc-9923-4cda-a651-0dfc2ba3ad4c", "6.1.0", "titanium-firebase-core", "Lee Morgan", "Apache 2", "Copyright (c) 2017-present by Lee Morgan"));
               KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-analytics", "firebase.analytics", "a1f48874-bd3a-4378-b623-79012aad1d20", "4.1.0", "titanium-firebase-analytics", "Lee Morgan", "Apache 2", "Copyright (c) 2017-present by Lee Morgan"));
               KrollModule.addCustomModuleInfo(new KrollModuleInfo("Facebook", "facebook", "e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9", "10.0.0", "facebook", "Robin Hale and Drew Quinn (Appcelerator)", "Apache License Version 2.0", "Copyright (c) 2014 by Robin Hale, Copyright (c) 2009-present by Axway Inc."));
               try {
                   // Same hook pattern; the class name does not follow the package prefix, so it
                   // must be kept in step with the module by hand.
                   Class<?> moduleClass = Class.forName("ti.isCameraOpen" + ".IsCameraOpenModule");
                   Method onAppCreate = moduleClass.getMethod("onAppCreate", TiApplication.class);
                   onAppCreate.invoke(null, this);
               } catch (Throwable e) {
                   Log.e(TAG, "Error invoking: " + "ti.isCameraOpen" + "." + "IsCameraOpenModule" + "." + "onAppCreate" + "()");
                   if (e instanceof InvocationTargetException && e.getCause() != null) {
                       e = e.getCause();
                   }
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               KrollModule.addCustomModuleInfo(new KrollModuleInfo("isCameraOpen", "ti.isCameraOpen", "881fcb5f-fc96-42b4-bc69-5eeb41572e6b", "1.0.0", "isCameraOpen", "Chris Dalton", "Specify your license", "Copyright (c) 2020 by"));
               try {
                   // Last hook; an exception here stops start-up after every earlier hook has
                   // already run, and this module's record is not added.
                   Class<?> moduleClass = Class.forName("ti.androidYoutubePlayer" + ".TiAndroidYoutubePlayerModule");
                   Method onAppCreate = moduleClass.getMethod("onAppCreate", TiApplication.class);
                   onAppCreate.invoke(null, this);
               } catch (Throwable e) {
                   Log.e(TAG, "Error invoking: " + "ti.androidYoutubePlayer" + "." + "TiAndroidYoutubePlayerModule" + "." + "onAppCreate" + "()");
                   if (e instanceof InvocationTargetException && e.getCause() != null) {
                       e = e.getCause();
                   }
                   throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
               }
               // Final record; when this line is reached each of the fourteen modules has a
               // bootstrap and a metadata record, and six of them have had their onAppCreate hook
               // called.
               KrollModule.addCustomModuleInfo(new KrollModuleInfo("ti.androidYoutubePlayer", "ti.androidYoutubePlayer", "a999a08d-0d14-4ede-b512-b2499391edef", "1.0.0", "ti.androidYoutubePlayer", "Chris Dalton", "Specify your license", "Copyright (c) 2021 by"));
       }

       /**
        * Overrides the base check with an empty body, so calling it with any root activity,
        * including null, returns without doing anything.
        */
       @Override
       public void verifyCustomModules(TiRootActivity rootActivity) {

       }
}
