/*
 * Holds additional word information as an abbreviation/end-of-sentence short plus five pairs of a
 * short length and a string of data (hyphenation, morphology, dbpc, synonym, user). asString
 * flattens every value into one string in that fixed order. The lengths are stored as given and
 * are never compared with the data strings. The data getters never return null: each replaces a
 * null field with an empty string and stores it.
 */
package bririDex;

public class JlwAddInfo implements JlwDefinitions {
	short fieldAbbrEOS;
	short fieldHyphLength;
	String fieldHyphData;
	short fieldMorpLength;
	String fieldMorpData;
	short fieldDbpcLength;
	String fieldDbpcData;
	short fieldSynLength;
	String fieldSynData;
	short fieldUserLength;
	String fieldUserData;
/**
 * JLW_ADD_INFO Constructor
 * 
 */
public JlwAddInfo() {
	super();
}
/**
 * Each short is written as decimal text and each string as is, with no separators. For example,
 * abbrEOS 1, hyphLength 3, hyphData "abc" and all other fields at their defaults give "13abc0000".
 */
public String asString() {
	
	StringBuffer field = new StringBuffer();
	
	field.append(
		"" + getAbbrEOS() +
		getHyphLength() + getHyphData() +
		getMorpLength() + getMorpData() +
		getDbpcLength() + getDbpcData() +
		getSynLength() + getSynData() +
		getUserLength() + getUserData());

	return new String(field);
}
public short getAbbrEOS() {
	return fieldAbbrEOS;
}
public String getDbpcData() {
	// After setDbpcData(null), or before any set, this stores and returns an empty string, so
	// asString never prints "null".
	if (fieldDbpcData == null)
		fieldDbpcData = new String();
	return fieldDbpcData;
}
public short getDbpcLength() {
	return fieldDbpcLength;
}
public String getHyphData() {
	if (fieldHyphData == null)
		fieldHyphData = new String();
	return fieldHyphData;
}
public short getHyphLength() {
	return fieldHyphLength;
}
public String getMorpData() {
	if (fieldMorpData == null)
		fieldMorpData = new String();
	return fieldMorpData;
}
public short getMorpLength() {
	return fieldMorpLength;
}
public String getSynData() {
	if (fieldSynData == null)
		fieldSynData = new String();
	return fieldSynData;
}
public short getSynLength() {
	return fieldSynLength;
}
public String getUserData() {
	if (fieldUserData == null)
		fieldUserData = new String();
	return fieldUserData;
}
public short getUserLength() {
	return fieldUserLength;
}
public void setAbbrEOS(short newValue) {
	fieldAbbrEOS = newValue;
}
public void setDbpcData(String newValue) {
	fieldDbpcData = newValue;
}
public void setDbpcLength(short newValue) {
	fieldDbpcLength = newValue;
}
public void setHyphData(String newValue) {
	fieldHyphData = newValue;
}
public void setHyphLength(short newValue) {
	fieldHyphLength = newValue;
}
public void setMorpData(String newValue) {
	fieldMorpData = newValue;
}
public void setMorpLength(short newValue) {
	fieldMorpLength = newValue;
}
public void setSynData(String newValue) {
	fieldSynData = newValue;
}
public void setSynLength(short newValue) {
	fieldSynLength = newValue;
}
public void setUserData(String newValue) {
	fieldUserData = newValue;
}
public void setUserLength(short newValue) {
	fieldUserLength = newValue;
}
}
