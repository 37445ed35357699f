import java.awt.Event;
import java.io.InputStream;
import java.io.StreamTokenizer;
import java.net.URL;
import java.net.URLConnection;

// loading thread for the Constellations applet
// it reads the star catalogue, constellation name and constellation
//	line files from the data directory next to the applet code base
//	and stores them in the fields of Constellations
class LoadThread implements Runnable
{
	private Constellations theApp;				// pointer to the main
														//	class
	public LoadThread(Constellations Spoint)	// creator
	{
		theApp=Spoint;	// record the pointer
	}
	/**
	 * Stores the line count in numlines before newStuff is called, so the main class sees the new
	 * count when it is notified.
	 */
	public void getStdLines()
		{	// get the standard coordinates for the constellation
			// boundary and stick figure data
			theApp.numlines=getLines(theApp.linedataset,
												theApp.lines,theApp.lines_math);
			theApp.newStuff();	// tell the main class the good news
		}
	public void getAltLines()
		{	// get the alternate coordinates for the constellation
			// boundary and stick figure data
			if(theApp.linedataset==theApp.altlinedataset)
				// both files have already been loaded !
				{
					// Both data sets name the same file, so nothing is read again. If the standard
					// read found no lines, the constellation option is switched off.
					if(theApp.numlines==0)
						// disable the constellations option
						{
							theApp.uselines=false;
							theApp.constcheck.disable();
						}
					theApp.altcheck.disable();
						// disable the alt lines checkbox
					return;
				}
			// The alternate arrays are filled the same way as the standard ones, with four values
			// per line.
			theApp.altnumlines=getLines(theApp.altlinedataset,
													theApp.altlines,
													theApp.altlines_math);
			// If the standard set gave no lines, the alternate set is used instead. The option is
			// disabled only when both counts are zero.
			if(theApp.numlines==0)
				{
					theApp.usealtlines=true;
					if(theApp.altnumlines==0)
						// disable the constellations option
						{
							theApp.uselines=false;
							theApp.constcheck.disable();
						}
				}
			theApp.deliverEvent(new Event(this,Constellations.NEW_STUFF,this));
				// trigger a state change in the main class
		}
	/**
	 * The file is a flat list of numbers, four per line row. The numbers go straight into sin and
	 * cos, so they must already be in radians. trig needs eight columns per row, holding a sin and
	 * cos pair for each value. Any exception returns 0, including an index past the array end, but
	 * rows already written stay in the arrays.
	 */
	public int getLines(int ds,double[][] data,double[][] trig)
		{
			int col=0,row=0;	// set the counters to zero
			String filename;
			InputStream stOdkaz=null;
			try	// try to open the lines file
				{
					// A ds of 0 reads data/lines.dat; ds 2 reads data/lines2.dat.
					if(ds==0)
						filename="data/lines.dat";
					else
						filename="data/lines"+String.valueOf(ds)+".dat";
					System.out.println("Opening file "+filename);
					URL TabCoord=new URL(theApp.getCodeBase(),
													filename);
					URLConnection connector=TabCoord.openConnection();
					connector.connect();
					stOdkaz=connector.getInputStream();
					StreamTokenizer Hvezdy=new StreamTokenizer(stOdkaz);
					while(Hvezdy.nextToken()!= StreamTokenizer.TT_EOF)
						{
							// read the data into the lines array
							data[row][col]=Hvezdy.nval;
							// do the same for the lines_math array
							trig[row][2*col]=Math.sin(Hvezdy.nval);
							trig[row][2*col+1]=Math.cos(Hvezdy.nval);
							// StreamTokenizer parses numbers by default, so nval holds each value.
							col++;	// next column
							// after four values a line is finished, reset
							//	col counter and move down to next row
							if(col==4)	{col=0;row++;}
						}
				}
			catch (Exception e) { return 0; }	
				// couldn't open file
			finally { if(stOdkaz!=null) try { stOdkaz.close(); } catch (Exception e) { } }
			System.out.println(String.valueOf(row)
										+" constellation lines added");
			return row;
		}
	/**
	 * Reads triples of name, right ascension in hours and declination in degrees. constcoords_math
	 * holds sin RA, cos RA, sin dec and cos dec in that order. For example, 6 h gives pi/2
	 * radians, and 90 degrees also gives pi/2.
	 */
	public void getConsts()
		{
			// try to open the constellations file
			int col=0,row=0;	// set the counters to zero
			InputStream stOdkaz=null;
			try
				{
					URL TabCoord=new URL(theApp.getCodeBase(),
													"data/averagebdys.dat");
					URLConnection connector=TabCoord.openConnection();
					connector.connect();
					stOdkaz=connector.getInputStream();
					StreamTokenizer Hvezdy=new StreamTokenizer(stOdkaz);
					while(Hvezdy.nextToken()!= StreamTokenizer.TT_EOF)
						{
							if(col==0) // name of constellation
								{
									// A name must be a word token, because sval is taken without
									// checking the token type.
									theApp.constnames[row]=Hvezdy.sval;
								} // right ascension
							else if (col==1)
								{
									// hours to radians
									theApp.constcoords[row][0]=
										Hvezdy.nval*Math.PI/12.0;
									// precompute trig functions of coords
									theApp.constcoords_math[row][0]=
										Math.sin(theApp.constcoords[row][0]);
									theApp.constcoords_math[row][1]=
										Math.cos(theApp.constcoords[row][0]);
								} // otherwise its the declination
							else
								{
									// degrees to radians
									theApp.constcoords[row][1]=
										Hvezdy.nval*Math.PI/180.0;
									// precompute trig functions of coords
									theApp.constcoords_math[row][2]=
										Math.sin(theApp.constcoords[row][1]);
									theApp.constcoords_math[row][3]=
										Math.cos(theApp.constcoords[row][1]);
									row++;	// advance to next row
									// Set to -1 so the increment below brings it back to 0 for the
									// next name.
									col=-1;	// and zero column
								}
							col++;	// advance column counter
						}
				}
			catch (Exception e) { theApp.numconst=0;
											// indicate zero constellations added
											// and disable the menu
										theApp.usenames=false;
										// On any failure, names are switched off and no event is
										// sent.
										theApp.namecheck.disable();
										return; }
			finally { if(stOdkaz!=null) try { stOdkaz.close(); } catch (Exception e) { } }
			theApp.numconst=row;	// store number of constellations added
			System.out.println(String.valueOf(theApp.numconst)
										+" constellations added");
			theApp.deliverEvent(new Event(this,Constellations.NEW_STUFF,this));
				// trigger a state change in the main class
		}
		
	/**
	 * The catalogue is chosen by theApp.dataset; ds only picks the part file. For example, dataset
	 * 1 with ds 3 reads data/YBS3.dat. Any other dataset value loads nothing.
	 */
	public void getData(int ds)
		{
			String filename;
			switch(theApp.dataset)
				{
					case 0:	// bright star catalogue
						if(ds==0)
							filename="data/bsc.dat";
						else
							filename="data/bsc"+String.valueOf(ds)+".dat";
						break;
					case 1:
						if(ds==0)
							filename="data/YBS.dat";
						else
							filename="data/YBS"+String.valueOf(ds)+".dat";
						break;
					default:	// invalid dataset
						System.out.println("Invalid data set requested");
						return;
				}
			// New stars are appended after the current numstars. The event is sent only when at
			// least one star was read.
			int loaded=getFile(filename,theApp.stars,theApp.numstars);
			if(loaded>0)
				{
					theApp.numstars+=loaded;
					System.out.println(String.valueOf(theApp.numstars)
											+" stars in database");
					theApp.deliverEvent(
									new Event(this,Constellations.NEW_STARS,this)
											);
						// trigger a state change in main class
				}
		}
		
	/**
	 * Each star takes three values, and all of them are stored in dataset. Only columns 0 and 1
	 * get sin and cos, in stars_math columns 0 to 3. On failure it returns 0, numstars stays
	 * unchanged, and the next part starts at the same offset.
	 */
	public int getFile(String filename,double[][] dataset,int offset)
		{
			InputStream stOdkaz=null;
			try
				{
					URL TabCoord=new URL(theApp.getCodeBase(),filename);
													
					URLConnection connector=TabCoord.openConnection();
					connector.connect();
					stOdkaz=connector.getInputStream();
					StreamTokenizer Hvezdy=new StreamTokenizer(stOdkaz);
					int col=0,row=0;
					while(
							Hvezdy.nextToken() != StreamTokenizer.TT_EOF
							)
						{
							// read the data into the dataset array
							dataset[row+offset][col]=Hvezdy.nval;
							// do the same for the stars_math array
							if(col!=2)
								{
									theApp.stars_math[row+offset][2*col]=
										Math.sin(Hvezdy.nval);
									theApp.stars_math[row+offset][2*col+1]=
										Math.cos(Hvezdy.nval);
								}
							// keep incrementing
							if(++col==3) {col=0;row++;}
						}
					return row;
				}
			catch (Exception e) { return 0; }
			finally { if(stOdkaz!=null) try { stOdkaz.close(); } catch (Exception e) { } }
		}
		
	/**
	 * getAltLines must follow getStdLines, because it reads numlines to decide whether to fall
	 * back to the alternate set. The star parts are added in order, 1 to 7.
	 */
	public void run()	// required method for a Runnable
		{	// the loading sequence here.
			//	Star files are loaded in parts, interleaved with the
			//	constellation names and the standard and alt lines.
			getData(1);
			getData(2);
			getConsts();	// get names, will apply to both
			getData(3);
			getStdLines();	// normal lines
			getData(4);
			getAltLines();	// alt lines
			getData(5);
			getData(6);
			getData(7);
			System.out.println("Done loading stars");
		}
}
