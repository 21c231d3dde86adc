package unnamed;

import android.util.AttributeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Tracks `<include>` tags inside XML parsers.
 */
public class XmlIncludeTracker {

   /**
    * Weak references keep this stack from holding finished parsers in memory. The newest parser is
    * at the head, and cleared entries are dropped by peekActiveParser.
    */
   public final Deque parserStack = new ArrayDeque<>();

   /**
    * Determines if the previous parser is positioned on an `<include>` start tag.
    *
    * @param current       the active parser
    * @param previous the parser before it in the queue
    * @return true if the previous parser's current element is an `<include>` tag
    */
   public static boolean isIncludeTag(XmlPullParser current, XmlPullParser previous) {
      try {
         // A parser cannot have been included by itself, and the first parser has no predecessor,
         // so both cases return false.
         if (previous == current || previous == null) return false;
         // The predecessor must still sit on its <include> start tag at the moment the child
         // parser reaches its root element.
         return previous.getEventType() == XmlPullParser.START_TAG && "include".equals(previous.getName());
      } catch (XmlPullParserException ignored) {
         return false;
      }
   }

   /**
    * Checks if a parser has completed its parsing process.
    *
    * @param parser the parser to check
    * @return true if the parser is null or at the END_TAG or END_DOCUMENT state
    */
   public static boolean isFinished(XmlPullParser parser) {
      try {
         // A null parser, such as a cleared weak reference, counts as finished so that it gets
         // popped.
         return parser == null || parser.getEventType() == XmlPullParser.END_TAG || parser.getEventType() == XmlPullParser.END_DOCUMENT;
      } catch (XmlPullParserException ignored) {
         // A parser whose event type cannot be read is treated as finished and removed.
         return true;
      }
   }

   /**
    * Retrieves the currently active parser, removing inactive ones from the queue.
    *
    * @param deque the queue of weak references to parsers
    * @return the active parser, or null if no active parsers exist
    */
   public static XmlPullParser peekActiveParser(Deque deque) {
      XmlPullParser current;
      // Pops finished or collected parsers from the head until a live one is found. An empty deque
      // yields null.
      while (!deque.isEmpty()) {
         current = (XmlPullParser) ((WeakReference) deque.peek()).get();
         if (!isFinished(current)) return current;
         deque.pop();
      }
      return null;
   }

   /**
    * Handles an `AttributeSet` and checks if it comes from an `<include>` tag.
    *
    * @param set the Attribute to process
    * @return true if the parser was reached through an `<include>` tag
    */
   public boolean handleInclude(AttributeSet set) {
      XmlPullParser previous;
      if (set instanceof XmlPullParser) {
         XmlPullParser current = (XmlPullParser) set;
         // Depth 1 means the parser is on its root element, so a new document has begun. Calls at
         // any other depth leave the stack unchanged.
         if (current.getDepth() == 1) {
            // The predecessor is looked up before the push; otherwise the new parser would be
            // compared with itself.
            previous = peekActiveParser(parserStack);
            parserStack.push(new WeakReference<>(current));
            if (isIncludeTag(current, previous)) return true;
         }
      }
      return false;
   }

}
