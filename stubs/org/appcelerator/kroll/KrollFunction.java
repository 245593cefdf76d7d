// Stand-in for Titanium's KrollFunction: a JavaScript function handed to a module.
package org.appcelerator.kroll;

import java.util.HashMap;

public interface KrollFunction {
	Object call(KrollObject thisObject, HashMap args);

	Object call(KrollObject thisObject, Object[] args);
}
