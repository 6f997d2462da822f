package com.zenriro.common.swing;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * A text field driven by an edit mask. Mask characters X, x, # and 9 are input slots that show
 * replacementVar until filled. '$' makes the next mask character a literal, and every other mask
 * character is shown as a literal. getText returns only the slot characters.
 */
public class JMaskTextField extends WTextField {

    // Special characters in the edit mask that define optional or mandatory data
    // elements
    public static final char OPT_CHAR = 'x';
    public static final char MAND_CHAR = 'X';
    public static final char OPT_DIGIT = '9';
    public static final char MAND_DIGIT = '#';

    private String editMask;
    private char replacementVar;
    private int lastCaretPosition;
    /**
     * While true, caretUpdate ignores events, so that text and selection changes made by this
     * class do not trigger caret correction again.
     */
    private boolean modifyCaret;

    /**
     * Default replacement char = '*'
     */
    public JMaskTextField() {
        this(0);
    }

    /**
     * Default replacement char = '*'
     */
    public JMaskTextField(int columns) {
        this(null, '*', columns);
    }

    public JMaskTextField(String mask, char replaceVar) {
        // The column count is the raw mask length, so each '$' counts even though it is never
        // displayed.
        this(mask, replaceVar, (mask != null ? mask.length() : 0));
    }

    public JMaskTextField(String mask, char replaceVar, int columns) {
        super(columns);
        lastCaretPosition = 0;
        modifyCaret = false;

        editMask = mask;
        replacementVar = replaceVar;

        addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                textField_caretUpdate(e);
            }
        });

        addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                textField_focusGained(e);
            }
        });

        addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                validate();
            }
            public void keyPressed(KeyEvent e) {
                textField_keyPressed(e);
            }
        });
    }

    public void setEditMask(String newEditMask) {
        modifyCaret = true;
        // Read before editMask changes, so the old mask is used to demask the text.
        String text = getText();
        editMask = newEditMask;

        if (editMask == null) {
            // Without a mask the slot characters would be shown raw, so the run of unfilled
            // trailing slots is cut off.
            text = cutTailingReplacementsChars(text);
        }

        // The empty template goes in first, then setText fills the slots of the new mask with the
        // old slot characters.
        super.setText(replacePredefines());
        setText(text);
        modifyCaret = false;
    }

    private String cutTailingReplacementsChars(String s) {
    	if (s == null) return s;
        StringBuffer sb = new StringBuffer(s);

        for (int len = sb.length() - 1; len >= 0; --len) {
            // Only the trailing run is cut. A replacementVar between other characters stays.
            if (sb.charAt(len) == replacementVar) sb.setLength(len);
            else break;
        }

        return sb.toString();
    }

    public String getEditMask() {
        return editMask;
    }

    public void setText(String newText) {
        modifyCaret = true;
        super.setText(maskText(newText));
        modifyCaret = false;
    }

    public String getText() {
        return demaskText(super.getText());
    }

    public String getMaskedText() {
        return super.getText();
    }

    /**
     * Sets the replacement variable char.
     */
    public void setReplacementVar(char replaceVar) {
        replacementVar = replaceVar;
        setText(getText());
    }

    /**
     * Returns the replacement variable char.
     */
    public char getReplacementVar() {
        return replacementVar;
    }

    protected String replacePredefines() {
        return replacePredefines(editMask);
    }

    /**
     * @param text the string with the mask
     */
    protected String replacePredefines(String text) {
        // Builds the template that is displayed: each slot becomes replacementVar and each '$' is
        // dropped. With '*', "(###)$#" gives "(***)#" (length 6).
        if (text == null) return "";

        for (int i = 0; i < text.length(); i++) {
            switch (text.charAt(i)) {
                case MAND_CHAR:
                case OPT_CHAR:
                case MAND_DIGIT:
                case OPT_DIGIT: {
                    // Replace this character in the mask with the replacement
                    // character.
                    StringBuffer sb1 = new StringBuffer(new String(text.substring(0, i)))
                                    .append(replacementVar);

                    if (i < text.length()) {
                        sb1.append(new String(text.substring(i + 1)));
                    }

                    text = sb1.toString();

                    break;
                }
                case '$': {
                    // Skip the next character.
                    StringBuffer sb2 = new StringBuffer(new String(text.substring(0, i)));
                    if (i < (text.length() - 1)) {
                        sb2.append(new String(text.substring(i + 1)));
                    }

                    // After the '$' is removed, the escaped character shifts to index i, and the
                    // loop's i++ steps over it. A '$' at the very end is simply dropped.
                    text = sb2.toString();

                    break;
                }
            }
        }

        return text;
    }

    /**
     * @param text Data that is added to the JTextField
     */
    protected String demaskText(String text) {
        StringBuffer temp = new StringBuffer();

        if (text == null) {
            return "";
        } else if (editMask == null) {
            // no mask
            return text;
        }

        // it has a mask
        int tPos = 0; // Counter for the text
        // Mask and displayed text are walked together. A '$' uses two mask positions but only one
        // text position. With mask "(###)$#", "(12*)#" demasks to "12*", because unfilled slots
        // come back as replacementVar.
        for (int mPos = 0; ((tPos < text.length()) && (mPos < editMask.length())); mPos++) {
            switch (editMask.charAt(mPos)) {
                case MAND_CHAR:
                case OPT_CHAR:
                case MAND_DIGIT:
                case OPT_DIGIT: {
                    temp.append(text.charAt(tPos++)); // is masked gets next char
                    break;
                }
                case '$': {
                    mPos++; // if $ add 2 but only get data from 1
                    if (mPos < editMask.length()) tPos++; // skip escaped mask data in text
                    break;
                }
                default: {
                    tPos++; // skip mask data in text
                }
            }
        }
        return temp.toString();
    }

    /**
     * @param text Data that is added to the JTextField
     */
    protected String maskText(String text) {
        StringBuffer temp = new StringBuffer();

        if (text == null) {
            return "";
        } else if (editMask == null) {
            // no mask
            return text;
        }

        // it has a mask
        int tPos = 0; // Counter for the text
        // Text fills the slots in order, missing characters become replacementVar, and text beyond
        // the last slot is dropped. With mask "(###)", "12" gives "(12*)" and "12345" gives
        // "(123)".
        for (int mPos = 0; mPos < editMask.length(); mPos++) {
            switch (editMask.charAt(mPos)) {
                case MAND_CHAR:
                case OPT_CHAR:
                case MAND_DIGIT:
                case OPT_DIGIT: {
                    temp.append(tPos < text.length() ? text.charAt(tPos++) : replacementVar); // is masked
                    break;
                }
                case '$': {
                    mPos++; // if $ take 2 but only replace 1
                    if (mPos < editMask.length()) temp.append(editMask.charAt(mPos)); // add escaped mask data
                    break;
                }
                default: {
                    temp.append(editMask.charAt(mPos)); // add mask data from editMask
                }
            }
        }
        return temp.toString();
    }

    /**
     * @param index Position in the displayed string.
     * @return <b>true</b> if this index is maskable.
     */
    protected boolean isMaskField(int index) {
        String edit = replacePredefines();

        // An index is a slot when the template holds replacementVar there. Anything outside
        // 0..length-1 is never a slot.
        return ((edit != null) && (index >= 0) && (index < edit.length()) && (edit.charAt(index) == replacementVar));
    }

    /**
     * @return <b>-1</b> if there are no masks that are defined.
     */
    protected int getMinMaskIndex() {
        // Requires a non-null editMask. The result indexes editMask, which matches the display
        // position only when no '$' comes before it.
        for (int i = 0; i < editMask.length(); i++) {
            switch (editMask.charAt(i)) {
                case MAND_CHAR:
                case OPT_CHAR:
                case MAND_DIGIT:
                case OPT_DIGIT: {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * @return <b>-1</b> if there are no masks that are defined.
     */
    protected int getMaxMaskIndex() {
        for (int i = editMask.length() - 1; i >= 0; i--) {
            switch (editMask.charAt(i)) {
                case MAND_CHAR:
                case OPT_CHAR:
                case MAND_DIGIT:
                case OPT_DIGIT: {
                    return i;
                }
            }
        }

        return -1;
    }

    protected void textField_focusGained(FocusEvent e) {
        // Gaining focus acts as a Home key press, which puts the selection on the first slot.
        textField_keyPressed(new KeyEvent(
                        this,
                        KeyEvent.KEY_PRESSED,
                        System.currentTimeMillis(),
                        0,
                        KeyEvent.VK_HOME,
                        KeyEvent.CHAR_UNDEFINED));
    }

    /**
     * Used for listening to new caret positions.
     */
    protected void textField_caretUpdate(CaretEvent e) {
        // Don't bother if there is no mask
        if (editMask == null) return;

        // Catch the event that happened from you changing the caret
        if (modifyCaret) return;

        modifyCaret = true;

        // Length of masked field
        int size = replacePredefines().length();
        // Both the mark and the dot are used, so whichever end of a selection comes first is the
        // one moved onto a slot.
        int mark = Math.min(e.getMark(), e.getDot());

        if ((mark < 0) || (mark >= size)) {
            select(size - 1, size); // Move the caret to the end
        } else {
            // Catch the caret if it just moves to a masked char
            while (!isMaskField(mark)) {
                if (mark == editMask.length()) {
                    lastCaretPosition = editMask.length();
                    mark--;
                }

                if ((mark == getMinMaskIndex()) && (lastCaretPosition > 0)) {
                    lastCaretPosition = 0;
                    mark++;
                }

                // The direction comes from the previous position: a caret that moved left keeps
                // stepping left to find a slot, otherwise it steps right.
                if (lastCaretPosition > mark) {
                    mark--;
                } else {
                    mark++;
                }
            }

            // Exactly one slot character stays selected, so a typed key replaces it instead of
            // being inserted.
            select(mark, mark + 1); // Move the caret to this position
        }

        // Save the last caret position
        lastCaretPosition = mark;
        modifyCaret = false;
    }

    /**
     * Method to move the caret while keeping it selecting a possible position <br>
     * for data. <br>
     * <br>
     * LEFT = Move caret one position to the left and try to set the first char in <br>
     * the masked data. <br>
     * RIGHT = Move to the right until EOL and highlight a char in the masked data.
     */
    protected void textField_keyPressed(KeyEvent e) {
        if (editMask == null) {
            return;
        }

        int caret = getCaretPosition();
        int next = -1;
        // Text and selection changes below must not be corrected again by caretUpdate.
        modifyCaret = true;
        switch (e.getKeyCode()) {
            case KeyEvent.VK_HOME:
                {
                    next = getMinMaskIndex();
                    lastCaretPosition = getMinMaskIndex();
                    // Consumed so the default caret movement does not run after this positioning.
                    e.consume();
                    break;
                }
            case KeyEvent.VK_END: {
                next = super.getText().length() - 1;
                e.consume();
                break;
            }
            case KeyEvent.VK_RIGHT: {
                if (caret < super.getText().length()) {
                    // After select(n, n + 1) the caret sits at n + 1, so caret is already the
                    // index after the current slot and caret - 2 is the one before it.
                    next = caret;
                }
                e.consume();
                break;
            }
            case KeyEvent.VK_LEFT: {
                if (caret > (getMinMaskIndex() + 1)) {
                    next = caret - 2;
                }
                e.consume();
                break;
            }
            case KeyEvent.VK_DELETE: {
                // caret - 1 is the selected slot. Clearing it writes replacementVar rather than
                // removing the character, which keeps the mask layout. With "(12*)" and '2'
                // selected (caret 3), the result is "(1**)".
                if (isMaskField(caret - 1)) {
                    StringBuffer temp = new StringBuffer(new String(getMaskedText().substring(0, caret - 1)));
                    temp.append(replacementVar);
                    temp.append(new String(getMaskedText().substring(caret)));
                    super.setText(temp.toString());
                }
                next = (caret < super.getText().length()) ? caret : super.getText().length() - 1;
                e.consume();
                break;
            }
            case KeyEvent.VK_BACK_SPACE: {
                if (isMaskField(caret - 1)) {
                    StringBuffer temp = new StringBuffer(new String(getMaskedText().substring(0, caret - 1)));
                    temp.append(replacementVar);
                    temp.append(new String(getMaskedText().substring(caret)));
                    super.setText(temp.toString());
                }
                next = (caret > (getMinMaskIndex() + 1)) ? (caret - 2) : getMinMaskIndex();
                e.consume();
                break;
            }
        }

        if (next != -1) {
            while (!isMaskField(next)) {
                if (next == editMask.length()) {
                    lastCaretPosition = editMask.length();
                    next--;
                }

                if ((next == 0) && (lastCaretPosition > 0)) {
                    lastCaretPosition = 0;
                    next++;
                }

                if (lastCaretPosition > next) {
                    next--;
                } else {
                    next++;
                }
            }

            select(next, next + 1); // Move the caret to this position
            lastCaretPosition = next;
        }

        modifyCaret = false;
        validate();
    }
}
