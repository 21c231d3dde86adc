/*
 * Holds twenty-two shared strings, each produced once by StringDecoder2.decode while the class
 * initializes, plus a changeable revision number that callers read and can reassign.
 */
package unnamed;

/**
 * Declared abstract, so it can't be instantiated itself; callers read its static fields through
 * the class name.
 */
public abstract class StringConstants2 {
	
	/**
	 * These initializers run top to bottom on first use of any static member; if decode throws,
	 * class initialization fails and later accesses fail too.
	 */
	public static final String decodedText01 = StringDecoder2.decode("", "");
	public static final String decodedText02 = StringDecoder2.decode("", "");
	public static final String decodedText03 = StringDecoder2.decode("", "");
	public static final String decodedText04 = StringDecoder2.decode("", "");
	public static final String decodedText05 = StringDecoder2.decode("", "");
	public static final String decodedText06 = StringDecoder2.decode("", "");
	public static final String decodedText07 = StringDecoder2.decode("", "");
	public static final String decodedText08 = StringDecoder2.decode("", "");
	public static final String decodedText09 = StringDecoder2.decode("", "");
	public static final String decodedText10 = StringDecoder2.decode("", "");
	public static final String decodedText11 = StringDecoder2.decode("", "");
	public static final String decodedText12 = StringDecoder2.decode("", "");
	public static final String decodedText13 = StringDecoder2.decode("", "");
	public static final String decodedText14 = StringDecoder2.decode("", "");
	public static final String decodedText15 = StringDecoder2.decode("", "");
	public static final String decodedText16 = StringDecoder2.decode("", "");
	public static final String decodedText17 = StringDecoder2.decode("", "");
	public static final String decodedText18 = StringDecoder2.decode("", "");
	public static final String decodedText19 = StringDecoder2.decode("", "");
	public static final String decodedText20 = StringDecoder2.decode("", "");
	public static final String decodedText21 = StringDecoder2.decode("", "");
	public static final String decodedText22 = StringDecoder2.decode("", "");
	
	
	
	/**
	 * Not final, so any code may reassign it, and readers get the current value rather than a copy
	 * fixed at build time.
	 */
	public static int revision = 2;
}
