package vector.shape;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;

import api.Bounds;

import app.geometry3.Matrix;

public class PathDrawable implements Cloneable {
    public PaintState style;
    public ArrayList paths = new ArrayList(1);
    public boolean needsRedraw;
    public objects.BaseValue baseValue;
    public IdentityHashMap tags = new IdentityHashMap();
    public Matrix transform = new Matrix();

    public PathDrawable(Bounds bounds) {
        shared.SharedValue defaultValue = shared.SharedDefaults.INSTANCE.value;
        this.style = new PaintState();
        Paint.Cap cap = Paint.Cap.BUTT;
        Paint.Join join = Paint.Join.MITER;
        new lines.LinePattern();
        HashMap hashMap = mapping.MappingTable.ENTRIES;
        ArrayList arrayList = paths;
        // Corners go (x1,y1), (x2,y1), (x2,y2), (x1,y2); bounds 0,0 to 10,5 give (0,0), (10,0),
        // (10,5), (0,5).
        float a2 = bounds.getX1();
        float b2 = bounds.getY1();
        float c2 = bounds.getX2();
        float d2 = bounds.getY2();
        // Starts with a single rectangular path covering the bounds
        Path path = new Path();
        path.moveTo(a2, b2);
        path.lineTo(c2, b2);
        path.lineTo(c2, d2);
        path.lineTo(a2, d2);
        path.close();
        arrayList.add(path);
    }

    @Override // java.lang.Object
    public final PathDrawable clone() {
        try {
            PathDrawable obj = (PathDrawable) super.clone();
            obj.style = this.style.clone();
            obj.transform = this.transform.clone();
            // The copy gets its own path list and tag map, as well as its own style and transform
            // clones, so adding to either drawable leaves the other unchanged.
            obj.paths = new ArrayList(this.paths);
            obj.tags = new IdentityHashMap(this.tags);
            // A copy always starts with needsRedraw cleared, whatever the source held.
            obj.needsRedraw = false;
            return obj;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
