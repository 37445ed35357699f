/**
 * Loops forever: adds the panel's dt to its t, calls Kalkuluj, then sleeps simrychlost ms;
 * interrupts are swallowed, so it never exits on its own.
 */
class Vlakno extends Thread
{
  SimPanel Panel;
  public Vlakno(SimPanel panel){Panel=panel;}
  public void run()
  {
   while (true)
    {
       Panel.t+=Panel.dt;
       Panel.Kalkuluj();
       try{Thread.sleep(Panel.simrychlost);}catch(InterruptedException e){};
     }
  }
}
