package oracle.bali.inspector.editor;

import java.text.MessageFormat;

import oracle.bali.ewt.text.NumberTextField;

/**
 * A number text field with an optional minimum and an optional maximum.
 */
public class NumberRangeTextFieldEditor extends NumberTextField
{
    private final Number minimum;
    private final Number maximum;

    /**
     * @param minimum the least number accepted, or null for none
     * @param maximum the greatest number accepted, or null for none
     */
    public NumberRangeTextFieldEditor (Number minimum, Number maximum)
    {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    /**
     * Checks the number typed into this editor against its range.
     * @throws IllegalArgumentException telling the range when the number lies outside it
     */
    public void validateRange ()
    {
        String text = getText().trim();
        double number = Double.parseDouble (text);

        if (((minimum == null) || (number >= minimum.doubleValue())) &&
            ((maximum == null) || (number <= maximum.doubleValue())))
            return;

        String message;

        if (maximum == null)
            message = MessageFormat.format (EditorBundle.get (EditorBundle.NUMBER_LESS_THAN_MINIMUM),
                                            text, String.valueOf (minimum));
        else if (minimum == null)
            message = MessageFormat.format (EditorBundle.get (EditorBundle.NUMBER_GREATER_THAN_MAXIMUM),
                                            text, String.valueOf (maximum));
        else
            message = MessageFormat.format (EditorBundle.get (EditorBundle.NUMBER_NOT_IN_RANGE),
                                            text, String.valueOf (maximum), 
                                            String.valueOf (minimum));

        throw new IllegalArgumentException (message);
    }
}
