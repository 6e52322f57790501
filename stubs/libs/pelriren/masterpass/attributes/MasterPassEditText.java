// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
// The card number, CVV and SMS code field; the text stays in the view, as in the real SDK it never leaves it in plain.
package pelriren.masterpass.attributes;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MasterPassEditText extends EditText {
    public MasterPassEditText(Context context) {
        super(context);
    }

    public MasterPassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface TextChangeListener {
        void onTextChanged();
    }

    /** Calls the listener after each change of the text. */
    public void setTextChangeListener(TextChangeListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChanged();
            }
        });
    }
}
