/**
 * Holds the mass and size of a central body.
 */
class CentrBody {
  double mass;
  double size;
  public CentrBody(double m, double s) {
    mass=m;
    size=s;
  }
}
