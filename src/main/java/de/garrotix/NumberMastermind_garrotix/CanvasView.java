/*
 * Runs a digit-guessing game on a custom Android view. When the view gets its size, it reads the
 * settings through SaveLoad, picks a secret and paints the board into an off-screen bitmap: rows
 * of guess fields, each with an evaluation box, and a digit palette below them. A touch only
 * records which cell was hit and requests a redraw; onDraw then runs FelderAuswahl, which moves a
 * palette digit into a field of the current row, whichever of the two is tapped first. Once every
 * field in the row holds a digit, Felderpruefen counts exact and misplaced digits, draws them as
 * dots, moves play one row up and shows a dialog on a win or when the rows run out. After that,
 * the next touch restarts the activity.
 */
package de.garrotix.NumberMastermind_garrotix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * All game and selection state lives in instance fields. onTouchEvent writes them, and onDraw with
 * FelderAuswahl reads and changes them. Android calls both on the UI thread, so they run one after
 * another and never at the same time.
 */
class CanvasView extends View {
    private static Resources resources;
    private static final String TAG = CanvasView.class.getSimpleName();
    /**
     * Margin in pixels. It is used around the board, above the palette and between each row and
     * its evaluation box. onSizeChanged subtracts three margins from the width and from the height
     * before dividing the rest into cells.
     */
    private final int ABSTAND_RAND = 10 ;
    private int i_width ;				 // Bildschirmbreite
    private int i_height ;		// Bildschirmhöhe
    /**
     * Side of one square cell in pixels. It is the smaller of the row height and the column width
     * computed in onSizeChanged, so all rows and columns fit on screen. Board fields, evaluation
     * boxes and palette cells all use this size. Example: a 720 by 1280 view with 4 fields and 8
     * trials gives min(138, 125) = 125.
     */
    private int zellGroesse ;		// zellengroesse (Bildpunkte)
    private static final int zentrieren = 3 ;
    /**
     * Number of fields in the current row that hold a digit. It rises only when an empty field
     * (marker 0 in iZahlenEingabeKZ) gets a digit, so replacing a digit does not count twice. When
     * it reaches iNumber_of_fields the row is scored, and init_felder sets it back to 0.
     */
    private int ianzEingabe = 0 ;
    /**
     * Secret digits, one per field, drawn in InitZeichnen from 0 to iNumber_of_digits - 1. Like
     * the other per-field arrays, it has ten slots, which limits the number of fields to ten.
     */
    private int iZahlenSuche[] = new int[10] ;
    /**
     * Scratch copy of the secret, used only by Felderpruefen. Matched positions are overwritten
     * with 99 so they cannot be counted again. 99 lies outside the digit range 0 to 9, so it never
     * equals a real digit.
     */
    private int iZahlenEingabevorhanden[] = new int[10] ;
    /**
     * Digit the player put into each field of the current row, indexed by column. An entry only
     * has meaning where the matching iZahlenEingabeKZ entry is nonzero; init_felder sets all
     * entries to 0 after each scored row.
     */
    private int iZahlenEingabe[] = new int[10] ;
    /**
     * Scratch copy of the entered guess for Felderpruefen, marked with 99 on the guess side in the
     * same way as iZahlenEingabevorhanden is on the secret side.
     */
    private int iZahlenEingabe_gefunden[] = new int[10] ;
    /**
     * Per-field marker for the current row. 0 means no digit yet, 1 means a digit drawn plainly,
     * and 2 means a digit drawn highlighted as the selected field. feldanzeigenZeile checks it to
     * choose between drawing the stored digit and drawing an empty background.
     */
    private int iZahlenEingabeKZ[] = new int[10] ;
    /**
     * These three values are only starting values. onSizeChanged replaces them with the stored
     * settings, or with 4, 8 and 5 on first start, before anything is drawn.
     */
    private int iNumber_of_fields = 4 ;
    private int iNumber_of_trials = 8 ;
    private int iNumber_of_digits = 10 ;
    /**
     * Cell rectangles indexed [column][row]. Columns 0 to iNumber_of_fields - 1 are the guess
     * fields, and column iNumber_of_fields is the evaluation box that FeldPunkte fills. Row 0 is
     * at the top of the screen. The 20 by 20 size leaves room for up to 19 fields and 20 trials.
     */
    private RectF rFeldPos[][] = new RectF [20][20] ;
    /**
     * Palette rectangles indexed [position in its row][palette row 0 or 1]. They are the inset
     * rectangles that digit bitmaps are drawn into, and onTouchEvent hit-tests taps against them.
     * The outer frames around them are drawn but not stored.
     */
    private RectF rFeldZeile[][] = new RectF [10][2];
    /**
     * 0 when the palette fits into one row and 1 when it is split into two rows. onTouchEvent uses
     * it to choose which hit-test loops to run.
     */
    private int i2Zeile = 0 ;
    /**
     * Used only when the palette has two rows: the number of digits in the upper row, which is
     * half the digit count rounded up. Digits in the lower row are numbered from irest onwards.
     */
    private int irest = 0 ;
    /**
     * Current palette choice. rZahl and iZahl hold the rectangle and digit of the last palette
     * tap, and rZahlv and iZahlv the digit currently shown highlighted. FelderAuswahl compares the
     * two references to tell a repeated tap on the same digit from a tap on a new one.
     */
    private RectF rZahl = null ;
    private RectF rZahlv = null ;
    private int iZahl=0 ;
    private int iZahlv = 0 ;
    /**
     * The same pairing for the board. rfZahl and ifZahl are the field and column just tapped in
     * the current row, and rfZahlv and ifZahlv are the field currently highlighted. A null
     * reference means nothing is selected.
     */
    private RectF rfZahl = null ;
    private RectF rfZahlv = null ;
    private int ifZahl = 0 ;
    private int ifZahlv = 0 ;
    /**
     * Index of the row being played. It starts at the bottom row, iNumber_of_trials - 1, and is
     * decremented after each scored guess, so -1 means every row has been used.
     */
    private int iaktZeile = 0 ;
    /**
     * Both flags are set by onTouchEvent on each ACTION_DOWN. bgefunden tells whether any cell was
     * hit, and bzahlAuswahl whether the tap fell in the palette area (true) or the board area
     * (false).
     */
    boolean bgefunden = false ;
    boolean bzahlAuswahl = false ;
    Context context ;
    private SaveLoad saveloadContent ;
    /**
     * Digit bitmaps indexed by digit value 0 to 9. S_Zahl is used for a plain digit and SS_Zahl
     * for a highlighted one; W_Zahl takes the place of SS_Zahl in some highlight paths when
     * bshowinvert is set.
     */
    private Bitmap S_Zahl[] ;
    private Bitmap SS_Zahl[] ;
    private Bitmap W_Zahl[] ;
    /**
     * Backgrounds for a field without a digit: G_weiss when plain, G_weissgrau when the field is
     * selected, and G_schwarz when it is selected and bshowinvert is set.
     */
    private Bitmap G_schwarz, G_weiss, G_weissgrau ;
    private int iSpalte = 0 ;			// aktuelles Feld
    private int iZeile = 0;			// aktuelle Zeile
    /**
     * bInit lets the very first onDraw skip FelderAuswahl. bAuswahl tells onDraw that a touch is
     * waiting to be applied.
     */
    private boolean bInit = true ;
    private boolean bAuswahl = false ;
    private boolean bMehrfachnummer = false ; 		// Jede Nummer ist nur einma vorhanden wenn false, sonst mehrmals
    /**
     * Set from the "showinvert" setting. It switches the highlighted digit and empty-field bitmaps
     * to the W_Zahl and G_schwarz sets.
     */
    private boolean bshowinvert = false ;
    /**
     * True once the game is won or lost. The next touch then restarts the activity instead of
     * being played.
     */
    private boolean bfertig = false ;
    private SpielActivity theSpielActivity ;

    private Paint  mPaint ;
    /**
     * Off-screen bitmap holding the whole board, drawn into through mCanvas. Because all game
     * drawing goes here, the picture persists between onDraw calls, and each tap only repaints the
     * cells it changes.
     */
    private Bitmap mBitmap ;
    private Canvas mCanvas ;
    RectF rFeld = null ;

    /**
     * Sets up everything that does not depend on the view size: settings access, the paint and all
     * bitmaps. Board geometry and the secret wait for onSizeChanged, which Android calls once the
     * view has dimensions.
     */
    public CanvasView(Context c, AttributeSet attrs) 
    {
		super(c, attrs);
		context = c ;
	
		saveloadContent = new SaveLoad(context);

		resources = getResources() ;
		// The cast requires the view to sit in a SpielActivity. With any other context it throws a
		// ClassCastException during inflation.
		theSpielActivity = (SpielActivity) context ;

	    // Stroke style makes drawRect draw only cell frames. The same paint is passed to
	    // drawBitmap, where anti-aliasing and bitmap filtering smooth the scaled images.
	    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	    mPaint.setColor(Color.BLACK);
	    mPaint.setStyle(Paint.Style.STROKE);
	    mPaint.setDither(true);

        // Entry i of each array holds the image for digit i, so a digit value from iZahlenEingabe
        // or iZahl is used directly as an index.
        S_Zahl = new Bitmap[10] ;
        S_Zahl[0] = BitmapFactory.decodeResource(resources, R.drawable.s0);
        S_Zahl[1] = BitmapFactory.decodeResource(resources, R.drawable.s1);
        S_Zahl[2] = BitmapFactory.decodeResource(resources, R.drawable.s2);
        S_Zahl[3] = BitmapFactory.decodeResource(resources, R.drawable.s3);
        S_Zahl[4] = BitmapFactory.decodeResource(resources, R.drawable.s4);
        S_Zahl[5] = BitmapFactory.decodeResource(resources, R.drawable.s5);
        S_Zahl[6] = BitmapFactory.decodeResource(resources, R.drawable.s6);
        S_Zahl[7] = BitmapFactory.decodeResource(resources, R.drawable.s7);
        S_Zahl[8] = BitmapFactory.decodeResource(resources, R.drawable.s8);
        S_Zahl[9] = BitmapFactory.decodeResource(resources, R.drawable.s9);

        SS_Zahl = new Bitmap[10] ;
        SS_Zahl[0] = BitmapFactory.decodeResource(resources, R.drawable.ss0);
        SS_Zahl[1] = BitmapFactory.decodeResource(resources, R.drawable.ss1);
        SS_Zahl[2] = BitmapFactory.decodeResource(resources, R.drawable.ss2);
        SS_Zahl[3] = BitmapFactory.decodeResource(resources, R.drawable.ss3);
        SS_Zahl[4] = BitmapFactory.decodeResource(resources, R.drawable.ss4);
        SS_Zahl[5] = BitmapFactory.decodeResource(resources, R.drawable.ss5);
        SS_Zahl[6] = BitmapFactory.decodeResource(resources, R.drawable.ss6);
        SS_Zahl[7] = BitmapFactory.decodeResource(resources, R.drawable.ss7);
        SS_Zahl[8] = BitmapFactory.decodeResource(resources, R.drawable.ss8);
        SS_Zahl[9] = BitmapFactory.decodeResource(resources, R.drawable.ss9);

        W_Zahl = new Bitmap[10] ;
        W_Zahl[0] = BitmapFactory.decodeResource(resources, R.drawable.w0);
        W_Zahl[1] = BitmapFactory.decodeResource(resources, R.drawable.w1);
        W_Zahl[2] = BitmapFactory.decodeResource(resources, R.drawable.w2);
        W_Zahl[3] = BitmapFactory.decodeResource(resources, R.drawable.w3);
        W_Zahl[4] = BitmapFactory.decodeResource(resources, R.drawable.w4);
        W_Zahl[5] = BitmapFactory.decodeResource(resources, R.drawable.w5);
        W_Zahl[6] = BitmapFactory.decodeResource(resources, R.drawable.w6);
        W_Zahl[7] = BitmapFactory.decodeResource(resources, R.drawable.w7);
        W_Zahl[8] = BitmapFactory.decodeResource(resources, R.drawable.w8);
        W_Zahl[9] = BitmapFactory.decodeResource(resources, R.drawable.w9);

        G_schwarz = BitmapFactory.decodeResource(resources, R.drawable.schwarz);
        G_weiss = BitmapFactory.decodeResource(resources, R.drawable.weiss);
        G_weissgrau = BitmapFactory.decodeResource(resources, R.drawable.weissgrau);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	    // The ARGB_4444 bitmap covers the whole view. It replaces any earlier bitmap and
	    // everything drawn on it, which is why the board is drawn again below.
	    mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
	    mCanvas = new Canvas(mBitmap);
	    int iZeileBreite = 0 ;

	    
	    i_width = w ;
	    i_height = h ;

        // Only the stored texts "empty" and "false" turn the highlight variant off; any other text
        // turns it on.
        String sek = saveloadContent.getSuchText("showinvert");
        if ( sek.compareTo("empty") == 0 || sek.compareTo("false") == 0)
        {
            bshowinvert = false ;
        }
        else
        {
            bshowinvert = true ;
        }
        sek = saveloadContent.getSuchText("Mehrfachnummer");

        // Only the stored text "true" allows repeated digits; "empty" and "false" do not.
        if ( sek.compareTo("true") == 0)
        {
            bMehrfachnummer = true ;
        }
        else
        {
            bMehrfachnummer = false ;
        }
        // When a count has never been stored ("empty"), the default is written through setSuchText
        // and its return value is parsed instead. Integer.parseInt throws NumberFormatException on
        // text that is not a number.
        sek = saveloadContent.getSuchText("Number_of_fields");
        if ( sek.compareTo("empty") == 0)
        {
            sek = saveloadContent.setSuchText("Number_of_fields", "4");
        }
        iNumber_of_fields = Integer.parseInt(sek) ;
        sek = saveloadContent.getSuchText("Number_of_trials");
        if ( sek.compareTo("empty") == 0)
        {
            sek = saveloadContent.setSuchText("Number_of_trials", "8");
        }
        iNumber_of_trials = Integer.parseInt(sek) ;
        sek = saveloadContent.getSuchText("Number_of_digits");
        if ( sek.compareTo("empty") == 0)
        {
            sek = saveloadContent.setSuchText("Number_of_digits", "5");
        }
        iNumber_of_digits = Integer.parseInt(sek) ;
        
        // There must be at least as many digit values as fields. Otherwise the no-repeat draw in
        // InitZeichnen could never find enough distinct digits and would keep drawing. Example: 6
        // fields with 5 digits becomes 6 digits.
        if ( iNumber_of_digits < iNumber_of_fields) iNumber_of_digits = iNumber_of_fields ;
        
        // The height must hold iNumber_of_trials rows plus the palette. Below 9 fields, two extra
        // rows are reserved because the palette may split into two rows. With 9 or more fields,
        // fields + 1 is at least 10, so up to ten digits fit in one palette row and one extra row
        // is enough. Example: height 1280 and 8 trials give (1280 - 30) / 10 = 125.
        if ( iNumber_of_fields < 9)
        {
            iZeileBreite = (i_height - 3*ABSTAND_RAND) / (iNumber_of_trials+2) ;
        }
        else
        {
            iZeileBreite = (i_height - 3*ABSTAND_RAND) / (iNumber_of_trials+1) ;
        }
        // One extra column is reserved for the evaluation box. Example: width 720 with 4 fields
        // gives (720 - 30) / 5 = 138.
        int iSpaltenBreite = (i_width - 3*ABSTAND_RAND) / (iNumber_of_fields+1) ;
        
        iaktZeile = iNumber_of_trials - 1 ; // unten anfangen
        bfertig = false ;

        // Clears any row input left from an earlier game so the counts and markers start at zero.
        init_felder();

        // Taking the smaller size keeps the cells square and makes both the board and the palette
        // fit. It must happen before InitZeichnen, which lays out every rectangle from
        // zellGroesse.
        if ( iSpaltenBreite > iZeileBreite )
            zellGroesse = iZeileBreite ;
        else
            zellGroesse = iSpaltenBreite ;

        // InitZeichnen paints into mCanvas, not onto the screen; the next onDraw copies that
        // bitmap into the view.
        InitZeichnen(mCanvas) ;

    }

    @Override
	protected void onDraw(Canvas canvas) 
    {
	    super.onDraw(canvas);
	    
	    // The first draw after setup has nothing to process, because InitZeichnen already painted
	    // the board. A later draw first applies the last touch through FelderAuswahl, but only
	    // if onTouchEvent set bAuswahl for it; other redraws only copy the bitmap.
	    if ( bInit )
	    {
	    	bInit = false ;
	    }
	    else if ( bAuswahl )
	    {
	    	// Game state is changed inside this drawing step. Clearing bAuswahl makes each touch
	    	// apply exactly once.
	    	bAuswahl = false ;
	    	FelderAuswahl(mCanvas) ;
	    }

	    // All drawing happens in mBitmap, so each frame is a single bitmap copy; nothing else is
	    // drawn on the view canvas.
	    canvas.drawBitmap(mBitmap, 0, 0, mPaint);
    }


    /**
     * Resets the input of the current row. It drops the palette and board selections, clears
     * stored digits and markers in all ten slots and sets the count to 0. It runs before a new
     * game and after each scored row, so the next row starts empty. It changes no pixels.
     */
    private void init_felder()
    {
    	int iii = 0 ;
    	
       	rfZahl = null ;
      	rfZahlv = null ;
      	
       	rZahl = null ;
      	rZahlv = null ;
      	
        for ( iii= 0; iii< 10 ; iii++)
      	{
            iZahlenEingabeKZ[iii] = 0 ;
            iZahlenEingabe[iii] = 0 ;
      	}
        ianzEingabe = 0 ;
    }
    
    
    /**
     * Draws the board from scratch. It picks the secret, lays out and frames the guess rows with
     * their evaluation boxes, and then lays out the digit palette below them. Each rectangle is
     * both drawn and stored, and onTouchEvent and FelderAuswahl later rely on the stored ones, so
     * this must run before any touch is handled.
     */
    private void InitZeichnen(Canvas canvas) 
    {
    	int iii= 0 ;
    	int x = ABSTAND_RAND ;
    	int y = ABSTAND_RAND ;
        // Full opacity and 3-pixel strokes apply to all cell frames. The frames redrawn later in
        // FelderAuswahl and feldanzeigenZeile reuse these mPaint settings.
        mPaint.setAlpha(255);
        mPaint.setStrokeWidth(3);

        // With bMehrfachnummer, each field takes an independent random digit, so digits may
        // repeat. Otherwise each field draws again until its digit differs from those of all
        // earlier fields.
        Random  Zufallsgenerator = new Random();
        // Zahlen suchen aufstellen
        if ( bMehrfachnummer)
        {
        	for ( iii = 0; iii < iNumber_of_fields ; iii++)
        	{
               	iZahlenSuche[iii] = Zufallsgenerator.nextInt(iNumber_of_digits) ;
        	}
        }
        else
        {
            // The inner loop compares the new digit only with positions 0 to iii-1. Since ii is
            // always below iii there, a match sets iiV to that index and forces another draw.
            // Example with 5 digits: after draws 3, 1, 3, the third field draws again until it
            // gets 0, 2 or 4.
            for ( iii = 0; iii < iNumber_of_fields ; iii++)
        	{
            	boolean bgleich = true ;
            	int ii = 0;
            	while ( bgleich && iii < iNumber_of_fields ) 
            	{
                   	iZahlenSuche[iii] = Zufallsgenerator.nextInt(iNumber_of_digits) ;
                   	int iiV = -1 ;
                   	for ( ii = 0; ii < iii ; ii++)
                   	{
                   		if ( iZahlenSuche[iii] == iZahlenSuche[ii] )
                   		{
                   			if ( iii != ii)   			
                   				iiV = ii ;
                   			else
                   				iiV = -1 ;
                   			break ;
                   		}
                   	}
                    if ( iiV < 0)
                    {
                        bgleich = false;
                    }
            	}
        	}
        }
        
        int iq = 0 ;
        // Row iii starts at y = 10 + iii * zellGroesse, and column iqqq at x = 10 + iqqq *
        // zellGroesse. Example with a cell of 125: field [2][0] spans 260 to 385 horizontally and
        // 10 to 135 vertically.
        for ( iii = 0; iii < iNumber_of_trials; iii++)
	      {
	    		int iqqq = 0 ;
	    		for ( iqqq = 0; iqqq < iNumber_of_fields; iqqq++)
	    		{
	    			rFeldPos[iqqq][iii] = new RectF(iqqq*zellGroesse + x, iii*zellGroesse+ y, iqqq*zellGroesse + x + zellGroesse, iii*zellGroesse + y + zellGroesse) ;
	    			canvas.drawRect(rFeldPos[iqqq][iii], mPaint);
	    			iq = iqqq ;
	    		}
	    		// After the inner loop, iq is iNumber_of_fields - 1, so the increment makes it
	    		// iNumber_of_fields, the column of the evaluation box that Felderpruefen later
	    		// passes to FeldPunkte. Example: with 4 fields and a cell of 125, the box runs
	    		// from 4*125 + 10 + 10 = 520 to 645.
	    		iq += 1 ;

	    		// Feld für die Auswertungspunkte, mit zusätzlichem Abstand rechts neben der Zeile
	    		rFeldPos[iq][iii] = new RectF(iNumber_of_fields* zellGroesse + x + ABSTAND_RAND, iii*zellGroesse+ y, iNumber_of_fields*zellGroesse + x + ABSTAND_RAND + zellGroesse, zellGroesse + y + iii*zellGroesse) ;
    			canvas.drawRect(rFeldPos[iq][iii] , mPaint) ;

	      }
        
        int ixxx = 0 ;

        // The palette starts one margin below the last board row. With 8 trials and a cell of 125,
        // y = 10 + 1000 + 10 = 1020.
        y += iNumber_of_trials*zellGroesse + ABSTAND_RAND ;
        
        i2Zeile = 0 ;
        // One palette row is used when the digits fit into the width of the fields plus the
        // evaluation box. For example, 4 fields with 5 digits fit in one row of five cells, while
        // 4 fields with 7 digits need two rows.
        if (  ( (iNumber_of_fields+1)  >= (iNumber_of_digits) ))
        {
           	 for ( ixxx = 0; ixxx < iNumber_of_digits; ixxx++)
      	      {
        		// The bitmap and the stored hit rectangle are inset 3 pixels inside the frame rla.
        		// A touch on the outer 3 pixels of a palette cell therefore misses.
        		RectF rR =
              		new RectF( ixxx* zellGroesse + x + 3, y + 3, ixxx* zellGroesse + zellGroesse + x - 3, y + zellGroesse - 3) ;

        		canvas.drawBitmap(S_Zahl[ixxx], null, rR, mPaint) ;

        		rFeldZeile[ixxx][0] =  rR ;

                RectF rla =
              		new RectF(ixxx*zellGroesse + x , y , ixxx*zellGroesse + zellGroesse + x, zellGroesse + y )  ;

          		canvas.drawRect(rla, mPaint) ;
      	      }
        }
        else
        {
        	// In the two-row layout, irest is half the digit count rounded up. Example with 7
        	// digits: the upper row shows 0 to 3 (irest 4) and the lower row 4 to 6. ixx keeps
        	// counting across both loops, so the lower row continues the digit sequence.
        	i2Zeile += 1 ;
        	irest = iNumber_of_digits%2 ;
        	if ( irest > 0)
        	{
        		irest = iNumber_of_digits/2 + 1 ;
        	}
        	else
        	{
        		irest = iNumber_of_digits/2 ;
        	}

        	int ixx = 0 ;
        	for ( ixxx = 0; ixxx < irest; ixxx++)
      	    {
        		RectF rR =
              		new RectF( ixxx* zellGroesse + x + 3, y + 3, ixxx* zellGroesse + zellGroesse + x - 3, y + zellGroesse - 3) ;

        		canvas.drawBitmap(S_Zahl[ixx], null, rR, mPaint) ;

        		rFeldZeile[ixxx][0] =  rR ;

                RectF rla =
              		new RectF(ixxx*zellGroesse + x , y , ixxx*zellGroesse + zellGroesse + x, y + zellGroesse)  ;

          		canvas.drawRect(rla, mPaint) ;
          		ixx += 1 ;
      	    }
        	// The lower row sits one cell further down and holds the remaining iNumber_of_digits /
        	// 2 digits in rFeldZeile[..][1]. onTouchEvent adds irest to a position in this row to
        	// get its digit.
        	for ( ixxx = 0; ixxx < iNumber_of_digits/2; ixxx++)
      	    {
        		RectF rR =
              		new RectF( ixxx* zellGroesse + x + 3, y + zellGroesse + 3, ixxx* zellGroesse + zellGroesse + x - 3, y + zellGroesse + zellGroesse - 3) ;

        		canvas.drawBitmap(S_Zahl[ixx], null, rR, mPaint) ;

        		rFeldZeile[ixxx][1] =  rR ;

                RectF rla =
              		new RectF(ixxx*zellGroesse + x , y + zellGroesse, ixxx*zellGroesse + zellGroesse + x, y+zellGroesse+zellGroesse)  ;

          		canvas.drawRect(rla, mPaint) ;
          		ixx += 1 ;
      	    }
        }
    }
    
    /**
     * Draws the score of one guess into the evaluation box rFld as a dot pattern. The switch picks
     * a layout from the total iRichtige + iVorhanden; within it, outlined circles stand for
     * iVorhanden and filled circles for iRichtige. A total of 0 draws a cross, and totals above 10
     * fall to default and draw nothing.
     */
    public void FeldPunkte (Canvas canvas, RectF rFld, int iRichtige, int iVorhanden)
    {
		// paintFill draws the solid dots and the cross lines, and paintEmpty draws 1-pixel circle
		// outlines; both are opaque black.
		Paint paintFill = new Paint() ;
		Paint paintEmpty = new Paint() ;
		paintFill.setStyle(Paint.Style.FILL);
		paintFill.setColor( Color.argb(255, 0, 0, 0) );
		paintFill.setStrokeWidth(3);
		paintEmpty.setStrokeWidth(1);
		paintEmpty.setStyle(Paint.Style.STROKE);
		paintEmpty.setColor( Color.argb(255, 0, 0, 0) );
		paintFill.setAntiAlias(true);
		paintEmpty.setAntiAlias(true);

        // Dot positions are fractions of the cell. xz1, xzm and xz3 lie at a quarter, a half and
        // three quarters; xz5 is a fifth and is used for the row of four dots when the total is
        // 10. Example with a cell of 125: xz1 = 31.25, xzm = 62.5, xz3 = 93.75, xz5 = 25, and the
        // radius is 25 / 3 + 0.5 ≈ 8.83.
        float xzm = (float) (zellGroesse)/2 ;
        float xz1m = xzm  / 2 ;
        float xz1 = xzm - xz1m ;
        float xz3 = xzm + xz1m ;
        float xz5 = (float) zellGroesse / 5 ;
        float xrad = ((float) zellGroesse / 5 ) / 3 + 0.5f  ;
        switch(iRichtige+iVorhanden)
        {
        // A total of 0 means no guessed digit occurs in the secret. Two lines crossing from the
        // quarter to the three-quarter points mark the box.
        case 0:
            canvas.drawLine(rFld.left+xz1, rFld.top+xz1, rFld.left+xz3, rFld.top+xz3, paintFill) ;
            canvas.drawLine(rFld.left+xz1, rFld.top+xz3, rFld.left+xz3, rFld.top+xz1, paintFill) ;
        	break ;
        // One dot in the centre, filled for an exact match and outlined for a misplaced digit.
        case 1:
        	if ( iVorhanden == 0)
        	{
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintFill) ;
        	}
        	else
        	{
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintEmpty) ;
        	}
        	break ;
        // Two dots side by side at mid-height. Both are filled, both are outlined, or there is one
        // of each when iRichtige is 1.
        case 2:
        	if ( iVorhanden == 0)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintFill) ;
        	}
        	if ( iRichtige == 0)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintEmpty) ;
        	}
        	if ( iRichtige == 1)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintEmpty) ;
        	}
        	break ;
        // Three dots across the middle. As iVorhanden grows, outlines replace filled dots starting
        // from the left.
        case 3:
        	if ( iVorhanden == 0)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 1)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 2)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 3)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintEmpty) ;
        	}
        	break ;
        // Four dots in the corners. Outlines start at the lower left, then take the lower right,
        // then the upper left.
        case 4:
        	if ( iVorhanden == 0)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 1)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 2)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 3)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 4)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintEmpty) ;
        	}
        	break ;
        // The four corners plus the centre. Outlines are added in the order lower left, lower
        // right, centre, upper left, upper right.
        case 5:
        	if ( iVorhanden == 0)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 1)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 2)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 3)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 4)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 5)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintEmpty) ;
        	}
        	break ;
        // Two rows of three. Outlines fill the lower row from left to right first (xz1, xzm, xz3)
        // and then the upper row. Example with iVorhanden 2: the lower-left and lower-middle dots
        // are outlined and the other four are filled.
        case 6:
        	if ( iVorhanden == 0)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 1)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 2)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 3)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 4)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 5)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintEmpty) ;
        	}
        	if ( iVorhanden == 6)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintEmpty) ;
        	}
        	break ;
        // Two rows of three plus a centre dot. Outlines fill the lower row, then the centre, then
        // the upper row.
        case 7:
        	if ( iVorhanden == 0)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 1)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 2)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 3)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 4)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 5)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 6)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintEmpty) ;
        	}
        	if ( iVorhanden == 7)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintEmpty) ;
        	}
        	break ;
        // Rows of three at the top and bottom plus two dots at mid-height on the left and right.
        // Outlines fill the lower row, then the middle pair, then the upper row.
        case 8:
        	if ( iVorhanden == 0)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 1)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 2)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 3)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 4)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 5)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 6)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 7)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 8)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintEmpty) ;
        	}
        	break ;
        // A full 3 by 3 grid of dots, again outlined from the lower row upwards.
        case 9:
        	if ( iVorhanden == 0)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 1)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 2)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 3)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 4)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 5)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 6)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 7)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 8)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintEmpty) ;
        	}
        	if ( iVorhanden == 9)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintEmpty) ;
        	}
        	break ;
        	
        // Ten dots: three in the upper and lower rows and four at mid-height, spaced at fifths of
        // the cell. Example with a cell of 125: the middle dots sit at 25, 50, 75 and 100.
        case 10:
        	if ( iVorhanden == 0)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + 2*xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + zellGroesse - 2*xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + zellGroesse - xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + xz1, rFld.top + xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + xz3, rFld.top + xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + xzm, rFld.top + xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 1)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + 2*xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + zellGroesse - 2*xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + zellGroesse - xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 2)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + 2*xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + zellGroesse - 2*xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + zellGroesse - xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 3)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + 2*xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + zellGroesse - 2*xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + zellGroesse - xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 4)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + 2*xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + zellGroesse - 2*xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + zellGroesse - xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 5)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + 2*xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + zellGroesse - 2*xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left + zellGroesse - xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 6)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + 2*xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + zellGroesse - 2*xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + zellGroesse - xz5, rFld.top + xzm, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 7)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + 2*xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + zellGroesse - 2*xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + zellGroesse - xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 8)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + 2*xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + zellGroesse - 2*xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + zellGroesse - xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintFill) ;
        	}
        	if ( iVorhanden == 9)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + 2*xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + zellGroesse - 2*xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + zellGroesse - xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintFill) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintEmpty) ;
        	}
        	if ( iVorhanden == 10)
        	{
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz3, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + 2*xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + zellGroesse - 2*xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left + zellGroesse - xz5, rFld.top + xzm, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz1, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xz3, rFld.top+xz1, xrad, paintEmpty) ;
        		canvas.drawCircle(rFld.left+xzm, rFld.top+xz1, xrad, paintEmpty) ;
        	}
        	break ;
 
        
        
        default: 
        	break ;
        }
    }

    /**
     * Shows the end-of-game dialog. For a loss (bfehler true), the title is txt_sorry and the
     * message is txt_error followed by the secret digits; for a win, they are txt_gratulation and
     * txt_perfect. show() returns at once, so Felderpruefen sets bfertig right after this call,
     * and the next touch on the view restarts the activity.
     */
    private void meldungausgabe(boolean bfehler)
    {
        String sZahlen = "" ;
    	String st = "" ;
    	String sWeitermachen = "" ;
    	if ( bfehler )
    	{
    		   // The secret is listed digit by digit with two spaces after each one. Example: the
    		   // secret 3, 1, 4, 0 gives "3  1  4  0  ".
    		   for ( int ia = 0; ia < iNumber_of_fields ; ia++)
               {
    		       sZahlen += iZahlenSuche[ia] + "  " ;
               }
    		st = " " + resources.getString(R.string.txt_sorry) + "  " + resources.getString(R.string.txt_error) + "     ";
    		st = resources.getString(R.string.txt_sorry) ;
    		sWeitermachen = resources.getString(R.string.txt_error) + "\n \n" + sZahlen ;
    	}
    	else
    	{
    		st = " " + resources.getString(R.string.txt_gratulation) + " " + resources.getString(R.string.txt_perfect) + "     ";
    		st = resources.getString(R.string.txt_gratulation) ;
    		sWeitermachen =resources.getString(R.string.txt_perfect) ;
    	}
    	final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setTitle(st);
        alertDialog.setMessage(sWeitermachen);
        // The OK button is bound to a Message for a Handler whose callback consumes it without
        // further work, so pressing OK only closes the dialog.
        Handler handler = new Handler(new CallbackHandler());
        Message msg = Message.obtain(handler, 0);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
        		resources.getText(R.string.okButtonLabel),msg);
        alertDialog.show();
   }
    
	/**
	 * Callback for the OK-button message. Returning true marks the message as handled, and nothing
	 * else follows from it.
	 */
	private class CallbackHandler implements Handler.Callback 
	{
		@Override
		public boolean handleMessage(Message msg)
		{
		      return true;
		}
    }

    
    /**
     * Repaints board cells of the current row in one of four modes chosen by FelderAuswahl. Mode 1
     * highlights the tapped field rfZahl, and mode 2 returns it to plain. Mode 3 places the chosen
     * digit into rfZahl and draws the palette digit rZahl plainly again. Mode 4 restores the
     * previous field rfZahlv and highlights rfZahl. A stored digit is drawn where the marker is
     * nonzero and an empty background otherwise, and the marker is set to 1 or 2 to match what was
     * drawn.
     */
    public void feldanzeigenZeile(Canvas canvas, int ihmode)
    {
    	    	
    	switch(ihmode)
    	{
    	// Mode 1 highlights the field. A digit is drawn with SS_Zahl, or W_Zahl when bshowinvert
    	// is set, and the marker becomes 2. An empty field gets G_weissgrau or G_schwarz and keeps
    	// marker 0, so it still counts as empty.
    	case 1:
    		if ( iZahlenEingabeKZ[ifZahl] != 0)
    		{
    			if ( bshowinvert == false)
    			{
    			    canvas.drawBitmap(SS_Zahl[iZahlenEingabe[ifZahl]], null, rfZahl, mPaint) ;
    			}
    			else
    			{
                    canvas.drawBitmap(W_Zahl[iZahlenEingabe[ifZahl]], null, rfZahl, mPaint) ;
    			}
    		    // The frame is drawn again after each bitmap, because the bitmap fills the whole
    		    // cell rectangle and covers its border lines.
    		    canvas.drawRect(rfZahl, mPaint);
    		    iZahlenEingabeKZ[ifZahl] = 2 ;
    		}
    		else
    		{
    		    if ( bshowinvert == false)
    		    {
                    canvas.drawBitmap(G_weissgrau, null, rfZahl, mPaint) ;
    		        canvas.drawRect(rfZahl, mPaint);
    		    }
    		    else
    		    {
                    canvas.drawBitmap(G_schwarz, null, rfZahl, mPaint) ;
    		        canvas.drawRect(rfZahl, mPaint);
    		    }
    		}
    		break ;
    	// Mode 2 undoes mode 1. A stored digit goes back to S_Zahl with marker 1, and an empty
    	// field gets G_weiss.
    	case 2:
    		if ( iZahlenEingabeKZ[ifZahl] != 0)
    		{
    		    canvas.drawBitmap(S_Zahl[iZahlenEingabe[ifZahl]], null, rfZahl, mPaint) ;
    		    canvas.drawRect(rfZahl, mPaint);
    		    iZahlenEingabeKZ[ifZahl] = 1 ;
    		}
    		else
    		{
                canvas.drawBitmap(G_weiss, null, rfZahl, mPaint) ;
    		    canvas.drawRect(rfZahl, mPaint);
    		}
    		break ;
    	// Mode 3 expects rZahl to be set and iZahlenEingabe[ifZahl] to be stored already by the
    	// caller; it reads both without checks.
    	case 3:
    		canvas.drawBitmap(S_Zahl[iZahl], null, rZahl, mPaint) ;
   		    canvas.drawBitmap(S_Zahl[iZahlenEingabe[ifZahl]], null, rfZahl, mPaint) ;
    		canvas.drawRect(rfZahl, mPaint);
    		iZahlenEingabeKZ[ifZahl] = 1 ;
    		break ;
    	// Mode 4 restores the old field the way mode 2 does and then highlights the new one the
    	// way mode 1 does. Afterwards, execution continues into default, which only breaks.
    	case 4:
    		if ( iZahlenEingabeKZ[ifZahlv] != 0)
    		{
    		    canvas.drawBitmap(S_Zahl[iZahlenEingabe[ifZahlv]], null, rfZahlv, mPaint) ;
    		    canvas.drawRect(rfZahlv, mPaint);
    		    iZahlenEingabeKZ[ifZahlv] = 1 ;
    		}
    		else
    		{
                canvas.drawBitmap(G_weiss, null, rfZahlv, mPaint) ;
    		    canvas.drawRect(rfZahlv, mPaint);
    		}
            if ( iZahlenEingabeKZ[ifZahl] != 0)
    		{
    			if ( bshowinvert == false)
    			{
    			    canvas.drawBitmap(SS_Zahl[iZahlenEingabe[ifZahl]], null, rfZahl, mPaint) ;
    			}
    			else
    			{
                    canvas.drawBitmap(W_Zahl[iZahlenEingabe[ifZahl]], null, rfZahl, mPaint) ;
    			}
    		    canvas.drawRect(rfZahl, mPaint);
    		    iZahlenEingabeKZ[ifZahl] = 2 ;
    		}
    		else
    		{
    		    if ( bshowinvert == false)
    		    {
                    canvas.drawBitmap(G_weissgrau, null, rfZahl, mPaint) ;
    		        canvas.drawRect(rfZahl, mPaint);
    		    }
    		    else
    		    {
                    canvas.drawBitmap(G_schwarz, null, rfZahl, mPaint) ;
    		        canvas.drawRect(rfZahl, mPaint);
    		    }
    		}
        default:
        	break ;
    	}    	
       
    }
    
    
    /**
     * Applies one tap to the game; onDraw calls it with the off-screen canvas. A digit can reach a
     * field in either order: pick a palette digit and then a field, or pick a field and then a
     * digit. Tapping the same palette digit or field twice deselects it. Taps that hit nothing
     * (bgefunden false) leave the selections unchanged.
     */
    public void FelderAuswahl(Canvas canvas)
    {
    	if ( bzahlAuswahl)
    	{
            if ( bgefunden)
            {
            	if ( rZahl != null)
                {
            	    // A digit is already highlighted. Tapping it again deselects it, and tapping
            	    // another digit moves the highlight, which this branch always draws with
            	    // SS_Zahl.
            	    if (  rZahlv != null)
            	    {
                		// alte Zahl wieder ohne Farbe anzeigen
                		if ( rZahlv == rZahl)
                		{
                            canvas.drawBitmap(S_Zahl[iZahlv], null, rZahlv, mPaint) ;
                            rZahlv = null ;
                            iZahlv = 0 ;
                            rZahl = null ;
                            iZahl = 0 ;
                		}
                		else
                		{
                            // neue mit Farbe darstellen und letzte wieder ohne Farbe darstellen
                            canvas.drawBitmap(SS_Zahl[iZahl], null, rZahl, mPaint) ;
                            // The new highlight is drawn before the old one is restored. The two
                            // rectangles differ here, so the order does not change the picture.
                            canvas.drawBitmap(S_Zahl[iZahlv], null, rZahlv, mPaint) ;
                            rZahlv = rZahl ;
                            iZahlv = iZahl ;
                		}
            	    }
            	    else
            	    {
            	    	// No digit is highlighted yet, but a field was picked first, so the digit
            	    	// goes straight into that field. Example: with field 2 selected, tapping
            	    	// digit 7 sets iZahlenEingabe[2] = 7 and marker 1; the count rises only if
            	    	// field 2 was empty. All selections are then cleared, so the next tap
            	    	// starts over.
            	    	if ( rfZahl != null)
                        {
            	    		//  Zahl zum Feld übertragen
                            canvas.drawBitmap(S_Zahl[iZahl], null, rfZahl, mPaint) ;
                		    canvas.drawRect(rfZahl, mPaint);
                		    iZahlenEingabe[ifZahl] = iZahl ;
                		    if ( iZahlenEingabeKZ[ifZahl] == 0)
                    	    {
                 			   ianzEingabe += 1 ;
                    	    }
                		    iZahlenEingabeKZ[ifZahl] = 1 ;
                		    rfZahlv = null ;
                            rfZahl = null ;
                            ifZahl = 0 ;
                            ifZahlv = 0 ;
                            rZahl = null ;
                            iZahl = 0 ;
            	    	}
            	    	else
            	    	{
            	          
            	    		// Neither a digit nor a field is selected. The digit is remembered as
            	    		// highlighted and waits for a field tap.
            	    		rZahlv = rZahl ;
            	    		iZahlv = iZahl ;
            	    		if ( bshowinvert == false)
            	    		{
            	                canvas.drawBitmap(SS_Zahl[iZahl], null, rZahl, mPaint);
            	    		}
            	    		else
            	    		{
            	                canvas.drawBitmap(W_Zahl[iZahl], null, rZahl, mPaint);
            	    		}
            	    	}
            	    }
                }
            }
    	}
    	else
    	{
            if ( bgefunden)
            {
            	if ( rfZahl != null)
                {
            	    // No digit is pending, so the tap selects, deselects or moves the field
            	    // highlight through feldanzeigenZeile modes 1, 2 and 4.
            	    if ( rZahl == null)
            	    {
            		   if ( rfZahlv == null)
            		   {
            			 // beim ersten mal mit Farbe darstellen und gedrückte speichern
            			 feldanzeigenZeile(canvas, 1);
                		 rfZahlv = rfZahl ;
                		 ifZahlv = ifZahl ;
            		   }
            		   else
            		   {
            	            if ( rfZahlv == rfZahl)
            	            {
            	        	   // beim zweitenm al gleiche farbe gewählt -> keine Zahl
            	        	   feldanzeigenZeile(canvas, 2);
            	        	   rfZahlv = null ;
            	               rfZahl = null ;
            	            }
            	            else
            	            {
            	        	   // neue mit Farbe darstellen und ersten wieder ohne Farbe darstellen
            	        	   feldanzeigenZeile(canvas, 4);
                               rfZahlv = rfZahl ;
                               ifZahlv = ifZahl ;
            	            }
            		   }
            	    }
            	    else
            	    {
             		    // Zahl einsetzen grau darstellen
            	    	if ( iZahlenEingabeKZ[ifZahl] == 0)
                    	{
                 			   ianzEingabe += 1 ;
                    	}
            	    	// A digit is pending, so the tapped field receives it. The marker and
            	    	// value are stored before mode 3 draws; mode 3 reads
            	    	// iZahlenEingabe[ifZahl] and sets the marker to 1.
            	    	iZahlenEingabeKZ[ifZahl] = 2 ;
            	    	iZahlenEingabe[ifZahl] = iZahl ;
            	    	if ( rfZahlv == null)
            	    	{
            	    	   // nochkein Feld ausgewählt -> Zahl wieder weg
                		   feldanzeigenZeile(canvas, 3);
                           rfZahl = null ;
             		    }
            	    	else
            	    	{
              		       feldanzeigenZeile(canvas, 3);
            	           // rfZahlv ist nicht null -> Zahl anzeigen
             		       rfZahlv = null ;
                           rfZahl = null ;
            	    	}
                        // Clearing the palette selection after placing means each digit choice
                        // fills one field only.
                        rZahlv = null ;
                        iZahlv = 0 ;
                        rZahl = null ;
                        iZahl = 0 ;
             	    }
                }
            }
    	}
    	
    	// This check runs after every tap, including misses. Since ianzEingabe counts only filled
    	// fields of this row, scoring happens exactly when the last empty field gets its digit.
    	if ( ianzEingabe >= iNumber_of_fields)
    	{
    		Felderpruefen(canvas) ;
    	}
    }

    /**
     * Scores the current row against the secret in two passes, draws the result and moves to the
     * next row. The first pass counts exact matches (ir); the second counts guess digits that
     * occur elsewhere in the secret (iv), using each secret position at most once. Example: secret
     * 1 2 3 4 and guess 1 3 3 2 give exact matches at positions 0 and 2 (ir 2). Of the remaining
     * guess digits 3 and 2, only 2 finds an unused secret digit (iv 1), so FeldPunkte draws two
     * filled dots and one outlined dot.
     */
    public void  Felderpruefen(Canvas canvas)
    {
    	int i = 0 ;

    	int ir = 0 ;
    	int iv = 0 ;
    	boolean bZahl_gefunden = false ;
    	// The passes work on copies, so the secret stays intact for later rows and for the loss
    	// dialog.
    	for ( i = 0; i< iNumber_of_fields; i++)
    	{
    		iZahlenEingabevorhanden[i] = iZahlenSuche[i] ;
    		iZahlenEingabe_gefunden[i] = iZahlenEingabe[i] ;
    	}
    	for ( i = 0; i< iNumber_of_fields; i++)
    	{
    		if ( iZahlenEingabe[i] == iZahlenEingabevorhanden[i]   )
    		{
    			iZahlenEingabevorhanden[i] =  99 ;
    			iZahlenEingabe_gefunden[i] =  99 ;
    			ir += 1 ;
    		}
    	}
    	// For each unmatched guess digit, the first unused secret position with the same value is
    	// used up. Marking both sides with 99 stops a repeated guess digit from counting against
    	// the same secret digit twice. Example: secret 5 6 7 8 and guess 6 0 6 0 give no exact
    	// match, and only the first 6 counts, so iv is 1.
    	for ( i = 0; i< iNumber_of_fields; i++)
    	{
    		bZahl_gefunden = false ;
    		int ii = 0 ;
    		if ( iZahlenEingabe_gefunden[i] < 99 )
    		{
        	    while ( (!bZahl_gefunden) && ii < iNumber_of_fields  )
        	    {
	    		   if ( iZahlenEingabe_gefunden[i] == iZahlenEingabevorhanden[ii]   )
	    		    {
	    		    	if ( iZahlenEingabevorhanden[ii] < 99 )
	    			    {
			    			iv += 1 ;
			    			// iZahlenEingabevorhanden nur einmal verwenden
			    			iZahlenEingabevorhanden[ii] =  99 ;
			    			iZahlenEingabe_gefunden[i] =  99 ;
			    			bZahl_gefunden = true ;
	    			    }
	    			}
	    		    ii += 1 ;
        	    }
    		}    		
    	}
    	// The evaluation box of the row just played is column iNumber_of_fields of rFeldPos.
    	FeldPunkte(canvas, rFeldPos[iNumber_of_fields][iaktZeile] , ir , iv)	;

    	// Eingaben wieder löschen
    	init_felder();

    	// Test auf Sieg oder Verlust
    	if ( iaktZeile >= 0)
    	{
            // After the decrement, -1 means the top row was just played. Example with 8 trials:
            // rows 7 down to 0 are used, and scoring row 0 leaves iaktZeile at -1.
            iaktZeile-- ;
    	}
    	// When the rows run out, a full exact match still counts as a win; anything else is a
    	// loss, and its dialog reveals the secret. While rows remain, only a full match ends the
    	// game early, and a partial guess just moves play one row up.
    	if ( iaktZeile < 0   )
    	{
    		if ( ir == iNumber_of_fields)
    		{
              meldungausgabe(false);
              bfertig = true ;
    		}
    		else
    		{
               meldungausgabe(true);
               bfertig = true ;
    		}
    	}
    	else
    	{
    		if ( ir == iNumber_of_fields)
    		{
              meldungausgabe(false);
              bfertig = true ;
    		}
    	}
   }

    /**
     * Records what a finger press hit and asks for a redraw; the game logic itself runs later in
     * onDraw through FelderAuswahl. Only ACTION_DOWN is evaluated, and every event is passed on to
     * View with View's result returned.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Once the game is over, any touch event restarts the host activity through
    	// restartActivity, and the board is not checked.
    	if ( bfertig == true)
    	{
            theSpielActivity.restartActivity();
    		return super.onTouchEvent(event);
    	}
    	
    	// calculate the touched point in user coordinate
    	float x = event.getX();
    	float y = event.getY();
    	// re-paint the full screen if a touch event occurs
    	if (event.getAction() == MotionEvent.ACTION_DOWN) 
    	{
    		// test whether a field was touched
    		int ix = (int) x ;
    		int iy = (int) y ;
    		
    		int ii = 0 ;
    		bgefunden = false ;
    		// Everything at or below the top of the first palette cell counts as the palette area,
    		// and everything above is checked against the current board row. The palette loops do
    		// not stop at a hit, but palette rectangles do not overlap, so at most one matches.
    		if ( iy >= rFeldZeile[0][0].top)
     		{
    			bzahlAuswahl = true ;
    			if (  i2Zeile == 0 ) 
    			{
    				for ( ii = 0; ii < iNumber_of_digits; ii++)
    				{
    				 // prüfen, ob Rectangle gewählt ist
        			    if ( (ix >= rFeldZeile[ii][0].left   &&  ix <=  rFeldZeile[ii][0].right)	&& 
    					(iy >= rFeldZeile[ii][0].top && iy   <=  rFeldZeile[ii][0].bottom)  )

        				{
        				 	iZahl = ii ;
            			    //  Rectangle und Zahl merken
                			rZahl =  rFeldZeile[ii][0] ;
    	    			    // Rectangle gefunden
    	    			    bgefunden = true ;
        				}
        			}
    		    }
        		else
        		{
    				// In the two-row palette, a position in the lower row maps to digit irest +
    				// position. Example with 7 digits: the second cell of the lower row is digit
    				// 5.
    				for ( ii = 0; ii < irest; ii++)
    				{
    				 // prüfen, ob Rectangle gewählt ist
        			    if ( (ix >= rFeldZeile[ii][0].left   &&  ix <=  rFeldZeile[ii][0].right)	&& 
    					(iy >= rFeldZeile[ii][0].top && iy   <=  rFeldZeile[ii][0].bottom)  )

        				{
        				 	iZahl = ii ;
            			    //  Rectangle und Zahl merken
                			rZahl =  rFeldZeile[ii][0] ;
    	    			    // Rectangle gefunden
    	    			    bgefunden = true ;
        				}
        			}
    				for ( ii = 0; ii < iNumber_of_digits/2; ii++)
    				{
    				 // prüfen, ob Rectangle gewählt ist
        			    if ( (ix >= rFeldZeile[ii][1].left   &&  ix <=  rFeldZeile[ii][1].right)	&& 
    					(iy >= rFeldZeile[ii][1].top && iy   <=  rFeldZeile[ii][1].bottom)  )

        				{
        				 	iZahl = ii + irest ;
            			    //  Rectangle und Zahl merken
                			rZahl =  rFeldZeile[ii][1] ;
    	    			    // Rectangle gefunden
    	    			    bgefunden = true ;
        				}
        			}
        			
        		}
    		}
    		else
    		{
    			// Board area: only fields of row iaktZeile can be hit, so taps on earlier rows or
    			// on evaluation boxes find nothing.
    			bzahlAuswahl = false ;
    			iSpalte = 0 ;
    			iZeile = 0 ;

    			// test for field in the current row
    			for ( iSpalte = 0; iSpalte < iNumber_of_fields; iSpalte++)
    			{
    				 // prüfen, ob Rectangle gewählt ist
    				if ( (ix >= rFeldPos[iSpalte][iaktZeile].left   &&  ix <=  rFeldPos[iSpalte][iaktZeile].right)	&& 
    						(iy >= rFeldPos[iSpalte][iaktZeile].top && iy   <=  rFeldPos[iSpalte][iaktZeile].bottom)  )
    				{
    					bgefunden = true ;
    		    		ifZahl = iSpalte ;
    					rfZahl = rFeldPos[iSpalte][iaktZeile] ;
    					break ;
    				}
    			}
    		}

    		// The touch only sets flags here. bAuswahl makes the next onDraw apply it through
    		// FelderAuswahl, and invalidate schedules that draw.
    		bAuswahl = true ;
    		invalidate();
    	} 
    	return super.onTouchEvent(event);
    } 

}
