/*
 * Holds a center point, a step counter and an untyped list of planets. Lookups by index or title
 * print an error and return null when nothing matches.
 */
package cyberix;

import java.awt.geom.Point2D;
import java.util.Vector;

/** Hvezdna soustava
 */

class SolarSystem {
	long Time=0;
	Point2D.Double center;
	Vector Planets;
	
	SolarSystem(double x, double y) {
		this.center=new Point2D.Double(x, y);
		this.Planets=new Vector(10);
	}
	
	public void addPlanet(Planet p) {
		Planets.add(p);
	}
	
	public Planet getPlanet(int i) {
		if (i < Planets.size()) {
			return (Planet)Planets.get(i);
		} else System.err.println("Specified planet does not exist!");
		return null;
	}
	
	public Planet getPlanet(String s) {
		for (int i=0;i<Planets.size();i++) {
			Planet p=(Planet)Planets.get(i);
			// The reference test lets a null title match a null s, and equals matches equal text
			// in a different object.
			if (p.Title==s || (p.Title!=null && p.Title.equals(s))) { return p; }
		}
		System.err.println("Specified planet does not exist!");
		return null;
	}
	
	public void setCenter(Point2D.Double c) {
		center = c;
	}
	
	public Point2D.Double getCenter() {
		return center;
	}

	public void incTime() {  Time+=1; }
	public void decTime() {  Time-=1; }

	
}
