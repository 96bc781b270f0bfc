package yuku.ambilwarna.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for the AmbilWarna colour picker preference, which is not served: instead of a picker,
 * a field takes the colour as #RRGGBB. The colour is saved as an int under the preference's key,
 * with the XML's defaultValue (#AARRGGBB) as the default.
 */
public class AmbilWarnaPreference extends DialogPreference {
    private int value;
    private EditText field;

    public AmbilWarnaPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // Parses the default as a colour string; the library reads it with getInteger.
        return Color.parseColor(a.getString(index));
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        value = restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue;
        if (!restorePersistedValue) {
            persistInt(value);
        }
    }

    @Override
    protected View onCreateDialogView() {
        field = new EditText(getContext());
        field.setText(String.format("#%06X", 0xFFFFFF & value));
        return field;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            try {
                // Parsing #RRGGBB gives an opaque colour, so any alpha in the old value is lost.
                int color = Color.parseColor(field.getText().toString().trim());
                if (callChangeListener(color)) {
                    value = color;
                    persistInt(color);
                }
            } catch (IllegalArgumentException e) {
                // not a colour: the old one stays
            }
        }
    }
}
