import java.awt.TextArea;

/**
 * Debugging area.<br><br>
 *
 * A Debug Area is a Text Area which can be used for debugging.
 * Ouput can be turned on and off or only used for debugging at
 * a certain priority level.<br><br>
 *
 * The attribute priority can be used on initialisation or to
 * change the priority level of the DebugArea. A message is printed
 * only if output is on and its priority value is not greater than
 * the set priority level.
 * <p>
 * The priorities are:<br>
 * <dl>
 * <dd>OFF, NONE<dt>0
 * <dd>HIGH<dt>1
 * <dd>MEDIUM<dt>2
 * <dd>LOW<dt>3
 * </dl>
 *
 */
public class DebugArea extends TextArea {

  // ***********************************************************
  // ** CONSTANTS

  /**
   * Value of OFF.
   */
  public static final int OFF=0;

  /**
   * Value of NONE.
   */
  public static final int NONE=0;

  /**
   * Value for HIGH.
   */
  public static final int HIGH=1;

  /**
   * Value for MEDIUM.
   */
  public static final int MEDIUM=2;

  /**
   * Value for LOW.
   */
  public static final int LOW=3;

  // ***********************************************************
  // ** INSTANCE VARIABLES

  private boolean output=true;
  private int priority=MEDIUM;


  // ***********************************************************
  // ** METHODS

  // ********************************************************
  // ** OUTPUT METHODS

  /**
   * Prints the given string at priority MEDIUM.
   *
   * @param s  the string to be printed
   */
  public void write(String s){
    // Same as write(MEDIUM, s).
    if ((priority>=MEDIUM) && (output)){
      append(s+"\n");
    }
  }

  /**
   * Prints the given string at the given priority.
   *
   * @param s  the string to be printed
   * @param p  the priority of the string
   */
  public void write(int p, String s){
    // Higher numbers are less important; a message shows when its p is at or below the set level,
    // so level OFF (0) still shows p 0 or lower.
    if ((priority>=p) && (output)){
      append(s+"\n");
    }
  }

  /**
   * Clears the DebugArea.
   */
  public void clear(){
    // Leaves a marker line rather than empty text.
    setText("cleared ...\n");
  }


  // ********************************************************
  // ** PRIORITY METHODS

  /**
   * Gets the priority level.
   * @return int  priority level
   */
  public int getPriority() {
    return priority;
  }

  /**
   * Setts the priority level.
   * @param p  new priority level
   */
  public void setPriority(int p) {
    // Any int is accepted; values outside 0..3 only move the cutoff.
    priority=p;
  }

  // ********************************************************
  // ** OUTPUT SWITCH

  /**
   * Gets the output switch setting.
   * @return boolean  when true, sreen output is done
   */
  public boolean getOutput() {
    return output;
  }

  /**
   * Setts the output switch.
   * @param o  new output switch setting
   */
  public void setOutput(boolean o) {
    if (o){
      output=true;
    } else{
      output=false;
    }
  }

}

// End of DebugArea
