// Stand-in for Nokia's UI API, which no registry serves: a Canvas that takes
// the whole screen, so that the soft keys reach keyPressed.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * addCommand works here; on Nokia's FullCanvas it throws IllegalStateException.
 */
public abstract class FullCanvas extends Canvas
{

    protected FullCanvas()
    {
        setFullScreenMode(true);
    }
}
