// Stand-in for the ti.map module's PolylineProxy, which no registry serves: the polyline it shows.
package ti.map;

import com.google.android.gms.maps.model.Polyline;

public class PolylineProxy {
	private final Polyline polyline;

	public PolylineProxy(Polyline polyline) {
		this.polyline = polyline;
	}

	public Polyline getPolyline() {
		return polyline;
	}
}
