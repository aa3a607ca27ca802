/*
 * Stand-in for the number text field of an outside component library that no registry serves.
 * It is a plain JTextField; the in-place editors need nothing more of it.
 */
package oracle.bali.ewt.text;

import javax.swing.JTextField;

public class NumberTextField extends JTextField
{
}
