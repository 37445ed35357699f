package nl.telsatro.Engine3D;

//
// Class : TVector3D
//
// Description : Helper class for vectors
//
// Events : -
//

public class TVector3D {

	public double x;
	public double y;
	public double z;

	public static int DBSCIENTIFIC = 0;
	public static int DBSTANDARD = 1;

	public TVector3D() {
		this(0.0, 0.0, 0.0);
	}

	public TVector3D(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public TVector3D(TVector3D v) {
		this(v.x, v.y, v.z);
	}

	/**
	 * Returns the cosine of the angle between the two vectors, not the angle itself; the sign of
	 * the dot product is kept, so the result runs from -1 to 1. A zero-length vector divides by
	 * zero and gives NaN.
	 */
	protected final double CosAngle(TVector3D v1,
			TVector3D v2) {
		double dot = VDotProduct(v1, v2);
		double sign = 1.0D;
		if (dot < 0.0D)
			sign = -1D;
		return (sign * Math.abs(dot))
				/ (v1.Modulus() * v2.Modulus());
	}

	public static final String Double2String(double d, int digits) {
		return Double2String(d, digits, DBSTANDARD);
	}

	/**
	 * format selects DBSCIENTIFIC or DBSTANDARD; digits is the number of digits. Standard format falls back
	 * to scientific when |d| is below 0.001 (which Java itself prints with an exponent), above
	 * 100000, or outside the range 10^-digits to 10^digits.
	 */
	public static final String Double2String(double d, int digits, int format) {
		StringBuffer result = new StringBuffer();
		if (format == DBSCIENTIFIC) {
			// exponent is the decimal exponent; for d = 0 the log is -infinity and exponent becomes a
			// very large negative int, which the exponent < -100 check turns into "0".
			int exponent = (int) Math.floor(Math.log(Math.abs(d)) / Math.log(10D));
			if (exponent < -100)
				return "0";
			double rest = Math.abs(d);
			// Sign and leading digit are written apart, so a negative number keeps its digits.
			if (d < 0D)
				result.append("-");
			result.append((int) Math.floor(rest / Math.pow(10D, exponent)));
			// Leading digit removed from the magnitude; each pass of the loop then peels off one
			// more digit, and the last digit is rounded. Example: 1234.5 with digits = 3 gives
			// "1.23e3".
			rest -= (int) Math.floor(rest / Math.pow(10D, exponent))
					* Math.pow(10D, exponent);
			result.append(".");
			int power = exponent - 1;
			for (int n = 0; n < digits - 1; n++) {
				result.append((int) Math.floor(rest / Math.pow(10D, power)));
				rest -= Math.floor(rest / Math.pow(10D, power)) * Math.pow(10D, power);
				power--;
			}

			result.append((int) Math.round(rest / Math.pow(10D, power)));
			result.append("e");
			result.append(exponent);
		} else if (((Math.abs(d) < 0.001D) | (Math.abs(d) > 100000D)
				| (Math.abs(d) < Math.pow(0.1D, digits)) | (Math
				.abs(d) > Math.pow(10D, digits)))) {
			return Double2String(d, digits, DBSCIENTIFIC);
		} else {
			// length is the kept length: digits digits plus the decimal point, plus one more for a minus
			// sign; longer output is cut off instead of rounded again.
			int length = digits + 1;
			if (d < 0D)
				length++;
			double scale = Math.pow(10D, digits);
			double invScale = Math.pow(0.1D, digits);
			result.append(Math.round(d * scale) * invScale);
			if (length < result.length()) {
				return result.toString().substring(0, length);
			}
		}
		return result.toString();
	}

	public final double Modulus() {
		return Math.sqrt(x * x + y * y + z * z);
	}

	public final double Modulus(TVector3D v) {
		return Math.sqrt(v.x * v.x + v.y * v.y
				+ v.z * v.z);
	}

	/**
	 * Negates this vector in place and returns this, whereas the overload with an argument returns
	 * a new vector.
	 */
	protected final TVector3D Negate() {
		return Vector3D(VScalarProduct(this, -1D));
	}

	protected final TVector3D Negate(TVector3D v) {
		return VScalarProduct(v, -1D);
	}

	/**
	 * Scales this vector to unit length in place; a zero vector is left as is and no division
	 * happens.
	 */
	public final TVector3D Normalize() {
		if (Modulus() != 0.0D) {
			Vector3D(VScalarProduct(this, 1.0D / Modulus()));
		}
		return Vector3D();
	}

	/**
	 * Returns a new unit vector, or the argument itself when it has zero length.
	 */
	public final TVector3D Normalize(TVector3D v) {
		TVector3D unit = v;
		if (Modulus(v) != 0.0D) {
			unit = VScalarProduct(v, 1.0D / Modulus(v));
		}
		return unit;
	}

	public static TVector3D NulVec() {
		return new TVector3D(0.0D, 0.0D, 0.0D);
	}

	/**
	 * Rotates this point by angle, in radians, around the axis through point with direction
	 * axis. The point is written in an orthonormal frame (ux..uz, vx..vz, axis
	 * ax..az), turned in the plane at right angles to the axis, and mapped back. A zero-length
	 * axis divides by zero.
	 */
	public void Rotate(TVector3D point, TVector3D axis, double angle) {
		double px = point.x;
		double py = point.y;
		double pz = point.z;
		double length = Math.sqrt(axis.x * axis.x + axis.y
				* axis.y + axis.z * axis.z);
		double ax = axis.x / length;
		double ay = axis.y / length;
		double az = axis.z / length;
		double vx = 0.0D;
		double vy = az;
		double vz = 0.0D;
		// When the axis lies along z, the default second frame vector (0, az, 0) is used, because
		// the general formula would divide by zero.
		if (ay != 0.0D | ax != 0.0D) {
			vz = -Math.sqrt(ax * ax + ay * ay);
			vx = (ax * az) / -vz;
			vy = (ay * az) / -vz;
		}
		double ux = vy * az - vz * ay;
		double uy = -vx * az + vz * ax;
		double uz = vx * ay - vy * ax;
		// Components of the offset from the axis point: u and v in the rotation plane, w
		// along the axis, which is left unchanged.
		double u = (x - px) * ux + (y - py) * uy + (z - pz) * uz;
		double v = (x - px) * vx + (y - py) * vy + (z - pz) * vz;
		double w = (x - px) * ax + (y - py) * ay + (z - pz) * az;
		double u0 = u;
		u = Math.cos(angle) * u0 - Math.sin(angle) * v;
		v = Math.sin(angle) * u0 + Math.cos(angle) * v;
		x = ux * u + vx * v + ax * w + px;
		y = uy * u + vy * v + ay * w + py;
		z = uz * u + vz * v + az * w + pz;
	}

	public static TVector3D StdXaxis() {
		return new TVector3D(1.0D, 0.0D, 0.0D);
	}

	public static TVector3D StdYaxis() {
		return new TVector3D(0.0D, 1.0D, 0.0D);
	}

	public static TVector3D StdZaxis() {
		return new TVector3D(0.0D, 0.0D, 1.0D);
	}

	public static final double String2Double(String s) {
		return new Double(s).doubleValue();
	}

	/**
	 * Moves this vector in place and returns this.
	 */
	public TVector3D Translate(double dx, double dy, double dz) {
		return Vector3D(x + dx, y + dy, z + dz);
	}

	public TVector3D Translate(TVector3D offset) {
		return Vector3D(x + offset.x, y + offset.y, z + offset.z);
	}

	protected final TVector3D VAdd(TVector3D v1,
			TVector3D v2) {
		TVector3D sum = new TVector3D();
		sum.x = v1.x + v2.x;
		sum.y = v1.y + v2.y;
		sum.z = v1.z + v2.z;
		return sum;
	}

	protected final TVector3D VCrossProduct(TVector3D v1,
			TVector3D v2) {
		return VCrossProduct(v1, v2, new TVector3D());
	}

	protected final TVector3D VCrossProduct(TVector3D v1,
			TVector3D v2, TVector3D result) {
		double cx = v1.y * v2.z - v1.z * v2.y;
		double cy = -v1.x * v2.z + v1.z * v2.x;
		double cz = v1.x * v2.y - v1.y * v2.x;
		return result.Vector3D(cx, cy, cz);
	}

	protected final double VDotProduct(TVector3D v1, TVector3D v2) {
		return v1.x * v2.x + v1.y * v2.y + v1.z * v2.z;
	}

	protected final TVector3D VPerpendicular(TVector3D v) {
		return VPerpendicular(v, new TVector3D());
	}

	/**
	 * Writes into v2 a vector at right angles to v1 and returns v2. For v1 along z the result is
	 * (0, v1.z, 0).
	 */
	protected final TVector3D VPerpendicular(TVector3D v1, TVector3D v2) {
		if ((v1.y == 0.0D) & (v1.x == 0.0D)) {
			v2.x = 0.0D;
			v2.y = v1.z;
			v2.z = 0.0D;
			return v2;
		}
		v2.z = -Math.sqrt(v1.x * v1.x + v1.y * v1.y);
		v2.x = (v1.x * v1.z) / -v2.z;
		v2.y = (v1.y * v1.z) / -v2.z;
		return v2;
	}

	/**
	 * Scales this vector in place and returns this.
	 */
	protected final TVector3D VScalarProduct(double factor) {
		return Vector3D(x * factor, y * factor, z * factor);
	}

	protected final TVector3D VScalarProduct(TVector3D v, double factor) {
		return VScalarProduct(v, factor, new TVector3D());
	}

	protected final TVector3D VScalarProduct(TVector3D v, double factor,
			TVector3D result) {

		return result.Vector3D(v.x * factor, v.y * factor,
				v.z * factor);
	}

	/**
	 * Subtracts in place, through Translate.
	 */
	protected final TVector3D VSubstract(TVector3D v) {
		return (Translate(-v.x, -v.y, -v.z));
	}

	protected final TVector3D VSubstract(TVector3D v1,
			TVector3D v2) {
		return (new TVector3D(v1.x - v2.x, v1.y
				- v2.y, v1.z - v2.z));
	}

	public final TVector3D Vector3D() {
		return this;
	}

	/**
	 * Sets all three components and returns this, so calls can be chained.
	 */
	public TVector3D Vector3D(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	public TVector3D Vector3D(TVector3D v) {
		return Vector3D(v.x, v.y, v.z);
	}

	public String toString() {
		return x + " " + y + " " + z;
	}
}
