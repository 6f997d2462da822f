package com.zenriro.common.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

/**
 * A {@link JPanel JPanel} with the ability to change all components colors, 
 * rotate colors with animation, change to a different component hierarchy 
 * with animation, and display random moving bubbles over anything.
 */
public class FunPanel extends JPanel {
    
    /** Log4j logger for this class. */
    private static final Logger logger = Logger.getLogger(FunPanel.class);
    
    // colors - keep them in sync so that they change together
    /** Default background colors. */
    static final Color[] BACKGROUNDS = {
        new Color(0xffaaff), Color.cyan, Color.orange, Color.white, 
        new Color(0xd70152), new Color(0xf5bc9a), Color.lightGray
    };
    /** Default foreground colors. */
    static final Color[] FOREGROUNDS = {
        new Color(0x33ff00), new Color(0xffaaff), Color.yellow, Color.yellow, 
        new Color(0x4179be), new Color(0x96c2c1), Color.black
    };

    /** Default number of rotation steps. */
    private static final int DEFAULT_ROTATE_STEPS       = 32;
    /** Default rotation step delay. */
    private static final int DEFAULT_ROTATE_DELAY       = 200;
    /** Default length of turn over. */
    private static final int DEFAULT_TURNOVER_DURATION  = 10000;
    
    /** Default duration of color rotation. */
    private static final int DEFAULT_COLOR_DURATION     = 5000;
    /** Default delay between two color rotations. */
    private static final int DEFAULT_COLOR_DELAY        = 100;
    
    /** Default timeout between key stroke of a code. */
    private static final int CODE_TYPE_TIMEOUT          = 2500;
    /** Default size of bubbles. */
    private static final int DEFAULT_BUBBLES_SIZE       = 15;
    /** Default delay between two movements of the bubbles. */
    private static final int DEFAULT_BUBBLES_DELAY      = 200;


    /** Flag indicating if the panel is to flip over to a different component 
     * hierarchy. */
    private boolean doTurnOver;
    /** Image replacing quickly rotating real image. */
    private Image turnOverImg;
    /** Graphics of the replacing image. */
    private Graphics turnOverGraphics;
    /** Current step in the rotation. */
    private int turnOverStep;
    /** Maximum rotation steps to do longer it takes for the flip to happen. */
    private int maxTurnOverSteps;
    /** Delay between two rotation steps in milliseconds. */
    private int turnOverStepDelay;
    /** Delay after turn is complete before turnng back. */
    private int turnOverDelay;
    /** Keystroke that stops the turn over of the panel. */
    private KeyStroke turnEndKey;

    
    /** Flag telling the color rotator thread to continue rotating/stop. */
    private boolean doColorRotate;
    /** Current color index. */
    private int colorIndex;
    /** Duration in milliseconds of the color rotation. */
    private int colorRotateDuration;
    /** Delay in milliseconds before color change. */
    private int colorDelay;
    /** Key that stops the color rotation, if any. */
    private KeyStroke colorEndKey;

    
    /** Random generator for funny events. */
    private Random rnd = new Random();

    
    /** Existing bubble points. */
    private transient Point2D.Double[] bubblePoints;
    /** Colors of bubble points, if not a single color. */
    private Color[] bubbleColors;
    /** Color of the bubbles. */
    private Color bubbleColor;
    /** Index of the first bubble. */
    private int bubbleStart;
    /** Number of bubbles to draw on the panel. */
    private int bubbleLength;
    /** Bubble diameter. */
    private int bubbleSize;
    /** Bubbling thread. */
    private Runnable bubbler;
    /** Delay between two bubbel movements. */
    private int bubbleDelay;

    /** Object used for thread locking. */
    private Object bubbleLOCK = new Object() {};
    /** Object used for turn locking. */
    private Object turnLOCK = new Object() {};
    
    
    /** Keystroke code to enter for switching to the virtual component 
     * hierarchy. */
    private KeyStroke[] code;
    /** {@link KeyListener KeyListener} listening to the code strokes. */
    private KeyListener codeTypeListener;
    
    
    /** Flag indicating if the {@link #codeTypeListener} has been installed. */
    private boolean funnyListenerInstalled = false;



    /** {@link FunListener} list. */ 
    private Vector funnyListeners = new Vector();


    /**
     * Creates a new browser panel instance.
     */
    public FunPanel() {
        init();
    }


    /**
     * Creates a new browser panel instance.
     * @param lm the layout manager to use. 
     */
    public FunPanel(LayoutManager lm) {
        super(lm);
        init();
    }
    
    
    /**
     * Initializes the panel.
     */
    private void init() {
        
        // initialize the turn
        this.doTurnOver = false;
        this.turnOverImg = null;
        this.turnOverGraphics = null;
        
        
        // Runs turnOut on its own thread because it sleeps between steps; on the event thread the
        // repaints could not be painted until it finished.
        this.getActionMap().put("stopTurnOver", new AbstractAction() {
            public void actionPerformed(ActionEvent evt) {
                if(turnEndKey != null) 
                    getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).remove(turnEndKey);
                new Thread(new Runnable() {
                    public void run() { FunPanel.this.turnOut(); }
                }).start();
            }});


        // initialize the color rotator
        this.doColorRotate = false;
        this.colorIndex = 0;
        
        this.getActionMap().put("stopColorRotate", new AbstractAction() {
            public void actionPerformed(ActionEvent evt) {
                    FunPanel.this.stopColorRotate();
                }});

        this.bubbler = null;
        this.bubblePoints = null;
        
        
        this.code = null;
        // Matches key presses against code in order. index is the next keystroke to match, timeout
        // the moment the partial match expires.
        this.codeTypeListener = new KeyAdapter() {
            private long timeout = 0;
            private int index = 0;
            public void keyPressed(KeyEvent evt) {
                
                // there is nothing to do
                if(code == null || code.length == 0) return;
                
                // see if it is time to reset the keystroke index
                if(timeout > 0 && timeout < System.currentTimeMillis()) {
                    // More than CODE_TYPE_TIMEOUT milliseconds passed since the last matching key,
                    // so typing starts over.
                    index = 0;
                    timeout = 0;
                }
                
                // ignore presses without a character that do not match the 
                // current keystroke, without breaking the code
                if( evt.getKeyChar() == KeyEvent.CHAR_UNDEFINED && 
                (
                    ( // modifiers pressed that do not match
                        evt.getModifiers() != 0 && 
                        code[index].getModifiers() != evt.getModifiers() 
                            && 
                        (
                            code[index].getKeyChar() == KeyEvent.CHAR_UNDEFINED || 
                            code[index].getKeyChar() == 0 || 
                            code[index].getKeyCode() == 0
                        )
                    ) || ( // modifiers match but the key codes do not
                        code[index].getModifiers() == evt.getModifiers() && 
                        code[index].getKeyCode() != evt.getKeyCode()
                    )
                )
                )  return;
                
                
                // see if next key needs to be entered
                if( ( // for non mod-keyStroke check the character
                        code[index].getKeyCode() == 0 && 
                        code[index].getModifiers() == 0 && 
                        code[index].getKeyChar() == evt.getKeyChar()
                    ) ||
                    ( // for mod-keyStrokes check combinations
                        ( // undefined action key and undefined codes
                            code[index].getKeyChar() == 0 || 
                            code[index].getKeyChar() == KeyEvent.CHAR_UNDEFINED
                        ) &&
                        ( // codes and mods match
                            code[index].getKeyCode() == evt.getKeyCode() && 
                            code[index].getModifiers() == evt.getModifiers()
                        )
                    )
                ) {
                    // sucess for one more character
                    index++;
                    // allow for CODE_TYPE_TIMEOUT millisecond typing delay 
                    timeout = System.currentTimeMillis() + CODE_TYPE_TIMEOUT;

                    // Partial match: keep index and wait for the next key.
                    if(index < code.length) {
                        if(logger.isDebugEnabled()) logger.debug(
                                "code [" + index + "/" + code.length + "]: " + evt);
                        return; 
                    }
                    
                    logger.info("code entered successfully.");
                    
                    // The whole code was typed. Listeners are told, then the fall-through below
                    // resets index so the code can be typed again.
                    for(Iterator i = funnyListeners.iterator(); i.hasNext(); )
                        ((FunListener)i.next()).codeTyped();                    
                }

                // the code is broken -- either the wrong key was typed or the 
                // code is fully typed - we'll start asking for it from the 
                // begining again
                index = 0;
                // A wrong key resets the match; it does not count as the first key of a new
                // attempt.
                timeout = 0;
            }
        };
    }
    
    
    /**
     * Performs all reset actions: stops bubbling and resets turn over and 
     * rotation, if any.
     */
    public void reset() {
        // setBubbles(0) nulls the points, which ends the bubbler thread.
        if(isBubbling()) setBubbles(0);
        // turnOut sleeps between steps, so it runs on its own thread; it returns at once if the
        // turn already ended.
        if(doTurnOver) new Thread(new Runnable() {
            public void run() { FunPanel.this.turnOut(); }
        }).start();
        if(doColorRotate) stopColorRotate();
    }


    /**
     * Installs a funlistener waiting for turn over keystroke 'code' to be 
     * entered prior to turning over the panel.
     * 
     * <p>The {@link FunListener FunListener} must be installed through the 
     * root of the component that is to be turned over. Only {@link KeyAdapter 
     * keyPressed} events are handled. Therefor a keyStroke used in a {@link 
     * #setCode(KeyStroke[]) setCode(KeyStroke[])} method to activate turning to 
     * a virtual component hierarcy must not contain any {@link Event#KEY_TYPED 
     * keyTyped} or {@link Event#KEY_RELEASED keyReleased} events of the same 
     * combination of keystrokes.</p>
     */
    private void installFunListener() {
        // Walks up to the first Window or, failing one, the top-most parent; the listener goes
        // there so presses anywhere under it are seen.
        Component c = this;
        while(c.getParent() != null && !(c instanceof Window)) c = c.getParent();
        c.addKeyListener(codeTypeListener);
        // Installed only once, on the first paint, when the panel already sits in its hierarchy.
        funnyListenerInstalled = true;
    }


    /**
     * Sets the keycode to type to activate a virtual component hierarchy.
     * @param ks keycode to activate a virtual component hierarchy.
     */
    public void setCode(KeyStroke ks[]) {
        // A null or empty code disables matching in codeTypeListener.
        code = ks;
    }


    /**
     * Adds a {@link FunListener FunListener} waiting for the keycode to be 
     * typed.
     * @param l {@link FunListener FunListener}.
     */
    public void addFunListener(FunListener l) {
        funnyListeners.add(l);
    }
    
    
    /**
     * Removes a {@link FunListener FunListener} waiting for the keycode to be 
     * typed.
     * @param l {@link FunListener FunListener}.
     */
    public void removeFunListener(FunListener l) {
        funnyListeners.remove(l);
    }

    
    /**
     * Sets up the bubbles to a random color size of {@link 
     * #DEFAULT_BUBBLES_SIZE DEFAULT_BUBBLES_SIZE} and move them once every 
     * {@link #DEFAULT_BUBBLES_DELAY DEFAULT_BUBBLES_DELAY} milliseconds.
     * @param count number of bubbles to display. 
     */
    public void setBubbles(int count) {
        setBubbles(count, null, DEFAULT_BUBBLES_SIZE, DEFAULT_BUBBLES_DELAY);
    }

    
    /**
     * Sets up the bubbles to a random color and move them once every {@link 
     * #DEFAULT_BUBBLES_DELAY DEFAULT_BUBBLES_DELAY} milliseconds.
     * @param count number of bubbles to display.
     * @param size bubble diameter in pixels.
     */
    public void setBubbles(int count, int size) {
        setBubbles(count, null, size, DEFAULT_BUBBLES_DELAY);
    }

    
    /**
     * Sets up the bubbles to be of the same color and be of the size {@link 
     * #DEFAULT_BUBBLES_SIZE DEFAULT_BUBBLES_SIZE} with {@link 
     * #DEFAULT_BUBBLES_DELAY DEFAULT_BUBBLES_DELAY} milliseconds in between 
     * the movements.
     * @param count number of bubbles to display.
     * @param color color of the bubbles.
     */
    public void setBubbles(int count, Color color) {
        setBubbles(count, color, DEFAULT_BUBBLES_SIZE, DEFAULT_BUBBLES_DELAY);
    }

    
    /**
     * Sets up the bubbles.
     * @param count number of bubbles to display.
     * @param color color of the bubbles or <tt>null</tt> for random colors.
     * @param size bubble diameter in pixels.
     * @param delay delay in milliseconds between two bubble movements.
     */
    public void setBubbles(int count, Color color, int size, int delay) {
        // Replacing the arrays under the lock empties the ring; a count of zero or less sets
        // bubblePoints to null, which ends the bubbler loop.
        synchronized(bubbleLOCK) {
            if(count > 0) {
                bubblePoints = new Point2D.Double[count];
                // Per-bubble colors exist only when no single color was given.
                bubbleColors = color == null ? new Color[count] : null;
            } else {
                bubblePoints = null;
                bubbleColors = null;
            }
            bubbleStart = 0;
            bubbleLength = 0;
            bubbleColor = color;
            bubbleSize = size;
            bubbleDelay = delay;
        }
        // Only one bubbler thread runs; a running one picks up the new arrays on its next pass.
        if(bubbler == null && bubblePoints != null) {
            bubbler = new Runnable(){
                public void run() {
                    while(bubblePoints != null) {
                        synchronized(bubbleLOCK) {
                            // Checked again under the lock because setBubbles may have cleared the
                            // points since the loop test.
                            if(bubblePoints == null) return;
                            
                            int index;
                            // Bubbles form a ring buffer: while fewer than count exist a new one
                            // is added, then the oldest one at bubbleStart is moved and becomes
                            // the newest. With count 3 the ring is full at start 0 and length 3;
                            // the next pass moves index 0 and sets start to 1, so painting goes 1,
                            // 2, 0 and the moved bubble is drawn last, on top.
                            if(bubbleLength < bubblePoints.length) {
                                index = bubbleLength++;
                                // Points are fractions of the panel size in 0 to 1, so bubbles
                                // follow resizing.
                                bubblePoints[index] = 
                                    new Point2D.Double(rnd.nextDouble(), rnd.nextDouble());
                            } else {
                                index = bubbleStart;
                                bubbleStart = (bubbleStart + 1) % bubblePoints.length;
                                bubblePoints[index].x = rnd.nextDouble();
                                bubblePoints[index].y = rnd.nextDouble();
                            }
                             
                            if(bubbleColors != null) 
                                bubbleColors[index] = new Color(rnd.nextInt());
                        }
                        
                        FunPanel.this.repaint();
                        // Sleeps outside the lock so paintBubbles can take it in between.
                        try { Thread.sleep(bubbleDelay); } catch(InterruptedException exc) {}
                    }
                    FunPanel.this.repaint();
                    // Clearing the field lets a later setBubbles start a new thread.
                    bubbler = null;
                }};
                
                Thread t = new Thread(bubbler);
                // Daemon, so bubbling never keeps the JVM alive.
                t.setDaemon(true);
                t.start();
            }
    }
    
    /**
     * Returns <tt>true</tt> if there the bubbles are active. 
     * @return <tt>true</tt> if there the bubbles are active.
     */
    public boolean isBubbling() {
        return bubblePoints != null;
    }
    

    /**
     * Paints all the bubbles, if any.
     * @param g graphics to draw bubbles on.
     */
    private void paintBubbles(Graphics g) {
        // Unlocked quick exit when nothing is shown; the lock is taken only when there is
        // something to draw.
        if(bubblePoints == null || bubbleLength == 0) return;
        
        synchronized(bubbleLOCK) {
            // Checked again under the lock because the points may have been cleared meanwhile.
            if(bubblePoints == null) return;
            
            Dimension d = getSize();
            int index;
            for(int i=0; i < bubbleLength; i++) {
                // Draws from the oldest bubble to the newest.
                index = (bubbleStart + i) % bubblePoints.length;
                g.setColor(bubbleColors != null ? bubbleColors[index] : bubbleColor);
                
                // Centers the oval on its point: width 400, x 0.5 and size 15 give 200 - 7 = 193.
                g.fillOval( 
                    (int)(bubblePoints[index].x * d.width) - bubbleSize / 2, 
                    (int)(bubblePoints[index].y * d.height) - bubbleSize / 2,
                    bubbleSize, bubbleSize);
            }
        }
    }
    

    /**
     * Paints the panel and the flip, if need be.
     * @param g graphcis to paint the image on.
     */
    public void paint(Graphics g) {
        
        // make sure the panel's funListener is installed
        if(!funnyListenerInstalled) installFunListener();        
        
        // Read once into a local, because turnOut on another thread may set the field to null
        // during this paint.
        Image img = turnOverImg;
        if(!doTurnOver || img == null) {
            // proceed as normal
            super.paint(g);
            
        } else {
            // initialize the image
            if(turnOverGraphics == null) {
                // The first paint after turnIn snapshots the panel into the image once; later
                // steps only rotate that snapshot. turnOut later sets every child visible,
                // whatever its visibility was before the turn.
                turnOverGraphics = img.getGraphics();
                super.paint(turnOverGraphics);
                
                // hide all the components to avoid copying them
                Component[] cs = getComponents();
                for(int i=0; i < cs.length; i++) cs[i].setVisible(false);
            }


            Dimension d = getSize();
            
            // draw background
            g.setColor(getBackground());
            // Fills the whole panel first so the corners uncovered by the rotated image show the
            // background.
            g.fillRect(0, 0, d.width, d.height);
                        
            // fill with picture
            if(g instanceof Graphics2D) 
                ((Graphics2D)g).rotate(
                        ((double)turnOverStep) * 2 * Math.PI / ((double)maxTurnOverSteps), 
                        (d.width / 2), (d.height /2));
            
            // Centered, matching the rotation center above. Without Graphics2D the image is drawn
            // unrotated.
            g.drawImage(img, 
                    (d.width - img.getWidth(this)) / 2, 
                    (d.height - img.getHeight(this)) / 2, this);
        }
        
        paintBubbles(g);
    }
    
    
    /**
     * Spins the panel.
     */
    public void spin() {
        // Delay 0 without a key turns in and straight out again: one full revolution.
        turn(null, 0, DEFAULT_ROTATE_STEPS, DEFAULT_ROTATE_DELAY);
    }
    

    /**
     * Spins the panel at the specified speed.
     * @param steps number of steps taken to do a full turn.
     * @param stepDelay delay in milliseconds between the steps.
     */
    public void spin(int steps, int stepDelay) {
        turn(null, 0, steps, stepDelay);
    }
    

    /**
     * Turns the panel over and keeps it turned for {@link 
     * #DEFAULT_TURNOVER_DURATION DEFAULT_TURNOVER_DURATION} milliseconds.
     */
    public void turnOver() {
        turn(null, DEFAULT_TURNOVER_DURATION, DEFAULT_ROTATE_STEPS, DEFAULT_ROTATE_DELAY);
    }
    

    /**
     * Turns the panel over and keeps it turned until the given keystroke is 
     * pressed.
     * @param keyStroke keystroke that flips the panel back.
     */
    public void turnOver(KeyStroke keyStroke) {
        turn(keyStroke, DEFAULT_TURNOVER_DURATION, DEFAULT_ROTATE_STEPS, DEFAULT_ROTATE_DELAY);
    }
        
    
    /**
     * Turns the panel over and keeps it turned until the given keystroke is 
     * pressed.
     * @param keyStroke keystroke that flips the panel back.
     * @param steps number of steps taken to do a full turn.
     * @param stepDelay delay in milliseconds between the steps.
     */
    public void turnOver(KeyStroke keyStroke, int steps, int stepDelay) {
        // Delay 0 here does not turn back at once; with a non-null key the panel stays over until
        // the key is pressed.
        turn(keyStroke, 0, steps, stepDelay);
    }
    
    
    /**
     * Turns over the panel, stays turned over for the given 'delay' in 
     * milliseconds and turns back in the same fashion.
     * @param delay time in milliseconds to stay turned over.
     * @param steps number of steps in which the roatation will be done.
     * @param stepDelay delay in milliseconds between the steps.
     */
    public void turnOver(int delay, int steps, int stepDelay) {
        turn(null, delay, steps, stepDelay);
    }
    

    /**
     * Turns over the panel, stays turned over for the given 'delay' in 
     * milliseconds, or until the given key is pressed, and turns back in the 
     * same fashion.
     * @param key keystroke that will flip the panel back.
     * @param delay time in milliseconds to stay turned over. Mey be 0.
     * @param steps number of steps in which the roatation will be done.
     * @param stepDelay delay in milliseconds between the steps.
     */
    private void turn(KeyStroke key, int delay, int steps, int stepDelay) {
        // Only one turn at a time; calls made while a turn is active are ignored.
        if(doTurnOver) return;
        
        doTurnOver = true;
        turnOverDelay = delay;
        maxTurnOverSteps = steps;
        turnOverStepDelay = stepDelay;
        turnOverStep = 0;
        
        turnEndKey = key;
        // Bound in the focused window map, so the end key works wherever focus is inside the
        // window.
        if(turnEndKey != null) 
            getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(turnEndKey, "stopTurnOver");
        
        // control it in a separate thread
        new Thread(new Runnable(){
            public void run() {
                turnIn();
                
                // see if we have to wait for the user to hit the key to filp backs
                if(turnEndKey != null) return;
                
                // Reached only without an end key; with an end key the delay has no effect and
                // only the key turns the panel back. A delay of 0 turns straight back, giving a
                // full spin.
                if( turnOverDelay > 0 ) {
                    try { Thread.sleep(turnOverDelay); }  
                    catch(InterruptedException exc ) {}
                }
                
                turnOut();
            };
        }).start();        
    }
    
    
    /**
     * Turns the panel in.
     */
    private void turnIn() {
        synchronized(turnLOCK) {
            // initialize the image
            Dimension d = getSize();
            // createImage returns null while the panel is not displayable; paint then keeps
            // painting normally and only the step counting runs.
            turnOverImg = createImage(d.width, d.height);
        
            // Turning in goes only to half of the steps, so the panel ends upside down. With 32
            // steps this is steps 1 to 16, and step 16 rotates by 16 * 2 * PI / 32 = PI.
            while(turnOverStep < maxTurnOverSteps / 2) {
                turnOverStep++;
                repaint();
            
                try { Thread.sleep(turnOverStepDelay); } 
                catch(InterruptedException exc ) {}
            }
        
            for(Iterator i = funnyListeners.iterator(); i.hasNext(); )
                ((FunListener)i.next()).turnedIn();
        }
    }
    
    
    /**
     * Turns the panel out.
     */
    private void turnOut() {
        // Shares turnLOCK with turnIn, so a stop key pressed during the turn in waits until the
        // panel is upside down before turning back.
        synchronized(turnLOCK) {
            // Returns when no turn is active, so reset and a repeated end key do nothing after the
            // panel is back.
            if(!doTurnOver) return;
        
            // Continues from the half turn up to maxTurnOverSteps, completing the full circle back
            // upright.
            while(turnOverStep < maxTurnOverSteps) {
                turnOverStep++;
                repaint();
            
                try { Thread.sleep(turnOverStepDelay); } 
                catch(InterruptedException exc ) {}
            }
        
            if(turnOverImg != null) {
                turnOverImg.flush();
                turnOverImg = null;
                if(turnOverGraphics != null) {
                    turnOverGraphics.dispose();
                    turnOverGraphics = null;
                }
            }
        
            // show the components again
            Component[] cs = getComponents();
            for(int i=0; i < cs.length; i++) cs[i].setVisible(true);
            repaint();
        
            if(turnEndKey != null) {
                getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).remove(turnEndKey);
            }
        
            for(Iterator i = funnyListeners.iterator(); i.hasNext(); )
                ((FunListener)i.next()).turnedOut();

            // Cleared last, so turn cannot start a new turn before the image, key binding and
            // listeners have been handled.
            doTurnOver = false;
        }
    }

    
    /**
     * Starts a fun rotation of colors on the panel. The color change will 
     * happen every {@link #DEFAULT_COLOR_DELAY DEFAULT_COLOR_DELAY} and will 
     * last for {@link #DEFAULT_COLOR_DURATION DEFAULT_COLOR_DURATION} 
     * milliseconds.
     */
    public void rotateColors() {
        rotateColors(null, DEFAULT_COLOR_DURATION, DEFAULT_COLOR_DELAY);
    }
    
    /**
     * Starts a fun rotation of colors on the panel.
     * @param duration how long the color rotation lasts in milliseconds.
     * @param delay delay in milliseconds between two color changes.
     */
    public void rotateColors(int duration, int delay) {
        rotateColors(null, duration, delay);
    }
    
     
    /**
     * Starts a fun rotation of colors on the panel until the given key is 
     * pressed. The color change will happen every {@link 
     * #DEFAULT_COLOR_DELAY DEFAULT_COLOR_DELAY} milliseconds.
     * @param endkey key typed to stop the color rotation. May not be 
     * <tt>null</tt>.
     */
    public void rotateColors(KeyStroke endkey) {
        rotateColors(endkey, 0, DEFAULT_COLOR_DELAY);
    }
    
    
    /**
     * Starts a fun rotation of colors on the panel until the given key is 
     * pressed.
     * @param endKey key typed to stop the color rotation. May not be 
     * <tt>null</tt>.
     * @param delay delay in milliseconds between two color changes.
     */
    public void rotateColors(KeyStroke endKey, int delay) {
        rotateColors(endKey, 0, delay);
    }
       
    
    /**
     * Starts a fun rotation of colors on the panel until the given key is 
     * pressed or the duration is over.
     * @param endKey key typed to stop the color rotation, or <tt>null</tt> 
     * to stop after the duration.
     * @param duration how long should the color rotation last?
     * @param delay delay in milliseconds between two color changes.
     */
    private void rotateColors(KeyStroke endKey, int duration, int delay) {
        // Only one color rotation at a time; further calls are ignored while it runs.
        if(doColorRotate) return;
        doColorRotate = true;
        colorRotateDuration = duration;
        colorDelay = delay;
        colorEndKey = endKey;
        
        if(colorEndKey != null) 
            this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(colorEndKey, "stopColorRotate"); 
        
        // run in the background
        new Thread(new Runnable(){
            public void run() {
                // stopTime is used only when there is no end key, so with a key a duration of 0
                // means no time limit. Without a key and with duration 0 the loop stops at once
                // and only the final colors are set.
                long stopTime = System.currentTimeMillis() + colorRotateDuration;
                while(doColorRotate) {
                    if(colorEndKey == null && stopTime <= System.currentTimeMillis())
                        break;

                    setColors();

                    if(colorDelay > 0) { 
                        try { Thread.sleep(colorDelay); }
                        catch(InterruptedException exc) {}
                    }
                }

                // end with the last colors of the arrays
                colorIndex = FOREGROUNDS.length - 1;
                setColors();

                // Cleared only after the final colors are set, so a new rotation cannot start
                // while this one is ending.
                doColorRotate = false;
            };
        }).start();
    }

    
    /**
     * Stops the color rotation.
     */
    private void stopColorRotate() {
        if(colorEndKey != null) 
            getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).remove(colorEndKey);
        // The rotating thread sees this after its current delay and then applies the final colors.
        doColorRotate = false;
    }
    
    
    /**
     * Rotates all component colors according the the arrays of colors.
     */
    public void setColors() {
        // Uses the same index into both arrays, so they must stay the same length; the index wraps
        // after the seventh pair.
        setColors(FOREGROUNDS[colorIndex], BACKGROUNDS[colorIndex]); 
        colorIndex = (colorIndex + 1) % FOREGROUNDS.length;
    }
        
    
    /**
     * Changes current background and foregound colors of the panel and all its 
     * children.
     * @param fg foreground color.
     * @param bg background color.
     */
    public void setColors(Color fg, Color bg) {
        changeColors(this, fg, bg);
    }
    
    
    /**
     * Changes colors to the default <tt>index</tt> colors: {@link 
     * #BACKGROUNDS BACKGOUNDS[index]} and {@link #FOREGROUNDS 
     * FOREGROUNDS[index]}. If <tt>index</tt> is greater than {@link 
     * #FOREGROUNDS FOREGROUND.length } it is constrained to the size of the 
     * array by taking modulo array length.
     * @param c component to change.
     * @param index index of the default colors.
     */
    public static void changeColors(Component c, int index) {
        // With 7 pairs, index 9 gives 9 % 7 = 2. index must not be negative, since the remainder
        // would be negative too.
        index = index % FOREGROUNDS.length;
        changeColors(c, FOREGROUNDS[index], BACKGROUNDS[index]);
    }

    
    /**
     * Changes colors of the component and all its children.
     * @param c component to change.
     * @param fg foreground color.
     * @param bg background color.
     */
    public static void changeColors(Component c, Color fg, Color bg) {
        c.setForeground(fg);
        c.setBackground(bg);
        
        // get all components
        for(Iterator i = getAllChildren(c).iterator(); i.hasNext(); ) {
            Component comp = (Component)i.next();
            comp.setForeground(fg);
            comp.setBackground(bg);
        }
    }

    
    /**
     * Returns the vector of all the components in the hierarchy of the given 
     * componenet. The top-most component is retrieved first and is the first 
     * entry of the vector; its descendants are appended to the end of the 
     * vector.
     * @param c component whose hierarchy is collected.
     * @return vector of all (and their children) components. 
     */
    public static Vector getAllComponents(Component c) {
        if(c == null) return new Vector();
        
        // get the top most parent
        while(c.getParent() != null) c = c.getParent();
        
        Vector v = new Vector();
        v.add(c);
        return getAllChildren(c, v);
    }
    

    /**
     * Returns the vector of all the children under the given componenet, 
     * each child followed by its own children.
     * @param c component to get all children under.
     * @return vector of all the children.
     */
    public static Vector getAllChildren(Component c) {
        return getAllChildren(c, new Vector());
    }
    

    /**
     * Recursively get all the children under the given componenet. Each child 
     * is appended to the end of the provided list, followed by its own 
     * children.
     * @param comp component to get all children under.
     * @param l list to store the childres in.
     * @return the provided list.
     */
    private static Vector getAllChildren(Component comp, Vector l) {
        // Only containers have children; everything else is a leaf.
        if(comp == null || !(comp instanceof Container)) return l;
        
        Container c = (Container)comp;
        Component[] cs = c.getComponents();

        for(int i=0; i < cs.length; i++) {
            l.add(cs[i]);
            // Depth first: each child is followed at once by all of its descendants.
            getAllChildren(cs[i], l);
        }
        
        return l;
    }


    /**
     * Returns the panel's random generator.
     * @return the panel's random generator.
     */
   public Random getRandom() { return rnd; }
}
