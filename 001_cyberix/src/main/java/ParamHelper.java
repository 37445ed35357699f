/*
 * Reads one applet parameter at a time: setParamName fetches and stores the value, and the
 * accessors return it converted. They fall back to the given default when the value is missing or
 * can't be parsed.
 */
import java.applet.Applet;
import java.awt.Color;

/**
	A little helper class for reading applet parameters and
	parsing their values.
*/

class ParamHelper
{
	public ParamHelper(Applet a)
	{
		applet = a;
	}

	/**
	 * Call this before the accessors; until then Value is null, so the accessors with defaults
	 * return them and asString returns null.
	 */
	public void setParamName(String name)
	{
		Name  = name;
		Value = applet.getParameter(Name);
	}

	public boolean hasValue()
	{
		return Value != null;
	}

	public String asString()
	{
		return Value;
	}

	public String asStr(String def)
	{
		if (hasValue())
			return Value;
		else
			return def;
	}

	/**
	 * A missing value also yields def, because parseInt throws NumberFormatException for null.
	 */
	public int asInt(int def)
	{
		try
			{
				return Integer.parseInt(Value);
			}
		catch (NumberFormatException e)
			{
				return def;
			}
	}

	/**
	 * Clamps the parsed value into [min, max]: a parsed 150 with bounds 0 and 100 gives 100.
	 */
	public int asIntBounds(int def, int min, int max)
	{
		return Math.min(max, Math.max(asInt(def), min));
	}

	public double asDouble(double def)
	{
		if (!hasValue()) return def;
		try
			{
				return Double.valueOf(Value).doubleValue();
			}
		catch (NumberFormatException e)
			{
				return def;
			}
	}

	public double asDoubleBounds(double def, double min, double max)
	{
		return Math.min(max, Math.max(asDouble(def), min));
	}

	public Color asColor(Color def)
	{
		if (!hasValue()) return def;
		try
			{
				// Expects '#' followed by hex digits, so "#00ff00" parses to 0x00ff00. An empty
				// value throws IndexOutOfBoundsException and a lone "#" fails parseInt, and both
				// give def.
				if (Value.charAt(0) != '#') return def;
					int c;
					try
					{
						c = Integer.parseInt(Value.substring(1), 16);
					}
					catch (NumberFormatException e)
					{
						return def;
					}
					return new Color(c);
			}
			catch (IndexOutOfBoundsException e)
			{
				return def;
			}
	}

	Applet applet; // The applet
	String Name;   // The name of the parameter
	String Value;  // the value of the parameter
}
