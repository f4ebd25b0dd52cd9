/*
 * Shows a dialog with a scroll picker over a list of strings and reports the chosen position and
 * text when OK is pressed. setData fills the picker with values 0 to n-1 shown as the strings.
 * index follows the picker through the value-change listener and is also set directly by setVal.
 * onClick reads the string for index from list, so setData must be called before the dialog is
 * confirmed.
 */
package com.android.lpty.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.android.lpty.R;

import java.util.Arrays;
import java.util.List;

public class DropdownPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
    Context context;
    NumberPicker picker_val;
    LayoutInflater inflater;
    int index;

    public DropdownPickerDialog(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.popup_dropdown_menu, null);
        this.setView(v);

        picker_val = v.findViewById(R.id.picker_val);
        picker_val.setOnValueChangedListener(onChange);

        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", this);
        setIcon(0);
    }

    List<String> list;

    public void setData(List<String> list) {
        this.list = list;
        // The array overload then replaces list with an Arrays.asList view over that array.
        setData(list.toArray(new String[list.size()]));
    }

    public void setData(String[] vals) {
        this.list = Arrays.asList(vals);
        picker_val.setDisplayedValues(vals);
        picker_val.setMinValue(0);
        // The list needs at least one item, because an empty one gives a maximum value of -1.
        picker_val.setMaxValue(list.size() - 1);
    }

    public void setVal(int val) {
        picker_val.setValue(val);
        // setValue does not fire the change listener, so index is updated here by hand.
        index = val;
    }

    NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            if (oldVal == newVal) return;
            index = newVal;
        }
    };

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == BUTTON_POSITIVE) {
            // Clearing focus makes the picker apply any text being typed into it before index is
            // read.
            picker_val.clearFocus();
            if (listener != null) {
                // index starts at 0, so confirming without any change reports the first item.
                // Cancel has no effect beyond AlertDialog's default dismiss.
                String s = list.get(index);
                listener.onCallBack(index, s);
            }
        }
    }

    public interface OnListener {
        void onCallBack(int index, String s);
    }
    OnListener listener;

    public void setListener(OnListener listener) {
        this.listener = listener;
    }

}
