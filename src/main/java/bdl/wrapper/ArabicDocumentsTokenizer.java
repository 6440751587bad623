/*
 * Tags each line of standard input as one Arabic document with the Stanford maximum-entropy tagger
 * and prints one output line per input line, made of the `word/TAG` tokens whose tag is not in the
 * comma-separated exclusion list given as the first argument. `main` sets the shared static tagger
 * and exclusion list before `tokenize` runs, so `tokenize` relies on `main` having been called
 * first.
 */
package bdl.wrapper;

import edu.stanford.nlp.ling.HasWord;
import edu.stanford.nlp.process.DocumentPreprocessor;
import edu.stanford.nlp.tagger.maxent.MaxentTagger;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class ArabicDocumentsTokenizer {
	
	static MaxentTagger tagger;
	static List<String> exPos = new ArrayList<String>();
	
	public static void main (String []args) throws IOException 
	{
		if (args.length > 0 && !args[0].isEmpty())
			exPos = Arrays.asList(args[0].split(","));
		
		Scanner sc = new Scanner(System.in); 
		
		tagger = new MaxentTagger("arabic.tagger");
		
		// Runs until the end of input.
		while (sc.hasNextLine()) 
		{
			String doc = sc.nextLine();
			System.out.println(tokenize(doc));
		}
	}
	
	public static String tokenize(String doc) {
		DocumentPreprocessor dp = new DocumentPreprocessor(new StringReader(doc),DocumentPreprocessor.DocType.Plain);
		
		String result = "";
		
		for (List<HasWord> sentence : dp) {
			// The sentence's list form looks like "[a, b, c]"; dropping the brackets and all
			// commas gives "a b c" for the tagger, and any comma inside a token is removed as
			// well.
			String snt = sentence.toString().substring(1, sentence.toString().length() - 1).replaceAll(",", "");
			String tagged = tagger.tagTokenizedString(snt);
			
			String[] words = tagged.split(" ");
			
			String part = "";
			
			for (int i = 0;i < words.length; i++)
			{
				// With no slash this is 0; requiring at least 2 keeps only tokens with one or more
				// characters before the slash.
				int tagPos = words[i].lastIndexOf("/") + 1;
				
				if (tagPos >= 2)
				{
					String tag = words[i].substring(tagPos);
					// The whole `word/TAG` token is kept, so the printed output still carries its
					// tags.
					if (!exPos.contains(tag)) 
						part += ((part.isEmpty()) ? "":" ") + words[i];
				}
			}
			
			if (!part.isEmpty()) result += ((result.isEmpty()) ? "":" ") + part; 
		}
		
		return result;
	}
}
