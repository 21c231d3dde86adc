package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base syntax configuration for a tokenizer.
 *
 * <p>The class holds:</p>
 * <ul>
 *     <li>Keywords and unique names</li>
 *     <li>Symbol characters used as word boundaries</li>
 *     <li>Block start tokens and their closing tokens</li>
 *     <li>Words collected so far</li>
 * </ul>
 *
 * <p>Derived classes define the syntax rules such as:</p>
 * <ul>
 *     <li>Block start/end patterns</li>
 *     <li>Quote handling</li>
 *     <li>Comment and string delimiters</li>
 * </ul>
 */
public abstract class TokenizerBase {

   /**
    * Registered reserved keywords
    */
   public String[] keywords;

   /**
    * Registered unique names (duplicates removed)
    */
   public String[] uniqueNames;

   /**
    * Keyword registry for quick lookup
    */
   public HashMap keywordSet = new HashMap<>(0);

   /**
    * Unique names registry for quick lookup
    */
   public HashMap uniqueWordSet = new HashMap<>(0);

   /**
    * Maps block start tokens to their lists of possible closing tokens.
    */
   public HashMap blockEnds = new HashMap<>(0);

   /**
    * Tracks words that have been added.
    */
   public HashMap seenWords = new HashMap<>(0);

   /**
    * Characters treated as symbols and word boundaries.
    */
   public HashMap symbolChars = buildCharMap(SYMBOL_CHARS);

   /**
    * Default symbol characters for code syntax.
    */
   public static final char[] SYMBOL_CHARS = {
      '(', ')', '{', '}', '.', ',', ';', '=', '+', '-', '/', '*', '&', '!', '|', ':', '[', ']', '<', '>', '?', '~', '%', '^'
   };

   /**
    * Buffer for words added so far.
    */
   public ArrayList pendingWords = new ArrayList<>();

   /**
    * Array copy of the added words.
    */
   public String[] resultWords = new String[0];

   /**
    * Converts an array of characters into a hash map, where each character is mapped to the value `2`.
    *
    * @param chars array of characters to be included in the hash map
    * @return hash map containing each character as a key with the value `2`
    */
   public final HashMap buildCharMap(char[] chars) {
      // Keys are boxed Character values, which is what isSymbolChar looks up. Every value is 2,
      // and only key presence is queried in this class. Duplicate characters collapse into one
      // key.
      HashMap map = new HashMap<>(chars.length);
      for (int i = 0; i < chars.length; i++)
         map.put(chars[i], 2);
      return map;
   }

   /**
    * Copies the pending words into the result array.
    */
   public void freezeResults() {
      // With an exactly sized array, toArray fills it in place. The result is a snapshot, so later
      // addWord calls leave it unchanged until the next freeze.
      String empty[] = new String[pendingWords.size()];
      resultWords = (String[]) pendingWords.toArray(empty);
   }

   /**
    * Retrieves the array of registered keywords.
    *
    * @return an array of keywords
    */
   public String[] getKeywords() {
      // Returns the array passed to setKeywords itself. It is null until setKeywords runs.
      return keywords;
   }

   /**
    * Adds a new code block definition to the tokenizer, specifying a starting tag and possible ending tags.
    *
    * @param start starting token for the block (e.g., "{")
    * @param ends  array of possible closing tokens (e.g., ["}"])
    */
   public void addBlock(String start, String[] ends) {
      // Registering the same start again replaces its earlier closing tokens.
      blockEnds.put(start, ends);
   }

   /**
    * Retrieves the ending tags for a given block, starting tag.
    *
    * @param start starting token of the block
    * @return array of ending tags, or null if the block start is not registered
    */
   public String[] getBlock(String start) {
      return (String[]) blockEnds.get(start);
   }

   // Word Registration Methods

   /**
    * Adds a word to the pending word list unless it is already there or is a unique name,
    * and marks it as seen.
    *
    * @param word the word to be added
    */
   public void addWord(String word) {
      // The list lookup is linear, so adding n words costs O(n²). Unique names never enter the
      // pending list but are still marked as seen.
      if (!pendingWords.contains(word) && !uniqueWordSet.containsKey(word)) pendingWords.add(word);
      seenWords.put(word, 3);
   }

   /**
    * Resets the tokenizer by clearing all pending and seen words.
    */
   public void reset() {
      // Keywords, unique names, blocks and the last frozen results are kept.
      pendingWords.clear();
      seenWords.clear();
   }

   // Word Validation and Classification

   /**
    * Checks if a given word has already been added.
    *
    * @param word the word to check
    * @return true if the word exists in the seenWords map
    */
   public final boolean isSeen(String word) {
      return seenWords.containsKey(word);
   }

   /**
    * Determines if the tokenizer should treat words as case-sensitive.
    *
    * @return true if case sensitivity is enabled
    */
   public boolean isCaseSensitive() {
      // Base default; NullSyntaxConfig overrides it to false.
      return true;
   }

   /**
    * Determines if a character is considered a dot or period.
    *
    * @param ch the character to check
    * @return true if the character is a dot
    */
   public boolean isDot(char ch) {
      return (ch == '.');
   }

   // Character Classification Methods

   /**
    * Checks if a string is a registered unique name.
    *
    * @param s the string to check
    * @return true if the string is a registered unique name
    */
   public final boolean isUniqueName(String s) {
      // Looks up the unique-name registry filled by setUniqueNames, not blockEnds.
      return uniqueWordSet.containsKey(s);
   }

   /**
    * Determines if a character is considered a symbol.
    *
    * @param ch the character to check
    * @return true if the character is in the symbolChars map
    */
   public final boolean isSymbolChar(char ch) {
      return symbolChars.containsKey(ch);
   }

   /**
    * Defines custom symbol characters for tokenizer boundaries.
    *
    * @param chars an array of characters to be treated as symbols
    */
   public void setSymbolChars(char[] chars) {
      // Replaces the whole set, so the default symbols are dropped rather than extended.
      symbolChars = buildCharMap(chars);
   }

   /**
    * Determines if a character is considered whitespace.
    *
    * @param ch the character to check
    * @return true if the character is whitespace
    */
   public boolean isWhitespace(char ch) {
      return (ch == ' ' || ch == '\n' || ch == '\t' || ch == '\r' || ch == '\f' || ch == '\uffff');
   }

   /**
    * Registers the reserved keywords.
    *
    * @param list an array of keywords to register
    */
   public void setKeywords(String[] list) {
      // Duplicate keywords stay in this array but collapse to a single key in keywordSet.
      keywords = list;
      keywordSet = new HashMap<>(list.length);
      for (int i = 0; i < list.length; i++) keywordSet.put(list[i], 1);
   }

   /**
    * Registers unique names, dropping duplicates.
    *
    * @param list an array of unique names to register
    */
   public void setUniqueNames(String[] list) {
      // This is overwritten below by the de-duplicated copy.
      uniqueNames = list;
      ArrayList normalized = new ArrayList<>();
      uniqueWordSet = new HashMap<>(list.length);
      for (int i = 0; i < list.length; i++) {
         // contains is linear, so de-duplication is O(n²). The first-occurrence order is kept: [a,
         // b, a] becomes [a, b].
         if (!normalized.contains(list[i])) normalized.add(list[i]);
         // Every entry goes into the map; a duplicate only rewrites the same key.
         uniqueWordSet.put(list[i], 3);
      }

      uniqueNames = new String[normalized.size()];
      normalized.toArray(uniqueNames);
   }

   /**
    * Checks if a character is considered part of an identifier.
    *
    * @param ch the character to check
    * @return true if the character is a valid identifier character
    */
   public boolean isIdentifierChar(char ch) {
      // Returns false for every character in this class.
      return false;
   }

   /**
    * Removes a block definition from the tokenizer based on its start tag.
    *
    * @param start starting token of the block to remove
    */
   public void removeBlock(String start) {
      blockEnds.remove(start);
   }

   /**
    * Determines if a character is considered a quote delimiter.
    *
    * @param ch the character to check
    * @return true if the character is a quote
    */
   public boolean isQuote(char ch) {
      // Only the single quote matches here; isDoubleQuote covers '"'.
      return (ch == '\'');
   }

   /**
    * Retrieves an array of unique names registered with the tokenizer.
    *
    * @return an array of unique names
    */
   public String[] getUniqueNames() {
      return uniqueNames;
   }

   /**
    * Checks if the given end word is a registered ending tag for the specified start word.
    *
    * @param start starting token of the block
    * @param end   ending token to verify
    * @return true if the end token is valid for the given start token
    */
   public final boolean hasBlockEntry(String start, String end) {
      // Precondition: start must be registered (see hasBlock). Otherwise list is null and the loop
      // throws NullPointerException.
      String[] list = (String[]) blockEnds.get(start);
      for (String entry : list) {
         if (entry.equals(end)) return true;
      }
      return false;
   }

   /**
    * Determines if a character is considered a double-quote delimiter.
    *
    * @param ch the character to check
    * @return true if the character is a double quote
    */
   public boolean isDoubleQuote(char ch) {
      return (ch == '"');
   }

   /**
    * Retrieves the words copied by the last call to {@link #freezeResults()}.
    *
    * @return an array of words in their original order
    */
   public String[] getResults() {
      // Returns the array itself. It is empty until freezeResults runs.
      return resultWords;
   }

   /**
    * Determines if a given word has registered ending tags.
    *
    * @param start starting token to check
    * @return true if the start token has associated ending tags
    */
   public final boolean hasBlock(String start) {
      return blockEnds.containsKey(start);
   }

   /**
    * Determines if a character is considered an escape character.
    *
    * @param ch the character to check
    * @return true if the character is an escape character
    */
   public boolean isEscape(char ch) {
      return (ch == '\\');
   }

   /**
    * Checks if the character should be ignored.
    *
    * @param ch the current character
    * @return true if the character should be ignored
    */
   public boolean isIgnorable(char ch) {
      return false;
   }

   /**
    * Checks if a string is a registered keyword.
    *
    * @param s the string to check
    * @return true if the string is a keyword
    */
   public final boolean isKeyword(String s) {
      return keywordSet.containsKey(s);
   }

   // Comment and String Handling

   /**
    * Identifies if a sequence of two characters marks the start of a comment block.
    *
    * @param ch     the first character in the sequence
    * @param nextCh the second character in the sequence
    * @return true if the characters denote the start of a comment
    */
   public abstract boolean isCommentStart(char ch, char nextCh);

   /**
    * Determines if two consecutive characters form a block pair.
    *
    * @param ch     the first character in the sequence
    * @param nextCh the second character in the sequence
    * @return true if the characters form a block pair
    */
   public abstract boolean isBlockPair(char ch, char nextCh);

   /**
    * Determines if two consecutive characters form a nested pair.
    *
    * @param ch     the character to be checked
    * @param nextCh the next character
    * @return true if the characters form a nested pair
    */
   public abstract boolean isNestedPair(char ch, char nextCh);

   /**
    * Determines if a character is considered a string delimiter.
    *
    * @param ch the character to check
    * @return true if the character is a string delimiter
    */
   public abstract boolean isStringDelimiter(char ch);

}
