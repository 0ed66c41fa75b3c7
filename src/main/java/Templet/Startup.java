/*
 * Reads the question resource in 512-byte chunks into one string and puts it in the shared
 * QuestionSet field that pick later splits into lines.
 */
package Templet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the question bank, one question a line, into QuestionSet.questionData.
 */
final class Startup {
    Startup() {
        try {
            InputStream in = getClass().getResourceAsStream("/res/questions.txt");
            StringBuffer text = new StringBuffer();
            byte[] buffer = new byte[512];
            int n;
            while ((n = in.read(buffer)) != -1) {
                text.append(new String(buffer, 0, n, "UTF-8"));
            }
            in.close();
            // The field is set only after a complete read; an IOException leaves its earlier
            // value.
            QuestionSet.questionData = text.toString();
        } catch (IOException e) {
            System.out.println(e.toString());
        }
    }
}
