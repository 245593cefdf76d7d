// Stand-in for Google Maps' Polyline, which only Google's map renderer makes: its points.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
	private final List<LatLng> points;

	public Polyline(List<LatLng> points) {
		this.points = new ArrayList<>(points);
	}

	public List<LatLng> getPoints() {
		return new ArrayList<>(points);
	}
}
