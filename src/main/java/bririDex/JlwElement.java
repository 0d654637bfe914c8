/*
 * Holds one data element: a data string with its length, a return code, type, input, trail and
 * data-byte chars, and a JlwAddInfo. asString concatenates all of them in a fixed order. The
 * nested info's string is embedded between the data and the return code.
 */
package bririDex;

public class JlwElement implements JlwDefinitions {
	String fieldData_p = "";
	/**
	 * Starts with its own JlwAddInfo; getInfo_p also recreates one if it is set to null.
	 */
	JlwAddInfo fieldInfo_p = new JlwAddInfo();
	short fieldData_len = 0;
	short fieldRc = 0;
	char fieldType = '0';
	char fieldInput_f = '0';
	char fieldTrail = '\0';
	char fieldDatabyte = '0';
/**
 * JLW_ELEMENT Constructor
 * 
 */
public JlwElement() {
	super();
}
/**
 * JLW_ELEMENT Constructor
 * 
 */
public JlwElement(String data) {
	super();
	setData_p(data);
}
/**
 * JLW_ELEMENT Constructor
 * 
 */
public JlwElement(String data, JlwAddInfo info) {
	super();
	setData_p(data);
	setInfo_p(info);
}
/**
 * JLW_ELEMENT Constructor
 * 
 */
public JlwElement(JlwAddInfo info) {
	super();
	setInfo_p(info);
}
public String asString() {
	// Shorts appear as decimal digits and chars as themselves, so the default trail '\0' puts a
	// NUL character into the result.
	return new String(
		getData_len() + getData_p() + getInfo_p().asString() + getRc() + getType()+ getInput_f() + getTrail() + getDatabyte() + "");
}
public short getData_len() {
	return fieldData_len;
}
public String getData_p() {
	if (fieldData_p == null)
		fieldData_p = new String();
	return fieldData_p;
}
public char getDatabyte() {
	return fieldDatabyte;
}
/**
 * Lazily replaces a null info so asString can call getInfo_p().asString(); any failure is passed
 * to JlwExceptionHelper.handleFault.
 */
public JlwAddInfo getInfo_p() {
	if (fieldInfo_p == null)
		try {
			fieldInfo_p = new JlwAddInfo();
		} catch (Throwable exception) {
			JlwExceptionHelper.handleFault("Exception creating info_p property.", exception);
		}
	return fieldInfo_p;
}
public char getInput_f() {
	return fieldInput_f;
}
public short getRc() {
	return fieldRc;
}
public char getTrail() {
	return fieldTrail;
}
public char getType() {
	return fieldType;
}
public void setData_len(short newValue) {
	fieldData_len = newValue;
}
public void setData_p(String newValue) {
	fieldData_p = newValue;
}
public void setDatabyte(char newValue) {
	fieldDatabyte = newValue;
}
public void setInfo_p(JlwAddInfo newValue) {
	fieldInfo_p = newValue;
}
public void setInput_f(char newValue) {
	fieldInput_f = newValue;
}
public void setRc(short newValue) {
	fieldRc = newValue;
}
public void setTrail(char newValue) {
	fieldTrail = newValue;
}
public void setType(char newValue) {
	fieldType = newValue;
}
}
