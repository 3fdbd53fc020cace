/*
 * Holds the on-screen letter keyboard: one image that slides up from y 162 by the given amount,
 * and a focus frame. GameScreen moves the focus in pixels and converts it to a row and column
 * using the grid origin (16, 100) and the 16x20 cell size. Image load failures are caught and
 * ignored.
 */
package zalrovo;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Keyboard
{
    public Keyboard()
    {
        originX = 0;
        baseY = 162;
        gridX = 16;
        focusX = 16;
        gridY = 100;
        focusY = 100;
        cellWidth = 16;
        cellHeight = 20;
        anchor = Graphics.TOP | Graphics.LEFT;
        try
        {
            keyboardImage = Image.createImage("/gamepng/keyboard.png");
            focusImage = Image.createImage("/gamepng/focus1.png");
            usedLetterImage = Image.createImage("/gamepng/used_letter.png");
        }
        catch(Exception exception) { }
    }

    public final void drawKeyboard(Graphics g, int slide)
    {
        // At slide 65 the top edge is at y 97.
        g.drawImage(keyboardImage, originX, baseY - slide, anchor);
    }

    public final void drawFocus(Graphics g)
    {
        g.drawImage(focusImage, focusX, focusY, anchor);
    }

    public final void drawUsedLetter(Graphics g, int row, int col)
    {
        // Markers sit 2 px inside the cell at the given row and column.
        g.drawImage(usedLetterImage, gridX + 2 + col * cellWidth, gridY + 2 + row * cellHeight, anchor);
    }

    public Image keyboardImage;
    public Image focusImage;
    public Image usedLetterImage;
    public int originX;
    public int baseY;
    public int gridX;
    public int gridY;
    public int focusX;
    public int focusY;
    public int cellWidth;
    public int cellHeight;
    public int anchor;
}
