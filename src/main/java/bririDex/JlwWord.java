package bririDex;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * A dictionary word bound to a JlwLexi. Each do method fills the lexi's shared PICB, calls
 * nlpEntry and collects the results into a list kept on this word.
 */
public class JlwWord implements JlwDefinitions {

	JlwLexi fieldLexi = null;
	String fieldWord = "";
	long fieldOffset = 0;
	int fieldSpeechPart = 0;
	String fieldHeadWord = "";
	Vector fieldSpellAidWords = null;
	Vector fieldSynonymDefinitions = null;
	Vector fieldGIFDefinitions = null;
	Vector fieldCompundWordsDefinitions = null;
	short fieldSynOutType = 0;

	/**
	 * Initializes a new instance of the JlwWord class.
	 */
	public JlwWord() {
	}

	/**
	 * Initializes a new instance of the JlwWord class.
	 *
	 * @param lexi Database of JlwWord.
	 * @param word Specifies the word for this JlwWord.
	 */
	public JlwWord(JlwLexi lexi, String word) {
		// Set first so the open check below acts on the given lexi; if lexi is null, getLexi makes
		// a new JlwLexi and opens that one instead.
		this.setLexi(lexi);

		// If the open() operation has not been performed, then do it.
		if (!getLexi().hasActiveDictionary()) {
			getLexi().open();
		}

		this.setWord(word);

		// Defaults shared by all the filled constructors; the no-argument constructor leaves both
		// at zero.
		this.setSpeechPart(LX_NOUN);
		this.setSynOutType((short) 0);
	}

	/**
	 * Initializes a new instance of the JlwWord class.
	 *
	 * @param lexi   Database of JlwWord.
	 * @param word   Specifies the word for this JlwWord.
	 * @param offset Location in the dictionary.
	 */
	public JlwWord(JlwLexi lexi, String word, long offset) {
		this.setLexi(lexi);

		// If the open() operation has not been performed, then do it.
		if (!getLexi().hasActiveDictionary()) {
			getLexi().open();
		}
		this.setWord(word);
		this.setSpeechPart(LX_NOUN);
		this.setSynOutType((short) 0);
		// Only the offset constructors set this; the others leave it at zero.
		this.setOffset(offset);
	}

	/**
	 * Initializes a new instance of the JlwWord class.
	 *
	 * @param lexi   Database of JlwWord.
	 * @param word   Specifies the word for this JlwWord, encoded in CP850.
	 * @param offset Location in the dictionary.
	 */
	public JlwWord(JlwLexi lexi, byte word[], long offset) throws JlwException {
		this.setLexi(lexi);

		// If the open() operation has not been performed, then do it.
		if (!getLexi().hasActiveDictionary()) {
			getLexi().open();
		}

		try {
			// Bytes are decoded as CP850. If the runtime lacks that charset, the fault goes to
			// handleFault, which throws it as a JlwException.
			this.setWord(new String(word, "CP850"));
		}
		catch (UnsupportedEncodingException exception) {
			JlwExceptionHelper.handleFault("Exception creating headWord property.", exception);
		}
		this.setSpeechPart(LX_NOUN);
		this.setSynOutType((short) 0);
		this.setOffset(offset);
	}

	public String asString() {
		return this.getWord();
	}

	public String getHeadWord() {
		// Has this Property been instantiated yet?
		if (fieldHeadWord == null) {
			// No, instantiate it.
			fieldHeadWord = new String();
		}
		return fieldHeadWord;
	}

	public JlwLexi getLexi() {
		// Has this Property been instantiated yet?
		if (fieldLexi == null) {
			// No, instantiate it.
			try {
				fieldLexi = new JlwLexi();
			}
			catch (Throwable exception) {
				JlwExceptionHelper.handleFault("Exception creating lexi property.", exception);
			}
		}
		return fieldLexi;
	}

	public long getOffset() {
		return fieldOffset;
	}

	public int getSpeechPart() {
		return fieldSpeechPart;
	}

	/**
	 * Lists are created once and kept, so repeated do calls append to the same list rather than
	 * replacing earlier results.
	 */
	public Vector getSpellAidWords() {
		// Has this Property been instantiated yet?
		if (fieldSpellAidWords == null) {
			// No, instantiate it.
			fieldSpellAidWords = new Vector();
		}
		return fieldSpellAidWords;
	}

	public Vector getSynonymDefinitions() {
		// Has this Property been instantiated yet?
		if (fieldSynonymDefinitions == null) {
			// No, instantiate it.
			fieldSynonymDefinitions = new Vector();
		}
		return fieldSynonymDefinitions;
	}

	public Vector getGIFDefinitions() {
		// Has this Property been instantiated yet?
		if (fieldGIFDefinitions == null) {
			// No, instantiate it.
			fieldGIFDefinitions = new Vector();
		}
		return fieldGIFDefinitions;
	}

	public Vector getCompundWordDefinitions() {
		if (fieldCompundWordsDefinitions == null) {
			// No, instantiate it.
			fieldCompundWordsDefinitions = new Vector();
		}
		return fieldCompundWordsDefinitions;
	}

	public short getSynOutType() {
		return fieldSynOutType;
	}

	/**
	 * Never returns null, so the length checks in the do methods don't fail after setWord(null).
	 */
	public String getWord() {
		// Has this Property been instantiated yet?
		if (fieldWord == null) {
			// No, instantiate it.
			fieldWord = new String();
		}
		return fieldWord;
	}

	public void setHeadWord(String headWord) {
		this.fieldHeadWord = headWord;
	}

	public void setLexi(JlwLexi lexi) {
		this.fieldLexi = lexi;
	}

	public void setOffset(long offset) {
		this.fieldOffset = offset;
	}

	public void setSpeechPart(int speechPart) {
		this.fieldSpeechPart = speechPart;
	}

	public void setSpellAidWords(Vector spellAidWords) {
		this.fieldSpellAidWords = spellAidWords;
	}

	public void setSynonymDefinitions(Vector synonymDefinitions) {
		this.fieldSynonymDefinitions = synonymDefinitions;
	}

	public void setGIFDefinitions(Vector GIFDefinitions) {
		this.fieldGIFDefinitions = GIFDefinitions;
	}

	public void setCompundWordDefinitions(Vector compundWordsDefinitions) {
		this.fieldCompundWordsDefinitions = compundWordsDefinitions;
	}

	public void setSynOutType(short synOutType) {
		this.fieldSynOutType = synOutType;
	}

	public void setWord(String word) {
		this.fieldWord = word;
	}

	/********************** Beginning of Method Access ***************************/


	/**
	 * Conducts a Spell Aid lookup for this word.
	 *
	 * @return Spell Aid reference words.
	 */
	public Vector doSpellAid() {
		// An empty word sets return code 106 on the lexi's PICB and returns null instead of a
		// list.
		if (getWord().length() == 0) {
			// No, return nothing.
			this.getLexi().getPICB().setRC(LX_NO_DATA_SAT);
			return null;
		}

		// Filled by getAllTokens, whose return value becomes the token count.
		char[] dict_tkns = new char[LX_MAX_ACT_DICTS];

		JlwElement elements_p[] = new JlwElement[1];

		JlwElement newElement = new JlwElement(this.getWord());
		// Narrowed to short, so a word over 32767 characters gives a negative length.
		newElement.setData_len((short) this.getWord().length());

		elements_p[0] = newElement;

		// Syn_outtype is not set here, so the PICB keeps whatever an earlier call left in it.
		this.getLexi().getPICB().setFunc_code(LX_SPELL_AID);
		getLexi().getPICB().setElements_p(elements_p);
		getLexi().getPICB().setDict_tkns_ct(getLexi().getAllTokens(dict_tkns));
		getLexi().getPICB().setDict_tkns(dict_tkns);

		Vector results = (Vector) getLexi().nlpEntry();
		// Results are copied only when the return code is 73; otherwise the current list, possibly
		// empty, comes back, not null.
		if (getLexi().getPICB().getRC() == LX_RC_OK) {
			for (int index = 0; index < results.size(); index++) {
				// Each result is cast to String; building a JlwWord opens the lexi again if it has
				// no active dictionary.
				this.getSpellAidWords().addElement(new JlwWord(getLexi(), (String) results.elementAt(
						index)));
			}
		}
		return this.getSpellAidWords();
	}

	/**
	 * Conducts a synonym lookup for this word.
	 *
	 * @return an array of synonyms found for this word.
	 */
	public Vector doSynonymAid() {
		if (getWord().length() == 0) {
			// No, return nothing.
			this.getLexi().getPICB().setRC(LX_NO_DATA_SAT);
			return null;
		}

		char[] dict_tkns = new char[LX_MAX_ACT_DICTS];

		JlwElement elements_p[] = new JlwElement[1];

		JlwElement newElement = new JlwElement(this.getWord());
		newElement.setData_len((short) this.getWord().length());

		elements_p[0] = newElement;

		this.getLexi().getPICB().setFunc_code(LX_SYNONYM_AID);
		getLexi().getPICB().setElements_p(elements_p);
		getLexi().getPICB().setDict_tkns_ct(getLexi().getAllTokens(dict_tkns));
		getLexi().getPICB().setDict_tkns(dict_tkns);
		// This word's output type goes into the shared PICB before the call.
		getLexi().getPICB().setSyn_outtype(getSynOutType());
		Vector results = (Vector) getLexi().nlpEntry();
		if (getLexi().getPICB().getRC() == LX_RC_OK) {
			for (int index = 0; index < results.size(); index++) {
				// Results are added as returned, without wrapping them in JlwWord.
				this.getSynonymDefinitions().addElement(results.elementAt(index));
			}
		}
		return this.getSynonymDefinitions();
	}

	/**
	 * Gets list of words subject related to the word.
	 *
	 * @return List of words by word.
	 */
	public Vector doGIFAid() {
		if (getWord().length() == 0) {
			// No, return nothing.
			this.getLexi().getPICB().setRC(LX_NO_DATA_SAT);
			return null;
		}
		char[] dict_tkns = new char[LX_MAX_ACT_DICTS];

		JlwElement elements_p[] = new JlwElement[1];

		JlwElement newElement = new JlwElement(this.getWord());
		newElement.setData_len((short) this.getWord().length());

		elements_p[0] = newElement;

		getLexi().getPICB().setFunc_code(LX_GEN_WORD_INFLECT);
		getLexi().getPICB().setElements_p(elements_p);
		getLexi().getPICB().setDict_tkns_ct(getLexi().getAllTokens(dict_tkns));
		getLexi().getPICB().setDict_tkns(dict_tkns);
		getLexi().getPICB().setSyn_outtype(getSynOutType());
		Vector results = (Vector) getLexi().nlpEntry();
		if (getLexi().getPICB().getRC() == LX_RC_OK) {
			for (int index = 0; index < results.size(); index++) {
				this.getGIFDefinitions().addElement(results.elementAt(index));
			}
		}
		return this.getGIFDefinitions();
	}

	/**
	 * Gets list of compound words involving this word.
	 *
	 * @return List of words by word.
	 */
	public Vector doGetCompoundWords() {
		if (getWord().length() == 0) {
			// No, return nothing.
			this.getLexi().getPICB().setRC(LX_NO_DATA_SAT);
			return null;
		}
		char[] dict_tkns = new char[LX_MAX_ACT_DICTS];

		JlwElement elements_p[] = new JlwElement[1];

		JlwElement newElement = new JlwElement(this.getWord());
		newElement.setData_len((short) this.getWord().length());

		elements_p[0] = newElement;

		getLexi().getPICB().setFunc_code(LX_COMPOUND_WD_ISOL);
		getLexi().getPICB().setElements_p(elements_p);
		getLexi().getPICB().setDict_tkns_ct(getLexi().getAllTokens(dict_tkns));
		getLexi().getPICB().setDict_tkns(dict_tkns);
		getLexi().getPICB().setSyn_outtype(getSynOutType());
		Vector results = (Vector) getLexi().nlpEntry();
		if (getLexi().getPICB().getRC() == LX_RC_OK) {
			for (int index = 0; index < results.size(); index++) {
				this.getCompundWordDefinitions().addElement(results.elementAt(index));
			}
		}
		return this.getCompundWordDefinitions();
	}
}
