package Templet;

/**
 * Keeps the right or wrong image up for about a second.
 */
final class ShowAnswerTask implements Runnable {
    private QuizScreen screen;

    ShowAnswerTask(QuizScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        // Clearing the flag ends the answer display, and the tests poll it to wait for this.
        this.screen.showingAnswer = false;
    }
}
