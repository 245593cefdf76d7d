/*
 * Checks behaviour that three or four modules share. Their example view proxies must turn the
 * layout creation property into the matching TiCompositeLayout arrangement. Their CommonJS source
 * providers must return the module's script from the app assets under every supported id form.
 */
package com.telnevel.ocp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.common.KrollSourceCodeProvider;
import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleExamplesTest {
	@Test
	public void exampleViewsTakeTheArrangementTheLayoutPropertyNames() throws Exception {
		Robolectric.buildActivity(TiRootActivity.class).setup();
		// layouts and arrangements are read in step by index, so "composite" must map to DEFAULT.
		String[] layouts = { "horizontal", "vertical", "composite" };
		LayoutArrangement[] arrangements = { LayoutArrangement.HORIZONTAL, LayoutArrangement.VERTICAL, LayoutArrangement.DEFAULT };
		for (Class<?> type : new Class<?>[] { com.android.mictest.ExampleProxy.class, ti.isCameraOpen.ExampleProxy.class,
				ti.stripe.ExampleProxy.class }) {
			for (int i = 0; i < layouts.length; i++) {
				// A new proxy for each layout, so every view is built from its own creation dict.
				TiViewProxy proxy = (TiViewProxy) type.getDeclaredConstructor().newInstance();
				KrollDict dict = new KrollDict();
				dict.put("layout", layouts[i]);
				// The creation dict is applied before getOrCreateView, so the layout is known when
				// the view is built.
				proxy.handleCreationDict(dict);
				TiCompositeLayout layout = (TiCompositeLayout) proxy.getOrCreateView().getNativeView();
				assertEquals(type + " " + layouts[i], arrangements[i], layout.getArrangement());
			}
		}
	}

	@Test
	public void moduleScriptsAreReadFromTheAppAssets() {
		// providers and ids are read in step by index.
		KrollSourceCodeProvider[] providers = { new com.android.mictest.CommonJsSourceProvider(),
				new ti.isCameraOpen.CommonJsSourceProvider(), new ti.stripe.CommonJsSourceProvider(),
				new ti.vonage.CommonJsSourceProvider() };
		String[] ids = { "com.android.mictest", "ti.isCameraOpen", "ti.stripe", "ti.vonage" };
		for (int i = 0; i < ids.length; i++) {
			// For example, ti.stripe expects "exports.id = 'ti.stripe';\n".
			String script = "exports.id = '" + ids[i] + "';\n";
			assertEquals(ids[i], script, providers[i].getSourceCode());
			// The literal "${moduleid}/" prefix and the bare id must both resolve to the same
			// script as the no-argument call.
			assertEquals(ids[i], script, providers[i].getSourceCode("${moduleid}/" + ids[i]));
			assertEquals(ids[i], script, providers[i].getSourceCode(ids[i]));
			// An id with no matching asset must give null.
			assertNull(ids[i], providers[i].getSourceCode("missing"));
		}
	}
}
