/*
 * Checks GameState alone, without a MIDlet, against whatever random word the constructor drew, so
 * each test finds its letters from state.word. pick plays one key as selectLetter and checkGuess
 * see it, and solve picks every distinct letter of the word, winning with no mistakes.
 */
package zalrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules of a word: its letters, the keys used, the mistakes and the lights. */
public class GameStateTest
{
    private final GameState state = new GameState();

    private void pick(char letter)
    {
        // Keys go nine to a row: K is 10 from A, so row 10 / 9 = 1 and column 10 % 9 = 1.
        state.selectLetter((letter - 'A') / 9, (letter - 'A') % 9);
        state.checkGuess();
    }

    private void solve()
    {
        // Going through A to Z once picks each letter of the word a single time, so no key
        // repeats.
        for(char letter = 'A'; letter <= 'Z'; letter++)
            if(state.word.indexOf(letter) >= 0)
                pick(letter);
    }

    @Test
    public void rightLetterIsShownAndFlaggedWhereverItStands()
    {
        char letter = state.word.charAt(0);
        pick(letter);
        assertEquals(1, state.guessResult);
        assertEquals(0, state.mistakes);
        for(int i = 0; i < state.word.length(); i++)
        {
            boolean here = state.word.charAt(i) == letter;
            assertEquals(here ? 1 : 0, state.letterFlags[i]);
            // Only the picked letter's places are checked for revealed, since spaces and other
            // signs start revealed.
            if(here)
                assertEquals(1, state.revealed[i]);
        }
    }

    @Test
    public void wrongLetterIsAMistakeAndARepeatedKeyChangesNothing()
    {
        char letter = 'A';
        while(state.word.indexOf(letter) >= 0)
            letter++;
        pick(letter);
        assertEquals(2, state.guessResult);
        assertEquals(1, state.mistakes);
        assertEquals(1, state.usedLetters[(letter - 'A') / 9][(letter - 'A') % 9]);
        // A used key leaves letter at 0, so checkGuess judges nothing; the same holds for a right
        // letter pressed twice.
        pick(letter);
        assertEquals(0, state.guessResult);
        assertEquals(1, state.mistakes);
        pick(state.word.charAt(0));
        pick(state.word.charAt(0));
        assertEquals(0, state.guessResult);
        assertEquals(1, state.mistakes);
    }

    @Test
    public void onlyTheLettersAreHiddenAtTheStart()
    {
        // Redraws until the word has a space, so a sign shown from the start is tested.
        while(state.word.indexOf(' ') < 0)
            state.newWord();
        for(int i = 0; i < state.word.length(); i++)
        {
            char c = state.word.charAt(i);
            assertEquals(c >= 'A' && c <= 'Z' ? 0 : 1, state.revealed[i]);
        }
    }

    @Test
    public void eachSolvedWordLightsALightAndTheTenthEndsTheGame()
    {
        for(int n = 1; n <= 10; n++)
        {
            assertFalse(state.allSolved);
            solve();
            assertTrue(state.solved);
            assertEquals(n, state.lightCount);
            state.newWord();
        }
        assertTrue(state.allSolved);
    }

    @Test
    public void newWordStartsAfreshWhileTheLightsGoOn()
    {
        solve();
        // This key is used by now, so nothing is judged; newWord must still clear keys and flags
        // but keep lights and level.
        pick(state.word.charAt(0));
        state.difficulty = 2;
        state.newWord();
        assertFalse(state.solved);
        assertEquals(0, state.mistakes);
        assertEquals(0, state.guessResult);
        assertEquals(1, state.lightCount);
        assertEquals(2, state.difficulty);
        for(int i = 0; i < 3; i++)
            for(int j = 0; j < 9; j++)
                assertEquals(0, state.usedLetters[i][j]);
        for(int i = 0; i < state.letterFlags.length; i++)
            assertEquals(0, state.letterFlags[i]);
    }

    @Test
    public void wordComesFromTheListThatItsHintNames()
    {
        int c = 0;
        // Compares by reference: newWord assigns the table's own strings, so the indices found are
        // the ones drawn.
        while(CategoryData.categoryNames[c] != state.category)
            c++;
        int s = 0;
        while(CategoryData.hints[c][s] != state.hint)
            s++;
        assertTrue(java.util.Arrays.asList(CategoryData.categories[c][s]).contains(state.word));
    }
}
