/*
 * Converts one Arabic text file into another, with each sentence on one line holding its remaining
 * words without their tags. It splits the input into sentences, tags each with a tagger loaded
 * from "taggers/arabic.tagger", and applies the same filtering as the file tokenizer: it drops
 * words with listed tags and one-character tokens in `special`, and cuts two characters off the
 * front of words tagged DT-something. The output file is opened before the tagger is loaded, so it
 * is created even if loading fails.
 */
package bdl.wrapper;

import edu.stanford.nlp.ling.HasWord;
import edu.stanford.nlp.process.DocumentPreprocessor;
import edu.stanford.nlp.tagger.maxent.MaxentTagger;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

public class SentenceSplitter
{

	/**
	 * A one-character token equal to one of these characters is skipped.
	 */
	public static String[] special = {"،", "؛", "؞", "٪"};
	
	public static void main (String []args) throws IOException 
	{
		String fName = ""; 	// 	args[0]
		String outName = ""; 	// 	args[1]
		
		int lines = 0;
		
		// Takes exactly an input file and an output file.
		if (args.length != 2) 
		{
			System.out.println("Error: wrong parameters");
			return;
		}
		
		fName = args[0];
		
		if (!new File(fName).exists()) 
		{
			System.out.println("Error: wrong parameters");
			return;
		}
		outName = args [1];
		
		try (PrintWriter writer = new PrintWriter(outName,"UTF-8"))
		{
		
			DocumentPreprocessor dp = new DocumentPreprocessor(fName);
		
			MaxentTagger tagger = new MaxentTagger("taggers/arabic.tagger");
		
			for (List<HasWord> sentence : dp) 
			{
				// Turns the list form "[a, b]" into "a b"; commas inside tokens are lost too.
				String snt = sentence.toString().substring(1, sentence.toString().length() - 1).replaceAll(",", "");
			
				String tagged = tagger.tagTokenizedString(snt);
			
				String[] words = tagged.split(" ");
			
				String result = "";
			
				for (int i = 0;i < words.length; i++)
				{
					int tagPos = words[i].lastIndexOf("/") + 1;
				
					if (tagPos >= 2)
					{
						String tag = words[i].substring(tagPos);
						if (tag.equals("PUNC") || 
							tag.equals("DT") || 
							tag.equals("IN") || 
							tag.equals("CD") || 
							tag.equals("PRP") || 
							tag.equals("RP") || 
							tag.equals("RB") || 
							tag.equals("W") || 
							tag.equals("PDT"))
							continue;
					
						if (tagPos == 2)
						{
							String ch = words[i].substring(0, 1);
							boolean isSpecial = false;
							for (int j = 0; j < special.length; j++)
								if (ch.equals(special[j]))
								{
									isSpecial = true;
									break;
								}
						
							if (isSpecial)
								continue;
						}
					
						// For "abcd/DTJJ", `startPos` 2 and `tagPos` 5 give "cd".
						int startPos = (tag.startsWith("DT") && tagPos > 2) ? 2:0;
					
						try { 
						 	String w = words[i].substring(startPos,tagPos-1);
						 	result += ((result.isEmpty()) ? "":" ") + w;
						}
						catch (Exception ex){ System.out.println("Line: " + lines + ", TagPos: " + tagPos + ", words[i]: " + words[i]);}
					}
				}
			
				// Empty results are neither written nor counted, so the final count matches the
				// output file's lines.
				if (!result.isEmpty())
				{
					writer.println(result);
					lines++;
					if (lines % 1000 == 0) 
						System.out.println("Lines: " + lines);
				}
			}
		}
		System.out.println("Resulting file contains " + lines + " lines.");
	}
}
