/*
 * Checks ArabicDocumentsTokenizer via main, with documents and a comma-separated tag list on
 * standard input, and via tokenize after setting its static fields by hand.
 */
package bdl.wrapper;

import static org.junit.Assert.assertEquals;

import edu.stanford.nlp.tagger.maxent.MaxentTagger;

import java.util.Arrays;

import org.junit.Test;

public class ArabicDocumentsTokenizerTest {

	@Test
	public void printsEachDocumentWithoutExcludedTagsAndStopsAtEndOfInput() throws Exception
	{
		String out = MainRunner.run(ArabicDocumentsTokenizer::main, "في البيت قطة صغيرة.\nالولد يلعب.\n", "IN,PUNC");
		assertEquals("البيت/DTNN قطة/NN صغيرة/JJ\nالولد/DTNN يلعب/VBP\n", out);
	}

	@Test
	public void tokenizeLeavesNoSpaceWhereAnExcludedTokenStood()
	{
		// tokenize reads these static fields, so they must be set before calling it without main.
		ArabicDocumentsTokenizer.tagger = new MaxentTagger("arabic.tagger");
		ArabicDocumentsTokenizer.exPos = Arrays.asList("IN", "PUNC");
		assertEquals("البيت/DTNN قطة/NN الولد/DTNN يلعب/VBP", ArabicDocumentsTokenizer.tokenize("في البيت قطة. في الولد يلعب."));
	}
}
