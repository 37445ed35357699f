/*
 * Passes a chosen element on to the spectrum canvas given at construction, and drops the selection
 * when that canvas is null.
 */
package cs.jendap.Spectral;

public class ElementSelect
{
  public ElementSelect(SpectrumCanvas canvas)
  {
    super();
    spectrumCanvas = canvas;
  }

  public void setSelectedElement(Element element)
  {
    if (spectrumCanvas != null)
        spectrumCanvas.setElement(element);
  }

  private SpectrumCanvas spectrumCanvas = null;
}
