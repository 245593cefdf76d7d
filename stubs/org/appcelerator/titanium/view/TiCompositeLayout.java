// Stand-in for Titanium's TiCompositeLayout: a plain layout that keeps its arrangement and the
// layout options of its children.
package org.appcelerator.titanium.view;

import android.content.Context;
import android.widget.FrameLayout;

import org.appcelerator.titanium.util.TiDimension;

public class TiCompositeLayout extends FrameLayout {
	public enum LayoutArrangement { DEFAULT, HORIZONTAL, VERTICAL }

	private final LayoutArrangement arrangement;

	public TiCompositeLayout(Context context, LayoutArrangement arrangement) {
		super(context);
		this.arrangement = arrangement;
	}

	public LayoutArrangement getArrangement() {
		return arrangement;
	}

	public static class LayoutParams extends FrameLayout.LayoutParams {
		public boolean autoFillsWidth, autoFillsHeight;
		public TiDimension optionWidth, optionHeight, optionBottom, optionRight;
		public int optionZIndex;

		public LayoutParams() {
			super(WRAP_CONTENT, WRAP_CONTENT);
		}
	}
}
