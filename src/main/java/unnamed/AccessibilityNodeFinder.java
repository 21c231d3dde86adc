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

  private void collectByText(List<AccessibilityNodeInfo> nodes, AccessibilityNodeInfo node, String text) {
    if(node == null)return;
    String[] arr=text.split(StringDecoder2.decode("",""));
    CharSequence[] sequences=new CharSequence[]{node.getContentDescription(), node.getText()};

    // A node is added once, however many of the terms it matches.
    terms:
    for(String t:arr) {
      boolean prefix=!t.startsWith(StringDecoder2.decode("",""));
      boolean suffix=!t.endsWith(StringDecoder2.decode("",""));
      if(!prefix)t=t.substring(1);
      if(!suffix)t=t.substring(0, t.length() - 1);
      for(CharSequence c:sequences) {
        if(c == null)continue;
        String tt=c.toString().trim();
        if(prefix && suffix) {
          if(t.equals(tt)) {
            nodes.add(node);
            break terms;
          }
        }else if(prefix) {
          if(tt.startsWith(t)) {
            nodes.add(node);
            break terms;
          }
        }else if(suffix) {
          if(tt.endsWith(t)) {
            nodes.add(node);
            break terms;
          }
        }else if(tt.contains(t)) {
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
        if(!nodes.contains(n))
          n.recycle();
      }
    }
  }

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
    int i=key.lastIndexOf(StringDecoder2.decode("",""));
    if(i > 0) {
      try {
        index=Integer.valueOf(key.substring(i + 1));
      } catch(Exception e) {
      }
      key=key.substring(0, i);
    }

    switch(key.charAt(0)) {
      case '&':
        return findDescNode(key.substring(1), index);
      case '@':
        return findViewIdNode(key.substring(1), index);
      case '$':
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

    for(String s:text.split(StringDecoder2.decode("",""))) {
      if(s.isEmpty())continue;
      if(s.charAt(0) == '%') {
        service.execute(s.substring(1), service.getFocusView());
        return result;
      }
      int i=s.lastIndexOf('&');
      if(i > 0) {
        AccessibilityNodeInfo n=findNode(s.substring(i + 1));
        if(n == null)continue;
        n.recycle();
        s=s.substring(0, i);
      }
      boolean prefix=!s.startsWith(StringDecoder2.decode("",""));
      boolean suffix=!s.endsWith(StringDecoder2.decode("",""));
      if(!prefix)s=s.substring(1);
      if(!suffix)s=s.substring(0, s.length() - 1);
      for(AccessibilityNodeInfo n:root.findAccessibilityNodeInfosByText(s)) {
        String t=String.valueOf(n.getText()).trim();
        String d=String.valueOf(n.getContentDescription()).trim();
        boolean b;
        if(prefix && suffix) {
          b=s.equals(t) || s.equals(d);
        }else {
          if(prefix) {
            b=t.startsWith(s) || d.startsWith(s);
          }else {
            if(suffix) {
              b=t.endsWith(s) || d.endsWith(s);
            }else {
              b=t.contains(s) || d.contains(s);
            }
          }
        }
        if(b)result.add(n);
        else n.recycle();
      }
    }

    if(result.isEmpty()) {
      collectByText(result, root, text);
    }
    
    return result;
  }
}
