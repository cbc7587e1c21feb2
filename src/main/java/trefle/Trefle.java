/*
 * A Swing drag-and-drop picture puzzle: a chosen picture is cut into a 6-row by 4-column set of
 * tiles, the tiles are shuffled into the right-hand grid (cellPicture), and the player moves them
 * onto the initially empty left-hand grid (wallPaper). Menu actions on the event thread start a
 * game by loading, cutting and shuffling the picture, while a KeyTicks task on a java.util.Timer
 * thread polls the Mouse and MouseMotion objects once a second to pick up, carry and drop tiles.
 * Both sides work on the same static grids and flags and lock the single Trefle panel for it.
 * After each tick the panel is repainted, and once every left cell holds the tile whose index
 * matches origPicture, a dialog reports the move count and the game stops.
 */
package trefle;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.imageio.ImageIO;
import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The panel is both the drawing surface and the listener for every menu item; its static fields
 * hold the game state shared with the timer task.
 */
public class Trefle extends JPanel implements ActionListener{

	static JMenuBar menuBar;
	static JMenu menu, info, menu2, nowplay;
	static JMenuItem menuItem,menuExit, menuInfo, menuPref;
	static JFrame frame;
	static Trefle trefle; 
	
	//Tworzenie timera
	static Timer timer = new Timer();	

	// Image buffer
	private Graphics bg;
	private Image bufor;
	
	private static int x,y;
	
	static int nmove;
	BufferedImage imageNow;
	static Mouse mouse;
	static MouseMotion mouseMotion;

	
	/**
	 * Solved layout: origPicture[row][col] holds the tile with index row*4+col and is never
	 * shuffled, so arranged() compares against it.
	 */
	static CellPicture[][] origPicture = new CellPicture[6][4];
	/**
	 * Right-hand grid, filled with all 24 tiles and then shuffled; a cell becomes null once its
	 * tile is moved away.
	 */
	static CellPicture[][] cellPicture = new CellPicture[6][4];
	/**
	 * Left-hand grid the player builds; it is cleared to nulls at each new game.
	 */
	static CellPicture[][] wallPaper = new CellPicture[6][4];
	/**
	 * Tile currently carried by the mouse, holding a reference to a grid tile's image; setting its
	 * image to null ends the carry without touching either grid.
	 */
	static CellPicture dragAndDrop;

	BufferedImage wallPaperImage = null;
	BufferedImage borderImage = null;
	BufferedImage startScreen = null;
	boolean startscreen = true;
	static boolean go=false;
	/**
	 * Grid cell under the pointer, in tile units, used to draw the border highlight.
	 */
	static int getBorderX, getBorderY;
	/**
	 * Picture size (iw, ih) and tile size (tw, th), set by LoadPicture and used by the cutting,
	 * drawing and hit-test code.
	 */
	static int iw, ih, tw, th;
	/**
	 * Counter of drops that land in the left grid, reset at each new game and shown in the win
	 * dialog.
	 */
	static int move;	
	
	// Konstruktor
	public Trefle() {
		// The menu bar is built here, but the frame only attaches it in createAndShowGUI.
		menuBar = new JMenuBar();
        menu = new JMenu("Plik");
        menuBar.add(menu);
        // The glue pushes the Info menu to the far right of the bar.
        menuBar.add(Box.createHorizontalGlue());
        info = new JMenu("Info");
        info.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        menuBar.add(info);
        
        nowplay =new JMenu("Nowa Gra");
    	nowplay.setToolTipText("Rozpoczyna nowa gre.");
    	menu.add(nowplay);
    	
        //a group of JMenuItems
        menuItem = new JMenuItem("Anielica", null);
        menuItem.setActionCommand("NewGame1");
        menuItem.addActionListener(this);
        menuItem.setToolTipText("Piekna Anielica");
        nowplay.add(menuItem);
        
        menuItem = new JMenuItem("Zielony", null);
        menuItem.setActionCommand("NewGame2");
        menuItem.addActionListener(this);
        menuItem.setToolTipText("Zielony Archaniol");
        nowplay.add(menuItem);
        
        menuItem = new JMenuItem("Niebieski", null);
        menuItem.setActionCommand("NewGame3");
        menuItem.addActionListener(this);
        menuItem.setToolTipText("Niebieski Archaniol");
        nowplay.add(menuItem);

        menuItem = new JMenuItem("Na Linie", null);
        menuItem.setActionCommand("NewGame4");
        menuItem.addActionListener(this);
        menuItem.setToolTipText("Aniol na linie");
        nowplay.add(menuItem);        

        menu.addSeparator();
        
        menuExit = new JMenuItem("Wyjscie", null);
        menuExit.setActionCommand("EndGame");
        menuExit.addActionListener(this);
        menuExit.setToolTipText("Wyjscie z programu");
        menu.add(menuExit);
        
        menuInfo = new JMenuItem("Pomoc", null);
        menuInfo.setActionCommand("Help");
        menuInfo.addActionListener(this);
        menuInfo.setToolTipText("HOWTO");
        info.add(menuInfo);
        
        menuInfo = new JMenuItem("O Programie", null);
        menuInfo.setActionCommand("About");
        menuInfo.addActionListener(this);
        menuInfo.setToolTipText("Informacje o programie");
        info.add(menuInfo);        
      
        // Ladujemy obrazki
        LoadWallPaper();
        // The shared images are loaded once here, so paintComponent can draw the start screen and
        // empty cells before any game begins.
        LoadBorder();
        LoadStartScreen();
	}
	
 	/**
 	 * Synchronized on this panel, which is the same object KeyTicks locks, so a new game never
 	 * swaps the grids while a tick is reading them.
 	 */
 	@Override
	public synchronized void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("NewGame1")){
			// Each new-game branch differs only in the picture resource: LoadPicture must run
			// first because it sets tw and th, which CropImage uses; MixImage then shuffles the
			// fresh tiles; and go enables both drawing and the timer task's work.
			imageNow = LoadPicture("/aniol.JPG");
			CropImage();	    
			MixImage();
			ZerosWallPaper();
			// Dropping the reference ends any carry from the previous game.
			dragAndDrop = null;
			go = true;
			startscreen=false;
			this.repaint();
			move = 0;
			
			System.out.println("ZACZNAMY");
		} 
		
		else if (e.getActionCommand().equals("NewGame2")){
			imageNow = LoadPicture("/zielony_archaniol.jpg");
			CropImage();	    
			MixImage();
			ZerosWallPaper();
			dragAndDrop = null;
			go = true;
			startscreen=false;
			this.repaint();
			move = 0;
			
			System.out.println("ZACZNAMY");
		} 
		
		else if (e.getActionCommand().equals("NewGame3")){
			imageNow = LoadPicture("/niebieski_archaniol.jpg");
			CropImage();	    
			MixImage();
			ZerosWallPaper();
			dragAndDrop = null;
			go = true;
			startscreen=false;
			this.repaint();
			move = 0;
			
			System.out.println("ZACZNAMY");
		}
		
		else if (e.getActionCommand().equals("NewGame4")){
			imageNow = LoadPicture("/nalinie.jpg");
			CropImage();	    
			MixImage();
			ZerosWallPaper();
			dragAndDrop = null;
			go = true;
			startscreen=false;
			this.repaint();
			move = 0;
			
			System.out.println("ZACZNAMY");
		} 
		
		else if (e.getActionCommand().equals("EndGame")) {
			System.exit(0);
		} 
		
		else if (e.getActionCommand().equals("About")) {
			 String option1 = " Program napisany na podstawie fragmentow kodow,\n";
			 String option2 = "            wyszukanych w wyszukiwarce Google,\n";
		     String option3 = "                                plus wlasna inwencja\n\n";
		     String option4 = "             Jan K. Nowak - styczen 2021\n";
		     String option5 = "                               Licencja: GPL\n\n";
		     String option6 = "         Stworzono w oparciu o OpenJDK 11 oraz ANT\n\n";
		     
		     // The dialog text adds the running OS and JVM version, read from system properties at
		     // the moment the menu item is chosen.
		     String option7p1 = "   o/s: " + System.getProperty("os.name") + " ver: " + System.getProperty("os.version")+"\n";
		     String option7p2 = "   java ver: " + System.getProperty("java.vm.version") + "\n";
		     JOptionPane.showMessageDialog(frame, 
		    	option1+option2+option3+option4+option5+option6+option7p1+option7p2,
				 "Anielskie Puzzle - 0.2-1", JOptionPane.PLAIN_MESSAGE);
		}
		else if (e.getActionCommand().equals("Help")) {
			
			 JOptionPane.showMessageDialog(frame, 
		    		 "Ukladanka polegajaca na metodzie przeciagnij i upusc elementow z prawej strony na lewa.\n Dokladniej mowiac nalezy kliknac i przytrzymac lewy klawisz myszki na elemencie\n z prawej strony a nastepnie nie puszczajac przycisku,\n przesunac obrazek nad lewa kratownice, umieszczajac element w wybranym punkcie,\n poprzez puszczenie lewego przycisku myszki.\n Po prawidlowym ulozeniu wszystkich obrazkow w jeden duzy obraz,\n aplikacja wyswietli okienko z iloscia wykonanych posuniec.\n"+
		    		 "Dozwolone jest rowniez przenoszenie elementow z lewej na prawa strone,\n jak i w zasiegu jednej kratownicy."+
		    	     "\n",
					 "Pomoc", JOptionPane.PLAIN_MESSAGE);
		}

	}
	

    /**
     * Create the GUI and show it. For thread safety,
     * this method should be invoked from the
     * event dispatch thread.
     */	
    private static void createAndShowGUI() {
        //Create and set up the window.
        frame = new JFrame("Anielskie Puzzle");
        
        // Chcemy uzyskac wymiar ekranu
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        
        // Places the fixed 1200x680 window against the right edge of the screen, 80 pixels from
        // the top; with a 1920-pixel-wide screen its left edge is at 720.
        frame.setBounds((int)d.getWidth()-1200,80,1200,680);
        frame.setResizable(false);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);    
        
        // With the null layout set below, the panel's explicit bounds decide its place inside the
        // frame.
        trefle = new Trefle();
        frame.add(trefle);
        trefle.setBounds(5,5,1170,640);
        
        
        frame.add(menuBar);
        frame.setJMenuBar(menuBar);
        frame.setLayout(null);
        frame.setVisible(true);

        
		// Dodanie nowej obslugi myszy
		mouse = new Mouse();
		// The mouse objects are created only after the panel exists, which is why the constructor
		// never calls CropImage, since CropImage uses mouse.
		mouseMotion = new MouseMotion();
		mouse.setCanvas(trefle);
		// The listeners are attached to the frame rather than the panel, so the events they
		// receive carry frame coordinates, which include the title and menu bars; KeyTicks offsets
		// rows by half a tile height when mapping them to cells.
		frame.addMouseListener(mouse);
	    frame.addMouseMotionListener(mouseMotion);
	    frame.setFocusable(true);		
		
        
        /*Timer to 0* methoda run ma byc wywolywana co okreslony czas */ 

	    timer.schedule(new KeyTicks(),0,1000);
    }
    
   
    
	/**
	 * Draws the start picture until a game begins; afterwards it draws both 6x4 grids, the carried
	 * tile at its last polled position, and the border over the cell under the pointer.
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setFont(new Font("Serif", Font.PLAIN, 60));
		
		g.setColor(Color.BLACK);		
		
		if (startscreen){
           g.drawImage(startScreen, 130 + getInsets().left,40 + getInsets().top,null); 	    
		}
		
		if (go){
			
	        // Left grid: a null cell shows the wallpaper image, which is assumed to be one tile in
	        // size, so empty and filled cells line up.
	        for(int n=0;n<6;n++) { 
	            for(int m=0;m<4;m++) {
	            	if (wallPaper[n][m]==null) g.drawImage(wallPaperImage, m*wallPaperImage.getWidth(null)+ getInsets().left, n*wallPaperImage.getHeight(null) + getInsets().top, null);
	            	else g.drawImage(wallPaper[n][m].image, m*wallPaper[n][m].w+ getInsets().left, n* wallPaper[n][m].h + getInsets().top, null);
	            }
	        } 
			
	        //PRAWA STRONA EKRANU
	        for(int n=0;n<6;n++) { 
	            // Right grid, drawn 620 pixels to the right of the left grid, using the same cell
	            // rules.
	            for(int m=0;m<4;m++) {            	
	                if (cellPicture[n][m]==null) {
	                	g.drawImage(wallPaperImage,620 + m*wallPaperImage.getWidth(null)+ getInsets().left, n*wallPaperImage.getHeight(null) + getInsets().top, null);
	                	System.out.println("ADRESS: " + cellPicture[n][m]);
	                }
	                else{
	                	g.drawImage(cellPicture[n][m].image,620 + m*cellPicture[n][m].w+ getInsets().left, n*cellPicture[n][m].h + getInsets().top, null);
	                }
	            }
	        }
	        
            // The carried tile is drawn last, so it shows above both grids.
            if((dragAndDrop!=null)){ 
            	if(dragAndDrop.image!=null)
                {
                	System.out.println("JUZ JESTEM!");
                	System.out.println("X: " + dragAndDrop.x);
                	System.out.println("Y: " + dragAndDrop.y);
            		g.drawImage(dragAndDrop.image, dragAndDrop.x, dragAndDrop.y, null);
                }
            }
           
            // The highlight is skipped only when both indices are zero, that is, for the top-left
            // cell.
            if ((getBorderX != 0) | (getBorderY != 0)) {
            	g.drawImage(borderImage,getBorderX * tw + getInsets().left, getBorderY * th + getInsets().top, null);
            }            
		}
		
	}
    

	private void LoadBorder(){		
		try{
			borderImage = ImageIO.read(getClass().getResourceAsStream("/border.png"));
		}
		catch(IOException e)
		{
			e.printStackTrace();    	
		}
	}

	
	/**
	 * Reads a classpath image and derives the tile size from it by integer division, so leftover
	 * pixels are dropped: a 601x905 picture gives tw = 150 and th = 150, leaving 1 column and 5
	 * rows of pixels in no tile.
	 */
	private BufferedImage LoadPicture(String what){		
		BufferedImage localImage = null;		
		try{
			localImage = ImageIO.read(getClass().getResource(what));
		}
		catch(IOException e)
		{
			e.printStackTrace();    	
		}
	    iw = localImage.getWidth(null);
	    ih = localImage.getHeight(null);
	    
		tw = iw/4;
		th = ih/6;
		return localImage;
	}
	
	private void LoadWallPaper(){		
		try{
			wallPaperImage = ImageIO.read(getClass().getResourceAsStream("/wallpaper.jpg"));
		}
		catch(IOException e)
		{
			e.printStackTrace();    	
		}
	}
	
	private void LoadStartScreen(){		
		try{
			startScreen = ImageIO.read(getClass().getResourceAsStream("/start.jpg"));
		}
		catch(IOException e)
		{
			e.printStackTrace();    	
		}
	}
	 
	/**
	 * Empties the left grid so a new game starts with every left cell showing wallpaper.
	 */
	private void ZerosWallPaper(){
	    for(int y=0;y<6;y++) { // row
	    	for(int x=0;x<4;x++) {
	    		wallPaper[y][x]=null;
	    	}
	    }		
	}
	
	
	/**
	 * Cuts imageNow into 24 tiles of tw x th, row by row, giving each tile its solved index; it
	 * needs tw and th from LoadPicture and an existing mouse object.
	 */
	private void CropImage(){
	    for(int y=0;y<6;y++) { // rzad
	    	for(int x=0;x<4;x++) {
	    		
	    		//Tworzenie nowych kratek		
	    		CropImageFilter filter = new CropImageFilter(tw * x, th * y, tw, th);
	    		FilteredImageSource image = new FilteredImageSource(imageNow.getSource(), filter);
	            // Solved index, e.g. row 2, column 3 gives 2*4+3 = 11.
	            int i = y * 4 + x;

				// Two separate CellPicture objects are built from the same source, so shuffling
				// cellPicture leaves origPicture in solved order.
				cellPicture[y][x]  = new CellPicture(x * tw, y * th, tw, th, createImage(image),i);
				origPicture[y][x] = new CellPicture(x * tw, y * th, tw, th, createImage(image),i);
				// Passes the tile size to the mouse handler; the same values are passed on every
				// pass through the loop.
				mouse.set(tw,th);
	    	}
	    }
	}
		
	/**
	 * Shuffles the right grid by 48 random swaps of two cells; since only swaps are used, each of
	 * the 24 tiles stays present exactly once, and a swap may pick the same cell twice and change
	 * nothing.
	 */
	private void MixImage(){
		double a,b,c,d;
		// Math.random() is below 1, so truncating random()*6 gives rows 0 to 5 and random()*4
		// gives columns 0 to 3.
		for (int i=0;i<48;i++) {
			// losujemy pierwsze indeksy
			a = Math.random() * 6; // row
	        c = Math.random() * 4; // col
	        b = Math.random() * 6; // rzad
	        d = Math.random() * 4; // kolumna
	        // zamieniamy nimi losowo elementy
	        CellPicture t = cellPicture[(int)a][(int)c];
	        cellPicture[(int)a][(int)c] = cellPicture[(int)b][(int)d];
	        cellPicture[(int)b][(int)d] = t;
		}
		
	}
	 

    /**
     * The GUI is built on the event dispatch thread through invokeLater.
     */
    public static void main(String[] args) {
        //Schedule a job for the event dispatch thread:
        //creating and showing this application's GUI.
        SwingUtilities.invokeLater(new RunnableImplementation());
    }

	private static final class RunnableImplementation implements Runnable {
		public void run() {
		       createAndShowGUI();
		}
	}	

	// Klasa szczegolow obrazka
	private static class CellPicture{
		/**
		 * x and y are a screen position used for the carried tile, w and h the tile size, and n
		 * the tile's solved index, which arranged() compares.
		 */
		public int x,y,w,h,n;
		public Image image;

	    public CellPicture(int x, int y, int w, int h, Image image, int n){
	      this.x = x;
	      this.y = y;
	      this.w = w;
	      this.h = h;
	      this.n = n;
	      this.image = image;
	    }
	    
	    public void set(int x, int y){
		    this.x = x;
		    this.y = y;
	    }
	}	    

    // KeyTicks
    static class KeyTicks extends TimerTask {
       	/**
       	 * Per-task state between ticks: redraw marks that a tile is carried, tmpx and tmpy are its
       	 * source cell, and fromLeft/fromRight tell which grid that cell is in.
       	 */
       	Coordinate cellGetCoor, cellPutCoor;
       	Coordinate dragGetCoor = null;
       	boolean redraw = false;
       	int tmpx=0;
       	int tmpy=0;
       	boolean fromLeft=false;
       	boolean fromRight=false;
       	
       	/**
       	 * Runs once a second on the timer thread (first at delay 0). Each tick either starts a
       	 * carry on a press, ends one on a release, then moves the carried tile to the latest drag
       	 * position and checks for a win.
       	 */
       	public void run() {       		
       	    if(go){
       	    	// actionPerformed holds the same lock, so a new game never resets the grids in the middle
       	    	// of a tick. A piece held when a new game starts is gone (dragAndDrop is null).
       	    	synchronized (trefle) {
       	    	// sprawdzamy punkty myszki i przeciagnij-i-upusc
       	        cellGetCoor=mouse.getCell();
       	        cellPutCoor=mouse.putCell();
       	        // Maps the press point to a cell: with th = 100 and y = 260, (260-50)/100 gives
       	        // row 2; with tw = 120 and x = 700, 700/120 gives column 5, the first right-grid
       	        // column after the gap column 4.
       	        getBorderY = (cellGetCoor.y-th/2)/th;	   
       	        getBorderX = cellGetCoor.x/tw;
       	        int borderY = getBorderY;
       	        int borderX = getBorderX;
       	     
       	        // Same mapping for the put point; the result is only printed.
       	        int putBorderY = (cellPutCoor.y-th/2)/th;
       	        int putBorderX = cellPutCoor.x/tw;                       

                 System.out.println("cellPutCoor.y: "+cellPutCoor.y+"    cellPutCoor.x: "+cellPutCoor.x);
                 System.out.println("PATYK");
   	        
	            // Podniesienie obrazka z lewej lub prawej strony
	            if (cellGetCoor.click && redraw==false && cellGetCoor.y-(th/2)>44 && cellGetCoor.y<645 && cellGetCoor.x<1122){
	            	System.out.println("przerysowuje -1   x:"+cellGetCoor.x+"   y:"+cellGetCoor.y);
	                    // Reached only on a press while nothing is carried, with the point inside
	                    // the pixel bounds tested just above; the flag is undone in the else
	                    // branch below if no tile is under the pointer.
	                    redraw = true;
	                
	               //Przesuniecie obrazka z lewej strony   
	                if (borderX<4 && cellGetCoor.x/tw<4 && cellGetCoor.y-th/2/th>=0 && wallPaper[borderY][borderX]!=null && wallPaper[borderY][borderX].image!=null) {
	                	// Picking up copies the tile's image and index but leaves it in its grid
	                	// cell, so the cell stays filled until a drop succeeds.
	                	dragAndDrop = new CellPicture(cellGetCoor.x, cellGetCoor.y, tw, th, wallPaper[borderY][borderX].image,wallPaper[borderY][borderX].n);
	                	System.out.println("Jestem na lewo");
	                	tmpx = cellGetCoor.x/tw;
	                	tmpy = (cellGetCoor.y-th/2)/th;
	                	fromLeft = true;
	                	fromRight = false;
	                }
	                else if (cellGetCoor.x/tw>4 && cellGetCoor.y-th/2/th>=0 && cellPicture[borderY][borderX-5]!=null && cellPicture[borderY][borderX-5].image!=null) {
	                	// Right-grid columns start at tile column 5, so 5 is subtracted to index
	                	// cellPicture; column 4 matches neither branch.
	                	dragAndDrop = new CellPicture(cellGetCoor.x, cellGetCoor.y, tw, th, cellPicture[borderY][borderX-5].image,cellPicture[borderY][borderX-5].n);
	                	System.out.println("Jestem naprawo");
	                	tmpx = (cellGetCoor.x/tw)-5;
	                	tmpy = (cellGetCoor.y-th/2)/th;	   
	                	fromRight = true;
	                	fromLeft = false;
	                }	                
	                else {
	                	System.out.println("Jestem ELSE");
	                	// Nothing to pick up, so the next tick may try again while the button is
	                	// still held.
	                	redraw = false;
	                }
	                System.out.println("przerysowuje - 2 x:"+tmpx+"   y:"+tmpy);                					
	            }
	            // Przesuniecie miedzy cellPicture[][] i wallPaper[][]
	            else if ((cellGetCoor.click==false) & redraw){
	            					
	            	// A release is handled once, when the button is up while a carry is active;
	            	// dragGetCoor is the drag position polled at the end of an earlier tick, which
	            	// a tick that set redraw has always assigned.
	            	System.out.println("puszczono");
	            	redraw=false;
	            	// A release outside the grids, even outside the window, returns the piece.
	            	boolean inRows = dragGetCoor.y>=0 && (dragGetCoor.y-th/2)/th<6;
	            	
	                // Each drop below succeeds only on an empty target cell. It places a new tile
	                // there, clears the source cell from tmpx/tmpy and hides the carried copy; an
	                // occupied target only hides the copy, so the tile stays at its source.
	                if (dragAndDrop!=null && dragAndDrop.image!=null){	    	                
	 	                   if (inRows && dragGetCoor.x>=0 && dragGetCoor.x/tw<4){	                	   
	 	                	  	                              	
	 	                	   	// From-right drop into the left grid.
	 	                	   	if (fromRight){ 		                                    	           
			                	   	if (wallPaper[(dragGetCoor.y-th/2)/th][dragGetCoor.x/tw]==null) { 
					   		    	   wallPaper[(dragGetCoor.y-th/2)/th][dragGetCoor. x/tw] = new CellPicture(tw*x, th*y, tw, th, dragAndDrop.image,dragAndDrop.n);  
					   		    	   System.out.println("Dokuje na lewo");
					   		    	   dragAndDrop.image=null;	 
					   		    	   System.out.println(" coor.y"+putBorderY+" coor.x"+putBorderX);
					   		    	   System.out.println(" tmpy"+tmpy+" tmpx"+tmpx);
					   		    	   cellPicture[tmpy][tmpx]=null;
					   		    	   fromRight = false;
					   		    			   		    	                            	                        	                           			        	    	  
					   		       }
					   		       else dragAndDrop.image=null;	                     
					   		       // Counted after the test, so a drop on an occupied left cell
					   		       // also counts as a move.
					   		       move++;	                       
	                	      }
	 	                   	else if (fromLeft) {
	 	                   			// Left-to-left move; dropping back on its own cell finds the
	 	                   			// cell occupied, so the tile stays put.
	 	                   			if (wallPaper[(dragGetCoor.y-th/2)/th][dragGetCoor.x/tw]==null) { 
	 	                   				wallPaper[(dragGetCoor.y-th/2)/th][dragGetCoor. x/tw] = new CellPicture(tw*x, th*y, tw, th, dragAndDrop.image,dragAndDrop.n);  
					   		    	   System.out.println("Dokuje na lewo");
					   		    	   dragAndDrop.image=null;	 
					   		    	   System.out.println(" coor.y"+putBorderY+" coor.x"+putBorderX);
					   		    	   System.out.println(" tmpy"+tmpy+" tmpx"+tmpx);
					   		    	   wallPaper[tmpy][tmpx]=null;
					   		    	   fromLeft = false;
	 	                   			}
	 	                   			else dragAndDrop.image=null;
	 	                   		   // Left-grid drops are counted either way; drops into the right
	 	                   		   // grid below are not counted.
	 	                   		   move++;		 	                   			
	 	                   	}
		   		          }
	    	               
	            	      else if (inRows && dragGetCoor.x/tw>4 && dragGetCoor.x/tw<9) {
	            	      		if (fromLeft)
	            	          {
	    	                	   	if (cellPicture[(dragGetCoor.y-th/2)/th][dragGetCoor.x/tw-5]==null) {    		                		   
	    		                	   System.out.println("Dokuje z lewa na prawo");
	    			   		    	   cellPicture[(dragGetCoor.y-th/2)/th][dragGetCoor. x/tw-5] = new CellPicture(tw*x, th*y, tw, th, dragAndDrop.image,dragAndDrop.n);  
	    			   		    	   dragAndDrop.image=null;	 
	    			   		    	   wallPaper[tmpy][tmpx]=null;
	    			   		    	   fromLeft = false;
	    			   		       }
	    			   		       else dragAndDrop.image=null;	                     			        
	    	                   }
	            	      		else if (fromRight) {
	       	            	   	if (cellPicture[(dragGetCoor.y-th/2)/th][dragGetCoor.x/tw-5]==null) {
       	    	                	   System.out.println("Dokuje z prawa  na prawo");
	       	    			   		    	   cellPicture[(dragGetCoor.y-th/2)/th][dragGetCoor. x/tw-5] = new CellPicture(tw*x, th*y, tw, th, dragAndDrop.image,dragAndDrop.n);  
	       	    			   		    	   dragAndDrop.image=null;	 
	       	    			   		    	   cellPicture[tmpy][tmpx]=null;
	       	    			   		    	   fromRight = false;	    	    		    			   		       
	    			   		            
	       	    			   		         }
	       	    			   		         else dragAndDrop.image=null;	            	   		
	            	      		}
	            	      }	            	      
	                      else
	    	    	      {
	    	               	// Release outside both grids, including column 4: the copy is hidden
	    	               	// and both source flags are reset.
	    	               	dragAndDrop.image=null;	
	    	               	fromLeft = false;
	    	               	fromRight = false;
	    	    	      }
	                }                                                                  	        	      	    	      	                  
	    	   }
	   	   else System.out.println("POZA ZAKRESEM");
       	                
            /*  **********   Metoda DNG (Drag and drop)
             * 
             */
       	    dragGetCoor = mouseMotion.get();
   			// Polled after the press and release handling, so the position stored here is the one
   			// a release on a later tick will use as its drop point.
   			System.out.println("drag x: "+dragGetCoor.x+" drag y: "+dragGetCoor.y+"  xputcoor:"+putBorderX+"  yputcoor:"+putBorderY);
   			// Keeps the carried tile under the pointer for the next repaint.
   			if (dragAndDrop != null)
            dragAndDrop.set(dragGetCoor.x,dragGetCoor.y);
       	    	}
   			
   			// repaint only queues a paint on the event thread, so it is called after the lock is
   			// released.
   			trefle.repaint();
   			
       	    
    			// Sprawdzenie RUCHOW
    			if (arranged()) { 
    				 // Checked outside the lock; the dialog blocks the timer thread until it is
    				 // closed, so no further ticks run meanwhile.
    				 String winMessage1 = "Ulozyles wszystkie puzzle !\n";
    				 String winMessage2 = "Wykonales " + move + " ruchow.\n";
    				
    				 JOptionPane.showMessageDialog(frame,
    						 winMessage1 + winMessage2,
    						 "Podsumowanie", JOptionPane.PLAIN_MESSAGE);
    				
    				 // Clearing go makes later ticks skip all work and stops the grids being drawn
    				 // until a new game is chosen.
    				 go = false;
    			}
    			System.out.println("PO ARRANGED");
       	    }
       	}

			
		// Sprawdza czy wszystkie puzzle ulozone w logicznie
		private boolean arranged() { 
			// Counts left cells whose tile index matches the solved index; a null cell never
			// counts.
			int a = 0;
			
			for(int n=0;n<6;n++) { 
	            for(int m=0;m<4;m++) {
	            	if (wallPaper[n][m]!=null)
	                if (wallPaper[n][m].n==origPicture[n][m].n) a++;
	            }
			}
			  
			System.out.println("A: " + a);
	         
			// 24 is every cell of the 6x4 grid, so a win needs all left cells filled in solved
			// order.
			if (a==24) return true; else return false; 
		}
	}


	

}
