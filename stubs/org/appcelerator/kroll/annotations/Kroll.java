// Stand-in for Titanium's Kroll annotations: only the ones that this app's modules use.
package org.appcelerator.kroll.annotations;

public class Kroll {
	public @interface module {
		String name() default "";
		String id() default "";
	}

	public @interface proxy {
		Class<?> creatableInModule() default Object.class;
		String[] propertyAccessors() default {};
	}

	public @interface method {}

	public @interface getProperty {}

	public @interface setProperty {}

	public @interface onAppCreate {}

	public @interface argument {
		boolean optional() default false;
	}
}
