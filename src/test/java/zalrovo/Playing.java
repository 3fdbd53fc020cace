package zalrovo;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.junit.After;
import org.junit.Before;
import org.microemu.app.Headless;

/** Runs the real MIDlet without a window and presses its keys as a player would. */
public abstract class Playing
{
    protected WordMIDlet midlet;

    @Before
    public void startMidlet()
    {
        // Runs MicroEmulator without a window; the system class loader makes WordMIDlet.instance
        // the one the running MIDlet set.
        Headless.main(new String[] {"--usesystemclassloader", "zalrovo.WordMIDlet"});
        midlet = WordMIDlet.instance;
    }

    @After
    public void exitMidlet()
    {
        if(midlet.game != null)
            midlet.game.stop();
        if(midlet.menu != null)
            midlet.menu.stop();
        if(WordMIDlet.instance != null)
            WordMIDlet.quit();
    }

    /** From the title page: any key, the level chosen, then Start; waits for the hint to come and go. */
    protected void startGame(int level)
    {
        menu('5');
        menu('8');
        // One 5 per level step from easy: level 2 goes easy, normal, hard.
        for(int i = 0; i < level; i++)
            menu('5');
        menu('2');
        menu('5');
        waitFor(() -> midlet.game.infoShown);
        waitForIdle();
    }

    protected void menu(int key)
    {
        midlet.menu.keyPressed(key);
    }

    protected void waitForIdle()
    {
        // Idle means no animation phase and no pick waiting to be judged.
        waitFor(() -> midlet.game.phase == 0 && !midlet.game.checkPending);
    }

    /** Opens the keyboard with 9, walks the focus to the letter with 2, 4, 6 and 8, and picks it with 5. */
    protected void pick(char letter)
    {
        GameScreen game = midlet.game;
        waitForIdle();
        game.keyPressed('9');
        waitFor(() -> game.keyboardShown);
        Keyboard keyboard = game.keyboard;
        // Goes to A first, as the focus stays where the last pick left it; L, 11 from A, then
        // takes two 6s and one 8.
        while(keyboard.focusY != keyboard.gridY)
            game.keyPressed('2');
        while(keyboard.focusX != keyboard.gridX)
            game.keyPressed('4');
        for(int i = 0; i < (letter - 'A') % 9; i++)
            game.keyPressed('6');
        for(int i = 0; i < (letter - 'A') / 9; i++)
            game.keyPressed('8');
        game.keyPressed('5');
        // Waits until the pick is judged, so the checks that follow see the result.
        waitFor(() -> !game.checkPending);
    }

    /** The first letter that the word lacks and that has not been picked on it. */
    protected char letterNotInWord()
    {
        char letter = 'A';
        // Skips used keys too, as a used key is not judged.
        while(midlet.state.word.indexOf(letter) >= 0 || usedKey(letter) == 1)
            letter++;
        return letter;
    }

    protected int usedKey(char letter)
    {
        return midlet.state.usedLetters[(letter - 'A') / 9][(letter - 'A') % 9];
    }

    protected Object current()
    {
        return Display.getDisplay(midlet).getCurrent();
    }

    protected static void waitFor(BooleanSupplier condition)
    {
        // Fails after 20 seconds, polling every 5 ms.
        long end = System.currentTimeMillis() + 20000;
        while(!condition.getAsBoolean())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try
            {
                Thread.sleep(5);
            }
            catch(InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }
}
