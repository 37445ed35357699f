/*
 * Draws the spectral lines of a chosen element as one-pixel vertical columns, coloured by
 * wavelength, with a labelled tick ruler beneath, inside a Swing component owned by an applet.
 * Choosing an element loads its line records from a zip next to the applet's code base. update()
 * then puts each line that lies inside the window spectrumLeft..spectrumLeft+spectrumWidth, and
 * whose ionization is enabled, into a per-pixel bucket, and repaints. Pan and zoom methods only
 * change that window and call update(). The linear or logarithmic mapping in
 * getWavelength/getPosition is shared by binning, painting and zooming.
 */
package cs.jendap.Spectral;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.JApplet;
import javax.swing.JComponent;

public class SpectrumCanvas extends JComponent implements MouseListener, MouseMotionListener {
  
  public SpectrumCanvas(JApplet controller) {
    this.controller = controller;
    // One bucket per pixel column, indexed directly by getPosition, so the component must stay at
    // most 1024 pixels wide.
    visibleLines = new SpectralLinesAtPosition[1024];
    for (int i = 0; i < 1024; i++)
      visibleLines[i] = new SpectralLinesAtPosition();
  
    element = new Element();
    visibleIonizations = new boolean[6];
    // -1 means no line data is loaded; paintComponent then draws only the plain colour band.
    spectralLinesNumber = -1;
    // -1 means no mouse press or drag is recorded.
    selectedPositionE = -1;
    selectedPositionS = -1;
    
    showVisibleSpectrum();
    addMouseMotionListener(this);
    addMouseListener(this);
  }
  
  public void update() {
    // Every pan or zoom calls this, so it also discards any pending mouse selection.
    selectedPositionE = -1;
    selectedPositionS = -1;
    updateVisibleLines();
    repaint();
  }
  
  public void addLineSelect(LineSelect lineSelect) {
    this.lineSelect = lineSelect;
  }
  
  public void setElement(Element element) {
    // A null element, or one with the same atomic number, is ignored and nothing is reloaded.
    if ((element != null) && (element.getAtomicNumber() != this.element.getAtomicNumber())) {
      this.element = element;
      loadSpectralLines();
      update();
      // addLineSelect must have been called before the first element change.
      lineSelect.setSelectedLine(null);
    }
  }
    
  private void updateVisibleLines() {
    SpectralLine selectedLine = null;
    for (int i = 0; i < getWidth(); i++)
      visibleLines[i].clear();
      
    double actualWavelength;
    
    for (int i = 0; i < spectralLinesNumber; i++) {
      actualWavelength = spectralLines[i].getWavelength();
      // The strict bounds leave out lines exactly on the window edges. For example, with a
      // 380..720 linear window on 340 pixels, 500 maps to (500-380)/340*340 = pixel 120.
      if ((actualWavelength > spectrumLeft) && (actualWavelength < (spectrumLeft + spectrumWidth)) && getIonizationVisibility(spectralLines[i].getIonization()))
        visibleLines[getPosition(actualWavelength)].addLine(spectralLines[i]);
    }
  }
  
  private void loadSpectralLines() {
    String elementsRelativeDirectory = "elements/";
    URL datafileUrl = null;
    // Resetting first means any early return below leaves the "no data" state.
    spectralLinesNumber = -1;
    spectralLines = null;
    
    try {
      // For example, the symbol Fe gives codeBase + "elements/Fe.zip".
      datafileUrl = new URL(controller.getCodeBase(), elementsRelativeDirectory.concat(element.getSymbol()).concat(".zip"));
    }
    catch (MalformedURLException e) {
      System.out.println(e.toString());
      return;
    }
    
    try (InputStream datafileStream = datafileUrl.openStream()) {
      ZipInputStream zipInputStream = new ZipInputStream(datafileStream);
      ZipEntry zipEntry = zipInputStream.getNextEntry();
      // Only the first entry is read, and its name must equal the bare symbol; otherwise the count
      // stays -1.
      if (zipEntry.getName().compareTo(element.getSymbol()) != 0) return;
      // each record is a fixed-width line of 26 characters
      spectralLinesNumber = (int) (zipEntry.getSize()/26);
      System.out.println("Founded " + spectralLinesNumber + " spectral lines for element " + element.getName());
      BufferedReader datafileReader = new BufferedReader(new InputStreamReader(zipInputStream));
      StringBuffer line = new StringBuffer(26);
      spectralLines = new SpectralLine[spectralLinesNumber];

      // These values carry over between records, so a field that fails to parse keeps the previous
      // record's value. The starting ionization 6 lies outside 0..5, so getIonizationVisibility
      // hides such lines.
      int ionization = 6, intenzity = -1, intenzityPos, wavelenghtPos;
      String info;
      char lastChar;
      double wavelenght = -1;
      
      for (int i = 0; i < spectralLinesNumber; i++) {
        line.insert(0, datafileReader.readLine());

        try {
          // Column 0 holds a 1-based ionization stage, turned into a 0-based index into
          // visibleIonizations.
          ionization = Integer.parseInt(line.substring(0, 1));
          ionization--;
        } catch (NumberFormatException e) {}
        
        // Intensity sits right-aligned in columns 2-6: leading spaces are skipped and the rest up
        // to column 7 is parsed, so "   42" gives 42.
        intenzityPos = 2;
        while (intenzityPos < 7)
          if (line.charAt(intenzityPos) == ' ')
            intenzityPos++;
          else
            try {
              intenzity = Integer.parseInt(line.substring(intenzityPos, 7));
              break;
            } catch (NumberFormatException e) {break;}
        
        info = line.substring(8, 11);
        
        // Wavelength sits right-aligned in columns 12-22 and is divided by 10 into the units of
        // the 380..720 colour range; for example, 5000.0 becomes 500.0.
        wavelenghtPos = 12;
        while (wavelenghtPos < 23)
          if (line.charAt(wavelenghtPos) == ' ')
            wavelenghtPos++;
          else
            try {
              wavelenght = Double.parseDouble(line.substring(wavelenghtPos, 23));
              wavelenght /= 10;
              break;
            } catch (NumberFormatException e) {break;}
            
        // Column 24 is a one-character flag stored with the line.
        lastChar = line.charAt(24);

        spectralLines[i] = new SpectralLine(ionization, intenzity, info, wavelenght, lastChar);
      }
    }
    catch (IOException e) {
      System.out.println(e.toString());
      // Marks the element as having no data, so the "no data" text is painted.
      spectralLinesNumber = -1;
    }
    catch (NullPointerException e) {
      System.out.println(e.toString());
    }
  }

  public void paintComponent(Graphics g) {
    int rulerLines = 12;
    
    Insets insets = getInsets();
    int left = insets.left;
    int right = getWidth() - insets.right;
    int bottom = getHeight() - insets.bottom;
    int top = insets.top;
    int width = right - left;
    int height = bottom - top;

    // The ruler and line columns are drawn only when an element is chosen (non-zero atomic number)
    // and its lines loaded.
    if ((element.getAtomicNumber() != 0) && (spectralLinesNumber != -1)) {
      g.setColor(getBackground());
      g.fillRect(left, bottom-24, width, 24);
      g.setColor(Color.black);
      g.drawLine(left, bottom-21, right, bottom-21);
      // base is the largest power of ten not above width/12. For width 340: 340/12 = 28.3, and
      // floor(log10) = 1, so base = 10. Then coef = int(340/10/12) = 2, which stays 2, since only
      // values above 2 become 5, so ticks fall every 20.
      double base = Math.exp(Math.log(10)*Math.floor(Math.log((spectrumWidth)/rulerLines)/Math.log(10)));
      int coef = (int)(spectrumWidth/base/rulerLines);
      if (coef > 2) coef = 5;
      int actualCoef = -7*coef;
      // Rounds spectrumLeft down to a multiple of 4*coef base units, so that every fourth
      // (labelled) tick lands on a round value. For left 380: int(380/10/2/4) = 4, giving baseLeft
      // 32, which is 320.
      int baseLeft = 4*coef*(int)(spectrumLeft/base/coef/4);
      int actualX;
      int actualWavelenght;
      for (int i = -7; i < 27; i++) {
        actualX = getPosition(base*(baseLeft + coef*i));
        g.drawLine(actualX, bottom-22, actualX, bottom-15);
        // actualCoef starts at -7*coef and grows by coef each step, so it always equals coef*i and
        // the label matches its tick.
        actualWavelenght = (int)(base*(baseLeft + actualCoef));
        // Units 1 multiplies the label by 10, back to the scale of the raw file values.
        if (scaleUnits == 1) actualWavelenght *= 10;
        if (i%4 == 0) g.drawString(String.valueOf(actualWavelenght), actualX-12, bottom-1);
        actualCoef += coef;
      }
      for (int i = left; i < right; i++) {
        // With type 0, empty columns are black and columns with lines are coloured; type 1 inverts
        // this, giving black at line columns over a coloured band.
        if (((visibleLines[i].getNumber() == 0)^(spectrumType == 1)))
          g.setColor(Color.black);
        else
          g.setColor(getColor(getWavelength(i)));
        g.drawLine(i, top, i, bottom - 24);
      }
    }
    else {
      // Resets the window even while painting, so the band always shows 380..720 when there is no
      // data.
      spectrumLeft = 380; spectrumWidth = 340;
      for (int i = left; i < right; i++) {
        g.setColor(getColor(getWavelength(i)));
        g.drawLine(i, top, i, bottom);
      }
      if (element.getAtomicNumber() != 0) {
        g.setColor(Color.black);
        g.drawString("There are no data for element this element :-(", getWidth()/2 - 175, getHeight()/2);
      }
    }
  }
  
  public void setSpectrumType(int spectrumType) {
    // Accepts only the opposite of the current 0/1 value, so the call acts as a toggle and any
    // other value is ignored.
    if (spectrumType == (1 - this.spectrumType))
      this.spectrumType = spectrumType;
  }
  
  public int getSpectrumType() {
    return spectrumType;
  }
  
  public void setSpectrumOpacity(double spectrumOpacity) {
    // Clamps the opacity to 0..1.
    if (spectrumOpacity < 0)
      this.spectrumOpacity = 0;
    else
      if (spectrumOpacity > 1)
        this.spectrumOpacity = 1;
      else
        this.spectrumOpacity = spectrumOpacity;
  }
  
  public double getSpectrumOpacity() {
    return spectrumOpacity;
  }
  
  /**
   * The window setters do not rebin lines; update() must follow.
   */
  public void setSpectrumLeft(double spectrumLeft) {
    this.spectrumLeft = spectrumLeft;
  }

  public double getSpectrumLeft() {
    return spectrumLeft;
  }
  
  public void setSpectrumWidth(double spectrumWidth) {
    this.spectrumWidth = spectrumWidth;
  }
  
  public double getSpectrumWidth() {
    return spectrumWidth;
  }
  
  public void setScaleType(int scaleType) {
    // Same 0/1 toggle rule as setSpectrumType.
    if (scaleType == (1 - this.scaleType))
      this.scaleType = scaleType;
  }
  
  public int getScaleType() {
    return scaleType;
  }
  
  public void setScaleUnits(int scaleUnits) {
    if (scaleUnits == (1 - this.scaleUnits))
      this.scaleUnits = scaleUnits;
  }
  
  public void moveSpectrumLeft() {
    // Pans by a quarter of the width on the linear scale, and by width/e^4 (about 1.8%) on the log
    // scale.
    if (scaleType == 0)
      spectrumLeft -= spectrumWidth/4;
    else
      spectrumLeft -= spectrumWidth/Math.exp(4);

    update();
  }
  
  public void moveSpectrumRight() {
    if (scaleType == 0)
      spectrumLeft += spectrumWidth/4;
    else
      spectrumLeft += spectrumWidth/Math.exp(4);

    update();
  }
  
  public void showVisibleSpectrum() {
    spectrumLeft = 380; spectrumWidth = 340;
    update();
  }
  
  public void showFullSpectrum() {
    // Spans from 0 to 5% past the longest wavelength; for example, a maximum of 800 gives a width
    // of 840.
    if (spectralLinesNumber >= 1) {
      spectrumLeft = 0;
      double temp = -1;
      for (int i = 0; i < spectralLinesNumber; i++)
        if (temp < spectralLines[i].getWavelength())
          temp = spectralLines[i].getWavelength();
      spectrumWidth = (1.05)*temp;
      update();
    } else
      showVisibleSpectrum();
  }
  
  public void zoomInSpectrum() {
    // With no selection, zooms to the middle third: left 400 and width 300 become left 500 and
    // width 100.
    if (selectedPositionS == -1) {
      spectrumWidth /= 3;
      spectrumLeft += spectrumWidth;
    } else {
      double xs = getWavelength(selectedPositionS);
      double xe = getWavelength(selectedPositionE);
      // A drag zooms to the dragged range; a plain click (start equals end) zooms threefold,
      // centred on the click.
      if ((selectedPositionS != selectedPositionE)&&(selectedPositionE != -1)) {
        spectrumLeft = Math.min(xs, xe);
        spectrumWidth = Math.abs(xs - xe);
      }
      else {
        spectrumWidth /= 3;
        spectrumLeft = xs - spectrumWidth/2;
      }
      selectedPositionS = -1;
    }
    update();
  }
  
  public void zoomOutSpectrum() {
    // The inverse of the middle-third zoom: left 500 and width 100 become left 400 and width 300.
    spectrumLeft -= spectrumWidth;
    spectrumWidth *= 3;
    update();
  }
  
  public void setIonizationVisibility(int ionization, boolean value) {
    // Indexes outside the six stages are ignored.
    if ((ionization >= 0) && (ionization < visibleIonizations.length))
      visibleIonizations[ionization] = value;
  }

  public boolean getIonizationVisibility(int ionization) {
    if ((ionization >= 0) && (ionization < visibleIonizations.length))
      return visibleIonizations[ionization];
    else
      return false;
  }
    
  /**
   * On the log scale, with x = i/width, the result is left + (e^(3x)-1)/(e^3-1)*spectrumWidth.
   * Pixel 0 maps to left and the last edge to left+width; the midpoint maps to only about 18% of
   * the width, which gives finer detail at short wavelengths.
   */
  private double getWavelength(int i) {
    if (scaleType == 0)
      return spectrumLeft + (double)i/getWidth()*spectrumWidth;
    else
      return spectrumLeft + (Math.exp(logScaleConst*i/getWidth()) - 1)*spectrumWidth/(Math.exp(logScaleConst) - 1);
  }
    
  /**
   * Inverse of getWavelength, truncated to a whole pixel.
   */
  private int getPosition(double wavelength) {
    if (scaleType == 0)
      return (int)((wavelength - spectrumLeft)/spectrumWidth*getWidth());
    else
      return (int)(Math.log((wavelength - spectrumLeft)/spectrumWidth*(Math.exp(logScaleConst) - 1) + 1)*getWidth()/logScaleConst);
  }
  
  private Color getColor(double wavelength) {
    double red = 0;
    double green = 0;
    double blue = 0;
    
    // Wavelengths outside 380..720 are drawn white.
    if ((wavelength < 380)||(wavelength > 720)) {
      red = 1;
      green = 1;
      blue = 1;
    }
    else {
         if ((wavelength >= 380)&&(wavelength <= 440)) {
        red = -1 * (wavelength - 440)/60;
        green = 0;
        blue = 1;
      }
      else if ((wavelength >= 440)&&(wavelength <= 490)) {
        red = 0;
        green = (wavelength - 440)/50;
        blue = 1;
      }
      else if ((wavelength >= 490)&&(wavelength <= 510)) {
        red = 0;
        green = 1;
        blue = -1 * (wavelength - 510)/20;
      }
      else if ((wavelength >= 510)&&(wavelength <= 580)) {
        red = (wavelength - 510)/70;
        green = 1;
        blue = 0;
      }
      else if ((wavelength >= 580)&&(wavelength <= 645)) {
        red = 1;
        green = -1 * (wavelength - 645)/65;
        blue = 0;
      }
      else if ((wavelength >= 645)&&(wavelength <= 780)) {
        // Because of the outer check, this branch only runs up to 720, where red is 60/135 ≈ 0.44.
        red = -1 * (wavelength - 780)/135;
        green = 0;
        blue = 0;
      }
    }
      
    // Scales every channel by e^(opacity-1): 1 at opacity 1, and about 0.37 at the default 0.
    double temp = 1/Math.exp(1 - spectrumOpacity);
    red *= temp;
    green *= temp;
    blue *= temp;
    
    return new Color((float)red, (float)green, (float)blue);
  }
  
  public void mouseClicked(MouseEvent mouseEvent) {}
  public void mouseDragged(MouseEvent mouseEvent) {}
  public void mouseEntered(MouseEvent mouseEvent) {}
  public void mouseExited(MouseEvent mouseEvent) {}
  
  public void mouseMoved(MouseEvent evt) {
    // Scans left from the cursor to the first non-empty bucket; nothing is reported if there is
    // none.
    for (int i = evt.getX(); i >= 0; i--)
      if (visibleLines[i].getNumber() > 0) {
        lineSelect.setSelectedLine(visibleLines[i]);
        break;      
      }
        
  }
  
  public void mousePressed(MouseEvent evt) {     
    // Both ends start at the press point, so a release without moving counts as a single-point
    // selection.
    selectedPositionS = selectedPositionE = evt.getX();
  }
  
  public void mouseReleased(MouseEvent evt) {
    selectedPositionE = evt.getX();	  
  }
  
  private SpectralLinesAtPosition[] visibleLines;
  private Element element;
  private JApplet controller;

  private int spectrumType;
  private double spectrumOpacity;
  private double spectrumLeft, spectrumWidth;
  private int scaleType;
  private int scaleUnits;
  /**
   * Curvature of the log scale, used by both getWavelength and getPosition.
   */
  private double logScaleConst = 3;
  
  private boolean[] visibleIonizations;
  
  private boolean dataExists;
  private int spectralLinesNumber;
  private SpectralLine[] spectralLines;
    
  private LineSelect lineSelect;
  
  /**
   * Pixel columns where a drag started and ended; -1 means none.
   */
  private int selectedPositionS, selectedPositionE;
  
}
