package ti.map.Shape;

import android.graphics.PointF;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import ti.map.PolylineProxy;

/**
 * Finds polylines passing within a distance of a point, treating longitude as x and latitude as y
 * in flat degrees. Per-call state lives in fields, so overlapping calls on one instance would mix
 * results.
 */
public class PolylineBoundary {
    public static double defaultDistance = 10;
    private PointF point;
    private PointF[] points;
    private double distance;
    public ArrayList<PolylineProxy> contains(ArrayList<PolylineProxy> polylines, LatLng point, double distance){
        ArrayList<PolylineProxy> results = new ArrayList<>();
        // The point and distance must be set before the loop, because contains() reads them from
        // fields.
        this.cast(point);
        this.distance = distance;

        for (int i = 0; i < polylines.size(); i++) {

            if (this.cast(polylines.get(i)).contains()) results.add(polylines.get(i));
        }
        return results;
    }

    protected PolylineBoundary cast(LatLng point) {
        // Casting to float keeps about 7 significant digits of each coordinate.
        this.point = new PointF((float) point.longitude, (float) point.latitude);
        return this;
    }

    protected PolylineBoundary cast(PolylineProxy polyline) {
        this.points = new PointF[polyline.getPolyline().getPoints().size()];

        for (int i = 0; i < this.points.length; i++) {
            LatLng point = polyline.getPolyline().getPoints().get(i);
            float longitude = (float)point.longitude;
            float latitude = (float)point.latitude;
            this.points[i] = new PointF(longitude, latitude);
        }
        return this;

    }
    public boolean contains() {
        return this.contains(this.points, this.point);
    }

    public boolean contains (PointF[] points, PointF p) {
        int i;

        for (i = 0; i < points.length; i++) {
            // Each point is paired with the next as a segment, so a polyline with 0 or 1 points
            // never matches.
            if (i + 1 == points.length) {
                return false;
            }
            double distancePtoAB = getDistance(p, points[i], points[i + 1]);
            // Inclusive: a point exactly at the distance matches.
            if (distancePtoAB <= this.distance) {
                return true;
            }
        }
        return false;
    }

    double getDistance(PointF p, PointF a, PointF b) {

        double x = b.x - a.x;
        double y = b.y - a.y;
        // The segment's length is 0.
        if (x == 0 && y == 0){
            return Math.sqrt((double) (p.x - a.x) * (p.x - a.x) + (double) (p.y - a.y) * (p.y - a.y));
        }

        // Consider the line extending the segment,
        // parameterized as A + t (B - A).
        // We find projection of point C onto the line.
        // It falls where t = [(C-A) . (B-A)] / |B-A|^2

        double t = ((p.x - a.x) * x + (p.y - a.y) * y) / (x * x + y * y);

        // Example: a=(0,0), b=(2,0). p=(1,1) gives t=0.5 and distance 1; p=(3,0) gives t=1.5,
        // nearest b, distance 1.
        if (t < 0) {
            //point is nearest to the first point i.e a
            return Math.sqrt((double) (p.x - a.x) * (p.x - a.x) + (double) (p.y - a.y) * (p.y - a.y));
        } else if (t > 1) {
            //point is nearest to the end point i.e b
            return Math.sqrt((double) (p.x - b.x) * (p.x - b.x) + (double) (p.y - b.y) * (p.y - b.y));
        } else {
            //if perpendicular line intersect the line segment.
            return Math.sqrt((p.x - (a.x + t * x)) * (p.x - (a.x + t * x))
                    +(p.y - (a.y + t * y)) * (p.y - (a.y + t * y)));
        }
    }
}
