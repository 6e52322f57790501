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

    /** True for 12 to 19 digits (spaces and dashes ignored) that pass the Luhn check. */
    public boolean isValidCreditCardNumber() {
        String digits = getText().toString().replaceAll("[ -]", "");
        if (!digits.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** True when the field holds only digits (a CVV or SMS code), at least three. */
    public boolean validate() {
        return getText().toString().trim().matches("\\d{3,}");
    }

    public void clear() {
        setText("");
    }
}
