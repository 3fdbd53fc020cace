package zalrovo;

import java.util.Random;

public final class GameState
{
    public GameState()
    {
        random = new Random(System.currentTimeMillis());
        // checkGuess indexes these by word position, so a word may have at most 42 characters.
        revealed = new int[42];
        letterFlags = new int[42];
        usedLetters = new int[3][9];
        lightCount = 0;
        allSolved = false;
        difficulty = 0;
        newWord();
    }

    public final void newWord()
    {
        int c = randomInt(CategoryData.categories.length);
        // Sports has one word list more than it has hints
        int s = randomInt(CategoryData.hints[c].length);
        int w = randomInt(CategoryData.categories[c][s].length);
        category = CategoryData.categoryNames[c];
        hint = CategoryData.hints[c][s];
        word = CategoryData.categories[c][s][w];
        for(int i = 0; i < revealed.length; i++)
        {
            // Only A to Z are on the keyboard: the rest is shown from the start
            if(i < word.length() && word.charAt(i) >= 'A' && word.charAt(i) <= 'Z')
                revealed[i] = 0;
            else
                revealed[i] = 1;
            letterFlags[i] = 0;
        }

        for(int i = 0; i < 3; i++)
        {
            for(int j = 0; j < 9; j++)
                usedLetters[i][j] = 0;

        }

        letter = 0;
        guessResult = 0;
        mistakes = 0;
        solved = false;
    }

    // Keys run A to I, J to R and S to Z; a key picked twice is not judged
    public final void selectLetter(int row, int col)
    {
        if(usedLetters[row][col] == 1)
            letter = 0;
        else
            letter = (char)('A' + row * 9 + col);
        // Marked after the test, so only the first pick of a key on a word is judged.
        usedLetters[row][col] = 1;
    }

    // guessResult: 0 nothing judged, 1 right letter, 2 wrong letter
    public final void checkGuess()
    {
        guessResult = 0;
        if(letter == 0)
            return;
        guessResult = 2;
        // Solved until some position is still hidden; tested after revealing, so the guess that
        // shows the last letter solves the word.
        solved = true;
        for(int i = 0; i < word.length(); i++)
        {
            if(word.charAt(i) == letter)
            {
                revealed[i] = 1;
                letterFlags[i] = 1;
                guessResult = 1;
            }
            if(revealed[i] == 0)
                solved = false;
        }

        letter = 0;
        if(guessResult == 2)
        {
            mistakes++;
            // Returns before the light count, so a wrong letter never lights one.
            return;
        }
        if(solved)
        {
            lightCount++;
            // Only the tenth light sets allSolved; newWord resets neither the count nor the flag.
            if(lightCount == 10)
                allSolved = true;
        }
    }

    public final int randomInt(int bound)
    {
        // The shift clears the sign bit, giving 0 to bound - 1; a bound of 0 throws.
        return (random.nextInt() >>> 1) % bound;
    }

    public Random random;
    public String category;
    public String hint;
    public String word;
    public int revealed[];
    public int letterFlags[];
    public int usedLetters[][];
    public char letter;
    public int guessResult;
    public int mistakes;
    public boolean solved;
    public int lightCount;
    public boolean allSolved;
    // 0 easy, 1 normal, 2 hard
    public int difficulty;
}
