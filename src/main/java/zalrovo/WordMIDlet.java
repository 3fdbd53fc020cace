/*
 * Entry point that owns the menu, game screen, game state and sound player, and switches the
 * display between menu and game. initScreens must create state and game before startGame or
 * showMenu use them. startGame drops the menu. showMenu builds a fresh menu and either discards
 * the game after all words are solved or keeps it for resuming.
 */
package zalrovo;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class WordMIDlet extends MIDlet
{

    public WordMIDlet()
    {
        menu = new MenuScreen(this);
        sound = new SoundPlayer();
        soundOn = true;
        instance = this;
    }

    public final void startApp()
    {
        // Resumed during a game: the game is still on the screen
        if(menu == null)
            return;
        Display.getDisplay(this).setCurrent(menu);
        menu.start();
    }

    public final void pauseApp()
    {
    }

    public final void destroyApp(boolean unconditional)
    {
    }

    public static final void quit()
    {
        // Ends the MIDlet through the static instance set by the constructor.
        instance.notifyDestroyed();
        instance = null;
    }

    public final void startGame()
    {
        Display.getDisplay(this).setCurrent(game);
        game.start();
        menu.stop();
        menu = null;
    }

    public final void showMenu()
    {
        if(state.allSolved)
        {
            menu = new MenuScreen(this);
            Display.getDisplay(this).setCurrent(menu);
            menu.lastKey = -5;
            game.stop();
            game = null;
            menu.start();
        } else
        {
            // Game still running: offer to resume it
            menu = new MenuScreen(this);
            Display.getDisplay(this).setCurrent(menu);
            menu.resumable = true;
            menu.items[0] = "Resume";
            // The fourth item's label shows the current sound setting.
            if(soundOn)
                menu.items[3] = "Sound On";
            else
                menu.items[3] = "Sound Off";
            menu.lastKey = -5;
            game.stop();
            menu.start();
        }
    }

    public final boolean initScreens()
    {
        state = new GameState();
        game = new GameScreen(this);
        return true;
    }

    public MenuScreen menu;
    public GameScreen game;
    public GameState state;
    public SoundPlayer sound;
    static WordMIDlet instance;
    public boolean soundOn;
}
