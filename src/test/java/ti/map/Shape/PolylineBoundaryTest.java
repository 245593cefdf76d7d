/*
 * Checks which polylines PolylineBoundary.contains keeps for the point (1, 2) and distance 1. Six
 * cases cover a near segment, a far one, a lone point, a segment exactly at the distance, and two
 * zero-length segments.
 */
package ti.map.Shape;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ti.map.PolylineProxy;

@RunWith(RobolectricTestRunner.class)
public class PolylineBoundaryTest {
	@Test
	public void onlyPolylinesWithASegmentNearThePointAreReturned() {
		// near lies 0.5 below the point; single sits on the point but has no segment, so it is
		// excluded.
		PolylineProxy near = polyline(new LatLng(0.5, 0), new LatLng(0.5, 4));
		PolylineProxy far = polyline(new LatLng(10, 10), new LatLng(12, 14));
		PolylineProxy single = polyline(new LatLng(1, 2));
		// atDistance is exactly 1 from the point, so the bound must be inclusive.
		PolylineProxy atDistance = polyline(new LatLng(2, -1), new LatLng(2, 5));
		// samePoints is 0.5 away and samePointsFar is √10 ≈ 3.16 away, so only the first is kept.
		PolylineProxy samePoints = polyline(new LatLng(1, 2.5), new LatLng(1, 2.5));
		PolylineProxy samePointsFar = polyline(new LatLng(2, 5), new LatLng(2, 5));

		List<PolylineProxy> found = new PolylineBoundary().contains(
				new ArrayList<>(Arrays.asList(near, far, single, atDistance, samePoints, samePointsFar)), new LatLng(1, 2), 1);
		// Matches are expected in input order.
		assertEquals(Arrays.asList(near, atDistance, samePoints), found);
	}

	private static PolylineProxy polyline(LatLng... points) {
		return new PolylineProxy(new Polyline(Arrays.asList(points)));
	}
}
