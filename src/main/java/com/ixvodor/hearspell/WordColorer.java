/*
 * Builds HTML font-tagged strings that show a typed spelling attempt against the correct word.
 * colorWord sends a finished attempt to colorCompleteWord, which colors the whole correct word
 * green or red, and an unfinished one to colorLetters, which colors each typed position and hints
 * the next letter. The static capitalize flag, read on both paths, makes every comparison ignore
 * case, so it must be set before calling.
 */
package com.ixvodor.hearspell;

public class WordColorer {

	 public static WordColorer instance = new WordColorer();
     
	 /**
	  * Output always shows correctWord's own letters, whatever case the user typed.
	  */
	 public static boolean capitalize =false;

	
	public final int colorStartIndex = 14;


	
     public WordColorer() {
     }
   
    public static String getHighlightedSpace() {
		
    			return "<font color='#0000FF'>_</font>";

	}
   
	public static String 
	colorWord (String userWord, String correctWord, boolean isComplete) {
		if (userWord == null || correctWord == null)
			throw new IllegalArgumentException("userWord or correctWord is null");
		// The user's text is only compared, never shown; the result is correctWord in green or
		// red.
		if (isComplete) {
			boolean isCorrect;
			if (capitalize) {
			    isCorrect = (correctWord.toLowerCase().equals(userWord.toLowerCase()));
			}else{
				 isCorrect = (correctWord.equals(userWord));		
			}
			return colorCompleteWord (correctWord, isCorrect);
		} else {
			return colorIncompleteWord (userWord, correctWord);	
		}
	}
	
	public static String colorWordBlack(String word){
		
		return "<font color='#00000000'>"+word+"</font>";
		
	}
	
	
	public static String colorIncompleteWord (String userWord, 
			                                   String correctWord) {

		return colorLetters (userWord, correctWord);

	}
    
	public static String colorCompleteWord (String word, boolean correct) {
		String prefix;
		if (correct) {
			prefix = "<font color='#00FF00'>";
		} else {
			prefix = "<font color='#FF0000'>";
		}
		
		return prefix+word+"</font>";
	}
	
	public static String colorLetters(String userWord, 
			                           String correctWord) {
		
		StringBuilder sb = new StringBuilder();
		int  i=0;
		// Only positions that exist in both words are compared, and each shows the correct letter.
		for (; i< userWord.length() && i<correctWord.length(); ++i) {
			if (capitalize) {
			    if (Character.toLowerCase(userWord.charAt(i))==Character.toLowerCase(correctWord.charAt(i))) {
				    sb.append("<font color='#00FF00'>"+correctWord.charAt(i)+"</font>");
			    } else {
				    sb.append("<font color='#FF0000'>"+correctWord.charAt(i)+"</font>");
			    }
				
			} else {
			    if (userWord.charAt(i) == correctWord.charAt(i)) {
				    sb.append("<font color='#00FF00'>"+correctWord.charAt(i)+"</font>");
			    } else {
				    sb.append("<font color='#FF0000'>"+correctWord.charAt(i)+"</font>");
			    }
			}
		}
		
		
		// Example: user "ca" and correct "cat" give a green c and a green a; i is then 2, so t
		// becomes the big bold blue hint.
		if(userWord.length() < correctWord.length()){
			sb.append("<font color='#0000FF'><big><b>"+correctWord.charAt(i)+"</b></big></font>"); 
			sb.append("<font color='#00000000'>");
			
			/*the remaining letters are written in a transparent color*/
			
			
			for(int j=(i+1);j<correctWord.length();j++){
				
				sb.append(correctWord.charAt(j));
	
				
			}		
			sb.append("</font>");
			
			}else{
				
		if(userWord.length() == correctWord.length()){
			
			sb.append(getHighlightedSpace());
			
		    }
		else if(userWord.length() > correctWord.length()){
			
			// Over-typing drops the per-letter markup and returns the whole correct word in red
			// plus the cursor mark.
			return colorCompleteWord (correctWord, false)+getHighlightedSpace();
		}
				
			}
		sb.append("</font>");
		return sb.toString();
	}
	

}
