/*
 * Finds accessibility nodes under the service's focus view by one of four kinds of key: content
 * description, view id, a path of child indexes, or text with optional match markers. findNode
 * reads a trailing index and a leading sigil, then hands off to one of the find…Node methods. Each
 * of those gathers the matching nodes, and pickNode keeps the one at the index. Nodes that are
 * visited or listed but not kept are recycled along the way.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import com.ixtatia.sdk.android.LuaAccessibilityService;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityNodeFinder {
  private final LuaAccessibilityService service;

  public AccessibilityNodeFinder(LuaAccessibilityService service) {
    this.service=service;
  }

  /**
   * Walks the subtree depth first. It tests each separator-split term of text against the trimmed
   * content description and text of every node.
   */
  private void collectByText(List<AccessibilityNodeInfo> nodes, AccessibilityNodeInfo node, String text) {
    if(node == null)return;
    String[] parts=text.split(StringDecoder2.decode("",""));
    CharSequence[] sequences=new CharSequence[]{node.getContentDescription(), node.getText()};

    // A node is added once, however many of the terms it matches.
    terms:
    for(String term:parts) {
      // prefix is true when the term lacks the leading marker, and suffix when it lacks the
      // trailing one. With no markers the value must equal the term, and with only a trailing
      // marker it must start with the term. With only a leading marker it must end with the term,
      // and with both it must contain it.
      boolean prefix=!term.startsWith(StringDecoder2.decode("",""));
      boolean suffix=!term.endsWith(StringDecoder2.decode("",""));
      if(!prefix)term=term.substring(1);
      if(!suffix)term=term.substring(0, term.length() - 1);
      for(CharSequence sequence:sequences) {
        if(sequence == null)continue;
        String value=sequence.toString().trim();
        if(prefix && suffix) {
          if(term.equals(value)) {
            nodes.add(node);
            break terms;
          }
        }else if(prefix) {
          if(value.startsWith(term)) {
            nodes.add(node);
            break terms;
          }
        }else if(suffix) {
          if(value.endsWith(term)) {
            nodes.add(node);
            break terms;
          }
        }else if(value.contains(term)) {
          nodes.add(node);
          break terms;
        }
      }
    }

    int size=node.getChildCount();
    for(int i=0;i < size;i++) {
      AccessibilityNodeInfo n=node.getChild(i);
      if(n != null) {
        collectByText(nodes, n, text);
        // The child is recycled only after its own subtree is walked, and only if it was not
        // added, so every listed node stays usable.
        if(!nodes.contains(n))
          n.recycle();
      }
    }
  }

  /**
   * Keeps one node and recycles the rest. A negative index counts from the end, so with three
   * nodes -1 gives nodes.get(2). Index 3 or -4 is out of range, so every node is recycled and null
   * comes back.
   */
  private AccessibilityNodeInfo pickNode(List<AccessibilityNodeInfo> nodes, int index) {
    if(nodes == null || nodes.isEmpty())return null;
    int size=nodes.size();
    if(index >= size || index < -size) {
      for(AccessibilityNodeInfo n:nodes)
        n.recycle();
      return null;
    }

    AccessibilityNodeInfo target;
    if(index < 0) {
      target=nodes.get(index + size);
    }else {
      target=nodes.get(index);
    }

    for(AccessibilityNodeInfo n:nodes) {
      if(n == target)continue;
      n.recycle();
    }

    return target;
  }

  /**
   * Same walk and recycling as collectByText, but with a plain substring test on the content
   * description alone.
   */
  private void collectByDescription(List<AccessibilityNodeInfo> nodes, AccessibilityNodeInfo node, String description) {
    if(node == null)return;
    CharSequence c=node.getContentDescription();
    if(c != null && c.toString().contains(description)) nodes.add(node);

    int size=node.getChildCount();
    for(int i=0;i < size;i++) {
      AccessibilityNodeInfo n=node.getChild(i);
      if(n != null) {
        collectByDescription(nodes, n, description);
        if(!nodes.contains(n))
          n.recycle();
      }
    }
  }

  /**
   * Descends from the focus view, reading each separator-split segment as a child index. Every
   * node left behind is recycled unless it is the root. A segment that fails to parse, is too
   * large or leads to a null child gives null.
   */
  public AccessibilityNodeInfo findByPath(String path) {
    AccessibilityNodeInfo root=service.getFocusView();
    if(root == null) {
      return null;
    }

    AccessibilityNodeInfo target=root;
    for(String s:path.split(StringDecoder2.decode("",""))) {
      try {
        int i=Integer.parseInt(s);
        if(target.getChildCount() <= i) {
          if(target != root) target.recycle();
          return null;
        }
        AccessibilityNodeInfo next=target.getChild(i);
        if(next == null) {
          if(target != root) target.recycle();
          return null;
        }

        if(target != root) target.recycle();
        target=next;
      } catch(Exception e) {
        e.printStackTrace();
        if(target != root) target.recycle();
        return null;
      }
    }
    return target;
  }

  public AccessibilityNodeInfo findNode(String key) {
    int index=0;
    // Text after the last separator is read as the index when the separator is not at position 0.
    // If it fails to parse, index stays 0, but the suffix is still cut from the key.
    int i=key.lastIndexOf(StringDecoder2.decode("",""));
    if(i > 0) {
      try {
        index=Integer.valueOf(key.substring(i + 1));
      } catch(Exception e) {
      }
      key=key.substring(0, i);
    }

    // The first character chooses the search. An empty key at this point makes charAt throw
    // StringIndexOutOfBoundsException.
    switch(key.charAt(0)) {
      case '&':
        return findDescNode(key.substring(1), index);
      case '@':
        return findViewIdNode(key.substring(1), index);
      case '$':
        // A path key ignores any index read above.
        return findByPath(key.substring(1));
      default:
        return findTextNode(key, index);
    }
  }

  public AccessibilityNodeInfo findViewIdNode(String id, int index) {
    return pickNode(findViewIdNodes(id), index);
  }

  public List<AccessibilityNodeInfo> findViewIdNodes(String id) {
    AccessibilityNodeInfo root=service.getFocusView();
    // With no focus view, an empty list is returned rather than null.
    if(root == null) return new ArrayList<AccessibilityNodeInfo>();
    return root.findAccessibilityNodeInfosByViewId(id);
  }

  public AccessibilityNodeInfo findDescNode(String desc, int index) {
    return pickNode(findDescNodes(desc), index);
  }

  public List<AccessibilityNodeInfo> findDescNodes(String desc) {
    AccessibilityNodeInfo root=service.getFocusView();
    List<AccessibilityNodeInfo> result=new ArrayList<AccessibilityNodeInfo>();
    if(root == null) return result;
    collectByDescription(result, root, desc);
    return result;
  }

  public AccessibilityNodeInfo findTextNode(String text, int index) {
    return pickNode(findTextNodes(text), index);
  }

  public List<AccessibilityNodeInfo> findTextNodes(String text) {
    AccessibilityNodeInfo root=service.getFocusView();
    List<AccessibilityNodeInfo> result=new ArrayList<AccessibilityNodeInfo>();
    if(root == null)return result;

    // Each separator-split term is searched on its own, and the hits from all terms are pooled in
    // one list.
    for(String term:text.split(StringDecoder2.decode("",""))) {
      if(term.isEmpty())continue;
      // A term starting with % is handed to service.execute with a fresh focus view. The results
      // gathered so far are returned at once.
      if(term.charAt(0) == '%') {
        service.execute(term.substring(1), service.getFocusView());
        return result;
      }
      // A term of the form text&key counts only if findNode finds something for key. That node
      // serves only as a condition and is recycled at once.
      int i=term.lastIndexOf('&');
      if(i > 0) {
        AccessibilityNodeInfo n=findNode(term.substring(i + 1));
        if(n == null)continue;
        n.recycle();
        term=term.substring(0, i);
      }
      boolean prefix=!term.startsWith(StringDecoder2.decode("",""));
      boolean suffix=!term.endsWith(StringDecoder2.decode("",""));
      if(!prefix)term=term.substring(1);
      if(!suffix)term=term.substring(0, term.length() - 1);
      // The framework search supplies candidates, which are then filtered by the same marker rules
      // as collectByText. A missing text or description is compared as the string "null".
      for(AccessibilityNodeInfo n:root.findAccessibilityNodeInfosByText(term)) {
        String nodeText=String.valueOf(n.getText()).trim();
        String nodeDesc=String.valueOf(n.getContentDescription()).trim();
        boolean matches;
        if(prefix && suffix) {
          matches=term.equals(nodeText) || term.equals(nodeDesc);
        }else {
          if(prefix) {
            matches=nodeText.startsWith(term) || nodeDesc.startsWith(term);
          }else {
            if(suffix) {
              matches=nodeText.endsWith(term) || nodeDesc.endsWith(term);
            }else {
              matches=nodeText.contains(term) || nodeDesc.contains(term);
            }
          }
        }
        if(matches)result.add(n);
        else n.recycle();
      }
    }

    // Only when no term matched does the full tree walk run, with the whole unsplit text.
    if(result.isEmpty()) {
      collectByText(result, root, text);
    }
    
    return result;
  }
}
