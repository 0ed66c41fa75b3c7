/*
 * Draws and drives one multiple-choice question screen: a wrapped question, four answer buttons in
 * a two-by-two grid, a fifth option below the grid that opens a link, a verdict image and a home
 * icon. The current question comes from the static QuestionSet.questionParts, and scores live in
 * static fields here; Storage keeps the question counter and the high score between runs.
 * loadImages must run before paint or the pointer handlers, because they all read buttonImages[0].
 * Keys and touches move selectedOption, and confirming an answer scores it, advances the question
 * number and the counter, picks the next question and starts a ShowAnswerTask. Once the question
 * number reaches 11, the midlet switches to its result screen.
 */
package Templet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Layout and selection are per instance, while highScore and currentScore are static, so every
 * instance shares them.
 */
public final class QuizScreen {
    private QuizMidlet midlet;
    int screenHeight = Config.screenHeight;
    int screenWidth = Config.screenWidth;
    /**
     * loadImages loads optionCount - imageSkip images, which is one pair, so only index 0 of each
     * image array is filled and paint draws every button from it.
     */
    private int imageSkip = 3;
    private int buttonHeight = 30;
    private int buttonGap = 3;
    private int optionCount = 4;
    private int baseY = 0;
    private int textOffsetY = 3;
    /**
     * Recomputed on every paint; the pointer handlers hit-test against the value from the last
     * paint.
     */
    private int optionTop = 200;
    /**
     * Replaced in loadImages by about one sixth of the scaled button width.
     */
    private int textInset = 90;
    private int clipRightInset = this.textInset + 5;
    private int questionCount = 10;
    static int highScore = 0;
    static int currentScore = 0;
    private boolean[] extraOptionFlags =new boolean[] {true};
    
    /**
     * Set when an answer is confirmed; while true, confirming skips scoring but still starts
     * another ShowAnswerTask.
     */
    boolean showingAnswer=false;
    private int firstOption=1;
    /**
     * Either 4 or 5, depending on extraOptionFlags[0]; selectedOption always wraps within
     * firstOption..lastOption.
     */
    private int lastOption;
    private Image[] buttonImages = new Image[this.optionCount];
    private Image[] selectedButtonImages = new Image[this.optionCount];
    private Image answerImage;
    /**
     * 1 to 4 are the answers in reading order, 5 is the link option; checkAnswer compares this
     * number with questionParts[5].
     */
    private int selectedOption = 1;
    private int textY = 20;
    private int lineIndex = 0;
    private Font bodyFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private Font questionFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private String questionText;
    private String[] questionLines;
    private QuestionSet questionModel = new QuestionSet();
    /**
     * Left edges of the four answer texts. paint shifts an overflowing text 5 px left per frame so
     * it scrolls, and handleAction and loadImages put them back at their start.
     */
    private int answer1X = this.textInset + 5;
    private int answer2X = this.screenWidth / 2 + this.textInset + 5;
    private int answer3X=this.textInset + 5;
    private int answer4X=this.screenWidth / 2 + this.textInset + 5;

    public QuizScreen(QuizMidlet midlet) {
        this.midlet = midlet;
        new Startup();
        // Canvas size replaces the Config values, but fields set in initializers such as answer2X
        // still use the Config width until loadImages recomputes them.
        this.screenHeight = QuizMidlet.canvasHeight;
        this.screenWidth = QuizMidlet.canvasWidth;
        // the extra option is the link button below the four answers
        if (this.extraOptionFlags[0]) {
            this.lastOption = this.optionCount + 1;
        } else {
            this.lastOption = this.optionCount;
        }
        // An empty stored counter becomes 0; a value that fails to parse leaves
        // QuestionSet.counter unchanged.
        String st = Storage.read("counter");
        if (st.length() == 0)
            QuestionSet.counter=0;
        else {
        try {
        	QuestionSet.counter = Integer.parseInt(st);
            } catch(NumberFormatException nfe) { }
        }
        // Keeps the counter in 0..19, so a stored 20 is written back as 0 on the next line.
        if(QuestionSet.counter>=20)
        	QuestionSet.counter=0;
        Storage.write("counter",Integer.toString(QuestionSet.counter));
    	String  s = Storage.read("HighScore");

        // Same rule for the high score: empty gives 0, and an unparsable value leaves highScore
        // unchanged.
        if(s.length()==0){
        	highScore=0;
        	System.out.println("HighScore : "+highScore);
        }
        else{
            try {
            	highScore = Integer.parseInt(s);
            	System.out.println("HighScore : "+highScore);
                } catch(NumberFormatException nfe) { 
                
                }
            }
           
        }

    /**
     * Draws in a fixed order: link highlight, question number, question lines, button grid, the
     * four clipped answer texts, verdict image, then home icon on top.
     */
    final void paint(Graphics graphics) {
        // When option 5 is selected, a 2 px yellow bar goes just above the nav image; any
        // exception here is swallowed so the rest of the screen still draws.
        try{
        if (this.selectedOption == this.optionCount + 1) {
            graphics.setColor(246, 234, 46);
			graphics.fillRect(0, this.screenHeight - this.midlet.navImage.getHeight()-2+this.midlet.navOffsetY, this.midlet.navImage.getWidth(), 2);
        }
        }catch(Exception e){}
        questionText = QuestionSet.questionParts[0];
        // The question is wrapped again on every frame from questionParts[0] to the full screen
        // width.
        questionLines = wrapText(questionText, questionFont, this.screenWidth);
        this.buttonHeight = this.buttonImages[0].getHeight();
        // Centres a line of the question font in a button: a 29 px button and a 13 px font give 14
        // - 6 = 8.
        this.textOffsetY = this.buttonHeight / 2 - questionFont.getHeight() / 2;
        // Leaves room for two button rows and two gaps above the footer. With height 320, footer
        // 40, button 29 and gap 3, the result is 320 - 40 - 58 - 6 = 216, plus navOffsetY.
        this.optionTop = this.screenHeight - this.midlet.footerImage.getHeight() - 2 * this.buttonImages[0].getHeight() - 2 * this.buttonGap+this.midlet.navOffsetY;
        // This local copy steps down to the second row, while the field keeps the first row's top
        // for the text and the hit tests.
        int optionTop = this.optionTop;
        int x = 0;
        graphics.setColor(25, 25, 25);
        graphics.setFont(questionFont);
 		   
        // Right-aligned, with the width of three trailing spaces as a margin.
        graphics.drawString("Ques no: " + this.questionModel.questionNumber + "/" + this.questionCount, this.screenWidth - questionFont.stringWidth("Ques no: " + this.questionModel.questionNumber + "/" + this.questionCount + "   "),5, 0);
        this.textY = 30;
        
        for (this.lineIndex = 0; this.lineIndex < questionLines.length; this.lineIndex++) {
            graphics.drawString(questionLines[this.lineIndex].trim(), 2, this.textY, 0);
            this.textY += questionFont.getHeight() + 2;
        }
        // Places i=0 at (0, top), i=1 at (w/2, top), then resets x and moves top down by gap plus
        // height for i=2 and i=3.
        for (int i = 0; i < this.optionCount; i++) {
            if (this.selectedOption == i + 1) {
                graphics.drawImage(this.selectedButtonImages[0], x, optionTop,Graphics.TOP | Graphics.LEFT);
            } else {
                graphics.drawImage(this.buttonImages[0], x, optionTop, Graphics.TOP | Graphics.LEFT);
            }
            if (i % 2 != 0) {
                x = 0;
            } else {
                x += this.screenWidth / 2;
            }
            if (i == 1) {
                optionTop = optionTop + this.buttonGap + this.buttonHeight;
            }
           
        }
        graphics.setColor(0,0,0);
        
        graphics.setFont(this.bodyFont);
    	// setClip replaces the clip, so each answer sets its own box, running from textInset to 5
    	// px short of the button's right edge, and the full screen is restored afterwards.
    	graphics.setClip(0 + this.textInset, this.optionTop, this.buttonImages[0].getWidth() - clipRightInset, this.buttonImages[0].getHeight());
    	
        graphics.drawString(QuestionSet.questionParts[1], this.answer1X, this.optionTop + this.textOffsetY, 0);
        // Scrolls the text when it cannot fit. With a 120 px button and start 24, a 150 px text
        // moves 5 px per frame until answer1X + 150 < 24, that is on the 31st frame at -131, and
        // then jumps back to 24.
        if (this.textInset + 5 + this.bodyFont.stringWidth(QuestionSet.questionParts[1]) > this.buttonImages[0].getWidth()) {
        		          this.answer1X -= 5;
        		          if(this.answer1X+this.bodyFont.stringWidth(QuestionSet.questionParts[1])<this.clipRightInset){
        		        	  this.answer1X=this.textInset + 5;
        		          }
        		          System.out.println("ans1Xcord+ font.stringWidth(PQ.AfterSplit[1])....:"+(this.answer1X+this.bodyFont.stringWidth(QuestionSet.questionParts[1])));
        		          System.out.println("ClipWidthFromEnd ....:"+this.clipRightInset);
        		          System.out.println("font.stringWidth(PQ.AfterSplit[1]) ....:"+this.bodyFont.stringWidth(QuestionSet.questionParts[1]));
        		          System.out.println("ans1Xcord"+this.answer1X);
        		          
        	}
        	
        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        

        // Right-hand button: the clip and the reset point are both offset by half the screen
        // width.
        graphics.setClip(this.screenWidth / 2 + this.textInset, this.optionTop, this.buttonImages[0].getWidth() - clipRightInset, this.buttonImages[0].getHeight());
        graphics.drawString(QuestionSet.questionParts[2], this.answer2X, this.optionTop + this.textOffsetY, 0);
        if (this.textInset + 5 + this.bodyFont.stringWidth(QuestionSet.questionParts[2]) > this.buttonImages[0].getWidth()) {
	          this.answer2X -= 5;
	          if(this.answer2X+this.bodyFont.stringWidth(QuestionSet.questionParts[2])<this.screenWidth / 2+this.clipRightInset){
        	  this.answer2X=this.screenWidth / 2 + this.textInset + 5;
	          }
        }
        
        
        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        
        // Second row: the clip starts one button height below optionTop, and the text adds the gap
        // as well.
        graphics.setClip(0 + this.textInset,this.optionTop+this.buttonImages[0].getHeight(), this.buttonImages[0].getWidth() - clipRightInset, this.buttonImages[0].getHeight());
        graphics.drawString(QuestionSet.questionParts[3], this.answer3X, this.optionTop + this.textOffsetY+this.buttonGap+this.buttonHeight, 0);
        if (this.textInset + 5 + this.bodyFont.stringWidth(QuestionSet.questionParts[3]) > this.buttonImages[0].getWidth()) {
		          this.answer3X -= 5;
		          if(this.answer3X+this.bodyFont.stringWidth(QuestionSet.questionParts[3])<this.clipRightInset){
      	  this.answer3X=this.textInset + 5;
		          }
      }
		
    	graphics.setClip(0, 0, this.screenWidth, this.screenHeight);

        // Fourth answer, right half of the second row, with the same scroll rule offset by half
        // the screen width.
        graphics.setClip(this.screenWidth / 2 + this.textInset, this.optionTop+this.buttonImages[0].getHeight(), this.buttonImages[0].getWidth() - clipRightInset, this.buttonImages[0].getHeight());
        graphics.drawString(QuestionSet.questionParts[4], this.answer4X, this.optionTop + this.textOffsetY+this.buttonGap+this.buttonHeight, 0);
        if (this.textInset + 5 + this.bodyFont.stringWidth(QuestionSet.questionParts[4]) > this.buttonImages[0].getWidth()) {
        	System.out.println("DotWidth"+this.textInset);
        	 this.answer4X -= 5;
	          if(this.answer4X+this.bodyFont.stringWidth(QuestionSet.questionParts[4])<this.screenWidth / 2+this.clipRightInset){
   	  this.answer4X=this.screenWidth / 2 + this.textInset + 5;
	          }
        }
        
        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
 
        // The verdict image chosen by checkAnswer is centred over everything drawn before it.
        if(this.showingAnswer){
        	 graphics.drawImage(this.answerImage, this.screenWidth/2, this.screenHeight/2, Graphics.HCENTER | Graphics.VCENTER);
			  
		  }
        graphics.drawImage(QuizMidlet.homeIcon,this.screenWidth-QuizMidlet.homeIcon.getWidth(), this.screenHeight-QuizMidlet.homeIcon.getHeight(), Graphics.TOP | Graphics.LEFT);
		 
    }

    /**
     * Scales 1.png and 1s.png to half the screen width and 0.090625 of the height: a 240 x 320
     * screen gives 120 x 29 buttons. A load failure is only printed.
     */
    final void loadImages() {
        try {
        	for (int i = 0; i < this.optionCount - this.imageSkip; i++) {
				System.out.println("Loading " + i);
				this.buttonImages[i] = ImageScaler.scale(Image.createImage("/res/quiz3/" + (i + 1) + ".png"), (int) (0.5*this.screenWidth), (int) (0.090625*this.screenHeight));
			
				this.selectedButtonImages[i] = ImageScaler.scale(Image.createImage("/res/quiz3/" + (i + 1) + "s.png"), (int) (0.5*this.screenWidth), (int) (0.090625*this.screenHeight));
			}
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        // The text inset is just under one sixth of the scaled button width: a 120 px button gives
        // 19 px, so answer text starts at 24 and is clipped 5 px short of the button's right edge.
        this.textInset = (int) (this.buttonImages[0].getWidth() * 0.16666666666666663);
        this.clipRightInset = this.textInset + 5;
        // The text start positions depend on the new inset, so they are recomputed after it.
        this.answer1X = this.textInset + 5;
        this.answer2X = this.screenWidth / 2 + this.textInset + 5;
        this.answer3X=this.textInset + 5;
        this.answer4X=this.screenWidth / 2 + this.textInset + 5;
    }

    
    
    /**
     * Codes -1 and -3 move up, -2 and -4 move down, -5 confirms and -7 leaves to the menu; other
     * codes only reset the scroll positions.
     */
    protected final void handleAction(int action) {

        // Any input restarts the answer-text scrolling from the start positions.
        this.answer1X = this.textInset + 5;
        this.answer2X = this.screenWidth / 2 + this.textInset + 5;
        this.answer3X=this.textInset + 5;
        this.answer4X=this.screenWidth / 2 + this.textInset + 5;
        
    	switch(action){
    	
    	case -1: moveSelectionUp();    	
    	break;
    	case -2: moveSelectionDown();
    	break;
    	case -3: moveSelectionUp();
    	break;
    	case -4: moveSelectionDown();
    	break;
    	case -5: 
    	// Option 5 opens midlet.url through the platform; a failure is only printed.
    	if (this.selectedOption == 5) {
                try {
                	this.midlet.app.platformRequest(this.midlet.url);
                } catch (Exception e) {
                    System.out.println("Add");
                }
        	}
        	else {
        	// checkAnswer must read the current questionParts before pick replaces them. The
        	// number goes 10 to 11 on the last answer, which switches to the result screen and
        	// restarts numbering at 1.
        	if(!this.showingAnswer){
        		checkAnswer();
        		
        		System.out.println("HighScore: "+highScore);
        		System.out.println("CurrentScore "+currentScore);
        		
        		this.questionModel.questionNumber++;
        		// The counter wraps at 20 and is stored before the next pick, so a restart resumes
        		// from it.
        		QuestionSet.counter++;
        		if(QuestionSet.counter>=20)
        			QuestionSet.counter=0;
        		if(this.questionModel.questionNumber==11){
        			this.midlet.currentScreen= this.midlet.resultScreen;
        			this.questionModel.questionNumber=1;
        		}
        		Storage.write("counter",Integer.toString(QuestionSet.counter));
        		QuestionSet.questionParts=this.questionModel.pick(QuestionSet.questionData);
        		this.showingAnswer=true;
        		// The next question starts with the first answer selected.
        		this.selectedOption=1;
        	}
        	// Runs on every confirm of options 1 to 4, whether or not scoring happened above.
        	new Thread(new ShowAnswerTask(this)).start();
        	}
    		break;
    	// Leaving advances the counter, picks a fresh question and clears the current score; the
    	// question number is left as it is.
    	case -7: 
    		QuestionSet.counter++;
    		if(QuestionSet.counter>=20)
    			QuestionSet.counter=0;
    		Storage.write("counter",Integer.toString(QuestionSet.counter));
    		QuestionSet.questionParts=this.questionModel.pick(QuestionSet.questionData);
    		currentScore=0;
    		this.midlet.currentScreen= this.midlet.menuScreen;
    		break;
    	
    	
    	
    	}
    }

    /**
     * Wraps from 1 to lastOption, which is 5 when the link option is on.
     */
    private void moveSelectionUp() {
        this.selectedOption--;
        if (this.selectedOption < this.firstOption) {
        	this.selectedOption = lastOption;
        }
    }

    /**
     * Wraps from lastOption back to 1.
     */
    private void moveSelectionDown() {
        this.selectedOption++;
        if (this.selectedOption > lastOption) {
        	this.selectedOption = firstOption;
        }
    }
    
    /**
     * questionParts[5] holds the correct option number as text. It is trimmed and parsed, and a
     * value that is not a number throws NumberFormatException out of handleAction.
     */
    private void checkAnswer(){
    	System.out.println("PQ.AfterSplit[5] "+QuestionSet.questionParts[5]);
    	System.out.println("selectedRadio "+this.selectedOption);
    	int AnsOfQues = Integer.parseInt(QuestionSet.questionParts[5].trim());  
    	if(AnsOfQues == this.selectedOption){
    		currentScore++;
    		  try {
				this.answerImage=Image.createImage("/res/quiz3/2.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
    	}    	
    	else
    		{
    		try {
				this.answerImage=Image.createImage("/res/quiz3/2s.png");
			} catch (IOException e) {
				e.printStackTrace();
			}}
    	
    	 // The high score is raised whenever the current score passes it, and it is stored on
    	 // every check.
    	 if(currentScore>highScore){
    		 highScore=currentScore;
    	 }
    	 
    	 Storage.write("HighScore", Integer.toString(highScore));
    }


	/**
	 * Only selects, it does not confirm. There is a 2 px dead zone each side of the centre, and
	 * the link option covers everything below the grid; a touch outside every area keeps the
	 * selection.
	 */
	public final void pointerPressed(int x, int y) {
        System.out.println("Height of button : "+this.buttonImages[0].getHeight());

        if (x > 0 && x < this.screenWidth / 2 - 2 && y > this.optionTop && y < this.optionTop + this.buttonImages[0].getHeight()) {
        	this.selectedOption = 1;
        	
        } else if (x > this.screenWidth / 2 + 2 && x < this.screenWidth && y > this.optionTop && y < this.optionTop + this.buttonImages[0].getHeight()) {
        	this.selectedOption = 2;
        	
        } else if (x > 0 && x < this.screenWidth / 2 - 2 && y > this.optionTop + this.buttonImages[0].getHeight() +this.buttonGap && y < this.optionTop + 2 * this.buttonImages[0].getHeight() + this.buttonGap) {
        	
        	this.selectedOption = 3;
        	
        } else if (x > this.screenWidth / 2 + 2 && x < this.screenWidth && y > this.optionTop + this.buttonImages[0].getHeight() + this.buttonGap && y < this.optionTop + 2 * this.buttonImages[0].getHeight() + this.buttonGap) {
        	
        	this.selectedOption = 4;
        	
        } else if (x > 0 && x < this.screenWidth && y > this.optionTop + 2 * this.buttonImages[0].getHeight() + 2 * this.buttonGap && y < this.screenHeight) {
        	
        	this.selectedOption = 5;
        	
        }
        	
            this.midlet.refresh();
        
        }

	
    
	 /**
	  * Confirms only when the release lands on the option already selected at press, so sliding
	  * off a button cancels. The link area is the footer band minus the home icon's bottom-right
	  * box, and the home icon goes to the menu without clearing the score.
	  */
	 protected final void pointerReleased(int x, int y) {
		 System.out.println("Height of button : "+this.buttonImages[0].getHeight());
		 if (x > 0 && x < this.screenWidth / 2 - 2 && y > this.optionTop && y < this.optionTop + this.buttonImages[0].getHeight()&& this.selectedOption ==1) {
	        	handleAction(-5);
	        } else if (x > this.screenWidth / 2 + 2 && x < this.screenWidth && y > this.optionTop && y < this.optionTop + this.buttonImages[0].getHeight()&& this.selectedOption ==2) {
	        	handleAction(-5);
	        } else if (x > 0 && x < this.screenWidth / 2 - 2 && y > this.optionTop + this.buttonImages[0].getHeight() +this.buttonGap && y < this.optionTop + 2 * this.buttonImages[0].getHeight() + this.buttonGap&& this.selectedOption ==3) {
	          handleAction(-5);
	        } else if (x > this.screenWidth / 2 + 2 && x < this.screenWidth && y > this.optionTop + this.buttonImages[0].getHeight() + this.buttonGap && y < this.optionTop + 2 * this.buttonImages[0].getHeight() + this.buttonGap&& this.selectedOption ==4) {
	          handleAction(-5);
	        } else if ((x > 0 && x < this.screenWidth && y > this.screenHeight - this.midlet.footerImage.getHeight() && y < this.screenHeight - QuizMidlet.homeIcon.getHeight()||x > 0 && x < this.screenWidth- QuizMidlet.homeIcon.getWidth() && y > this.screenHeight - this.midlet.footerImage.getHeight() && y < this.screenHeight)&& this.selectedOption==5) 
	        {
	        	handleAction(-5);        	
	        }
		 else if(x>this.screenWidth-QuizMidlet.homeIcon.getWidth() && y>this.screenHeight-QuizMidlet.homeIcon.getHeight())
		 {
			this.midlet.currentScreen= this.midlet.menuScreen;
		 }

		   
	        this.midlet.refresh();
	    
         }
    /**
     * Greedy word wrap on single spaces, returning one string per line. A word is kept whole even
     * when it alone is wider than availableWidth, and empty text gives an empty array.
     */
    public static String[] wrapText(String text, Font font, int availableWidth) {
        String word;
        String nextWord = "";
        String breakMarker = "!";
        Vector v = new Vector();
        StringBuffer stringBuffer = new StringBuffer();
        int start = 0;
        int endOfWord = text.indexOf(' ');
        if (endOfWord == -1) {
            endOfWord = text.length();
        }
        int wordWidth = 0;
        int spaceWidth = font.stringWidth(" ");
        do {
            word = text.substring(start, endOfWord);
            // The one-character look-ahead after the space is only taken while at least three
            // characters remain past this word; otherwise there is none.
            if (endOfWord < text.length() - 3) {
                nextWord = text.substring(endOfWord + 1, endOfWord + 2);
            } else {
                nextWord = "";
            }
            nextWord.trim();
            int width = font.stringWidth(word);
            wordWidth += width;
            // Lines of words 40 px wide with 5 px spaces and a 100 px width: 40, then 85 fits,
            // then 130 breaks, so each line holds two words.
            if (stringBuffer.length() > 0) {
                wordWidth += spaceWidth;
            }
            // a "!" after a word forces a line break
            if (stringBuffer.length() > 0 && wordWidth > availableWidth || breakMarker.equalsIgnoreCase(nextWord)) {
                if (breakMarker.equalsIgnoreCase(nextWord)) {
                    stringBuffer.append(stringBuffer.length() > 0 ? " " : "").append(word);
                }
                v.addElement(stringBuffer.toString());
                stringBuffer.setLength(0);
                if (!breakMarker.equalsIgnoreCase(nextWord)) {
                    stringBuffer.append(word);
                }
                // The new line starts with this word, so the running width restarts at its width
                // without a space. After a "!" the word went into the finished line, so it restarts
                // at 0.
                wordWidth = breakMarker.equalsIgnoreCase(nextWord) ? 0 : width;
            } else {
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(' ');
                }
                stringBuffer.append(word);
            }
            if (endOfWord == text.length()) {
                break;
            }
            // Skips the space and also the "!" after it, so the marker never appears in the
            // output.
            if (breakMarker.equalsIgnoreCase(nextWord)) {
                start = endOfWord + 2;
            } else {
                start = endOfWord + 1;
            }
            endOfWord = text.indexOf(' ', start);
            if (endOfWord == -1) {
                endOfWord = text.length();
            }
        } while (start != -1);
        // The last partly filled line is added here, because it is only emitted inside the loop
        // when a break happens.
        if (stringBuffer.length() > 0) {
            v.addElement(stringBuffer.toString());
        }
        String[] lines = new String[v.size()];
        v.copyInto(lines);
        return lines;
    }
   
}
