package com.telnevel.ocp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollObject;

/** A JavaScript callback that records the one argument of each call. */
public class RecordingFunction implements KrollFunction {
	/**
	 * One entry per call, in call order.
	 */
	public final List<Object> calls = new ArrayList<>();

	@Override
	public Object call(KrollObject thisObject, HashMap args) {
		calls.add(args);
		return null;
	}

	@Override
	public Object call(KrollObject thisObject, Object[] args) {
		// Only the first argument is kept; an empty array throws ArrayIndexOutOfBoundsException.
		calls.add(args[0]);
		return null;
	}
}
