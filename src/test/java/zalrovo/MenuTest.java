/*
 * Drives MenuScreen through the headless MIDlet: the title page, level and sound items, help page,
 * Exit, and leaving and resuming a game with #. Keys are the number keys and the codes -1, -2 and
 * -5, which the menu reads as up, down and fire.
 */
package zalrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The menu's jobs, played through the running MIDlet with the menu's own keys. */
public class MenuTest extends Playing
{
    @Test
    public void titlePageShowsUntilAnyKeyShowsTheItems()
    {
        MenuScreen menu = midlet.menu;
        waitFor(() -> current() == menu);
        assertEquals(0, menu.lastKey);
        assertTrue(menu.running);
        // 7 has no menu use, yet as the first key it leaves the title and is kept as lastKey.
        menu('7');
        assertEquals('7', menu.lastKey);
        assertEquals("Start", menu.items[menu.selected]);
    }

    @Test
    public void hashShowsTheMenuAndResumeGoesOnWithTheSameWord()
    {
        startGame(2);
        GameScreen game = midlet.game;
        String word = midlet.state.word;
        pick(word.charAt(0));
        byte[] clip = midlet.sound.data;
        game.keyPressed('#');
        MenuScreen menu = midlet.menu;
        waitFor(() -> current() == menu);
        assertNotSame("the theme plays", clip, midlet.sound.data);
        assertTrue(menu.resumable);
        assertEquals("Resume", menu.items[0]);
        assertEquals("Sound On", menu.items[3]);
        // The level stays while the game can be resumed
        menu('8');
        menu('5');
        assertEquals(2, menu.difficulty);
        // 2 goes back to Resume and 5 picks it: the same screen object returns with its word,
        // revealed letter and level.
        menu('2');
        menu('5');
        waitFor(() -> current() == game);
        assertSame(game, midlet.game);
        assertSame(word, midlet.state.word);
        assertEquals(1, midlet.state.revealed[0]);
        assertEquals(2, midlet.state.difficulty);
        assertTrue(game.running);
    }

    @Test
    public void soundOffPlaysNothing()
    {
        menu('5');
        menu('8');
        menu('8');
        menu('8');
        menu('5');
        assertFalse(midlet.soundOn);
        assertEquals("Sound Off", midlet.menu.items[3]);
        menu('2');
        menu('2');
        menu('2');
        menu('5');
        waitFor(() -> midlet.game.infoShown);
        // Taken after the game starts, so any clip loaded by a right or wrong pick or by the
        // menu's return would change it.
        byte[] clip = midlet.sound.data;
        pick(midlet.state.word.charAt(0));
        pick(letterNotInWord());
        midlet.game.keyPressed('#');
        waitFor(() -> current() == midlet.menu);
        assertEquals("Sound Off", midlet.menu.items[3]);
        assertSame(clip, midlet.sound.data);
    }

    @Test
    public void helpPageAndBack()
    {
        menu('5');
        // Two downs from Start reach Help; any key, here 3, leaves the page with Help still
        // selected.
        menu(-2);
        menu(-2);
        menu(-5);
        assertTrue(midlet.menu.helpShown);
        menu('3');
        assertFalse(midlet.menu.helpShown);
        assertEquals("Help", midlet.menu.items[midlet.menu.selected]);
    }

    @Test
    public void exitLeaves()
    {
        menu('5');
        // Up from Start wraps to Exit.
        menu(-1);
        menu('5');
        assertNull(WordMIDlet.instance);
    }
}
