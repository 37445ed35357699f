/*
 * Turns temperatures into colors on a black-red-yellow-white scale and paints that scale as a
 * vertical bar at the right edge of the canvas. getColorIndex maps a temperature into 0..1 within
 * the range from setTempRange, colorIndexToColor maps that index to a color, and paint caches the
 * bar offscreen.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

class ColMap  extends Canvas{
  double tempMin=0;
  double tempMax=0;
  double tempRange=0;
  Dimension oldDim;
  Image offImg;

  public ColMap(double t_min, double t_max) {
    setBackground(Color.white);
    setSize(Settings.mapWidth,Settings.holeSize);
    setTempRange(t_min,t_max);
  }
  public void setTempRange(double t_min, double t_max) {
    // Negative bounds are raised to 0, and bounds given in reverse order are swapped.
    t_min=Math.max(t_min,0);
    t_max=Math.max(t_max,0);
    if (t_min < t_max) {
      tempMin=t_min;
      tempMax=t_max;
    }
    else {
      tempMin=t_max;
      tempMax=t_min;
    }
    tempRange=tempMax-tempMin;
  }
  public float getColorIndex(double temperature) {
    temperature=temperature-tempMin;
    if (temperature <= 0)
      return(0f);
    // With equal bounds the range is 0, so any temperature above the minimum divides to infinity
    // and returns 1.
    return ((float)Math.min(1,temperature/tempRange));
  }
  public static Color colorIndexToColor(float index) {
    float r,g,b;
    r=g=b=0;
    // Each third of the index ramps one channel: 0.5 becomes 1.5, giving red 1, green 0.5, blue 0.
    index=3*index;
    r=Math.min(1,index);
    if (index >= 1) g=Math.min(1,index-1);
    if (index >= 2) b=Math.min(1,index-2);
    return(new Color(r,g,b));
  }
  public void paint(Graphics g){
    Graphics gc;
    Dimension now=getSize();
    int row,lastRow,left,right;
    float index;

    g.getFontMetrics().getHeight();
    row=0;lastRow=now.height-1;
    left=now.width-Settings.mapWidth;
    right=now.width-1;

    // The top row is white, and each row below steps the index down by 1/height toward black.
    index=1;
    float step=1f/((float)now.height);

    // render the color bar only when the size has changed
    if ((oldDim==null) ||!now.equals(oldDim)) {
      offImg = createImage(now.width,now.height);
      gc=offImg.getGraphics();
      while (row < lastRow) {
	gc.setColor(colorIndexToColor(index));

	gc.drawLine(left,row,right,row);
	row++;
	index-=step;
      }
      System.out.println("ColorMap rendered.");
      g.drawImage(offImg,0,0,this);
      oldDim=now;
    } else
      g.drawImage(offImg,0,0,this);
  }
}
