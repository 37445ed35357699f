package cs.jendap.Spectral;

import java.awt.Color;

/**
 * A chemical element known by its atomic number; number 0 is no element. The symbol names the
 * element's data file, the table colour is that of its block in the periodic table.
 */
public class Element
{
  public Element()
  {
    // Number 0 is no element: its symbol and name are "".
    this(0);
  }

  public Element(int number)
  {
    super();
    atomicNumber = number;
  }

  public int getAtomicNumber()
  {
    return atomicNumber;
  }

  /**
   * The number is not range-checked; getSymbol and getName throw ArrayIndexOutOfBoundsException
   * outside 0..118.
   */
  public void setAtomicNumber(int number)
  {
    atomicNumber = number;
  }

  public String getSymbol()
  {
    return symbols[atomicNumber];
  }

  // looks the element up by its symbol
  public void setSymbol(String symbol)
  {
    // The loop starts at 1, so "" never selects no element. An exact, case-sensitive match is
    // needed; with no match the number is kept, and null throws.
    for (int i = 1; i < symbols.length; i++)
      if (symbols[i].compareTo(symbol) == 0) atomicNumber = i;
  }

  public String getName()
  {
    return names[atomicNumber];
  }

  // looks the element up by its name
  public void setName(String name)
  {
    // Same rules as setSymbol: exact match from index 1, with the number kept when nothing
    // matches.
    for (int i = 1; i < names.length; i++)
      if (names[i].compareTo(name) == 0) atomicNumber = i;
  }

  /**
   * s block red, p block yellow, d block blue, f block green. Lanthanum to ytterbium and actinium
   * to nobelium are the f block, as the bottom rows of ElementTable show them.
   */
  public Color getTableColor()
  {
    int n = atomicNumber;
    // Groups 1 and 2, plus helium.
    if (n == 1 || n == 2 || n == 3 || n == 4 || n == 11 || n == 12 || n == 19 || n == 20
        || n == 37 || n == 38 || n == 55 || n == 56 || n == 87 || n == 88)
      return sColor;
    if ((n >= 57 && n <= 70) || (n >= 89 && n <= 102))
      return fColor;
    // Groups 3 to 12. Lutetium and lawrencium count as d here, because the f ranges end at 70 and
    // 102.
    if ((n >= 21 && n <= 30) || (n >= 39 && n <= 48) || (n >= 71 && n <= 80) || (n >= 103 && n <= 112))
      return dColor;
    // Everything else gets the p colour, including number 0.
    return pColor;
  }

  private int atomicNumber;

  private static final Color sColor = new Color(255, 176, 176);
  private static final Color pColor = new Color(255, 240, 160);
  private static final Color dColor = new Color(176, 208, 255);
  private static final Color fColor = new Color(176, 240, 176);

  // index is the atomic number; index 0 is no element
  private static final String symbols[] = {"",
    "H", "He", "Li", "Be", "B", "C", "N", "O", "F", "Ne",
    "Na", "Mg", "Al", "Si", "P", "S", "Cl", "Ar", "K", "Ca",
    "Sc", "Ti", "V", "Cr", "Mn", "Fe", "Co", "Ni", "Cu", "Zn",
    "Ga", "Ge", "As", "Se", "Br", "Kr", "Rb", "Sr", "Y", "Zr",
    "Nb", "Mo", "Tc", "Ru", "Rh", "Pd", "Ag", "Cd", "In", "Sn",
    "Sb", "Te", "I", "Xe", "Cs", "Ba", "La", "Ce", "Pr", "Nd",
    "Pm", "Sm", "Eu", "Gd", "Tb", "Dy", "Ho", "Er", "Tm", "Yb",
    "Lu", "Hf", "Ta", "W", "Re", "Os", "Ir", "Pt", "Au", "Hg",
    "Tl", "Pb", "Bi", "Po", "At", "Rn", "Fr", "Ra", "Ac", "Th",
    "Pa", "U", "Np", "Pu", "Am", "Cm", "Bk", "Cf", "Es", "Fm",
    "Md", "No", "Lr", "Rf", "Db", "Sg", "Bh", "Hs", "Mt", "Ds",
    "Rg", "Cn", "Nh", "Fl", "Mc", "Lv", "Ts", "Og"};

  private static final String names[] = {"",
    "Hydrogen", "Helium", "Lithium", "Beryllium", "Boron",
    "Carbon", "Nitrogen", "Oxygen", "Fluorine", "Neon",
    "Sodium", "Magnesium", "Aluminium", "Silicon", "Phosphorus",
    "Sulfur", "Chlorine", "Argon", "Potassium", "Calcium",
    "Scandium", "Titanium", "Vanadium", "Chromium", "Manganese",
    "Iron", "Cobalt", "Nickel", "Copper", "Zinc",
    "Gallium", "Germanium", "Arsenic", "Selenium", "Bromine",
    "Krypton", "Rubidium", "Strontium", "Yttrium", "Zirconium",
    "Niobium", "Molybdenum", "Technetium", "Ruthenium", "Rhodium",
    "Palladium", "Silver", "Cadmium", "Indium", "Tin",
    "Antimony", "Tellurium", "Iodine", "Xenon", "Caesium",
    "Barium", "Lanthanum", "Cerium", "Praseodymium", "Neodymium",
    "Promethium", "Samarium", "Europium", "Gadolinium", "Terbium",
    "Dysprosium", "Holmium", "Erbium", "Thulium", "Ytterbium",
    "Lutetium", "Hafnium", "Tantalum", "Tungsten", "Rhenium",
    "Osmium", "Iridium", "Platinum", "Gold", "Mercury",
    "Thallium", "Lead", "Bismuth", "Polonium", "Astatine",
    "Radon", "Francium", "Radium", "Actinium", "Thorium",
    "Protactinium", "Uranium", "Neptunium", "Plutonium", "Americium",
    "Curium", "Berkelium", "Californium", "Einsteinium", "Fermium",
    "Mendelevium", "Nobelium", "Lawrencium", "Rutherfordium", "Dubnium",
    "Seaborgium", "Bohrium", "Hassium", "Meitnerium", "Darmstadtium",
    "Roentgenium", "Copernicium", "Nihonium", "Flerovium", "Moscovium",
    "Livermorium", "Tennessine", "Oganesson"};
}
