/*
 * Runs the word-guessing play screen. A worker thread calls update and repaint about every 20 ms,
 * while key events change shared fields that update then acts on. The phase field serializes three
 * sliding panels: the letter keyboard (1), the hint board (2), and the stage picture with its
 * speech balloon (3). Each is opened and closed by a toggle that flips a wanted flag, and update
 * then moves it a few pixels per frame. Picking a letter sets checkPending, and the next idle
 * frame asks midlet.state to check it, shows the next stage or the win image, and plays a sound.
 * Word, hint, mistakes and letter flags live in midlet.state; this class reads them, resets
 * mistakes and requests new words.
 */
package zalrovo;

import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameScreen extends FullCanvas
    implements Runnable
{

    /**
     * Starting in phase -1 makes the first update open the hint board. The xMark fields place
     * mistake marks 20 px apart from (6, 176).
     */
    public GameScreen(WordMIDlet wordmidlet)
    {
        blinkTimer = 0;
        blinkHidden = false;
        difficulties = new String[] {
            "easy", "normal", "hard"
        };
        keyboardSlide = 0;
        keyboardWanted = false;
        keyboardShown = false;
        infoSlide = 0;
        infoWanted = false;
        infoShown = false;
        panelSlide = 0;
        panelWanted = false;
        speechShown = false;
        winMessages = new String[] {
            "Have a cold one!", "Cool dude!", "You win a chicken!", "You're the man!", "Yahoo, cock-a-doodle-do!"
        };
        blinkEnded = true;
        checkPending = false;
        wrongCount = 0;
        xMarkX = 6;
        xMarkY = 176;
        xMarkSpacing = 20;
        difficulty = 0;
        phase = -1;
        midlet = wordmidlet;
        try
        {
            loadImages();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Loads every image and builds the keyboard and the three panels. The picture and stage panels
     * start at x 177, right of the 176-px screen, until a result moves them in. stageImages[i]
     * holds stage(i+1).png, so index 5 is the last stage for every difficulty. loseMessages has
     * one row of five lines per stage index.
     */
    private void loadImages()
        throws Exception
    {
        blinkOn = Image.createImage("/gamepng/2.png");
        blinkOff = Image.createImage("/gamepng/3.png");
        boardImage = Image.createImage("/gamepng/mainboard.png");
        infoImage = Image.createImage("/gamepng/infoboard.png");
        pictureImage = Image.createImage("/gamepng/picture_holder.png");
        balloonImage = Image.createImage("/gamepng/textballoon.png");
        xMarkImage = Image.createImage("/gamepng/x.png");
        lightImage = Image.createImage("/gamepng/light.png");
        maskImage = Image.createImage("/gamepng/mask.png");
        winImage = Image.createImage("/gamepng/win.png");
        wellDoneImage = Image.createImage("/gamepng/well_done.png");
        stageImages = new Image[6];
        for(int i = 5; i >= 0; i--)
            stageImages[i] = Image.createImage("/gamepng/stage" + (i + 1) + ".png");

        frameInterval = 10L;
        keyboard = new Keyboard();
        infoPanel = new ImagePanel(infoImage, 0, 34);
        picturePanel = new ImagePanel(pictureImage, 177, 22);
        stagePanel = new ImagePanel(stageImages[0], 177, 27);
        loseMessages = new String[][] {
            {
                "I'll be back!", "Bite me, wormhead!", "I'm too cool for you!", "Chicken shit!", "I eat worms for breakfast!"
            }, {
                "You're too slow, Dumbo!", "Yippiekiyay, roosterhead!", "No dice, egghead!", "Worming out already?", "Hasta Lavista Turtle!"
            }, {
                "Get your dirty hands off!", "You give me a head-egg!", "Goofed again?", "Go scramble an egg!", "You can kiss my egg!"
            }, {
                "I feel nude, dude!", "No more Mr. Nice Guy!", "What you looking at?", "Never saw a naked chick?", "I feel silly!"
            }, {
                "Something's burning!", "I feel HOT!", "What's for dinner?", "Somebody call 911!", "Got any salt?"
            }, {
                "See you later alligator!", "What's for dessert?", "Somebody ordered chicken?", "Where're the French fries?", "I can see the light!"
            }
        };
        keyboardShown = false;
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    /**
     * frameTime is measured right after frameStart, so each pass waits close to the full 10 +
     * frameInterval = 20 ms before update and repaint. The loop ends once stop clears running, and
     * an exception ends it without a message.
     */
    public final void run()
    {
        running = true;
        try
        {
            while(running)
            {
                frameStart = System.currentTimeMillis();
                frameTime = System.currentTimeMillis() - frameStart;
                if(frameTime < 10L + frameInterval)
                {
                    synchronized(this)
                    {
                        wait(10L + frameInterval - frameTime);
                    }
                    update();
                    repaint();
                }
                Thread.yield();
            }
            running = false;
        }
        catch(Exception exception)
        {
        }
    }

    /**
     * Creates a fresh thread on each call, so start may follow an earlier stop.
     */
    public final synchronized void start()
    {
        thread = new Thread(this);
        running = true;
        thread.start();
    }

    /**
     * The loop sees running false at its next check and exits after the pass in progress.
     */
    public final synchronized void stop()
    {
        running = false;
        thread = null;
    }

    /**
     * Runs once per frame on the game thread. It copies the difficulty from state and opens the
     * hint at the start of each word (phase -1). It handles a pending guess only in the idle
     * phase, then advances whichever slide the phase names. The pauses on the open hint and the
     * open picture are busy-waits inside this method, so no frame runs during them.
     */
    public final void update()
    {
        difficulty = midlet.state.difficulty;
        if(phase == -1)
            toggleInfo();
        // The three difficulty blocks differ only in the mistake limit (6, 4, 3) and the offset
        // into stageImages (-1, +1, +2). These are chosen so the limit always lands on the last
        // picture: 6-1 = 4+1 = 3+2 = 5. Example on hard: a second mistake shows stageImages[4],
        // and a third reaches the limit and shows stageImages[5].
        if(phase == 0 && checkPending)
        {
            midlet.state.checkGuess();
            wrongCount = midlet.state.mistakes;
            if(difficulty == 0)
            {
                // guessResult 1 only plays a short sound; guessResult 2 also opens the picture
                // panel with the next stage.
                if(wrongCount != 6 && !midlet.state.solved && midlet.state.guessResult == 1 && midlet.soundOn)
                {
                    midlet.sound.loadSound("smallwin");
                    midlet.sound.play();
                }
                if(wrongCount != 6 && !midlet.state.solved && midlet.state.guessResult == 2)
                {
                    // Moves both panels on screen, at x 22 and 17, before the picture opens in
                    // phase 3.
                    stagePanel.image = stageImages[wrongCount - 1];
                    stagePanel.x = 22;
                    picturePanel.x = 17;
                    togglePicture();
                    if(midlet.soundOn)
                    {
                        midlet.sound.loadSound("lose2");
                        midlet.sound.play();
                    }
                }
                // Reaching the limit shows the last stage and resets mistakes and wrongCount to 0.
                // That zero later makes phase 3 fetch a new word and makes drawSpeech use the last
                // row of taunts. The panels are not moved here: earlier mistakes already placed
                // them, and they stay until a round ends.
                if(wrongCount == 6 && blinkEnded)
                {
                    stagePanel.image = stageImages[wrongCount - 1];
                    togglePicture();
                    if(midlet.soundOn)
                    {
                        midlet.sound.loadSound("lose3");
                        midlet.sound.play();
                    }
                    midlet.state.mistakes = 0;
                    wrongCount = 0;
                }
                // A solved word shows the win image. Clearing wrongCount here also makes phase 3
                // end the round.
                if(midlet.state.solved && blinkEnded)
                {
                    stagePanel.image = winImage;
                    stagePanel.x = 22;
                    picturePanel.x = 17;
                    togglePicture();
                    if(midlet.soundOn)
                    {
                        midlet.sound.loadSound("win");
                        midlet.sound.play();
                    }
                    midlet.state.mistakes = 0;
                    wrongCount = 0;
                }
            }
            if(difficulty == 1)
            {
                if(wrongCount != 4 && !midlet.state.solved && midlet.state.guessResult == 1 && midlet.soundOn)
                {
                    midlet.sound.loadSound("smallwin");
                    midlet.sound.play();
                }
                if(wrongCount != 4 && !midlet.state.solved && midlet.state.guessResult == 2)
                {
                    stagePanel.image = stageImages[wrongCount + 1];
                    stagePanel.x = 22;
                    picturePanel.x = 17;
                    togglePicture();
                    if(midlet.soundOn)
                    {
                        midlet.sound.loadSound("lose2");
                        midlet.sound.play();
                    }
                }
                if(wrongCount == 4 && blinkEnded)
                {
                    stagePanel.image = stageImages[wrongCount + 1];
                    togglePicture();
                    if(midlet.soundOn)
                    {
                        midlet.sound.loadSound("lose3");
                        midlet.sound.play();
                    }
                    midlet.state.mistakes = 0;
                    wrongCount = 0;
                }
                if(midlet.state.solved && blinkEnded)
                {
                    stagePanel.image = winImage;
                    stagePanel.x = 22;
                    picturePanel.x = 17;
                    togglePicture();
                    if(midlet.soundOn)
                    {
                        midlet.sound.loadSound("win");
                        midlet.sound.play();
                    }
                    midlet.state.mistakes = 0;
                    wrongCount = 0;
                }
            }
            if(difficulty == 2)
            {
                if(wrongCount != 3 && !midlet.state.solved && midlet.state.guessResult == 1 && midlet.soundOn)
                {
                    midlet.sound.loadSound("smallwin");
                    midlet.sound.play();
                }
                if(wrongCount != 3 && !midlet.state.solved && midlet.state.guessResult == 2)
                {
                    stagePanel.image = stageImages[wrongCount + 2];
                    stagePanel.x = 22;
                    picturePanel.x = 17;
                    togglePicture();
                    if(midlet.soundOn)
                    {
                        midlet.sound.loadSound("lose2");
                        midlet.sound.play();
                    }
                }
                if(wrongCount == 3 && blinkEnded)
                {
                    stagePanel.image = stageImages[wrongCount + 2];
                    togglePicture();
                    if(midlet.soundOn)
                    {
                        midlet.sound.loadSound("lose3");
                        midlet.sound.play();
                    }
                    midlet.state.mistakes = 0;
                    wrongCount = 0;
                }
                if(midlet.state.solved && blinkEnded)
                {
                    stagePanel.image = winImage;
                    stagePanel.x = 22;
                    picturePanel.x = 17;
                    togglePicture();
                    if(midlet.soundOn)
                    {
                        midlet.sound.loadSound("win");
                        midlet.sound.play();
                    }
                    midlet.state.mistakes = 0;
                    wrongCount = 0;
                }
            }
            // Cleared after the check, so each chosen letter is checked once.
            checkPending = false;
        }
        // The keyboard rises 5 px per frame to 65 (13 frames) and is marked shown on the frame
        // after it arrives. Closing clears keyboardShown at once, so keys stop moving the cursor;
        // reaching 0 returns to idle.
        if(phase == 1 && keyboardWanted && keyboardSlide < 65)
            keyboardSlide += 5;
        else
        if(phase == 1 && !keyboardWanted && keyboardSlide > 0)
        {
            keyboardShown = false;
            keyboardSlide -= 5;
        } else
        if(phase == 1 && keyboardSlide == 0)
            phase = 0;
        else
        if(phase == 1 && keyboardSlide == 65)
            keyboardShown = true;
        // The hint board slides 6 px per frame to 60. Once there it is painted, held for 3 s, then
        // closed by toggleInfo, so each hint shows for a fixed time.
        if(phase == 2 && infoWanted && infoSlide < 60)
            infoSlide += 6;
        else
        if(phase == 2 && !infoWanted && infoSlide > 0)
        {
            infoShown = false;
            infoSlide -= 6;
        } else
        if(phase == 2 && infoSlide == 0)
            phase = 0;
        else
        if(phase == 2 && infoSlide == 60)
        {
            infoShown = true;
            repaint();
            waitMillis(3000);
            toggleInfo();
        }
        // The picture zooms one step per frame up to 11. Closing back to 0 returns to idle. If a
        // round has ended (wrongCount 0), it instead parks both panels off screen and sets phase
        // -1, so the next word opens with its hint.
        if(phase == 3 && panelWanted && panelSlide < 11)
            panelSlide++;
        else
        if(phase == 3 && !panelWanted && panelSlide > 0)
        {
            speechShown = false;
            panelSlide--;
        } else
        if(phase == 3 && panelSlide == 0)
        {
            phase = 0;
            if(wrongCount == 0)
            {
                stagePanel.x = 177;
                picturePanel.x = 177;
                phase = -1;
            }
        } else
        if(phase == 3 && panelSlide == 11)
        {
            // At full size the balloon shows for 2 s after a mistake, or 4 s when a round has
            // ended, then the panel starts closing. After all words are solved the menu is shown;
            // after a round ends a new word is requested.
            speechShown = true;
            repaint();
            if(wrongCount != 0)
                waitMillis(2000);
            else
                waitMillis(4000);
            speechShown = false;
            togglePicture();
            if(midlet.state.allSolved)
                midlet.showMenu();
            if(wrongCount == 0)
                midlet.state.newWord();
        }
    }

    // Busy-waits for the given number of milliseconds
    public final void waitMillis(int millis)
    {
        // Called from update on the game thread, so animation and repainting from this thread halt
        // for the whole wait.
        long start = System.currentTimeMillis();
        long elapsed;
        for(elapsed = 0L; elapsed < millis;)
            elapsed = System.currentTimeMillis() - start;

    }

    /**
     * Ignored while the picture or hint phase is active. Otherwise it enters phase 1 and flips
     * keyboardWanted, so one call opens the keyboard and the next closes it.
     */
    public final void toggleKeyboard()
    {
        if(phase != 3 && phase != 2)
        {
            phase = 1;
            if(keyboardWanted)
            {
                keyboardWanted = false;
                return;
            }
            keyboardWanted = true;
        }
    }

    /**
     * The focus is kept in pixels. Row and column come from subtracting the grid origin and
     * dividing by the cell size, giving rows 0 to 2: nine keys in rows 0 and 1, eight in row 2.
     * Example with the Keyboard defaults: focusX 64 minus gridX 16, divided by cellWidth 16, gives
     * column 3.
     */
    public final void moveCursor(int keyCode)
    {
        switch(keyCode)
        {
        case -5:
        case KEY_NUM5:
        {
            int row = (keyboard.focusY - keyboard.gridY) / keyboard.cellHeight;
            int col = (keyboard.focusX - keyboard.gridX) / keyboard.cellWidth;
            // Passes the focused key to state, then turns every flag equal to 1 into 2 across all
            // 40 entries. It then closes the keyboard; the guess is checked on the next idle
            // frame.
            midlet.state.selectLetter(row, col);
            for(int k = 39; k >= 0; k--)
                if(midlet.state.letterFlags[k] == 1)
                    midlet.state.letterFlags[k] = 2;

            checkPending = true;
            // Lets drawBlink show the blink image again.
            blinkHidden = false;
            toggleKeyboard();
            return;
        }

        case -4:
        case KEY_NUM6:
            // The bottom row has one key less
            if((keyboard.focusY - keyboard.gridY) / keyboard.cellHeight != 2)
            {
                // Right wraps from the last column (8 here, 7 in row 2) back to column 0.
                if((keyboard.focusX - keyboard.gridX) / keyboard.cellWidth != 8)
                {
                    keyboard.focusX += keyboard.cellWidth;
                    return;
                }
                keyboard.focusX = keyboard.gridX;
                return;
            }
            if((keyboard.focusX - keyboard.gridX) / keyboard.cellWidth != 7)
            {
                keyboard.focusX += keyboard.cellWidth;
                return;
            }
            keyboard.focusX = keyboard.gridX;
            return;

        case -3:
        case KEY_NUM4:
            if(keyboard.focusX - keyboard.gridX != 0)
            {
                keyboard.focusX -= keyboard.cellWidth;
                return;
            }
            // Left from column 0 wraps to the last key of the row: 8 cells over, or 7 in the
            // shorter bottom row.
            if((keyboard.focusY - keyboard.gridY) / keyboard.cellHeight != 2)
            {
                keyboard.focusX += 8 * keyboard.cellWidth;
                return;
            }
            keyboard.focusX += 7 * keyboard.cellWidth;
            return;

        case -2:
        case KEY_NUM8:
            if((keyboard.focusY - keyboard.gridY) / keyboard.cellHeight == 0)
            {
                keyboard.focusY += keyboard.cellHeight;
                return;
            }
            if((keyboard.focusY - keyboard.gridY) / keyboard.cellHeight == 1)
            {
                // Moving down from column 8 of row 1 also steps left, because row 2 has no ninth
                // key. Down from row 2 does nothing.
                if((keyboard.focusX - keyboard.gridX) / keyboard.cellWidth == 8)
                {
                    keyboard.focusY += keyboard.cellHeight;
                    keyboard.focusX -= keyboard.cellWidth;
                    return;
                }
                keyboard.focusY += keyboard.cellHeight;
            }
            break;

        case -1:
        case KEY_NUM2:
            // Up stops at row 0.
            if((keyboard.focusY - keyboard.gridY) / keyboard.cellHeight != 0)
            {
                keyboard.focusY -= keyboard.cellHeight;
                return;
            }
            break;

        default:
            break;
        }
    }

    /**
     * Only phase 3 blocks it, so it runs from phase -1, 0 or 1. Each call enters phase 2 and flips
     * infoWanted.
     */
    public final void toggleInfo()
    {
        if(phase != 3)
        {
            phase = 2;
            if(infoWanted)
            {
                infoWanted = false;
                return;
            }
            infoWanted = true;
        }
    }

    /**
     * Always enters phase 3 and flips panelWanted. update calls it both to open the picture and,
     * after the balloon pause, to close it.
     */
    public final void togglePicture()
    {
        phase = 3;
        if(panelWanted)
        {
            panelWanted = false;
            return;
        }
        panelWanted = true;
    }

    /**
     * Letters are 16 px apart from x 5, and every 11th letter starts a row 20 px lower; example:
     * letter 11 lands at (5, 89). An orange 12x12 square covers each unrevealed letter, and
     * letters flagged 1 get the blink image.
     */
    public final void drawWord(Graphics g)
    {
        int length = midlet.state.word.length();
        int xPos = -11;
        g.setColor(0xfff468);
        int yPos = 69;
        for(int i = 0; i < length; i++)
        {
            xPos += 16;
            char ch = midlet.state.word.charAt(i);
            // Wrap to the next line every 11 characters
            if(i != 0 && i % 11 == 0)
            {
                yPos += 20;
                xPos = 5;
            }
            g.drawChar(ch, xPos, yPos, Graphics.TOP | Graphics.LEFT);
            if(midlet.state.letterFlags[i] == 1)
                drawBlink(g, xPos - 3, yPos);
            if(midlet.state.revealed[i] == 0)
            {
                g.setColor(0xffa500);
                g.fillRect(xPos - 3, yPos - 1, 12, 12);
            }
            g.setColor(0xfff468);
        }

    }

    /**
     * A hint over 18 characters is split at the last space within its first 18 characters. The
     * second line is drawn one default-font height below the first.
     */
    public final void drawHint(Graphics g)
    {
        String hint = midlet.state.hint;
        g.setColor(0x304e);
        if(hint.length() > 18)
        {
            int lineBreak = hint.substring(0, 18).lastIndexOf(' ');
            String line1 = hint.substring(0, lineBreak);
            String line2 = hint.substring(lineBreak + 1, hint.length());
            g.drawString(line1, 38, 32, Graphics.TOP | Graphics.LEFT);
            g.drawString(line2, 38, 32 + Font.getDefaultFont().getHeight(), Graphics.TOP | Graphics.LEFT);
            return;
        } else
        {
            g.drawString(hint, 38, 32, Graphics.TOP | Graphics.LEFT);
            return;
        }
    }

    /**
     * Seeds a new Random from the clock on every call and reduces its value with abs and modulo
     * bound. drawSpeech uses it to pick one of five lines.
     */
    public final int randomInt(int bound)
    {
        Random random = new Random(System.currentTimeMillis());
        return Math.abs(random.nextInt()) % bound;
    }

    /**
     * Draws the balloon for the current result. Before a solve it shows a taunt from the row
     * matching the stage shown, or row 5 once wrongCount was reset after a loss. After a solve it
     * shows a win line plus the word. After all words it shows the well-done image.
     */
    public final void drawSpeech(Graphics g)
    {
        if(!midlet.state.solved)
        {
            g.drawImage(balloonImage, 88, 0, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0);
            if(wrongCount == 0)
            {
                g.drawString(loseMessages[5][randomInt(5)], 87, 4, Graphics.TOP | Graphics.HCENTER);
            } else
            {
                // Uses the same per-difficulty offset as the stage image, so the taunt matches the
                // picture.
                if(difficulty == 0)
                    g.drawString(loseMessages[wrongCount - 1][randomInt(5)], 87, 4, Graphics.TOP | Graphics.HCENTER);
                if(difficulty == 1)
                    g.drawString(loseMessages[wrongCount + 1][randomInt(5)], 87, 4, Graphics.TOP | Graphics.HCENTER);
                if(difficulty == 2)
                    g.drawString(loseMessages[wrongCount + 2][randomInt(5)], 87, 4, Graphics.TOP | Graphics.HCENTER);
            }
        }
        if(midlet.state.solved && !midlet.state.allSolved)
        {
            g.drawImage(balloonImage, 88, 0, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0);
            g.drawString(winMessages[randomInt(5)], 87, 4, Graphics.TOP | Graphics.HCENTER);
            String word = midlet.state.word;
            String line1 = word;
            String line2 = " ";
            String line3 = " ";
            // Split the solved word over up to three lines of 18 characters
            if(word.length() > 18)
            {
                int lineBreak = word.substring(0, 18).lastIndexOf(' ');
                line1 = word.substring(0, lineBreak);
                String rest = word.substring(lineBreak + 1, word.length());
                line2 = rest;
                if(rest.length() > 18)
                {
                    int restLineBreak = rest.substring(0, 18).lastIndexOf(' ');
                    line2 = rest.substring(0, restLineBreak);
                    line3 = rest.substring(restLineBreak + 1, rest.length());
                }
            }
            // Each line is drawn in grey, then again one pixel right and down in dark blue, giving
            // a shadow; drawTitle does the same.
            g.setColor(0xcccccc);
            g.drawString(line1, 87, 42, Graphics.TOP | Graphics.HCENTER);
            g.drawString(line2, 87, 56, Graphics.TOP | Graphics.HCENTER);
            g.drawString(line3, 87, 70, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0x304e);
            g.drawString(line1, 88, 43, Graphics.TOP | Graphics.HCENTER);
            g.drawString(line2, 88, 57, Graphics.TOP | Graphics.HCENTER);
            g.drawString(line3, 88, 71, Graphics.TOP | Graphics.HCENTER);
        }
        if(midlet.state.allSolved)
        {
            g.drawImage(wellDoneImage, 87, 44, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * Draws one X per mistake, 20 px apart from (6, 176).
     */
    public final void drawWrongMarks(Graphics g)
    {
        if(wrongCount != 0)
        {
            for(int i = 0; i < wrongCount; i++)
                g.drawImage(xMarkImage, xMarkX + i * xMarkSpacing, xMarkY, Graphics.TOP | Graphics.LEFT);

        }
    }

    /**
     * Draws state.lightCount lights 7 px apart. The first five sit at y 190; the rest start again
     * at x 134 on y 199.
     */
    public final void drawLights(Graphics g)
    {
        for(int j = 0; j < midlet.state.lightCount; j++)
            if(j < 5)
                g.drawImage(lightImage, 134 + j * 7, 190, Graphics.TOP | Graphics.LEFT);
            else
                g.drawImage(lightImage, 134 + (j - 5) * 7, 199, Graphics.TOP | Graphics.LEFT);

    }

    /**
     * blinkTimer is shared by all flagged letters and advances once per call, not once per frame.
     * Ticks 1 to 29 show blinkOn and 30 to 40 show blinkOff. At tick 41 the blink is hidden, the
     * timer restarts and blinkEnded is set; it stays hidden until moveCursor clears blinkHidden.
     */
    public final synchronized void drawBlink(Graphics g, int x, int y)
    {
        blinkTimer++;
        if(blinkTimer < 0)
            return;
        if(blinkTimer > 40)
        {
            blinkHidden = true;
            blinkTimer = 0;
            blinkEnded = true;
        }
        if(blinkHidden)
            return;
        if(blinkTimer < 30)
            g.drawImage(blinkOn, x, y, Graphics.TOP | Graphics.LEFT);
        else
            g.drawImage(blinkOff, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public final void drawTitle(Graphics g)
    {
        // Resets the clip to the full 176x208 screen before drawing the category title.
        g.setClip(0, 0, 176, 208);
        g.setColor(0xcccccc);
        String title = "--- " + midlet.state.category + " ---";
        g.drawString(title, 87, 5, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0x304e);
        g.drawString(title, 88, 6, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Covers two slots on normal (limit 4) and three on hard (limit 3), 20 px apart like the
     * mistake marks, matching 6 - 4 and 6 - 3.
     */
    public final void drawMask(Graphics g)
    {
        if(difficulty == 1)
        {
            g.drawImage(maskImage, 89, 163, Graphics.TOP | Graphics.LEFT);
            g.drawImage(maskImage, 109, 163, Graphics.TOP | Graphics.LEFT);
        }
        if(difficulty == 2)
        {
            g.drawImage(maskImage, 69, 163, Graphics.TOP | Graphics.LEFT);
            g.drawImage(maskImage, 89, 163, Graphics.TOP | Graphics.LEFT);
            g.drawImage(maskImage, 109, 163, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Clips a rectangle centered on the screen that grows 14x16 px per slide step. On a 176x208
     * canvas, step 11 gives 154x176 at (11, 16).
     */
    public final void clipCenter(Graphics g, int slide)
    {
        g.setClip(getWidth() / 2 - slide * 7, getHeight() / 2 - slide * 8, slide * 14, slide * 16);
    }

    /**
     * Paints back to front: board, masks, difficulty label, title, word and marks. While any phase
     * other than idle is active it adds the sliding panels, each clipped to its own band. Then
     * come the lights and whichever hint, balloon or open keyboard is marked shown. At slide 65
     * the keyboard image sits at y 97, the top of its band.
     */
    protected final void paint(Graphics g)
    {
        g.setFont(font);
        g.drawImage(boardImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        drawMask(g);
        g.setColor(0x304e);
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.drawString(difficulties[difficulty], 133, 175, Graphics.TOP | Graphics.LEFT);
        g.setFont(font);
        drawTitle(g);
        drawWord(g);
        drawWrongMarks(g);
        if(phase != 0)
        {
            g.setClip(0, 97, 176, 65);
            keyboard.drawKeyboard(g, keyboardSlide);
            g.setClip(0, 0, 176, 208);
            g.setClip(0, 26, 176, 36);
            infoPanel.drawSliding(g, infoSlide);
            g.setClip(0, 0, 176, 208);
            g.setClip(0, 22, 176, 154);
            clipCenter(g, panelSlide);
            picturePanel.drawZoom(g, 0);
            stagePanel.drawZoom(g, panelSlide);
            g.setClip(0, 0, 176, 208);
        }
        drawLights(g);
        if(infoShown)
            drawHint(g);
        if(speechShown)
            drawSpeech(g);
        // Once open, the keyboard is drawn without the band clip, with a marker on each used
        // letter of the 3x9 grid and the focus frame on top.
        if(keyboardShown)
        {
            keyboard.drawKeyboard(g, keyboardSlide);
            for(int i = 0; i < 3; i++)
            {
                for(int j = 0; j < 9; j++)
                    if(midlet.state.usedLetters[i][j] == 1)
                        keyboard.drawUsedLetter(g, i, j);

            }

            keyboard.drawFocus(g);
        }
    }

    /**
     * Cursor keys act only while the keyboard is fully shown, and the switch below still runs for
     * the same key. So 9 or -7 toggles the keyboard whether it is open or closed.
     */
    public final void keyPressed(int keyCode)
    {
        if(keyboardShown)
            moveCursor(keyCode);
        switch(keyCode)
        {
        case -7:
        case KEY_NUM9:
            toggleKeyboard();
            return;

        case -6:
        case KEY_NUM1:
            toggleInfo();
            return;

        case KEY_POUND:
            // Stops the game thread before the menu is shown; showMenu keeps the game for resuming
            // unless all words are solved.
            stop();
            midlet.showMenu();
            break;

        case KEY_NUM0:
            // Requests a new word directly, without the phase changes update makes.
            midlet.state.newWord();
            return;

        default:
            break;
        }
    }

    public boolean running;
    public long frameStart;
    public long frameTime;
    /**
     * Added to 10 ms to give the frame wait; loadImages sets it to 10.
     */
    public long frameInterval;
    public Image boardImage;
    public Image xMarkImage;
    public Image lightImage;
    public Image blinkOn;
    public Image blinkOff;
    public Image maskImage;
    public Image wellDoneImage;
    /**
     * Counts drawBlink calls, from 0 to 40.
     */
    public int blinkTimer;
    public boolean blinkHidden;
    public Font font;
    public String difficulties[];
    public Keyboard keyboard;
    /**
     * Keyboard rise in px, 0 to 65 in steps of 5; keyboardWanted is its target, and keyboardShown
     * is true only while fully raised.
     */
    public int keyboardSlide;
    public boolean keyboardWanted;
    public boolean keyboardShown;
    public Image infoImage;
    public ImagePanel infoPanel;
    /**
     * Hint board offset, 0 to 60 in steps of 6.
     */
    public int infoSlide;
    public boolean infoWanted;
    public boolean infoShown;
    public Image balloonImage;
    public Image pictureImage;
    public Image stageImages[];
    public Image winImage;
    public ImagePanel stagePanel;
    public ImagePanel picturePanel;
    /**
     * Picture zoom step, 0 to 11.
     */
    public int panelSlide;
    public boolean panelWanted;
    public boolean speechShown;
    public String winMessages[];
    public String loseMessages[][];
    /**
     * Set by drawBlink when a blink finishes; update requires it before showing a win or the last
     * stage.
     */
    public boolean blinkEnded;
    /**
     * Set when a letter is chosen, cleared once update has checked it.
     */
    public boolean checkPending;
    /**
     * Copy of state.mistakes, reset to 0 when a round ends.
     */
    public int wrongCount;
    public int xMarkX;
    public int xMarkY;
    public int xMarkSpacing;
    /**
     * Index into difficulties, copied from state each frame.
     */
    public int difficulty;
    // -1 start, 0 idle, 1 keyboard, 2 info panel, 3 picture panel
    public int phase;
    public WordMIDlet midlet;
    protected volatile Thread thread;
}
