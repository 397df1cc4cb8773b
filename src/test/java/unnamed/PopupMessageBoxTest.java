/*
 * Checks that PopupMessageBox wraps its message at spaces to fit the screen, joining lines with
 * '|', and that popup and unpop set and clear popped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PopupMessageBoxTest {
  @Test
  public void wrapsItsMessageToTheScreenAndTracksThePopup() {
    // 240 pixels less 6, at 6 pixels a character: 39 characters a line
    String word = "abcdefghij";
    PopupMessageBox box = new PopupMessageBox("title", word + " " + word + " " + word + " " + word + " " + word, new String[0]);
    // Three ten-letter words and two spaces make 32 characters; a fourth word would make 43, past
    // 39, so the break falls after the third.
    assertEquals("PopupMessageBox title: " + word + " " + word + " " + word + "|" + word + " " + word, box.toString());

    box.popup();
    assertTrue(box.popped);
    box.unpop();
    assertFalse(box.popped);
  }
}
