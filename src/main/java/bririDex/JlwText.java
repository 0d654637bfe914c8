package bririDex;

import java.util.Vector;

public class JlwText implements JlwDefinitions {

	JlwLexi fieldLexi = null;
	String fieldText = "";
	Vector fieldSingleWordEList = null;
	Vector fieldSpellVerifyWords = null;


	/**
	 * Initializes a new instance of the JlwText class.
	 */
	public JlwText() {
	}

	/**
	 * Initializes a new instance of the JlwText class.
	 *
	 * @param lexi Database of JlwText.
	 * @param text Specifies the text for this JlwText.
	 */
	public JlwText(JlwLexi lexi, String text) {
		//
		// If the open() operation has not been performed, then do it.
		//
		if (!lexi.hasActiveDictionary()) {
			lexi.open();
		}
		this.setLexi(lexi);
		this.setText(text);
	}

	public String asString() {
		return this.getText();
	}

	public JlwLexi getLexi() {
		// Has the property been instantiated yet?
		if (fieldLexi == null) {
			// No, create it.
			try {
				fieldLexi = new JlwLexi();
			}
			catch (Throwable exception) {
				JlwExceptionHelper.handleFault("Exception creating lexi property.", exception);
			}
		}
		return fieldLexi;
	}

	public Vector getSingleWordEList() {
		// Has this Property been instantiated yet?
		if (fieldSingleWordEList == null) {
			// No, instantiate it.
			fieldSingleWordEList = new Vector();
		}
		return fieldSingleWordEList;
	}

	public Vector getSpellVerifyWords() {
		// Has this Property been instantiated yet?
		if (fieldSpellVerifyWords == null) {
			// No, instantiate it.
			fieldSpellVerifyWords = new Vector();
		}
		return fieldSpellVerifyWords;
	}

	public String getText() {
		// Has this Property been instantiated yet?
		if (fieldText == null) {
			// No, instantiate it.
			fieldText = new String();
		}
		return fieldText;
	}

	public void setLexi(JlwLexi lexi) {
		this.fieldLexi = lexi;
	}

	public void setSingleWordEList(Vector singleWordEList) {
		this.fieldSingleWordEList = singleWordEList;
	}

	public void setSpellVerifyWords(Vector spellVerifyWords) {
		this.fieldSpellVerifyWords = spellVerifyWords;
	}

	public void setText(String text) {
		this.fieldText = text;
	}

	/****
	 * Beginning of Method Access.
	 */

	/**
	 * Runs a spell verification on the text.
	 *
	 * @return The results of the verification, or null if the text is empty.
	 */
	public Vector doSpellVerify() {
		// Does text have anything in it?
		if (this.getText().length() == 0) {
			// No, return nothing.
			this.getLexi().getPICB().setRC(LX_NO_DATA_SAT);
			return null;
		}

		char[] dict_tkns = new char[LX_MAX_ACT_DICTS];

		JlwElement elements_p[] = new JlwElement[1];
		JlwElement newElement = new JlwElement(this.getText());
		newElement.setData_len((short) this.getText().length());
		newElement.setType(LX_TEXT);

		elements_p[0] = newElement;

		getLexi().getPICB().setFunc_code(LX_SPELL_VERIFY);
		getLexi().getPICB().setDict_tkns_ct(getLexi().getAllTokens(dict_tkns));
		getLexi().getPICB().setDict_tkns(dict_tkns);
		getLexi().getPICB().setElements_p(elements_p);
		getLexi().getPICB().setLexi(this.getLexi());

		Vector results = (Vector) getLexi().nlpEntry();
		return results;
	}

	/**
	 * Creates a dataElement out of the text.
	 *
	 * @return A data element, or null if the text is empty.
	 */
	public Vector doDataElementCreation() {
		// Does text have anything in it?
		if (getText().length() == 0) {
			// No, return nothing.
			this.getLexi().getPICB().setRC(LX_NO_DATA_SAT);
			return null;
		}

		char[] dict_tkns = new char[LX_MAX_ACT_DICTS];

		JlwElement elements_p[] = new JlwElement[1];
		JlwElement newElement = new JlwElement(getText());
		newElement.setData_len((short) getText().length());
		newElement.setType(LX_TEXT);

		elements_p[0] = newElement;

		getLexi().getPICB().setFunc_code(LX_DATA_ELE_LIST);
		getLexi().getPICB().setDict_tkns_ct(getLexi().getAllTokens(dict_tkns));
		getLexi().getPICB().setDict_tkns(dict_tkns);
		getLexi().getPICB().setElements_p(elements_p);

		Vector results = (Vector) getLexi().nlpEntry();
		return results;
	}
}
