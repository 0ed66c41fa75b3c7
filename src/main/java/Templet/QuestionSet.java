package Templet;

/**
 * The question bank: each line holds the question, four answers and the number 1 to 4 of the
 * right answer, separated by "|".
 */
final class QuestionSet {
    static int counter = 0;
    static String questionData = "";
    static String[] questionParts;
    int questionNumber = 1;

    /**
     * Returns the six parts of the line at index counter.
     */
    String[] pick(String data) {
        int start = 0;
        // Skips counter lines, so the data needs at least counter+1 lines.
        for (int i = 0; i < counter; i++) {
            start = data.indexOf('\n', start) + 1;
        }
        String[] parts = new String[6];
        for (int i = 0; i < parts.length; i++) {
            // The first five parts end at '|' and the sixth at the newline, so every line must end
            // in a newline, the last one included.
            int end = data.indexOf(i < 5 ? '|' : '\n', start);
            parts[i] = data.substring(start, end);
            start = end + 1;
        }
        return parts;
    }
}
