// Stand-in for Titanium's KrollSourceCodeProvider: a module's bundled JavaScript.
package org.appcelerator.kroll.common;

public interface KrollSourceCodeProvider {
	String getSourceCode();

	String getSourceCode(String module);
}
