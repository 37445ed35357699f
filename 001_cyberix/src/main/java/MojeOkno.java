/*
 * Runs a step-by-step stellar life simulation on a panel with absolute layout: HR on top, the text
 * panel Popis below, and one button under both. The button's label selects the branch in action:
 * "Start" hides this panel and shows the Zadani window, and "Dalsi" calls Simulujeme. Each
 * Simulujeme call handles the stage held in Faze: it adds to the age Stari, may pass a position,
 * colour and size to HR.Posun, writes a message with the age through Popis.NovyPopis, and then
 * advances Faze. The last stage sets Faze back to 0 and the label back to "Start".
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class MojeOkno extends Panel
	{
		Color cerna=new Color(0,0,0);
		Color bila=new Color(255,255,255);
		Diagram HR;		// s HR diagramem
		text Popis;		// s pristrojem pro textovy vypis
		Button tlacitko=new Button("Start");	// s Tlacitkem
		/**
		 * Not assigned in this class, so the owner has to set it before the first Start click, or
		 * action fails on the null field.
		 */
		Zadani Hmotnost;	// s plovoucim oknem - menu
		Star Otec;
		/**
		 * Must be set by the Zadani window before Dalsi is clicked; the checks in stage 0 and the
		 * messages treat it as a value in solar masses ("Mo").
		 */
		public
		float M;		// se zadanou hmotnosti hvezdy
		/**
		 * Stage counter read by Simulujeme, from 0 up to 7. It is only reset to 0 at the end of a
		 * run or when M is rejected, not by Start.
		 */
		public
		int Faze;		// ukazatel na aktualni fazi (pro case)
		/**
		 * Cumulative age passed with every message; only the Start branch of action sets it back
		 * to 0.
		 */
		float Stari;
		int Prumer;		// promenna pro tvorbu protohvezdy
		
		public MojeOkno(Image img,Star Rodic)
			{
				setLayout(null);			// rucni sprava obrazovky
				HR=new Diagram(img);		// novy HR
				Otec=Rodic;					// navaze spojeni s tridou Star
				Popis=new text("Kliknutim na 'Start' muzete zahajit simulaci.\n"
							+ "Musite nejdrive zadat hmotnost simulovane hvezdy.");
				setBackground(cerna);		// pozadi na cerne...
				
				add(HR);
				HR.resize(500,245);
				HR.setLocation(0,0);
				
				add(Popis);
				Popis.resize(500,170);
				Popis.setLocation(0,250);
				
				add(tlacitko);
				tlacitko.setSize(50,30);
				// 225 plus half the 50-pixel width gives 250, which centres the button on the
				// 500-pixel-wide panel.
				tlacitko.setLocation(225,430);
				tlacitko.setForeground(bila);	// bily popis na cernem tlacitku
			}
			
		/**
		 * Only the text panel is asked to redraw. HR and the button are left to repaint
		 * themselves.
		 */
		public void paint(Graphics g)
			{
				Popis.repaint();
			}
			
		public void Simulujeme()
			{
				if(Faze==0) 
					{
						// A rejected value keeps Faze at 0 and restores the "Start" label, so the
						// next click goes through the Start branch again.
						if(M<0.1) { Popis.NovyPopis("Nemuze vzniknout hvezda s hmotnosti "
													+"mensi nez 0.1 Mo!",(float) 0.0);
										tlacitko.setLabel("Start"); }
						else if(M>70) { Popis.NovyPopis("Hvezdy o hmotnosti vetsi nez 70 Mo"
													+" jsou nestabilni !",(float) 0.0);
										tlacitko.setLabel("Start"); }
						else
						{
							HR.NovaHvezda();			// umisti protohvezdu mimo HR diagram
							// Size handed to Posun in stages 1 and 2, and doubled in stage 4. The
							// ranges don't overlap: above 50 gives 15, above 5 up to 50 gives 12,
							// below 0.5 gives 6, and 0.5 to 5 keeps 8.
							Prumer=8;                // promenna pro tvorbu protohvezdy
							if(M>50) Prumer=15;
							if(M>5 && M<=50)Prumer=12;
							if(M<0.5)Prumer=6;
							Popis.NovyPopis("Hvezda se zacina tvorit v mezihvezdnem "
                                        + "zarodecnem mraku.\n"
                                        + "Spolu s ni se v nem casto rodi vice hvezd a vznikaji\n"
                                        + "vicenasobne hvezdne systemy (dvoj-,troj-,"
                                        + "vicehvezdy,\n"
							+ "hvezdokupy apd.).\n"
                                        + "Tato faze trva nejvyse nekolik set milionu let",
									       0);
							Faze++;
						}
					}
				else if (Faze==1)
					{
						Stari+=0.1;
						// For M=10 this gives xpos=375+2=377 and ypos=150-10=140. intValue
						// truncates, so any M below 5 adds nothing to x.
						int xpos=375+(new Double(M/5)).intValue();
						Double d=new Double(M);
						int ypos=150-d.intValue();
						HR.Posun(xpos,ypos,Color.yellow,Prumer,1);
						Popis.NovyPopis("Gravitacni smrstovani protohvezdy zvysilo teplotu "
								+"jadra protohvezdy\nnatolik, ze se zazehla jaderna "
								+"reakce. Protohvezda se prave stala \nmladou hvezdou. "
								+"Tato promena nastava na tzv. Hyashiho linii. Vzhledem "
								+"\nk pomalemu pohybu fotonu od stredu hvezdy na jeji "
								+"povrch se ven dostane prvni\nzareni az za "
								+"nekolik milionu let. Pote bude vetsina zbyleho "
								+"oblaku 'odfouknuta'.\nZbytky se mohou za nekolik "
								+"set milionu let stat planetami.",Stari);
						Faze++;
					}
				else if (Faze==2)
					{
						// Rounds 1000/M^2.5 and divides by 100. M=1 gives 10.0 and M=10 gives
						// 3/100=0.03. M=70 rounds to 0, which the next line raises to 0.01.
						float time=Math.round(1000.0/Math.pow(M,(float)2.5))/100.0F;
						if(time<0.01) time=(float)0.01;
						Stari+=0.01;
						// Uses the natural log of M^3, truncated toward zero. M=10 gives 6.9, so
						// push=6 and the point is (206,140). M=1 gives push=0 and (260,170). M=0.5
						// gives -2.08, so push=-2 and the point is (278,180), right of and below
						// the M=1 point.
						Double rad=new Double(Math.log(Math.pow(M,3)));
						int push=rad.intValue();
						HR.Posun(260-9*push,170-5*push,Color.white,Prumer,2);
						Popis.NovyPopis("Ve hvezde se ustanovuje rovnovaha mezi tlakem"
								+" plynu a gravitaci. Hvezda se stava\nstabilni "
								+"a sestupuje na tzv. hlavni posloupnost. Zde "
								+"setrva vetsinu sveho aktivniho\nzivota. Nase "
								+"Slunce zde bude jeste asi 10mld let, simulovana "
								+"hvezda "+time+"mld let.\nZarivy vykon je "
								+"umerny treti mocnine hmotnosti. Cim je vsak "
								+"hvezda hmotnejsi, tim je \njeji zivot kratsi.",
									       Stari);
						Faze++;
					}
				else if (Faze==3)
					{
						float time=Math.round(1000.0/Math.pow(M,(float)2.5))/100.0F;
						if(time<0.01) time=(float)0.01;
						Stari+=time;
						Popis.NovyPopis("Hvezde prave dosly vsechny zasoby jaderneho "
								+"paliva - vodiku. Hvezda se zacina vlivem \n"
								+"vlastni gravitace smrstovat a jeste vice zahrivat. "
								+"Tato faze vsak nebude trvat dlouho",
									       Stari);
						Faze++;
					}
				else if (Faze==4)
					{
						Double rad=new Double(Math.log(Math.pow(M,3)));
						 int push=rad.intValue();
						Stari+=0.01;
						HR.Posun(270-5*push,80-3*push,Color.orange,Prumer*2,3);
						Popis.NovyPopis("Zvysenim teploty se v jadru hvezdy opet "
								+"zazehla jaderna reakce. Je spalovano nove "
								+"palivo - helium.\nHvezda se podstatne rozepne a "
								+"zchladne. Vetsi povrch vsak prevazi ubytek teploty "
								+"a hvezda zari \ns mnohem vyssi intenzitou. Zarivy "
								+"vykon je umerny ctvrte mocnine hmotnosti.",
									       Stari);
						Faze++;
					}
				else if (Faze==5)
					{
						// Rounds 500/M^3 and divides by 100. M=1 gives 5.0, and M=2 gives
						// round(62.5)=63, so 0.63.
						float time=Math.round(500.0/Math.pow(M,3))/100.0F;
						if(time<0.01) time=(float)0.01;
						Stari+=time;					
						// The branches are tested in order, so M between 10 and 15 takes this
						// first branch and the next branch is reached only for M of 15 or more.
						// All three branches lead to stage 6.
						if(M>5 && M<15)
							{
								Popis.NovyPopis("Hvezda vycerpala i zasoby helia. Vzhledem "
										+"ke sve velke hmotnosti vsak muze zazehnout\n"
										+"dalsi palivo - uhlik.\n"
										+"Hvezda jeste vice zvetsi svoje rozmery a zarivost.\n",
									       Stari);
								Faze++;
							}
						else if (M>10)
							{
								Popis.NovyPopis("Hvezda vycerpala i zasoby helia. Vzhledem ke sve "
										+"velke hmotnosti vsak muze zazehnout\n"
										+"dalsi palivo - uhlik.\n"
										+"Hvezda jeste vice zvetsi sve rozmery a zarivost. \n"
										+"Pro svou velkou hmotnost po vycerpani zasob uhliku zapali "
										+"jeste hmotnejsi prvky. \nKolobeh jadernych reakci ustane"
										+" az vznikem zelezneho jadra,\n"
										+"nebot zelezo ma nejusporneji resenou stavbu atomoveho jadra"
										+" a nelze jej do zadne \ntermojaderne reakce zapojit.\n",
									       Stari);
								Faze++;
							}
						else
							{
								Popis.NovyPopis("Hvezda vycerpala vsechny zasoby helia. Jelikoz "
										+"ma nizkou hmotnost, nemuze jiz zapocit\n"
										+"dalsi jaderne reakce. Zacina jeji gravitacni smrstovani."
										+"\n",
									       Stari);
								Faze++;
							}
					}
				else if(Faze==6)
					{
						// Above 5 the run goes on to stage 7. Otherwise the run ends here, and
						// Faze and the label are reset for a new Start.
						if(M>5)
							{
								Stari+=0.04;
								Popis.NovyPopis("Hvezda jiz vycerpala vsechny zdroje jadernych"
									+" reakci a zacina se gravitacne hroutit\n",
												Stari);
								Faze++;
							}
						else
							{
								Stari+=0.01;
								HR.Posun(125,190,Color.white,3,4);
								Popis.NovyPopis("Hvezda odhodila nepotrebne vrstvy atmosfery "
									+"a gravitacne se zhroutila. Tento stav je nazyvan\n"
									+"bilym trpaslikem. Bily trpaslik ma znaznou teplotu, "
									+"proto zari i bez prubehu jakekoliv\n"
									+"jaderne reakce. Ma vsak velmi male rozmery - prumer"
									+" cini jen nekolik tisic kilometru. Hmotnost\n"
									+"ale zustala temer nezmenena, hustota je proto obrovska."
									+" Trpaslikum cini znacne obtize \n"
									+"vychladnout, jejich stav zustane nezmenen po dobu "
									+"pristich nekolika bilionu let...\n",
												Stari);
								Faze=0;
								tlacitko.setLabel("Start");
							}
					}
				else if(Faze==7)	// jen hvezdy nad 5 Mo
					{
						// This increment applies to all three branches, so the M>20 branch adds
						// 0.02 in total.
						Stari+=0.01;
						// Ranges for the final state: above 20, then above 8 up to 20, and the
						// remaining 5 to 8 (only M>5 reaches stage 7).
						if(M>20)
							{
								Stari+=0.01;
								HR.Posun(300,150,Color.black,0,4);
								Popis.NovyPopis("Gravitacni zhrouceni hvezdy je ukonceno. "
									+"Kvuli vysoke hmotnosti hvezdy byly gravitacni \n"
									+"sily vetsi nez vsechny sily drzici pohromade hmotu. "
									+"Hvezda se zhroutila sama do sebe.\n"
									+"Hvezda ted uplne opousti meze HR diagramu, stava"
									+" se cernou dirou. V okoli tohoto telesa \n"
									+"jiz zname fyzikalni zakony neplati. Bude trvat mnoho"
									+" miliard let, nez se cerna dira \n"
									+"odpari. Mozna se docka i konce vesmiru...\n",
												Stari);
								Faze=0;
								tlacitko.setLabel("Start");
							}
						else if (M>8)
							{
								Stari+=0.01;
								HR.Posun(80,10,Color.white,0,4);
								HR.Posun(90,210,Color.red,2,5);
								Popis.NovyPopis("Hvezda se dale smrstuje. Razova vlna "
									+"vsak narazi na male jadro a odrazi se zpet. "
									+"Obrovske\nsily zpusobi rozmetani plynnych obalu "
									+"hvezdy. V teto chvili hvezda opousti hranice HR \n"
									+"diagramu. Stava se supernovou se svitivosti "
									+"nekolika milionu slunci. Po nekolika letech \n"
									+"zustava na miste hvezdy pouze mezihvezdna mracna "
									+"plynu a nekde v jejich stredu zhroucene\n"
									+"jadro hvezdy. Ma hmotnost 1.4 Mo, ale gravitacni "
									+"sily jej smrstily na prumer jen nekolika\n"
									+"kilometru. Hustota je obrovska - pocet kilogramu "
									+"na kubicky metr je cislo se sedmnacti nulami !\n"
									+"Obrovske sily rozbortily i jadra atomu - vznikla "
									+"neutronova hvezda. Nektere netronove hvezdy\n"
									+"s velkym magnetickym polem a vysokymi otackami "
									+"vidime jako pulsary. V tomto stavu zustanou \n"
									+"neutronove hvezdy nekolik trilionu let...",
												Stari);
								Faze=0;
								tlacitko.setLabel("Start");
							}
						else
							{
								Stari+=0.001;
								HR.Posun(125,190,Color.white,3,4);
								Popis.NovyPopis("Hvezda odhodila nepotrebne vrstvy atmosfery "
									+"a gravitacne se zhroutila. Tento stav je nazyvan\n"
									+"bilym trpaslikem. Bily trpaslik ma znaznou teplotu, proto "
									+"zari i bez prubehu jakekoliv\njaderne reakce. Ma vsak velmi"
									+" male rozmery - prumer cini jennekolik tisic kilometru. "
									+"Hmotnost\nale zustala temer nezmenena, hustota je proto "
									+"obrovska. Trpaslikum cini znacne obtize \n"
									+"vychladnout, jejich stav zustane nezmenen po dobu pristich "
									+"nekolika bilionu let...\n",
												Stari);
								Faze=0;
								tlacitko.setLabel("Start");
							}
					}
			}
						
		/**
		 * Dispatches on the button label, which Simulujeme and this method switch between "Start"
		 * and "Dalsi".
		 */
		public boolean action(Event evt,Object arg)
			{
				if("Start".equals(arg))
					{
						tlacitko.setLabel("Dalsi");
						Stari=0;
						HR.Faze=0;              // vynulovani faze Diagramu
						// Hiding this panel and showing the Zadani window lets M be entered. Faze
						// is not touched here, so it relies on the earlier run having ended with
						// Faze at 0.
						setVisible(false);      // skryti panelu a zobrazeni vstupniho okna (Zadani)
						Hmotnost.setVisible(true);
						return true;
					}
				else if ("Dalsi".equals(arg))
					{
						Simulujeme();
					}
				// Reached by the Dalsi branch and by any other label. Returning false leaves the
				// event unconsumed, so the AWT 1.0 event model passes it on to the parent
				// container.
				return false;
			}
		}
