/*
 * Adds a polar point, scaled by zoom, around the graph centre.
 */
package IxdaZo;

import java.awt.Polygon;

public class MyPolygon extends Polygon {
  void add(double R, double alpha){
    addPoint(DE.XXS+(int)(DE.zoom*DE.Xm*R*Math.sin(alpha)),DE.YYS+(int)(DE.zoom*DE.Ym*R*Math.cos(alpha)));
  }
}
