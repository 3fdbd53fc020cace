/*
 * Plays the game screen end to end through the headless MIDlet that Playing sets up, pressing keys
 * on the menu and game canvases and waiting for the game's animation flags to change. Each test
 * checks what GameState keeps and what GameScreen shows for it: stage pictures, hint, taunt,
 * blinking letters and the clip the sound object holds. A new reference in midlet.sound.data is
 * taken as a clip being loaded, and an unchanged one as silence.
 */
package zalrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** The game's jobs, played through the running MIDlet with the game's own keys. */
public class GameTest extends Playing
{
    @Test
    public void gameStartsAtTheChosenLevelWithItsHint()
    {
        // Any key leaves the title; 8 moves to Level, 5 raises it from easy to normal, 2 goes back
        // to Start and 5 starts.
        menu('5');
        menu('8');
        menu('5');
        menu('2');
        menu('5');
        GameScreen game = midlet.game;
        waitFor(() -> current() == game);
        assertEquals(1, midlet.state.difficulty);
        waitFor(() -> game.infoShown);
        assertEquals(1, game.difficulty);
        waitForIdle();
        assertFalse(game.infoShown);
    }

    @Test
    public void hintComesBackWithOneOrTheLeftSoftKey()
    {
        startGame(0);
        // One and the left soft key, -6, each bring the hint back after its first showing has
        // gone.
        midlet.game.keyPressed('1');
        waitFor(() -> midlet.game.infoShown);
        waitForIdle();
        midlet.game.keyPressed(-6);
        waitFor(() -> midlet.game.infoShown);
    }

    @Test
    public void keyboardFocusMovesAndWrapsAsMoveCursorDoes()
    {
        startGame(0);
        GameScreen game = midlet.game;
        // -7 opens the keyboard as 9 does; -3 moves left and -4 right, so from the first column -3
        // wraps to the ninth.
        game.keyPressed(-7);
        waitFor(() -> game.keyboardShown);
        Keyboard keyboard = game.keyboard;
        game.keyPressed(-3);
        assertEquals(keyboard.gridX + 8 * keyboard.cellWidth, keyboard.focusX);
        game.keyPressed('6');
        assertEquals(keyboard.gridX, keyboard.focusX);
        game.keyPressed('2');
        assertEquals(keyboard.gridY, keyboard.focusY);
        game.keyPressed('4');
        game.keyPressed(-2);
        game.keyPressed('8');
        // The bottom row has one key less: from I the focus lands on Z, and wraps from there
        assertEquals(keyboard.gridY + 2 * keyboard.cellHeight, keyboard.focusY);
        assertEquals(keyboard.gridX + 7 * keyboard.cellWidth, keyboard.focusX);
        game.keyPressed(-4);
        assertEquals(keyboard.gridX, keyboard.focusX);
        game.keyPressed(-5);
        // -5 picks the focused key, S, the first of the bottom row.
        assertEquals(1, midlet.state.usedLetters[2][0]);
    }

    @Test
    public void rightLetterIsShownBlinkingWithItsKeyGreyed()
    {
        startGame(0);
        GameState state = midlet.state;
        char letter = state.word.charAt(0);
        byte[] clip = midlet.sound.data;
        pick(letter);
        assertEquals(1, state.guessResult);
        assertEquals(1, state.revealed[0]);
        assertEquals(1, state.letterFlags[0]);
        assertEquals(1, usedKey(letter));
        assertNotSame("smallwin plays", clip, midlet.sound.data);
        waitFor(() -> midlet.game.blinkHidden);
        assertEquals(0, midlet.game.phase);
    }

    @Test
    public void wrongLetterZoomsInOnTheStagePictureWithATaunt()
    {
        startGame(0);
        GameScreen game = midlet.game;
        byte[] clip = midlet.sound.data;
        // At easy the first mistake shows the first stage picture, with the picture panel at x 17.
        pick(letterNotInWord());
        assertEquals(1, game.wrongCount);
        assertSame(game.stageImages[0], game.stagePanel.image);
        assertEquals(17, game.picturePanel.x);
        assertNotSame("lose2 plays", clip, midlet.sound.data);
        waitFor(() -> game.speechShown);
        waitForIdle();
        assertEquals(1, game.wrongCount);
    }

    @Test
    public void keyPickedTwiceOnOneWordDoesNothing()
    {
        startGame(0);
        char letter = letterNotInWord();
        pick(letter);
        waitForIdle();
        byte[] clip = midlet.sound.data;
        // Same key again: nothing judged, no mistake counted, no animation and no clip.
        pick(letter);
        assertEquals(0, midlet.state.guessResult);
        assertEquals(1, midlet.game.wrongCount);
        assertEquals(0, midlet.game.phase);
        assertSame(clip, midlet.sound.data);
    }

    @Test
    public void lostFirstWordShowsTheLastStageThenANewWordWithItsHint()
    {
        // At hard the third wrong letter loses the word: the last stage shows, wrongCount goes
        // back to 0 and a new word comes, whose first mistake shows stage 3.
        startGame(2);
        GameScreen game = midlet.game;
        // Kept to see its key freed once the new word comes.
        char letter = letterNotInWord();
        pick(letter);
        pick(letterNotInWord());
        waitForIdle();
        byte[] clip = midlet.sound.data;
        pick(letterNotInWord());
        assertSame(game.stageImages[5], game.stagePanel.image);
        assertEquals(0, game.wrongCount);
        assertNotSame("lose3 plays", clip, midlet.sound.data);
        waitFor(() -> game.speechShown);
        waitFor(() -> usedKey(letter) == 0);
        waitFor(() -> game.infoShown);
        waitForIdle();
        pick(letterNotInWord());
        assertEquals(1, game.wrongCount);
        assertSame(game.stageImages[3], game.stagePanel.image);
    }

    @Test
    public void wonWordShowsTheWinPictureAndLightsALight()
    {
        startGame(0);
        GameScreen game = midlet.game;
        GameState state = midlet.state;
        String word = state.word;
        for(char letter = 'A'; letter <= 'Z'; letter++)
            if(word.indexOf(letter) >= 0)
                pick(letter);
        assertTrue(state.solved);
        assertEquals(1, state.lightCount);
        assertSame(game.winImage, game.stagePanel.image);
        waitFor(() -> game.speechShown);
        // solved goes back to false when the next word is drawn, so this waits for that word.
        waitFor(() -> !state.solved);
        assertEquals(0, usedKey(word.charAt(0)));
        waitFor(() -> game.infoShown);
        assertEquals(1, state.lightCount);
    }

    @Test
    public void tenthWonWordSaysWellDoneThenShowsTheMenu()
    {
        // Title, three 8s to Sound, 5 turns it off, three 2s back to Start, 5 starts.
        menu('5');
        menu('8');
        menu('8');
        menu('8');
        menu('5');
        menu('2');
        menu('2');
        menu('2');
        menu('5');
        waitFor(() -> midlet.game.infoShown);
        waitForIdle();
        GameScreen game = midlet.game;
        // Nine lights set by hand make this win the tenth.
        midlet.state.lightCount = 9;
        String word = midlet.state.word;
        for(char letter = 'A'; letter <= 'Z'; letter++)
            if(word.indexOf(letter) >= 0)
                pick(letter);
        assertTrue(midlet.state.allSolved);
        waitFor(() -> game.speechShown);
        waitFor(() -> midlet.game == null);
        waitFor(() -> current() == midlet.menu);
        assertEquals("Start", midlet.menu.items[0]);
        assertEquals("Sound Off", midlet.menu.items[3]);
        assertFalse(game.running);
    }

    @Test
    public void zeroGivesAnotherWord()
    {
        startGame(0);
        char letter = letterNotInWord();
        pick(letter);
        waitForIdle();
        // Zero drops the word together with its mistake and used key.
        midlet.game.keyPressed('0');
        assertEquals(0, midlet.state.mistakes);
        assertEquals(0, usedKey(letter));
    }

    @Test
    public void pausedAndResumedGameGoesOn() throws Exception
    {
        startGame(0);
        // Pauses and restarts the MIDlet through its access object, as the platform would.
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        access.pauseApp();
        access.startApp();
        assertSame(midlet.game, Display.getDisplay(midlet).getCurrent());
    }
}
