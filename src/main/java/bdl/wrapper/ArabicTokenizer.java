/*
 * Writes a tokenized copy of Arabic text in which each sentence becomes one line of its remaining
 * words, without their tags. The output drops words with certain tags and one-character tokens
 * from `special`, and cuts two characters off the front of words whose tag starts with DT. Given
 * an output path, `main` converts one file into that file. Given no output path, it mirrors a
 * directory tree into a target path made by replacing the source key with the target key, and
 * recurses through `tokenizeRecursively`. A three-slot counter array passed into each call totals
 * folders, files and lines.
 */
package bdl.wrapper;

import edu.stanford.nlp.ling.HasWord;
import edu.stanford.nlp.process.DocumentPreprocessor;
import edu.stanford.nlp.tagger.maxent.MaxentTagger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class ArabicTokenizer {

/**
 * A one-character token equal to one of these characters is dropped.
 */
public static String[] special = {"،", "؛", "؞", "٪"};
	
	public static void main (String []args) throws IOException 
	{
		String fName = ""; 	// 	args[0]
		String outName = ""; 	// 	args[1]
		
		String sourceKey = "source",
			   targetKey = "target";
		
		File pIn = null;
		
		//	directories = 0,
		//	files = 1,
		//	lines = 2
		int []counter = new int[3];
		
		// Arguments are input path, optional output path, optional source key and optional target
		// key.
		if (args.length == 0 || args.length > 4) 
		{
			System.out.println("Error: wrong parameters");
			return;
		}
		
		fName = args[0];
		
		//	default case: read source files and create target directory with tokenized text
		pIn = new File(fName);
		if (!pIn.exists()) 
		{
			System.out.println("Error: wrong parameters (input file doesn't exist)");
			return;
		}
		
		// Without an output path the tree mode is used, so the input has to be a directory.
		if ((args.length < 2 || args[1] == null || args[1].isEmpty()) && !pIn.isDirectory()) 
		{
			System.out.println("Error: wrong parameters (input isn't a directory)");
			return;
		}
		
		outName = (args.length > 1) ? args [1] : "";

		if (args.length > 2 && args[2] != null && !args[2].isEmpty())
			sourceKey = args[2];
		
		if (args.length > 3 && args[3] != null && !args[3].isEmpty())
			targetKey = args[3];
		
		// In tree mode the output root is the input path with the source key replaced, e.g.
		// "data/source" becomes "data/target" with the default keys.
		if (outName.isEmpty() && !fName.contains(sourceKey)) 
		{
			System.out.println("Error: wrong parameters (source key isn't found)");
			return;
		}
		
		MaxentTagger tagger = new MaxentTagger("arabic.tagger");
		
		File pOut = new File((outName.isEmpty()) ? fName.replace(sourceKey, targetKey) : outName);
		
		// For an existing directory, `isDir` is true, so its contents are deleted and the
		// directory itself is kept; an existing file is deleted.
		if (pOut.exists())
			deleteFileOrDirectory(pOut, pOut.isDirectory());
		
		try
		{
			if (outName == null || outName.isEmpty())
			{
				// The top of the target tree is made here; the folders below it are made while recursing.
				pOut.mkdirs();
				tokenizeRecursively(fName, sourceKey, targetKey, counter, tagger);
			}
			else
				tokenize(fName, outName, counter, tagger);
		}
		catch (Exception ex)
		{
			System.out.println("Error: runtime problem (" + ex + ")");
			return;
		}
		
		// The folder count covers only subdirectories made while recursing, not the top target
		// directory.
		System.out.println("Success. Creates " + counter[0] + " folders with " + counter[1] + " files, containing " + counter[2] + " lines."); 
	}
	
	/**
	 * `listFiles` returns null for a plain file, so a file path is handled as a one-entry list.
	 * Every occurrence of the source key in a path is replaced, so a key that also appears
	 * elsewhere in the path changes those parts too.
	 */
	static void tokenizeRecursively (String fName, String sourceKey, String targetKey, int[] counter, MaxentTagger tagger) throws FileNotFoundException, UnsupportedEncodingException 
	{
		File pIn = new File(fName);
		
		File[] files = pIn.listFiles();
		if (files == null)
		{
			files = new File[1];
			files[0] = pIn;
		}
		
		for (int i = 0; i < files.length; i++) 
		{
			String inName = files[i].getPath();
			if (files[i].isFile()) 
			{
				
				String outName = inName.replace(sourceKey, targetKey);
				
				tokenize(inName, outName, counter, tagger);
			}
			else if (files[i].isDirectory())
			{
				File outDir = new File(inName.replace(sourceKey, targetKey));
				// The mirrored directory has to exist before files inside it can be opened for
				// writing.
				outDir.mkdir();
				counter[0]++;
				
				tokenizeRecursively(inName, sourceKey, targetKey, counter, tagger);
			}
		}
	}
	
	static void tokenize(String fName, String outName, int[] counter, MaxentTagger tagger) throws FileNotFoundException, UnsupportedEncodingException
	{
		
		// The output file is created, or emptied, even when no sentence yields a line; the file
		// counter only advances if no exception escapes.
		try (PrintWriter writer = new PrintWriter(outName,"UTF-8"))
		{
			
			DocumentPreprocessor dp = new DocumentPreprocessor(fName);
		
			for (List<HasWord> sentence : dp) 
			{
				// Same bracket-and-comma stripping as the list form "[a, b]" needs to become "a
				// b".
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
					
						// A `tagPos` of 2 means the word before the slash is exactly one
						// character.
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
					
						// For "abcd/DTNN", `tagPos` is 5, so `startPos` is 2 and "cd" is written;
						// a plain DT tag was already skipped.
						int startPos = (tag.startsWith("DT") && tagPos > 2) ? 2:0;
					
						try { 
						 	// The tag and its slash are cut off, leaving only the word text.
						 	String w = words[i].substring(startPos,tagPos-1);
						 	result += ((result.isEmpty()) ? "":" ") + w;
						}
						catch (Exception ex){}
					}
				}
			
				// Sentences left empty write nothing and are not counted; the progress message
				// uses the running total across all files.
				if (!result.isEmpty())
				{
					writer.println(result);
					counter[2]++;
					if (counter[2] % 1000 == 0) 
						System.out.println("Lines: " + counter[2]);
				}
			}
		}
		counter[1]++;
	}
	
	/**
	 * Entries below the first call are always deleted, since they recurse with `isDir` false.
	 */
	static void deleteFileOrDirectory(File file, boolean isDir)
	{
		if (file.isDirectory()) 
		{
			File[] entries = file.listFiles();
			if (entries != null)
				for (File entry : entries)
					deleteFileOrDirectory(entry, false);
			
			if (!isDir)
				file.delete();
		}
		else
			file.delete();
	}
}
