/*
 * Draws the menu on a full-screen canvas and turns keys into actions on the shared WordMIDlet:
 * starting or resuming a game, cycling the level, showing help, switching sound and quitting. A
 * thread made by start repaints every 100 ms until stop, so paint just mirrors the fields that
 * keyPressed and selectItem change, and lastKey and helpShown choose its title, help or item page.
 */
package zalrovo;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends FullCanvas
    implements Runnable
{

    public MenuScreen(WordMIDlet wordmidlet)
    {
        items = new String[] {
            "Start", "Level", "Help", "Sound On", "Exit"
        };
        difficulties = new String[] {
            "easy", "normal", "hard"
        };
        helpLines = new String[] {
            "9 or right soft key: keyboard", "2 4 6 8 or arrows: move", "5 or fire: pick the letter",
            "1 or left soft key: hint", "0: another word", "#: menu"
        };
        selected = 0;
        difficulty = 0;
        lastKey = 0;
        resumable = false;
        helpShown = false;
        midlet = wordmidlet;
        // The next game starts at the last game's level, with the sound as it was
        if(midlet.state != null)
        {
            difficulty = midlet.state.difficulty;
            if(!midlet.soundOn)
                items[3] = "Sound Off";
        }
    }

    /**
     * Checks running only between sleeps, so one more repaint may follow stop; any exception ends
     * the loop quietly.
     */
    public final void run()
    {
        try
        {
            while(running)
            {
                repaint();
                Thread.sleep(100L);
            }
        }
        catch(Exception exception)
        {
        }
    }

    public final synchronized void start()
    {
        // Another clip may be loaded since SoundPlayer loaded the theme
        if(midlet.soundOn)
        {
            midlet.sound.loadSound("theme");
            midlet.sound.play();
        }
        // A new thread each time, as a Thread cannot be started twice.
        thread = new Thread(this);
        running = true;
        thread.start();
    }

    public final synchronized void stop()
    {
        running = false;
        thread = null;
    }

    protected final void paint(Graphics g)
    {
        g.setColor(0x304e);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xfff468);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
        if(lastKey == 0)
        {
            g.drawString("zalrovo", getWidth() / 2, 70, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Press any key", getWidth() / 2, 130, Graphics.TOP | Graphics.HCENTER);
            return;
        }
        if(helpShown)
        {
            g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            for(int i = 0; i < helpLines.length; i++)
                g.drawString(helpLines[i], 4, 40 + i * 20, Graphics.TOP | Graphics.LEFT);

            return;
        }
        // Row i's text sits at y 52 + 26i; the selected row gets a 136 by 22 box, 4 pixels higher,
        // in the text colour, and its text in the background colour. For Help, i = 2: box at 100,
        // text at 104.
        for(int i = 0; i < items.length; i++)
        {
            String item = items[i];
            if(i == 1)
                item = item + ": " + difficulties[difficulty];
            if(i == selected)
            {
                g.fillRect(20, 48 + i * 26, 136, 22);
                g.setColor(0x304e);
            }
            g.drawString(item, getWidth() / 2, 52 + i * 26, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0xfff468);
        }

    }

    public final void keyPressed(int keyCode)
    {
        // The first key leaves the title page, any key leaves the help page
        if(lastKey == 0 || helpShown)
        {
            lastKey = keyCode;
            helpShown = false;
            return;
        }
        lastKey = keyCode;
        switch(keyCode)
        {
        case -1:
        case KEY_NUM2:
            // Adding items.length first keeps the value non-negative: up from Start gives (0 + 5 -
            // 1) % 5 = 4, Exit.
            selected = ((selected + items.length) - 1) % items.length;
            return;

        case -2:
        case KEY_NUM8:
            selected = (selected + 1) % items.length;
            return;

        case -5:
        case KEY_NUM5:
            selectItem();
            return;

        default:
            return;
        }
    }

    public final void selectItem()
    {
        switch(selected)
        {
        case 0:
            // Resume goes on with the same word
            if(!resumable)
            {
                midlet.initScreens();
                // Written after initScreens, into whichever state midlet.state then holds.
                midlet.state.difficulty = difficulty;
            }
            midlet.startGame();
            return;

        // Steps easy, normal, hard, then (2 + 1) % 3 = 0 back to easy.
        case 1:
            // GameScreen reads the level that the word began with
            if(!resumable)
                difficulty = (difficulty + 1) % 3;
            return;

        case 2:
            helpShown = true;
            return;

        case 3:
            // Only the flag and label change here; start reads the flag the next time it runs.
            midlet.soundOn = !midlet.soundOn;
            if(midlet.soundOn)
                items[3] = "Sound On";
            else
                items[3] = "Sound Off";
            return;

        case 4:
            WordMIDlet.quit();
            return;

        default:
            return;
        }
    }

    public boolean running;
    public String items[];
    public String difficulties[];
    public String helpLines[];
    /**
     * Index into items, kept within 0 to 4 by the wrapping moves.
     */
    public int selected;
    public int difficulty;
    public int lastKey;
    /**
     * While true, Start skips initScreens and Level is locked.
     */
    public boolean resumable;
    public boolean helpShown;
    public WordMIDlet midlet;
    protected volatile Thread thread;
}
