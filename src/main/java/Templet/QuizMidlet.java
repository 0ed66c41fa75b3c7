package Templet;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The full-screen canvas: it draws the footer and the link banner, then the menu, the quiz or
 * the result, and hands keys and touches to the screen that is showing.
 */
public final class QuizMidlet extends Canvas implements Runnable {
    static int canvasWidth;
    static int canvasHeight;
    static Image homeIcon;
    Image navImage;
    Image footerImage;
    int navOffsetY = 0;
    MIDlet app;
    String url = "http://www.example.com/";
    final int menuScreen = 0;
    final int quizScreen = 1;
    final int resultScreen = 2;
    int currentScreen = this.menuScreen;
    QuizScreen quiz;

    QuizMidlet(MIDlet app) {
        this.app = app;
        // Full screen is set before the size is read, so the width and height include the title
        // and soft key areas.
        setFullScreenMode(true);
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        try {
            homeIcon = Image.createImage("/res/home.png");
            this.navImage = Image.createImage("/res/nav.png");
            this.footerImage = Image.createImage("/res/footer.png");
        } catch (IOException e) {
            System.out.println(e.toString());
        }
        this.quiz = new QuizScreen(this);
        this.quiz.loadImages();
        // Runs after the QuizScreen constructor has restored counter from storage, so the first
        // question shown is the stored one.
        QuestionSet.questionParts = new QuestionSet().pick(QuestionSet.questionData);
        new Thread(this).start();
    }

    /**
     * Repaints about ten times a second, which moves the answer ticker.
     */
    public void run() {
        // The loop never exits, so the thread lives as long as the MIDlet.
        while (true) {
            repaint();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
    }

    void refresh() {
        repaint();
    }

    protected void paint(Graphics graphics) {
        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, canvasWidth, canvasHeight);
        // The footer and the banner are both aligned to the bottom edge. navOffsetY moves the
        // banner down, and 0 keeps it flush.
        graphics.drawImage(this.footerImage, 0, canvasHeight - this.footerImage.getHeight(), Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(this.navImage, 0, canvasHeight - this.navImage.getHeight() + this.navOffsetY, Graphics.TOP | Graphics.LEFT);
        graphics.setColor(25, 25, 25);
        if (this.currentScreen == this.quizScreen) {
            this.quiz.paint(graphics);
        } else if (this.currentScreen == this.resultScreen) {
            // 10 matches the round of ten questions.
            graphics.drawString("Score: " + QuizScreen.currentScore + "/10", canvasWidth / 2, 60, Graphics.TOP | Graphics.HCENTER);
            graphics.drawString("High score: " + QuizScreen.highScore, canvasWidth / 2, 90, Graphics.TOP | Graphics.HCENTER);
        } else {
            graphics.drawString("Quiz", canvasWidth / 2, 60, Graphics.TOP | Graphics.HCENTER);
            graphics.drawString("Press fire to start", canvasWidth / 2, 90, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * On the menu fire opens the quiz; on the result screen any key clears the score and opens
     * the menu.
     */
    protected void keyPressed(int keyCode) {
        if (this.currentScreen == this.quizScreen) {
            this.quiz.handleAction(keyCode);
        } else if (this.currentScreen == this.resultScreen) {
            // The score is cleared only when leaving the result screen, so that screen can still
            // show it.
            QuizScreen.currentScore = 0;
            this.currentScreen = this.menuScreen;
        } else if (keyCode == -5) {
            this.currentScreen = this.quizScreen;
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        if (this.currentScreen == this.quizScreen) {
            this.quiz.pointerPressed(x, y);
        }
    }

    /**
     * A tap on the menu or the result screen does what fire does there.
     */
    protected void pointerReleased(int x, int y) {
        if (this.currentScreen == this.quizScreen) {
            this.quiz.pointerReleased(x, y);
        } else {
            // Acts as fire: on the menu it opens the quiz, and on the result screen it resets and
            // returns to the menu.
            keyPressed(-5);
        }
    }
}
