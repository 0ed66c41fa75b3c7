/*
 * Starts the app in a headless emulator, takes its canvas and then calls its key, pointer and
 * paint methods directly to check navigation, scoring, stored progress and text wrapping. All
 * tests share one canvas and the static quiz state, so each test first brings the canvas to the
 * quiz screen with openQuiz and reads the current counter and score rather than assuming them. A
 * message listener captures what the emulator reports, which is how opening the link is observed.
 */
package Templet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Drives the real MIDlet in MicroEmulator's headless host with a 240 x 320 screen, where the
 * answer grid starts at y 216, its rows are 29 px high with a 3 px gap, the footer starts at
 * y 280 and the home icon at y 290.
 */
public class QuizTest {
    /**
     * The running app's canvas, shared by every test.
     */
    static QuizMidlet canvas;
    /**
     * Recorded before any test runs, since test order is not fixed.
     */
    static int firstScreen;
    static volatile String message = "";

    @BeforeClass
    public static void start() throws Exception {
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                message = text;
            }
        });
        // The system class loader option is meant to run the MIDlet on the test's class loader, so
        // the statics it changes are the ones the tests read.
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "Templet.QuizApp"});
        // Polls every 50 ms, with no time limit, until the MIDlet has made its canvas current.
        while (canvas == null) {
            Thread.sleep(50);
            canvas = (QuizMidlet) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
        }
        firstScreen = canvas.currentScreen;
    }

    /**
     * A key leads from the result screen to the menu, and fire from the menu to the quiz.
     */
    static void openQuiz() {
        if (canvas.currentScreen != canvas.quizScreen) {
            canvas.keyPressed(-5);
        }
        if (canvas.currentScreen != canvas.quizScreen) {
            canvas.keyPressed(-5);
        }
        // Paints into a spare 240 x 320 image rather than onto the display.
        canvas.paint(Image.createImage(240, 320).getGraphics());
    }

    static int right() {
        // The sixth part of the current question is its right option, 1 to 4; trim drops
        // whitespace such as a carriage return left by the line split.
        return Integer.parseInt(QuestionSet.questionParts[5].trim());
    }

    static int x(int option) {
        // Odd options 1 and 3 sit in the left column at x 60, even ones at x 180.
        return option % 2 == 1 ? 60 : 180;
    }

    static int y(int option) {
        // y 230 lies in the first row, 216 to 245; y 262 lies in the second, which starts at 248
        // after the gap.
        return option < 3 ? 230 : 262;
    }

    static void waitForAnswer() throws InterruptedException {
        // Waits until ShowAnswerTask clears the flag, so the next action does not land while the
        // answer image is up.
        while (canvas.quiz.showingAnswer) {
            Thread.sleep(20);
        }
    }

    static void answer(int option) throws InterruptedException {
        canvas.pointerPressed(x(option), y(option));
        canvas.keyPressed(-5);
        waitForAnswer();
    }

    static boolean linkOpened() throws InterruptedException {
        // The link request reaches the listener asynchronously, so this waits up to 40 x 50 ms,
        // about two seconds.
        for (int i = 0; i < 40 && message.indexOf(canvas.url) < 0; i++) {
            Thread.sleep(50);
        }
        return message.indexOf(canvas.url) >= 0;
    }

    @Test
    public void startsOnTheMenu() {
        assertEquals(canvas.menuScreen, firstScreen);
        assertEquals(6, QuestionSet.questionParts.length);
    }

    @Test
    public void paintsTheQuestionAndTheGrid() {
        openQuiz();
        Image image = Image.createImage(240, 320);
        canvas.pointerPressed(x(1), y(1));
        canvas.paint(image.getGraphics());
        int[] pixels = new int[240 * 320];
        image.getRGB(pixels, 0, 240, 0, 0, 240, 320);
        int dark = 0;
        // Rows 30 to 49 hold the question text; pixels with blue below 100 count as dark.
        for (int i = 30 * 240; i < 50 * 240; i++) {
            dark += (pixels[i] & 0xff) < 100 ? 1 : 0;
        }
        assertTrue(dark > 20);
        // Row 220 is in the first grid row; option 1, the one pressed, and option 2 must show
        // different colours.
        assertEquals(0xf6ea2e, pixels[220 * 240 + 5] & 0xffffff);
        assertEquals(0x9ec5e8, pixels[220 * 240 + 235] & 0xffffff);
    }

    @Test
    public void keysMoveAndWrapTheSelection() throws Exception {
        openQuiz();
        int counter = QuestionSet.counter;
        int score = QuizScreen.currentScore;
        message = "";
        canvas.pointerPressed(x(1), y(1));
        canvas.keyPressed(-1);
        // With option 1 pressed, -1 then fire must open the link instead of answering, leaving the
        // counter where it was.
        canvas.keyPressed(-5);
        assertTrue(linkOpened());
        assertEquals(counter, QuestionSet.counter);
        canvas.pointerPressed(x(4), y(4));
        canvas.keyPressed(-4);
        canvas.keyPressed(-2);
        // From option 4, these presses must leave the right option selected, since fire then has
        // to raise the score by one.
        for (int i = 1; i < right(); i++) {
            canvas.keyPressed(-2);
        }
        canvas.keyPressed(-3);
        canvas.keyPressed(-4);
        canvas.keyPressed(-5);
        waitForAnswer();
        assertEquals(score + 1, QuizScreen.currentScore);
    }

    @Test
    public void fireAnswersAndKeepsTheHighScore() throws Exception {
        openQuiz();
        // Index 19 is the last of the 20 questions, so a right answer must write counter 0 and
        // reload question 0's parts.
        QuestionSet.counter = 19;
        int score = QuizScreen.currentScore;
        // Equal to the score, so the next right answer sets a new high score that must be stored.
        QuizScreen.highScore = score;
        canvas.pointerPressed(x(right()), y(right()));
        canvas.keyPressed(-5);
        assertTrue(canvas.quiz.showingAnswer);
        assertEquals(score + 1, QuizScreen.currentScore);
        assertEquals(Integer.toString(score + 1), Storage.read("HighScore"));
        assertEquals("0", Storage.read("counter"));
        assertArrayEquals(new QuestionSet().pick(QuestionSet.questionData), QuestionSet.questionParts);
        waitForAnswer();
        // The stored high score must follow this larger value, not the current score.
        QuizScreen.highScore = 99;
        answer(right());
        assertEquals("99", Storage.read("HighScore"));
    }

    @Test
    public void touchAnswersOnlyOnTheOptionPressedAndHomeGoesToTheMenu() throws Exception {
        openQuiz();
        int counter = QuestionSet.counter;
        // No press and release here start and end on the same option (x 119 falls outside option
        // 1), so the counter must not move.
        canvas.pointerPressed(x(2), y(2));
        canvas.pointerPressed(119, y(1));
        canvas.pointerReleased(x(1), y(1));
        canvas.pointerPressed(x(1), y(1));
        canvas.pointerReleased(225, 285);
        assertEquals(counter, QuestionSet.counter);
        int score = QuizScreen.currentScore;
        canvas.pointerPressed(x(right()), y(right()));
        canvas.pointerReleased(x(right()), y(right()));
        waitForAnswer();
        assertEquals(score + 1, QuizScreen.currentScore);
        // The counter wraps modulo the 20 questions.
        assertEquals((counter + 1) % 20, QuestionSet.counter);
        // (230, 310) is on the home icon.
        canvas.pointerPressed(230, 310);
        canvas.pointerReleased(230, 310);
        assertEquals(canvas.menuScreen, canvas.currentScreen);
    }

    @Test
    public void aRoundOfTenEndsOnTheResultScreen() throws Exception {
        openQuiz();
        // Finishes any round earlier tests left partly played; the loop stops once the result
        // screen shows.
        for (int i = 0; i < 10 && canvas.currentScreen == canvas.quizScreen; i++) {
            answer(1);
        }
        canvas.keyPressed(-5);
        assertEquals(0, QuizScreen.currentScore);
        openQuiz();
        // A fresh round of ten right answers must end on the result screen with 10/10.
        for (int i = 0; i < 10; i++) {
            assertEquals(canvas.quizScreen, canvas.currentScreen);
            answer(right());
        }
        assertEquals(canvas.resultScreen, canvas.currentScreen);
        assertEquals(10, QuizScreen.currentScore);
        canvas.keyPressed(-5);
        assertEquals(canvas.menuScreen, canvas.currentScreen);
        assertEquals(0, QuizScreen.currentScore);
    }

    @Test
    public void rightSoftKeySkipsTheQuestionAndWrapsOnTheLast() throws Exception {
        openQuiz();
        answer(right());
        int counter = QuestionSet.counter;
        // -7 must leave the round for the menu, clear the score and store the next index.
        canvas.keyPressed(-7);
        assertEquals(canvas.menuScreen, canvas.currentScreen);
        assertEquals(0, QuizScreen.currentScore);
        assertEquals(Integer.toString(counter + 1), Storage.read("counter"));
        openQuiz();
        QuestionSet.counter = 19;
        canvas.keyPressed(-7);
        assertEquals("0", Storage.read("counter"));
        assertArrayEquals(new QuestionSet().pick(QuestionSet.questionData), QuestionSet.questionParts);
    }

    @Test
    public void theBannerOpensTheLinkWithoutScoring() throws Exception {
        openQuiz();
        int counter = QuestionSet.counter;
        message = "";
        // (100, 300) lies on the banner below the footer top at y 280.
        canvas.pointerPressed(100, 300);
        canvas.pointerReleased(100, 300);
        assertTrue(linkOpened());
        assertEquals(counter, QuestionSet.counter);
    }

    @Test
    public void aNewQuizScreenRestoresTheStoredProgress() {
        int highScore = QuizScreen.highScore;
        int counter = QuestionSet.counter;
        // Both set to -1 so the new QuizScreen must reload them from storage.
        QuizScreen.highScore = -1;
        QuestionSet.counter = -1;
        new QuizScreen(canvas);
        assertEquals(highScore, QuizScreen.highScore);
        assertEquals(counter, QuestionSet.counter);
        QuestionSet.counter = 3;
        // An empty stored counter must load as 0.
        Storage.write("counter", "");
        new QuizScreen(canvas);
        assertEquals(0, QuestionSet.counter);
        // 25 is past the last index 19, so it must be reset and written back as 0.
        Storage.write("counter", "25");
        new QuizScreen(canvas);
        assertEquals("0", Storage.read("counter"));
        QuestionSet.counter = 5;
        // A non-numeric value must leave the counter as it was.
        Storage.write("counter", "five");
        new QuizScreen(canvas);
        assertEquals(5, QuestionSet.counter);
    }

    @Test
    public void wrapTextBreaksAtTheWidthAndAtTheMarker() {
        Font font = Font.getDefaultFont();
        // The width of "ab cd " fits the first two words, so "ef" moves to the second line.
        assertArrayEquals(new String[] {"ab cd", "ef"}, QuizScreen.wrapText("ab cd ef", font, font.stringWidth("ab cd ")));
        // "!" forces a break even where 1000 px would fit the whole text, and is dropped from the
        // output.
        assertArrayEquals(new String[] {"Which is the red", "planet here?"},
                QuizScreen.wrapText("Which is the red !planet here?", font, 1000));
    }
}
