/*
 * Hosts a radio group whose four choices each swap a converter fragment into fl_container. The
 * binary choice is checked at start, so a screen is shown at once.
 */
package com.cyvivex.scaleconversion.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvivex.scaleconversion.R;
import com.cyvivex.scaleconversion.fragment.BinaryFragment;
import com.cyvivex.scaleconversion.fragment.DecimalFragment;
import com.cyvivex.scaleconversion.fragment.HexadecimalFragment;
import com.cyvivex.scaleconversion.fragment.OctalFragment;

/**
 * Shows one of the four converters at a time; the choices below switch between them.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Index-aligned with choices: the fragment at position i is shown when choices[i] is checked,
     * so both arrays must keep the same order and length. Each fragment object is created once and
     * reused on every switch.
     */
    private final Fragment[] fragments = {new BinaryFragment(), new OctalFragment(), new DecimalFragment(), new HexadecimalFragment()};
    private final int[] choices = {R.id.rb_binary, R.id.rb_octal, R.id.rb_decimal, R.id.rb_hexadecimal};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup rg_tab = findViewById(R.id.rg_tab);
        rg_tab.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < choices.length; i++) {
                if (choices[i] == checkedId) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragments[i]).commit();
                }
            }
        });
        // Runs after the listener is set, so checking binary fires it and shows the binary screen
        // first.
        rg_tab.check(R.id.rb_binary);
    }
}
