/*
 * Describes one dictionary: its token, type, content and version chars, language code, input code
 * page, name and file path. The is* predicates compare the type with one LX_LDDT constant each.
 * The has* predicates compare the content with one LX_DCT constant each. Every char field starts
 * at 0x30, which matches none of those constants, so a new dictionary answers false to every
 * predicate until setDictType or setDictContent is called. asString returns only the name.
 */
package bririDex;

public class JlwDict implements JlwDefinitions {
	char fieldDictToken = 0x30;
	char fieldDictType = 0x30;
	char fieldDictContent = 0x30;
	char fieldVersion = 0x30;
	short fieldLangCode = 0;
	long fieldInputCodePage = 0;
	String fieldName = "";
	String fieldDictionaryPath = "";
/**
 * JLW_DICT Constructor
 * 
 */
public JlwDict() {
	super();
}
/**
 * JLW_DICT Constructor
 * 
 */
public JlwDict(String sDictName, long lInputCodePage) {
	super();
	setName(sDictName);
	setInputCodePage(lInputCodePage);
}
public String asString() {
	return getName();
}
public char getDictContent() {
	return fieldDictContent;
}
public String getDictionaryPath() {
	// A null path, such as one set through setDictionaryPath(null), is replaced by an empty string
	// and stored.
	if (fieldDictionaryPath == null)
		fieldDictionaryPath = new String();
	return fieldDictionaryPath;
}
public char getDictToken() {
	return fieldDictToken;
}
public char getDictType() {
	return fieldDictType;
}
public long getInputCodePage() {
	return fieldInputCodePage;
}
public short getLangCode() {
	return fieldLangCode;
}
public String getName() {
	if (fieldName == null)
		fieldName = new String();
	return fieldName;
}
public char getVersion() {
	return fieldVersion;
}
/**
 * This is an equality check, not a bit test, so the content must be exactly 0x40. A content of
 * 0x41 makes both this method and hasHyph return false.
 */
public boolean hasAlgoHyph() {
	if (getDictContent() == LX_DCTALG) {
		return true;
	} else {
		return false;
	}
}
public boolean hasCache() {
	if (getDictContent() == LX_DCTCACHE) {
		return true;
	} else {
		return false;
	}
}
public boolean hasCompoundWord() {
	if (getDictContent() == LX_DCTBOF) {
		return true;
	} else {
		return false;
	}
}
public boolean hasGradeLevel() {
	if (getDictContent() == LX_DCTGRD) {
		return true;
	} else {
		return false;
	}
}
/**
 * Tests the content for the high-frequency spell aid value 0x200; isHiFi tests the dictionary type
 * instead.
 */
public boolean hasHiFi() {
	if (getDictContent() == LX_DCTHF) {
		return true;
	} else {
		return false;
	}
}
public boolean hasHyph() {
	if (getDictContent() == LX_DCTHYP) {
		return true;
	} else {
		return false;
	}
}
public boolean hasLookUp() {
	if (getDictContent() == LX_DCTLOKUP) {
		return true;
	} else {
		return false;
	}
}
public boolean hasMorphology() {
	if (getDictContent() == LX_DCTCLS) {
		return true;
	} else {
		return false;
	}
}
public boolean hasPartOfSpeech() {
	if (getDictContent() == LX_DCTPOS) {
		return true;
	} else {
		return false;
	}
}
public boolean hasPhoneticSpellAid() {
	if (getDictContent() == LX_DCTPHN) {
		return true;
	} else {
		return false;
	}
}
/**
 * Content values run up to 0x2000, which still fits in the 16-bit char field.
 */
public boolean hasSkipCounts() {
	if (getDictContent() == LX_DCTSKIPS) {
		return true;
	} else {
		return false;
	}
}
public boolean hasSuperHiFi() {
	if (getDictContent() == LX_DCTSHF) {
		return true;
	} else {
		return false;
	}
}
public boolean hasSynonym() {
	if (getDictContent() == LX_DCTSYN) {
		return true;
	} else {
		return false;
	}
}
public boolean hasTransRules() {
	if (getDictContent() == LX_DCTTRNRULE) {
		return true;
	} else {
		return false;
	}
}
/**
 * Matches the abbreviation type 0x0A; the binary abbreviation type 0x0B is tested by
 * isAbbrevBinary.
 */
public boolean isAbbrevAddenda() {
	if (getDictType() == LX_LDDTABR) {
		return true;
	} else {
		return false;
	}
}
public boolean isAbbrevBinary() {
	if (getDictType() == LX_LDDTABB) {
		return true;
	} else {
		return false;
	}
}
public boolean isAddenda() {
	if (getDictType() == LX_LDDTADD) {
		return true;
	} else {
		return false;
	}
}
public boolean isAddendaBinary() {
	if (getDictType() == LX_LDDTADB) {
		return true;
	} else {
		return false;
	}
}
/**
 * General is type 0x00, so a dictionary left at the default type 0x30 is not general.
 */
public boolean isGeneral() {
	if (getDictType() == LX_LDDTGEN) {
		return true;
	} else {
		return false;
	}
}
public boolean isHiFi() {
	if (getDictType() == LX_LDDTHIFQ) {
		return true;
	} else {
		return false;
	}
}
/**
 * Matches only the Japanese setup type; the Japanese update type is tested by isJapaneseAddenda.
 */
public boolean isJapanese() {
	if (getDictType() == LX_LDDTGJP) {
		return true;
	} else {
		return false;
	}
}
public boolean isJapaneseAddenda() {
	if (getDictType() == LX_LDDTUJP) {
		return true;
	} else {
		return false;
	}
}
public boolean isLegal() {
	if (getDictType() == LX_LDDTLEGL) {
		return true;
	} else {
		return false;
	}
}
public boolean isMedical() {
	if (getDictType() == LX_LDDTMED) {
		return true;
	} else {
		return false;
	}
}
public boolean isStopWord() {
	if (getDictType() == LX_LDDTSTW) {
		return true;
	} else {
		return false;
	}
}
public boolean isStopWordBinary() {
	if (getDictType() == LX_LDDTSTB) {
		return true;
	} else {
		return false;
	}
}
public void setDictContent(char newValue) {
	fieldDictContent = newValue;
}
public void setDictionaryPath(String newValue) {
	fieldDictionaryPath = newValue;
}
public void setDictToken(char newValue) {
	fieldDictToken = newValue;
}
public void setDictType(char newValue) {
	fieldDictType = newValue;
}
public void setInputCodePage(long newValue) {
	fieldInputCodePage = newValue;
}
public void setLangCode(short newValue) {
	fieldLangCode = newValue;
}
public void setName(String newValue) {
	fieldName = newValue;
}
public void setVersion(char newValue) {
	fieldVersion = newValue;
}
}
