/*
 * A TokenizerBase configured with no keywords and no symbol characters. Its overrides answer false
 * to every quote, escape, comment, block-pair, nested-pair and string-delimiter check, and they
 * make word matching case-insensitive.
 */
package unnamed;

/**
 * A syntax configuration without keywords, symbol characters, quotes, escapes or comments.
 */
public class NullSyntaxConfig extends TokenizerBase {

  public static final String[] EMPTY_STRINGS = new String[0];
  public static final char[] EMPTY_CHARS = new char[0];

  /**
   * Created lazily by getInstance and then shared by every caller.
   */
  public static TokenizerBase instance;

  public NullSyntaxConfig() {
    // Replacing the base default map means isSymbolChar returns false for every character, '(' and
    // '.' included. setUniqueNames is never called, so getUniqueNames returns null.
    super.setKeywords(EMPTY_STRINGS);
    super.setSymbolChars(EMPTY_CHARS);
  }

  public static TokenizerBase getInstance() {
    if (instance == null) {
      instance = new NullSyntaxConfig();
    }
    return instance;
  }

  @Override
  public boolean isCommentStart(char ch, char nextCh) {
    return false;
  }

  @Override
  public boolean isCaseSensitive() {
    return false;
  }

  @Override
  public boolean isQuote(char ch) {
    return false;
  }

  @Override
  public boolean isDoubleQuote(char ch) {
    return false;
  }

  @Override
  public boolean isBlockPair(char current, char next) {
    return false;
  }

  @Override
  public boolean isEscape(char ch) {
    return false;
  }

  @Override
  public boolean isNestedPair(char current, char next) {
    return false;
  }

  @Override
  public boolean isStringDelimiter(char ch) {
    return false;
  }

}
