/*
 * Unit tests for the package's collection classes: IdentitySet, ObjectHashTable with its iterators
 * and entry set, SimpleHashtable, and ElementCursor. Each test builds a fresh structure, drives it
 * through its methods and package fields, and checks sizes, bucket counts after growth, returned
 * old values and what iteration yields. The drain helper gathers an iterator's output into a
 * HashSet, so no check depends on iteration order.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import org.junit.Test;

public class CollectionsTest {
  /**
   * Consumes the iterator completely; repeated elements collapse, so the resulting size counts
   * distinct elements only.
   */
  private static Set<Object> drain(Iterator r) {
    Set<Object> s = new HashSet<>();
    while (r.hasNext()) s.add(r.next());
    return s;
  }

  @Test
  public void identitySetAddRemoveIterateAndCount() {
    IdentitySet set = new IdentitySet();
    // "a" is added twice, and "zz" is removed though it was never added; the count of 2 shows that
    // neither changes the set.
    set.add("a"); set.add("b"); set.add("c"); set.add("a");
    set.remove("b");
    set.remove("zz");
    assertEquals(2, set.factory.table.size());
    Set<Object> seen = new HashSet<>();
    // iterate() must come before hasNext and next; the assertTrue on seen.add fails if any element
    // is returned twice.
    for (set.iterate(); set.hasNext();) assertTrue(seen.add(set.next()));
    assertEquals(Set.of("a", "c"), seen);
  }

  @Test
  public void objectHashTableGrowsAndKeepsAllKeys() {
    ObjectHashTable t = new ObjectHashTable();
    // Eight keys, including negative ones, still fit in the starting 11 buckets.
    for (int i = -4; i < 4; i++) t.put(i, "v" + i);
    assertEquals(11, t.buckets.length);
    // The ninth key makes the table grow from 11 to 23 buckets, which is 2×11+1.
    t.put(20, "v20");
    assertEquals(23, t.buckets.length);
    // put returns the value it replaced, and the size stays 9 because key 0 already existed.
    assertEquals("v0", t.put(0, "w"));
    assertEquals(9, t.size());
    assertEquals("w", t.get(0));
    // Restores "v0" so the loop below can check every original key.
    t.put(0, "v0");
    for (int i = -4; i < 4; i++) assertEquals("v" + i, t.get(i));
    assertEquals("v20", t.get(20));
    Set<Object> keys = drain(t.newIterator(0));
    assertEquals(9, keys.size());
    assertTrue(keys.contains(-4) && keys.contains(3) && keys.contains(20));
  }

  @Test
  public void cacheIteratorRemovesOncePerNext() {
    ObjectHashTable t = new ObjectHashTable();
    for (int i = 0; i < 5; i++) t.put(i, "v");
    Iterator r = t.newIterator(0);
    // remove before any next throws IllegalStateException, and so does a second remove after a
    // single next.
    try { r.remove(); fail(); } catch (IllegalStateException expected) { }
    Object k = r.next();
    r.remove();
    try { r.remove(); fail(); } catch (IllegalStateException expected) { }
    assertNull(t.get(k));
    assertEquals(4, t.size());
    // The iterator keeps going after a removal and yields the other four keys but never the
    // removed one.
    Set<Object> rest = drain(r);
    assertEquals(4, rest.size());
    assertFalse(rest.contains(k));
  }

  @Test
  public void simpleHashtablePutReplaceGrowRemove() {
    SimpleHashtable t = new SimpleHashtable();
    // putValue returns null for a new key and the previous value when it replaces one; the count
    // stays 1.
    assertNull(t.putValue(-3, "x"));
    assertEquals("x", t.putValue(-3, "y"));
    assertEquals(1, t.count);
    // Seven more keys give eight in total, which the 11 slots still hold; key 20 is the ninth and
    // grows the table to 23.
    for (int i = -2; i < 5; i++) t.putValue(i, "v" + i);
    assertEquals(11, t.table.length);
    t.putValue(20, "v20");
    assertEquals(23, t.table.length);
    assertEquals(9, t.count);
    assertEquals("y", t.removeKey(-3));
    assertEquals("v20", t.removeKey(20));
    for (int i = -2; i < 5; i++) assertEquals("v" + i, t.removeKey(i));
    // Key 1 was already removed in the loop, so this second removal returns null.
    assertNull(t.removeKey(1));
    assertEquals(0, t.count);
  }

  @Test
  public void simpleHashtableContainsValueToStringHashCode() {
    SimpleHashtable t = new SimpleHashtable();
    // A null value is rejected with NullPointerException instead of being searched for.
    try { t.containsValue(null); fail(); } catch (NullPointerException expected) { }
    t.putValue("a", "1");
    t.putValue("b", "2");
    assertTrue(t.containsValue("2"));
    assertFalse(t.containsValue("3"));
    String s = t.toString();
    // toString lists only the values, in braces, in whichever order the table holds them.
    assertTrue(s, s.equals("{1, 2}") || s.equals("{2, 1}"));
    assertEquals("1".hashCode() + "2".hashCode(), t.hashCode());
  }

  @Test
  public void simpleHashtableEqualsByEntries() {
    SimpleHashtable a = new SimpleHashtable(), b = new SimpleHashtable();
    a.putValue("x", "1"); a.putValue("y", "2");
    b.putValue("y", "2"); b.putValue("x", "1");
    // Equality compares entries, so insertion order does not matter.
    assertTrue(a.equals(b) && b.equals(a));
    b.putValue("y", "3");
    assertFalse(a.equals(b));
    b.putValue("y", "2"); b.putValue("z", "4");
    // An extra key in b makes the two tables unequal in both directions.
    assertFalse(a.equals(b) || b.equals(a));
  }

  @Test
  public void entrySetContainsContainsAllToString() {
    ObjectHashTable t = new ObjectHashTable();
    t.put("a", "1"); t.put("b", "2");
    EntrySet es = t.entries();
    // contains matches on both key and value; a matching key with a different value is not found.
    assertTrue(es.contains(new KeyedEntry("a", "1")));
    assertFalse(es.contains(new KeyedEntry("a", "2")));
    assertFalse(es.contains(null));
    SimpleHashtable s = new SimpleHashtable();
    s.putValue("b", "2");
    // containsAll works across table types, and an empty table's entries are contained.
    assertTrue(es.containsAll(s.entries()));
    assertTrue(es.containsAll(new ObjectHashTable().entries()));
    s.putValue("c", "3");
    assertFalse(es.containsAll(s.entries()));
    Iterator r = es.iterator();
    // toString puts the entries in brackets, joined by ", ", in iteration order.
    assertEquals("[" + r.next() + ", " + r.next() + "]", es.toString());
  }

  @Test
  public void elementCursorGivesEachElementInTurn() {
    // The anonymous sequence supplies only size and toArray; the cursor reads the elements through
    // these two methods.
    ElementSequence seq = new ElementSequence() {
      public int size() { return 2; }
      public Object[] toArray() { return new Object[] {"a", "b"}; }
    };
    ElementCursor c = new ElementCursor(seq);
    assertEquals("a", c.next());
    assertEquals("b", c.next());
    assertFalse(c.hasNext());
  }
}
