package Templet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts: it shows the quiz canvas.
 */
public final class QuizApp extends MIDlet {
    protected void startApp() {
        // startApp runs again after a pause, and each run builds a fresh canvas.
        Display.getDisplay(this).setCurrent(new QuizMidlet(this));
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
