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

	public TVector3D(TVector3D tVector3D) {
		this(tVector3D.x, tVector3D.y, tVector3D.z);
	}

	/**
	 * Returns the cosine of the angle between the two vectors, not the angle itself; the sign of
	 * the dot product is kept, so the result runs from -1 to 1. A zero-length vector divides by
	 * zero and gives NaN.
	 */
	protected final double CosAngle(TVector3D tVector3D,
			TVector3D tVector3D1) {
		double d2 = VDotProduct(tVector3D, tVector3D1);
		double d3 = 1.0D;
		if (d2 < 0.0D)
			d3 = -1D;
		return (d3 * Math.abs(d2))
				/ (tVector3D.Modulus() * tVector3D1.Modulus());
	}

	public static final String Double2String(double d, int i) {
		return Double2String(d, i, DBSTANDARD);
	}

	/**
	 * j selects DBSCIENTIFIC or DBSTANDARD; i is the number of digits. Standard format falls back
	 * to scientific when |d| is below 0.001 (which Java itself prints with an exponent), above
	 * 100000, or outside the range 10^-i to 10^i.
	 */
	public static final String Double2String(double d, int i, int j) {
		StringBuffer stringbuffer = new StringBuffer();
		if (j == DBSCIENTIFIC) {
			// k is the decimal exponent; for d = 0 the log is -infinity and k becomes a very large
			// negative int, which the k < -100 check turns into "0".
			int k = (int) Math.floor(Math.log(Math.abs(d)) / Math.log(10D));
			if (k < -100)
				return "0";
			double d2 = Math.abs(d);
			// Sign and leading digit are written apart, so a negative number keeps its digits.
			if (d < 0D)
				stringbuffer.append("-");
			stringbuffer.append((int) Math.floor(d2 / Math.pow(10D, k)));
			// Leading digit removed from the magnitude; each pass of the loop then peels off one
			// more digit, and the last digit is rounded. Example: 1234.5 with i = 3 gives
			// "1.23e3".
			d2 -= (int) Math.floor(d2 / Math.pow(10D, k))
					* Math.pow(10D, k);
			stringbuffer.append(".");
			int j1 = k - 1;
			for (int k1 = 0; k1 < i - 1; k1++) {
				stringbuffer.append((int) Math.floor(d2 / Math.pow(10D, j1)));
				d2 -= Math.floor(d2 / Math.pow(10D, j1)) * Math.pow(10D, j1);
				j1--;
			}

			stringbuffer.append((int) Math.round(d2 / Math.pow(10D, j1)));
			stringbuffer.append("e");
			stringbuffer.append(k);
		} else if (((Math.abs(d) < 0.001D) | (Math.abs(d) > 100000D)
				| (Math.abs(d) < Math.pow(0.1D, i)) | (Math
				.abs(d) > Math.pow(10D, i)))) {
			return Double2String(d, i, DBSCIENTIFIC);
		} else {
			// l is the kept length: i digits plus the decimal point, plus one more for a minus
			// sign; longer output is cut off instead of rounded again.
			int l = i + 1;
			if (d < 0D)
				l++;
			double d1 = Math.pow(10D, i);
			double d3 = Math.pow(0.1D, i);
			stringbuffer.append(Math.round(d * d1) * d3);
			if (l < stringbuffer.length()) {
				return stringbuffer.toString().substring(0, l);
			}
		}
		return stringbuffer.toString();
	}

	public final double Modulus() {
		return Math.sqrt(x * x + y * y + z * z);
	}

	public final double Modulus(TVector3D tVector3D) {
		return Math.sqrt(tVector3D.x * tVector3D.x + tVector3D.y * tVector3D.y
				+ tVector3D.z * tVector3D.z);
	}

	/**
	 * Negates this vector in place and returns this, whereas the overload with an argument returns
	 * a new vector.
	 */
	protected final TVector3D Negate() {
		return Vector3D(VScalarProduct(this, -1D));
	}

	protected final TVector3D Negate(TVector3D tVector3D) {
		return VScalarProduct(tVector3D, -1D);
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
	public final TVector3D Normalize(TVector3D tVector3D) {
		TVector3D tVector3D1 = tVector3D;
		if (Modulus(tVector3D) != 0.0D) {
			tVector3D1 = VScalarProduct(tVector3D, 1.0D / Modulus(tVector3D));
		}
		return tVector3D1;
	}

	public static TVector3D NulVec() {
		return new TVector3D(0.0D, 0.0D, 0.0D);
	}

	/**
	 * Rotates this point by angle d in radians around the axis through point tVector3D with
	 * direction tVector3D1. The point is written in an orthonormal frame (d11..d13, d8..d10, axis
	 * d5..d7), turned in the plane at right angles to the axis, and mapped back. A zero-length
	 * axis divides by zero.
	 */
	public void Rotate(TVector3D tVector3D, TVector3D tVector3D1, double d) {
		double d1 = tVector3D.x;
		double d2 = tVector3D.y;
		double d3 = tVector3D.z;
		double d4 = Math.sqrt(tVector3D1.x * tVector3D1.x + tVector3D1.y
				* tVector3D1.y + tVector3D1.z * tVector3D1.z);
		double d5 = tVector3D1.x / d4;
		double d6 = tVector3D1.y / d4;
		double d7 = tVector3D1.z / d4;
		double d8 = 0.0D;
		double d9 = d7;
		double d10 = 0.0D;
		// When the axis lies along z, the default second frame vector (0, 0, d7) is used, because
		// the general formula would divide by zero.
		if (d6 != 0.0D | d5 != 0.0D) {
			d10 = -Math.sqrt(d5 * d5 + d6 * d6);
			d8 = (d5 * d7) / -d10;
			d9 = (d6 * d7) / -d10;
		}
		double d11 = d9 * d7 - d10 * d6;
		double d12 = -d8 * d7 + d10 * d5;
		double d13 = d8 * d6 - d9 * d5;
		// Components of the offset from the axis point: d14 and d15 in the rotation plane, d16
		// along the axis, which is left unchanged.
		double d14 = (x - d1) * d11 + (y - d2) * d12 + (z - d3) * d13;
		double d15 = (x - d1) * d8 + (y - d2) * d9 + (z - d3) * d10;
		double d16 = (x - d1) * d5 + (y - d2) * d6 + (z - d3) * d7;
		double d17 = d14;
		d14 = Math.cos(d) * d17 - Math.sin(d) * d15;
		d15 = Math.sin(d) * d17 + Math.cos(d) * d15;
		x = d11 * d14 + d8 * d15 + d5 * d16 + d1;
		y = d12 * d14 + d9 * d15 + d6 * d16 + d2;
		z = d13 * d14 + d10 * d15 + d7 * d16 + d3;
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
	public TVector3D Translate(double d, double d1, double d2) {
		return Vector3D(x + d, y + d1, z + d2);
	}

	public TVector3D Translate(TVector3D TVector3D) {
		return Vector3D(x + TVector3D.x, y + TVector3D.y, z + TVector3D.z);
	}

	protected final TVector3D VAdd(TVector3D tVector3D,
			TVector3D tVector3D1) {
		TVector3D tVector3D2 = new TVector3D();
		tVector3D2.x = tVector3D.x + tVector3D1.x;
		tVector3D2.y = tVector3D.y + tVector3D1.y;
		tVector3D2.z = tVector3D.z + tVector3D1.z;
		return tVector3D2;
	}

	protected final TVector3D VCrossProduct(TVector3D tVector3D,
			TVector3D tVector3D1) {
		return VCrossProduct(tVector3D, tVector3D1, new TVector3D());
	}

	protected final TVector3D VCrossProduct(TVector3D tVector3D,
			TVector3D tVector3D1, TVector3D vector3d2) {
		double d1 = tVector3D.y * tVector3D1.z - tVector3D.z * tVector3D1.y;
		double d2 = -tVector3D.x * tVector3D1.z + tVector3D.z * tVector3D1.x;
		double d3 = tVector3D.x * tVector3D1.y - tVector3D.y * tVector3D1.x;
		return vector3d2.Vector3D(d1, d2, d3);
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
	protected final TVector3D VScalarProduct(double d) {
		return Vector3D(x * d, y * d, z * d);
	}

	protected final TVector3D VScalarProduct(TVector3D tVector3D, double d) {
		return VScalarProduct(tVector3D, d, new TVector3D());
	}

	protected final TVector3D VScalarProduct(TVector3D tVector3D, double d,
			TVector3D tVector3D1) {

		return tVector3D1.Vector3D(tVector3D.x * d, tVector3D.y * d,
				tVector3D.z * d);
	}

	/**
	 * Subtracts in place, through Translate.
	 */
	protected final TVector3D VSubstract(TVector3D tVector3D) {
		return (Translate(-tVector3D.x, -tVector3D.y, -tVector3D.z));
	}

	protected final TVector3D VSubstract(TVector3D tVector3D,
			TVector3D tVector3D1) {
		return (new TVector3D(tVector3D.x - tVector3D1.x, tVector3D.y
				- tVector3D1.y, tVector3D.z - tVector3D1.z));
	}

	public final TVector3D Vector3D() {
		return this;
	}

	/**
	 * Sets all three components and returns this, so calls can be chained.
	 */
	public TVector3D Vector3D(double d, double d1, double d2) {
		x = d;
		y = d1;
		z = d2;
		return this;
	}

	public TVector3D Vector3D(TVector3D TVector3D) {
		return Vector3D(TVector3D.x, TVector3D.y, TVector3D.z);
	}

	public String toString() {
		return new String(new StringBuffer(String.valueOf(x)).append(" ")
				.append(y).append(" ").append(z).toString());
	}
}
