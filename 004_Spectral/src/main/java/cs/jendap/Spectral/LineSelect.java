/*
 * Turns the spectral lines at one spectrum position into text for two labels. The first label
 * shows the line count and total intensity, or for a single line its ionization, intensity, medium
 * and wavelength; the second lists that line's flag descriptions. The last lines passed are kept
 * so setUnits can redraw the same text in nanometres or angstroms. A null label is skipped, and
 * with no lines both labels show fixed credit text.
 */
package cs.jendap.Spectral;

import javax.swing.JLabel;

public class LineSelect
{
  public LineSelect(JLabel infoLabel, JLabel extInfoLabel)
  {
    super();
    info = infoLabel;
    extendedInfo = extInfoLabel;
  }

  // this also updates the displayed labels
  public void setSelectedLine(SpectralLinesAtPosition sLines)
  {
    // The lines are stored before any check, so a later setUnits call can redisplay even null or
    // empty input.
    spectralLines = sLines;
    if (spectralLines ==  null || spectralLines.getNumber() == 0)
    {
      if (info != null) info.setText("Autor: Sample Author, 2003   email: author@mail.example");
      if (extendedInfo != null) extendedInfo.setText("Data was taken from Spektral 1.0");
    }
    else
    {
      StringBuffer sText = new StringBuffer(160); // text that will be displayed

      if (spectralLines.getNumber() > 1)
      {
        if (info != null)
        {
          sText.insert(0, String.valueOf(spectralLines.getNumber()));
          sText.append(" spectral lines with a total relative intensity of ");
          sText.append(String.valueOf(spectralLines.getIntenzity()));
          info.setText(sText.toString());
        }
        if (extendedInfo != null)
        {
          extendedInfo.setText("Please enlarge spectrum for aditional informations.");
        }
      } // if more than one lines number is > 1
      else // there is only one line in spectralLines
      {
        SpectralLine spectralLine = spectralLines.getSpectralLine();
        if (info != null)
        {
          sText.insert(0, "Line info: ");
          int temp = spectralLine.getIonization();
          // Ionization indexes ionizedStrings, which has five entries; for example, 2 gives
          // "doubly ionized", and any value outside 0-4 leaves the ionization clause out.
          if (temp > -1 && temp < 5) // can be displayed
          {
             sText.append("line of ");
             sText.append(ionizedStrings[temp]);
             sText.append(" element, ");
          }
          if ((temp = spectralLine.getIntenzity()) > -1) // set if exists
          {
            sText.append("relative intensity is ");
            sText.append(Integer.toString(temp));
            sText.append(", ");
          }
          sText.append("wavelength in ");
          if (spectralLine.getVA() == 65) // 'A' marks a wavelength measured in air
              sText.append("air is ");
          else
              sText.append("vacuum is ");
          float wavel = (float) spectralLine.getWavelength();
          // Stored wavelengths are in nanometres and angstroms are ten times larger, so 656.3 nm
          // is shown as 6563.0 A.
          if (units == 1) wavel = (float) (wavel * 10.0);
          sText.append(Float.toString(wavel));
          if (units == 1)
              sText.append(" A");
          else
              sText.append(" nm");
          info.setText(sText.toString());
        }
        
        // Clears the buffer for reuse; delete clamps the end to the current length, so text longer
        // than 160 characters is removed too.
        sText.delete(0, 160);
        if (extendedInfo != null)
        {
          String li = spectralLine.getInfo();
          boolean aditionalInfo = false;

          sText.insert(0, "Aditional informations: ");
          
          // the first three characters of the line info hold the flags (C,D,H,L,P,R,S,W)
          for (int i = 0; i < 3; i++)
          {
            // Each of the first three info characters is matched against the parallel infoSymbols
            // and infoStrings arrays, and the matches are joined with commas; for example, "H W"
            // gives "line is hazy, line is wide". The info string needs at least three characters,
            // or charAt throws.
            for (int j = 0; j < infoSymbols.length; j++)
            {
              if (li.charAt(i) == infoSymbols[j])
              {
                if (aditionalInfo)
                {
                  sText.append(", ");
                }
                else
                    aditionalInfo = true;
                sText.append(infoStrings[j]);
              }
            } // for j
          } // end for i
          if (!aditionalInfo) sText.append("none");
          extendedInfo.setText(sText.toString());
        }
      }// end of single line found
    }
  }

  public void setUnits(int i)
  {
    // Only the value opposite the current one is accepted: with units 0, setUnits(1) switches and
    // redraws, while setUnits(0) or any value other than 0 or 1 does nothing.
    if (units == (1 - i)) // only switches between nm (0) and A (1)
    {
      units = i;
      setSelectedLine(spectralLines);
    }
  }

  private JLabel info = null;
  private JLabel extendedInfo = null;
  private SpectralLinesAtPosition spectralLines;
  private int units = 0; // units id 0 is nm and when set to 1 is A
  /**
   * Flag letters and their descriptions share indexes, so both arrays must keep the same order and
   * length.
   */
  private char infoSymbols[] = {'C', 'D', 'H', 'L', 'P', 'R', 'S', 'W'};
  private String infoStrings[] = { "complex",
                                  "line consists of two unresolved lines",
                                  "line is hazy",
                                  "shaded to longer wavelengths",
                                  "perturbed by a close line",
                                  "easily reversed",
                                  "shaded to shorter wavelengths",
                                  "line is wide"  };
  private String ionizedStrings[] = {"neutral",
                                     "singly ionized",
                                     "doubly ionized",
                                     "triply ionized",
                                     "quadruply ionized"};
}
