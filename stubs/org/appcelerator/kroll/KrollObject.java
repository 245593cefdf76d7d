// Stand-in for Titanium's KrollObject: the JavaScript side of a proxy, passed as "this" to callbacks.
package org.appcelerator.kroll;

public class KrollObject {
}
